/*
 * Shows one tutorial page: a title, an image and a bottom panel chosen by the page position, with
 * a confirm button only on the page at position 3. The position is set through newInstance, saved
 * in onSaveInstanceState and read back in onCreate. The panel size is computed in onCreate from
 * the screen height before onViewCreated lays the panel out. A click on the button goes to the
 * listener with null extras; on a rebuilt page that listener is the parent fragment.
 */
package com.torvevan.tutorial.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevan.R;

import unnamed.DisplayMetricsHelper;
import unnamed.OnButtonClickListener;

public class InnerFragment extends Fragment {
    private OnButtonClickListener listener;
    private int position;

    private int padding;
    private int itemWidth;

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    private void setPosition(int position) {
        this.position = position;
    }

    /**
     * The position lives in a field rather than in the arguments bundle, which is why
     * onSaveInstanceState has to store it for a recreated page.
     */
    public static InnerFragment newInstance(int position) {
        InnerFragment fragment = new InnerFragment();
        fragment.setPosition(position);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page rebuilt by the system gets back its position, and its listener from the pager's
        // fragment.
        if (savedInstanceState != null) {
            setPosition(savedInstanceState.getInt("position"));
            setListener((OnButtonClickListener) getParentFragment());
        }

        DisplayMetricsHelper displayMetricsHelper = new DisplayMetricsHelper(getActivity());
        padding = (int) displayMetricsHelper.dpToPx(20);
        // itemWidth is a quarter of the screen height less the padding; on a 1920-pixel-tall
        // screen where dpToPx(20) gives 60, it is 480 - 60 = 420 pixels.
        itemWidth = (displayMetricsHelper.getScreenHeight() / 4) - padding;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inner_view_pager_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView imageView = ((ImageView)view.findViewById(R.id.image_view));
        ImageView imageViewForbidden = ((ImageView)view.findViewById(R.id.image_forbidden));
        TextView titleTextView = ((TextView)view.findViewById(R.id.title));
        TextView subTitleTextView = ((TextView)view.findViewById(R.id.sub_title));
        Button button = ((Button)view.findViewById(R.id.btn_ok_got_it));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click is dropped.
                if (listener != null)
                    listener.onButtonClick(v, null);
            }
        });

        LinearLayout bottomLayout = ((LinearLayout)view.findViewById(R.id.bottom_layout));
        // itemWidth is used here as the panel's height, and the rule below pins a panel of that
        // height to the bottom of the page at full width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                itemWidth);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(params);
        // The padding only pushes the panel's content down from its top edge; the other sides get
        // none.
        bottomLayout.setPadding(0, padding, 0, 0);

        // Page 3 is the only one that shows the button; pages 2 and 3 show the second image and
        // hide the subtitle, and every other position shows the subtitle instead.
        if (position == 3) {
            button.setVisibility(View.VISIBLE);
            imageViewForbidden.setVisibility(View.VISIBLE);
            subTitleTextView.setVisibility(View.GONE);
        } else if (position == 2) {
            button.setVisibility(View.GONE);
            imageViewForbidden.setVisibility(View.VISIBLE);
            subTitleTextView.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.GONE);
            imageViewForbidden.setVisibility(View.GONE);
            subTitleTextView.setVisibility(View.VISIBLE);
        }

        switch (position) {
            case 0:
                titleTextView.setText(getString(R.string.tutorial_first_title));
                subTitleTextView.setText(getString(R.string.tutorial_first_sub_title));
                imageView.setImageResource(R.drawable.ic_tutorial_surf);
                break;
            case 1:
                titleTextView.setText(getString(R.string.tutorial_second_title));
                subTitleTextView.setText(getString(R.string.tutorial_second_sub_title));
                imageView.setImageResource(R.drawable.ic_tutorial_bike);
                break;
            // Pages 2 and 3 set no subtitle text, since their subtitle view was hidden above.
            case 2:
                titleTextView.setText(getString(R.string.tutorial_third_title));
                imageView.setImageResource(R.drawable.ic_tutorial_selfie);
                break;
            case 3:
                titleTextView.setText(getString(R.string.tutorial_fourth_title));
                imageView.setImageResource(R.drawable.ic_tutorial_video);
                // The cast requires ic_tutorial_video to be an animation drawable; the animation
                // has to be started by hand because setting the image does not start it.
                AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
                drawable.start();
                break;
            // A position outside 0 to 3 keeps whatever title and image the layout defines.
            default:
                break;
        }
    }
}
