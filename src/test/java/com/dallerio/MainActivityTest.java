/*
 * Launches MainActivity under Robolectric and checks what each grid cell shows and which picture a
 * tap opens. Pictures are compared by the top-left pixel of their bitmaps, and a tap clicks a grid
 * child and reads the "image" extra of the next started activity.
 */
package com.dallerio;

import static com.dallerio.MainActivity.Images;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with a fresh activity and
     * grid.
     */
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    ViewGroup grid = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);

    int color(int image) {
        return ((BitmapDrawable) main.getDrawable(image)).getBitmap().getPixel(0, 0);
    }

    int shown(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getPixel(0, 0);
    }

    Intent next;

    /**
     * Takes the next queued start intent and keeps it in next, and 0 means no activity was
     * started.
     */
    int opened() {
        next = shadowOf(main).getNextStartedActivity();
        return next == null ? 0 : next.getIntExtra("image", 0);
    }

    int tap(int position) {
        grid.getChildAt(position).performClick();
        return opened();
    }

    @Test
    public void launchShowsEachPicture() throws InterruptedException {
        for (int i = 0; i < Images.length; i++) {
            View cell = grid.getChildAt(i);
            // Waits up to 200 × 50 ms = 10 s, running main-looper tasks each time, until the cell
            // shows the expected picture.
            for (int t = 0; t < 200 && shown(cell) != color(Images[i]); t++) {
                Thread.sleep(50);
                idleMainLooper();
            }
            assertEquals(color(Images[i]), shown(cell));
        }
    }

    @Test
    public void tapOpensThePicture() {
        assertEquals(Images[1], tap(1));
        assertEquals(JungleFullScreen.class.getName(), next.getComponent().getClassName());
        // Starts the full-screen activity with the captured intent to check that it shows the same
        // picture.
        ViewGroup full = Robolectric.buildActivity(JungleFullScreen.class, next).setup().get().findViewById(android.R.id.content);
        assertEquals(color(Images[1]), shown(full.getChildAt(0)));
    }

    @Test
    public void thirdTapGoesThroughAd() {
        assertEquals(Images[0], tap(0));
        assertEquals(Images[1], tap(1));
        // The third tap opens nothing at once, and a dialog is showing instead.
        assertEquals(0, tap(2));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleMainLooper(3, SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Images[2], opened());
        idleMainLooper(1, SECONDS);
        assertEquals(Images[0], tap(0));
        assertEquals(Images[1], tap(1));
        // In this second round the picture opens after only running pending tasks, with no added
        // time.
        assertEquals(0, tap(2));
        idleMainLooper();
        assertEquals(Images[2], opened());
    }
}
