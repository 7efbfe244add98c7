/*
 * Binds a feed post's models onto the views of a PostViewHolder: author, place and distance line,
 * like and dislike state, tags, recent likers, the latest comments, a media preview and the
 * message body with clickable spans. A caller sets up one instance through the setters (colors,
 * sizes, host fragment, current user, user mode) and then calls the bind methods for each row.
 * Several bind paths read strings from the fragment, so it must be set before binding. Click
 * handlers close over the models and holder passed in, and either start activities with intent
 * extras or post a login-required event for anonymous users. Like and dislike taps update the row
 * at once and send the change through FeedLikeRequest, while bindLikeStatus redraws the same views
 * from the stored message state.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.TorveVanApp;
import com.torvevan.eventbus.ApiLoginRequiredEvent;
import com.torvevan.feed.FeedLocationActivity;
import com.torvevan.feed.LikesActivity;
import com.torvevan.feed.PostDetailsActivity;
import com.torvevan.feed.PreviewFeedActivity;
import com.torvevan.feed.PreviewFeedTagActivity;
import com.torvevan.feed.TaggedUsersActivity;
import com.torvevan.feed.model.realm.CommentUsers;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.feed.model.realm.PostLike;
import com.torvevan.feed.model.realm.Range;
import com.torvevan.feed.model.realm.Suffix;
import com.torvevan.feed.model.realm.UserMention;
import com.torvevan.feed.model.realm.Video;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.photo.FullscreenPostPictureActivity;
import com.torvevan.photo.YoutubeActivity;
import com.torvevan.tags.model.realm.PostTags;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.utils.realm.RealmFloat;

import io.realm.RealmList;

import java.io.File;
import java.util.List;
import java.util.Locale;
import de.greenrobot.event.EventBus;
import com.squareup.picasso.Picasso;
import org.parceler.Parcels;
import timber.log.Timber;

/**
 * Holds only rendering settings and no per-row state, so one configured instance can bind every
 * row of a list.
 */
public final class FeedPostViewBinder {

    /**
     * Application-wide context from the app singleton; it serves Picasso, resources, toasts and
     * emoji spans, while most activity starts use the clicked view's context instead.
     */
    private final Context context;

    /**
     * Host fragment that supplies localized strings and plurals and receives
     * startActivityForResult for the fullscreen picture; it stays null until setFragment runs, and
     * the place, likers, comment, media and message paths dereference it.
     */
    private Fragment fragment;

    /**
     * Target width in pixels for Picasso resize(imageSize, 0); a height of 0 lets Picasso keep the
     * aspect ratio.
     */
    private int imageSize;

    /**
     * Static-map width in pixels; bindMedia also compares it with 320 to choose how a local
     * picture path is loaded.
     */
    private int mapWidth;

    private int mapHeight;

    /**
     * Color for active like and dislike icons, the liked score, liker names, comment author
     * headers, read-more labels and links in the message.
     */
    private int highlightColor;

    private int defaultTextColor;

    /**
     * Resolved once in the constructor; it tints the share icon while the invite balloon is
     * showing.
     */
    private final int accentColor;

    /**
     * Color of the place and distance links and of the suffix text in bindMessage.
     */
    private int linkColor;

    /**
     * When true, expired posts stay viewable through canViewPost and the details screen is opened
     * by message id instead of feed-post id.
     */
    private boolean userMode;

    /**
     * May be null; like and dislike taps are then ignored, and its anonymous flag decides whether
     * taps lead to a login-required event.
     */
    private CurrentUser currentUser;

    /**
     * Only the accent color is resolved here; every other setting keeps its Java default (0, false
     * or null) until its setter is called.
     */
    public FeedPostViewBinder() {

        context = TorveVanApp.getInstance();
        accentColor = ContextCompat.getColor(context, R.color.yl_green);
    }

    public void setHighlightColor(final int color) {

        highlightColor = color;
    }

    public void setDefaultTextColor(final int color) {

        defaultTextColor = color;
    }

    public void setUserMode(final boolean value) {

        userMode = value;
    }

    public void setImageSize(final int value) {

        imageSize = value;
    }

    /**
     * Both values go straight into the static-map size parameter, so they are pixel counts such as
     * 640 by 300.
     */
    public void setMapSize(final int width, final int height) {

        mapWidth = width;
        mapHeight = height;
    }

    public void setLinkColor(final int color) {

        linkColor = color;
    }

    public void setFragment(final Fragment fragment) {

        this.fragment = fragment;
    }

    public void setCurrentUser(final CurrentUser currentUser) {

        this.currentUser = currentUser;
    }

    /**
     * True when the Realm object is still valid and its message is either not expired or user mode
     * is on; for example, an expired post in a public feed gives false, so read-only handlers
     * ignore taps on it.
     */
    private boolean canViewPost(final FeedPost post) {

        return post.isValid() && (!post.getMessage().isExpired() || userMode);
    }

