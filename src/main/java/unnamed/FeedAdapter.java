/*
 * Adapts a mixed list of feed entries to a RecyclerView: stored posts, pending previews of the
 * user's own posts, a rotating banner, trending tags, an empty-state card, an events strip,
 * help-request and followed-feed headers, and a load-more footer. getItemViewType maps each
 * entry's class to a type constant, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it, handing most of the post rendering to a shared FeedPostViewBinder.
 * The entry list belongs to the caller and is read directly on every call, so the caller must
 * notify the adapter whenever it changes. The banner index is picked once in the constructor and
 * advanced in SharedPreferences, so each new adapter shows the next banner. Posts get stable ids
 * from their message id, and popup menu actions, retry buttons and the events strip send their
 * results through EventBus events, dialogs or new activities rather than back into this adapter.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.TorveVanApp;
import com.torvevan.eventbus.ApiLoginRequiredEvent;
import com.torvevan.eventbus.feed.FeedPostMineClickedEvent;
import com.torvevan.feed.ComposeMessageActivity;
import com.torvevan.feed.EventsActivity;
import com.torvevan.feed.fragments.FeedFragment;
import com.torvevan.feed.model.FeedPostMinePending;
import com.torvevan.feed.model.PostPreview;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.tags.model.realm.TrendingTags;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.UserPlace;
import com.torvevan.utils.models.BannerView;
import com.torvevan.views.CustomRoundedImageView;
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener;
import com.torvevan.viral.ShareItemActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import de.greenrobot.event.EventBus;
import com.squareup.picasso.Picasso;
import io.realm.Realm;

/**
 * One adapter serves every feed row type; the constructor reads the Realm and the current user
 * from the fragment's activity, so it must be built while the fragment is attached to a
 * RealmActivity.
 */
