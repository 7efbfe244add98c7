/*
 * Builds a preview of a shared item, either a feed post or comment with its picture, video or
 * place, or a user profile, and turns it into image files for the invite screen. onAttach takes
 * the Realm from the host activity, and onCreate uses it, or the arguments, to fill the author,
 * text and media fields for the share type held by ShareItemActivity. onCreateView draws a visible
 * preview into displayContainer and, for posts, also builds a wider off-screen layout. A click
 * captures shareView as the main image and renders postLayout or profileView as a second image,
 * then starts InviteFriendsActivity with both file URIs.
 */
package com.torvevan.viral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.TorveVanFragment;
import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentAuthor;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.feed.model.realm.Range;
import com.torvevan.feed.model.realm.Suffix;
import com.torvevan.feed.model.realm.Video;
import com.torvevan.invite.InviteFriendsActivity;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.user.model.realm.User;
import com.torvevan.utils.realm.RealmFloat;

import java.io.File;
import java.util.List;
import java.util.Locale;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import unnamed.AndroidUtils;
import unnamed.DisplayMetricsHelper;
import unnamed.EmojiManager;
import unnamed.ShareProfileView;
import unnamed.ShareUtils;
import io.realm.Realm;
import io.realm.RealmList;
import timber.log.Timber;

public class ShareItemFragment extends TorveVanFragment {
    /**
     * Owned by the host RealmActivity and only borrowed here. It is only queried, in onCreate.
     */
    private Realm realm;
    private FrameLayout displayContainer;
    /**
     * The on-screen view captured as the main share image. It is set by addPostDisplay or
     * createProfileView and stays null when shareType matches no case.
     */
    private View shareView;

    /**
     * Copied from ShareItemActivity in onCreate. It picks which fields are filled, which views are
     * built and which off-screen view renderShareImage draws.
     */
    private int shareType;
    /**
     * Off-screen profile view built only for types 5 and 23. renderShareImage draws it as the
     * second image.
     */
    private ShareProfileView profileView;
    /**
     * Root of the off-screen post layout from createPostView. renderShareImage draws it only for
     * type 17.
     */
    private LinearLayout postLayout;

    private String avatarUrl;
    private String userName;

    /**
     * Fields filled in onCreate and read by createPostView and addPostDisplay. messageText is also
     * shortened in place by both of them.
     */
    private String pictureUrl;
    private String messageText;
    private Video video;
    private Place place;
    private Suffix suffix;
    /**
     * Place of an attached comment, kept apart from the post's place. The post's place wins when
     * both have an id.
     */
    private Place commentPlace;

    private DisplayMetricsHelper displayHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be a RealmActivity; any other host throws
        // ClassCastException here.
        realm = ((RealmActivity) context).getRealm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the arguments check so the view builders can always use it for density,
        // screen width and dp conversion.
        displayHelper = new DisplayMetricsHelper(getActivity());