    /**
     * Attaches all click handlers for one row. With readOnly true, a tap on the row opens the
     * details screen and every handler first checks canViewPost at click time; with readOnly false
     * that check is skipped and the invite balloon is cleared during binding.
     */
    public void bindActions(final PostViewHolder holder, final FeedPost feedPost,
            final boolean readOnly) {

        if (feedPost == null) {

            return;
        }

        final String feedPostId = feedPost.getPrimaryKey();

        // Editable rows drop the invite balloon and share tint here; read-only rows keep whatever
        // bindLikeStatus drew.
        if (!readOnly) {

            holder.inviteBalloon.setVisibility(View.GONE);

            holder.shareIcon.setColorFilter(null);
        }

        final PostAuthor author = feedPost.getAuthor();

        if (author != null) {

            // One listener serves both avatar and name, and the viewability check runs at click
            // time, so a post that expires after binding is already blocked.
            final OnClickListener avatarClick = new OnClickListener() {

                @Override
                public void onClick(final View v) {

                    if (canViewPost(feedPost) || !readOnly) {

                        final Intent intent = new Intent(v.getContext(), ProfileActivity.class);
                        intent.putExtra("userId", author.getUserId());
                        v.getContext().startActivity(intent);
                    }
                }
            };

            holder.avatarView.getTarget().setOnClickListener(avatarClick);

            holder.authorNameText.setOnClickListener(avatarClick);
        }

        final FeedMessage message = feedPost.getMessage();

        // Without a message the method stops before the details, share, tag and like handlers, so
        // listeners attached by an earlier bind of this holder stay in place.
        if (message == null) {

            return;
        }

        final String messageId = message.getId();

        // Only read-only rows open details on tap; the root, details button, comments and message
        // text all share one listener.
        if (readOnly) {

            final OnClickListener detailsClick = new OnClickListener() {

                @Override
                public void onClick(final View v) {

                    // The balloon is dismissed both on screen and in the stored message flag, so a
                    // later bindLikeStatus keeps it hidden.
                    holder.inviteBalloon.setVisibility(View.GONE);
                    holder.shareIcon.setColorFilter(null);
                    message.setShowInviteBalloon(false);

                    final Intent intent = new Intent(v.getContext(), PostDetailsActivity.class);

                    // The details screen receives one identifier, either the message id in user
                    // mode or the feed-post id otherwise, plus the mode flag itself.
                    if (userMode) {

                        intent.putExtra("key_message_id", messageId);

                    } else {

                        intent.putExtra("key_feed_post_id", feedPostId);
                    }

                    intent.putExtra("key_user_mode", userMode);
                    ((Activity) v.getContext()).startActivityForResult(intent, 100);
                }
            };

            holder.rootLayout.setOnClickListener(detailsClick);
            holder.detailsButton.setOnClickListener(detailsClick);
            holder.commentsText.setOnClickListener(detailsClick);
            holder.messageText.setOnClickListener(detailsClick);
        }

        // Shared by the share layout and the share icon; the same viewability rule as the other
        // handlers applies.
        final OnClickListener shareClick = new OnClickListener() {

            @Override
            public void onClick(final View v) {

                if (canViewPost(feedPost) || !readOnly) {

                    ShareUtils.sharePost(v.getContext(), feedPostId);

                    // After sharing, a 500 ms delayed task hides the invite balloon and clears its
                    // flag, but only when the clicked view's id is share_message_layout; a tap on
                    // the icon shares without touching the balloon.
                    v.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            if (v.getId() == R.id.share_message_layout) {

                                message.setShowInviteBalloon(false);
                                holder.inviteBalloon.setVisibility(View.GONE);
                                holder.shareIcon.setColorFilter(null);
                            }
                        }
                    }, 500);
                }
            }
        };

        holder.shareLayout.setOnClickListener(shareClick);
        holder.shareIcon.setOnClickListener(shareClick);

        holder.tagsView.setOnItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(final View view, final Bundle extra) {

                if (canViewPost(feedPost) || !readOnly) {

                    // The position comes from the tags view's Bundle and is checked against the
                    // current tag list, so an empty list or an out-of-range index such as -1 or 5
                    // in a list of 3 does nothing.
                    final int index = extra.getInt("position");
                    final PostTags postTags = message.getPostTags();

                    if (postTags != null) {

                        final List<Tag> tagList = postTags.getList();

                        if (tagList != null && !tagList.isEmpty() && index >= 0
                                && index < tagList.size()) {

                            final Tag tag = tagList.get(index);

                            if (tag != null) {

                                final Intent intent = new Intent(view.getContext(),
                                        PreviewFeedTagActivity.class);
                                // Parceler wraps the Tag so it can travel as a Parcelable extra.
                                intent.putExtra("tag", Parcels.wrap(tag));
                                view.getContext().startActivity(intent);
                            }
                        }
                    }
                }
            }
        });

        holder.likeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

                // No current user means the tap is dropped; an anonymous user gets a
                // login-required event on the bus instead of a like.
                if (currentUser == null) {

                    return;
                }

                if (currentUser.isUserAnonymous()) {

                    EventBus.getDefault().post(new ApiLoginRequiredEvent());

                    return;
                }

                if (canViewPost(feedPost) || !readOnly) {

                    // A like status of 0 means not yet liked. The shown score changes before any
                    // server reply: a score of 12 becomes 13 when liking and 11 when taking the
                    // like back.
                    final int likeStatus = message.getLikeStatus();
                    int likeCount = message.getScore();

                    if (likeStatus == 0) {

                        ++likeCount;
                        holder.scoreText.setTextColor(highlightColor);
                        holder.likeIcon.setColorFilter(highlightColor);
                        // Liking clears the dislike tint, so both icons are never shown active
                        // together.
                        holder.unlikeButton.setColorFilter(null);

                    } else {

                        --likeCount;
                        holder.scoreText.setTextColor(defaultTextColor);
                        holder.likeIcon.setColorFilter(null);
                    }

                    // A new like sets the invite flag in the model only; the balloon itself
                    // appears on the next bindLikeStatus for this row.
                    message.setShowInviteBalloon(likeStatus == 0);
                    holder.scoreText.setText(String.valueOf(likeCount));

                    // A fresh request is built per tap from the fragment, user and message id; the
                    // holder's adapter position is handed to like() to identify the row.
                    final FeedLikeRequest request = new FeedLikeRequest(fragment, currentUser,
                            messageId);
                    request.like(holder.getAdapterPosition());
                }
            }
        });

        holder.unlikeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

                if (currentUser == null) {

                    return;
                }

                if (currentUser.isUserAnonymous()) {

                    EventBus.getDefault().post(new ApiLoginRequiredEvent());

                    return;
                }

                if (canViewPost(feedPost) || !readOnly) {

                    // A dislike status of 0 means not yet disliked: the score drops by one, for
                    // example 12 to 11, and the like highlight is removed; otherwise the dislike
                    // is withdrawn and the score rises by one.
                    final int unlikeStatus = message.getUnlikeStatus();
                    int likeCount = message.getScore();

                    if (unlikeStatus == 0) {

                        --likeCount;
                        holder.unlikeButton.setColorFilter(highlightColor);
                        holder.scoreText.setTextColor(defaultTextColor);
                        holder.likeIcon.setColorFilter(null);

                    } else {

                        ++likeCount;
                        holder.unlikeButton.setColorFilter(null);
                    }

                    holder.scoreText.setText(String.valueOf(likeCount));

                    final FeedLikeRequest request = new FeedLikeRequest(fragment, currentUser,
                            messageId);
                    // Sends the dislike change for this message, with the row identified by the
                    // adapter position as for likes.
                    request.unlike(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Shows the author block with name and avatar; a null author returns at once and leaves
     * whatever an earlier bind drew.
     */
    public void bindAuthor(final PostViewHolder holder, final PostAuthor author) {

        if (author == null) {

            return;
        }

        holder.authorLayout.setVisibility(View.VISIBLE);

        holder.authorNameText.setText(author.getFullname());

        final String photoUrl = author.getAvatar();
        final int placeholderResId = author.getPlaceholderAvatarResId();

        // A remote avatar is loaded with the author's placeholder for both loading and error; with
        // no URL the placeholder resource is set directly.
        if (!TextUtils.isEmpty(photoUrl)) {

            Picasso.with(context).load(photoUrl).placeholder(placeholderResId)
                    .error(placeholderResId).into(holder.avatarView.getTarget());

        } else {

            holder.avatarView.getTarget().setImageResource(placeholderResId);
        }
    }

    /**
     * Builds the single-line places text: an optional clickable distance from the device's last
     * known location, then the first place's name linking to that venue's feed. No places hides
     * the view.
     */
    public void bindPlaces(final PostViewHolder holder, final FeedMessage feedMessage) {

        final List<Place> places = feedMessage.getPlaces();

        if (places == null || places.isEmpty()) {

            holder.placesText.setVisibility(View.GONE);

            return;
        }

        final SpannableStringBuilder placesBuilder = new SpannableStringBuilder();

        // The last known location may be null, in which case no distance prefix is built and only
        // the place name is shown.
        final Location lastLocation = LocationTracker.getInstance(context).getLastLocation();
        Timber.d("is lastLocation null: %s", lastLocation == null);

        if (lastLocation != null) {

            final float latitude = feedMessage.getLatitude();
            final float longitude = feedMessage.getLongitude();

            // A coordinate of exactly 0 on either axis counts as missing, so no distance is shown
            // for it.
            if (latitude != 0 && longitude != 0) {

                final Location fmLocation = new Location("torveVan");
                fmLocation.setLatitude(latitude);
                fmLocation.setLongitude(longitude);

                // Distance in metres, truncated to whole metres before being stored as a float.
                final float distance = (int) lastLocation.distanceTo(fmLocation);
                Timber.d("distance: %s", distance);

                final String distanceStr;

                // Above 1000 m whole kilometres are shown, truncated, so 2750 m gives 2; below 100
                // m a fixed under-distance string is used; anything from 100 to 1000 m shows whole
                // metres, such as 430.
                if (distance > 1000) {

                    distanceStr = fragment.getString(R.string.kilometres_away, String
                            .valueOf((int) (float) (distance * 0.001)));

                } else if (distance < 100) {

                    distanceStr = fragment.getString(R.string.under_metres_away);

                } else {

                    distanceStr = fragment.getString(R.string.metres_away,
                            String.valueOf((int) distance));
                }

                placesBuilder.append(distanceStr);

                // At this point the builder holds only the distance text, so the link spans from 0
                // to its end and opens the location screen in mode 1 at the message's coordinates.
                placesBuilder.setSpan(new LinkSpan(linkColor) {

                    @Override
                    public void onClick(final View view) {

                        Timber.i("ON CLICK LAT/LONG");

                        final Intent intent = new Intent(view.getContext(),
                                FeedLocationActivity.class);
                        intent.putExtra(FeedLocationActivity.Companion.getModeKey(), 1);
                        intent.putExtra(FeedLocationActivity.Companion.getLatitudeKey(), latitude);
                        intent.putExtra(FeedLocationActivity.Companion.getLongitudeKey(), longitude);
                        view.getContext().startActivity(intent);
                    }
                }, 0, placesBuilder.length(), 0);
            }
        }

        // Only the first place is shown; the list was checked to be non-empty above.
        final Place place = places.get(0);

        // A null first place returns without touching placesText, so its earlier visibility and
        // text remain.
        if (place == null) {

            return;
        }

        final String placeName = place.getName();

        if (TextUtils.isEmpty(placeName)) {

            holder.placesText.setVisibility(View.GONE);

            return;
        }

        // The separator is added only when a distance prefix was written.
        if (placesBuilder.length() > 0) {

            placesBuilder.append(", ");
        }

        placesBuilder.append(placeName);

        // The name occupies the tail of the builder: a length of 20 after appending a 6-character
        // name gives start 14. The clamp keeps the span start at 0 or above.
        int start = placesBuilder.length() - placeName.length();
        start = start < 0 ? 0 : start;

        placesBuilder.setSpan(new LinkSpan(linkColor) {

            @Override
            public void onClick(final View view) {

                Timber.i("ON CLICK PLACE");

                // The Realm place may have been deleted since binding; taps on an invalid place do
                // nothing.
                if (place.isValid()) {

                    final Intent intent = new Intent(view.getContext(), PreviewFeedActivity.class);
                    intent.putExtra("venue_id", Parcels.wrap(place));
                    view.getContext().startActivity(intent);
                }
            }
        }, start, placesBuilder.length(), 0);

        // The text is forced onto one ellipsized line, and LinkMovementMethod is what makes the
        // distance and place spans respond to taps.
        holder.placesText.setVisibility(View.VISIBLE);
        holder.placesText.setText(placesBuilder);
        holder.placesText.setSingleLine();
        holder.placesText.setMovementMethod(LinkMovementMethod.getInstance());
        holder.placesText.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Redraws score, like tint, dislike tint and invite balloon from the stored message, the same
     * states the like and dislike handlers set right after a tap.
     */
    public void bindLikeStatus(final PostViewHolder holder, final FeedMessage feedMessage) {

        final int likeCount = feedMessage.getScore();
        holder.scoreText.setText(String.valueOf(likeCount));

        if (feedMessage.getLikeStatus() == 0) {

            holder.scoreText.setTextColor(defaultTextColor);
            holder.likeIcon.setColorFilter(null);

        } else {

            holder.scoreText.setTextColor(highlightColor);
            holder.likeIcon.setColorFilter(highlightColor);
        }

        if (feedMessage.getUnlikeStatus() == 0) {

            holder.unlikeButton.setColorFilter(null);

        } else {

            holder.unlikeButton.setColorFilter(highlightColor);
        }

        // While the balloon shows, the share icon is tinted with the accent color using SRC_ATOP,
        // which keeps the icon's shape and replaces its color.
        if (feedMessage.isShowInviteBalloon()) {

            holder.shareIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
            holder.inviteBalloon.setVisibility(View.VISIBLE);

        } else {

            holder.shareIcon.setColorFilter(null);
            holder.inviteBalloon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tag strip when a count above zero and a non-empty list are present; a null tags
     * object or a count of 0 or less clears and hides it.
     */
    public void bindTags(final PostViewHolder holder, final PostTags postTags,
            final String postText) {

        if (postTags == null) {

            holder.tagsView.clearTags();
            holder.tagsView.setVisibility(View.GONE);

            return;
        }

        final int tagsCount = postTags.getCount();
        final int totalTags = postTags.getTotal();

        if (tagsCount <= 0) {

            holder.tagsView.clearTags();
            holder.tagsView.setVisibility(View.GONE);

            return;
        }

        final List<Tag> tagList = postTags.getList();

        // When the count is positive but the list is null or empty, the tags view is left as an
        // earlier bind set it.
        if (tagList != null && !tagList.isEmpty()) {

            holder.tagsView.setVisibility(View.VISIBLE);
            holder.tagsView.setTags(tagList);
            // The count decides visibility, while the total is handed separately to the view along
            // with the tag list.
            holder.tagsView.setTotalCounts(totalTags);
            holder.tagsView.render(postText);
        }
    }

    /**
     * Shows up to five liker names as bold profile links, followed by a link with the remaining
     * likes count; no likers hides both the likes block and the interactions block.
     */
    public void bindLikeUsers(final PostViewHolder holder, final FeedMessage feedMessage) {

        final List<PostLike> likeUsers = feedMessage.getLikeUsers();

        if (likeUsers == null || likeUsers.isEmpty()) {

            holder.interactionsLayout.setVisibility(View.GONE);
            holder.likesLayout.setVisibility(View.GONE);

            return;
        }

        final String messageId = feedMessage.getId();
        holder.interactionsLayout.setVisibility(View.VISIBLE);
        holder.likesLayout.setVisibility(View.VISIBLE);

        final SpannableStringBuilder likeBuilder = new SpannableStringBuilder();
        // Only the first five entries are shown; a list of 8 gives 5 slots, a list of 3 gives 3.
        final int size = Math.min(5, likeUsers.size());

        for (int i = 0; i < size; i++) {

            final PostLike item = likeUsers.get(i);

            if (item == null) {

                continue;
            }

            // When text is already present, a comma and space are added first and the span start
            // moves past them: after "Ann" (length 3) the builder becomes "Ann, " and the next
            // name starts at 5.
            int start = likeBuilder.length();

            if (start != 0) {

                likeBuilder.append(", ");
                start = start + 2;
            }

            likeBuilder.append(item.getFullname());

            likeBuilder.setSpan(new LinkSpan(highlightColor) {

                @Override
                public void onClick(final View view) {

                    final User user = item.getUser();

                    if (user != null) {

                        final Intent intent = new Intent(view.getContext(), ProfileActivity.class);
                        intent.putExtra("userId", user.getUserId());
                        view.getContext().startActivity(intent);
                    }
                }
            }, start, start + item.getFullname().length(), 0);

            // 18 is the value of Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            likeBuilder.setSpan(new StyleSpan(Typeface.BOLD), start,
                    start + item.getFullname().length(), 18);
        }

        // The remainder uses the message's total like count minus the slots taken, null entries
        // included: 12 likes with 5 slots shown appends " +7 " followed by the likes string.
        final int totalLikes = feedMessage.getLikes() - size;

        if (totalLikes > 0) {

            final String likesStr = " +" + Integer.toString(totalLikes) + " "
                    + fragment.getString(R.string.likes);

            likeBuilder.append(likesStr);

            likeBuilder.setSpan(new LinkSpan(highlightColor) {

                @Override
                public void onClick(final View view) {

                    final Intent intent = new Intent(view.getContext(), LikesActivity.class);
                    intent.putExtra("postId", messageId);
                    view.getContext().startActivity(intent);
                }
            }, likeBuilder.length() - likesStr.length(), likeBuilder.length(), 0);

            likeBuilder.setSpan(new StyleSpan(Typeface.BOLD), likeBuilder.length() - likesStr.length(),
                    likeBuilder.length(), 18);
        }

        holder.likesText.setText(likeBuilder);
        holder.likesText.setMovementMethod(LinkMovementMethod.getInstance());

        // Tapping anywhere on the likes block, not just the links, also opens the full likes list
        // for this message.
        holder.likesLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

                final Intent intent = new Intent(v.getContext(), LikesActivity.class);
                intent.putExtra("postId", messageId);
                v.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Shows a view-all line from three comments upward and the text of at most the last two
     * comment entries, each with a bold highlighted author header and text cut at 90 characters.
     */
    public void bindComments(final PostViewHolder holder, final FeedMessage feedPost) {

        if (feedPost == null) {

            return;
        }

        final int comments = feedPost.getComments();

        // With no comments the comments block is hidden; the interactions block is hidden only if
        // there are also no likers, otherwise the likes block is shown again.
        if (comments == 0) {

            final List<PostLike> likeUsers = feedPost.getLikeUsers();
            final int totalLikes = likeUsers != null ? likeUsers.size() : 0;

            if (totalLikes == 0) {

                holder.interactionsLayout.setVisibility(View.GONE);

            } else {

                holder.likesLayout.setVisibility(View.VISIBLE);
            }

            holder.commentsLayout.setVisibility(View.GONE);

            return;
        }

        holder.interactionsLayout.setVisibility(View.VISIBLE);

        // Cleared first so that an early return below does not leave another row's comments on a
        // recycled view.
        holder.commentsText.setText(null);

        if (comments >= 3) {

            // The plural form is chosen by the comment count, which is also passed as the
            // formatting argument.
            holder.viewAllCommentsText.setText(fragment.getResources().getQuantityString(
                    R.plurals.comments_view_all, comments, comments));
            holder.viewAllCommentsText.setVisibility(View.VISIBLE);

        } else {

            holder.viewAllCommentsText.setVisibility(View.GONE);
        }

        holder.commentsLayout.setVisibility(View.VISIBLE);

        final RealmList<CommentUsers> commentUsers = feedPost.getCommentUsers();

        if (commentUsers == null) {

            return;
        }

        SpannableStringBuilder spannableComment = null;
        final int usersCount = commentUsers.size();
        // Only the last two entries are read: for 5 entries the loop covers indices 3 and 4, for 1
        // entry just index 0.
        final int startPos = usersCount > 2 ? usersCount - 2 : 0;

        for (int i = startPos; i < usersCount; i++) {

            final CommentUsers commentUser = commentUsers.get(i);
            if (commentUser == null) {

                continue;
            }

            String comment = commentUser.getFullname() + " ";

            if (TextUtils.isEmpty(comment)) {

                continue;
            }

            // Length of the author name header including its trailing space
            final int headerLength = comment.length();

            final String commentText = commentUser.getComment();
            final RealmList<UserMention> mentionedUsers = commentUser.getMentionedUsers();

            boolean isTrimmed = false;

            if (!TextUtils.isEmpty(commentText)) {

                comment += commentText;

                // A name plus text longer than 90 characters is cut at the last space within the
                // first 90, or hard at 90 if there is none, then a space and the read-more string
                // are added; a 120-character comment whose last space before 90 is at 84 keeps 84
                // characters.
                if (comment.length() > 90) {

                    isTrimmed = true;

                    String commentData = comment.substring(0, 90);
                    final int subEndIndex = commentData.lastIndexOf(" ");

                    if (subEndIndex > 0) {

                        commentData = comment.substring(0, subEndIndex);
                    }

                    comment = commentData + " " + fragment.getString(R.string.read_more);
                }

            } else {

                // Without text, a picture or location attachment is shown as a fixed label; with
                // neither text nor media a single extra space is appended.
                final String media = commentUser.getMedia();

                if (!TextUtils.isEmpty(media)) {

                    if (media.equals("picture")) {

                        comment = comment + fragment.getString(R.string.feed_post_comment_photo);

                    } else if (media.equals("location")) {

                        comment = comment + fragment.getString(R.string.feed_post_comment_location);
                    }

                } else {

                    comment += " ";
                }
            }

            int startHeader;

            // The first comment starts the builder at 0; each later one follows a newline, so its
            // header starts at the old length plus one, such as 41 after 40 characters.
            if (spannableComment == null) {

                startHeader = 0;
                spannableComment = new SpannableStringBuilder(comment);

                if (isTrimmed) {

                    // Highlights the last six characters of the composed comment, which are the
                    // tail of the appended read-more string.
                    spannableComment.setSpan(
                            new ForegroundColorSpan(highlightColor),
                            comment.length() - 6, comment.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }

                spannableComment.setSpan(new ForegroundColorSpan(highlightColor), startHeader,
                        startHeader + headerLength,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                spannableComment.setSpan(new StyleSpan(Typeface.BOLD), startHeader,
                        startHeader + headerLength,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            } else {

                startHeader = spannableComment.length() + 1;

                spannableComment.append("\n").append(comment);

                spannableComment.setSpan(new ForegroundColorSpan(highlightColor), startHeader,
                        startHeader + headerLength,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                spannableComment.setSpan(new StyleSpan(Typeface.BOLD), startHeader,
                        startHeader + headerLength,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                // Later comments' bodies are colored black explicitly, from the end of their
                // header to the end of the builder; the first comment's body keeps the view's own
                // color.
                spannableComment.setSpan(new ForegroundColorSpan(Color.BLACK),
                        startHeader + headerLength,
                        spannableComment.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                if (isTrimmed) {

                    spannableComment.setSpan(
                            new ForegroundColorSpan(highlightColor),
                            spannableComment.length() - 6, spannableComment.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

            // Mention ranges are relative to the comment text, so they are shifted by the header
            // start plus the header length to land inside this comment.
            applyMentionSpans(spannableComment, mentionedUsers, startHeader + headerLength);
        }

        if (spannableComment != null) {

            // Emoji spans are sized to the comments text size in pixels.
            final int emojiSize = (int) holder.commentsText.getTextSize();
            EmojiManager.getInstance().addEmojiSpans(context, spannableComment, emojiSize, 1);
            holder.commentsText.setText(spannableComment);
            holder.commentsText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.commentsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks one preview for the media area: the post picture, else a static map at the message
     * location or place, else a video thumbnail found in the post text. The video indicator is set
     * from the message's video separately.
     */
    public void bindMedia(final PostViewHolder holder, final FeedPost post) {

        if (post == null) {

            return;
        }

        final FeedMessage message = post.getMessage();

        if (message == null) {

            return;
        }

        final com.torvevan.locations.model.realm.Location geoLocation = message.getLocation();
        final Place place = message.getPlace();
        final String pictureOriginal = message.getPictureOriginal();
        float latitude = 0;
        float longitude = 0;

        // An explicit location takes precedence over the place; place coordinates are used only
        // when exactly two values are present, read as latitude then longitude.
        if (geoLocation != null) {

            latitude = geoLocation.getLatitude();
            longitude = geoLocation.getLongitude();

        } else if (place != null) {

            final RealmList<RealmFloat> coordinates = place.getLocation();

            if (coordinates != null && coordinates.size() == 2) {

                latitude = coordinates.get(0).getValue();
                longitude = coordinates.get(1).getValue();
            }
        }

        if (!TextUtils.isEmpty(pictureOriginal)) {

            boolean isUrl = URLUtil.isValidUrl(pictureOriginal);

            // A value that is not a valid URL is loaded as a local File at full size when mapWidth
            // is above 320; every other case loads the string through Picasso resized to imageSize
            // wide.
            if (320 < mapWidth && !isUrl) {

                Picasso.with(context).load(new File(pictureOriginal))
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder)
                        .into(holder.mediaImage);

            } else {

                Picasso.with(context).load(pictureOriginal).resize(imageSize, 0)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder)
                        .into(holder.mediaImage);
            }

            holder.mediaLayout.setVisibility(View.VISIBLE);

            holder.mediaImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {

                    // Anonymous users get a login-required event instead of the fullscreen view.
                    if (currentUser.isUserAnonymous()) {

                        EventBus.getDefault().post(new ApiLoginRequiredEvent());

                        return;
                    }

                    final Intent intent = new Intent(v.getContext(),
                            FullscreenPostPictureActivity.class);
                    intent.putExtra("FullscreenPostPictureFragment.KEY_POST", Parcels.wrap(post));
                    // Started from the fragment, so the result for request code 77 is delivered to
                    // that fragment.
                    fragment.startActivityForResult(intent, 77);
                }
            });

        } else if (latitude != 0 && longitude != 0) {

            // Reached only when there is no picture and both coordinates are non-zero; a location
            // with either value exactly 0 hides the media area.
            final float zoom = 15;

            // Locale.US keeps a decimal point in the %f values whatever the device locale; a
            // boolean resource chooses scale 2 or 1.
            String url = String.format(Locale.US,
                    "http://maps.googleapis.com/maps/api/staticmap?center=%f,%f&zoom=%f&size=%dx%d&scale=%d&format=png32&sensor=false&key=YOUR_API_KEY",
                    latitude, longitude, zoom, mapWidth, mapHeight,
                    context.getResources().getBoolean(R.bool.static_map_scale_2) ? 2 : 1);
            // The marker coordinates are appended with Java's default float-to-string conversion
            // rather than the format above.
            url += "&markers=size:med%7Ccolor:0x0CD585%7C" + latitude + "," + longitude;

            Picasso.with(context).load(url).placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder).into(holder.mediaImage);
            holder.mediaLayout.setVisibility(View.VISIBLE);

            final float finalLatitude = latitude;
            final float finalLongitude = longitude;
            holder.mediaImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {

                    if (currentUser.isUserAnonymous()) {

                        EventBus.getDefault().post(new ApiLoginRequiredEvent());

                        return;
                    }

                    // Opens the location screen in mode 0 at the coordinates captured when the row
                    // was bound.
                    final Intent intent = new Intent(context, FeedLocationActivity.class);
                    intent.putExtra(FeedLocationActivity.Companion.getModeKey(), 0);
                    intent.putExtra(FeedLocationActivity.Companion.getLatitudeKey(), finalLatitude);
                    intent.putExtra(FeedLocationActivity.Companion.getLongitudeKey(),
                            finalLongitude);
                    v.getContext().startActivity(intent);
                }
            });

        } else {

            holder.mediaLayout.setVisibility(View.GONE);
        }

        final Video video = message.getVideo();

        // The indicator depends only on the message's video URL, independent of which preview was
        // chosen.
        if (video != null && video.getUrl() != null) {

            holder.videoIndicator.setVisibility(View.VISIBLE);

        } else {

            holder.videoIndicator.setVisibility(View.GONE);
        }

        // The post text is searched for a video link only when neither a picture nor a map preview
        // was set.
        if (holder.mediaLayout.getVisibility() != View.GONE) {

            return;
        }

        final String postText = message.getMessage();

        if (TextUtils.isEmpty(postText)) {

            return;
        }

        final String videoId = AndroidUtils.extractYoutubeId(postText);

        if (videoId != null) {

            // The extracted id replaces the placeholder in the thumbnail URL template; the
            // thumbnail is resized like pictures and the video indicator is forced on.
            String url = "http://img.youtube.com/vi/VIDEO_ID/0.jpg";
            url = url.replace("VIDEO_ID", videoId);
            Picasso.with(context).load(url).placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder).resize(imageSize, 0)
                    .into(holder.mediaImage);
            holder.mediaLayout.setVisibility(View.VISIBLE);
            holder.videoIndicator.setVisibility(View.VISIBLE);

            holder.mediaImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {

                    if (currentUser.isUserAnonymous()) {

                        EventBus.getDefault().post(new ApiLoginRequiredEvent());

                        return;
                    }

                    final Intent intent = new Intent(v.getContext(), YoutubeActivity.class);
                    intent.putExtra("youtube_video_id", videoId);
                    v.getContext().startActivity(intent);
                }
            });

        } else {

            holder.mediaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the message body: the text, trimmed unless expanded, with mention, emoji, read-more
     * and URL spans, followed by an optional suffix whose ranges link to a user profile, the
     * tagged users list or the place on a map, plus a location icon for place ranges.
     */
    public void bindMessage(final PostViewHolder holder, final FeedPost feedPost,
            final boolean isExpanded) {

        if (feedPost == null) {

            return;
        }

        final FeedMessage message = feedPost.getMessage();

        if (message == null) {

            return;
        }

        final String postText = message.getMessage();
        final boolean isExpired = message.isExpired();
        boolean isTrimmed = false;
        String messageData = postText;

        SpannableStringBuilder messageSpannable = null;

        if (TextUtils.isEmpty(postText)) {

            holder.messageText.setVisibility(View.GONE);

        } else {

            int maxLength;

            // Collapsed posts are cut at 110 characters when expired and 160 otherwise, at the
            // last space inside that limit: a 200-character active post whose last space before
            // 160 is at 150 keeps 150 characters. Expanded posts are never cut.
            if (!isExpanded) {

                // isExpired
                if (isExpired) {

                    maxLength = 110;

                } else {

                    maxLength = 160;
                }

                if (messageData.length() > maxLength) {

                    isTrimmed = true;

                    messageData = messageData.substring(0, maxLength);
                    final int subEndIndex = messageData.lastIndexOf(" ");

                    if (subEndIndex > 0) {

                        messageData = postText.substring(0, subEndIndex);
                    }
                }
            }

            final RealmList<UserMention> mentionedUsers = message.getMentionedUsers();
            // Mentions in the body use offset 0, since their ranges are relative to the start of
            // the text.
            messageSpannable = createMentionedText(messageData, mentionedUsers, 0);

            // Emoji in the body are drawn 1.2 times the text size.
            final int emojiSize = (int) (holder.messageText.getTextSize() * 1.2f);
            EmojiManager.getInstance().addEmojiSpans(context, messageSpannable, emojiSize);

            // Any failure while adding read-more or URL spans is logged, and the text built so far
            // is still shown.
            try {

                if (isTrimmed) {

                    String readMore = " " + fragment.getString(R.string.read_more);
                    messageSpannable.append(readMore);

                    // The read-more highlight starts right after the kept text and its end is
                    // clamped to the builder length.
                    final int totalSpanLen = messageData.length() + readMore.length();
                    final int endSpan = totalSpanLen > messageSpannable.length() ?
                            messageSpannable.length() : totalSpanLen;

                    messageSpannable.setSpan(new ForegroundColorSpan(highlightColor),
                            messageData.length(), endSpan, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }

                final String[] urlItems = AndroidUtils.extractUrls(messageData);

                if (urlItems.length > 0) {

                    for (final String s : urlItems) {

                        // indexOf finds the first occurrence, so a URL that appears twice gets a
                        // span only on its first occurrence.
                        final int start = messageData.indexOf(s);

                        messageSpannable.setSpan(new LinkSpan(highlightColor) {

                            @Override
                            public void onClick(final View view) {

                                try {

                                    // Links without a scheme get an http prefix first; if no app
                                    // can open the link, a short toast is shown.
                                    final String url = AndroidUtils.ensureHttpPrefix(s);
                                    view.getContext().startActivity(
                                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                                } catch (final ActivityNotFoundException error) {

                                    Toast.makeText(context,
                                            fragment.getString(R.string.cant_open_link),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, start, start + s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }

            } catch (final Exception error) {

                Timber.e(error, "Error parsing postSpannable in FeedListAdapter");
            }

            holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.messageText.setVisibility(View.VISIBLE);
        }

        // With no suffix, or a suffix without text, the body alone is shown and the method stops.
        final Suffix suffix = message.getSuffix();

        if (suffix == null) {

            if (messageSpannable != null) {

                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageText.setText(messageSpannable);
            }

            return;
        }

        final Place place = message.getPlace();

        String suffixMessage = suffix.getText();

        if (suffixMessage == null) {

            if (messageSpannable != null) {

                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageText.setText(messageSpannable);
            }

            return;
        }

        boolean showLoc = false;
        // Offset is where the suffix text begins in the builder: a 50-character body gives 50,
        // then 51 after the separating space, and 58 when the body was trimmed and read-more was
        // appended.
        int offset = 0;

        if (!TextUtils.isEmpty(messageData)) {

            // Append to text
            offset = messageData.length();
        }

        if (messageSpannable == null) {

            messageSpannable = new SpannableStringBuilder();
        }

        // The original text decides the separator: an empty post puts the suffix at position 0
        // with no leading space.
        if (TextUtils.isEmpty(message.getMessage())) {

            messageSpannable.append(suffixMessage);

        } else {

            messageSpannable.append(" ").append(suffixMessage);
            offset++;

            if (isTrimmed) {

                offset += 7;
            }
        }

        final List<Range> ranges = suffix.getRanges();

        // The suffix is colored from its start to one character before its end.
        messageSpannable.setSpan(
                new ForegroundColorSpan(linkColor), offset,
                offset + suffixMessage.length() - 1, 0);

        if (ranges != null && ranges.size() > 0) {

            for (final Range range : ranges) {

                if (range == null) {

                    continue;
                }

                // Range starts are relative to the suffix and shifted by offset; a span is added
                // only when the whole range fits inside the builder.
                final int start = range.getStart() + offset;
                final int length = range.getLength();
                final int type = range.getType();

                // Type 0 opens the range's user profile, type 1 the tagged users list, and type 2
                // the place on the map; any type 2 range also makes the location icon appear.
                if (type == 2) {

                    showLoc = true;
                }

                if (messageSpannable.length() > start
                        && messageSpannable.length() >= start + length) {

                    messageSpannable.setSpan(new LinkSpan(highlightColor) {

                        @Override
                        public void onClick(final View view) {

                            if (type == 0) {

                                final Intent intent = new Intent(view.getContext(),
                                        ProfileActivity.class);
                                final User user = range.getUser();
                                intent.putExtra("userId", user.getUserId());
                                view.getContext().startActivity(intent);

                            } else if (type == 1) {

                                final Intent intent = new Intent(view.getContext(),
                                        TaggedUsersActivity.class);
                                intent.putExtra("post_id", message.getId());

                                // The second-to-last range's user is passed along as last_user_id.
                                final Range lastUserRange = ranges.get(ranges.size() - 2);

                                if (lastUserRange != null) {

                                    final User lastUser = lastUserRange.getUser();

                                    if (lastUser != null) {

                                        intent.putExtra("last_user_id", lastUser.getUserId());
                                    }
                                }

                                view.getContext().startActivity(intent);

                            } else if (type == 2) {

                                // Place coordinates are read at tap time; any error here is logged
                                // instead of starting the screen.
                                try {

                                    final Intent intent = new Intent(context,
                                            FeedLocationActivity.class);
                                    intent.putExtra(
                                            FeedLocationActivity.Companion.getModeKey(), 0);
                                    intent.putExtra(FeedLocationActivity.Companion.getLatitudeKey(),
                                            place.getLocation().get(0).getValue());
                                    intent.putExtra(
                                            FeedLocationActivity.Companion.getLongitudeKey(),
                                            place.getLocation().get(1).getValue());
                                    view.getContext().startActivity(intent);

                                } catch (final Exception error) {

                                    Timber.e(error);
                                }
                            }
                        }
                    }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (showLoc) {

            // Two spaces are appended and the icon covers only the final one, so the first acts as
            // a gap after the text.
            messageSpannable.append("  ");

            messageSpannable.setSpan(
                    new ImageSpan(context, R.drawable.ic_feed_location_indicator),
                    messageSpannable.length() - 1, messageSpannable.length(), 0);

            // A clickable span on the same final character makes the icon open the place on the
            // map in mode 0.
            messageSpannable.setSpan(new ClickableSpan() {

                @Override
                public void onClick(final View view) {

                    try {

                        final Intent intent = new Intent(context, FeedLocationActivity.class);
                        intent.putExtra(FeedLocationActivity.Companion.getModeKey(), 0);
                        intent.putExtra(FeedLocationActivity.Companion.getLatitudeKey(),
                                place.getLocation().get(0).getValue());
                        intent.putExtra(FeedLocationActivity.Companion.getLongitudeKey(),
                                place.getLocation().get(1).getValue());
                        view.getContext().startActivity(intent);

                    } catch (final Exception error) {

                        Timber.e(error);
                    }
                }
            }, messageSpannable.length() - 1, messageSpannable.length(), 0);
        }

        if (messageSpannable != null) {

            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setText(messageSpannable);
        }
    }

    /**
     * Converts text emoticons to emoji and then adds mention links shifted by startFrom; returns a
     * new builder the caller can add further spans to.
     */
    public SpannableStringBuilder createMentionedText(final String text,
            final RealmList<UserMention> mentionedUsers, final int startFrom) {

        final SpannableStringBuilder spannable = new SpannableStringBuilder(
                EmojiManager.emoticonsToEmoji(text));
        applyMentionSpans(spannable, mentionedUsers, startFrom);
        return spannable;
    }

    /**
     * Adds a profile link for each mention whose range fits the text; null mentions, missing or
     * empty ranges and ranges past the end are skipped. With text length 20, a range at 15 of
     * length 6 reaches 21 and is skipped.
     */
    private void applyMentionSpans(final SpannableStringBuilder spannable,
            final List<UserMention> mentionedUsers, final int startFrom) {

        if (spannable == null || TextUtils.isEmpty(spannable.toString()) ||
                mentionedUsers == null || mentionedUsers.isEmpty()) {

            return;
        }

        for (final UserMention mention : mentionedUsers) {

            if (mention == null) {

                continue;
            }

            final Range range = mention.getRange();

            if (range != null && range.getLength() > 0) {

                final int start = range.getStart() + startFrom;
                final int length = range.getLength();
                int textLength = spannable.length();

                if (start >= 0 && textLength > start && textLength >= length &&
                        textLength >= start + length) {

                    spannable.setSpan(new LinkSpan() {

                        @Override
                        public void onClick(final View view) {

                            final Intent intent = new Intent(view.getContext(),
                                    ProfileActivity.class);
                            // The mention's user is read when the link is tapped, not when the
                            // span is created.
                            intent.putExtra("userId", mention.getUser().getUserId());
                            view.getContext().startActivity(intent);
                        }
                    }, start, start + length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
    }
}
