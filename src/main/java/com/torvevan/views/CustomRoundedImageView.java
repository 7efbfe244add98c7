package com.torvevan.views;

import android.content.Context;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * A round image (user faces, photo thumbnails), declared in layouts.
 */
public class CustomRoundedImageView extends CircularImageView {

    public CustomRoundedImageView(Context context) {
        super(context);
    }

    public CustomRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
