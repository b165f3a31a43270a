// Stand-in for kotlinx.coroutines' DefaultScheduler (Dispatchers.Default), which Dispatchers.IO shares.
package app.dispatch;

public final class DefaultScheduler extends SchedulerDispatcher {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();

    private DefaultScheduler() {
        scheduler = new Scheduler();
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
