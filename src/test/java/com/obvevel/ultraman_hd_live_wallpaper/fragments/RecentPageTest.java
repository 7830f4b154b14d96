/*
 * Starts the app from its launcher intent and checks the Recent page. There must be three titled
 * pages, and a grid and a wallpaper table of 12 entries each. Online, every fifth position is a
 * full-width native-ad row; offline there are none. A pull to refresh relists the entries after 3
 * s. startRecentPage is shared with OpenFromRecentTest. The last test destroys the activity during
 * a refresh and passes if waiting out the refresh raises nothing.
 */
package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import static com.obvevel.ultraman_hd_live_wallpaper.Touch.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.Touch;
import com.obvevel.ultraman_hd_live_wallpaper.activities.ActivityMain;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RecentPageTest {

    @Before
    public void setUp() {
        Touch.reset();
    }

    /** Starts the app as the launcher does and returns its Recent page's grid. */
    public static RecyclerView startRecentPage() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the package has no launcher activity, which
        // would fail on the next line; the check proves the launcher opens ActivityMain.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ActivityMain.class.getName(), launcher.getComponent().getClassName());
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class, launcher).setup().get();
        idle(100);
        // Fragment 0 is the Recent page; FragmentCategoryTest takes the category list from
        // fragment 1.
        Fragment recent = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(recent instanceof RecentWallpaperFragment);
        return recent.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void startShowsThreePagesAndRecentGridOfEveryEntry() throws Exception {
        RecyclerView grid = startRecentPage();
        ViewPager pager = ((View) grid.getRootView()).findViewById(R.id.view_pager);
        PagerAdapter pages = pager.getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("Recent", pages.getPageTitle(0));
        assertEquals("Categories", pages.getPageTitle(1));
        assertEquals("About", pages.getPageTitle(2));

        assertEquals(12, grid.getAdapter().getItemCount());
        RecentWallpaperFragment recent = (RecentWallpaperFragment) ((ActivityMain) pager.getContext())
                .getSupportFragmentManager().getFragments().get(0);
        // Counts the rows of the wallpaper table through the fragment's own database helper, so
        // the grid size and the stored data are checked against each other.
        assertEquals(12, DatabaseUtils.queryNumEntries(recent.wallpaperDatabase.getReadableDatabase(), "wallpaper"));

        // Online: rows 0 and 5 are full-width native-ad rows, their ad block hidden with no fill.
        for (int position = 0; position < 7; position++) {
            View row = grid.findViewHolderForAdapterPosition(position).itemView;
            // position % 5 == 0 marks positions 0 and 5 as ad rows within 0 to 6; positions 1 to 4
            // and 6 hold wallpapers.
            boolean adRow = position % 5 == 0;
            assertEquals(adRow, ((StaggeredGridLayoutManager.LayoutParams) row.getLayoutParams()).isFullSpan());
            // findViewById gives null on a row without the native-ad layout, so only ad rows may
            // carry it.
            assertEquals(adRow, row.findViewById(R.id.lyt_startapp_native) != null);
            if (adRow) {
                assertEquals(View.GONE, row.findViewById(R.id.lyt_startapp_native).getVisibility());
            }
        }

        // A pull to refresh waits 3 s, then lists the entries once.
        SwipeRefreshLayout swipe = recent.getView().findViewById(R.id.swipeRefreshLayout);
        Touch.pullToRefresh(swipe);
        // 2900 ms falls before the 3 s delay and 3100 ms after it. The count is 12 both times, so
        // the refresh replaces the entries rather than adding a second copy.
        idle(2900);
        assertEquals(12, grid.getAdapter().getItemCount());
        idle(200);
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(12, recent.imageUrlArray.length);
        // The spinner must be off once the refresh has run.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void offlineRecentGridHasNoAdRows() {
        // Set before the activity starts, so the grid is built offline from its first layout.
        Touch.goOffline();
        RecyclerView grid = startRecentPage();
        for (int position = 0; position < 7; position++) {
            View row = grid.findViewHolderForAdapterPosition(position).itemView;
            assertFalse(((StaggeredGridLayoutManager.LayoutParams) row.getLayoutParams()).isFullSpan());
        }
    }

    @Test
    public void adRowsShowTheirOwnAdsAndKeepTheirType() {
        StartAppSDK.fill = true;
        Touch.assertAdRowsShowTheirAdsAndKeepTheirType(startRecentPage());
    }

    @Test
    public void leavingTheScreenDuringARefreshCancelsIt() throws Exception {
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
        idle(100);
        RecentWallpaperFragment recent = (RecentWallpaperFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        Touch.pullToRefresh(recent.swipeRefreshLayout);
        // Tears the activity down while the 3 s refresh is pending. Idling past the delay then
        // checks that the delayed work does not throw on the destroyed screen.
        main.pause().stop().destroy();
        idle(3000);
    }
}
