/*
 * Builds the About page as a vertical list: onCreateView zips the about_titles and about_subtitles
 * string arrays with the ICONS table by index into AboutItem rows and hands them, with the hosting
 * activity, to AboutAdapter. Row order is purely positional, so reordering any of the three arrays
 * moves a row to a position AboutAdapter treats differently.
 */
package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.adapters.AboutAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The About page: facts about the app, then rate, more apps and privacy policy rows, in the
 * positions AboutAdapter acts on.
 */
public class FragmentAbout extends Fragment {
    /**
     * Seven icons, one per row; the loop reads ICONS and the subtitles by the title index, so both
     * need at least as many entries as about_titles or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] ICONS = {
            R.drawable.ic_thumbnail,
            android.R.drawable.ic_menu_info_details,
            android.R.drawable.ic_menu_gallery,
            android.R.drawable.ic_menu_save,
            android.R.drawable.btn_star_big_on,
            android.R.drawable.ic_menu_more,
            android.R.drawable.ic_menu_view};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, or this cast fails.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_about, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        String[] titles = getResources().getStringArray(R.array.about_titles);
        String[] subTitles = getResources().getStringArray(R.array.about_subtitles);
        List<AboutItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            items.add(new AboutItem(ICONS[i], titles[i], subTitles[i]));
        }
        recyclerView.setAdapter(new AboutAdapter(items, getActivity()));
        return recyclerView;
    }

    /**
     * Static so rows can be made without a fragment instance; every field is final, so a row never
     * changes after construction.
     */
    public static class AboutItem {
        private final int iconRes;
        private final String title;
        private final String subTitle;

        public AboutItem(int iconRes, String title, String subTitle) {
            this.iconRes = iconRes;
            this.title = title;
            this.subTitle = subTitle;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }
    }
}
