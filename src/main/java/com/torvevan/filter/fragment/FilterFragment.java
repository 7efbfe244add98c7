/*
 * Lets the user pick a feed mode and a range, then hands them back to the app. onCreate loads the
 * saved mode and range, and onViewCreated wires the mode rows, the search entry and a seek bar
 * mapped onto distances. Mode taps are written to SharedPreferences at once and redrawn by
 * updateFeedModeViews. The range only leaves the screen when Done stores it in FeedPreferences,
 * returns it as a result extra and posts a sticky EventFilterChanged carrying the mode.
 */
package com.torvevan.filter.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.eventbus.feed.EventFilterChanged;
import com.torvevan.search.SearchActivity;

import unnamed.AndroidUtils;
import unnamed.DisplayMetricsHelper;
import de.greenrobot.event.EventBus;
import unnamed.FeedPreferences;
import timber.log.Timber;

public class FilterFragment extends TorveVanFragment implements View.OnClickListener {

    /**
     * Taps assign only 0, 1 or 3, and updateFeedModeViews draws a check only for those values.
     */
    private int feedMode;
    private int selectedColor;
    private int defaultFeedMode;
    /**
     * Ranges are in kilometres. savedRange is the stored value when the screen opens, and
     * selectedRange follows the seek bar and is what Done saves; for example, 0.5 means 500
     * metres.
     */
    private float savedRange, selectedRange;

    private ImageView newPostsCheck;
    private ImageView hotPostsCheck;
    private ImageView mySubscriptionsCheck;

    private TextView newPostsText;
    private TextView hotPostsText;
    private TextView mySubscriptionsText;
    private TextView distanceLabel;

    private AppCompatSeekBar rangeSeekBar;

    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        prefs = PreferenceManager.getDefaultSharedPreferences(getAppContext());
        // edit() here is not committed, which is what the CommitPrefEdits suppression covers.
        // Every later putInt on this shared editor calls apply().
        prefsEditor = prefs.edit();
        selectedColor = ContextCompat.getColor(getContext(), R.color.yl_green);
        // Integer.parseInt throws NumberFormatException if getFeedMode returns a non-integer
        // string. This default applies only when "main_feed_mode" was never stored.
        defaultFeedMode = Integer.parseInt(AndroidUtils.getFeedMode(getAppContext()));
        feedMode = prefs.getInt("main_feed_mode", defaultFeedMode);
        // The range is read once, so FeedPreferences changes made while this fragment lives are
        // not picked up.
        savedRange = FeedPreferences.getInstance().getDefaultRange();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        final View view1 = inflater.inflate(R.layout.fragment_filter_settings, container, false);

