/*
 * Serves several unrelated roles from one class, chosen by the constructor and recorded in kind,
 * with primary and secondary holding that role's state. The roles shown are an HTML node visitor
 * that writes opening and closing markup to an Appendable, a Glide encoder that saves a
 * BitmapDrawable through a bitmap encoder, and an export-notification helper. The helper creates
 * channels, builds pending intents and progress notifications, and posts them only where
 * permission allows. The class also covers a name-ordered registry of decoder entries, an
 * exclusive file lock, and a debug string for a constraint solver row. Each method casts the two
 * slots to the types of its own role, so calling a method on an instance built for another role
 * can fail with a ClassCastException.
 */
package app.core;

import android.animation.Animator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;
import android.view.animation.Animation;

import app.html.Node;
import app.html.NodeVisitor;
import app.html.OutputSettings;

import app.epub.export.DownloadStatus;
import app.epub.export.ExportJob;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.garratec.garratec.R;
import org.garratec.garratec.database.GarratecDatabase;
import org.garratec.garratec.export.ExportActionReceiver;
import org.garratec.garratec.export.ExportService;
import org.garratec.garratec.ui.downloads.DownloadsActivity;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.provider.ResourceDecoderRegistry;

import org.jsoup.SerializationException;

public final class ExportNotifier implements NodeVisitor, ResourceEncoder {
   // Selects which role this instance plays; the meaning of primary and secondary depends on it.
   public final int kind;
   /**
    * First slot, holding one of: the bitmap pool, application context, Appendable, Animation,
    * ordered name list, database or lock path, depending on which constructor ran.
    */
   public Object primary;
   /**
    * Second slot, holding one of: the encoder, NotificationManagerCompat, OutputSettings,
    * ArrayRow, Animator, name-to-list map or EntityAdapter; for the lock role it holds the
    * FileChannel once lockFile opens one.
    */
   public Object secondary;

   /**
    * Encoder role: encode() later casts encoder to BitmapEncoder and uses bitmapPool to wrap
    * bitmaps; kind is caller-chosen, and toString only has its own branch for 8.
    */
   public ExportNotifier(BitmapPool bitmapPool, Object encoder, int kind) {
      this.kind = kind;
      this.primary = bitmapPool;
      this.secondary = encoder;
   }

