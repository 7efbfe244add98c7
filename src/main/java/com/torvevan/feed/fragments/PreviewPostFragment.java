/*
 * Shows the user a read-only mock-up of the feed post they are about to publish or edit, and lets
 * them pick how long it stays visible before sending it. onCreate reads the post data and the edit
 * flag from the fragment arguments. onViewCreated fills the avatar, the styled description, the
 * image, video thumbnail or static map, and the expiration slider. Slider moves and the four unit
 * shortcuts all go through updateExpiration, which keeps expirationHours and the highlighted unit
 * label in step. The Done button then sends an edit request to the server, or queues a new post
 * and closes the host activity.
 */
package com.torvevan.feed.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.feed.EditFeedMessageResponse;
import com.torvevan.eventbus.EventNoInternetConnection;
import com.torvevan.eventbus.feed.FeedPostMineAddedEvent;
import com.torvevan.feed.model.FeedPostMinePending;
import com.torvevan.feed.model.PostPreview;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.photo.BareFullscreenPictureActivity;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserPlace;
import com.torvevan.utils.realm.RealmFloat;
import com.torvevan.videoCompress.VideoCompressIntentService;
import com.torvevan.views.TagsPicker;
import com.torvevan.views.UserAvatarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import org.parceler.Parcels;
import com.squareup.picasso.Picasso;
import unnamed.LocationTracker;
import unnamed.AndroidUtils;
import unnamed.NetworkUtils;
import unnamed.DisplayMetricsHelper;
import unnamed.EmojiManager;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmList;
import timber.log.Timber;

/**
 * Handles clicks itself, so onClick tells the close button, the Done button and the four unit
 * shortcuts apart by view id.
 */
public class PreviewPostFragment extends TorveVanFragment implements View.OnClickListener {

    private CurrentUser mCurrentUser;

    private AppCompatSeekBar seekBar;

    private TextView expirationLabel;

    private ProgressDialog progressDialog;

    private TextView hoursView;

    private TextView daysView;

    private TextView weeksView;

    private TextView monthsView;

    /**
     * Text color used for whichever unit label (hours, days, weeks, months) is currently selected.
     */
    private int accentColor;

    /**
     * Post data from the fragment arguments; it stays null when no arguments were given, and then
     * onViewCreated leaves the preview area empty.
     */
    private PostPreview postPreview;

    /**
     * The unit label currently highlighted, or null when the slider is at a "forever" position;
     * updateExpiration resets the previous label to white on a transparent background before it
     * moves the highlight.
     */
    private TextView selectedView;

    /**
     * Decides whether Done calls submitEdit (true) or submitNewPost (false).
     */
    private boolean editMode = false;

