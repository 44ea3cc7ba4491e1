/*
 * Feeds a ViewPager with one slide per ImageSlideItem, each showing an image above a heading and a
 * subheading. instantiateItem builds a slide, adds it to the container and returns the view itself
 * as the page key. That is why isViewFromObject compares by identity, and why destroyItem can cast
 * the key back to a View and remove it.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.ImageSlideItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
        ArrayList<ImageSlideItem> items;
        private LayoutInflater inflater;
        Context context;

        public ImagePagerAdapter(ArrayList<ImageSlideItem> items, Context context) {
            this.items = items;
            this.context = context;

        }

        @Override
        public int getCount() {
            // The page count follows the list size; the list is read directly, so it must not be
            // null.
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated without attaching, then added explicitly on the next line, so
            // the container holds it exactly once.
            View view = inflater.inflate(R.layout.layout_images, container, false);
            container.addView(view);
            ImageView imageView = view.findViewById(R.id.ivImage);
            TextView tvMainHeading = view.findViewById(R.id.tvHeading);
            TextView tvSubHeading = view.findViewById(R.id.tvSubHeading);
            // getImageRes is boxed to Integer so that Glide treats it as a drawable resource id,
            // center-cropped to fill the ImageView.
            Glide.with(context)
                    .load(Integer.valueOf(items.get(position).getImageRes()))
                    .apply(new RequestOptions()
                    .centerCrop())
                .into(imageView);
            tvMainHeading.setText(items.get(position).getHeading());
            tvSubHeading.setText(items.get(position).getSubHeading());
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This works because instantiateItem returned the slide view as its key.
            container.removeView((View) object);
        }
    }
