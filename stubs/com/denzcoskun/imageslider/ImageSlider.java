// Stand-in for the denzcoskun image slider (not served): shows every slide side by side, each
// image loaded with Glide over the slider's placeholder.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;

public class ImageSlider extends LinearLayout {
    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setImageList(List<SlideModel> imageList) {
        removeAllViews();
        for (SlideModel slide : imageList) {
            ImageView image = new ImageView(getContext());
            image.setContentDescription(slide.title);
            image.setScaleType(ImageView.ScaleType.valueOf(slide.scaleType.name()));
            Glide.with(this).load(slide.imageUrl).placeholder(R.drawable.placeholder).into(image);
            addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
