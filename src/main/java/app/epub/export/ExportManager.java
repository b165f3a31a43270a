/*
 * Keeps the list of export jobs, persists it to exports/jobs.json in the app's files directory,
 * and drives a single background worker that exports queued jobs. The constructor loads the list
 * and turns jobs that were queued or running into paused ones. pause, resume and cancel change a
 * job's status under the manager's lock and signal the exporting job through currentSignal. They
 * then call saveJobs, which writes the JSON on ioExecutor and pushes a snapshot to jobsLiveData
 * and the listeners. Each job's scratch files live in cache/epub/<job id>.
 */
package app.epub.export;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.platform.ChannelCompat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.garratec.garratec.R;
import org.garratec.garratec.export.ExportService;

/**
 * Holds the export job queue, saves it to jobs.json and runs queued jobs one
 * at a time on a worker thread.
 */
public final class ExportManager {
	/**
	 * Waits before retries after attempts 0, 1 and 2; a fourth failure makes shouldRetry fail the
	 * job, so a job gets at most four export runs.
	 */
	public static final long[] RETRY_DELAYS_MS = {15_000, 60_000, 180_000};

	public static ExportManager instance;

	public static ExportManager getInstance(Context context) {
		if (instance == null) {
			instance = new ExportManager(context);
		}
		return instance;
	}

	public final Context context;
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Single threads keep exports one at a time and run file writes and deletions in submission
	 * order.
	 */
	public final ExecutorService workerExecutor = Executors.newSingleThreadExecutor();
	public final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
	public final CopyOnWriteArrayList<ExportJob> jobs = new CopyOnWriteArrayList<>();
	public final MutableLiveData jobsLiveData = new MutableLiveData();
	public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();
	public final ExportTask saveRunnable = new ExportTask(this, 0);
	public final File jobsFile;
	public final File epubDir;

	/**
	 * Set and cleared by the worker under the manager's lock; pause and cancel use currentSignal
	 * to stop the job that is exporting.
	 */
	public volatile ExportJob currentJob;
	public volatile ExportController currentSignal;
	/**
	 * Set by startWorkers and cleared by the worker's finishing task, so startWorkers does not
	 * queue a second loop while one is pending.
	 */
	public boolean workerScheduled;
	public boolean saveScheduled;

	public ExportManager(Context context) {
		this.context = context.getApplicationContext();
		File root = new File(this.context.getFilesDir(), "exports");
		//noinspection ResultOfMethodCallIgnored
		root.mkdirs();
		jobsFile = new File(root, "jobs.json");
		epubDir = new File(this.context.getCacheDir(), "epub");
		if (jobsFile.isFile()) {
			try {
				try (InputStream stream = new FileInputStream(jobsFile)) {
					// The whole file is read into one buffer; the loop stops early if the stream
					// ends before the length the file reported.
					int length = (int) jobsFile.length();
					byte[] data = new byte[length];
					int total = 0;
					do {
						int count = stream.read(data, total, length - total);
						if (count < 0) break;
						total += count;
					} while (total < length);
					JSONObject json = new JSONObject(new String(data, 0, total, StandardCharsets.UTF_8));
					JSONArray array = json.getJSONArray("jobs");
					for (int i = 0; i < array.length(); i++) {
						try {
							ExportJob job = ExportJob.fromJson(array.getJSONObject(i));
							if (job.isActive()) {
								// A job that was queued or running when the app stopped comes back
								// paused with an interrupted message, so only resume restarts it.
								job.status = DownloadStatus.PAUSED;
								job.message = this.context.getString(R.string.export_interrupted);
							}
							jobs.add(job);
						} catch (JSONException | IllegalArgumentException error) {
							error.printStackTrace();
						}
					}
				}
			} catch (IOException | JSONException error) {
				error.printStackTrace();
			}
			// Orphan cleanup is queued after the list is loaded, since it keeps only directories
			// whose names match a loaded job id.
			ioExecutor.execute(new ExportTask(this, 2));
		}
		// MutableLiveData.setValue must run on the main thread, so the manager has to be created
		// there.
		jobsLiveData.setValue(new ArrayList<>(jobs));
	}

