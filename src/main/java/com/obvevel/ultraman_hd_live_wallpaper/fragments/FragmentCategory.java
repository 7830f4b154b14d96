/*
 * Builds the Categories page from a JSON file bundled in the app's assets. onCreateView lays out a
 * vertical list and fills it from loadCategories, which reads and parses the file synchronously on
 * every view creation and turns distinct cids into Category rows. A JSONException ends the scan
 * but keeps the rows already gathered, so a malformed or incomplete entry cuts the list short
 * instead of failing the page.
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
import com.obvevel.ultraman_hd_live_wallpaper.adapters.CategoryAdapter;
import com.obvevel.ultraman_hd_live_wallpaper.json.JsonAssetLoader;
import com.obvevel.ultraman_hd_live_wallpaper.models.Category;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Categories page: one row per cid of GDPR.json, named and pictured by its first entry.
 */
public class FragmentCategory extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_category, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // CategoryAdapter casts its context to Activity.
        recyclerView.setAdapter(new CategoryAdapter(getActivity(), loadCategories()));
        return recyclerView;
    }

    /**
     * The categories in order of first appearance in "MaterialWallpaper".
     */
    List<Category> loadCategories() {
        List<Category> categories = new ArrayList<>();
        // Holds every cid met so far; Set.add returns false for a repeat, so for cids 1, 2, 1 only
        // the first two entries become rows.
        Set<String> seen = new HashSet<>();
        try {
            String json = new JsonAssetLoader(getActivity()).readAsset("GDPR.json");
            JSONArray entries = new JSONObject(json).getJSONArray("MaterialWallpaper");
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                String cid = entry.getString("cid");
                if (seen.add(cid)) {
                    // An entry lacking category_name or image throws here and stops the loop at
                    // that point.
                    categories.add(new Category(cid, entry.getString("category_name"), entry.getString("image")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return categories;
    }
}
