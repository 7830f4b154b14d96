/*
 * Checks that GridWallpaperAdapter wraps every bound row in a MaterialRippleLayout holding an
 * R.id.item view. A bare RecyclerView, never attached to a window, is measured and laid out by
 * hand at 480 by 4000 pixels so all three rows are created at once.
 */
package com.obvevel.ultraman_hd_live_wallpaper.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.models.GridItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GridWallpaperAdapterTest {

    @Test
    public void bindsEachItemInARipple() {
        // A plain activity supplies the context and theme for inflating rows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new LinearLayoutManager(activity));
        grid.setAdapter(new GridWallpaperAdapter(activity, Arrays.asList(
                new GridItem("file:///android_asset/images/heroes_1.png"),
                new GridItem("file:///android_asset/images/monsters 1.png"),
                new GridItem("file:///android_asset/images/space_1.png"))));
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);

        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = grid.getChildAt(i);
            assertTrue(row instanceof MaterialRippleLayout);
            assertNotNull(row.findViewById(R.id.item));
        }
    }
}
