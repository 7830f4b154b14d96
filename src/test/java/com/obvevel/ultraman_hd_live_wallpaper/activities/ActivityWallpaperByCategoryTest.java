/*
 * Robolectric tests of the category wallpaper screen. setUp clears shared static state and picks
 * cid 2 through AppConfig before any activity is built; start then runs the activity to resumed
 * and lets 100 ms of posted work finish. The cases cover listing and storing the category,
 * pull-to-refresh and home, the banner fallback across three ad networks, ad rows in the grid, the
 * four-step open cycle kept in AdClickCounter.clickCount, and how opens on the Recent page move
 * that shared counter.
 */
package com.obvevel.ultraman_hd_live_wallpaper.activities;

import static com.obvevel.ultraman_hd_live_wallpaper.Touch.idle;
import static com.obvevel.ultraman_hd_live_wallpaper.Touch.nextStarted;
import static com.obvevel.ultraman_hd_live_wallpaper.Touch.openRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.obvevel.ultraman_hd_live_wallpaper.AdClickCounter;
import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.Touch;
import com.obvevel.ultraman_hd_live_wallpaper.fragments.RecentPageTest;
import com.obvevel.ultraman_hd_live_wallpaper.json.AppConfig;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * A 2000 dp tall screen lays out every row at once, so view holder lookups by position never
 * return null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ActivityWallpaperByCategoryTest {
    /**
     * The four wallpapers of cid 2 in the order the screen is expected to list and store them.
     */
    private static final String[] MONSTER_URLS = {
            "file:///android_asset/images/monsters_1.png", "file:///android_asset/images/monsters_2.png",
            "file:///android_asset/images/monsters_3.png", "file:///android_asset/images/monsters_4.png"};

    @Before
    public void setUp() {
        Touch.reset();
        // Must be set before any activity is built, since the screen reads the chosen category
        // from here.
        AppConfig.categoryId = "2";
    }

    private static ActivityWallpaperByCategory start() {
        ActivityWallpaperByCategory activity = Robolectric.buildActivity(ActivityWallpaperByCategory.class).setup().get();
        // Lets work posted during start-up run before any assertion.
        idle(100);
        return activity;
    }

    @Test
    public void listsTheChosenCategoryStoresItAndRefreshesOnce() throws Exception {
        ActivityWallpaperByCategory activity = start();
        assertEquals(AppConfig.appTitle, activity.getSupportActionBar().getTitle());
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertArrayEquals(MONSTER_URLS, activity.imageArray);

        // Reads the stored rows through the screen's own helper; ordering by id gives insertion
        // order, and try-with-resources closes the cursor.
        try (Cursor rows = activity.dbHelper.getReadableDatabase()
                .rawQuery("SELECT cid, image FROM category ORDER BY id", null)) {
            assertEquals(4, rows.getCount());
            for (String url : MONSTER_URLS) {
                rows.moveToNext();
                assertEquals("2", rows.getString(0));
                assertEquals(url, rows.getString(1));
            }
        }

        // After a refresh and 3000 ms the list must still hold the same four wallpapers, neither
        // doubled nor emptied.
        Touch.pullToRefresh(activity.findViewById(R.id.swipeRefreshLayout));
        idle(3000);
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertArrayEquals(MONSTER_URLS, activity.imageArray);

        // The home button must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerChainEndsHiddenWhenNoNetworkFills() {
        FrameLayout banner = start().findViewById(R.id.banner_main);
        // An extra 100 ms lets each network in the fallback chain report no fill.
        idle(100);
        assertEquals(View.GONE, banner.getVisibility());
        // StartApp was tried after AdMob, and Unity after StartApp.
        assertTrue(banner.getChildAt(0) instanceof Banner);
        assertTrue(banner.getChildAt(1) instanceof BannerView);
    }

    @Test
    public void admobBannerShowsWhenItFills() {
        // With AdMob filling, the chain stops at its first network and the banner stays visible.
        MobileAds.fill = true;
        FrameLayout banner = start().findViewById(R.id.banner_main);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void adRowsShowTheirOwnAdsAndKeepTheirType() {
        StartAppSDK.fill = true;
        ActivityWallpaperByCategory activity = start();
        // Two more entries make row 5 a second ad row.
        activity.categories.addAll(new ArrayList<>(activity.categories.subList(0, 2)));
        // setupAdapter rebuilds the grid from the grown list of six, and the idle lets StartApp
        // deliver its ads.
        activity.setupAdapter();
        idle(100);
        Touch.assertAdRowsShowTheirAdsAndKeepTheirType(activity.findViewById(R.id.recycler_view));
    }

    /**
     * Every launch must carry the whole category: all four URLs, the category name and cid
     * repeated per wallpaper, and the index of the tapped row.
     */
    private static void assertSlideIntent(Intent intent, int position) {
        assertNotNull(intent);
        assertEquals(ActivitySlideImage.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("POSITION_ID", -1));
        assertArrayEquals(MONSTER_URLS, intent.getStringArrayExtra("IMAGE_ARRAY"));
        assertArrayEquals(new String[]{"Monsters", "Monsters", "Monsters", "Monsters"}, intent.getStringArrayExtra("IMAGE_CATNAME"));
        assertArrayEquals(new String[]{"2", "2", "2", "2"}, intent.getStringArrayExtra("ITEMID"));
    }

    @Test
    public void eachOfTheFourStepsOpensTheSlideScreen() {
        // AdMob filling lets the second step show a loaded interstitial.
        MobileAds.fill = true;
        RecyclerView grid = start().findViewById(R.id.recycler_view);
        for (int step = 1; step <= 4; step++) {
            int position = step - 1; // a row not tapped before
            // Step 4 uses a long press, showing it opens the slide screen the same way a tap does.
            openRow(grid, position, step == 4);
            // Nothing may start before 400 ms have passed; the next millisecond reaches the delay.
            idle(399);
            assertNull(nextStarted());
            idle(1);
            if (step == 2) {
                // Behind the progress dialog, the loaded interstitial shows, and its dismissal opens it.
                assertNull(nextStarted());
                assertNotNull(ShadowDialog.getLatestDialog());
                // Waiting past interstitialTimeoutMillis lets the ad flow end so the slide screen
                // starts.
                idle(ActivityWallpaperByCategory.interstitialTimeoutMillis + 1);
            }
            assertSlideIntent(nextStarted(), position);
            assertNull(nextStarted());
            // The counter reads 1, 2 and 3 after the first three steps and wraps to 0 on step 4,
            // since 4 % 4 is 0.
            assertEquals(step % 4, AdClickCounter.clickCount);
        }
    }

    @Test
    public void afterFourOpensFromRecentBothScreensStillOpen() {
        // The Recent page shares AdClickCounter.clickCount with this screen, so its four opens set
        // where the category screen's cycle starts.
        RecyclerView recent = RecentPageTest.startRecentPage();
        for (int position = 1; position <= 4; position++) {
            openRow(recent, position, false);
            idle(400);
            // No network fills in this test, so each open must launch after the 400 ms delay.
            assertNotNull(nextStarted());
        }
        RecyclerView category = start().findViewById(R.id.recycler_view);
        openRow(category, 1, false);
        idle(401);
        assertSlideIntent(nextStarted(), 1);
        // After five opens across both screens the shared counter must be back at zero.
        assertEquals(0, AdClickCounter.clickCount);

        // A later tap on the Recent page must still launch after the category screen moved the
        // shared counter.
        openRow(recent, 6, false);
        idle(400);
        assertNotNull(nextStarted());
    }
}
