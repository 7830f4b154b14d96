/*
 * Shows a swipeable full-screen gallery built from the launching intent. IMAGE_ARRAY and
 * IMAGE_CATNAME are parallel arrays read by the same page index, and POSITION_ID picks the first
 * page shown. SlideAdapter creates one ImageView per page and has Picasso fill it, while the
 * page-change listener keeps the title on the name with the same index. IMAGE_ARRAY sets the page
 * count, so IMAGE_CATNAME needs at least as many entries and the start index must fall inside it.
 */
package com.obvevel.ultraman_hd_live_wallpaper.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the images of IMAGE_ARRAY full size, one a page, from POSITION_ID on. The title is the
 * IMAGE_CATNAME entry of the page shown.
 */
public class ActivitySlideImage extends AppCompatActivity {
    String[] imageArray;
    String[] categoryNameArray;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image);
        imageArray = getIntent().getStringArrayExtra("IMAGE_ARRAY");
        categoryNameArray = getIntent().getStringArrayExtra("IMAGE_CATNAME");
        // Without the extra the gallery opens on the first page.
        int position = getIntent().getIntExtra("POSITION_ID", 0);

        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new SlideAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // The selected page index doubles as the index into the name array.
                setTitle(categoryNameArray[page]);
            }
        });
        // Jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(position, false);
        // The listener fires only when the selection changes, so a start at page 0, already
        // current, would otherwise leave the title unset; setting it here covers every start
        // index.
        setTitle(categoryNameArray[position]);
    }

    class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageArray.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(ActivitySlideImage.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Only spaces are escaped before loading, so images/monsters 1.png becomes
            // images/monsters%201.png while other characters pass unchanged; the thumbnail
            // drawable shows until the image arrives.
            Picasso.with(ActivitySlideImage.this)
                    .load(imageArray[position].replace(" ", "%20"))
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The view itself is the page key, which is why isViewFromObject compares by identity
            // and destroyItem can remove it directly.
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
