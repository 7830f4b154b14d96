package com.obvevel.ultraman_hd_live_wallpaper.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.database.CategoryDatabase;
import com.obvevel.ultraman_hd_live_wallpaper.json.AppConfig;
import com.obvevel.ultraman_hd_live_wallpaper.json.JsonAssetLoader;
import com.obvevel.ultraman_hd_live_wallpaper.models.CategoryModel;
import com.obvevel.ultraman_hd_live_wallpaper.adapters.CategoryNativeAdAdapter;
import com.obvevel.ultraman_hd_live_wallpaper.utilities.AdRequestExtras;
import com.obvevel.ultraman_hd_live_wallpaper.utilities.ItemOffsetDecoration;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the wallpaper categories whose cid matches AppConfig.categoryId in a two-column grid. Its
 * banner falls back from AdMob to StartApp and then to Unity Ads.
 */
public class ActivityWallpaperByCategory extends AppCompatActivity {

    public CategoryDatabase dbHelper;
    RecyclerView recyclerView;
    List<CategoryModel> categories;
    CategoryNativeAdAdapter adapter;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefreshLayout = null;
    int pageIndex = 1;
    /**
     * categoryNames, imageUrls and categoryIds are parallel lists: index i in each belongs to the
     * same category and to grid position i.
     */
    ArrayList<String> categoryNames, imageUrls, categoryIds;
    /**
     * Array copies of the three lists, passed to the slide activity as intent extras when an item
     * is clicked.
     */
    String[] categoryNameArray, imageArray, idArray;
    JsonAssetLoader jsonLoader;
    AdView adView;

    String startAppId;
    InterstitialAd interstitialAd;
    String bannerAdUnitId;
    private String unityBannerId;
    FrameLayout bannerContainer;
    /**
     * Delay in milliseconds, behind a progress dialog, before a loaded AdMob interstitial is shown
     * on the second click of each ad cycle. Both load timers use it.
     */
    public static int interstitialTimeoutMillis = 1500;
    /**
     * Called when leaving the activity
     */
    @Override
    protected void onPause() {
        // Relies on adView having been created by loadBannerAd during onCreate.
        pauseBannerAd();
        super.onPause();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        destroyBannerAd();
        super.onDestroy();
    }

    /**
     * Called when returning to the activity
     */

    @Override
    protected void onResume() {
        super.onResume();
        resumeBannerAd();
    }

    /**
     * Called before the activity becomes visible to the user
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Called  when activity is no longer visible to the user
     */
    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Pause the banner ad
     */
    private void pauseBannerAd(){
        adView.pause();
    }
    /**
     * Resume the banner ad
     */
    private void resumeBannerAd(){
        adView.resume();
    }
    /**
     * Destroy the banner ad
     */
    private void destroyBannerAd(){
        adView.destroy();
    }