        // Retrieve and save the required items that will be shared.
        Bundle args = getArguments();
        // Without arguments shareType stays 0, so onCreateView builds no preview and shareView
        // stays null. A click then captures nothing.
        if (args != null) {
            // The type comes from ShareItemActivity rather than from the arguments bundle.
            shareType = ShareItemActivity.getShareType();

            switch (shareType) {
                case 6:
                    pictureUrl = args.getString("image_url");
                    String userId = args.getString("user_id");
                    // findFirst gives null when no user matches. Name and avatar then stay null,
                    // and the avatar view is hidden later.
                    User user = realm.where(User.class).equalTo("userId", userId).findFirst();
                    if (user != null) {
                        avatarUrl = user.getAvatar();
                        userName = user.getFullname();
                    }
                    break;
                case 17:
                    // A post id is optional. When it is missing, only the comment lookup below can
                    // fill the fields.
                    String postId = args.getString("key_post");
                    if (postId != null) {
                        FeedPost post = realm.where(FeedPost.class).equalTo("primaryKey", postId).findFirst();
                        if (post != null) {
                            PostAuthor author = post.getAuthor();
                            if (author != null) {
                                userName = author.getFullname();
                                avatarUrl = author.getAvatar();
                            }
                            FeedMessage message = post.getMessage();
                            if (message != null) {
                                messageText = message.getMessage();
                                pictureUrl = message.getPictureOriginal();
                                video = message.getVideo();
                                place = message.getPlace();
                                suffix = message.getSuffix();
                            }
                        }
                    }
                    // check for possible comment attachment.
                    String commentId = args.getString("key_comment");
                    // Runs after the post lookup. When both keys are given, the comment's author,
                    // text, picture and place replace the post's, while the post's video, place
                    // and suffix stay set.
                    if (commentId != null) {
                        CommentItem item = realm.where(CommentItem.class).equalTo("primaryKey", commentId).findFirst();
                        if (item != null) {
                            CommentAuthor author = item.getAuthor();
                            if (author != null) {
                                userName = author.getFullname();
                                avatarUrl = author.getAvatar();
                            }
                            Comment comment = item.getComment();
                            if (comment != null) {
                                messageText = comment.getComment();
                                pictureUrl = comment.getPictureOriginal();
                                commentPlace = comment.getPlace();
                            }
                        }
                    }
                    break;
                // Profile shares take name and avatar straight from the arguments, with no Realm
                // lookup.
                case 5:
                case 23:
                    userName = args.getString("ViralManager#KEY_USER_NAME");
                    avatarUrl = args.getString("ViralManager#KEY_USER_AVATAR");
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_share_item, container, false);
        displayContainer = (FrameLayout) v.findViewById(R.id.share_item_display_container);

        Button createShareButton = (Button) v.findViewById(R.id.share_item_btn_submit_share);
        TextView skipButton = (TextView) v.findViewById(R.id.share_item_btn_no_thanks);

        // Types 6 and 17 get two post renderings, and types 5 and 23 a profile rendering. Any
        // other type leaves the container empty.
        switch (shareType) {
            case 6:
            case 17:
                // Must run before addPostDisplay. createPostView may shorten messageText, and
                // addPostDisplay shortens that already shortened value again, so swapping them
                // changes the on-screen text.
                createPostView();
                addPostDisplay(inflater);
                break;
            case 5:
            case 23:
                createProfileView();
                break;
        }

        // Tapping the preview or the submit button starts the same share flow.
        displayContainer.setOnClickListener(shareClickListener);
        createShareButton.setOnClickListener(shareClickListener);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // Skipping just closes the host activity; nothing is saved or shared.
                    getActivity().finish();
                }
            }
        });

        return v;
    }

    /**
     * Saves the main image first, then an optional second one, and opens the invite screen only if
     * the main image was captured and saved. A null bitmap, file or URI at that stage ends the
     * click silently.
     */
    private final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), InviteFriendsActivity.class);

            // Remove previous created cache dir.
            File cacheDir = new File(getActivity().getExternalCacheDir() + "/Viral");
            // The Viral folder under the external cache directory is deleted on each click, so
            // files from earlier shares do not pile up there.
            AndroidUtils.deleteRecursively(cacheDir);

            // Capture the share view that will be send.
            Bitmap viewBitmap = captureMainView();
            if (viewBitmap != null) {
                // Save the created bitmap to a file so we can share it.
                File file = ShareUtils.saveBitmap(getActivity(), viewBitmap);
                if (file != null) {
                    Uri uri = Uri.fromFile(file);
                    if (uri != null) {
                        Timber.d("imageUri: %s", uri.getPath());

                        intent.putExtra("image_file", uri);
                        // share_type goes along with the image so the receiver can tell post
                        // shares from profile shares.
                        intent.putExtra("share_type", shareType);

                        // Also attach an image for Facebook when a share image can be rendered.
                        Bitmap shareImage = renderShareImage();
                        if (shareImage != null) {
                            file = ShareUtils.saveBitmap(getActivity(), shareImage);
                            if (file != null) {
                                uri = Uri.fromFile(file);
                                if (uri != null) {
                                    Timber.d("fbUri: %s", uri);

                                    // Set image as attachment
                                    intent.putExtra("facebook_share_image", uri);
                                }
                            }
                        }
                        startActivity(intent);
                    }
                }
            }
        }
    };

    /**
     * Builds the wide post layout used only for the second image. It is inflated with a throwaway
     * RelativeLayout as the parent, so its layout params resolve but it is never attached or
     * shown. Its background choice and text rules match addPostDisplay, but it uses a 1200 by 628
     * map, a Picasso resize to that size and no centering rules.
     */
    private void createPostView() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.viral_share_post_print_view,
                new RelativeLayout(getActivity()), false);
        postLayout = (LinearLayout) v.findViewById(R.id.share_item_layout);
        final TextView userTextView = (TextView) v.findViewById(R.id.share_post_user_text);
        ImageView backgroundImage = (ImageView) v.findViewById(R.id.share_post_background_image);
        TextView userNameTextView = (TextView) v.findViewById(R.id.share_post_user_name);
        CircularImageView userAvatarImageView = (CircularImageView) v.findViewById(R.id.share_post_user_avatar);
        ImageView videoIcon = (ImageView) v.findViewById(R.id.ic_video_play);

        // Hidden by default and shown only for a post video with a picture or for a YouTube link.
        videoIcon.setVisibility(View.GONE);

        String youtubeImage = null;
        String[] links = null;

        // it's regular post?
        if (!TextUtils.isEmpty(messageText)) {
            // The first link with a YouTube id gives the thumbnail URL. Later links are ignored
            // after the break.
            links = AndroidUtils.extractUrls(messageText);
            if (links.length > 0) {
                for (String link : links) {
                    String videoId = AndroidUtils.extractYoutubeId(link);
                    if (videoId != null) {
                        youtubeImage = "http://img.youtube.com/vi/VIDEO_ID/0.jpg".replace("VIDEO_ID", videoId);
                        break;
                    }
                }
            }
        }

        // The plain drawable is used only when there is no picture, no YouTube link, no video and
        // no place with an id.
        if (TextUtils.isEmpty(pictureUrl) && youtubeImage == null && video == null
                && (place == null || place.getId() == null)
                && (commentPlace == null || commentPlace.getId() == null)) {
            backgroundImage.setImageResource(R.drawable.share_item_post_bkg);
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            String imageUrl = null;
            // Background order: picture, then YouTube thumbnail, then the post's place map, then
            // the comment's place map.
            if (!TextUtils.isEmpty(pictureUrl)) {
                imageUrl = pictureUrl;
                if (video != null) {
                    videoIcon.setVisibility(View.VISIBLE);
                }
            } else if (youtubeImage != null) {
                imageUrl = youtubeImage;
                // we need to show video player icon for youtube videos
                videoIcon.setVisibility(View.VISIBLE);
            } else if (place != null && place.getId() != null) {
                RealmList<RealmFloat> location = place.getLocation();
                // Needs exactly two coordinates. Any other count leaves imageUrl null.
                if (location != null && location.size() == 2) {
                    // Map size 1200 by 628 matches the rendered second image. Scale is 2 when
                    // static_map_scale_2 is true, otherwise 1. The marker is appended outside
                    // String.format because its %7C separators would be read as conversions there.
                    imageUrl = String.format(Locale.US,
                            "http://maps.googleapis.com/maps/api/staticmap?center=%f,%f&zoom=%f&size=%dx%d&scale=%d&format=png32&sensor=false&key=YOUR_MAPS_API_KEY",
                            location.get(0).getValue(),
                            location.get(1).getValue(), 15.0f,
                            1200, 628,
                            (getResources().getBoolean(R.bool.static_map_scale_2)) ? 2 : 1)
                            + "&markers=size:med%7Ccolor:0x0CD585%7C" + location.get(0).getValue()
                            + "," + location.get(1).getValue();
                }
            } else if (commentPlace != null && commentPlace.getId() != null) {
                RealmList<RealmFloat> location = commentPlace.getLocation();
                if (location != null && location.size() == 2) {
                    imageUrl = String.format(Locale.US,
                            "http://maps.googleapis.com/maps/api/staticmap?center=%f,%f&zoom=%f&size=%dx%d&scale=%d&format=png32&sensor=false&key=YOUR_MAPS_API_KEY",
                            location.get(0).getValue(),
                            location.get(1).getValue(), 15.0f,
                            1200, 628,
                            (getResources().getBoolean(R.bool.static_map_scale_2)) ? 2 : 1)
                            + "&markers=size:med%7Ccolor:0x0CD585%7C" + commentPlace.getLocation().get(0).getValue()
                            + "," + commentPlace.getLocation().get(1).getValue();
                }
            }

            // Darken the loaded background image.
            backgroundImage.setColorFilter(ContextCompat.getColor(getActivity(), R.color.darken_effect),
                    PorterDuff.Mode.DARKEN);

            // Resized to dpToPx of 1200 by 628, the same pixel size renderShareImage uses. On a
            // density-2 screen that is 2400 by 1256.
            Picasso.with(getActivity())
                    .load(imageUrl)
                    .centerCrop()
                    .resize((int) displayHelper.dpToPx(1200.0f), (int) displayHelper.dpToPx(628.0f))
                    .into(backgroundImage);
        }

        userNameTextView.setText(userName);
        if (!TextUtils.isEmpty(avatarUrl)) {
            Picasso.with(getActivity()).load(avatarUrl).into(userAvatarImageView);
        } else {
            userAvatarImageView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(messageText)) {
            userTextView.setVisibility(View.GONE);
        } else {
            // Limit the text to two lines for videos on low density screens.
            if (displayHelper.getDensity() < 2.0f && (video != null || youtubeImage != null)) {
                userTextView.setLines(2);
            }

            // If this is already not a formatted edited post then continue as usual.
            int maxLines = 130;
            boolean originalPost = false;
            SpannableStringBuilder ssb = null;

            if (suffix != null) {
                List<Range> ranges = suffix.getRanges();
                String innerMessageText = suffix.getText();
                if (innerMessageText != null) {
                    String text = null;
                    if (!TextUtils.isEmpty(messageText)) {
                        // The message becomes a prefix of at most 60 chars plus " ... ", or the
                        // whole message plus one space.
                        if (messageText.length() > 60) {
                            text = messageText.substring(0, 60) + " ... ";
                        } else {
                            text = messageText + " ";
                        }
                    }

                    // Range offsets refer to the suffix text, so they shift by the prefix length.
                    // With message "Nice" the prefix is "Nice " and shift is 5, so a range of
                    // start 0 and length 3 bolds chars 5 to 8, the first three chars of the
                    // suffix.
                    int shift = text != null ? text.length() : 0;

                    // Formatted original post.
                    ssb = new SpannableStringBuilder(text + innerMessageText);

                    if (ranges.size() > 0) {
                        for (Range range : ranges) {
                            if (range != null) {
                                int start = range.getStart() + shift;
                                int rangeLength = range.getLength();
                                ssb.setSpan(new StyleSpan(Typeface.BOLD), start, start + rangeLength,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    originalPost = true;
                    maxLines = 60;
                }
            }

            // Example: a 200-char message is cut to its first 130 chars. If the last space there
            // is at 125, the result is the first 125 chars plus " ...". With no space after index
            // 0 it is a hard cut at 130 with no ellipsis.
            if (messageText.length() > maxLines && !originalPost) {
                String trimmedText = messageText.substring(0, maxLines);
                int lastSpacePosition = trimmedText.lastIndexOf(" ");
                // If we have at least one space then trim and add " ...".
                if (lastSpacePosition > 0) {
                    messageText = messageText.substring(0, lastSpacePosition) + " ...";
                } else {
                    messageText = trimmedText;
                }
            }

            userTextView.post(new Runnable() {
                @Override
                public void run() {
                    if (userTextView.getLineCount() >= 4) {
                        float size = getResources().getDimension(R.dimen.share_display_view_bubble_text_size_small);
                        userTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    }
                }
            });


            // The formatted builder keeps its bold spans and gets emoji spans at size 28. Plain
            // text goes through setEmojiText instead.
            if (ssb != null) {
                EmojiManager.getInstance().addEmojiSpans(getActivity(), ssb, 28);
                userTextView.setText(ssb);
            } else {
                EmojiManager.getInstance().setEmojiText(userTextView, messageText);
            }
        }
    }

    /**
     * Inflates the visible preview into displayContainer and sizes its main container to a square
     * the width of the screen. This square is what captureMainView later copies.
     */
    private void addPostDisplay(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.view_share_post_display, displayContainer, true);
        shareView = v.findViewById(R.id.main_container);

        int screenWidth = displayHelper.getScreenWidth();
        ViewGroup.LayoutParams params = shareView.getLayoutParams();
        params.width = screenWidth;
        // Width and height are both the screen width, so the captured main image is square.
        params.height = screenWidth;

        View userTextViewLayout = v.findViewById(R.id.share_post_user_wrapper);
        final TextView userTextView = (TextView) v.findViewById(R.id.share_post_user_text);
        ImageView backgroundImage = (ImageView) v.findViewById(R.id.share_post_background_image);
        TextView userNameTextView = (TextView) v.findViewById(R.id.share_post_user_name);
        CircularImageView userAvatarImageView = (CircularImageView) v.findViewById(R.id.share_post_user_avatar);
        LinearLayout textBalloon = (LinearLayout) v.findViewById(R.id.text_balloon);
        ImageView videoIcon = (ImageView) v.findViewById(R.id.ic_video_play);

        videoIcon.setVisibility(View.GONE);

        // Placement of the text wrapper: it is centered vertically over the plain background and
        // aligned to the bottom over a loaded image.
        RelativeLayout.LayoutParams userTextViewParams = (RelativeLayout.LayoutParams)
                userTextViewLayout.getLayoutParams();

        String youtubeImage = null;
        String[] links = null;

        // it's regular post?
        if (!TextUtils.isEmpty(messageText)) {
            links = AndroidUtils.extractUrls(messageText);
            if (links.length > 0) {
                for (String link : links) {
                    String videoId = AndroidUtils.extractYoutubeId(link);
                    if (videoId != null) {
                        youtubeImage = "http://img.youtube.com/vi/VIDEO_ID/0.jpg".replace("VIDEO_ID", videoId);
                        break;
                    }
                }
            }
        }

        if (TextUtils.isEmpty(pictureUrl) && youtubeImage == null && video == null
                && (place == null || place.getId() == null)
                && (commentPlace == null || commentPlace.getId() == null)) {
            backgroundImage.setImageResource(R.drawable.share_item_post_bkg);
            userTextViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            String imageUrl = null;
            if (!TextUtils.isEmpty(pictureUrl)) {
                imageUrl = pictureUrl;
                if (video != null) {
                    videoIcon.setVisibility(View.VISIBLE);
                }
            } else if (youtubeImage != null) {
                imageUrl = youtubeImage;
                // we need to show video player icon for youtube videos
                videoIcon.setVisibility(View.VISIBLE);
            } else if (place != null && place.getId() != null) {
                RealmList<RealmFloat> location = place.getLocation();
                if (location != null && location.size() == 2) {
                    // Map size 700 by 700, square like the on-screen display. The marker is
                    // appended after format for the same %7C reason as in createPostView.
                    imageUrl = String.format(Locale.US,
                            "http://maps.googleapis.com/maps/api/staticmap?center=%f,%f&zoom=%f&size=%dx%d&scale=%d&format=png32&sensor=false&key=YOUR_MAPS_API_KEY",
                            location.get(0).getValue(),
                            location.get(1).getValue(), 15.0f,
                            700, 700,
                            (getResources().getBoolean(R.bool.static_map_scale_2)) ? 2 : 1)
                            + "&markers=size:med%7Ccolor:0x0CD585%7C" + location.get(0).getValue()
                            + "," + location.get(1).getValue();
                }
            } else if (commentPlace != null && commentPlace.getId() != null) {
                RealmList<RealmFloat> location = commentPlace.getLocation();
                if (location != null && location.size() == 2) {
                    imageUrl = String.format(Locale.US,
                            "http://maps.googleapis.com/maps/api/staticmap?center=%f,%f&zoom=%f&size=%dx%d&scale=%d&format=png32&sensor=false&key=YOUR_MAPS_API_KEY",
                            location.get(0).getValue(),
                            location.get(1).getValue(), 15.0f,
                            700, 700,
                            (getResources().getBoolean(R.bool.static_map_scale_2)) ? 2 : 1)
                            + "&markers=size:med%7Ccolor:0x0CD585%7C" + commentPlace.getLocation().get(0).getValue()
                            + "," + commentPlace.getLocation().get(1).getValue();
                }
            }

            // Darken the loaded background image.
            backgroundImage.setColorFilter(ContextCompat.getColor(getActivity(), R.color.darken_effect),
                    PorterDuff.Mode.DARKEN);

            // No resize here; the ImageView's own layout decides the final size.
            Picasso.with(getActivity())
                    .load(imageUrl)
                    .into(backgroundImage);
            userTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        userNameTextView.setText(userName);
        if (!TextUtils.isEmpty(avatarUrl)) {
            Picasso.with(getActivity()).load(avatarUrl).into(userAvatarImageView);
        } else {
            // With no avatar the name is centered horizontally in the space the avatar would take.
            userAvatarImageView.setVisibility(View.GONE);
            // center textview horizontal
            LinearLayout.LayoutParams userNameTextViewParams = (LinearLayout.LayoutParams)
                    userNameTextView.getLayoutParams();
            userNameTextViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        }

        // A name-only bubble: name, bubble and avatar are all centered vertically. The name is
        // fully centered when there is no avatar either.
        if (TextUtils.isEmpty(messageText)) {
            userTextView.setVisibility(View.GONE);
            // center textview vertical
            LinearLayout.LayoutParams userNameTextViewParams = (LinearLayout.LayoutParams)
                    userNameTextView.getLayoutParams();
            userNameTextViewParams.gravity = TextUtils.isEmpty(avatarUrl)
                    ? Gravity.CENTER : Gravity.CENTER_VERTICAL;

            // center bubble vertical
            LinearLayout.LayoutParams textBalloonParams = (LinearLayout.LayoutParams)
                    textBalloon.getLayoutParams();
            textBalloonParams.gravity = Gravity.CENTER_VERTICAL;

            // center avatar vertical
            LinearLayout.LayoutParams avatarParams = (LinearLayout.LayoutParams)
                    userAvatarImageView.getLayoutParams();
            avatarParams.gravity = Gravity.CENTER_VERTICAL;
            userAvatarImageView.setLayoutParams(avatarParams);
        } else {
            // Limit the text to two lines for videos on low density screens.
            if (displayHelper.getDensity() < 2.0f && (video != null || youtubeImage != null)) {
                // On screens with density below 2, video previews show only two lines of text.
                userTextView.setLines(2);
            }

            // If this is already not a formatted edited post then continue as usual.
            int maxLines = 130;
            boolean originalPost = false;
            SpannableStringBuilder ssb = null;

            if (suffix != null) {
                List<Range> ranges = suffix.getRanges();
                String innerMessageText = suffix.getText();
                if (innerMessageText != null) {
                    String text = null;
                    if (!TextUtils.isEmpty(messageText)) {
                        if (messageText.length() > 60) {
                            text = messageText.substring(0, 60) + " ... ";
                        } else {
                            text = messageText + " ";
                        }
                    }

                    // Same offset rule as createPostView. Bold ranges move right by the length of
                    // the message prefix.
                    int shift = text != null ? text.length() : 0;

                    // Formatted original post.
                    ssb = new SpannableStringBuilder(text + innerMessageText);

                    if (ranges.size() > 0) {
                        for (Range range : ranges) {
                            if (range != null) {
                                int start = range.getStart() + shift;
                                int rangeLength = range.getLength();
                                ssb.setSpan(new StyleSpan(Typeface.BOLD), start, start + rangeLength,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    originalPost = true;
                    maxLines = 60;
                }
            }

            // Runs on messageText that createPostView may already have shortened. The text can be
            // cut a second time at an earlier space.
            if (messageText.length() > maxLines && !originalPost) {
                String trimmedText = messageText.substring(0, maxLines);
                int lastSpacePosition = trimmedText.lastIndexOf(" ");
                // If we have at least one space then trim and add " ...".
                if (lastSpacePosition > 0) {
                    messageText = messageText.substring(0, lastSpacePosition) + " ...";
                } else {
                    messageText = trimmedText;
                }
            }

            // Queued so it runs after the text set below has been laid out. At four or more
            // rendered lines the bubble switches to the smaller text size.
            userTextView.post(new Runnable() {
                @Override
                public void run() {
                    if (userTextView.getLineCount() >= 4) {
                        float size = getResources().getDimension(R.dimen.share_display_view_bubble_text_size_small);
                        userTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    }
                }
            });


            if (ssb != null) {
                EmojiManager.getInstance().addEmojiSpans(getActivity(), ssb, 28);
                userTextView.setText(ssb);
            } else {
                EmojiManager.getInstance().setEmojiText(userTextView, messageText);
            }
        }
    }

    private void createProfileView() {
        // Inflated and attached to displayContainer, so it shows on screen. A separate
        // ShareProfileView is kept for the second image.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_share_profile_display, displayContainer, true);
        final CircularImageView avatar = (CircularImageView) v.findViewById(R.id.share_profile_user_avatar);
        TextView name = (TextView) v.findViewById(R.id.share_profile_user_name);

        profileView = new ShareProfileView(getActivity());

        // A null name or the anonymous-user marker hides the name view. profileView then gets no
        // username.
        if ((userName != null) && (!userName.equals("com.torveVan#ANONYMOUS_USER_NAME"))) {
            name.setText(userName);
            profileView.setUsername(userName);
        } else {
            name.setVisibility(View.GONE);
        }

        // The profile layout inside the container is what the click captures as the main image.
        shareView = v.findViewById(R.id.share_item_layout);

        if (!TextUtils.isEmpty(avatarUrl)) {
            Picasso.with(getContext())
                    .load(avatarUrl)
                    .into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                            // Checked because the load finishes later. A detached fragment no
                            // longer touches its views.
                            if (isAdded()) {
                                profileView.setProfileImage(bitmap);
                                avatar.setVisibility(View.VISIBLE);
                                avatar.setImageBitmap(bitmap);
                            }
                        }

                        // A failed load leaves profileView without an image and the avatar in its
                        // layout's state.
                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    });
        } else {
            avatar.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the off-screen view for the second image into a new ARGB_8888 bitmap. Type 17 uses
     * postLayout, and any other type uses profileView. For type 6, postLayout exists but
     * profileView is null, so the result is null and only the main image is shared.
     */
    private Bitmap renderShareImage() {
        Bitmap data = null;
        if (shareType == 17) {
            if (postLayout != null) {
                int width = (int) displayHelper.dpToPx(1200.0f);
                int height = (int) displayHelper.dpToPx(628.0f);
                // The view is never attached, so it has to be measured and laid out by hand before
                // draw. EXACTLY forces the dp-converted 1200 by 628 size.
                postLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                postLayout.layout(0, 0, width, height);

                data = Bitmap.createBitmap(postLayout.getWidth(), postLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(data);
                postLayout.draw(c);
            }
        } else if (profileView != null) {
            profileView.measure(1200, 628);
            // Laid out in a fixed 1200 by 628 pixel box, with no dp conversion, so the profile
            // image size does not depend on screen density.
            profileView.layout(0, 0, 1200, 628);

            data = Bitmap.createBitmap(profileView.getWidth(), profileView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(data);
            profileView.draw(c);
        }
        return data;
    }

    /**
     * Copies shareView as currently laid out into a bitmap of the same size. Any Throwable leads
     * to null, so a click stops quietly.
     */
    private Bitmap captureMainView() {
        try {
            if (shareView != null) {
                // createBitmap throws IllegalArgumentException when the view has not been laid out
                // and its width or height is 0. It can also throw OutOfMemoryError for a large
                // screen-sized bitmap.
                Bitmap data = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(data);
                shareView.draw(c);
                return data;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
