/*
 * Launches the gallery at index 2 of three images and checks the page count, the current page,
 * that the title comes from the name array, that only the start page and one neighbour were built,
 * as ImageViews, and that switching to page 1 retitles the screen.
 */
package com.obvevel.ultraman_hd_live_wallpaper.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.obvevel.ultraman_hd_live_wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitySlideImageTest {

    @Test
    public void opensAtThePositionAndTitlesEachPageWithItsName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySlideImage.class)
                .putExtra("POSITION_ID", 2)
                .putExtra("IMAGE_ARRAY", new String[]{"file:///android_asset/images/heroes_1.png",
                        "file:///android_asset/images/monsters_1.png", "file:///android_asset/images/space_1.png"})
                .putExtra("IMAGE_CATNAME", new String[]{"Heroes", "Monsters", "Space"});
        ActivitySlideImage activity = Robolectric.buildActivity(ActivitySlideImage.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Space", activity.getTitle().toString());
        // The pager keeps one page on each side alive by default, and page 2 is last, so only page
        // 1 joins it.
        assertEquals(2, pager.getChildCount()); // page 2 and its neighbour, page 1
        assertEquals(ImageView.class, pager.getChildAt(0).getClass());

        // A non-smooth switch fires onPageSelected at once, so the title is ready for the next
        // assertion.
        pager.setCurrentItem(1, false);
        assertEquals("Monsters", activity.getTitle().toString());
    }
}
