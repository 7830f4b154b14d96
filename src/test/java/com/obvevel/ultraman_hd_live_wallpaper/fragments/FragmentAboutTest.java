/*
 * Robolectric tests of the About page's row clicks. aboutList starts the main activity, moves its
 * pager to the About page and finds that page's fragment, and clickRow taps a row and returns the
 * data of the ACTION_VIEW intent it started, or null if it started none. One case checks which
 * rows open which pages; the other makes unresolvable intents fail so that Rate must fall back
 * from the store app link to the web store address.
 */
package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import static com.obvevel.ultraman_hd_live_wallpaper.Touch.idle;
import static com.obvevel.ultraman_hd_live_wallpaper.Touch.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.Touch;
import com.obvevel.ultraman_hd_live_wallpaper.activities.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FragmentAboutTest {
    /**
     * The store path that both the app link and the web fallback end with.
     */
    private static final String STORE = "details?id=com.obvevel.ultraman_hd_live_wallpaper";

    @Before
    public void setUp() {
        Touch.reset();
    }

    private static RecyclerView aboutList() {
        FragmentActivity activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Lets the page switch create and attach the fragment before it is looked up.
        idle(100);
        FragmentAbout about = null;
        // If no FragmentAbout is found, about stays null and the return line throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentAbout) {
                about = (FragmentAbout) fragment;
            }
        }
        return about.getView().findViewById(R.id.recycler_view);
    }

    /**
     * nextStarted consumes the intent, so each click is checked on its own.
     */
    private static Uri clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = nextStarted();
        if (intent == null) {
            return null;
        }
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void rowsFourToSixOpenTheirPagesAndTheOthersNothing() {
        RecyclerView list = aboutList();
        // Seven rows, one per ICONS entry.
        assertEquals(7, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.title);
        assertEquals("Rate this app", title.getText().toString());

        assertEquals(Uri.parse("market://" + STORE), clickRow(list, 4));
        assertEquals(Uri.parse("https://example.com/more-apps"), clickRow(list, 5));
        assertEquals(Uri.parse("https://example.com/privacy-policy"), clickRow(list, 6));
        // Rows outside 4 to 6 start no activity; row 0 stands for them.
        assertNull(clickRow(list, 0));
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        RecyclerView list = aboutList();
        Uri web = Uri.parse("http://play.google.com/store/apps/" + STORE);
        // A minimal ResolveInfo naming a browser activity, enough for the package manager to
        // resolve the web address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With activity checks on, starting an intent no activity resolves throws instead of being
        // recorded; only the web address has a resolver, so the store app link fails and the
        // fallback runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, clickRow(list, 4));
    }
}
