/*
 * Holds the state of one export of a novel's chapter range: the chapter list, a status, a phase
 * code and counters that other threads update and read. The chapter list is guarded by locking on
 * the list itself, while the scalar fields are volatile and read without a lock. getProgress turns
 * the chapter and content counters into a percentage. toJson and fromJson convert the job and its
 * chapters to and from JSON so the job can be reloaded, with phase codes stored as names through
 * phaseName and phase.
 */
package app.epub.export;

import java.util.ArrayList;

import model.LibraryItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExportJob {
	public final String id;
	public final LibraryItem novel;
	/**
	 * A NaN bound stands for an unset bound: toJson writes it as null and fromJson reads an absent
	 * value back as NaN.
	 */
	public final float from;
	public final float to;
	public final long createdAt;

	/**
	 * Guard every access with synchronized (chapters), as the counting and serializing methods
	 * here do.
	 */
	public final ArrayList<ChapterEntry> chapters = new ArrayList<>();
	public volatile DownloadStatus status = DownloadStatus.QUEUED;
	// 1 = chapters, 2 = content, 3 = building
	public volatile int phase = 1;
	public volatile String message;
	public volatile boolean allowMissing;
	public volatile String outputUri;
	public volatile String outputName;
	public volatile long outputSize;
	public volatile int missingChapters;
	public volatile int contentDone;
	public volatile int contentTotal;
	public volatile boolean interruptRequested;

	public ExportJob(String id, LibraryItem novel, float from, float to, long createdAt) {
		this.id = id;
		this.novel = novel;
		this.from = from;
		this.to = to;
		this.createdAt = createdAt;
	}

	public final int getChapterCount() {
		synchronized (chapters) {
			return chapters.size();
		}
	}

	/**
	 * A chapter counts only when it is both done and flagged missing; a missing flag without done
	 * is not counted.
	 */
	public final int getMissingCount() {
		int count = 0;
		synchronized (chapters) {
			for (ChapterEntry entry : chapters) {
				if (entry.done && entry.missing) {
					count++;
				}
			}
		}
		return count;
	}

	public final int getDoneCount() {
		int count = 0;
		synchronized (chapters) {
			for (ChapterEntry entry : chapters) {
				if (entry.done) {
					count++;
				}
			}
		}
		return count;
	}

	public final boolean isActive() {
		return status == DownloadStatus.QUEUED || status == DownloadStatus.RUNNING;
	}

	/**
	 * Phases 1 and 2 share 0 to 90 by chapters done, so 10 of 40 gives 90*10/40 = 22. Phase 3 adds
	 * 10*contentDone/contentTotal to 90, so 3 of 4 gives 97. Only COMPLETED reaches 100, and an
	 * empty chapter list returns 0 before the phase is checked, even in phase 3.
	 */
	public final int getProgress() {
		if (status == DownloadStatus.COMPLETED) {
			return 100;
		}
		int total = getChapterCount();
		if (total == 0) {
			return 0;
		}
		if (phase == 3) {
			int inner = contentTotal == 0 ? 0 : 10 * contentDone / contentTotal;
			return 90 + inner;
		}
		return Math.min(90, 90 * getDoneCount() / total);
	}

	public final JSONObject toJson() {
		try {
			JSONObject novelJson = new JSONObject()
				.put("url", novel.url)
				.put("name", novel.name)
				.put("cover", novel.cover)
				.put("summary", novel.summary)
				.put("sourceId", novel.sourceId);
			if (novel.authors != null) {
				novelJson.put("authors", new JSONArray(novel.authors));
			}
			if (novel.genres != null) {
				novelJson.put("genres", new JSONArray(novel.genres));
			}
			JSONArray chaptersJson = new JSONArray();
			synchronized (chapters) {
				for (ChapterEntry entry : chapters) {
					chaptersJson.put(entry.toJson());
				}
			}
			// org.json refuses NaN numbers, so an unset bound is put as null instead of as a
			// double.
			return new JSONObject()
				.put("id", id)
				.put("novel", novelJson)
				.put("from", Float.isNaN(from) ? null : (double) from)
				.put("to", Float.isNaN(to) ? null : (double) to)
				.put("createdAt", createdAt)
				.put("status", status.name())
				.put("phase", phaseName(phase))
				.put("message", message)
				.put("allowMissing", allowMissing)
				.put("outputUri", outputUri)
				.put("outputName", outputName)
				.put("outputSize", outputSize)
				.put("missingChapters", missingChapters)
				.put("chapters", chaptersJson);
		} catch (JSONException e) {
			throw ExportJob.<RuntimeException>sneakyThrow(e);
		}
	}

	// Rethrows the checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
		throw (T) error;
	}

	/**
	 * Throws JSONException when id, status, the novel's url or sourceId, or a chapter's url or
	 * index is absent, and IllegalArgumentException for an unknown status or phase name; the
	 * manager's loader catches both and drops that job. Optional fields fall back to null, zero,
	 * false or NaN.
	 */
	public static ExportJob fromJson(JSONObject json) throws JSONException {
		JSONObject novelJson = json.getJSONObject("novel");
		LibraryItem novel = new LibraryItem(novelJson.getString("url"), novelJson.getInt("sourceId"));
		novel.name = novelJson.optString("name", null);
		novel.cover = novelJson.optString("cover", null);
		novel.summary = novelJson.optString("summary", null);
		JSONArray authors = novelJson.optJSONArray("authors");
		if (authors != null) {
            // Entries are read with optString, so a non-string author is kept in its string form.
            ArrayList list = new ArrayList();
            for (int j = 0; j < authors.length(); j++) {
            	String author = authors.optString(j);
	            list.add(author);
            }
            novel.authors = list;
		} else {
			novel.authors = null;
		}
		JSONArray genres = novelJson.optJSONArray("genres");
		if (genres != null) {
            ArrayList list = new ArrayList();
            for (int j = 0; j < genres.length(); j++) {
            	String genre = genres.optString(j);
	            list.add(genre);
            }
            novel.genres = list;
		} else {
			novel.genres = null;
		}
		ExportJob job = new ExportJob(
			json.getString("id"),
			novel,
			(float) json.optDouble("from", Double.NaN),
			(float) json.optDouble("to", Double.NaN),
			json.optLong("createdAt")
		);
		job.status = DownloadStatus.valueOf(json.getString("status"));
		// A job saved without a phase starts again in the chapters phase.
		job.phase = phase(json.optString("phase", "CHAPTERS"));
		job.message = json.optString("message", null);
		job.allowMissing = json.optBoolean("allowMissing");
		job.outputUri = json.optString("outputUri", null);
		job.outputName = json.optString("outputName", null);
		job.outputSize = json.optLong("outputSize");
		job.missingChapters = json.optInt("missingChapters");
		JSONArray chaptersJson = json.optJSONArray("chapters");
		if (chaptersJson != null) for (int i = 0; i < chaptersJson.length(); i++) {
			JSONObject chapterJson = chaptersJson.getJSONObject(i);
			ChapterEntry entry = new ChapterEntry(
				chapterJson.getString("url"),
				chapterJson.optString("name", null),
				(float) chapterJson.getDouble("index")
			);
			entry.missing = chapterJson.optBoolean("missing");
			entry.done = chapterJson.optBoolean("done");
			job.chapters.add(entry);
		}
		return job;
	}

	/**
	 * Maps the phase codes 1 to 3 to the names that phase() parses back.
	 */
	private static String phaseName(int phase) {
		switch (phase) {
			case 3:
				return "BUILDING";
			case 2:
				return "CONTENT";
			case 1:
				return "CHAPTERS";
			default:
				throw new NullPointerException();
		}
	}

	/**
	 * Inverse of phaseName; fromJson passes it optString's result with CHAPTERS as the default.
	 */
	private static int phase(String name) {
		if (name == null) {
			throw new NullPointerException("Name is null");
		}
		switch (name) {
			case "BUILDING":
				return 3;
			case "CONTENT":
				return 2;
			case "CHAPTERS":
				return 1;
			default:
				throw new IllegalArgumentException("No enum constant org.garratec.garratec.export.ExportJob.Phase."
					.concat(name));
		}
	}
}
