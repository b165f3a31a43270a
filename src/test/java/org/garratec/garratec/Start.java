/*
 * Starts the served sites, launches the app's first screen, draws its window into a PNG in the
 * build directory, and prints the image's size and path followed by every text shown on that
 * screen. Native graphics mode makes the drawing produce real pixels instead of a blank bitmap.
 */
package org.garratec.garratec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIn;

/**
 * README's start command (mvn -B -q test -Dtest=Start): the stand-in web server on a free port,
 * the launcher activity under Robolectric, a PNG of its first screen and the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        HttpServer server = StandIn.serve();
        try {
            MainActivity activity = Screens.launch();
            View screen = activity.getWindow().getDecorView();
            // Width and height are raised to at least 1 because createBitmap rejects a zero size,
            // which a window that was never laid out would report.
            Bitmap shot = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            // The build directory: the parent of test-classes.
            File png = new File(new File(Start.class.getResource("/").toURI()).getParentFile(), "first-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("First screen (" + screen.getWidth() + "x" + screen.getHeight() + "): " + png);
            // The texts are printed in the depth-first order that Screens.texts collects them in.
            for (String text : Screens.texts(screen)) System.out.println("  " + text);
        } finally {
            // The server is stopped even when launching or drawing fails, so a later run can bind
            // again.
            server.stop(0);
        }
    }
}
