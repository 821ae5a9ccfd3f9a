/*
 * Drives the app start under Robolectric against a StubServer on port 18080. It builds
 * SplashActivity and advances the main looper 1.6 s so the splash can start its next screen. It
 * then opens MainActivity from that intent, prints every visible text and saves a PNG of the
 * window. Results go to standard output, with no assertions, and the server is stopped in finally
 * even when the splash starts nothing.
 */
package com.talvenix.xzg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.start.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the app as the README says: the stand-in server on 127.0.0.1:18080, the manifest's launcher
 * (SplashActivity) under Robolectric, the hand-over to MainActivity; prints the texts on screen and
 * writes target/screenshot-main.png. Not a test: run it with -Dtest=AppStartRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {

    @Test
    public void run() throws Exception {
        StubServer.start(18080);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // idleFor advances the looper's clock by 1600 ms, running posts due within that span;
            // a splash that starts nothing by then leaves next null and ends the run early.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                System.out.println("The splash started no screen.");
                return;
            }
            // The from extra prints as null when the splash did not set it.
            System.out.println("Splash → " + next.getComponent().getShortClassName() + " (from=" + next.getStringExtra("from") + ")");
            // visible() attaches the window, so views are laid out and sized and isShown can hold,
            // which both the text walk and the screenshot rely on.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();

            View root = main.getWindow().getDecorView();
            System.out.println("=== MainActivity shows:");
            printTexts(root);
            screenshot(root, new File("target/screenshot-main.png"));
        } finally {
            StubServer.stop();
        }
    }

    /**
     * Depth-first walk that stops at any view not shown, so hidden subtrees print nothing; every
     * TextView subclass with non-empty text prints one line.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static void screenshot(View root, File file) {
        try {
            // Falls back to 1080×1920 when the root was never laid out and reports zero size.
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Creates the target directory, which resolves against the working directory, before
            // writing.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getPath() + " (" + width + "x" + height + ")");
        } catch (Throwable e) {
            System.out.println("No screenshot: " + e);
        }
    }
}
