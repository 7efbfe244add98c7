/*
 * Binds one comment row: bindComment fills the author, vote tint, comment text, time and like
 * count, and bindCommentMedia fills the single media slot under the text. Comment text is run
 * through the mention formatter and emoji spans, cut near 200 characters with a tappable read-more
 * tail, and given a clickable span for each URL found in it. The media slot shows the first of
 * these that applies: an attached picture, a map of the comment's place, a map of the comment's
 * own location, or a video thumbnail taken from the text. If none applies, the slot is hidden. For
 * anonymous users, media taps post a login-required event instead of opening a screen.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.eventbus.ApiLoginRequiredEvent;
import com.torvevan.feed.FeedLocationActivity;
import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentAuthor;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.UserMention;
import com.torvevan.locations.model.realm.Location;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.photo.BareFullscreenPictureActivity;
import com.torvevan.photo.YoutubeActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.utils.realm.RealmFloat;

import io.realm.RealmList;

import java.util.Locale;
import de.greenrobot.event.EventBus;
import com.squareup.picasso.Picasso;

public final class CommentViewBinder {

    private final Context context;
    private final CurrentUser currentUser;
    private final int imageWidth;
    private final int imageHeight;
    /**
     * The accent color marks active votes, the read-more tail and link spans, and textColor is the
     * neutral grey used for the likes count when the comment is not liked.
     */
    private final int accentColor;
    private final int textColor;

    /**
     * Stays null until setMentionFormatter runs. bindComment calls it for every non-empty comment,
     * and only IndexOutOfBoundsException is caught there, so setMentionFormatter has to be called
     * before any comment is bound.
     */
    private FeedPostViewBinder mentionFormatter;

    public CommentViewBinder(Fragment fragment) {
        context = fragment.getActivity();
        // The current user is read once here, and every later media tap checks anonymity against
        // this object.
        currentUser = AccountManager2.getInstance().getCurrentUser();
        DisplayMetricsHelper screenMetrics = new DisplayMetricsHelper(context);
        textColor = Color.parseColor("#737580");
        accentColor = ContextCompat.getColor(context, R.color.base_blue);
        // Media width is the screen width minus 60dp, and height is two thirds of that with
        // integer division. On a 1080px screen at density 3, 60dp is 180px, so media is 900 by
        // 600.
        imageWidth = screenMetrics.getScreenWidth() - (int) screenMetrics.dpToPx(60F);
        imageHeight = imageWidth * 2 / 3;
    }

    /**
     * Also hands the accent color to the formatter, so mention highlights use the same color as
     * links and the read-more tail.
     */
    public void setMentionFormatter(FeedPostViewBinder mentionFormatter) {
        this.mentionFormatter = mentionFormatter;
        this.mentionFormatter.setHighlightColor(accentColor);
    }

    /**
     * Does nothing for a null or invalid item. Author views are filled only for a valid author,
     * and vote, text, time and count views only when the item holds a comment. Views not reached
     * here keep whatever an earlier bind left in them.
     */
    public void bindComment(final CommentViewHolder holder, CommentItem commentItem) {
        if (commentItem != null && commentItem.isValid()) {
            final CommentAuthor author = commentItem.getAuthor();
            if (author != null && author.isValid()) {
                holder.authorName.setText(author.getFullname());
                String avatar = author.getAvatar();
                int placeholder = author.getPlaceholderAvatarResId();
                // With an avatar URL, Picasso shows the author's placeholder while loading and on
                // error. Without one, the placeholder resource is set directly.
                if (!TextUtils.isEmpty(avatar)) {
                    Picasso.with(context)
                            .load(avatar)
                            .placeholder(placeholder)
                            .error(placeholder)
                            .into(holder.avatar.getTarget());
                } else {
                    holder.avatar.getTarget().setImageResource(placeholder);
                }
            }
            final Comment comment = commentItem.getComment();
            if (comment != null) {
                // Any non-zero like status counts as liked, and both the count and the positive
                // button turn accent colored. Zero restores the grey text and clears the tint.
                if (comment.getLikeStatus() == 0) {
                    holder.likesCount.setTextColor(textColor);
                    holder.positiveButton.setColorFilter(null);
                } else {
                    holder.likesCount.setTextColor(accentColor);
                    holder.positiveButton.setColorFilter(accentColor);
                }
                // The negative button follows only its own unlike status. The likes count color
                // depends on the like status alone.
                if (comment.getUnlikeStatus() == 0) {
                    holder.negativeButton.setColorFilter(null);
                } else {
                    holder.negativeButton.setColorFilter(accentColor);
                }

                String commentFullText = comment.getComment();
                // An empty or null comment hides the text view. Otherwise the view is made visible
                // again, because an earlier bind may have hidden it.
                if (!TextUtils.isEmpty(commentFullText)) {
                    SpannableStringBuilder stringBuilder;
                    holder.text.setVisibility(View.VISIBLE);
                    // Starts as the full text, so comments of 200 characters or fewer, and
                    // comments already expanded, pass through unchanged.
                    String commentShortenedText = commentFullText;
                    try {
                        Object textTag = holder.text.getTag();
                        // The view's tag holds the comment text once "read more" was tapped. Later
                        // binds of the same comment then skip truncation.
                        final boolean readMore = commentFullText.equals(textTag);
                        final boolean isTooLong;

                        // Text over 200 characters is cut to its first 200, then back to the last
                        // space within them so no word is split. For a 250-character comment whose
                        // last space in that range is at index 187, characters 0 to 186 are shown.
                        // If there is no space, or the only one is at index 0, all 200 characters
                        // stay.
                        if (commentFullText.length() > 200 && !readMore) {
                            isTooLong = true;
                            commentShortenedText = commentFullText.substring(0, 200);
                            int whiteSpaceIndex = commentShortenedText.lastIndexOf(" ");
                            if (whiteSpaceIndex > 0) {
                                commentShortenedText = commentFullText.substring(0, whiteSpaceIndex);
                            }
                        } else {
                            isTooLong = false;
                        }
                        RealmList<UserMention> mentionedUsers = comment.getMentionedUsers();
                        // The builder is built from the shortened text, and every span offset
                        // below is measured in that text.
                        stringBuilder = mentionFormatter.createMentionedText(commentShortenedText, mentionedUsers, 0);

                        // Emoji are drawn at 1.2 times the text size, so 40px text gets 48px
                        // emoji.
                        EmojiManager.getInstance().addEmojiSpans(context, stringBuilder, (int) (holder.text.getTextSize() * 1.2F));

                        if (isTooLong) {
                            // The tail is a space plus the read-more string. Both spans run from
                            // the end of the shortened text to the end of the builder, so the
                            // leading space is colored and tappable too. The start offset is taken
                            // as the shortened text's length.
                            stringBuilder.append(" " + context.getString(R.string.read_more));
                            int start = commentShortenedText.length();
                            int end = stringBuilder.length();
                            stringBuilder.setSpan(new ForegroundColorSpan(accentColor), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                            stringBuilder.setSpan(new ColorClickableSpan(accentColor) {
                                    @Override
                                    public void onClick(View widget) {
                                        // Rebuilds from the full comment rather than the shortened
                                        // text. The tag stops later binds of this comment from
                                        // truncating again.
                                        SpannableStringBuilder sb = mentionFormatter.createMentionedText(comment.getComment(), comment.getMentionedUsers(), 0);
                                        EmojiManager.getInstance().addEmojiSpans(context, sb, (int) (holder.text.getTextSize() * 1.2F));
                                        holder.text.setText(sb);
                                        holder.text.setTag(comment.getComment());
                                    }
                                }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        // URLs are searched only in the shortened text, so a link cut off by
                        // truncation gets no span. indexOf returns the first occurrence, so a URL
                        // that appears twice gets both of its spans at that first position.
                        String[] urlArray = AndroidUtils.extractUrls(commentShortenedText);
                        if (urlArray.length > 0) {
                            for (final String url : urlArray) {
                                int index = commentShortenedText.indexOf(url);
                                stringBuilder.setSpan(new ColorClickableSpan(accentColor) {
                                        @Override
                                        public void onClick(View widget) {
                                            try {
                                                // Opens the URL returned by AndroidUtils.ensureHttpPrefix, not the
                                                // displayed text. If no app can handle it, a toast
                                                // is shown instead.
                                                final String realUrl = AndroidUtils.ensureHttpPrefix(url);
                                                widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(realUrl)));
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(context, context.getString(R.string.cant_open_link), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }, index, index + url.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                        }
                        // LinkMovementMethod routes taps to the clickable spans. Without it,
                        // neither the links nor the read-more tail would react.
                        holder.text.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.text.setText(stringBuilder);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        holder.text.setMovementMethod(LinkMovementMethod.getInstance());
                        stringBuilder = new SpannableStringBuilder(EmojiManager.emoticonsToEmoji(commentShortenedText));
                        holder.text.setText(stringBuilder);
                    }
                } else {
                   holder.text.setVisibility(View.GONE);
                }
                // Time and like count are set whether or not the comment text was empty.
                holder.time.setText(AndroidUtils.getRelativeTime(context, comment.getCreatedAt()));
                holder.likesCount.setText(String.valueOf(comment.getLikes()));
            }
        }

    }

    /**
     * The branches are checked in order and the first that applies fills the slot. A null comment
     * leaves the holder untouched.
     */
    public void bindCommentMedia(final CommentViewHolder holder, Comment comment) {
        if (comment != null) {
            String picture = comment.getPicture();
            final String originalPicture = comment.getPictureOriginal();
            final Location commentLocation = comment.getCommentLocation();
            final Place place = comment.getPlace();

            // A missing location becomes 0,0, and a coordinate of exactly 0 on either axis is
            // later treated as no location.
            final float latitude = commentLocation != null ? commentLocation.getLatitude() : 0F;
            final float longitude = commentLocation != null ? commentLocation.getLongitude() : 0F;

            // Needs both the display URL and the original URL. hideMedia runs first to clear the
            // location labels, the play icon and the old click listener before the picture is
            // shown.
            if (!TextUtils.isEmpty(picture) && !TextUtils.isEmpty(originalPicture)) {

                hideMedia(holder);
                holder.media.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.media.getLayoutParams();
                layoutParams.height = imageHeight;

                // Media wider than 320px loads the original picture and narrower media loads the
                // smaller one. Both are resized to the media box and center-cropped.
                if (320 < imageWidth) {
                    Picasso.with(context)
                        .load(originalPicture)
                        .resize(imageWidth, imageHeight)
                        .centerCrop()
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder)
                        .into(holder.media);
                } else {
                    Picasso.with(context)
                        .load(picture)
                        .resize(imageWidth, imageHeight)
                        .centerCrop()
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder)
                        .into(holder.media);
                }

                holder.media.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fullscreen viewer receives the original picture URL, not the
                            // resized display one.
                            if (!currentUser.isUserAnonymous()) {
                                Intent intent = new Intent(v.getContext(), BareFullscreenPictureActivity.class);
                                intent.putExtra("com.torveVan.extra.PICTURE", originalPicture);
                                v.getContext().startActivity(intent);
                            } else {
                                EventBus.getDefault().post(new ApiLoginRequiredEvent());
                            }
                        }
                });
            } else if (place != null && place.getLocation() != null && place.getLocation().size() > 1) {
                RealmList<RealmFloat> location = place.getLocation();

                if (location != null && location.size() > 0) {
                    final float lat = location.get(0).getValue();
                    final float lng = location.get(1).getValue();

                    // If either place coordinate is 0, the media slot is hidden, and the comment's
                    // own location is not tried.
                    if (lat != 0F && lng != 0F) {
                        String placeTitle = place.getName();
                        if (!TextUtils.isEmpty(placeTitle)) {
                            // The title and address views are shown only when their text is
                            // non-empty.
                            holder.locationTitle.setVisibility(View.VISIBLE);
                            holder.locationTitle.setText(placeTitle);
                        }
                        String placeAddress = place.getAddress();
                        if (!TextUtils.isEmpty(placeAddress)) {
                            holder.locationAddress.setVisibility(View.VISIBLE);
                            holder.locationAddress.setText(placeAddress);
                        }

                        // Locale.US keeps a dot as the decimal separator. The size is the media
                        // box, for example 900x600, and scale is 2 when the static_map_scale_2
                        // resource is true, otherwise 1.
                        String mapURIString = String.format(
                            Locale.US,
                            "http://maps.googleapis.com/maps/api/staticmap?center=%f,%f&zoom=%f&size=%dx%d&scale=%d&format=png32&sensor=false&key=YOUR_MAPS_API_KEY",
                            lat, lng, 15.0F, imageWidth, imageHeight, context.getResources().getBoolean(R.bool.static_map_scale_2) ? 2 : 1
                        );
                        // The marker appends the raw float strings. %7C is the URL-encoded pipe
                        // that separates marker fields.
                        mapURIString += "&markers=size:med%7Ccolor:0x0CD585%7C" + lat + "," + lng;
                        holder.media.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.media.getLayoutParams();
                        layoutParams.height = imageHeight;
                        Picasso.with(context)
                            .load(mapURIString)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .error(R.drawable.ic_image_placeholder)
                            .resize(imageWidth, imageHeight)
                            .centerCrop()
                            .into(holder.media);

                        holder.media.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!currentUser.isUserAnonymous()) {
                                    Intent intent = new Intent(context, FeedLocationActivity.class);
                                    // The location screen gets mode 0 and the place's coordinates,
                                    // under keys taken from FeedLocationActivity.Companion.
                                    intent.putExtra(FeedLocationActivity.Companion.getModeKey(), 0);
                                    intent.putExtra(FeedLocationActivity.Companion.getLatitudeKey(), lat);
                                    intent.putExtra(FeedLocationActivity.Companion.getLongitudeKey(), lng);
                                    v.getContext().startActivity(intent);
                                } else {
                                    EventBus.getDefault().post(new ApiLoginRequiredEvent());
                                }
                            }
                        });
                    } else {
                        hideMedia(holder);
                    }
                } else {
                    hideMedia(holder);
                }
            } else if (commentLocation != null && latitude != 0F && longitude != 0F) {
                String mapURIString = String.format(
                    Locale.US,
                    "http://maps.googleapis.com/maps/api/staticmap?center=%f,%f&zoom=%f&size=%dx%d&scale=%d&format=png32&sensor=false&key=YOUR_MAPS_API_KEY",
                    latitude, longitude, 15.0F, imageWidth, imageHeight, context.getResources().getBoolean(R.bool.static_map_scale_2) ? 2 : 1
                );
                mapURIString += "&markers=size:med%7Ccolor:0x0CD585%7C" + latitude + "," + longitude;
                holder.media.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.media.getLayoutParams();
                layoutParams.height = imageHeight;
                Picasso.with(context)
                    .load(mapURIString)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .resize(imageWidth, imageHeight)
                    .centerCrop()
                    .into(holder.media);

                // Opens the same location screen as the place branch, but with the comment's own
                // coordinates.
                holder.media.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!currentUser.isUserAnonymous()) {
                            Intent intent = new Intent(context, FeedLocationActivity.class);
                            intent.putExtra(FeedLocationActivity.Companion.getModeKey(), 0);
                            intent.putExtra(FeedLocationActivity.Companion.getLatitudeKey(), latitude);
                            intent.putExtra(FeedLocationActivity.Companion.getLongitudeKey(), longitude);
                            v.getContext().startActivity(intent);
                        } else {
                            EventBus.getDefault().post(new ApiLoginRequiredEvent());
                        }
                    }
                });
            } else {
                // The last resort: a video id extracted from the comment text shows a thumbnail
                // with a play icon.
                final String videoId = AndroidUtils.extractYoutubeId(comment.getComment());
                if (!TextUtils.isEmpty(videoId)) {
                    hideMedia(holder);
                    holder.media.setVisibility(View.VISIBLE);
                    String thumbnailURL = "http://img.youtube.com/vi/VIDEO_ID/0.jpg".replace("VIDEO_ID", videoId);
                    Picasso.with(context)
                        .load(thumbnailURL)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder)
                        .resize(imageWidth, 0)
                        .into(holder.media);

                    // The play icon is turned on only here. The picture branch and the hide paths
                    // turn it off.
                    holder.videoPlay.setVisibility(View.VISIBLE);

                    holder.media.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!currentUser.isUserAnonymous()) {
                                Intent intent = new Intent(v.getContext(), YoutubeActivity.class);
                                intent.putExtra("youtube_video_id", videoId);
                                v.getContext().startActivity(intent);
                            } else {
                                EventBus.getDefault().post(new ApiLoginRequiredEvent());
                            }
                        }
                    });
                }
                else {
                    hideMedia(holder);
                }
            }
        }
    }

    /**
     * Sets every media view to gone and removes the click listener, so a holder reused for a
     * comment without media neither shows nor opens the previous comment's content.
     */
    private void hideMedia(CommentViewHolder holder) {
        holder.media.setVisibility(View.GONE);
        holder.locationAddress.setVisibility(View.GONE);
        holder.locationTitle.setVisibility(View.GONE);
        holder.videoPlay.setVisibility(View.GONE);
        holder.media.setOnClickListener(null);
    }
}
