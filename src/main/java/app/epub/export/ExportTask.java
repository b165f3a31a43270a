/*
 * Runs one of several jobs picked by its kind code: publishing updates, the export loop, removing
 * orphan workspaces, ending the loop, scheduling a delayed publish, or saving. The export loop
 * takes queued jobs one by one on the worker thread and runs EpubExporter with retries. It then
 * settles the final status under the manager's lock and posts saves to the main handler.
 */
package app.epub.export;

import java.io.File;

import app.compat.CompatDelegate;
import org.garratec.garratec.R;

public final class ExportTask implements Runnable {
	public final int kind;
	public final ExportManager manager;
	public ExportTask(ExportManager manager, int kind) {
		this.kind = kind;
		this.manager = manager;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				manager.dispatchUpdates();
				return;
			}
			case 1: {
				runGeneration();
				return;
			}
			case 2: {
				removeOrphanWorkspaces();
				return;
			}
			// Runs on the main handler after the loop exits; clears the flag and restarts the
			// worker if a job was queued after the loop's last check.
			case 3: {
				manager.workerScheduled = false;
				boolean queued = false;
				final var jobs = manager.jobs;
				for (var recheck : jobs) {
					if (recheck.status == DownloadStatus.QUEUED) {
						queued = true;
						break;
					}
				}
				if (queued) {
					manager.startWorkers();
				}
				return;
			}
			// Debounces publishing: several requests within 300 ms post saveRunnable only once,
			// and it dispatches updates without writing the file.
			case 4: {
				if (!manager.saveScheduled) {
					manager.saveScheduled = true;
					manager.mainHandler.postDelayed(manager.saveRunnable, 300);
				}
				return;
			}
			default: {
				manager.saveJobs();
				return;
			}
		}
	}

	private void runGeneration() {
		ExportJob job;
		while (true) {
			ExportController signal;
			synchronized (manager) {
				job = null;
				final var jobs = manager.jobs;
				// Scans from the end, so the most recently added queued job runs first.
				for (int i = jobs.size() - 1; i >= 0; i--) {
					ExportJob candidate = jobs.get(i);
					if (candidate.status == DownloadStatus.QUEUED) {
						job = candidate;
						break;
					}
				}
				if (job == null) {
					break;
				}
				signal = new ExportController();
				job.status = DownloadStatus.RUNNING;
				job.interruptRequested = false;
				manager.currentJob = job;
				manager.currentSignal = signal;
			}
			// Clear any interrupt flag left over on this worker thread.
			Thread.interrupted();
			manager.mainHandler.post(new ExportTask(manager, 5));
			CompatDelegate legacyApi = new CompatDelegate(8, manager);
			// Retry failed attempts until the job is stopped or the retries run out.
			var attempt = 0;
			while (true) {
				try {
					new EpubExporter(
						manager.context,
						job,
						signal,
						new File(manager.epubDir, job.id),
						legacyApi
					).export();
					// The workspace is kept unless the export ends COMPLETED.
					if (job.status == DownloadStatus.COMPLETED) {
						ExportManager.deleteRecursively(new File(manager.epubDir, job.id));
					}
					break;
				} catch (ExportStoppedException stopped) {
					// A stop exception with state 0 came from neither pause nor cancel, so it is
					// retried like any other failure.
					if (signal.state != 0) {
						break;
					}
					if (!manager.shouldRetry(job, signal, attempt, stopped)) {
						break;
					}
				} catch (ExportAbortException terminal) {
					manager.fail(job, terminal);
					break;
				} catch (Throwable transientFailure) {
					transientFailure.printStackTrace();
					if (!manager.shouldRetry(job, signal, attempt, transientFailure)) {
						break;
					}
				}
				attempt++;
			}
			synchronized (manager) {
				// A paused signal leaves the job paused; a run that ended with state 0 and a
				// status still RUNNING becomes a generic failure.
				if (signal.state == 1 && job.status == DownloadStatus.RUNNING) {
					job.status = DownloadStatus.PAUSED;
					job.message = signal.message;
				}
				if (signal.state == 0 && job.status == DownloadStatus.RUNNING) {
					job.status = DownloadStatus.FAILED;
					job.message = manager.context.getString(R.string.export_error_unknown);
				}
				job.interruptRequested = false;
				manager.currentJob = null;
				manager.currentSignal = null;
			}
			// A cancelled job was already removed from the list, so its workspace is deleted here.
			if (signal.state == 2) {
				ExportManager.deleteRecursively(new File(manager.epubDir, job.id));
			}
			manager.mainHandler.post(new ExportTask(manager, 5));
		}
		manager.mainHandler.post(new ExportTask(manager, 3));
	}

	private void removeOrphanWorkspaces() {
		File[] children = manager.epubDir.listFiles();
		if (children != null) for (File child : children) if (manager.findJob(child.getName()) == null) {
			ExportManager.deleteRecursively(child);
		}
	}
}