	public final void startWorkers() {
		// Starts the export service once if any job is queued or running, then schedules the
		// generation loop unless one is already pending.
		for (var recheck : jobs) {
			if (recheck.isActive()) {
				try {
					Intent intent = new Intent(context, ExportService.class);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						context.startForegroundService(intent);
					} else {
						context.startService(intent);
					}
				} catch (RuntimeException error) {
					error.printStackTrace();
				}
				break;
			}
		}
		if (workerScheduled) {
			return;
		}
		workerScheduled = true;
		ExportTask run = new ExportTask(this, 1);
		workerExecutor.execute(run);
	}

	/**
	 * Only a running job can fail, so a job that was already paused keeps its status.
	 */
	public final void fail(ExportJob job, Throwable error) {
		synchronized (this) {
			if (job.status != DownloadStatus.RUNNING) {
				return;
			}
			job.status = DownloadStatus.FAILED;
			job.message = EpubExporter.errorMessage(context, error);
		}
	}

	public final void pause(String id) {
		ExportJob job = findJob(id);
		if (job == null) return;
		synchronized (this) {
			if (!job.isActive()) return;
			job.status = DownloadStatus.PAUSED;
			job.message = null;
			job.interruptRequested = false;
			if (job == currentJob && currentSignal != null) {
				currentSignal.setState(null, 1);
			}
		}
		saveJobs();
	}

	public final void resume(String id) {
		ExportJob job = findJob(id);
		if (job == null || job.isActive() || job.status == DownloadStatus.COMPLETED) return;
		// Missing chapters of an INCOMPLETE job are reset to not done, so the next run processes
		// them again while finished chapters are kept.
		if (job.status == DownloadStatus.INCOMPLETE) {
			synchronized (job.chapters) {
				for (var chapter : job.chapters) {
					if (chapter.missing) {
						chapter.done = false;
						chapter.missing = false;
					}
				}
			}
		}
		job.status = DownloadStatus.QUEUED;
		job.message = null;
		saveJobs();
		startWorkers();
	}

	public final void cancel(String id) {
		ExportJob job = findJob(id);
		if (job == null) return;
		synchronized (this) {
			jobs.remove(job);
			// A running job's workspace is deleted by the worker once it sees state 2; otherwise
			// it is deleted here on ioExecutor.
			if (job == currentJob && currentSignal != null) {
				currentSignal.setState(null, 2);
			} else {
				ioExecutor.execute(() -> deleteRecursively(
					new File(epubDir, job.id)));
			}
		}
		Context applicationContext = this.context.getApplicationContext();
		androidx.core.app.NotificationManagerCompat manager = new androidx.core.app.NotificationManagerCompat(applicationContext);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notifications = applicationContext
				.getSystemService(NotificationManager.class);
			ChannelCompat.prepareChannel();
			NotificationChannel general = ChannelCompat.progressChannel(
				applicationContext.getString(R.string.export_channel_progress));
			ChannelCompat.configureProgressChannel(general);
			ChannelCompat.prepareChannel();
			NotificationChannel results = ChannelCompat.resultChannel(
				applicationContext.getString(R.string.export_channel_result));
			notifications.createNotificationChannel(general);
			notifications.createNotificationChannel(results);
		}
		// The job's notification id is derived from its id.
		int notificationId = (job.id.hashCode() & 0xffff) + 7100;
		// Example: a hash of 0x12345 masks to 0x2345, which is 9029, giving id 16129; ids range
		// from 7100 to 72635.
		manager.mNotificationManager.cancel(null, notificationId);
		saveJobs();
	}

	/**
	 * The JSON string is built on the calling thread and written on ioExecutor. A pending delayed
	 * dispatch is dropped because dispatchUpdates runs at once, which needs the main thread for
	 * setValue.
	 */
	public final void saveJobs() {
		String json;
		try {
			JSONArray array = new JSONArray();
			for (var job : jobs) {
				array.put(job.toJson());
			}
			JSONObject root = new JSONObject()
				.put("version", 1)
				.put("jobs", array);
			json = root.toString();
		} catch (JSONException error) {
			error.printStackTrace();
			mainHandler.removeCallbacks(saveRunnable);
			dispatchUpdates();
			return;
		}
		ioExecutor.execute(() -> {
			try (OutputStream stream = new FileOutputStream(jobsFile)) {
				stream.write(json.getBytes(StandardCharsets.UTF_8));
			} catch (IOException error) {
				error.printStackTrace();
			}
		});
		mainHandler.removeCallbacks(saveRunnable);
		dispatchUpdates();
	}

	public final void dispatchUpdates() {
		saveScheduled = false;
		final ArrayList<ExportJob> snapshot = new ArrayList<>(jobs);
		jobsLiveData.setValue(snapshot);
		var listeners = this.listeners;
		for (var listener : listeners) listener.run();
	}

	/**
	 * Returns false without waiting once the job is stopped. Attempt 0 waits 15 seconds, 1 waits
	 * 60 and 2 waits 180, and the job's message shows the delay and the error. Attempt 3 or later
	 * fails the job, and a stop during the wait also ends the retries.
	 */
	public final boolean shouldRetry(ExportJob job, ExportController signal,
		int attempt, Throwable error) {
		if (signal.state != 0) {
			return false;
		}
		if (attempt >= RETRY_DELAYS_MS.length) {
			fail(job, error);
			return false;
		}
		long delay = RETRY_DELAYS_MS[attempt];
		job.message = context.getString(
			R.string.export_retrying_in,
			delay / 1000,
			EpubExporter.errorMessage(context, error)
		);
		// Kind 5 saves and publishes the retry message on the main thread.
		mainHandler.post(new ExportTask(this, 5));
		try {
			signal.waitWithStop(delay);
		} catch (ExportStoppedException ignored) {
			return false;
		}
		job.message = null;
		return true;
	}

	/**
	 * Deletes children before the directory, since File.delete only removes empty directories;
	 * failures are ignored.
	 */
	public static void deleteRecursively(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) {
			deleteRecursively(child);
		}
		//noinspection ResultOfMethodCallIgnored
		file.delete();
	}

	public final ExportJob findJob(String id) {
		for (var job : jobs) {
			if (job.id.equals(id)) {
				return job;
			}
		}
		return null;
	}
}
