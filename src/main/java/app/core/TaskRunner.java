/*
 * Wraps one TypedHolder and forwards release lookups to it, exposing the holder's second field as
 * executor.
 */
package app.core;

import app.update.ReleaseInfo;

import java.io.IOException;

import org.json.JSONException;

/**
 * The update checker as Settings uses it: a TypedHolder of type 7, its cached pool as executor.
 */
public final class TaskRunner {
    public final TypedHolder holder = new TypedHolder();
    /**
     * Read once when the object is built; a later change to holder.second is not seen here.
     */
    public final Object executor = holder.second;

    public ReleaseInfo fetchLatestRelease() throws IOException, JSONException {
        return holder.fetchLatestRelease();
    }
}
