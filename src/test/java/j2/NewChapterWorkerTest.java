/*
 * Runs NewChapterWorker against the served novel sites. Two library novels are stored with known
 * chapter counts below and equal to the served count. One worker run must post a single
 * notification that names only the novel that gained chapters, and must raise its stored count. A
 * second run must then post nothing.
 */
package j2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.sun.net.httpserver.HttpServer;

import model.LibraryItem;

import org.garratec.garratec.App;
import org.garratec.garratec.Screens;
import org.garratec.garratec.database.GarratecDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import app.core.WorkDatabaseQuery;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NewChapterWorkerTest {
    /**
     * Stores a library novel with source id 20 and the given known chapter count, through the same
     * writer the app uses (kind 0).
     */
    private static void add(String slug, String name, int knownChapters) {
        LibraryItem novel = new LibraryItem("https://royalroad.example/novel/" + slug, 20);
        novel.name = name;
        novel.lastKnownChapterCount = knownChapters;
        Screens.write(novel, 0);
    }

    /**
     * Reads the novel's row back by URL with query kind 4 and returns its stored chapter count.
     */
    private static int known(String slug) {
        return ((LibraryItem) androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(GarratecDatabase.getInstance(), true, false,
                new WorkDatabaseQuery("https://royalroad.example/novel/" + slug, 4))).lastKnownChapterCount;
    }

    @Test
    public void aNovelWithNewChaptersIsNotifiedAndOneWithoutIsNot() throws Exception {
        HttpServer server = StandIn.serve();
        try {
            // Starting from an empty database keeps rows left by other tests from adding
            // notifications.
            Screens.freshDatabase();
            // Each novel has three chapters on the stand-in's sites.
            add("the-iron-crown", "The Iron Crown", 2);
            add("ember-road", "Ember Road", 3);
            ShadowNotificationManager notifications = shadowOf(App.context.getSystemService(NotificationManager.class));
            // doWork is called directly on the test thread, so everything it posts is visible as
            // soon as it returns.
            new NewChapterWorker(App.context).doWork();
            assertEquals(1, notifications.getAllNotifications().size());
            String text = notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            assertTrue(text.contains("The Iron Crown"));
            assertFalse(text.contains("Ember Road"));
            // The worker writes back the served count of three, and that value is what the second
            // run compares against.
            assertEquals(3, known("the-iron-crown"));

            // The stored count is the new base: nothing new, nothing posted.
            App.context.getSystemService(NotificationManager.class).cancelAll();
            new NewChapterWorker(App.context).doWork();
            // The notifications were cleared before this run, so any notification seen here comes
            // from the second run alone.
            assertEquals(0, notifications.getAllNotifications().size());
        } finally {
            server.stop(0);
        }
    }
}