public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each row kind has its own view type. Posts and pending previews share PostViewHolder, and
     * help requests and followed feeds share FeedHeaderViewHolder. The default type 0 matches no
     * constant and gets an empty placeholder view.
     */
    private static final int TYPE_POST = 1;
    private static final int TYPE_BANNER = 2;
    private static final int TYPE_EMPTY_LIST = 3;
    private static final int TYPE_LOAD_MORE = 4;
    private static final int TYPE_TRENDING_TAGS = 5;
    private static final int TYPE_NEARBY_EVENTS = 6;
    private static final int TYPE_HELP_REQUESTS = 7;
    private static final int TYPE_FOLLOWED_FEEDS = 8;
    private static final int TYPE_POST_PENDING = 9;
    /**
     * Source of the activity, resources and strings used by binds, dialogs and the events loaders.
     */
    private final FeedFragment fragment;
    /**
     * Read once at construction; a null user hides the author on pending posts, disables the share
     * buttons and turns edit and delete into login prompts.
     */
    private final CurrentUser currentUser;
    private final Context context;
    /**
     * The caller's list, read in place by count, id, type, bind and click handlers.
     */
    private final List<Object> items;
    private final Realm realm;
    /**
     * Screen width in pixels; it sizes post images, the static map, the expired card and several
     * half-width images.
     */
    private final int screenWidth;
    private final int greenColor;
    /**
     * Shared post renderer configured once in the constructor; setMineMode also switches its user
     * mode.
     */
    private final FeedPostViewBinder postBinder;
    /**
     * Banner dimensions are also reused to size the card shown for expired posts.
     */
    private final int bannerWidth;
    private final int bannerHeight;
    private final FeedBannerProvider bannerProvider;
    /**
     * Holds the loader of the most recently constructed events holder, replaced each time a new
     * EventsViewHolder is built.
     */
    private EventsLoader nearbyEventsAdapter;
    /**
     * Adapter position where the next post bind raises the invite-balloon flag; -1 means none, and
     * it is reset to -1 once used.
     */
    private int invitePosition = -1;
    /**
     * Index into the banner provider's list; it also picks the banner layout: 0 to 2 invite, 3 the
     * zombie layout, anything higher the share layout.
     */
    private int bannerType = 0;
    /**
     * In mine mode posts are keyed by message id, expired posts render normally and no invite
     * balloon is raised.
     */
    private boolean mineMode = false;
    // Off in single-place or single-tag feeds, whose events strip shows no more than it has.
    private boolean pagingEnabled = true;

    /**
     * Layout sizes are derived from the screen width. With a 1080 px screen and dpToPx(40)
     * returning 120, imageHeight is 720, bannerWidth is 540 - 120 = 420 and bannerHeight is (int)
     * (420 / 1.49) = 281.
     */
    public FeedAdapter(FeedFragment fragment, List<Object> items) {
        this.fragment = fragment;
        this.context = TorveVanApp.getAppContext();
        this.items = items;
        // The cast fails with ClassCastException if the host activity is not a RealmActivity, and
        // getActivity must not be null here.
        realm = ((RealmActivity) fragment.getActivity()).getRealm();
        currentUser = AccountManager2.getInstance().getCurrentUser();
        int linkColor = ContextCompat.getColor(context, R.color.base_blue);
        int tagColor = Color.parseColor("#999999");
        greenColor = ContextCompat.getColor(context, R.color.yl_green);
        DisplayMetricsHelper displayMetricsHelper = new DisplayMetricsHelper(context);
        screenWidth = displayMetricsHelper.getScreenWidth();
        // Integer arithmetic keeps a 3:2 ratio; multiplying before dividing avoids losing
        // precision, so 1080 gives 720.
        int imageHeight = screenWidth * 2 / 3;
        bannerWidth = screenWidth / 2 - ((int) displayMetricsHelper.dpToPx(40));
        bannerHeight = (int) (bannerWidth / 1.49);
        postBinder = new FeedPostViewBinder();
        postBinder.setHighlightColor(linkColor);
        postBinder.setDefaultTextColor(Color.parseColor("#737580"));
        postBinder.setImageSize(screenWidth);
        postBinder.setMapSize(screenWidth, imageHeight);
        postBinder.setLinkColor(tagColor);
        postBinder.setCurrentUser(currentUser);
        postBinder.setFragment(fragment);
        // Banners are refreshed before reading their count, since the wrap check below compares
        // against the list size.
        bannerProvider = new FeedBannerProvider(this.fragment.getContext(), true);
        bannerProvider.refreshBanners();
        // the stored banner type is advanced on every adapter creation so banners rotate
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        bannerType = sharedPreferences.getInt("feed_banner_type", 0);
        // Wraps a stored index that has run past the list. With three banners a stored 3 becomes 0
        // and 1 is saved, so the next adapter uses banner 1. With an empty list the index stays 0.
        if (bannerType >= bannerProvider.getBanners().size()) {
            bannerType = 0;
        }
        // The saved value may be one past the last banner; the wrap check above handles that on
        // the next construction.
        editor.putInt("feed_banner_type", bannerType + 1).apply();
        // Stable ids let RecyclerView keep holders matched to posts across notifyDataSetChanged;
        // getItemId must return the same id for the same post.
        setHasStableIds(true);
    }

    /**
     * Call before the first bind so that keys chosen here and the binder's rendering use the same
     * mode.
     */
    public void setMineMode(boolean mineMode) {
        this.mineMode = mineMode;
        postBinder.setUserMode(mineMode);
    }

    /**
     * The position is checked against holder.getAdapterPosition during post binds, so it must be
     * an adapter position of a post row.
     */
    public void setInvitePosition(int invitePosition) {
        this.invitePosition = invitePosition;
    }

    /**
     * Read when the events strip scrolls, so a change also affects holders that already exist.
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            return FooterViewHolder.create(parent);
        } else if (viewType == TYPE_BANNER) {
           // Types 0, 1 and 2 share the invite layout and differ only in how onBindViewHolder sets
           // the faces layout.
           if (bannerType >=0 && bannerType<=2) {
                return new InviteBannerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_home_feed_banner, parent, false));
            } else if (bannerType == 3) {
                return new ZombieBannerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_home_feed_zombie_banner, parent, false));
            } else {
               return new ShareBannerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_home_tag_banner, parent, false));
            }
        } else if (viewType == TYPE_TRENDING_TAGS) {
            return new TrendingTagsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_recycler_view, parent, false));
        } else if (viewType == TYPE_EMPTY_LIST) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.feed_empty_view, parent, false));
        } else if (viewType == TYPE_NEARBY_EVENTS) {
            return new EventsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_events_holder, parent, false));
        } else if (viewType == TYPE_HELP_REQUESTS || viewType == TYPE_FOLLOWED_FEEDS) {
            return new FeedHeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_post_help_holder, parent, false));
        } else if (viewType == TYPE_POST || viewType == TYPE_POST_PENDING) {
            return PostViewHolder.create(parent);
        } else {
            // Reached for view type 0, which getItemViewType returns for unknown entries and for
            // deleted posts; an empty View keeps the row harmless.
            return new PlaceholderViewHolder(new View(parent.getContext()));
        }
    }

    @Override
    public long getItemId(int position) {
        // A position past the end falls back to the position instead of throwing.
        if (position >= items.size()) {
            return position;
        }
        Object item = items.get(position);
        if (item == null) {
            return position;
        }
        // isValid guards against a Realm object that has been deleted; reading fields of an
        // invalid object would throw.
        if ((item instanceof FeedPost) && ((FeedPost) item).isValid()) {
            FeedMessage feedMessage = ((FeedPost) item).getMessage();
            if (feedMessage != null) {
                String id = feedMessage.getId();
                if (!TextUtils.isEmpty(id)) {
                    return id.hashCode();
                }
            }
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size() > position) {
            Object item = items.get(position);
            if (item != null) {
                if ((item instanceof FeedPost) && ((FeedPost) item).isValid()) {
                    return TYPE_POST;
                } else if (item instanceof LoadMoreItem) {
                    return TYPE_LOAD_MORE;
                } else if (item instanceof TrendingTags) {
                    return TYPE_TRENDING_TAGS;
                } else if (item instanceof BannerView) {
                    return TYPE_BANNER;
                } else if (item instanceof InputSpec) {
                    return TYPE_EMPTY_LIST;
                } else if (item instanceof EventsItem) {
                    return TYPE_NEARBY_EVENTS;
                } else if (item instanceof HelpRequests) {
                    return TYPE_HELP_REQUESTS;
                } else if (item instanceof FeedPostMinePending) {
                    return TYPE_POST_PENDING;
                } else if (item instanceof FollowedFeeds) {
                    return TYPE_FOLLOWED_FEEDS;
                }
            }
        }
        // RecyclerView.Adapter returns 0 here, which onCreateViewHolder turns into the placeholder
        // view.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Type and item are both read at the position argument of this bind.
            int viewType = getItemViewType(position);
            final Object item = items.get(position);
            // Pending previews are the user's own posts not yet confirmed. They render dimmed to
            // 0.3 alpha, with the actions, likes, places and invite balloon hidden, from the local
            // PostPreview rather than a FeedPost.
            if (viewType == TYPE_POST_PENDING && item instanceof FeedPostMinePending &&
                    holder instanceof PostViewHolder) {
                PostPreview postPreview = ((FeedPostMinePending) item).getPostPreview();
                // A pending entry without a preview leaves the holder as it was last bound.
                if (postPreview == null) {
                    return;
                }
                // The retry row appears only in the will-retry state. Its buttons post
                // FeedPostMineClickedEvent with true for retry and false for delete.
                if (((FeedPostMinePending) item).isInWillRetryState()) {
                    ((PostViewHolder) holder).retryLayout.setVisibility(View.VISIBLE);
                    ((PostViewHolder) holder).retryLayout.findViewById(R.id.post_retry_btn_retry).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time, so it follows the row if the
                            // list has shifted since binding; a detached holder reports
                            // RecyclerView.NO_POSITION.
                            EventBus.getDefault().post(new FeedPostMineClickedEvent(true, holder.getAdapterPosition()));
                        }
                    });
                    ((PostViewHolder) holder).retryLayout.findViewById(R.id.post_retry_btn_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new FeedPostMineClickedEvent(false, holder.getAdapterPosition()));
                        }
                    });
                } else {
                    ((PostViewHolder) holder).retryLayout.setVisibility(View.GONE);
                }
                ((PostViewHolder) holder).inviteBalloon.setVisibility(View.GONE);
                ((PostViewHolder) holder).actionsLayout.setVisibility(View.GONE);
                ((PostViewHolder) holder).likesLayout.setVisibility(View.GONE);
                ((PostViewHolder) holder).placesLayout.setVisibility(View.GONE);
                ((PostViewHolder) holder).cardView.setAlpha(0.3f);
                // The author of a pending post is the current user, so the name and avatar come
                // from CurrentUser; with no user the author layout keeps its previous state.
                if (currentUser != null) {
                    ((PostViewHolder) holder).authorLayout.setVisibility(View.VISIBLE);
                    String userName = currentUser.getFullname();
                    ((PostViewHolder) holder).authorName.setText(userName);
                    String authorAvatar = currentUser.getAvatar();
                    int placeholder = currentUser.getPlaceholderAvatarResId();
                    if (!TextUtils.isEmpty(authorAvatar)) {
                        // Picasso shows the placeholder while loading and on failure; an empty
                        // avatar URL uses the placeholder directly without a request.
                        Picasso.with(context)
                                .load(authorAvatar)
                                .placeholder(placeholder)
                                .error(placeholder)
                                .into(((PostViewHolder) holder).authorAvatar.getTarget());
                    } else {
                        ((PostViewHolder) holder).authorAvatar.getTarget().setImageResource(placeholder);
                    }
                }
                //tags
                List<TagItem> tagsItems = postPreview.getTagsItems();
                // The tag view is only changed when the preview has a non-empty tag list. Null
                // TagItems and items without a Tag are dropped, and if nothing remains the view is
                // cleared and hidden.
                if (tagsItems != null && !tagsItems.isEmpty()) {
                    List<Tag> tags = new ArrayList<>();
                    for (TagItem tagItem : tagsItems) {
                        if (tagItem != null) {
                            Tag tag = tagItem.getTag();
                            if (tag != null) {
                                tags.add(tag);
                            }
                        }
                    }
                    // The total count is the number of usable tags, so three items of which one
                    // has no Tag show a count of 2.
                    if (!tags.isEmpty()) {
                        ((PostViewHolder) holder).tagsView.setVisibility(View.VISIBLE);
                        ((PostViewHolder) holder).tagsView.setTags(tags);
                        ((PostViewHolder) holder).tagsView.setTotalCounts(tags.size());
                        ((PostViewHolder) holder).tagsView.setSelectedTag(null);
                    } else {
                        ((PostViewHolder) holder).tagsView.clear();
                        ((PostViewHolder) holder).tagsView.setVisibility(View.GONE);
                    }
                }

                ((PostViewHolder) holder).timeText.setText(fragment.getString(R.string.time_just_now));
                // The location text is only changed when the preview has a place; an empty name
                // hides it.
                UserPlace place = postPreview.getLocation();
                if (place != null) {
                    String placeName = place.getName();
                    if (!TextUtils.isEmpty(placeName)) {
                        ((PostViewHolder) holder).locationText.setVisibility(View.VISIBLE);
                        ((PostViewHolder) holder).locationText.setText(placeName);
                    } else {
                        ((PostViewHolder) holder).locationText.setVisibility(View.GONE);
                    }
                }
                ((PostViewHolder) holder).messageText.setText(postPreview.getMessage());
                //media
                ((PostViewHolder) holder).mediaContainer.setVisibility(View.GONE);
                // An image preview is decoded synchronously on the bind thread.
                Uri imageUri = postPreview.getImageUri();
                if (imageUri != null) {
                    ((PostViewHolder) holder).mediaContainer.setVisibility(View.VISIBLE);
                    // The Uri's string form is used as a file path; when decoding returns null the
                    // image view keeps whatever it showed before.
                    Bitmap bmp = BitmapFactory.decodeFile(imageUri.toString());
                    if (bmp != null) {
                        ((PostViewHolder) holder).mediaImage.setImageBitmap(bmp);
                    }
                }
                // A video is checked after the image, so when both exist the video thumbnail
                // replaces the decoded image.
                Uri videoUri = postPreview.getVideoUri();
                if (videoUri != null) {
                    ((PostViewHolder) holder).mediaContainer.setVisibility(View.VISIBLE);
                    final File videoFile = new File(videoUri.getPath());
                    if (videoFile.exists()) {
                        // The thumbnail is produced synchronously from the local file; the video
                        // icon is shown whenever the file exists, even if no thumbnail could be
                        // made.
                        Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                        if (bmThumbnail != null) {
                            ((PostViewHolder) holder).mediaImage.setImageBitmap(bmThumbnail);
                        }
                        ((PostViewHolder) holder).videoIcon.setVisibility(View.VISIBLE);
                    }
                }
                float latitude = postPreview.getLocationLatitude();
                float longitude = postPreview.getLocationLongitude();
                // A map is drawn only for a post with no image and no video, and only when both
                // coordinates are non-zero, so a point exactly on the equator or the prime
                // meridian counts as having no location.
                if (latitude != 0 && longitude != 0 && imageUri == null && videoUri == null) {
                    ((PostViewHolder) holder).mediaContainer.setVisibility(View.VISIBLE);
                    float zoom = 15.f;
                    // Static map request template filled with center, zoom, pixel size and scale.
                    String basePath = "http://maps.googleapis.com/maps/api/staticmap?center=%f,%f&zoom=%f&size=%dx%d&scale=%d&format=png32&sensor=false";
                    // Locale.US keeps a dot as the decimal separator in the coordinates. On a 1080
                    // px screen the size is 1080x720, and scale is 2 when the static_map_scale_2
                    // resource is true.
                    String mapBaseUrl = String.format(Locale.US, basePath, latitude, longitude, zoom, screenWidth, screenWidth * 2 / 3, fragment.getResources().getBoolean(R.bool.static_map_scale_2) ? 2 : 1);
                    mapBaseUrl = mapBaseUrl + "&key=" + "YOUR_STATIC_MAPS_API_KEY";
                    // The marker parameter uses %7C, the URL-encoded pipe, between its size, color
                    // and position parts; the coordinates are appended with Java's default float
                    // formatting.
                    mapBaseUrl = mapBaseUrl + "&markers=size:med%7Ccolor:0x0CD585%7C" +
                            latitude + "," + longitude;
                    // The map loads asynchronously into the media image, with the generic image
                    // placeholder while loading and on error.
                    Picasso.with(context)
                            .load(mapBaseUrl)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .error(R.drawable.ic_image_placeholder)
                            .into(((PostViewHolder) holder).mediaImage);
                }
            } else if (viewType == TYPE_POST &&
                    item instanceof FeedPost && ((FeedPost) item).isValid() && holder instanceof PostViewHolder) {
                ((PostViewHolder) holder).retryLayout.setVisibility(View.GONE);
                ((PostViewHolder) holder).placesLayout.setVisibility(View.GONE);
                // A post without a message stays as it was last bound, including its click
                // listeners.
                final FeedMessage message = ((FeedPost) item).getMessage();
                if (message != null) {
                    // The key passed to delete follows the mode: message id in mine mode, the
                    // FeedPost primary key otherwise.
                    final String postKey = mineMode ? message.getId() : ((FeedPost) item).getPrimaryKey();
                    boolean expired = message.isExpired();
                    // An expired post outside mine mode collapses to a dimmed card that shows only
                    // the expired view.
                    if (expired && !mineMode) {
                        ((PostViewHolder) holder).expiredView.setVisibility(View.VISIBLE);
                        ((PostViewHolder) holder).likesLayout.setVisibility(View.GONE);
                        ((PostViewHolder) holder).mediaContainer.setVisibility(View.GONE);
                        ((PostViewHolder) holder).tagsView.setVisibility(View.GONE);
                        ((PostViewHolder) holder).metaLayout.setVisibility(View.GONE);
                        ((PostViewHolder) holder).authorLayout.setVisibility(View.GONE);
                        ((PostViewHolder) holder).actionsLayout.setVisibility(View.GONE);
                        ((PostViewHolder) holder).cardView.setAlpha(0.3f);
                        ((PostViewHolder) holder).inviteBalloon.setVisibility(View.GONE);
                        // The expired view takes the banner size, 420 by 281 in the example from
                        // the constructor.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((PostViewHolder) holder).expiredView.getLayoutParams();
                        params.width = bannerWidth;
                        params.height = bannerHeight;
                    } else {
                        ((PostViewHolder) holder).inviteBalloon.setVisibility(View.GONE);
                        ((PostViewHolder) holder).expiredView.setVisibility(View.GONE);
                        ((PostViewHolder) holder).cardView.setAlpha(1.f);
                        ((PostViewHolder) holder).actionsLayout.setVisibility(View.VISIBLE);
                        ((PostViewHolder) holder).likesLayout.setVisibility(View.VISIBLE);
                        ((PostViewHolder) holder).metaLayout.setVisibility(View.VISIBLE);
                    }
                    // Author, places, balloon, time, media, likes, tags and comments are bound
                    // only for live posts or in mine mode; message text and actions are bound for
                    // every post.
                    if (expired && !mineMode) {
                        ((PostViewHolder) holder).inviteBalloon.setVisibility(View.GONE);
                    } else {
                        PostAuthor postAuthor = ((FeedPost) item).getAuthor();
                        postBinder.bindAuthor((PostViewHolder) holder, postAuthor);
                        postBinder.bindPlaces((PostViewHolder) holder, message);
                        // The requested invite position is consumed on its first matching bind, so
                        // later rebinds of that row set the flag back to false.
                        if (invitePosition == holder.getAdapterPosition() && !mineMode) {
                            message.setShowInviteBalloon(true);
                            invitePosition = -1;
                        } else {
                            message.setShowInviteBalloon(false);
                        }
                        // The top row gets a green-tinted highlight and a visible balloon when it
                        // is the current user's own post created less than 10,000 ms ago. Created
                        // 4 s ago it shows; 12 s ago it does not.
                        if (holder.getAdapterPosition() == 0 && postAuthor != null && !mineMode) {
                            String postAuthorId = postAuthor.getUserId();
                            if (currentUser != null) {
                                String currentUserId = currentUser.getUserId();
                                // Both ids must be non-null and equal; a missing id on either side
                                // skips the balloon.
                                if (postAuthorId != null && currentUserId != null && postAuthorId.equals(currentUserId)) {
                                    Date createdAt = message.getCreatedAt();
                                    // The age is measured against the device clock at bind time,
                                    // so a later rebind of the same post no longer shows the
                                    // balloon.
                                    if (createdAt != null && (Calendar.getInstance().getTimeInMillis() - createdAt.getTime() < 1000 * 10)) {
                                        message.setShowInviteBalloon(true);
                                        ((PostViewHolder) holder).highlightIcon.setColorFilter(greenColor, PorterDuff.Mode.SRC_ATOP);
                                        ((PostViewHolder) holder).inviteBalloon.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // A message without a creation date keeps the time text of the previously
                        // bound row.
                        Date createdAt = message.getCreatedAt();
                        if (createdAt != null) {
                            ((PostViewHolder) holder).timeText.setText(AndroidUtils.getRelativeTime(fragment.getActivity(), createdAt));
                        }
                        postBinder.bindMedia((PostViewHolder) holder, (FeedPost) item);
                        postBinder.bindLikeStatus((PostViewHolder) holder, message);
                        postBinder.bindTags((PostViewHolder) holder, message.getPostTags(), message.getId());
                        postBinder.bindLikeUsers((PostViewHolder) holder, message);
                        postBinder.bindComments((PostViewHolder) holder, message);
                    }
                    // The false and true arguments are passed to the binder's message and action
                    // binding unchanged for every stored post.
                    postBinder.bindMessage((PostViewHolder) holder, (FeedPost) item, false);
                    postBinder.bindActions((PostViewHolder) holder, (FeedPost) item, true);
                    // The last row has no divider. With 10 items only position 9 hides it, judged
                    // by the holder's adapter position at bind time.
                    if (holder.getAdapterPosition() == items.size() - 1) {
                        ((PostViewHolder) holder).divider.setVisibility(View.GONE);
                    } else {
                        ((PostViewHolder) holder).divider.setVisibility(View.VISIBLE);
                    }
                    ((PostViewHolder) holder).moreButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(final View view) {
                            // The post is checked again at click time because its Realm object may
                            // have been deleted after binding.
                            if (((FeedPost) item).isValid()) {
                                String authorUserId = ((FeedPost) item).getAuthor().getUserId();
                                // A null author id is compared as an empty string; with no current
                                // user the post is never treated as one's own.
                                final boolean isOwnPost = currentUser != null && currentUser.getUserId().equals(authorUserId == null ? "" : authorUserId);
                                PopupMenu menu = new PopupMenu(view.getContext(), view);
                                MenuInflater inflater = menu.getMenuInflater();
                                // Sharing is disabled only when the post has neither a picture nor
                                // text.
                                boolean shareEnabled = !(TextUtils.isEmpty(message.getPicture())
                                        && TextUtils.isEmpty(message.getMessage()));
                                // Own posts and others' posts use different menus; the share item
                                // is looked up in either and only changed if present.
                                if (isOwnPost) {
                                    inflater.inflate(R.menu.popup_my_content, menu.getMenu());
                                    MenuItem itemS = menu.getMenu().findItem(R.id.action_share);
                                    if (itemS != null) {
                                        itemS.setEnabled(shareEnabled);
                                    }
                                } else {
                                    inflater.inflate(R.menu.popup_other_content, menu.getMenu());
                                    MenuItem itemS = menu.getMenu().findItem(R.id.action_share);
                                    if (itemS != null) {
                                        itemS.setEnabled(shareEnabled);
                                    }
                                }
                                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    public boolean onMenuItemClick(MenuItem menuItem) {
                                        switch (menuItem.getItemId()) {
                                            // Editing needs a non-anonymous user; otherwise a
                                            // login-required event is posted. The activity
                                            // receives the result under request code 20.
                                            case R.id.action_edit: {
                                                if (currentUser != null && !currentUser.isUserAnonymous()) {
                                                    Intent intent = new Intent(view.getContext(), ComposeMessageActivity.class);
                                                    if (mineMode) {
                                                        // The messageId extra follows the same mode rule as
                                                        // postKey.
                                                        intent.putExtra("messageId", message.getId());
                                                    } else {
                                                        intent.putExtra("messageId", ((FeedPost) item).getPrimaryKey());
                                                    }
                                                    fragment.getActivity().startActivityForResult(intent, 20);
                                                } else {
                                                    EventBus.getDefault().post(new ApiLoginRequiredEvent());
                                                }
                                                return true;
                                            }
                                            // Delete asks for confirmation first, passing the key
                                            // and the row's position at click time.
                                            case R.id.action_delete: {
                                                if (currentUser != null && !currentUser.isUserAnonymous()) {
                                                    confirmDelete(postKey, holder.getAdapterPosition());
                                                } else {
                                                    EventBus.getDefault().post(new ApiLoginRequiredEvent());
                                                }
                                                return true;
                                            }
                                            case R.id.action_share: {
                                                // Sharing always uses the FeedPost primary key, even
                                                // in mine mode.
                                                ShareUtils.sharePost(view.getContext(), ((FeedPost) item).getPrimaryKey());
                                                return true;
                                            }
                                            case R.id.action_report: {
                                                // Reports use the message id whatever the mode.
                                                showReportDialog(view, message.getId(), holder.getAdapterPosition());
                                                return true;
                                            }
                                            default:
                                                // Returning false leaves unknown items to the menu's
                                                // default handling.
                                                return false;
                                        }
                                    }
                                });
                                menu.show();
                            }
                        }
                    });
                }
            } else if (holder instanceof ShareBannerViewHolder) {
                bindShareBanner((ShareBannerViewHolder) holder);
            } else if (holder instanceof ZombieBannerViewHolder) {
                // The index check keeps get in range if the provider's list is shorter than
                // bannerType; with no matching banner the row keeps its layout defaults.
                ArrayList<FeedBannerProvider.Banner> banners = bannerProvider.getBanners();
                if (!banners.isEmpty() && bannerType < banners.size()) {
                    FeedBannerProvider.Banner banner = banners.get(bannerType);
                    if (banner != null) {
                        // An imageResId of -1 means the banner has no image, and the image width
                        // is then left unchanged; otherwise it becomes half the screen, 540 px on
                        // a 1080 px screen.
                        if (banner.imageResId != -1) {
                            ((ZombieBannerViewHolder) holder).zombieBannerImage.setImageResource(banner.imageResId);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((ZombieBannerViewHolder) holder).zombieBannerImage.getLayoutParams();
                            params.width = screenWidth / 2;
                        }
                        // The share button gets a click handler only when the banner has button
                        // text.
                        if (!TextUtils.isEmpty(banner.buttonText)) {
                            ((ZombieBannerViewHolder) holder).zombieInviteText.setText(banner.buttonText);
                            ((ZombieBannerViewHolder) holder).zombieShareButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (currentUser != null) {
                                        Intent intent = new Intent(v.getContext(), ShareItemActivity.class);
                                        intent.putExtra("ViralManager#KEY_USER_NAME", currentUser.getFullname());
                                        intent.putExtra("ViralManager#KEY_USER_AVATAR", currentUser.getAvatar());
                                        // The share type is set statically on ShareItemActivity
                                        // before the activity starts; banners use type 5.
                                        ShareItemActivity.setShareType(5);
                                        v.getContext().startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                }
            } else if (holder instanceof InviteBannerViewHolder) {
                ((InviteBannerViewHolder) holder).markShown();
                // Same range check as the other banner binds; text and images are only replaced
                // when the banner provides them.
                ArrayList<FeedBannerProvider.Banner> banners = bannerProvider.getBanners();
                if (!banners.isEmpty() && bannerType < banners.size()) {
                    FeedBannerProvider.Banner banner = banners.get(bannerType);
                    if (banner != null) {
                        if (!TextUtils.isEmpty(banner.title)) {
                            ((InviteBannerViewHolder) holder).inviteTitle.setText(banner.title);
                        }
                        if (!TextUtils.isEmpty(banner.subtitle)) {
                            ((InviteBannerViewHolder) holder).inviteSubtitle.setVisibility(View.VISIBLE);
                            ((InviteBannerViewHolder) holder).inviteSubtitle.setText(banner.subtitle);
                        } else {
                            ((InviteBannerViewHolder) holder).inviteSubtitle.setVisibility(View.GONE);
                        }
                        if (banner.imageResId != -1) {
                            ((InviteBannerViewHolder) holder).inviteBannerImage.setImageResource(banner.imageResId);
                        }
                        if (!TextUtils.isEmpty(banner.buttonText)) {
                            ((InviteBannerViewHolder) holder).inviteButtonText.setText(banner.buttonText);
                        }
                        // Banner 1 shows the faces layout and banners 0 and 2 hide it; all three
                        // use the same background color.
                        if (bannerType == 2) {
                            ((InviteBannerViewHolder) holder).inviteFacesLayout.setVisibility(View.GONE);
                            ((InviteBannerViewHolder) holder).inviteBannerImage.setBackgroundResource(R.color.viral_background_blue);
                        } else if (bannerType == 1) {
                            ((InviteBannerViewHolder) holder).inviteFacesLayout.setVisibility(View.VISIBLE);
                            ((InviteBannerViewHolder) holder).inviteBannerImage.setBackgroundResource(R.color.viral_background_blue);
                        } else {
                            ((InviteBannerViewHolder) holder).inviteFacesLayout.setVisibility(View.GONE);
                            ((InviteBannerViewHolder) holder).inviteBannerImage.setBackgroundResource(R.color.viral_background_blue);
                        }
                    }
                }
                // The current user's avatar goes into the banner, with the placeholder used for an
                // empty URL, while loading and on failure.
                if (currentUser != null) {
                    int placeholderRes = currentUser.getPlaceholderAvatarResId();
                    String authorAvatar = currentUser.getAvatar();
                    if (!TextUtils.isEmpty(authorAvatar)) {
                        Picasso.with(context)
                                .load(authorAvatar)
                                .placeholder(placeholderRes)
                                .error(placeholderRes)
                                .into(((InviteBannerViewHolder) holder).inviteAvatar);
                    } else {
                        ((InviteBannerViewHolder) holder).inviteAvatar.setImageResource(placeholderRes);
                    }
                }
                // The whole invite row opens the share screen, not only its button.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentUser != null) {
                            Intent intent = new Intent(v.getContext(), ShareItemActivity.class);
                            intent.putExtra("ViralManager#KEY_USER_NAME", currentUser.getFullname());
                            intent.putExtra("ViralManager#KEY_USER_AVATAR", currentUser.getAvatar());
                            ShareItemActivity.setShareType(5);
                            v.getContext().startActivity(intent);
                        }
                    }
                });
            } else if (holder instanceof TrendingTagsViewHolder && item instanceof TrendingTags) {
                bindTrendingTags((TrendingTagsViewHolder) holder, (TrendingTags) item);
            } else if (holder instanceof EmptyViewHolder && item instanceof InputSpec) {
                bindEmptyView((EmptyViewHolder) holder, (InputSpec) item);
            } else if (holder instanceof EventsViewHolder && item instanceof EventsItem) {
                bindEventsHolder((EventsViewHolder) holder, (EventsItem) item);
            } else if ((holder instanceof FeedHeaderViewHolder)) {
                if (item instanceof HelpRequests) {
                    ((FeedHeaderViewHolder) holder).bindHelpRequests((HelpRequests) item);
                } else if (item instanceof FollowedFeeds) {
                    ((FeedHeaderViewHolder) holder).bindFollowedFeeds((FollowedFeeds) item);
                }
            }
        }
    }

    /**
     * Fills the share banner from the same bannerType entry; a missing subtitle becomes INVISIBLE
     * so the layout keeps its space.
     */
    private void bindShareBanner(ShareBannerViewHolder holder) {
        ArrayList<FeedBannerProvider.Banner> banners = bannerProvider.getBanners();
        if (!banners.isEmpty() && bannerType < banners.size()) {
            FeedBannerProvider.Banner banner = banners.get(bannerType);
            if (banner != null) {
                if (!TextUtils.isEmpty(banner.title)) {
                    holder.shareBannerTitle.setText(banner.title);
                }
                if (!TextUtils.isEmpty(banner.subtitle)) {
                    holder.shareBannerSubtitle.setText(banner.subtitle);
                    holder.shareBannerSubtitle.setVisibility(View.VISIBLE);
                } else {
                    holder.shareBannerSubtitle.setVisibility(View.INVISIBLE);
                }
                if (banner.imageResId != -1) {
                    holder.shareBannerImage.setImageResource(banner.imageResId);
                }
                if (!TextUtils.isEmpty(banner.buttonText)) {
                    holder.shareBannerButtonText.setText(banner.buttonText);
                }
                // The button does nothing when there is no current user.
                holder.shareBannerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentUser != null) {
                            Intent intent = new Intent(v.getContext(), ShareItemActivity.class);
                            intent.putExtra("ViralManager#KEY_USER_NAME", currentUser.getFullname());
                            intent.putExtra("ViralManager#KEY_USER_AVATAR", currentUser.getAvatar());
                            ShareItemActivity.setShareType(5);
                            v.getContext().startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * An empty or null tag list leaves the inner RecyclerView as it was last bound.
     */
    private void bindTrendingTags(TrendingTagsViewHolder holder, TrendingTags item) {
        List<Tag> tagsList = item.getTags();
        if (tagsList != null && !tagsList.isEmpty()) {
            TrendingTagsAdapter adapter = new TrendingTagsAdapter(tagsList);
            Tag t = tagsList.get(0);
            // A marker tag is inserted at the head of the list returned by getTags, the same list
            // object given to the adapter. The check on the first element stops repeated binds
            // from adding a second marker.
            if (t != null && !"TrendingTagsAdapter#FAKE_TAG_ID".equals(t.getId())) {
                tagsList.add(0, new Tag("TrendingTagsAdapter#FAKE_TAG_ID"));
            }
            // A new horizontal layout manager and adapter are attached on every bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.tagsRecyclerView.setLayoutManager(linearLayoutManager);
            holder.tagsRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * The events strip title depends on the mode: 0 today, 1 tomorrow, 2 this weekend, -1 upcoming
     * with a link to past events. Any other mode leaves both texts as they were.
     */
    private void bindEventsHolder(EventsViewHolder holder, EventsItem eventsItem) {
        if (eventsItem != null) {
            int mode = eventsItem.getMode();
            switch (mode) {
                case 0:
                    holder.nearbyText.setText(fragment.getString(R.string.events_today));
                    break;
                case 1:
                    holder.nearbyText.setText(fragment.getString(R.string.events_tomorrow));
                    break;
                case 2:
                    holder.nearbyText.setText(fragment.getString(R.string.events_this_weekend));
                    break;
                case -1:
                    holder.viewMoreText.setText(fragment.getString(R.string.view_past_events));
                    holder.nearbyText.setText(fragment.getString(R.string.upcoming_events));
                    break;
            }
            // At most two items are prefetched: 5 events give 2, 1 event gives 1, none gives 0.
            int pagesSize = Math.min(2, eventsItem.getEventsCount());
            holder.eventsLayoutManager.setInitialPrefetchItemCount(pagesSize);
            // Each events holder keeps its own loader, so mode and refresh go to the holder being
            // bound.
            holder.eventsLoader.setMode(mode);
            holder.eventsLoader.refreshItems();
        }
    }

    /**
     * InputSpec fields are read as empty-state content: getMinValue is the image resource id,
     * getLabel the title, getHint the subtitle, and a getMaxValue of 1 shows the share button.
     */
    private void bindEmptyView(EmptyViewHolder holder, InputSpec minValue) {
        if (minValue != null) {
            int imageResId = minValue.getMinValue();
            String emptyText = minValue.getLabel();
            String emptySubtitle = minValue.getHint();
            holder.emptyText.setText(emptyText);
            holder.emptySubtitle.setText(emptySubtitle);
            holder.emptyImage.setImageResource(imageResId);

            // When the share button is not requested the image is narrowed to half the screen
            // instead, and the button's visibility is not changed.
            if (minValue.getMaxValue() == 1) {
                holder.emptyShareButton.setVisibility(View.VISIBLE);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.emptyImage.getLayoutParams();
                params.width = screenWidth / 2;
            }
        }
    }

    /**
     * Deletion runs only after the positive button; the key and position are those captured when
     * the menu item was clicked.
     */
    private void confirmDelete(final String primaryKey, final int adapterPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(context.getString(R.string.dialog_title_sure));
        builder.setMessage(context.getString(R.string.dialog_delete_post));
        builder.setPositiveButton(context.getString(R.string.dialog_delete),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new PostDeleter(currentUser, primaryKey, adapterPosition)
                                .deletePost();
                    }
                });
        builder.setNegativeButton(context.getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The index of the chosen entry in the report string array is passed to the flagger together
     * with the message id and the row's position.
     */
    private void showReportDialog(View view, final String messageId, final int adapterPosition) {
        ListDialog listDialog = new ListDialog(view.getContext());
        listDialog.setItems(fragment.getResources().getStringArray(R.array.report), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ContentFlagger flagger = new ContentFlagger(context);
                flagger.flagPost2(messageId, which, adapterPosition);
            }
        });
        listDialog.show();
    }

    /**
     * Holds only the inner horizontal RecyclerView that bindTrendingTags fills.
     */
    static final class TrendingTagsViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView tagsRecyclerView;

        TrendingTagsViewHolder(View root) {
            super(root);
            tagsRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Caches the invite banner's views; the constructor also attaches an on-attach animation to
     * the share button with a factor of 0.3.
     */
    static final class InviteBannerViewHolder extends RecyclerView.ViewHolder {
        private final TextView inviteTitle;
        private final TextView inviteSubtitle;
        private final CustomRoundedImageView inviteAvatar;
        private final ImageView inviteBannerImage;
        private final View inviteFacesLayout;
        private final TextView inviteButtonText;
        private boolean shown;

        InviteBannerViewHolder(View root) {
            super(root);
            inviteTitle = (TextView) root.findViewById(com.facebook.R.id.title);
            inviteSubtitle = (TextView) root.findViewById(R.id.sub_title);
            inviteAvatar = (CustomRoundedImageView) root.findViewById(R.id.user_avatar);
            inviteBannerImage = (ImageView) root.findViewById(R.id.main_banner_image);
            inviteFacesLayout = root.findViewById(R.id.faces_layout);
            inviteButtonText = (TextView) root.findViewById(R.id.invite_dialog_positive_text);
            ShareUtils.animateOnAttach(root.findViewById(R.id.feed_banner_share_btn), 0.3f);
        }

        /**
         * Records that this holder has been bound at least once; later calls do nothing.
         */
        void markShown() {
            if (!shown) {
                shown = true;
            }
        }
    }

    /**
     * An inner class because it reads the fragment, Realm, current user, paging flag and entry
     * list of the enclosing adapter.
     */
    public final class EventsViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView eventsPager;
        private final TextView nearbyText;
        private final TextView viewMoreText;
        private final LinearLayoutManager eventsLayoutManager;
        private final EventsLoader eventsLoader;


        EventsViewHolder(View root) {
            super(root);
            nearbyText = (TextView) root.findViewById(R.id.nearby);
            eventsPager = (RecyclerView) root.findViewById(R.id.view_pager);
            // The horizontal strip gives up focus and nested scrolling so it does not take focus
            // or scroll events from the vertical feed.
            eventsPager.clearFocus();
            eventsPager.setFocusable(false);
            eventsPager.setHasFixedSize(true);
            eventsPager.setNestedScrollingEnabled(false);

            // Change animations are turned off and their duration set to 0, so refreshing events
            // does not animate existing cards.
            RecyclerView.ItemAnimator itemAnimator = eventsPager.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            eventsPager.getItemAnimator().setChangeDuration(0);
            eventsLayoutManager = new LinearLayoutManager(fragment.getActivity(),
                    LinearLayoutManager.HORIZONTAL, false);
            eventsPager.setLayoutManager(eventsLayoutManager);
            // The snap helper stops the strip with a card aligned after a fling.
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(eventsPager);
            // Each holder owns its loader, built with this holder so it can reach the pager;
            // bindEventsHolder sets the mode and refreshes it.
            eventsLoader =
                    new EventsLoader(fragment, this, realm);
            nearbyEventsAdapter = eventsLoader;


            // More upcoming events load when the strip nears its end, only when a user exists and
            // paging is enabled; the page number is not used.
            EndlessRecyclerOnScrollListener gridScrollListener = new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore(int currentPage) {
                    if (currentUser != null && pagingEnabled) {
                        eventsLoader.loadUpcomingEvents(currentUser.getToken());
                    }
                }
            };
            gridScrollListener.setLayoutManager(eventsLayoutManager);
            eventsPager.addOnScrollListener(gridScrollListener);
            viewMoreText = (TextView) root.findViewById(R.id.view_more);
            viewMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's current position is read at click time and must still point at an
                    // EventsItem.
                    int position = getAdapterPosition();
                    if (position >= 0 && position < items.size()) {
                        Object obj = items.get(position);
                        if (obj != null && obj instanceof EventsItem) {
                            String eventsMode = null;
                            int mode = ((EventsItem) obj).getMode();
                            // The mode maps to the events_mode extra; an unmapped mode leaves it
                            // null and no activity starts.
                            switch (mode) {
                                case 0:
                                    eventsMode = "today";
                                    break;
                                case 1:
                                    eventsMode = "tomorrow";
                                    break;
                                case 2:
                                    eventsMode = "weekend";
                                    break;
                                case -1:
                                    eventsMode = "following_mode";
                                    break;
                            }
                            if (!TextUtils.isEmpty(eventsMode)) {
                                Intent intent = new Intent(v.getContext(), EventsActivity.class);
                                intent.putExtra("events_mode", eventsMode);
                                v.getContext().startActivity(intent);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Caches the empty-state views and wires the share button once, with share type 23 instead of
     * the banners' 5.
     */
    final class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView emptyImage;
        private final TextView emptyText;
        private final View emptyShareButton;
        private final TextView emptySubtitle;

        EmptyViewHolder(View root) {
            super(root);
            emptyImage = (ImageView) root.findViewById(R.id.empty_view_image);
            emptyText = (TextView) root.findViewById(R.id.empty_view_text);
            emptySubtitle = (TextView) root.findViewById(R.id.empty_view_sub_title);
            emptyShareButton = root.findViewById(R.id.feed_banner_share_btn);
            emptyShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentUser != null) {
                        Intent intent = new Intent(v.getContext(), ShareItemActivity.class);
                        intent.putExtra("ViralManager#KEY_USER_NAME", currentUser.getFullname());
                        intent.putExtra("ViralManager#KEY_USER_AVATAR", currentUser.getAvatar());
                        ShareItemActivity.setShareType(23);
                        v.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Caches the image, button text and share button of the zombie banner layout; bind sets the
     * click handler.
     */
    final class ZombieBannerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView zombieBannerImage;
        private final TextView zombieInviteText;
        private final View zombieShareButton;

        ZombieBannerViewHolder(View root) {
            super(root);
            zombieBannerImage = (ImageView) root.findViewById(R.id.main_banner_image);
            zombieInviteText = (TextView) root.findViewById(R.id.invite_dialog_positive_text);
            zombieShareButton = root.findViewById(R.id.feed_banner_share_btn);
        }
    }

    /**
     * Caches the share banner views; its button uses the share_btn id rather than the one used by
     * the other banner layouts.
     */
    static final class ShareBannerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView shareBannerImage;
        private final TextView shareBannerTitle;
        private final TextView shareBannerSubtitle;
        private final View shareBannerButton;
        private final TextView shareBannerButtonText;

        ShareBannerViewHolder(View root) {
            super(root);
            shareBannerImage = (ImageView) root.findViewById(R.id.main_banner_image);
            shareBannerTitle = (TextView) root.findViewById(com.facebook.R.id.title);
            shareBannerSubtitle = (TextView) root.findViewById(R.id.sub_title);
            shareBannerButton = root.findViewById(R.id.share_btn);
            shareBannerButtonText = (TextView) root.findViewById(R.id.share_btn_text);
        }
    }
}