    // Determine the screen width (less decorations) to use for the ad width.
    private AdSize getAdaptiveAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to density-independent width and truncates it. For example, 1080 px at
        // density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**A Banner Ad is a rectangular ad that appears at the top or the bottom of the phone screen.
     * Falls back to a StartApp banner when the AdMob banner fails to load.
     */
    private void loadBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId(bannerAdUnitId);
        // Specify an ad size.
        AdSize adSize = getAdaptiveAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Clears any earlier banner so the container holds only this one.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Removes the failed AdMob view before the StartApp banner is added.
                bannerContainer.removeAllViews();
                loadStartAppBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container is made visible only once an ad has loaded.
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * Interstitial ads are full-screen ads that cover the interface of their host app.
     * They’re typically shown at natural transition points in the flow of an app,
     * such as between activities, or during the pause between levels in a game.
     * When an app shows an interstitial ad, the user has the choice of either tapping on the ad
     * and continuing to its destination, or closing it and returning to the app.
     */
    final void loadInterstitialAd() {
        Log.d("TAG", "showAd");
        // The interstitial request carries AdRequestExtras for this activity through the AdMob
        // adapter. The banner request carries none.
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdRequestExtras.createExtras(ActivityWallpaperByCategory.this)).build();
        InterstitialAd.load(this, getString(R.string.admob_interstitial_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("", loadAdError.getMessage());
                // While interstitialAd is null, the second click opens the slide activity without
                // an interstitial.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Kept for the second click of the cycle, and cleared again once the ad has been
                // shown.
                ActivityWallpaperByCategory.this.interstitialAd = interstitialAd;
                Log.i("", "onAdLoaded");
            }
        });
    }

    /**
     * Loads the Unity placement that the fourth click of the cycle shows. The load results are
     * ignored.
     */
    final void loadUnityInterstitial() {
        String unityInter = getString(R.string.unityinter);
        new MediationMetaData(this);
        IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            }

        };
        UnityAds.load(unityInter, loadListener);


    }

    private void loadCategories() {
        try {
            // The entries come from the "MaterialWallpaper" array in the GDPR.json text.
            JSONObject mainObj = new JSONObject(readJsonAsset());
            JSONArray wallDetailsArray = mainObj.getJSONArray("MaterialWallpaper");
            for (int i = 0; i < wallDetailsArray.length(); i++) {
                JSONObject entry = wallDetailsArray.getJSONObject(i);
                String cid = entry.getString("cid");
                // Only entries whose cid equals AppConfig.categoryId are stored and listed.
                if (cid.equals(AppConfig.categoryId)) {
                    CategoryModel category = new CategoryModel();
                    // Each match is also written to the category database.
                    dbHelper.insertCategory(
                            new CategoryModel(entry.getString("category_name"), entry.getString("image"), entry.getString("cid"))
                    );

                    Log.e("og", entry.getString("category_name") + "");
                    Log.e("og", entry.getString("image") + "");
                    Log.e("og", entry.getString("cid") + "");

                    category.setCategoryName(entry.getString("category_name"));
                    category.setImageUrl(entry.getString("image"));
                    category.setCategoryId(entry.getString("cid"));
                    categories.add(category);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copies categories into the parallel lists and arrays, in the same order as the grid.
        for (int i = 0; i < categories.size(); i++) {
            CategoryModel category = categories.get(i);
            // Adding Name in the Array
            categoryNames.add(category.getCategoryName());
            // When the given array is too small, toArray returns a new one sized to the list.
            // After three categories each array has length 3.
            categoryNameArray = categoryNames.toArray(categoryNameArray);

            //Adding Image URL in the Array
            imageUrls.add(category.getImageUrl());
            imageArray = imageUrls.toArray(imageArray);

            //Adding Image Id in the Array
            categoryIds.add(category.getCategoryId());
            idArray = categoryIds.toArray(idArray);

        }
        // A new adapter is created over categories on every load.
        setupAdapter();

    }

    /**
     * Empties the list shared with the adapter. Does nothing when it is already empty.
     */
    public void clearCategories() {
        int size = this.categories.size();
        if (size > 0) {
            this.categories.subList(0, size).clear();

            adapter.notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * A function called when the screen is refreshed
     */
    private void refreshContent() {
        // Stops the spinner before the list is cleared and rebuilt.
        swipeRefreshLayout.setRefreshing(false);
        clearCategories();
        // The parallel lists are refilled too, so that they stay aligned with the grid.
        categoryNames.clear();
        imageUrls.clear();
        categoryIds.clear();
        loadCategories();
    }

    /**
     * Run the refresh content
     */
    private void scheduleRefresh() {
        // The spinner keeps running for 3 seconds before the content is reloaded on this thread's
        // looper.
        new Handler().postDelayed(
                this::refreshContent, 3000);
    }


    // Reads GDPR.json from the assets
    public String readJsonAsset() {
        String json = null;
        try {
            InputStream inputStream = getAssets().open("GDPR.json");
            // The whole asset is read with one read() call into a buffer sized by available().
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Returns null if the asset could not be opened or read.
        return json;
    }


    public void setupAdapter() {
        /**
         * Set Adapter to RecyclerView
         */
        adapter = new CategoryNativeAdAdapter(this, categories);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_by_category);
        // Name App on Title Bar
        setTitle(AppConfig.appTitle);
        Log.d("RTL Mode", "Working in Normal Mode, RTL Mode is Disabled");

        // bannerAdUnitId and bannerContainer must be set before loadBannerAd runs below.
        bannerAdUnitId = getString(R.string.admob_banner_unit_id);

        startAppId = getString(R.string.startapp_app_id);
        bannerContainer = findViewById(R.id.banner_main);
        unityBannerId = getString(R.string.unitybanner);

        // Set support actionbar for the app
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Load AdMob banner ads
        loadBannerAd();

        //load AdMob interstitial ads
        loadInterstitialAd();

        dbHelper = new CategoryDatabase(this);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);
        // Two columns, scrolling vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));

        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getApplicationContext(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // The lists must exist before loadCategories fills them. The arrays below start at length
        // zero and grow as the lists are copied.
        categories = new ArrayList<CategoryModel>();
        categoryNames = new ArrayList<>();
        imageUrls = new ArrayList<>();
        categoryIds = new ArrayList<>();

        // for showing category name
        categoryNameArray = new String[categoryNames.size()];
        // for pass category image to fullsize image when user click on that image
        imageArray = new String[imageUrls.size()];
        // for pass category cid to fullsize image when user click on that image
        idArray = new String[categoryIds.size()];

        jsonLoader = new JsonAssetLoader(getApplicationContext());
        // dbHelper, the recyclerView with its layout manager, and the lists are all set up above,
        // because loadCategories uses them.
        loadCategories();

        // on item list clicked - When an item in the Wallpaper category will be clicked then show this click adds
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new CategoryItemClickHandler(this)));


        // on swipe refresh listener
        swipeRefreshLayout.setOnRefreshListener(this::scheduleRefresh);
    }

    /**
     * OnCreateOptionsMenu Creating menu for action bar
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // On Creating Menu Inflate from menu, this adds items to the action bar
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Receives grid taps and long presses together with the touched child view and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Detects taps and long presses on the grid items
     */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * Used to recognise a completed single tap. Long presses are handled inside the detector.
         */
        private final GestureDetector gestureDetector;
        private final OnItemClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
            clickListener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes onTouchEvent report the finished tap, which is what
                    // triggers onItemClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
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
            // Fires only for touches over an item, and only on the event the detector reports as a
            // tap.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onItemClick(child, rv.getChildAdapterPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * menu button click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


public void loadStartAppBanner(){
    // Without a StartApp app id there is no further fallback, and the container stays empty after
    // the AdMob failure.
    if(startAppId.equals("")){
        return;
    }
    Banner startAppBanner = new Banner(this, new BannerListener() {
        @Override
        public void onReceiveAd(View view) {
            bannerContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailedToReceiveAd(View view) {
            // StartApp failed as well, so a 320x50 Unity banner is added next.
            BannerViewListener bannerViewListener = new ActivityWallpaperByCategory.BannerViewListener();
            BannerView bannerView =
                    new BannerView(ActivityWallpaperByCategory.this, unityBannerId, new UnityBannerSize(320, 50));
            bannerContainer.addView(bannerView);
            bannerView.load();
            bannerView.setListener(bannerViewListener);
        }

        @Override
        public void onImpression(View view) {
        }

        @Override
        public void onClick(View view) {
        }
    });
    FrameLayout.LayoutParams bannerParameters =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
    // Pins the StartApp banner to the bottom of the container at full width.
    bannerParameters.gravity= Gravity.BOTTOM;
    bannerContainer.removeAllViews();
    bannerContainer.addView(startAppBanner,bannerParameters);
    }

    /**
     * Last step of the banner chain: hides the container if the Unity banner also fails.
     */
    private class BannerViewListener implements BannerView.IListener {
        public void onBannerLoaded(BannerView banner) {
            bannerContainer.setVisibility(View.VISIBLE);
        }
        public  void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo) {
            Log.d("SupportTest", "Banner Error");
            bannerContainer.setVisibility(View.GONE);
        }
        public  void onBannerClick(BannerView banner) {}
        public  void onBannerLeftApplication(BannerView banner) {}
    }

}
