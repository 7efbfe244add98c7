/*
 * Inflates the post card layout and looks up each of its views once, so binders can set them
 * without calling findViewById again. Several public fields are aliases that are given the same
 * view, so setting a view through one name changes it for all of them. A new alias must be
 * assigned from an existing lookup in the constructor. Holders are built only through create,
 * which also decides from the parent list's adapter whether the follow button is visible.
 */
package unnamed;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.views.TagsPicker;
import com.torvevan.views.UserAvatarView;

/**
 * The post card of the feeds and of the post details. The feed adapters and the post binder name
 * the same parts differently, so several fields point at one view.
 */
public class PostViewHolder extends RecyclerView.ViewHolder {

    public final CardView card;
    public final View cardView;
    public final View rootLayout;
    public final View retryLayout;
    public final View authorLayout;
    /**
     * authorAvatar and avatarView refer to the same UserAvatarView, as do authorName and
     * authorNameText, and timeText and timeView.
     */
    public final UserAvatarView authorAvatar;
    public final UserAvatarView avatarView;
    public final TextView authorName;
    public final TextView authorNameText;
    public final TextView timeText;
    public final TextView timeView;
    public final View moreButton;
    public final TextView messageText;
    public final View mediaContainer;
    public final View mediaLayout;
    public final ImageView mediaImage;
    /**
     * videoIcon and videoIndicator are one view, and so are mediaContainer and mediaLayout.
     */
    public final View videoIcon;
    public final View videoIndicator;
    public final View expiredView;
    public final View inviteBalloon;
    public final View metaLayout;
    public final View placesLayout;
    public final View placesView;
    public final ImageView highlightIcon;
    public final TextView placesText;
    public final TextView locationText;
    public final TagsPicker tagsView;
    public final View likesLayout;
    public final TextView likesText;
    public final View commentsLayout;
    public final View commentsView;
    public final TextView commentsText;
    public final TextView viewAllCommentsText;
    public final View actionsLayout;
    /**
     * actionsLayout, actionsView and interactionsLayout all refer to the post_actions view.
     */
    public final View actionsView;
    public final View interactionsLayout;
    /**
     * Refers to the same post_like ImageView as likeIcon, typed as a plain View.
     */
    public final View likeButton;
    public final ImageView likeIcon;
    public final TextView scoreText;
    public final ImageView unlikeButton;
    public final View shareLayout;
    public final ImageView shareIcon;
    public final View detailsButton;
    /**
     * Visible only in the post details list; create sets this once, when the holder is built.
     */
    public final TextView followButton;
    public final View divider;

    /**
     * Each lookup assumes the id exists in list_item_feed_post with a matching view type. A
     * missing id leaves the field null, and a different view type makes the cast throw.
     */
    private PostViewHolder(View itemView) {
        super(itemView);
        card = (CardView) itemView.findViewById(R.id.post_card);
        // The chained assignment gives card, cardView and rootLayout the same CardView object.
        cardView = rootLayout = card;
        retryLayout = itemView.findViewById(R.id.post_retry_layout);
        authorLayout = itemView.findViewById(R.id.post_author_layout);
        authorAvatar = avatarView = (UserAvatarView) itemView.findViewById(R.id.post_author_avatar);
        authorName = authorNameText = (TextView) itemView.findViewById(R.id.post_author_name);
        timeText = timeView = (TextView) itemView.findViewById(R.id.post_time);
        moreButton = itemView.findViewById(R.id.post_more);
        messageText = (TextView) itemView.findViewById(R.id.post_message);
        mediaContainer = mediaLayout = itemView.findViewById(R.id.post_media_layout);
        mediaImage = (ImageView) itemView.findViewById(R.id.post_media);
        videoIcon = videoIndicator = itemView.findViewById(R.id.post_video_indicator);
        expiredView = itemView.findViewById(R.id.post_expired);
        inviteBalloon = itemView.findViewById(R.id.post_invite_balloon);
        metaLayout = itemView.findViewById(R.id.post_meta_layout);
        placesLayout = placesView = itemView.findViewById(R.id.post_places_layout);
        highlightIcon = (ImageView) itemView.findViewById(R.id.post_highlight_icon);
        placesText = locationText = (TextView) itemView.findViewById(R.id.post_places);
        tagsView = (TagsPicker) itemView.findViewById(R.id.post_tags);
        likesLayout = itemView.findViewById(R.id.post_likes_layout);
        likesText = (TextView) itemView.findViewById(R.id.post_likes);
        commentsLayout = commentsView = itemView.findViewById(R.id.post_comments_layout);
        commentsText = (TextView) itemView.findViewById(R.id.post_comments);
        viewAllCommentsText = (TextView) itemView.findViewById(R.id.post_view_all_comments);
        // All three names get the single post_actions view.
        actionsLayout = actionsView = interactionsLayout = itemView.findViewById(R.id.post_actions);
        likeIcon = (ImageView) itemView.findViewById(R.id.post_like);
        // This comes after the likeIcon assignment because it copies likeIcon's value, and a final
        // field must be assigned before it can be read.
        likeButton = likeIcon;
        scoreText = (TextView) itemView.findViewById(R.id.post_score);
        unlikeButton = (ImageView) itemView.findViewById(R.id.post_unlike);
        shareLayout = itemView.findViewById(R.id.share_message_layout);
        shareIcon = (ImageView) itemView.findViewById(R.id.post_share);
        detailsButton = itemView.findViewById(R.id.post_details);
        followButton = (TextView) itemView.findViewById(R.id.btn_post_follow);
        divider = itemView.findViewById(R.id.post_divider);
    }

    public static PostViewHolder create(ViewGroup parent) {
        // Passing the parent with attachToRoot false applies the layout params from the XML root
        // and leaves it to RecyclerView to add the row.
        PostViewHolder holder = new PostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_feed_post, parent, false));
        // Only the post details list (PostCommentAdapter) lets the user follow the post.
        boolean details = parent instanceof RecyclerView && ((RecyclerView) parent).getAdapter() instanceof PostCommentAdapter;
        holder.followButton.setVisibility(details ? View.VISIBLE : View.GONE);
        return holder;
    }
}
