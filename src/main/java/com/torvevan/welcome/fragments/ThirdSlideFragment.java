/*
 * Inflates the third welcome slide and, once its view exists, sets the width of its image to two
 * thirds of the screen width.
 */
package com.torvevan.welcome.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;

import unnamed.DisplayMetricsHelper;

public class ThirdSlideFragment extends TorveVanFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_third_slide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        DisplayMetricsHelper dmHelper = new DisplayMetricsHelper(getHostActivity());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)((ImageView)view.findViewById(R.id.image_view)).getLayoutParams();
        // Division comes first, so a 1000 px wide screen gives 1000 / 3 * 2 = 666, not 667; the
        // existing params object is changed in place.
        lp.width = dmHelper.getScreenWidth() / 3 * 2;
    }
}
