/*
 * Taps rows of the Recent grid and checks that each tap starts ActivitySlideImage with the row's
 * position and the arrays of image URLs and category names, no earlier than a set wait. One test
 * runs five taps with AdMob loads set to succeed, including the tap where an interstitial shows
 * behind a progress dialog. The other checks that a click after a long press waits a full second.
 */
package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import static com.obvevel.ultraman_hd_live_wallpaper.Touch.idle;
import static com.obvevel.ultraman_hd_live_wallpaper.Touch.nextStarted;
import static com.obvevel.ultraman_hd_live_wallpaper.Touch.openRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.obvevel.ultraman_hd_live_wallpaper.AdClickCounter;
import com.obvevel.ultraman_hd_live_wallpaper.Touch;

import com.obvevel.ultraman_hd_live_wallpaper.activities.ActivitySlideImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OpenFromRecentTest {

    @Before
    public void setUp() {
        Touch.reset();
    }

    /** Opens row position of the Recent grid and returns the slide screen's intent, once started. */
    static Intent open(RecyclerView grid, int position, boolean longPress, long waitMillis) {
        // Idles to one millisecond short of the wait and asserts nothing started, then idles one
        // more. With 400, nothing may start at 399 ms and the intent is taken at 400 ms. The
        // result is null where the start is still pending, as on the interstitial step.
        openRow(grid, position, longPress);
        idle(waitMillis - 1);
        assertNull(nextStarted());
        idle(1);
        return nextStarted();
    }

    static void assertSlideIntent(Intent intent, int position) {
        assertNotNull(intent);
        assertEquals(ActivitySlideImage.class.getName(), intent.getComponent().getClassName());
        // A missing POSITION_ID extra reads as -1 and fails this check.
        assertEquals(position, intent.getIntExtra("POSITION_ID", -1));
        String[] urls = intent.getStringArrayExtra("IMAGE_ARRAY");
        String[] names = intent.getStringArrayExtra("IMAGE_CATNAME");
        // The arrays hold all 12 entries whichever row was tapped; only the order of the first
        // entries is checked.
        assertEquals(12, urls.length);
        assertEquals("file:///android_asset/images/heroes_1.png", urls[0]);
        assertEquals("file:///android_asset/images/monsters_1.png", urls[1]);
        assertArrayEquals(new String[]{"Heroes", "Monsters", "Space"}, new String[]{names[0], names[1], names[2]});
    }

    @Test
    public void eachOfTheFiveStepsOpensTheSlideScreen() {
        MobileAds.fill = true;
        RecyclerView grid = RecentPageTest.startRecentPage();
        for (int step = 1; step <= 5; step++) {
            int position = step; // a row not tapped before: a tapped row opens on its next tap as well
            Intent intent = open(grid, position, false, 400);
            // Steps 2 and 5 open it from the Unity show listener, as the show fails (no fill).
            if (step == 3) {
                // Behind the progress dialog, the loaded interstitial shows, and its dismissal opens it.
                assertNull(intent);
                assertNotNull(ShadowDialog.getLatestDialog());
                idle(RecentWallpaperFragment.adLoadWaitMillis + 1);
                intent = nextStarted();
            }
            assertSlideIntent(intent, position);
            assertNull(nextStarted());
            // step % 5 runs 1, 2, 3, 4, 0, so the fifth tap brings the counter back to 0.
            assertEquals(step % 5, AdClickCounter.clickCount);
        }
    }

    @Test
    public void afterALongPressTheClickWaitsASecond() {
        RecyclerView grid = RecentPageTest.startRecentPage();
        // MobileAds.fill is not set here. After the long press, open asserts nothing has started
        // at 999 ms and takes the intent at 1000 ms.
        assertSlideIntent(open(grid, 2, true, 1000), 2);
    }
}
