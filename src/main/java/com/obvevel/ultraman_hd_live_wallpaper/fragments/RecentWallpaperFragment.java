/*
 * Shows the wallpapers listed in a bundled JSON asset in a two-column staggered grid. Each entry
 * is also stored through WallpaperDatabase, and parallel URL and category arrays are kept for item
 * clicks to send to the slideshow. Touches reach WallpaperItemClickBinder through
 * RecyclerItemTouchListener, and the ad runnables call back into loadInterstitialAd,
 * loadUnityInterstitial and the interstitialAd field. A pull to refresh waits three seconds,
 * empties the list and the URL and category lists, then reloads from the asset, which builds a new
 * adapter. onCreateView must run before any click or reload, since it creates the lists, arrays
 * and views they use.
 */
package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.adapters.WallpaperNativeAdAdapter;
import com.obvevel.ultraman_hd_live_wallpaper.database.WallpaperDatabase;
import com.obvevel.ultraman_hd_live_wallpaper.json.JsonAssetLoader;
import com.obvevel.ultraman_hd_live_wallpaper.models.WallpaperItem;
import com.obvevel.ultraman_hd_live_wallpaper.utilities.AdRequestExtras;
import com.obvevel.ultraman_hd_live_wallpaper.utilities.ItemOffsetDecoration;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentWallpaperFragment extends Fragment {

    /**
     * Both interstitial timers get this value as millisInFuture, so 1500 keeps the progress dialog
     * up for about 1.5 s before the ad is shown.
     */
    public static int adLoadWaitMillis = 1500; // how long loop load ad
    /**
     * Set by the load callback in loadInterstitialAd and cleared when loading fails or the ad is
     * shown. The third-click branches start a timer only while this is non-null.
     */
    InterstitialAd interstitialAd;

    SwipeRefreshLayout swipeRefreshLayout = null;

    int pageIndex = 1;

    RecyclerView recyclerView;

    WallpaperNativeAdAdapter adapter;

    public WallpaperDatabase wallpaperDatabase;

    List<WallpaperItem> wallpapers;

    ArrayList<String>  imageUrls;

    private WallpaperItem currentWallpaper;

    private ProgressBar loadingIndicator;

    ArrayList<String>  categoryNames;

    String[] imageUrlArray; // this is array put image url, when user click item, it push array to activity as array

    String[] categoryNameArray; // this is array to push data categoryname

    JsonAssetLoader jsonLoader;

    /** Runs the delayed reload of a pull to refresh; cleared when the view is destroyed. */
    final Handler refreshHandler = new Handler();

    /**
     * Starts an asynchronous AdMob interstitial load, so callers get nothing back from it. The
     * result arrives later in interstitialAd through the callback, and the third click checks that
     * field. Network extras come from AdRequestExtras for the current activity.
     */
    final void loadInterstitialAd()
    {
        // create interstitial
        Log.d("TAG", "showAd");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdRequestExtras.createExtras(getActivity()))
                .build();

        InterstitialAd.load(getContext(),getContext().getString(R.string.admob_interstitial_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Handle the error
                        Log.i("", error.getMessage());
                        // Null here makes the next third click fall back to startActivity plus a StartApp ad
                        // instead of starting a timer.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Replaces any earlier ad; the timers show whatever is stored here at the
                        // moment they finish.
                        interstitialAd = ad;
                        Log.i("", "onAdLoaded");
                    }
                });
    }

    /* ------------- unity interstitial ---------------------*/

    final void loadUnityInterstitial()
    {
        // Requests the Unity placement that count 5 later shows under the same string resource.
        // The load callbacks take no action, so success or failure is only seen through the show
        // listener.
        String id = getString(R.string.unityinter);
        new MediationMetaData(getActivity());
        UnityAds.load(id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            }
        });
    }

    /**
     * Parses the asset, adds each entry to both the database and the in-memory list, rebuilds the
     * two arrays, then installs a fresh adapter. A JSONException stops parsing at the bad entry,
     * but earlier entries stay and the adapter is still set up with them.
     */
    private void loadWallpapers()
    {
        try {
            JSONObject obj = new JSONObject(readAssetJson());
            // Expects a top-level object whose MaterialWallpaper array holds objects with
            // category_name and image strings.
            JSONArray wallpaperArray = obj.getJSONArray("MaterialWallpaper");

            for (int i = 0; i < wallpaperArray.length(); i++) {
                JSONObject entry = wallpaperArray.getJSONObject(i);

                WallpaperItem wallpaper = new WallpaperItem();

                // Two items are built per entry: this one goes to the database, and the other goes
                // into the grid list.
                wallpaperDatabase.addWallpaper(new WallpaperItem(entry.getString("category_name"), entry.getString("image")));

                wallpaper.setCategoryName(entry.getString("category_name"));
                wallpaper.setImageUrl(entry.getString("image"));
                wallpapers.add(wallpaper);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // push imageurl to imageurlarray
        for(int i = 0; i < wallpapers.size(); i++) {
            currentWallpaper = wallpapers.get(i);
            imageUrls.add(currentWallpaper.getImageUrl());
            // toArray fills the passed array only when it is big enough; otherwise it returns a
            // new one sized to the list. Starting from the length-0 arrays made in onCreateView,
            // three entries give arrays of length 1, then 2, then 3.
            imageUrlArray = imageUrls.toArray(imageUrlArray);

            categoryNames.add(currentWallpaper.getCategoryName());
            categoryNameArray = categoryNames.toArray(categoryNameArray);
        }

        setupAdapter();
    }

    /**
     * Removes items from the front once per original item, then passes start 0 and the removed
     * count to adapter.notifyItemRangeRemoved. An empty list is left untouched.
     */
    public void clearWallpapers()
    {
        int size = wallpapers.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                wallpapers.remove(0);
            }

            adapter.notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Reads the whole GDPR.json asset as UTF-8 in one read sized by available(). Returns null when
     * opening or reading throws IOException.
     */
    public String readAssetJson() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("GDPR.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public void setupAdapter() {
        adapter = new WallpaperNativeAdAdapter(getActivity(), wallpapers);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);
    }

    /**
     * Order matters here. The lists and the zero-length arrays must exist before loadWallpapers,
     * because it appends to the lists and passes the arrays to toArray, which throws on null.
     * recyclerView must also be found first, because setupAdapter sets its adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_wallpaper, container, false);
        setHasOptionsMenu(true);

        recyclerView = view.findViewById(R.id.recycler_view);

        // find progressbar
        loadingIndicator = view.findViewById(R.id.progressBar);

        // swipe
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.orange,
                R.color.green,
                R.color.blue,
                R.color.red
        );

        // Two vertical columns of varying height, with an item_offset decoration on each cell.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);
        wallpaperDatabase = new WallpaperDatabase(getActivity());
        wallpapers = new ArrayList<>();

        imageUrls = new ArrayList<>();
        categoryNames = new ArrayList<>();

        imageUrlArray = new String[imageUrls.size()];
        categoryNameArray = new String[categoryNames.size()];

        jsonLoader = new JsonAssetLoader(getActivity());

        loadWallpapers();



        // listener
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new WallpaperItemClickBinder(this)));


        // A refresh does nothing for 3000 ms, then stops the spinner and reloads. The delayed task
        // is posted on refreshHandler so that onDestroyView can cancel it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            // click refresh
            @Override
            public void onRefresh() {

                // progress prefresh
                refreshHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Stop animation (This will be after 3 seconds)
                        swipeRefreshLayout.setRefreshing(false);
                        // clearWallpapers runs before loadWallpapers so that the reload does not
                        // append a second copy of the asset entries to the grid list.
                        clearWallpapers();
                        // The URL and name lists are refilled too, so that they stay aligned with
                        // the grid.
                        imageUrls.clear();
                        categoryNames.clear();
                        loadWallpapers(); // load wallpapers

                    }
                }, 3000); // Delay in millis
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // A reload still waiting would read the assets through an activity that may be gone.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    /**
     * Turns raw touches on the grid into item callbacks. Taps reach onItemClick from
     * onInterceptTouchEvent, and long presses reach onItemLongClick from the gesture detector;
     * each passes the child under the touch and its adapter position.
     */
    class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

        private OnRecyclerItemClickListener itemClickListener;

        private GestureDetector gestureDetector;

        public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, final OnRecyclerItemClickListener listener) {
            itemClickListener = listener;
            // Returning true from onSingleTapUp makes onTouchEvent report the tap, which gates
            // onItemClick in onInterceptTouchEvent.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a child
                    // not bound to an adapter position, and that value is passed on as is.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && listener != null) {
                        listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // Because && short-circuits, the detector receives only events that land on a child,
            // and onItemClick fires only for the event that the detector reports as a single tap
            // up.
            if (child != null && itemClickListener != null && gestureDetector.onTouchEvent(e)) {
                itemClickListener.onItemClick(child, rv.getChildAdapterPosition(child));
            }
            // Never claims the gesture, so scrolling and the child's own click handling still
            // receive every event.
            return false;

        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

}
