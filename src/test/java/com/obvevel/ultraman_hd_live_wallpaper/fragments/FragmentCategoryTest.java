/*
 * Starts ActivityMain with AdMob loads set to succeed, takes the category list from the second
 * fragment and checks its three rows and names. It then clicks rows in the cycle 1, 2, 0, 1, 2, 0.
 * Each click must store the row's category in AppConfig, start ActivityWallpaperByCategory exactly
 * once and move AdClickCounter.count.
 */
package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import static com.obvevel.ultraman_hd_live_wallpaper.Touch.idle;
import static com.obvevel.ultraman_hd_live_wallpaper.Touch.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.obvevel.ultraman_hd_live_wallpaper.AdClickCounter;
import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.Touch;
import com.obvevel.ultraman_hd_live_wallpaper.activities.ActivityMain;
import com.obvevel.ultraman_hd_live_wallpaper.activities.ActivityWallpaperByCategory;
import com.obvevel.ultraman_hd_live_wallpaper.adapters.CategoryAdapter;
import com.obvevel.ultraman_hd_live_wallpaper.json.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentCategoryTest {

    @Before
    public void setUp() {
        Touch.reset();
    }

    @Test
    public void oneRowPerCategoryAndEveryStepOfTheCycleOpensIt() {
        MobileAds.fill = true;
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Gives startup and the ad callbacks, which the stubs post to the main looper, time to run
        // before the list is read.
        idle(100);
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        String[] names = {"Heroes", "Monsters", "Space"};
        for (int position = 0; position < 3; position++) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so all
            // three rows must be on screen here.
            TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.category_name);
            assertEquals(names[position], name.getText().toString());
        }

        for (int step = 1; step <= 6; step++) {
            // step % 3 walks positions 1, 2, 0, 1, 2, 0, so every row is clicked twice and the
            // cycle wraps past the last row.
            int position = step % 3;
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            // Category ids are one-based: the row at position 0 stores "1".
            assertEquals(String.valueOf(position + 1), AppConfig.categoryId);
            assertEquals(names[position], AppConfig.categoryName);
            idle(1); // step 5: the Unity show fails (no fill), and its listener opens it
            Intent intent = nextStarted();
            if (step == 3) {
                // Behind the progress dialog, the interstitial loaded at step 2 shows; its dismissal opens it.
                assertNull(intent);
                assertNotNull(ShadowDialog.getLatestDialog());
                idle(CategoryAdapter.adDelay);
                intent = nextStarted();
            }
            assertNotNull("step " + step, intent);
            assertEquals(ActivityWallpaperByCategory.class.getName(), intent.getComponent().getClassName());
            // Nothing else may start, so one click opens the screen exactly once.
            assertNull(nextStarted());
            // step % 5 gives 1, 2, 3, 4, 0, 1, so the counter goes back to 0 on the fifth click.
            assertEquals(step % 5, AdClickCounter.count);
        }
    }
}
