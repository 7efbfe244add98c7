/*
 * Binds a mixed list of feed posts, promotional banners and a load-more footer into a
 * RecyclerView, choosing a layout for each item by its runtime class. A post row gets one of two
 * things: its text, shortened and formatted with mentions, emoji and clickable links, or its
 * picture when the text is empty. It also gets relative time, comment count, a distance and place
 * line, and tags. The distance is measured from a location snapshot taken once in the constructor,
 * so later location updates do not change it. Taps on the author, place, distance, tags and the
 * row itself start other activities. They pass ids or parcel-wrapped models as extras, and the row
 * tap asks for a result, so it needs an Activity context.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.TorveVanApp;
import com.torvevan.feed.FeedLocationActivity;
import com.torvevan.feed.PostDetailsActivity;
import com.torvevan.feed.PreviewFeedActivity;
import com.torvevan.feed.PreviewFeedTagActivity;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.tags.model.realm.PostTags;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.utils.models.BannerView;
import com.torvevan.views.TagsPicker;
import com.torvevan.viral.ShareItemActivity;

import java.util.List;
import com.squareup.picasso.Picasso;
import org.parceler.Parcels;
import timber.log.Timber;

/**
 * The caller owns the item list and the adapter reads it directly on every call, so any change to
 * it must be followed by the usual RecyclerView notify calls.
 */
