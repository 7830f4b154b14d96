/*
 * Static helpers for Robolectric tests of the app. reset returns the ad fill flags, the click
 * counters and the chosen category to their starting values, and tests call it before each case
 * because static fields outlive a single test. idle advances the paused main looper so delayed
 * posts run on demand, nextStarted reads the activities the app launched, and the touch helpers
 * send down and up events with the clock moved between them before clicking the row.
 */
package com.obvevel.ultraman_hd_live_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.MobileAds;
import com.obvevel.ultraman_hd_live_wallpaper.json.AppConfig;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Touches, clock and state shared by the tests. */
public final class Touch {
    private Touch() {
    }

    /** Every ad network back to no fill, and the app's static state back to its start. */
    public static void reset() {
        MobileAds.fill = false;
        StartAppSDK.fill = false;
        UnityAds.fill = false;
        AdClickCounter.count = 0;
        AdClickCounter.clickCount = 0;
        AppConfig.categoryId = null;
        AppConfig.categoryName = null;
    }

    /**
     * Runs every main-looper task due within the next millis; tests pair idle(399) with idle(1) to
     * show an action fires at 400 ms and not before.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Intent nextStarted() {
        // Each call consumes one recorded start, so a following call returns the next intent or
        // null; tests use that to assert exactly one launch.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A finger down and up on the row at position, held for holdMillis. */
    public static View touchRow(RecyclerView recyclerView, int position, long holdMillis) {
        // The row must already be laid out, or the view holder lookup returns null and this line
        // throws.
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        // The row's left and top are relative to the RecyclerView, so x and y hit the row's centre
        // in the coordinates the RecyclerView expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving the looper clock between down and up lets a pending long-press check run when the
        // hold exceeds its timeout.
        idle(holdMillis);
        long up = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        return row;
    }

    /** A tap on the row, then a click on its lyt_parent, as a user opens a wallpaper. */
    public static void openRow(RecyclerView recyclerView, int position, boolean longPress) {
        // A long press holds 100 ms beyond the platform timeout so it surely counts; a short tap
        // holds 50 ms.
        long hold = longPress ? ViewConfiguration.getLongPressTimeout() + 100 : 50;
        View row = touchRow(recyclerView, position, hold);
        // The click goes straight to lyt_parent, so its click listener runs whatever the raw touch
        // did.
        row.findViewById(R.id.lyt_parent).performClick();
    }

    /** The device has no active network from now on. */
    public static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, connectivity checks that read it see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** What a pull on the swipe layout does: its refresh listener runs. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        // Reading the private listener field by reflection calls onRefresh without a drag or
        // refresh animation; it throws NoSuchFieldException if the field is renamed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * With StartApp filling, ad rows 0 and 5, bound before either ad came, each show one; row 0,
     * bound again after the network drops, stays a full-width ad row.
     */
    public static void assertAdRowsShowTheirAdsAndKeepTheirType(RecyclerView grid) {
        for (int position : new int[]{0, 5}) {
            View block = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lyt_startapp_native);
            assertEquals(View.VISIBLE, block.getVisibility());
            assertEquals("Ad 1", ((TextView) block.findViewById(R.id.startapp_native_title)).getText().toString());
        }
        RecyclerView.ViewHolder adRow = grid.findViewHolderForAdapterPosition(0);
        // Rebinding row 0 with no network shows an ad row keeps its full-span layout even when no
        // ad can load; the cast requires a StaggeredGridLayoutManager.
        goOffline();
        grid.getAdapter().bindViewHolder(adRow, 0);
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) adRow.itemView.getLayoutParams()).isFullSpan());
    }
}
