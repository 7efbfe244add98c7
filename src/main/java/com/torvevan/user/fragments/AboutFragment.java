/*
 * Fills the About tab of a user profile: the bio with clickable links, a gender, age, sign and
 * join-date line, the latest photo thumbnails, the follower, following and post counts, and the
 * user's tags. The user arrives as a Parcels-wrapped argument, is unwrapped in onCreate and drawn
 * by bindUser once onViewCreated has found the views; bindUser can be called again later with new
 * data. On the viewer's own profile the tag picker is editable. Removing a tag updates the list at
 * once and then calls the tags service, while added tags come back as an activity result with
 * request code 123 and are written through Realm before they are sent. Realm is borrowed from the
 * hosting activity in onAttach.
 */
package com.torvevan.user.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.tags.TagsResponse;
import com.torvevan.eventbus.user.EventChangeUserProfileTab;
import com.torvevan.feed.FeedPostTagsActivity;
import com.torvevan.feed.PreviewFeedTagActivity;
import com.torvevan.gallery.GalleryActivity;
import com.torvevan.photo.realm.Photo;
import com.torvevan.tags.SearchTagsActivity;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.FollowersActivity;
import com.torvevan.user.model.realm.Count;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.Privacy;
import com.torvevan.user.model.realm.SocialProfile;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserTags;
import com.torvevan.views.CustomRoundedImageView;
import com.torvevan.views.TagsPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import unnamed.LinkSpan;
import unnamed.OnItemClickListener;
import unnamed.AndroidUtils;
import unnamed.NetworkUtils;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmList;
import com.squareup.picasso.Picasso;
import org.parceler.Parcels;

public class AboutFragment extends TorveVanFragment {
    /**
     * Owned by the hosting RealmActivity; this fragment only borrows it for transactions.
     */
    private Realm realm;
    /**
     * The profile being shown; each bindUser call replaces it.
     */
    private User user;
    private CurrentUser currentUser;

    private TextView aboutMeLabel, userInfoLabel, followersLabel, followingLabel, postsLabel;
    private LinearLayout photosWrapper;
    private TagsPicker tagsPicker;
    private View divider1, divider2, divider3;
    /**
     * The same list object given to the tag picker. Removals and additions edit it in place, so
     * the picker is given it again with setTags after each change.
     */
    private List<Tag> tags;

    /**
     * Makes the tag picker editable and decides what a click without extras does; bindUser sets it
     * by comparing user ids.
     */
    private boolean isOwnProfile = false;