public final class FeedAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Object> items;
    private final Context context;
    private final int accentColor;
    /**
     * Grey for the distance and place link spans, parsed once per adapter.
     */
    private final int grayColor = Color.parseColor("#999999");
    private FeedPostViewBinder mentionFormatter;
    private final FeedBannerProvider bannerProvider;
    /**
     * Last known location, read once at construction; when it is null no distance part is built
     * for any post.
     */
    private final Location userLocation;

    public FeedAdapter2(final Context context,
                       final List<Object> items) {
        this.items = items;
        this.context = context;
        mentionFormatter = new FeedPostViewBinder();
        accentColor = ContextCompat.getColor(TorveVanApp.getInstance(), R.color.accent_blue);
        bannerProvider = new FeedBannerProvider(context, false);
        userLocation = LocationTracker.getInstance(context).getLastLocation();

        // Stable ids let RecyclerView keep row identity across data changes; getItemId derives
        // them from message ids.
        setHasStableIds(true);
    }

    /**
     * Maps item class to view type: 0 post, 1 banner, 2 footer. Out-of-range positions, nulls and
     * other classes fall back to the base adapter's default of 0, and binding then skips them
     * because its item-class checks fail.
     */
    public int getItemViewType(int position) {
        if (position >= 0 && position < items.size()) {
            final Object item = items.get(position);
            if (item != null) {
                if (item instanceof FeedPost) {
                    return 0;
                } else if (item instanceof BannerView) {
                    return 1;
                } else if (item instanceof LoadMoreItem) {
                    return 2;
                }
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions past the end, and items that are not posts with a usable message id, use the
        // position itself as their id.
        if (position >= items.size())
            return position;

        final Object item = items.get(position);
        if (item != null && item instanceof FeedPost) {
            final FeedMessage message = ((FeedPost) item).getMessage();
            if (message != null) {
                final String id = message.getId();
                // A post's id is the hash of its message id string, so the same message keeps its
                // id when it moves within the list.
                if (!TextUtils.isEmpty(id))
                    return id.hashCode();
            }
        }

        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Each view type from getItemViewType gets its own holder; the footer builds its own view
        // through its factory.
        switch (viewType) {
            case 0:
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_post_help, parent, false);
                vh = new PostViewHolder(itemView);
                break;
            case 1:
                View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_need_help_feed, parent, false);
                vh = new BannerViewHolder(bannerView);
                break;
            case 2:
                vh = FooterViewHolder.create(parent);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Object item = items.get(position);

        if (item != null) {
            if (item instanceof BannerView && viewHolder instanceof BannerViewHolder) {
                // A new random banner index in the 0 to 9 range is drawn on every bind, so a
                // banner row can change content when scrolled back into view. If createBanner
                // returns null, the holder keeps whatever it showed before.
                final int position4Banner = AndroidUtils.randomInRange(0, 9);
                final FeedBannerProvider.Banner banner = bannerProvider.createBanner(position4Banner);
                if (banner != null) {

                    ((BannerViewHolder) viewHolder).bannerTitle.setText(banner.title);
                    ((BannerViewHolder) viewHolder).bannerSubtitle.setText(banner.subtitle);
                    ((BannerViewHolder) viewHolder).bannerImage.setImageResource(banner.imageResId);
                    ((BannerViewHolder) viewHolder).shareButtonText.setText(banner.buttonText);

                    ((BannerViewHolder) viewHolder).shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            // Without a signed-in user there is no name or avatar to pass on, so
                            // the tap does nothing.
                            final CurrentUser user = AccountManager2.getInstance().getCurrentUser();
                            if (user == null)
                                return;

                            // show share/invite user dialog
                            final Intent intent = new Intent(view.getContext(), ShareItemActivity.class);
                            intent.putExtra("ViralManager#KEY_USER_NAME", user.getFullname());
                            intent.putExtra("ViralManager#KEY_USER_AVATAR", user.getAvatar());
                            // The share type is set statically on ShareItemActivity just before
                            // launch rather than carried in the intent.
                            ShareItemActivity.setShareType(5);
                            view.getContext().startActivity(intent);
                        }
                    });
                }
            } else if (item instanceof FeedPost && viewHolder instanceof PostViewHolder) {
                // Posts without a message are left unbound, so a recycled holder keeps its
                // previous content.
                final FeedMessage message = ((FeedPost) item).getMessage();
                if (message != null) {
                    final PostAuthor author = ((FeedPost) item).getAuthor();
                    // set author name
                    if (author != null) {
                        ((PostViewHolder) viewHolder).authorName.setText(author.getFullname());
                    }

                    // set post text or media
                    String postMessage = message.getMessage();
                    // Posts with text show the text and hide the picture; posts with empty text
                    // show the picture, or hide the image view when there is no picture URL.
                    if (!TextUtils.isEmpty(postMessage)) {
                        // limit message length
                        boolean hasMore = false;
                        // Long text is cut back to the last space within the first 160 characters
                        // so no word is split. Example: a 300-character message whose last space
                        // before index 160 is at 152 keeps characters 0 to 151. If there is no
                        // such space, or it is at index 0, a hard cut at 160 is used.
                        if (postMessage.length() > 160) {
                            hasMore = true;
                            final String shortMessage = postMessage.substring(0, 160);
                            final int spaceIndex = shortMessage.lastIndexOf(" ");
                            if (spaceIndex > 0)
                                postMessage = postMessage.substring(0, spaceIndex);
                            else
                                postMessage = shortMessage;
                        }
                        // hide media file
                        ((PostViewHolder) viewHolder).mediaImage.setVisibility(View.GONE);

                        // Mention spans are built from the shortened text and the message's
                        // mentioned users; emoji, the read-more suffix and link spans are then
                        // layered onto this same builder.
                        final SpannableStringBuilder formattedText = mentionFormatter.createMentionedText(postMessage,
                                message.getMentionedUsers(),
                                0);

                        // Emoji are sized at 1.2 times the post text size, truncated to int; 20 px
                        // text gives 24 px emoji.
                        EmojiManager.getInstance().addEmojiSpans(context, formattedText, (int) ((((PostViewHolder) viewHolder).postText.getTextSize()) * 1.2f));

                        // Any failure while adding the suffix or link spans is logged, and the
                        // text is still shown with whatever spans were added before it.
                        try {
                            // The accent colour runs from the end of the shortened message to the
                            // end of the builder, covering the space and the read-more words.
                            if (hasMore) {
                                formattedText.append(" " + context.getString(R.string.read_more));
                                formattedText.setSpan(new ForegroundColorSpan(accentColor),
                                        postMessage.length(),
                                        formattedText.length(),
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                            // extract links
                            final String[] urls = AndroidUtils.extractUrls(postMessage);
                            if (urls.length > 0) {
                                for (final String url : urls) {
                                    // Only the first occurrence of each URL gets a span; a URL
                                    // that appears twice gets a second span on that same first
                                    // range.
                                    final int startIndex = postMessage.indexOf(url);
                                    formattedText.setSpan(new LinkSpan() {
                                            @Override
                                            public void onClick(final View widget) {
                                                try {
                                                    // A scheme prefix is ensured before opening the
                                                    // link; if no app handles the view intent, a toast
                                                    // is shown instead.
                                                    final String updatedUrl = AndroidUtils.ensureHttpPrefix(url);
                                                    widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse(updatedUrl)));
                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(widget.getContext(), widget.getContext().getString(R.string.cant_open_link), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        },
                                        startIndex,
                                        startIndex + url.length(),
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                }
                            }
                        } catch (Exception e) {
                            Timber.e(e, "Error parsing postSpannable in FeedPostHelpPagerAdapter");
                        }
                        ((PostViewHolder) viewHolder).postText.setText(formattedText);
                    } else {
                        ((PostViewHolder) viewHolder).postText.setText(null);
                        // Show media file
                        final String pictureURL = message.getPicture();
                        if (!TextUtils.isEmpty(pictureURL)) {
                            ((PostViewHolder) viewHolder).mediaImage.setVisibility(View.VISIBLE);
                            // Picasso shows the placeholder while the picture loads into the
                            // recycled image view.
                            Picasso.with(context)
                                .load(pictureURL)
                                .placeholder(R.drawable.ic_image_placeholder)
                                .into(((PostViewHolder) viewHolder).mediaImage);
                        } else {
                            ((PostViewHolder) viewHolder).mediaImage.setVisibility(View.GONE);
                        }
                    }

                    // set date
                    ((PostViewHolder) viewHolder).postTime.setText(AndroidUtils.getRelativeTime(context, message.getCreatedAt()));
                    // set comments count
                    ((PostViewHolder) viewHolder).commentsCount.setText(String.valueOf(message.getComments()));

                    // set place info
                    final List<Place> places = message.getPlaces();
                    // The location line is built only when the message has places. It holds an
                    // optional distance part followed by the first place's name, and each part is
                    // a separate tap target.
                    if (places != null
                            && !places.isEmpty()) {

                        final SpannableStringBuilder locationSpansable = new SpannableStringBuilder();
                        if (userLocation != null) {
                            final float lat = message.getLatitude();
                            final float lng = message.getLongitude();
                            // A coordinate of exactly 0 is treated as unset, so no distance part
                            // is built.
                            if (lat != 0 && lng != 0) {
                                Location eventLocation = new Location("torveVan");
                                eventLocation.setLatitude(lat);
                                eventLocation.setLongitude(lng);
                                // distance in whole metres
                                final float distance = (int) userLocation.distanceTo(eventLocation);
                                if (distance != 0) {
                                    final String spannableDistanceText;
                                    // Above 1000 m the distance is shown in whole kilometres,
                                    // truncated, so 2540 m reads as 2. Up to and including 1000 m
                                    // it is shown in metres, so 1000 m reads as 1000.
                                    if (distance > 1000) {
                                        spannableDistanceText = context.getString(R.string.kilometres_away, String.valueOf((int) (float) (distance * 0.001)));
                                    } else {
                                        spannableDistanceText = context.getString(R.string.metres_away, String.valueOf((int) distance));
                                    }
                                    locationSpansable.append(spannableDistanceText);
                                    // The whole distance text opens the location screen in mode 1
                                    // with the post's coordinates.
                                    locationSpansable.setSpan(new LinkSpan(grayColor) {
                                            @Override
                                            public void onClick(final View widget) {
                                                Timber.d("ON CLICK LAT/LONG");
                                                final Intent previewIntent = new Intent(widget.getContext(), FeedLocationActivity .class);
                                                previewIntent.putExtra(FeedLocationActivity.Companion.getModeKey(), 1);
                                                previewIntent.putExtra(FeedLocationActivity.Companion.getLatitudeKey(), lat);
                                                previewIntent.putExtra(FeedLocationActivity.Companion.getLongitudeKey(), lng);
                                                widget.getContext().startActivity(previewIntent);
                                            }
                                        },
                                        0,
                                        locationSpansable.length(),
                                        0);
                                }
                            }
                        }
                        // set place text
                        final Place place = places.get(0);
                        if (place != null) {
                            // set place name
                            final String placeName = place.getName();
                            if (!TextUtils.isEmpty(placeName)) {
                                // The separator is added only when a distance part comes before
                                // the name.
                                if (locationSpansable.length() > 0) {
                                    locationSpansable.append(", ");
                                }
                                locationSpansable.append(placeName);

                                // The place span covers just the name appended above. Example: a
                                // 12-character distance text, plus ", ", plus a 6-character name
                                // gives length 20 and a span from 14 to 20.
                                int spanStartIndex = locationSpansable.length() - placeName.length();
                                if (spanStartIndex < 0) {
                                    spanStartIndex = 0;
                                }
                                // A tap on the place name opens that place's feed only while
                                // place.isValid() holds at tap time.
                                locationSpansable.setSpan(new LinkSpan(grayColor) {
                                          @Override
                                          public void onClick(View widget) {
                                              Timber.d("ON CLICK PLACE");
                                              if (place.isValid()) {
                                                  final Intent previewIntent = new Intent(widget.getContext(), PreviewFeedActivity.class);
                                                  previewIntent.putExtra("venue_id", Parcels.wrap(place));
                                                  widget.getContext().startActivity(previewIntent);
                                              }
                                          }
                                      },
                                        spanStartIndex,
                                        locationSpansable.length(),
                                        0);

                                ((PostViewHolder) viewHolder).locationName.setVisibility(View.VISIBLE);
                                ((PostViewHolder) viewHolder).locationName.setText(locationSpansable);
                                ((PostViewHolder) viewHolder).locationName.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                ((PostViewHolder) viewHolder).locationName.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ((PostViewHolder) viewHolder).locationName.setVisibility(View.GONE);
                        ((PostViewHolder) viewHolder).locationName.setVisibility(View.GONE);
                    }

                    // add tags
                    final PostTags postTags = message.getPostTags();
                    // Tags are shown only when the list is non-empty; otherwise clearTags empties
                    // and hides the picker, so a recycled row shows no stale tags.
                    if (postTags != null) {
                        final List<Tag> postTagsList = postTags.getList();
                        if (postTagsList != null
                                && !postTagsList.isEmpty()) {
                                ((PostViewHolder) viewHolder).tagsPicker.setVisibility(View.VISIBLE);
                                ((PostViewHolder) viewHolder).tagsPicker.setTags(postTagsList);
                                ((PostViewHolder) viewHolder).tagsPicker.setMaxFeedTags(2);
                                ((PostViewHolder) viewHolder).tagsPicker.setTotalCounts(postTags.getTotal());
                                ((PostViewHolder) viewHolder).tagsPicker.setGravity(Gravity.START | Gravity.BOTTOM);
                                ((PostViewHolder) viewHolder).tagsPicker.addFeedPostTags(message.getId());
                        } else {
                            ((PostViewHolder) viewHolder).clearTags();
                        }
                    } else {
                        ((PostViewHolder) viewHolder).clearTags();
                    }

                    // Only the author name uses this listener, and it does nothing when the post
                    // has no author.
                    final View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (author != null) {
                                final Intent intent = new Intent(v.getContext(), ProfileActivity.class);
                                intent.putExtra("userId", author.getUserId());
                                v.getContext().startActivity(intent);
                            }
                        }
                    };

                    ((PostViewHolder) viewHolder).authorName.setOnClickListener(clickListener);

                    ((PostViewHolder) viewHolder).locationName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final TextView textView = (TextView) v;
                            // LinkMovementMethod sets a selection when it handles a tap on a link
                            // span, so a selection here means a span already took the tap and this
                            // whole-view handler stays out. Taps outside the spans open the first
                            // place's feed, with no isValid check.
                            if (textView.getSelectionStart() != -1 || textView.getSelectionEnd() != -1) {
                                return;
                            }
                            // Places are read again from the message at tap time rather than taken
                            // from the list used while binding.
                            final List<Place> places = message.getPlaces();
                            if (places != null
                                && !places.isEmpty()) {
                                final Place place = places.get(0);
                                if (place != null) {
                                    final Intent previewIntent = new Intent(v.getContext(), PreviewFeedActivity.class);
                                    previewIntent.putExtra("venue_id", Parcels.wrap(place));
                                    v.getContext().startActivity(previewIntent);
                                }
                            }
                        }
                    });

                    ((PostViewHolder) viewHolder).tagsPicker.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(final View view,
                                       final Bundle data) {

                            // The picker reports the tapped index under "position"; it is checked
                            // against the message's current tag list before use.
                            final int tagPosition = data.getInt("position");
                            final PostTags postTags = message.getPostTags();
                            if (postTags != null) {
                                final List<Tag> postTagsList = postTags.getList();
                                if (postTagsList != null
                                        && !postTagsList.isEmpty()) {
                                    if (tagPosition >= 0 && tagPosition < postTagsList.size()) {
                                        final Tag tag = postTagsList.get(tagPosition);
                                        if (tag != null) {
                                            final Intent previewIntent = new Intent(view.getContext(), PreviewFeedTagActivity.class);
                                            previewIntent.putExtra("tag", Parcels.wrap(tag));
                                            view.getContext().startActivity(previewIntent);
                                        }
                                    }
                                }
                            }
                        }
                    });

                    // Post details are opened with request code 100 through a cast to Activity, so
                    // the row's context must be an Activity.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Intent intent = new Intent(v.getContext(), PostDetailsActivity.class);
                            Timber.d("PRIMARY KEY: %s", message.getId());
                            intent.putExtra("key_message_id", message.getId());
                            intent.putExtra("key_user_mode", false);

                            ((Activity) v.getContext()).startActivityForResult(intent, 100);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds one post row's views, looked up once. The comment icon is tinted with the accent
     * colour and the location text gets its leading vector drawable here, rather than on every
     * bind.
     */
    final class PostViewHolder extends RecyclerView.ViewHolder {

        private final ImageView commentImage;
        private final TextView authorName;
        private final TextView postTime;
        private final TextView locationName;
        private final TextView postText;
        private final ImageView mediaImage;
        private final TagsPicker tagsPicker;
        private final TextView commentsCount;

        PostViewHolder(final View itemView) {
            super(itemView);

            authorName = (TextView)itemView.findViewById(R.id.post_author_name);
            postTime = (TextView)itemView.findViewById(R.id.post_time);
            locationName = (TextView) itemView.findViewById(R.id.location_name);
            postText = (TextView)itemView.findViewById(R.id.post_text);
            mediaImage = (ImageView)itemView.findViewById(R.id.feed_post_media);
            tagsPicker = (TagsPicker)itemView.findViewById(R.id.tags_picker);
            commentImage = (ImageView)itemView.findViewById(R.id.event_comment_image);
            commentImage.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
            commentsCount = (TextView)itemView.findViewById(R.id.comments_count);

            locationName.setCompoundDrawablesWithIntrinsicBounds(VectorDrawableCompat.create(itemView.getResources(), R.drawable.ic_feed_post_locations, null), null, null, null);
        }

        /**
         * Empties the picker's data and child views and hides it; used when a post has no tags.
         */
        void clearTags() {
            tagsPicker.clearItems();
            tagsPicker.removeAllViews();
            tagsPicker.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the banner row's views; shareButton is the clickable container and shareButtonText is
     * the label set from the banner.
     */
    final class BannerViewHolder extends RecyclerView.ViewHolder {

        private final TextView bannerTitle;
        private final TextView bannerSubtitle;
        private final ImageView bannerImage;
        private final TextView shareButtonText;
        private final View shareButton;

        BannerViewHolder(final View view) {
            super(view);

            bannerImage = (ImageView)view.findViewById(R.id.banner_image);
            bannerTitle = (TextView)view.findViewById(R.id.banner_title);
            bannerSubtitle = (TextView)view.findViewById(R.id.banner_subtitle);
            shareButton = view.findViewById(R.id.share_btn);
            shareButtonText = (TextView)view.findViewById(R.id.share_btn_text);
        }
    }
}
