/*
 * Holds a single CircularImageView filling the frame; callers load pictures into getTarget, and
 * the default-avatar methods only look up a resource id by gender through AndroidUtils.
 */
package com.torvevan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.siyamed.shapeimageview.CircularImageView;

import unnamed.AndroidUtils;

/**
 * A round user picture. Images are loaded into getTarget(); a user without one gets the gender
 * placeholder.
 */
public class UserAvatarView extends FrameLayout {

    private final ImageView target;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in the constructor, so getTarget never returns null.
        target = new CircularImageView(context);
        addView(target, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ImageView getTarget() {
        return target;
    }

    public int getDefaultAvatarResource(int gender) {
        return AndroidUtils.getDefaultAvatar(gender);
    }

    /**
     * Same lookup under another name.
     */
    public int getDefaultAvatarRes(int gender) {
        return getDefaultAvatarResource(gender);
    }
}