    /**
     * Lifetime in hours that updateExpiration derives from the slider position; 0 means forever.
     * Both submit paths read it, so it must be set before Done is pressed, which the initial
     * updateExpiration(30) call in onViewCreated does.
     */
    private int expirationHours;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentUser = getCurrentUser();
        accentColor = ContextCompat.getColor(getAppContext(), R.color.yl_green);
        Bundle bundle = getArguments();
        if(bundle != null){
            // The preview is stored under "feed_post_preview" as a Parceler parcel and unwrapped
            // back into a PostPreview; edit mode defaults to false when the flag is absent.
            postPreview = (PostPreview) Parcels.unwrap(
                    bundle.getParcelable("feed_post_preview"));
            editMode = bundle.getBoolean("edit_mode", false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_preview_post, container, false);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {

        ImageButton imageButtonClose = (ImageButton) view.findViewById(R.id.image_button_close);
        // Close button icon is tinted with the same hex grey that the description uses for
        // connector words.
        imageButtonClose.setColorFilter(Color.parseColor("#999999"));
        imageButtonClose.setOnClickListener(this);

        Button btnDone = (Button) view.findViewById(R.id.btn_done);
        btnDone.setOnClickListener(this);

        hoursView = (TextView) view.findViewById(R.id.post_preview_hours);
        hoursView.setOnClickListener(this);

        daysView = (TextView) view.findViewById(R.id.post_preview_days);
        daysView.setOnClickListener(this);

        weeksView = (TextView) view.findViewById(R.id.post_preview_weeks);
        weeksView.setOnClickListener(this);

        monthsView = (TextView) view.findViewById(R.id.post_preview_months);
        monthsView.setOnClickListener(this);

        TextView tvPostTime = (TextView) view.findViewById(R.id.post_time);
        tvPostTime.setText(getString(R.string.time_just_now));

        TextView tvLocationName = (TextView) view.findViewById(R.id.location_name);
        TextView tvPostAuthorName = (TextView) view.findViewById(R.id.post_author_name);
        TextView tvPostText = (TextView) view.findViewById(R.id.post_text);
        RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.image_container);
        // The media container starts hidden and is shown again only when there is an image, a
        // video or map coordinates to display.
        imageLayout.setVisibility(View.GONE);
        ImageView ivPostMedia = (ImageView) view.findViewById(R.id.post_media);
        ImageView ivVideoPlay = (ImageView) view.findViewById(R.id.img_video_play);
        ivVideoPlay.setVisibility(View.GONE);

        Drawable locationDrawable = VectorDrawableCompat.create(
                view.getResources(),
                R.drawable.ic_feed_post_locations,
                null
        );

        tvLocationName.setCompoundDrawablesWithIntrinsicBounds(locationDrawable, null, null, null);

        seekBar = (AppCompatSeekBar) view.findViewById(R.id.seek_bar);
        // Slider range 0 to 45 maps onto forever, hours, days, weeks, months and forever again
        // (see updateExpiration); 30 is one week, the default.
        seekBar.setMax(45);
        seekBar.setProgress(30);
        expirationLabel = (TextView) view.findViewById(R.id.time);
        // Called directly because setting progress before the listener is attached does not run
        // updateExpiration, and the label and expirationHours need a starting value.
        updateExpiration(30);
        TagsPicker tagsPicker = (TagsPicker) view.findViewById(R.id.feed_pos_tags_picker);
        // Every slider change, from the user or from the unit shortcuts in onClick, recomputes the
        // label and expirationHours.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateExpiration(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Everything below depends on the preview data; mCurrentUser is used without a null check,
        // so a current user is expected to exist here.
        if (postPreview != null) {
            DisplayMetricsHelper metrics = new DisplayMetricsHelper(getActivity());

            List<TagItem> tagsItems = postPreview.getTagsItems();
            if(tagsItems != null){
                ArrayList<Tag> tags = AndroidUtils.filterTags(tagsItems, true);
                // The total count comes from the unfiltered item list, so it can be larger than
                // the number of tags that filterTags keeps for display.
                tagsPicker.setTotalCounts(tagsItems.size());
                tagsPicker.setTags(tags);
                tagsPicker.setGravity(-1);
                tagsPicker.addFeedPostTags(null);
            }

            // The preview always shows the current user as author, with the avatar URL loaded
            // through Picasso and the placeholder resource used both while loading and on error.
            tvPostAuthorName.setText(mCurrentUser.getFullname());
            UserAvatarView userAvatarView = (UserAvatarView) view.findViewById(R.id.user_avatar);

            String userAvatarUrl = mCurrentUser.getAvatar();
            int avatarResId = mCurrentUser.getPlaceholderAvatarResId();
            if (!TextUtils.isEmpty(userAvatarUrl)) {
                Picasso.with(getContext())
                        .load(userAvatarUrl)
                        .placeholder(avatarResId)
                        .error(avatarResId)
                        .into(userAvatarView.getTarget());
            } else {
                userAvatarView.getTarget().setImageResource(avatarResId);
            }

            tvPostText.setText(postPreview.getMessage());

            UserPlace location = postPreview.getLocation();
            if (location != null) {
                tvLocationName.setText(location.getName());
            }

            // Builds the description as message, then "with" tagged users, then "at" place, each
            // connector word coloured grey and each name blue and bold. This replaces the plain
            // message set just above.
            SpannableStringBuilder description = new SpannableStringBuilder();

            String message = postPreview.getMessage();
            if (!TextUtils.isEmpty(message)) {
                description.append(message);
            }

            int nameColor = ContextCompat.getColor(getAppContext(),
                    R.color.base_blue);
            int greyColor = Color.parseColor("#999999");

            List<User> taggedUsers = postPreview.getTaggedUsers();

            // Tagged users start on a new line after the message; a null or empty list adds
            // nothing.
            if (taggedUsers != null && !taggedUsers.isEmpty()) {

                description.append("\n");

                // At most the first three entries are printed (i = 0, 1, 2). A null entry is
                // skipped but still uses up one of the three slots.
                for (int i = 0; i < taggedUsers.size() && i <= 2; i++) {

                    User taggedUser = taggedUsers.get(i);
                    if (taggedUser == null) continue;

                    description.append(" ");

                    // The first printed name is preceded by the "with" string, later ones by a
                    // comma. Spans cover the range just appended, measured back from the current
                    // end of the builder.
                    String with_ = (i == 0 ? getString(R.string.with) : ",");
                    description.append(with_);
                    description.setSpan(new ForegroundColorSpan(greyColor),
                            description.length() - with_.length(), description.length(), 0);

                    String taggedTo = taggedUser.getFullname();

                    if (!TextUtils.isEmpty(taggedTo)) {
                        description.append(" ");
                        description.append(taggedUser.getFullname());
                        description.setSpan(new ForegroundColorSpan(nameColor),
                                description.length() - taggedTo.length(), description.length(), 0);
                        description.setSpan(new StyleSpan(Typeface.BOLD),
                                description.length() - taggedTo.length(), description.length(), 0);
                    }
                }

                // The remainder is summarised instead of listed: with 5 tagged users, 3 names are
                // printed and the "more" string gets the count 5 - 3 = 2.
                if (taggedUsers.size() > 3) {

                    description.append(" ");

                    String and_ = getString(R.string.and);
                    description.append(and_);
                    description.setSpan(new ForegroundColorSpan(greyColor),
                            description.length() - and_.length(), description.length(), 0);

                    description.append(" ");

                    // The "more" text is formatted with the remaining count and styled like a
                    // name.
                    String taggedTo = getString(R.string.more,
                            taggedUsers.size() - 3);
                    description.append(taggedTo);
                    description.setSpan(new ForegroundColorSpan(nameColor),
                            description.length() - taggedTo.length(),
                            description.length(), 0);
                    description.setSpan(new StyleSpan(Typeface.BOLD),
                            description.length() - taggedTo.length(),
                            description.length(), 0);
                }
            }

            Place place = postPreview.getPlace();
            if (place != null) {
                String placeName = place.getName();
                // A place whose name equals the share_location string is left out of the
                // description, as is an empty name.
                if (!TextUtils.isEmpty(placeName) && !placeName.equals(
                        getString(R.string.share_location))) {

                    description.append(" ");

                    String at_ = getString(R.string.at);
                    description.append(at_);
                    description.setSpan(new ForegroundColorSpan(greyColor),
                            description.length() - at_.length(), description.length(), 0);

                    description.append(" ");
                    description.append(placeName);
                    description.setSpan(new ForegroundColorSpan(nameColor),
                            description.length() - placeName.length(),
                            description.length(), 0);
                    description.setSpan(new StyleSpan(Typeface.BOLD),
                            description.length() - placeName.length(),
                            description.length(), 0);
                }
            }

            // Emoji spans are sized from the post text view's current text size. When there is no
            // message, no tagged user and no place, the text view is hidden.
            if (description.length() > 0) {
                EmojiManager manager = EmojiManager.getInstance();
                int defaultTextSize = (int) tvPostText.getTextSize();
                manager.addEmojiSpans(getAppContext(), description, defaultTextSize);
                tvPostText.setText(description);
            } else {
                tvPostText.setVisibility(View.GONE);
            }

            int width = metrics.getScreenWidth();
            // Media area is two thirds of the screen width, e.g. 1080 px wide gives 720 px high;
            // the same size is used for the static map request.
            int height = 2 * width / 3;
            final Uri imageUri = postPreview.getImageUri();
            if (imageUri != null) {
                imageLayout.setVisibility(View.VISIBLE);
                String imgString = imageUri.toString();
                if (!TextUtils.isEmpty(imgString)) {
                    // A string that is not a valid URL is treated as a local file path and decoded
                    // straight into a bitmap; if decoding returns null, the image view keeps
                    // whatever it had. Valid URLs are loaded through Picasso with a placeholder.
                    if (!URLUtil.isValidUrl(imgString)) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imageUri.toString());
                        if (myBitmap != null) {
                            ivPostMedia.setImageBitmap(myBitmap);
                        }
                    } else {
                        Picasso.with(getActivity())
                                .load(imgString)
                                .placeholder(R.drawable.ic_image_placeholder)
                                .error(R.drawable.ic_image_placeholder)
                                .into(ivPostMedia);
                    }

                    ivPostMedia.setVisibility(View.VISIBLE);
                    // Tapping the image opens the fullscreen picture screen with the URI's path.
                    ivPostMedia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(view.getContext(), BareFullscreenPictureActivity.class);
                            intent.putExtra("com.torveVan.extra.PICTURE", imageUri.getPath());
                            startActivity(intent);
                        }
                    });

                }
            }

            final Uri videoUri =  postPreview.getVideoUri();
            Timber.d("VIDEO URI: %s", videoUri);
            // The video branch shows a thumbnail and the play overlay only when the local file
            // exists; otherwise the container is visible but shows no thumbnail.
            if(videoUri != null) {

                imageLayout.setVisibility(View.VISIBLE);
                // load preview
                File mVideoFile = new File(videoUri.getPath());
                // FULL_SCREEN_KIND asks for a large frame. A null thumbnail leaves the image
                // unchanged but still shows the play overlay and the click handler.
                if (mVideoFile.exists()) {
                    Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(mVideoFile.getAbsolutePath(),
                            MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    if (bmThumbnail != null) ivPostMedia.setImageBitmap(bmThumbnail);
                    ivVideoPlay.setVisibility(View.VISIBLE);

                    ivPostMedia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(view.getContext(), BareFullscreenPictureActivity.class);
                            intent.putExtra("com.torveVan.extra.PICTURE", videoUri.getPath());
                            intent.putExtra("is_video", true);
                            startActivity(intent);
                        }
                    });
                }
            }

            double lat = postPreview.getLocationLatitude();
            double lon = postPreview.getLocationLongitude();
            // Coordinates stored on the chosen place take priority over the preview's own latitude
            // and longitude, but only when the place holds exactly two values (latitude then
            // longitude).
            Place place1 = postPreview.getPlace();
            if(place1 != null){
                RealmList<RealmFloat> placeLocation = place1.getLocation();
                if(placeLocation != null && placeLocation.size() == 2){
                    lat = placeLocation.get(0).getValue();
                    lon = placeLocation.get(1).getValue();
                }
            }
            Timber.d("lat: %s / long: %s", lat, lon);
            // The static map is used only as a fallback: both coordinates must be non-zero, and
            // there must be no image (null or empty URI) and no video.
            if (lat != 0 && lon != 0 &&
                    (imageUri == null || TextUtils.isEmpty(imageUri.toString())) && videoUri == null) {

                imageLayout.setVisibility(View.VISIBLE);
                ivPostMedia.setVisibility(View.VISIBLE);
                int scale = getResources().getBoolean(R.bool.static_map_scale_2) ? 2 : 1;
                // Locale.US keeps a dot as the decimal separator in the coordinates and zoom.
                // Scale 2 is chosen when the static_map_scale_2 resource is true, so the server
                // returns a denser image at the same size.
                String staticMap = String.format(Locale.US,
                        "http://maps.googleapis.com/maps/api/staticmap?" +
                                "center=%f,%f&zoom=%f&size=%dx%d&scale=%d&format=png32&sensor=false" +
                                "&key=YOUR_GOOGLE_MAPS_API_KEY",
                        lat, lon, 15f, width, height, scale);
                // The marker parameter is appended with plain string concatenation of the doubles;
                // %7C is the URL-encoded pipe that separates marker options.
                staticMap += "&markers=size:med%7C" + "color:0x0CD585%7C" + lat + "," + lon;
                Picasso.with(getActivity())
                        .load(staticMap)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder)
                        .into(ivPostMedia);

            }
        }

    }

    /**
     * The block-scoped cases each end with break, so nothing falls through. The unit shortcuts
     * only move the slider and let its listener do the update.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_button_close:{
                Intent intent = new Intent();
                intent.putExtra("close_locations_activity", true);
                // Close returns RESULT_CANCELED with close_locations_activity set, so the caller
                // can also close the activity underneath.
                getActivity().setResult(Activity.RESULT_CANCELED, intent);
                getActivity().finish();
            }
            break;
            // Which request Done sends depends only on the edit_mode argument read in onCreate.
            case R.id.btn_done:{
                if(editMode){
                    submitEdit();
                }else{
                    submitNewPost();
                }
            }
            break;
            // Shortcut positions are the first slider step of each unit: 1 = 1 hour, 24 = 1 day,
            // 30 = 1 week, 34 = 1 month.
            case R.id.post_preview_hours:
                seekBar.setProgress(1);
                break;
            case R.id.post_preview_days:
                seekBar.setProgress(24);
                break;
            case R.id.post_preview_weeks:
                seekBar.setProgress(30);
                break;
            case R.id.post_preview_months:
                // updateExpiration is also called directly here. setProgress does not notify the
                // listener when the value is unchanged, so this still refreshes the label if the
                // slider already sits at 34.
                seekBar.setProgress(34);
                updateExpiration(34);
                break;
        }
    }

    /**
     * Turns a slider position into expirationHours, a plural label and the highlighted unit. In
     * each band, progress is rebased to the unit count (for example 27 becomes 4 days) before the
     * label and the bold span use it.
     */
    private void updateExpiration(int progress) {

        SpannableStringBuilder expirationLabelSpannable = new SpannableStringBuilder();

        String label = null;
        int length;

        // Position 0 means no expiry; expirationHours 0 is what both submit paths send for
        // forever.
        if (progress == 0) {

            int msgId = R.string.feed_post_preview_forever;
            label = getString(msgId);

            expirationHours = 0;

            progress = 0;

        } else if (progress < 24) {

            // Positions 1 to 23 map directly to hours, e.g. 5 gives 5 hours.
            expirationHours = progress;

            int msgId = R.plurals.post_expire_hours;
            label = getResources().getQuantityString(msgId, progress, progress);

            hoursView.setTextColor(accentColor);
            hoursView.setBackgroundResource(R.drawable.btn_white_ripple);


            if (selectedView != hoursView) {
                if (selectedView != null) {
                    selectedView.setTextColor(Color.WHITE);
                    selectedView.setBackgroundColor(Color.TRANSPARENT);
                }
                selectedView = hoursView;
            }
        } else if (progress < 30) {

            // Positions 24 to 29 become 1 to 6 days, e.g. 27 → 4 days → 96 hours.
            progress = progress - 23;
            expirationHours = 24 * progress;

            int msgId = R.plurals.post_expire_days;
            label = getResources().getQuantityString(msgId, progress, progress);

            daysView.setTextColor(accentColor);
            daysView.setBackgroundResource(R.drawable.btn_white_ripple);

            if (selectedView != daysView) {
                if (selectedView != null) {
                    selectedView.setTextColor(Color.WHITE);
                    selectedView.setBackgroundColor(Color.TRANSPARENT);
                }
                selectedView = daysView;
            }

        } else if (progress < 34) {

            // Positions 30 to 33 become 1 to 4 weeks, e.g. 30 → 1 week → 168 hours (the default).
            progress = progress - 29;
            expirationHours = 24 * 7 * progress;

            int msgId = R.plurals.post_expire_weeks;
            label = getResources().getQuantityString(msgId, progress, progress);

            weeksView.setTextColor(accentColor);
            weeksView.setBackgroundResource(R.drawable.btn_white_ripple);

            if (selectedView != weeksView) {
                if (selectedView != null) {
                    selectedView.setTextColor(Color.WHITE);
                    selectedView.setBackgroundColor(Color.TRANSPARENT);
                }
                selectedView = weeksView;
            }

        } else if (progress < 45) {

            // Positions 34 to 44 become 1 to 11 months. The integer expression evaluates left to
            // right as 8760 / 12 = 730 hours per month, so 36 → 3 months → 2190 hours.
            progress = progress - 33;
            expirationHours = 24 * 365 / 12 * progress;

            int msgId = R.plurals.post_expire_months;
            label = getResources().getQuantityString(msgId, progress, progress);

            monthsView.setTextColor(accentColor);
            monthsView.setBackgroundResource(R.drawable.btn_white_ripple);

            if (selectedView != monthsView) {
                if (selectedView != null) {
                    selectedView.setTextColor(Color.WHITE);
                    selectedView.setBackgroundColor(Color.TRANSPARENT);
                }
                selectedView = monthsView;
            }

        } else {

            // The top position 45 is a second "forever", so either end of the slider removes
            // expiry.
            if (progress == 45) {
                int msgId = R.string.feed_post_preview_forever;
                label = getString(msgId);

                expirationHours = 0;
            }

            progress = 0;
        }

        // Progress is 0 only for the forever positions, so the unit highlight is cleared and
        // selectedView goes back to null.
        if (progress == 0 && selectedView != null) {
            selectedView.setTextColor(Color.WHITE);
            selectedView.setBackgroundColor(Color.TRANSPARENT);
            selectedView = null;
        }

        // update views
        expirationLabelSpannable.append(label);

        // For forever, the whole label is emphasised; otherwise only the leading one character, or
        // two when the rebased count is 10 or more (e.g. 12 hours or 11 months). This matches the
        // count when the label text begins with it.
        if (progress == 0)
            length = expirationLabelSpannable.length();
        else
            length = 1;

        if (progress >= 10)
            length = 2;

        expirationLabelSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, length, 0);
        expirationLabelSpannable.setSpan(new RelativeSizeSpan(2f), 0, length, 0);
        expirationLabel.setText(expirationLabelSpannable);
    }

    /**
     * Sends the edited message, its tags and tagged users along with the chosen expiration to the
     * feed service. A progress dialog stays up until the callback finishes or fails.
     */
    private void submitEdit() {


        if (NetworkUtils.isOnline()) {
            APIs.FeedsService feedsService = ServiceClient.getInstance().getFeedsService();
            String authorization = mCurrentUser.getToken();
            // supportRetina is an empty string on large screens and null otherwise; duration is
            // sent as 0.
            String supportRetina = getResources().getBoolean(R.bool.isLargeScreen) ? "" : null;
            String messageId = postPreview.getMessageId();
            float duration = 0f;
            String message = postPreview.getMessage();
            String taggedUsers = null;

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setIndeterminate(true);
            progressDialog.show();

            List<String> tagIds = new ArrayList<>();
            List<TagItem> tagsItems = postPreview.getTagsItems();
            // Null items and items without a tag are skipped, so only real tag ids are sent.
            if (tagsItems != null && !tagsItems.isEmpty()) {
                for(TagItem item : tagsItems){
                    if(item != null){
                        Tag tag = item.getTag();
                        if(tag != null){
                            tagIds.add(tag.getId());
                        }
                    }
                }
            }

            List<User> userList = postPreview.getTaggedUsers();
            if (userList != null && !userList.isEmpty()) {
                List<String> taggedUsersQuotes = new ArrayList<>();
                for(User user : userList){
                    if(user != null){

                        String taggedUser = user.getUserId();
                        taggedUsersQuotes.add(taggedUser);
                    }
                }

                // Tagged user ids are sent as a bracketed quoted list; taggedUsers stays null when
                // no users are tagged.
                taggedUsers = "["
                        + AndroidUtils.joinQuoted(taggedUsersQuotes)
                        + "]";
            }

            // Tag ids are always wrapped in brackets, even when none were collected.
            String tags_ids = "["
                    + AndroidUtils.joinQuoted(tagIds)
                    + "]";

            // expirationHours here is whatever the slider last set through updateExpiration.
            feedsService.editMessage(authorization,
                    supportRetina, messageId, duration, message, taggedUsers, expirationHours, tags_ids)
                    .enqueue(new WrappedCallback<EditFeedMessageResponse>() {

                        @Override
                        public void onResponse(Response<EditFeedMessageResponse> response) {

                            // The response can arrive after the fragment is detached; returning
                            // early avoids calling getActivity() or showing UI without a host.
                            if (!isAdded()) {
                                return;
                            }

                            final EditFeedMessageResponse editFeedMessageResponse = response.body();
                            if (editFeedMessageResponse != null) {

                                FeedPost newPost = editFeedMessageResponse.getNewMessage();
                                if (newPost != null) {
                                    final FeedMessage message = newPost.getMessage();
                                    if (message != null) {
                                        // The returned message is written to the default Realm.
                                        // The dialog is dismissed and the activity finished with
                                        // RESULT_OK and the message id only after a non-null body,
                                        // new post and message are all present.
                                        Realm realm = Realm.getDefaultInstance();
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                realm.insertOrUpdate(message);

                                                // The dialog reference is cleared after dismissal,
                                                // so a later dismiss check finds nothing to close.
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }

                                                Intent intent = new Intent();
                                                intent.putExtra("messageId", message.getId());
                                                getActivity().setResult(Activity.RESULT_OK, intent);
                                                getActivity().finish();
                                                Timber.d("FINISH");
                                            }
                                        });
                                        // The Realm instance opened for this transaction is closed
                                        // once the transaction has run.
                                        realm.close();

                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable t, RequestError error) {

                            if(!isAdded()){
                                return;
                            }

                            // On failure, the dialog is dismissed before handleRequestError
                            // reports the error.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }

                            handleRequestError(error);
                        }
                    });

        } else {
            // When offline, nothing is sent; a sticky no-connection event is posted instead, so
            // subscribers that register later still receive it.
            EventBus.getDefault().postSticky(new EventNoInternetConnection());
        }

    }

    /**
     * Completes the preview with user id, expiration and device location, then either hands it to
     * the video compression service or publishes it as a pending post. In both cases the host
     * activity is finished at once, without waiting for an upload.
     */
    private void submitNewPost() {

        if (NetworkUtils.isOnline()) {

            if (postPreview != null) {

                postPreview.setUserId(mCurrentUser.getUserId());
                // The expiration is copied from the slider state before normalizeData runs.
                postPreview.setExpiration(expirationHours);
                postPreview.normalizeData();

                // The last known device location overwrites the preview coordinates, narrowed to
                // float; without a fix, the existing values are kept.
                Location lastLocation = LocationTracker.getInstance(getAppContext()).getLastLocation();
                if (lastLocation != null) {
                    postPreview.setLatitude((float) lastLocation.getLatitude());
                    postPreview.setLongitude((float) lastLocation.getLongitude());
                }

                // Video posts go to VideoCompressIntentService with the wrapped preview, its uuid
                // and the video edit info. The result carries close_locations_activity and
                // is_video, and a toast tells the user the upload continues in the background.
                if(postPreview.getVideoUri() != null){
                    Intent compressVideo = new Intent(getActivity(), VideoCompressIntentService.class);
                    compressVideo.putExtra("feed_post", Parcels.wrap(postPreview));
                    compressVideo.putExtra("uuid", postPreview.getUuid());
                    compressVideo.putExtra("video_edit_info", postPreview.getVideoEditedInfo());
                    getActivity().startService(compressVideo);

                    Intent intent = new Intent();
                    intent.putExtra("close_locations_activity", true);
                    intent.putExtra("is_video", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    Toast.makeText(getAppContext(), getString(R.string.video_upload_msg), Toast.LENGTH_SHORT).show();
                }else{
                    // Posts without video finish with close_current_activity rather than the
                    // location flag used for video.
                    Intent intent = new Intent();
                    intent.putExtra("close_current_activity", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    // The pending post is posted as a sticky event after finish(), so a feed
                    // screen that subscribes later still receives it.
                    EventBus.getDefault().postSticky(
                            new FeedPostMineAddedEvent(new FeedPostMinePending(postPreview)));
                }

            }


        } else {
            EventBus.getDefault().postSticky(new EventNoInternetConnection());
        }


    }
}
