/*
 * Shows a list of attached images as full-screen swipeable pages inside a dialog. onCreate picks a
 * full-screen theme with no title bar. onCreateView reads the image list and the starting index
 * from the arguments and attaches a pager adapter that builds one Glide-loaded ImageView per page.
 * A page-change listener keeps the "N of M" label in step. The images field is shared by the
 * adapter and showCount, so it is set before the adapter is attached.
 */
package com.valsafen.mednoteforms.GallaryView;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

/**
 * Full-screen swipeable images. Arguments: "images" (ArrayList of AttachItemsPojo with full image
 * addresses) and "position" (the image shown first).
 */
public class SlideshowDialogFragment extends DialogFragment {
    private ArrayList<AttachItemsPojo> images;
    private TextView lblCount;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_slider, container, false);
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.viewpager_slides);
        lblCount = (TextView) v.findViewById(R.id.lbl_count);

        // getArguments() must be non-null and hold a serializable ArrayList under "images", and
        // the unchecked cast assumes its elements are AttachItemsPojo. getCount and showCount read
        // this list directly, so it must be present.
        images = (ArrayList<AttachItemsPojo>) getArguments().getSerializable("images");
        // A missing "position" gives 0, the first image.
        int selectedPosition = getArguments().getInt("position");

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new ImageView that is added to the container and returned as the
                // page key. isViewFromObject compares the view with that key by identity, and
                // destroyItem removes the same view.
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(imageView);
                Glide.with(getActivity()).load(images.get(position).getAttachedImg()).into(imageView);
                return imageView;
            }

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        // Passing false jumps straight to the chosen page without animation. showCount is also
        // called directly so the label is right for the starting page whether or not the listener
        // fires.
        viewPager.setCurrentItem(selectedPosition, false);
        showCount(selectedPosition);
        return v;
    }

    private void showCount(int position) {
        // The counter is 1-based: position 2 in a list of 5 gives "3 of 5".
        lblCount.setText((position + 1) + " of " + images.size());
    }
}