   /**
    * Notification role keeps the application context rather than the service. On API 26 and up it
    * registers both the progress channel and the result channel before anything is posted.
    */
   public ExportNotifier(ExportService service) {
      this.kind = 5;
      Context applicationContext = service.getApplicationContext();
      this.primary = applicationContext;
      this.secondary = new NotificationManagerCompat(applicationContext);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationManager notificationManager = applicationContext.getSystemService(NotificationManager.class);
         app.platform.ChannelCompat.prepareChannel();
         NotificationChannel progressChannel = app.platform.ChannelCompat.progressChannel(applicationContext.getString(R.string.export_channel_progress));
         app.platform.ChannelCompat.configureProgressChannel(progressChannel);
         app.platform.ChannelCompat.prepareChannel();
         NotificationChannel resultChannel = app.platform.ChannelCompat.resultChannel(applicationContext.getString(R.string.export_channel_result));
         notificationManager.createNotificationChannel(progressChannel);
         notificationManager.createNotificationChannel(resultChannel);
      }
   }

   public ExportNotifier(androidx.constraintlayout.core.ArrayRow row) {
      this.kind = 8;
      this.secondary = row;
   }

   public ExportNotifier(Animation animation) {
      this.kind = 1;
      this.primary = animation;
      this.secondary = null;
   }

   public ExportNotifier(Animator animator) {
      this.kind = 1;
      this.primary = null;
      this.secondary = animator;
   }

   public ExportNotifier(Appendable output, OutputSettings settings) {
      this.kind = 2;
      this.primary = output;
      this.secondary = settings;
      // settings.prepareEncoder() runs on every instance before any node is written.
      settings.prepareEncoder();
   }

   /**
    * Registry role: primary keeps each name once, in first-registration order, and secondary maps
    * each name to its list of entries.
    */
   public ExportNotifier() {
      this.kind = 6;
      this.primary = new ArrayList();
      this.secondary = new HashMap();
   }

   public ExportNotifier(GarratecDatabase database) {
      this.kind = 0;
      this.primary = database;
      this.secondary = new EntityAdapter(3);
   }

   /**
    * Lock role: "/data/x" becomes "/data/x.lck". secondary stays null until lockFile opens a
    * channel.
    */
   public ExportNotifier(String path) {
      this.kind = 7;
      this.primary = path.concat(".lck");
   }

   @Override
   public final void head(Node node, int depth) {
      // Text nodes get no head output here, while tail() has no such check and calls appendTail
      // for every node.
      if (!node.nodeName().equals("#text")) {
         try {
            node.appendHead((Appendable)this.primary, depth, (OutputSettings)this.secondary);
         } catch (IOException e) {
            // head() declares no checked exceptions, so an IOException from the Appendable is
            // rethrown wrapped in an unchecked one.
            throw new SerializationException(e);
         }
      }

   }

   @Override
   public final boolean encode(Object resource, File file, Options options) {
      // Unwraps the resource to its BitmapDrawable's Bitmap and rewraps that in a pool-backed
      // BitmapResource so the bitmap encoder can write it to file; the return value is the
      // encoder's own success flag.
      return ((BitmapEncoder)this.secondary).encode(new BitmapResource((BitmapPool)this.primary, ((BitmapDrawable)((Resource)resource).get()).getBitmap()), file, options);
   }

   public PendingIntent createActionIntent(String action, ExportJob job) {
      Context context = (Context)this.primary;
      Intent intent = new Intent(context, ExportActionReceiver.class).setAction(action);
      String jobId = job.id;
      // The request code is the hash of job id plus action, so PAUSE and CANCEL for one job, or
      // one action for two jobs, get separate PendingIntents unless the hashes collide.
      // FLAG_UPDATE_CURRENT refreshes the job_id extra on a match.
      return PendingIntent.getBroadcast(context, (jobId + action).hashCode(), intent.putExtra("job_id", jobId), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
   }

   public PendingIntent createActivityIntent(ExportJob job, String suffix, Intent intent) {
      // Mutates the caller's intent. NEW_TASK is required to start an activity from a non-activity
      // context; the request code hashes job id plus suffix, as in createActionIntent.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      return PendingIntent.getActivity((Context)this.primary, (job.id + suffix).hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
   }

   // Builds a back stack ending in the downloads screen, as TaskStackBuilder would.
   public PendingIntent createDownloadsPendingIntent() {
      Context context = (Context)this.primary;
      ArrayList<Intent> intents = new ArrayList<>();
      Intent downloadsIntent = new Intent(context, DownloadsActivity.class);
      ComponentName component = downloadsIntent.getComponent();
      if (component == null) {
         component = downloadsIntent.resolveActivity(context.getPackageManager());
      }

      if (component != null) {
         int insertAt = intents.size();
         try {
            // Walks the parent-activity metadata upward, inserting each parent at the same index.
            // If A is the parent of Downloads and B is the parent of A, the list goes [A] then [B,
            // A], and appending Downloads gives [B, A, Downloads].
            for (Intent parent = androidx.core.app.NavUtils.getParentActivityIntent(context, component); parent != null; parent = androidx.core.app.NavUtils.getParentActivityIntent(context, parent.getComponent())) {
               intents.add(insertAt, parent);
            }
         } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
         }
      }

      intents.add(downloadsIntent);
      if (intents.isEmpty()) {
         throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
      }

      Intent[] intentArray = intents.toArray(new Intent[0]);
      // Only the root intent gets NEW_TASK, CLEAR_TASK and TASK_ON_HOME, so a tap replaces any
      // existing task with this back stack. The root is copied first, so the stored intent keeps
      // its own flags.
      intentArray[0] = new Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
      // The fixed request code 0 means every call updates the same PendingIntent.
      return PendingIntent.getActivities(context, 0, intentArray, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT, null);
   }

   public Notification buildProgressNotification(ArrayList jobs) {
      ExportJob current = null;
      int size = jobs.size();
      int activeCount = 0;

      // Shows a running job if there is one, otherwise the first active one.
      for (int index = 0; index < size; ++index) {
         ExportJob job = (ExportJob)jobs.get(index);
         if (job.isActive()) {
            ++activeCount;
            // For active jobs [queued A, running B, queued C], current becomes A, then B replaces
            // it, and C does not because it isn't RUNNING, leaving activeCount at 3. With two
            // running jobs, the later one wins.
            if (current == null || job.status == DownloadStatus.RUNNING) {
               current = job;
            }
         }
      }

      NotificationCompat.Builder builder = new NotificationCompat.Builder((Context)this.primary, "epub_progress");
      builder.mNotification.icon = 17301633;
      builder.mContentIntent = this.createDownloadsPendingIntent();
      builder.setFlag(2, true);
      builder.setFlag(8, true);
      // Silent, so frequent progress updates don't sound or vibrate.
      builder.mSilent = true;
      builder.mCategory = "progress";
      builder.mVisibility = 1;
      // With no active job, the notification has only a generic title, with no progress bar or
      // actions.
      if (current == null) {
         builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(((Context)this.primary).getString(R.string.export_epub));
         return builder.build();
      } else {
         builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(current.novel.name);
         builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(AppUtils.getStatusText((Context)this.primary, current));
         int progress = current.getProgress();
         // The bar runs out of 100 and takes getProgress() as its value; it is drawn indeterminate
         // whenever AppUtils.isDownloadRunning reports true for the job.
         boolean indeterminate = AppUtils.isDownloadRunning(current);
         builder.mProgressMax = 100;
         builder.mProgress = progress;
         builder.mProgressIndeterminate = indeterminate;
         builder.addAction(((Context)this.primary).getString(R.string.export_pause), this.createActionIntent("org.garratec.garratec.export.PAUSE", current));
         builder.addAction(((Context)this.primary).getString(R.string.export_cancel), this.createActionIntent("org.garratec.garratec.export.CANCEL", current));
         // The subtext counts the other active jobs: an activeCount of 3 gives a queuedCount of 2
         // for the plural string.
         if (activeCount > 1) {
            int queuedCount = activeCount - 1;
            builder.mSubText = NotificationCompat.Builder.limitCharSequenceLength(((Context)this.primary).getResources().getQuantityString(R.plurals.export_more_queued, queuedCount, new Object[]{queuedCount}));
         }

         return builder.build();
      }
   }

   @Override
   public final void tail(Node node, int depth) {
      try {
         // Runs for every node, text included, after its children; IOException is wrapped as in
         // head().
         node.appendTail((Appendable)this.primary, depth, (OutputSettings)this.secondary);
      } catch (IOException e) {
         throw new SerializationException(e);
      }
   }

   @Override
   public final int getEncodeStrategy(Options options) {
      return 2;
   }

   /**
    * Records name once, in first-seen order, then returns the live list stored for it, creating an
    * empty one on first use. Callers add entries to the returned list directly.
    */
   public final synchronized List getOrCreateListFor(String name) {
      if (!((ArrayList)this.primary).contains(name)) {
         ((ArrayList)this.primary).add(name);
      }

      List list = (List)((HashMap)this.secondary).get(name);
      if (list == null) {
         list = new ArrayList();
         ((HashMap)this.secondary).put(name, list);
      }

      return list;
   }

   /**
    * Walks names in registration order and collects each entry's resourceClass when the entry
    * accepts dataClass and its output is a subtype of resourceClass, skipping duplicates. For
    * example, an entry with data Object and resource Bitmap, queried with (InputStream, Object),
    * yields Bitmap.
    */
   public final synchronized ArrayList findAssignableTypes(Class dataClass, Class resourceClass) {
      ArrayList result = new ArrayList();

      for (Object name : (ArrayList)this.primary) {
         List entries = (List)((HashMap)this.secondary).get((String)name);
         if (entries != null) {
            for (Object item : entries) {
               ResourceDecoderRegistry.Entry entry = (ResourceDecoderRegistry.Entry)item;
               if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
                  result.add(entry.resourceClass);
               }
            }
         }
      }

      return result;
   }

   public final void lockFile() throws IOException {
      String path = (String)this.primary;
      // A channel already held means the lock is in place, so a repeat call returns without doing
      // anything.
      if ((FileChannel)this.secondary == null) {
         try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
               parentFile.mkdirs();
            }

            // FileOutputStream creates or truncates the lock file. lock() blocks until an
            // exclusive lock on the whole file is granted.
            FileChannel channel = new FileOutputStream(file).getChannel();
            this.secondary = channel;
            if (channel != null) {
               channel.lock();
            }
         } catch (Throwable e) {
            // On any failure, a channel that was opened is closed and the field is reset, so a
            // later call starts over; the cause is kept inside the IllegalStateException.
            FileChannel channel = (FileChannel)this.secondary;
            if (channel != null) {
               channel.close();
            }

            this.secondary = null;
            throw new IllegalStateException("Unable to lock file: '" + path + "'.", e);
         }
      }
   }

   public final void notifySafely(int id, Notification notification) {
      // Posts only below API 33, or when the POST_NOTIFICATIONS check returns 0. Otherwise the
      // notification is dropped without any error.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || androidx.room.util.ConnectionUtilAndContextCompat.checkSelfPermission((Context)this.primary, "android.permission.POST_NOTIFICATIONS") == 0) {
         NotificationManagerCompat notifier = (NotificationManagerCompat)this.secondary;
         NotificationManager notificationManager = notifier.mNotificationManager;
         BaseBundle extras = notification.extras;
         if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // Deliver through the side channel instead of the system notification manager.
            NotificationManagerCompat.NotifyTask task = new NotificationManagerCompat.NotifyTask(notifier.mContext.getPackageName(), id, notification);
            // The side-channel manager is created lazily under the shared lock so that only one
            // exists; the task is then queued on its handler.
            synchronized (NotificationManagerCompat.sLock) {
               if (NotificationManagerCompat.sSideChannelManager == null) {
                  NotificationManagerCompat.sSideChannelManager = new NotificationManagerCompat.SideChannelManager(notifier.mContext.getApplicationContext());
               }

               NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, task).sendToTarget();
            }

            // Cancels any system-posted notification with this id, so it appears only through the
            // side channel.
            notificationManager.cancel((String)null, id);
         } else {
            notificationManager.notify((String)null, id, notification);
         }
      }

   }

   @Override
   public final String toString() {
      // With primary null, as after the ArrayRow constructor, the result is "[ ] null". Otherwise
      // primary must be a SolverVariable with at least nine strengths.
      switch(this.kind) {
      case 8:
         StringBuilder builder = new StringBuilder("[ ");
         if (this.primary != null) {
            // Prints the first nine entries of strengths, and only when primary is set.
            for(int index = 0; index < 9; ++index) {
               builder.append(((androidx.constraintlayout.core.SolverVariable)this.primary).strengths[index]);
               builder.append(" ");
            }
         }

         builder.append("] ");
         builder.append((androidx.constraintlayout.core.SolverVariable)this.primary);
         return builder.toString();
      default:
         return super.toString();
      }
   }
}