    /**
     * The user travels in the arguments because the system recreates fragments with the
     * no-argument constructor and restores only their arguments.
     */
    public static AboutFragment newInstance(User user) {
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        // The user is wrapped with Parcels under the key that onCreate reads back.
        args.putParcelable("key_user_object", Parcels.wrap(user));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a RealmActivity, or this cast throws ClassCastException.
        realm = ((RealmActivity) context).getRealm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here so the tag service calls have a token; bindUser fetches it again if it is
        // still null.
        currentUser = getCurrentUser();

        Bundle args = getArguments();

        if (args != null) {
            // With no arguments, user stays null and onViewCreated binds nothing.
            user = Parcels.unwrap(args.getParcelable("key_user_object"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile_about, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        aboutMeLabel = (TextView) view.findViewById(R.id.lbl_about_me);
        userInfoLabel = (TextView) view.findViewById(R.id.lbl_user_info);
        postsLabel = (TextView) view.findViewById(R.id.label_user_posts);
        followersLabel = (TextView) view.findViewById(R.id.label_followers);
        followingLabel = (TextView) view.findViewById(R.id.label_following);

        tagsPicker = (TagsPicker) view.findViewById(R.id.tags_picker);

        // Clicks with null extras come from the picker's add button or section label. Clicks with
        // extras carry a tag position and are told apart by the id of the clicked view.
        tagsPicker.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Bundle extras) {
                if (extras == null) {
                    if (isOwnProfile) {
                        // Click on Add button.
                        Intent intent = new Intent(getActivity(), SearchTagsActivity.class);
                        intent.putExtra("show_following_tags", false);

                        // Started on the activity, not the fragment, so the result with code 123
                        // reaches the host activity's onActivityResult; the handler below sees it
                        // only if the host passes it on.
                        getActivity().startActivityForResult(intent, 123);
                    } else {
                        // Click on label of tags section. Open all tags screen for another user.
                        Intent intent = new Intent(getActivity(), FeedPostTagsActivity.class);
                        intent.putExtra("user_id_intent_extra", user.getUserId());
                        getActivity().startActivity(intent);
                    }
                } else {
                    int position = extras.getInt("position");

                    // Ignores clicks whose position no longer fits the list, such as a second tap
                    // on a tag that was just removed.
                    if (tags == null || position < 0 || position >= tags.size()) {
                        return;
                    }

                    final Tag tag = tags.get(position);

                    // remove_tag deletes the tag, and background opens a preview of it.
                    switch (view.getId()) {
                        case R.id.remove_tag:
                            // The tag leaves the screen before the server answers, and it stays
                            // removed when offline or when the call fails.
                            tags.remove(position);
                            tagsPicker.setTags(tags);
                            tagsPicker.setTotalCounts(tags.size());
                            tagsPicker.setEditable(isOwnProfile);

                            if (NetworkUtils.isOnline() && tag != null) {
                                ServiceClient.getInstance()
                                        .getTagsService()
                                        .removeTagsFromProfile(currentUser.getToken(), tag.getId())
                                        .enqueue(new WrappedCallback<TagsResponse>() {
                                            @Override
                                            public void onResponse(Response<TagsResponse> response) {
                                                TagsResponse data = response.body();

                                                if (data != null) {
                                                    final List<Tag> removedTags = data.getTags();

                                                    // Every tag in the response is marked as not
                                                    // followed and upserted, so the stored copies match
                                                    // the server.
                                                    if (removedTags != null && !removedTags.isEmpty()) {
                                                        realm.executeTransaction(new Realm.Transaction() {
                                                            @Override
                                                            public void execute(Realm _realm) {
                                                                for (Tag data : removedTags) {
                                                                    if (data != null) {
                                                                        data.setFollowing(false);
                                                                        _realm.insertOrUpdate(data);
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Throwable t, RequestError requestError) {
                                                // Keeps the error from showing after the fragment
                                                // has been detached.
                                                if (isAdded()) {
                                                    showError(requestError);
                                                }
                                            }
                                        });
                            }

                            break;
                        case R.id.background:
                            // Click to favorite tag. Show preview.
                            if (tag != null) {
                                Intent intent = new Intent(getActivity(), PreviewFeedTagActivity.class);
                                intent.putExtra("tag", Parcels.wrap(tag));
                                startActivity(intent);
                            }

                            break;
                    }
                }
            }
        });

        photosWrapper = (LinearLayout) view.findViewById(R.id.wrapper_photos);
        photosWrapper.setOnClickListener(galleryClickListener);

        divider1 = view.findViewById(R.id.divider1);
        divider3 = view.findViewById(R.id.divider3);
        divider2 = view.findViewById(R.id.divider2);

        if (user != null) {
            bindUser(user);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only an OK result for the add-tags search started with code 123.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
                if (data != null) {
                    // Picked items arrive as a Parcels-wrapped list of TagItem under "tags"; each
                    // item's Tag is what gets added.
                    final List<TagItem> selectedTags = Parcels.unwrap(data.getParcelableExtra("tags"));
                    if (selectedTags != null && !selectedTags.isEmpty()) {
                        final List<String> tagIds = new ArrayList<>();
                        // Runs inside a Realm transaction because it changes each tag's following
                        // flag and follower count. Tags already in the list are skipped, so they
                        // are not counted or sent twice. Example: picking A and B when A is
                        // already listed adds only B and sends only B's id.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (TagItem item : selectedTags) {
                                    if (item != null) {
                                        Tag data = item.getTag();
                                        if (data != null && !tags.contains(data)) {
                                            data.setFollowing(true);
                                            data.setFollowers(data.getFollowers() + 1);

                                            tags.add(data);
                                            tagIds.add(data.getId());
                                        }
                                    }
                                }
                            }
                        });

                        // The picker is refreshed and the request sent only when online and at
                        // least one new tag was added.
                        if (NetworkUtils.isOnline() && !tagIds.isEmpty()) {
                            tagsPicker.setTags(tags);
                            tagsPicker.setGravity(-1);
                            tagsPicker.setTotalCounts(tags.size());
                            tagsPicker.setEditable(isOwnProfile);

                            // The new ids are joined by AndroidUtils.joinQuoted and wrapped in
                            // square brackets to form a single string parameter.
                            String idsString = "[" + AndroidUtils.joinQuoted(tagIds) + "]";

                            ServiceClient.getInstance()
                                    .getTagsService()
                                    .addTagsToProfile(currentUser.getToken(), idsString)
                                    .enqueue(new WrappedCallback<TagsResponse>() {
                                        @Override
                                        public void onResponse(Response<TagsResponse> response) {
                                            // Skips writing the response if the fragment is no
                                            // longer attached.
                                            if (isAdded()) {
                                                TagsResponse data = response.body();

                                                if (data != null) {
                                                    final List<Tag> tags = data.getTags();

                                                    if (tags != null && !tags.isEmpty()) {
                                                        realm.executeTransaction(new Realm.Transaction() {
                                                            @Override
                                                            public void execute(Realm realm) {
                                                                // Stores the server's copy of each returned tag,
                                                                // marked as followed.
                                                                for (Tag tag : tags) {
                                                                    if (tag != null) {
                                                                        tag.setFollowing(true);
                                                                        realm.insertOrUpdate(tag);
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable t, RequestError requestError) {
                                            if (isAdded()) {
                                                showError(requestError);
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws every section from the given user. It must run after onViewCreated, because
     * tagsPicker, divider2 and the count labels are used without null checks. It fetches the
     * current user if onCreate did not get one.
     */
    public void bindUser(User user) {
        this.user = user;

        if (currentUser == null) {
            currentUser = getCurrentUser();
        }

        // It is the viewer's own profile when the shown user id equals the signed-in user's id;
        // getUserId must not return null here.
        if (this.user.getUserId().equals(currentUser.getUserId())) {
            isOwnProfile = true;
        }

        UserTags userTags = this.user.getTags();
        if (userTags != null) {
            tags = userTags.getList();

            tagsPicker.setTags(tags);
            tagsPicker.setGravity(-1);
            // The total comes from UserTags rather than the list size; after an edit, the click
            // and result handlers set it to tags.size() instead.
            tagsPicker.setTotalCounts(userTags.getTotal());
            tagsPicker.setEditable(isOwnProfile);

            // An empty tag section stays visible on the viewer's own profile so the add button can
            // be reached; for other users it is hidden along with its divider.
            if (tags.size() == 0 && !isOwnProfile) {
                tagsPicker.setVisibility(View.GONE);
                divider2.setVisibility(View.GONE);
            } else {
                tagsPicker.setVisibility(View.VISIBLE);
                divider2.setVisibility(View.VISIBLE);
            }
        }

        SpannableStringBuilder about;

        String aboutMe = this.user.getAboutMe();
        // about becomes an empty builder here so social links can still be appended below. It is
        // null only when there is bio text but no aboutMeLabel.
        if (TextUtils.isEmpty(aboutMe)) {
            about = new SpannableStringBuilder("");
            if (divider1 != null) {
                divider1.setVisibility(View.GONE);
            }

            if (aboutMeLabel != null) {
                aboutMeLabel.setVisibility(View.GONE);
            }
        } else {
            about = null;
            if (aboutMeLabel != null) {
                about = new SpannableStringBuilder(aboutMe);

                // Each URL found in the bio gets a blue clickable span over its first occurrence
                // in the text.
                final String[] urls = AndroidUtils.extractUrls(aboutMe);

                if (urls.length > 0) {
                    for (String url : urls) {
                        final String link = url.trim();

                        int index = aboutMe.indexOf(url);

                        about.setSpan(new LinkSpan(ContextCompat.getColor(getContext(), R.color.accent_blue)) {
                            @Override
                            public void onClick(View view) {
                                try {
                                    String url = link;

                                    if (!url.startsWith("http")) {
                                        url = "http://" + url;
                                    }

                                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                } catch (android.content.ActivityNotFoundException e) {
                                    Toast.makeText(getActivity(), getString(R.string.cant_open_link), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, index, index + url.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }

            if (divider1 != null) {
                divider1.setVisibility(View.VISIBLE);
            }
        }

        // Reads the parameter, which bindUser has already stored in this.user.
        RealmList<SocialProfile> profiles = user.getSocialProfiles();
        if (profiles != null && !profiles.isEmpty()) {
            if (about == null) {
                about = new SpannableStringBuilder("");
            }

            // The newline puts the social links on their own lines, and it also makes every index
            // computed below at least 1.
            about.append("\n");

            for (SocialProfile profile : profiles) {
                if (profile != null) {
                    String title = profile.getName();
                    String profileUrl = profile.getUrl();

                    // A profile missing its title or URL is skipped completely and adds neither
                    // text nor a newline.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(profileUrl)) {
                        final String finalProfileUrl = profileUrl.trim();

                        about.append(title);

                        // This is where the title just appended starts. Example: about is "\n"
                        // (length 1); appending "Twitter" makes it length 8, so index = 8 - 7 = 1
                        // and the span covers 1 to 8.
                        int index = about.length() - title.length();
                        if (index > 0) {
                            about.setSpan(new LinkSpan(ContextCompat.getColor(getContext(), R.color.accent_blue)) {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        String url = finalProfileUrl;

                                        if (!url.startsWith("http")) {
                                            url = "http://" + url;
                                        }

                                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    } catch (android.content.ActivityNotFoundException e) {
                                        Toast.makeText(getActivity(), getString(R.string.cant_open_link), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, index, about.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        about.append("\n");
                    }
                }
            }
        }

        // Shows the label whenever there is bio or social-link text, even if the empty-bio branch
        // hid it above. LinkMovementMethod makes the spans clickable, and the transparent
        // highlight stops a coloured flash on tap.
        if (about != null && about.length() > 0) {
            aboutMeLabel.setText(about);
            aboutMeLabel.setMovementMethod(LinkMovementMethod.getInstance());
            aboutMeLabel.setVisibility(View.VISIBLE);
            aboutMeLabel.setHighlightColor(Color.TRANSPARENT);

            if (divider1 != null) {
                divider1.setVisibility(View.VISIBLE);
            }
        }

        // Builds text like "<gender>, 30 <suffix>", then the sign on the next line, then the
        // joined line. With no gender label the comma is dropped, giving "30 <suffix>".
        StringBuilder sb = new StringBuilder();
        final String genderLabel = getGenderLabel(this.user);
        sb.append(genderLabel);
        if (this.user.isBirthdayPublic()) {
            if (!TextUtils.isEmpty(genderLabel)) {
                sb.append(", ");
            }

            sb.append(String.valueOf(this.user.getAges()));
            sb.append(" ").append(getString(R.string.user_profile_age_suffix));

            // The sign is shown only when the birthday is public.
            String sign = this.user.getSign();
            if (!TextUtils.isEmpty(sign)) {
                sb.append("\n");
                sb.append(sign);
            }
        }

        final String joined = getJoinedDateText();
        if (!TextUtils.isEmpty(joined)) {
            // Joined <month> <year>
            sb.append('\n').append(getResources().getString(R.string.profile_about_fragment_joined))
                    .append(" ").append(joined);
        }

        if (userInfoLabel != null) {
            userInfoLabel.setText(sb.toString());
        }

        RealmList<Photo> photos = user.getLastPhotos();
        showLastPhotos(photos);

        final Count count = this.user.getCounts();
        final Privacy privacy = this.user.getPrivacy();
        // The counts need both Count and Privacy; if either is missing, the three labels keep
        // whatever they showed before.
        if (count != null && privacy != null) {
            String followers = String.valueOf(count.getToFavorites());
            SpannableStringBuilder followersBuilder = new SpannableStringBuilder();
            followersBuilder.append(followers);
            followersBuilder.append(" ").append(getString(R.string.user_profile_followers));
            // Only the number is bold: for 12 followers the span covers characters 0 to 2.
            followersBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, followers.length()
                    , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            followersLabel.setText(followersBuilder);

            followersLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), FollowersActivity.class);
                    intent.putExtra("followers_count", count.getToFavorites());
                    intent.putExtra("following_count", count.getFavorites());
                    // Tab 0 opens the followers list; the following label below opens tab 1.
                    intent.putExtra("initial_tab", 0);
                    intent.putExtra("selected_user_id", AboutFragment.this.user.getUserId());
                    startActivity(intent);
                }
            });

            // A privacy value of 0 shows the following count; any other value hides the label. The
            // posts label below follows the same rule.
            if (privacy.getFavorites() == 0) {
                String following = String.valueOf(count.getFavorites());
                SpannableStringBuilder followingBuilder = new SpannableStringBuilder();
                followingBuilder.append(following);
                followingBuilder.append(" ").append(getString(R.string.user_profile_following));
                followingBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, following.length()
                        , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                followingLabel.setText(followingBuilder);

                followingLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), FollowersActivity.class);
                        intent.putExtra("followers_count", count.getToFavorites());
                        intent.putExtra("following_count", count.getFavorites());
                        intent.putExtra("initial_tab", 1);
                        intent.putExtra("selected_user_id", AboutFragment.this.user.getUserId());
                        startActivity(intent);
                    }
                });
            } else {
                followingLabel.setVisibility(View.GONE);
            }

            if (privacy.getPosts() == 0) {
                String posts = String.valueOf(count.getPosts());
                SpannableStringBuilder postsBuilder = new SpannableStringBuilder();
                postsBuilder.append(posts);
                postsBuilder.append(" ").append(getString(R.string.user_profile_posts));
                postsBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, posts.length()
                        , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                postsLabel.setText(postsBuilder);

                postsLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks over EventBus for the profile's tab 1 instead of starting a new
                        // screen.
                        EventBus.getDefault().post(new EventChangeUserProfileTab(1));
                    }
                });
            } else {
                postsLabel.setVisibility(View.GONE);
            }
        }
    }

    private String getGenderLabel(User user) {
        String genderLabel;
        // 1 maps to the male label, 2 to the female label, and any other value to an empty string.
        switch (user.getGender()) {
            case 1:
                genderLabel = getResources().getString(R.string.male_cs);
                break;

            case 2:
                genderLabel = getResources().getString(R.string.female_cs);
                break;
            default:
                genderLabel = "";
        }

        return genderLabel;
    }

    /**
     * Returns month and year when user joined.
     */
    private String getJoinedDateText() {
        // A null join date returns null, so bindUser leaves out the joined line.
        Date date = user.getJoinedDate();
        if (date != null) {
            // Uses the device's default time zone.
            Calendar c = Calendar.getInstance();
            c.setTime(date);

            // Ignore dates with no year defined.
            if (c.get(Calendar.YEAR) != 1970) {
                // Short month name in US English followed by the year, whatever the device locale
                // is.
                return c.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US) + " " + c.get(Calendar.YEAR);
            }
        }

        return null;
    }

    private void showLastPhotos(RealmList<Photo> photos) {
        if (photos != null && !photos.isEmpty()) {
            // Fills as many thumbnail views as there are both photos and child views. With 2
            // photos and 4 children, children 0 and 1 get images and the next loop clears 2 and 3.
            int count = Math.min(photos.size(), photosWrapper.getChildCount());

            int i;
            for (i = 0; i < count; i++) {
                CustomRoundedImageView view = (CustomRoundedImageView) photosWrapper.getChildAt(i);

                loadPhotoThumb(view, photos.get(i));
            }

            for (; i < photosWrapper.getChildCount(); i++) {
                CustomRoundedImageView view = (CustomRoundedImageView) photosWrapper.getChildAt(i);
                view.setImageDrawable(null);
            }
        }

        // Only a non-null empty list hides the section; a null list leaves it visible and the
        // thumbnails unchanged.
        int visibility = photos != null && photos.isEmpty() ? View.GONE : View.VISIBLE;
        ((View) photosWrapper.getParent()).setVisibility(visibility);
        divider3.setVisibility(visibility);
    }

    private void loadPhotoThumb(CircularImageView photoThumbView, Photo photo) {
        // Thumbnail size scaled for the screen density.
        int size = (int) AndroidUtils.scaleForDensity(getResources().getDimension(R.dimen.profile_photo_thumb_round)
                , getActivity());

        // Used as both the placeholder and the error image; if it cannot be created, or the photo
        // is null, the view is left as it is.
        Drawable placeholderDrawable
                = VectorDrawableCompat.create(getResources(), R.drawable.ic_attach_photo, null);
        if (photo != null && placeholderDrawable != null) {
            String thumbUrl = photo.getPhoto();
            if (!TextUtils.isEmpty(thumbUrl)) {
                // Picasso center-crops the image to a size-by-size square and shows the
                // placeholder while loading and on failure.
                Picasso
                        .with(getActivity())
                        .load(thumbUrl)
                        .centerCrop()
                        .resize(size, size)
                        .placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .into(photoThumbView);
            } else {
                // Clears the view when the photo has no URL.
                photoThumbView.setImageDrawable(null);
            }
        }
    }

    private void openGallery() {
        Intent intent = new Intent(getActivity(), GalleryActivity.class);
        intent.putExtra(" com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_USER", Parcels.wrap(user));
        // Started from the activity with request code 400, so the result goes to the host
        // activity.
        getActivity().startActivityForResult(intent, 400);
    }

    /**
     * Attached to the photos wrapper in onViewCreated, so a tap anywhere on the strip opens the
     * gallery for this user.
     */
    private final View.OnClickListener galleryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openGallery();
        }
    };
}