        return view1;
    }

    @Override
    public void onViewCreated(View view1, Bundle savedInstance) {
        view1.findViewById(R.id.new_posts).setOnClickListener(this);
        view1.findViewById(R.id.hot_posts).setOnClickListener(this);
        view1.findViewById(R.id.my_subscriptions).setOnClickListener(this);

        ViewCompat.setElevation(view1.findViewById(R.id.slider_layout), 4.0f);
        ViewCompat.setElevation(view1.findViewById(R.id.buttons_layout), 4.0f);

        View searchLayout = view1.findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
        ViewCompat.setElevation(searchLayout, 4.0f);

        // 10 dp is converted to pixels and used as the seek bar's left and right padding.
        int rangePadding = (int) new DisplayMetricsHelper(getContext()).dpToPx(10.0f);

        distanceLabel = ((TextView) view1.findViewById(R.id.kilometres_value));
        rangeSeekBar = ((AppCompatSeekBar) view1.findViewById(R.id.range_seek_bar));
        // range spans 100 metres to 150 kilometres -> dividing as below
        rangeSeekBar.setMax(159);
        selectedRange = savedRange;
        Timber.d("DEF RANGE: %s", savedRange);
        // The label is set directly because the listener is attached only after the setProgress
        // below, so that first call updates neither the label nor selectedRange.
        distanceLabel.setText(FeedPreferences.getInstance().getRangeLabel(getContext()));
        // This is the inverse of the listener. A range above 1 maps to range + 9 (40 km → 49 →
        // value 50 → 40 km). Any other range maps to range × 10 − 1 (0.5 → 4 → value 5 → 500 m,
        // and 1 → 9 → 1 km).
        rangeSeekBar.setProgress((int) (savedRange > 1 ? savedRange + 9 : savedRange * 10 - 1));
        rangeSeekBar.setPadding(rangePadding, 0, rangePadding, 0);
        rangeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = progress + 1;
                Timber.i("VALUE: %s", value);
                // Values 1–9 (progress 0–8) are shown in metres, 100 to 900, and stored as tenths
                // of a kilometre, 0.1 to 0.9.
                if (value < 10) {
                    distanceLabel.setText(getString(R.string.distance_in_metres, String.valueOf((int) value * 100)));
                    selectedRange = value / 10;
                } else {
                    // From value 10 on, the kilometres shown are value − 10, so progress 159 gives
                    // 150 km. Value 10 would give 0 and is raised to 1, so progress 9 and 10 both
                    // show 1 km.
                    int meters = ((int)value) - 10;
                    meters = meters == 0? 1: meters;
                    distanceLabel.setText(getString(R.string.distance_in_kilometres, String.valueOf(meters)));
                    selectedRange = (float) meters;
                }
                Timber.d("SEEK BAR VALUE: %s", selectedRange);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        newPostsCheck = (ImageView) view1.findViewById(R.id.new_posts_check);
        hotPostsCheck = (ImageView) view1.findViewById(R.id.hot_posts_check);
        mySubscriptionsCheck = (ImageView) view1.findViewById(R.id.my_subscriptions_check);
        newPostsText = (TextView) view1.findViewById(R.id.new_posts_text);
        hotPostsText = (TextView) view1.findViewById(R.id.hot_posts_text);
        mySubscriptionsText = (TextView) view1.findViewById(R.id.my_subscriptions_text);
        updateFeedModeViews();

        // Reset and Done are looked up in the hosting activity's views, not this fragment's. They
        // must exist in the activity's layout by now, or setOnClickListener throws.
        Button btnReset = (Button) getActivity().findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(this);

        Button btnDone = (Button) getActivity().findViewById(R.id.btn_done);
        btnDone.setOnClickListener(this);

    }

    private void updateFeedModeViews() {
        // Any other value, such as 2, matches no case and leaves the rows as they were.
        switch (feedMode) {
            case 0:
                newPostsText.setTextColor(selectedColor);
                newPostsCheck.setImageResource(R.drawable.ic_people_checked);
                hotPostsText.setTextColor(Color.BLACK);
                hotPostsCheck.setImageResource(R.drawable.ic_people_unchecked);
                mySubscriptionsText.setTextColor(Color.BLACK);
                mySubscriptionsCheck.setImageResource(R.drawable.ic_people_unchecked);
                break;
            case 1:
                newPostsText.setTextColor(Color.BLACK);
                newPostsCheck.setImageResource(R.drawable.ic_people_unchecked);
                hotPostsText.setTextColor(selectedColor);
                hotPostsCheck.setImageResource(R.drawable.ic_people_checked);
                mySubscriptionsText.setTextColor(Color.BLACK);
                mySubscriptionsCheck.setImageResource(R.drawable.ic_people_unchecked);
                break;
            case 3:
                newPostsText.setTextColor(Color.BLACK);
                newPostsCheck.setImageResource(R.drawable.ic_people_unchecked);
                hotPostsText.setTextColor(Color.BLACK);
                hotPostsCheck.setImageResource(R.drawable.ic_people_unchecked);
                mySubscriptionsText.setTextColor(selectedColor);
                mySubscriptionsCheck.setImageResource(R.drawable.ic_people_checked);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Progress 39 is value 40, which is 30 km. setProgress fires the listener, which
                // updates the label and selectedRange, but the range is saved only if Done
                // follows.
                rangeSeekBar.setProgress(39);
                // The reset mode is 1 after registration and 0 otherwise, and unlike the range it
                // is saved immediately.
                feedMode = prefs.getBoolean("is_after_registration", false) ? 1 : 0;
                prefsEditor.putInt("main_feed_mode", feedMode).apply();
                updateFeedModeViews();
                break;
            case R.id.btn_done: // update the main activities filter settings with these new one
                // The range is persisted only here. Leaving the screen any other way keeps the
                // already-saved mode but drops the range and posts no event.
                FeedPreferences.getInstance().setDefaultRange(selectedRange);
                Intent intent = new Intent();
                intent.putExtra("default_range", selectedRange);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                // A sticky post stays on the EventBus, so a subscriber that registers after this
                // screen closes still receives the new mode.
                EventBus.getDefault().postSticky(new EventFilterChanged(feedMode));
                break;
            case R.id.search_layout:
                startActivity(new Intent(view.getContext(), SearchActivity.class));
                break;
            case R.id.new_posts:
                // Each mode row sets feedMode, saves it under "main_feed_mode" with apply(), which
                // writes asynchronously, and then redraws the checks.
                feedMode = 0;
                prefsEditor.putInt("main_feed_mode", feedMode).apply();
                updateFeedModeViews();
                break;
            case R.id.hot_posts:
                feedMode = 1;
                prefsEditor.putInt("main_feed_mode", feedMode).apply();
                updateFeedModeViews();
                break;
            case R.id.my_subscriptions:
                feedMode = 3;
                prefsEditor.putInt("main_feed_mode", feedMode).apply();
                updateFeedModeViews();
                break;
        }
    }
}
