/*
 * Wraps the tutorial pages in a ViewPager with a circle indicator and relays the pages' button
 * click to its own listener, which TutorialActivity sets. The pager adapter is made in onCreate on
 * the child fragment manager, so the pages belong to this fragment. The support action bar is
 * hidden from onCreate until onDestroy shows it again.
 */
package com.torvevan.tutorial.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.external.viewpagerindicator.CirclePageIndicator;
import com.torvevan.R;

import unnamed.DisplayMetricsHelper;
import unnamed.OnButtonClickListener;
import unnamed.TutorialPagerAdapter;

public class TutorialFragment extends Fragment implements OnButtonClickListener {

    private TutorialPagerAdapter adapter;
    private OnButtonClickListener listener;

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new TutorialPagerAdapter(getChildFragmentManager());
        // The adapter gets this fragment as its listener, so clicks from the pages come through
        // onButtonClick below.
        adapter.setListener(this);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewPager viewPager = ((ViewPager) view.findViewById(R.id.view_pager));
        // A limit of 4 keeps pages within four of the current one alive instead of destroying and
        // rebuilding them while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);

        CirclePageIndicator indicator = ((CirclePageIndicator) view.findViewById(R.id.view_pager_indicator));
        indicator.setViewPager(viewPager);


        DisplayMetricsHelper displayMetricsHelper = new DisplayMetricsHelper(getActivity());
        // The bottom margin is a quarter of the screen height less 50 dp. On a 1920-pixel screen
        // where dpToPx(50) gives 150, the indicator sits 480 - 150 = 330 pixels above the bottom,
        // within the pages' bottom panel.
        int margin = (displayMetricsHelper.getScreenHeight() / 4) - (int) displayMetricsHelper.dpToPx(50);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        // The indicator's existing params object is changed in place.
        params.setMargins(0, 0, 0, margin);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }

    }

    /**
     * Forwards a button click from the pager's pages to the listener.
     *
     * @param view
     */
    @Override
    public void onButtonClick(View view, Bundle extras) {
        if (listener != null)
            listener.onButtonClick(view, extras);
    }
}
