/*
 * Builds the launcher screen: onCreate inflates the layout and gives its ViewPager a PagesAdapter,
 * which creates each page fragment when the pager first asks for it and labels the tab from a
 * string resource. The titles array decides both how many pages exist and their order, and getItem
 * must return the matching fragment for each index.
 */
package com.obvevel.ultraman_hd_live_wallpaper.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.fragments.FragmentAbout;
import com.obvevel.ultraman_hd_live_wallpaper.fragments.FragmentCategory;
import com.obvevel.ultraman_hd_live_wallpaper.fragments.RecentWallpaperFragment;

/**
 * The launcher: three pages, Recent, Categories and About, under a tab strip.
 */
public class ActivityMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagesAdapter(getSupportFragmentManager()));
    }

    class PagesAdapter extends FragmentPagerAdapter {
        private final int[] titles = {R.string.tab_recent, R.string.tab_categories, R.string.tab_about};

        PagesAdapter(FragmentManager fragmentManager) {
            // With this behaviour only the page on screen is resumed; neighbouring fragments the
            // pager keeps alive stay merely started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Only indexes 0 and 1 have their own branch; every other index, including 2, falls
            // through to the About page, so a new title needs its own branch here.
            if (position == 0) {
                return new RecentWallpaperFragment();
            } else if (position == 1) {
                return new FragmentCategory();
            }
            return new FragmentAbout();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the string through the enclosing activity, which this inner class can reach
            // because it is not static; position must lie within titles.
            return getString(titles[position]);
        }
    }
}
