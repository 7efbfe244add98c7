/*
 * Shows one feed post followed by its comments in a RecyclerView, and handles the actions a user
 * can take on them. The caller's mixed list holds a FeedPost, CommentItem rows and marker objects.
 * getItemViewType maps each entry to a view type, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder hands Realm-backed items to bindPost or bindComment. Like, unlike and
 * delete calls go through the comments service; their responses update or remove the cached Realm
 * objects, and a deletion is announced on the default EventBus. The item at index 0 is treated as
 * the post when deciding who may manage a comment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.feed.CommentLikeResponse;
import com.torvevan.eventbus.ApiLoginRequiredEvent;
import com.torvevan.eventbus.feed.EventFeedPostCommentDeleted;
import com.torvevan.feed.ComposeMessageActivity;
import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentAuthor;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.CommentUsers;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import de.greenrobot.event.EventBus;
import timber.log.Timber;
import io.realm.Realm;

/**
 * Requires the hosting fragment to implement OnButtonClickListener; the constructor throws
 * otherwise. Stable ids are turned on, so getItemId must give each entry the same id across
 * notifications.
 */
public final class PostCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Fragment fragment;
    /**
     * Mixed entries (FeedPost, CommentItem, LoadMoreItem, RandomHashKey) owned by the caller; the
     * reference is stored as given, so the caller's later changes show up here.
     */
    private final List<Object> items;
    /**
     * The fragment's Activity; the edit, profile and delete flows cast it to Activity to start
     * screens for a result.
     */
    private final Context context;
    private final FeedPostViewBinder postBinder;
    private final CommentViewBinder commentBinder;
    /**
     * Used by the like, unlike and delete calls; each call sends the current user's token.
     */
    private final APIs.CommentsService commentsService;
    /**
     * Count color for a comment that is not liked; set from the same hex value that the post
     * binder gets as its default text color.
     */
    private final int grayColor;
    /**
     * May be null when no account is signed in; currentUserId then stays null.
     */
    private final CurrentUser currentUser;
    private final int blueColor;

    /**
     * The hosting fragment, cast in the constructor; it receives follow clicks, "view all
     * comments" clicks and comment-text clicks.
     */
    private OnButtonClickListener listener;
    private boolean showHeader = false;
    /**
     * Compared with author ids to choose between the "my content" and "other content" menus.
     */
    private String currentUserId;
    /**
     * Sent only with the comment delete request; it stays null until setFeedId is called.
     */
    private String feedId;

    public PostCommentAdapter(Fragment fragment,
                              List<Object> items) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.items = items;
        // If there is no current user, currentUserId stays null, so no author id matches it and
        // the menus for other users' content are shown.
        this.currentUser = AccountManager2.getInstance().getCurrentUser();
        if (this.currentUser != null) {
            currentUserId = this.currentUser.getUserId();
        }
        grayColor = Color.parseColor("#737580");
        DisplayMetricsHelper helper = new DisplayMetricsHelper(this.context);
        final int screenWidth = helper.getScreenWidth();
        // Map width is the screen width less 20 dp; if dpToPx(20) gives 60 on a 1080-px screen,
        // the width is 1020.
        final int defaultLocationWitdh = helper.getScreenWidth() - (int)helper.dpToPx(20.0F);
        blueColor = ContextCompat.getColor(context, R.color.base_blue);
        // A local that hides the grayColor field; only the post binder's link color uses this
        // lighter gray.
        int grayColor = Color.parseColor("#999999");
        postBinder = new FeedPostViewBinder();
        postBinder.setHighlightColor(this.blueColor);
        postBinder.setDefaultTextColor(Color.parseColor("#737580"));
        postBinder.setImageSize(screenWidth);
        // Height is width divided by 1.5, so a 1020-px map is 680 px tall.
        postBinder.setMapSize(defaultLocationWitdh, (int) (defaultLocationWitdh / 1.5));
        postBinder.setLinkColor(grayColor);
        postBinder.setFragment(fragment);
        postBinder.setCurrentUser(currentUser);
        // showHeader still holds its default false at this point, so the binder gets false
        // whatever setShowHeader sets later.
        postBinder.setUserMode(showHeader);
        commentBinder = new CommentViewBinder(fragment);
        // The post binder also formats mentions inside comments, so both kinds of rows style text
        // the same way.
        commentBinder.setMentionFormatter(postBinder);
        commentsService =
                ServiceClient.getInstance().getCommentsService();
        // The cast is wrapped so the exception message names the fragment that lacks the listener
        // interface.
        try {
            listener = (OnButtonClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements OnButtonClickListener");
        }
        setHasStableIds(true);
    }

    /**
     * Stores the feed id that is later sent with comment delete requests.
     */
    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    /**
     * Only stores the flag; the post binder's user mode was set once in the constructor.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * Type codes: 0 post, 1 comment, 2 RandomHashKey ("view all comments" row), 3 LoadMoreItem
     * (footer). Any other entry, a null, or an out-of-range position falls back to the default
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        if (items != null && position < getItemCount()) {
            Object o = items.get(position);
            if (o != null) {
                if (o instanceof FeedPost) {
                    return 0;
                } else if (o instanceof LoadMoreItem) {
                    return 3;
                } else if (o instanceof CommentItem) {
                    return 1;
                } else if (o instanceof RandomHashKey) {
                    return 2;
                }
            }
        }
        // The base adapter returns 0 here, so an unknown entry is given the post holder.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The codes must match getItemViewType; an unknown code returns null.
        if (viewType == 0) {
            return PostViewHolder.create(parent);
        } else if (viewType == 1) {
            return CommentViewHolder.create(parent);
        } else if (viewType == 2) {
            return LoadCommentsViewHolder.create(parent);
        } else if (viewType == 3) {
            return FooterViewHolder.create(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry leaves the holder exactly as it was last bound.
        final Object item = items.get(position);
        if (item == null) {
            return;
        }

        // Both the holder type and the item type must match, and a Realm object must still be
        // valid; if a deleted Realm object is still in the list, its holder is not rebound.
        if (holder instanceof PostViewHolder &&
                item instanceof FeedPost && ((FeedPost) item).isValid()) {
            bindPost((PostViewHolder) holder, (FeedPost) item);
        } else if (holder instanceof CommentViewHolder &&
                item instanceof CommentItem && ((CommentItem) item).isValid()) {
            // The last comment in the list has no separator below it
            if (position == items.size() - 1) {
                ((CommentViewHolder)holder).separator.setVisibility(View.GONE);
            } else {
                ((CommentViewHolder)holder).separator.setVisibility(View.VISIBLE);
            }
            bindComment((CommentViewHolder) holder, (CommentItem) item);
        } else if (holder instanceof LoadCommentsViewHolder) {
            ((LoadCommentsViewHolder) holder).allComments.setText(context.getString(R.string.view_all_comments));
            ((LoadCommentsViewHolder) holder)
                    .allComments
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onButtonClick(view, null);
                        }
                    });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder)holder).footer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ids come from the String hash of the Realm primary key, so the same post or comment keeps
     * its id across refreshes; a missing key or invalid object falls back to the position.
     */
    @Override
    public long getItemId(int position) {
        // Guards a position past the list end, which can occur while the list changes.
        if (position >= items.size()) {
            return position;
        }
        Object item = items.get(position);
        if (item instanceof FeedPost && ((FeedPost) item).isValid())  {
            String postId = ((FeedPost) item).getPrimaryKey();
            return postId != null ? postId.hashCode() : position;
        } else if (item instanceof LoadMoreItem) {
            // Marker objects use their own hashCode, so they stay stable as long as the same
            // instance remains in the list.
            return item.hashCode();
        } else if (item instanceof CommentItem) {
            // An invalid CommentItem skips this branch and reaches the final return, getting its
            // position as id.
            if (((CommentItem) item).isValid()) {
                String commentId = ((CommentItem) item).getPrimaryKey();
                return commentId != null ? commentId.hashCode() : position;
            }
        } else if (item instanceof RandomHashKey) {
            return item.hashCode();
        }
        return position;
    }

    /**
     * Nothing is bound when the post or its message is gone or no longer valid, so the holder
     * keeps its old content.
     */
    private void bindPost(PostViewHolder holder, FeedPost post) {
        if (post == null || !post.isValid()) {
            return;
        }
        final String postId = post.getPrimaryKey();
        FeedMessage message = post.getMessage();
        if (message == null || !message.isValid()) {
            return;
        }

        // Places, comments and actions start hidden and the card flat on every bind, so a recycled
        // holder never keeps them from an earlier post.
        holder.placesView.setVisibility(View.GONE);
        holder.commentsView.setVisibility(View.GONE);
        holder.actionsView.setVisibility(View.GONE);
        holder.card.setCardElevation(0);

        // Any subscribe status above zero counts as following.
        if (message.getSubscribeStatus() > 0) {
            holder.followButton.setText(context.getString(R.string.post_following));
        } else {
            holder.followButton.setText(context.getString(R.string.post_follow));
        }
        final String msgId = message.getId();
        String authorId = null;
        PostAuthor author = post.getAuthor();
        if (author != null && author.isValid()) {
            authorId = author.getUserId();
        }
        // Author, places, text, media, like state, tags and like users come from the shared
        // binder; only time, follow and the overflow menu are wired here.
        postBinder.bindAuthor(holder, author);
        postBinder.bindPlaces(holder, message);
        postBinder.bindMessage(holder, post, true);
        postBinder.bindMedia(holder, post);
        postBinder.bindLikeStatus(holder, message);
        postBinder.bindTags(holder, message.getPostTags(), msgId);
        postBinder.bindLikeUsers(holder, message);
        holder.timeView.setText(AndroidUtils.getRelativeTime(context, message.getCreatedAt()));
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anonymous users get a login-required event on the bus instead of the listener
                // call.
                if (!currentUser.isUserAnonymous()) {
                    listener.onButtonClick(view, null);
                } else {
                    EventBus.getDefault().post(new ApiLoginRequiredEvent());
                }
            }
        });

        // An empty string stands in for a missing author, so equals never runs on null; it matches
        // currentUserId only if that id is also empty.
        final String userId = authorId != null ? authorId : "";
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(context, v);
                MenuInflater inflater = popup.getMenuInflater();
                // The author of the post gets the own-content menu, everyone else the
                // other-content menu; each case below handles only the ids present in the inflated
                // menu.
                if (userId.equals(currentUserId)) {
                    inflater.inflate(R.menu.popup_my_content, popup.getMenu());
                } else {
                    inflater.inflate(R.menu.popup_other_content, popup.getMenu());
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_edit:
                                if (!currentUser.isUserAnonymous()) {
                                    Intent intent = new Intent(context, ComposeMessageActivity.class);
                                    // The edit screen receives the post's primary key under
                                    // "messageId" and is started for result with request code 20.
                                    intent.putExtra("messageId", post.getPrimaryKey());
                                    ((Activity) context).startActivityForResult(intent, 20);
                                } else {
                                    EventBus.getDefault().post(new ApiLoginRequiredEvent());
                                }
                                return true;
                            case R.id.action_share:
                                ShareUtils.sharePost(context, post.getPrimaryKey());
                                return true;
                            case R.id.action_delete:
                                if (!currentUser.isUserAnonymous()) {
                                    // Position 0 is passed because the post is the list's first
                                    // entry.
                                    confirmDeletePost(postId, 0);
                                } else {
                                    EventBus.getDefault().post(new ApiLoginRequiredEvent());
                                }
                                return true;
                            case R.id.action_report:
                                // Reporting is skipped when the post has no author object, and it
                                // uses the message id rather than the post's primary key.
                                if (author != null) {
                                    reportPost(msgId);
                                }
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                popup.show();
            }
        });
        // Actions are bound last, after the views above were hidden and filled.
        postBinder.bindActions(holder, post, false);
    }

    /**
     * Binds one comment and wires like, unlike, author, text and overflow clicks; all listeners
     * capture this comment's id and holder, and nothing is wired when the item has no Comment.
     */
    private void bindComment(CommentViewHolder holder, CommentItem commentItem) {
        if (commentItem == null || !commentItem.isValid()) {
            return;
        }
        commentBinder.bindComment(holder, commentItem);
        commentBinder.bindCommentMedia(holder, commentItem.getComment());
        final CommentAuthor author = commentItem.getAuthor();
        // A missing author gives empty strings for id and name; the empty id then picks the
        // other-user menu unless currentUserId is also empty.
        final String authorId = author != null ? author.getUserId() : "";
        final String userName = author != null ? author.getFullname() : "";
        final String postId = commentItem.getPostId();
        final Comment comment = commentItem.getComment();
        if (comment != null) {
            final String commentId = comment.getCommentId();
            holder.likeWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Offline taps are ignored without a message; nothing is sent or changed.
                    if (NetworkUtils.isOnline()) {
                        commentsService.likeComment(
                        currentUser.getToken(),
                        commentId).enqueue(new WrappedCallback<CommentLikeResponse>() {
                            @Override
                            public void onResponse(Response<CommentLikeResponse> response) {
                                // A null response or body changes nothing on screen or in Realm.
                                if (response == null) {
                                    return;
                                }
                                CommentLikeResponse data = response.body();
                                if (data != null) {
                                    int likeStatus = data.getStatus();
                                    int likeTotal = data.getLikeTotal();
                                    holder.likesCount.setText(String.valueOf(likeTotal));
                                    // Status 0 means not liked: gray count and no tint on the like
                                    // icon. Any other status tints the like icon and count blue
                                    // and clears the dislike tint, since the two states exclude
                                    // each other.
                                    if (likeStatus == 0) {
                                        holder.likesCount.setTextColor(grayColor);
                                        holder.positiveButton.setColorFilter(null);
                                    } else {
                                        holder.negativeButton.setColorFilter(null);
                                        holder.likesCount.setTextColor(blueColor);
                                        holder.positiveButton.setColorFilter(blueColor);
                                    }
                                    // The Realm is opened for this write alone and closed in
                                    // finally, even if the transaction throws.
                                    Realm realm = null;
                                    try {
                                        realm = Realm.getDefaultInstance();
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // The cached comment is found by commentId, and all
                                                // four counters are copied from the response, so the
                                                // cache matches the server's view of both like and
                                                // unlike state.
                                                Comment realmComment = realm.where(Comment.class)
                                                        .equalTo("commentId", commentId)
                                                        .findFirst();
                                                if (realmComment != null) {
                                                    int unlike = data.getUnlikeTotal();
                                                    int likeStatus = data.getStatus();
                                                    int likeCount = data.getLikeTotal();
                                                    int unlikeStatus = data.getUnlikeStatus();
                                                    realmComment.setUnlikes(unlike);
                                                    realmComment.setLikeStatus(likeStatus);
                                                    realmComment.setLikes(likeCount);
                                                    realmComment.setUnlikeStatus(unlikeStatus);
                                                    realm.copyToRealmOrUpdate(realmComment);
                                                }
                                            }
                                        });
                                    } finally {
                                        if (null != realm && !realm.isClosed()) {
                                            realm.close();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable t, RequestError error) {
                            }
                        });
                    }
                }
            });
            // Works like the like button but reads the unlike fields: unlikeStatus 0 clears the
            // dislike tint; otherwise the dislike icon turns blue, the like tint is cleared and
            // the count goes gray.
            holder.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtils.isOnline()) {
                        commentsService.unlikeComment(
                        currentUser.getToken(),
                        commentId).enqueue(new WrappedCallback<CommentLikeResponse>() {
                            @Override
                            public void onResponse(Response<CommentLikeResponse> response) {
                                if (response == null) {
                                    return;
                                }
                                CommentLikeResponse data = response.body();
                                if (data != null) {

                                    int likeCount = data.getLikeTotal();
                                    int unlikeStatus = data.getUnlikeStatus();
                                    holder.likesCount.setText(String.valueOf(likeCount));
                                    if (unlikeStatus == 0) {
                                        holder.negativeButton.setColorFilter(null);
                                    } else {
                                        holder.negativeButton.setColorFilter(blueColor);
                                        holder.positiveButton.setColorFilter(null);
                                        holder.likesCount.setTextColor(grayColor);
                                    }
                                    Realm realm = null;
                                    try {
                                        realm = Realm.getDefaultInstance();
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                Comment realmComment = realm.where(Comment.class)
                                                        .equalTo("commentId", commentId)
                                                        .findFirst();
                                                if (realmComment != null) {
                                                    int unlike = data.getUnlikeTotal();
                                                    int likeStatus = data.getStatus();
                                                    int likeCount = data.getLikeTotal();
                                                    int unlikeStatus = data.getUnlikeStatus();
                                                    realmComment.setUnlikes(unlike);
                                                    realmComment.setLikeStatus(likeStatus);
                                                    realmComment.setLikes(likeCount);
                                                    realmComment.setUnlikeStatus(unlikeStatus);
                                                    realm.copyToRealmOrUpdate(realmComment);
                                                }
                                            }
                                        });
                                    } finally {
                                        if (null != realm && !realm.isClosed()) {
                                            realm.close();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable t, RequestError error) {
                            }
                        });
                    }
                }
            });
            final String authorUserId = authorId;
            holder.authorName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the author's profile with their id under "userId" and request code
                    // 500; a missing author sends an empty id.
                    Intent intent = new Intent(view.getContext(), ProfileActivity.class);
                    intent.putExtra("userId", authorUserId);
                    ((Activity) context).startActivityForResult(intent, 500);
                }
            });

            final String username = userName;
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The author's name is passed under "username" so the fragment can use it, for
                    // example to start a reply.
                    Bundle bundle = new Bundle();
                    bundle.putString("username", username);
                    listener.onButtonClick(view, bundle);
                }
            });

            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Treats the list's first entry as the post; postAuthorId stays null when that
                    // entry is not a valid FeedPost.
                    Object post = items.get(0);
                    String postAuthorId = null;
                    if (post != null && post instanceof FeedPost && ((FeedPost) post).isValid()) {
                        PostAuthor postAuthor = ((FeedPost) post).getAuthor();
                        if (postAuthor != null && postAuthor.isValid()) {
                            postAuthorId = postAuthor.getUserId();
                        }
                    }
                    PopupMenu popup = new PopupMenu(context, v);
                    // Three menus: the comment's own author gets popup_my_comment; the post's
                    // author gets report-and-delete for anyone else's comment; all others get the
                    // generic other-content menu. For example, a post author viewing another
                    // user's comment sees report and delete.
                    if (authorId.equals(currentUserId)) {
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.popup_my_comment, popup.getMenu());
                    } else {
                        // The author of the post may also delete other users' comments
                        if (postAuthorId != null && postAuthorId.equals(currentUser.getUserId())) {
                            MenuInflater inflater = popup.getMenuInflater();
                            inflater.inflate(R.menu.popup_other_comment_report_and_delete, popup.getMenu());
                        } else {
                            MenuInflater inflater = popup.getMenuInflater();
                            inflater.inflate(R.menu.popup_other_content, popup.getMenu());
                        }
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.action_share:
                                    if (commentItem.isValid()) {
                                        ShareUtils.shareComment(context, commentItem.getPrimaryKey());
                                    }
                                    break;
                                case R.id.action_delete:
                                    // The holder's current adapter position is read at click time
                                    // rather than the bound position, so earlier insertions or
                                    // removals in the list are taken into account.
                                    Timber.d("DELETE POSITION: %s", holder.getAdapterPosition());
                                    confirmDeleteComment(holder.getAdapterPosition(),
                                            postId, commentId);
                                    break;
                                case R.id.action_report:
                                    reportComment(commentId);
                                    break;
                            }
                            // Every menu item is reported as handled, including ids not matched
                            // above.
                            return true;
                        }
                    });
                    popup.show();
                }
            });
        }
    }

    /**
     * Shows the report reasons; the index of the chosen entry in the report array is passed as the
     * reason code with a fixed 0 as the third argument.
     */
    private void reportPost(final String postId) {
        ListDialog listDialog = new ListDialog(context);
        listDialog.setItems(context.getResources().getStringArray(R.array.report),
        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int postReportItemState) {
                new ContentFlagger(context).flagPost2(postId, postReportItemState, 0);
            }
        });
        listDialog.show();
    }

    /**
     * Same reason list as posts; the chosen index is sent as the comment's report reason.
     */
    private void reportComment(final String commentId) {
        ListDialog listDialog = new ListDialog(context);
        listDialog.setItems(context.getResources().getStringArray(R.array.report),
        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int commentReportItemState) {
                new ContentFlagger(context).flagComment2(commentId, commentReportItemState);
            }
        });
        listDialog.show();
    }

    /**
     * Asks for confirmation first; only the positive button starts PostDeleter, and cancel only
     * closes the dialog.
     */
    private void confirmDeletePost(final String postId, final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.dialog_title_sure));
        builder.setMessage(context.getString(R.string.dialog_delete_post));

        builder.setPositiveButton(context.getString(R.string.dialog_delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        new PostDeleter(currentUser, postId, position).deletePost();
                    }
                });
        builder.setNegativeButton(context.getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * On confirmation sends the delete request and, when it returns, removes the local copies and
     * posts the list position so the fragment can drop that row.
     */
    private void confirmDeleteComment(final int position, final String postId,
                                      final String commentId) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.dialog_title_sure));
        builder.setMessage(context.getString(R.string.dialog_delete_comment));

        builder.setPositiveButton(context.getString(R.string.dialog_delete),
        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // The token is read when the user confirms, not when the menu was opened.
                final String token = currentUser.getToken();
                commentsService.deleteComment(
                        token,
                        postId,
                        commentId,
                        null,
                        commentId,
                        token,
                        postId,
                        1,
                        null,
                        feedId).enqueue(new WrappedCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        // The response status and body are not read; whenever onResponse runs, the
                        // local copies are removed.
                        Realm realm = null;
                        try {
                            realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // The comment's user list, its CommentItem and the Comment's
                                    // own items are removed in one transaction, so either all
                                    // three deletions are saved or none are.
                                    CommentUsers commentUsers = realm.where(CommentUsers.class)
                                            .equalTo("commentId", commentId)
                                            .findFirst();
                                    if (commentUsers != null) {
                                        commentUsers.deleteFromRealm();
                                    }
                                    // CommentItem keys join post and comment ids with "&": post
                                    // "p1" and comment "c9" give "p1&c9".
                                    CommentItem commentItem = realm.where(CommentItem.class)
                                            .equalTo("primaryKey", postId + "&" + commentId)
                                            .findFirst();
                                    if (commentItem != null) {
                                        commentItem.deleteFromRealm();
                                    }
                                    Comment comment = realm.where(Comment.class)
                                            .equalTo("commentId", commentId).findFirst();
                                    if (comment != null) {
                                        comment.deleteItemsFromRealm();
                                    }
                                }
                            });
                        } finally {
                            if (realm != null && !realm.isClosed()) {
                                realm.close();
                            }
                        }
                        // Posted after the Realm is closed, with the position captured when delete
                        // was chosen.
                        EventBus.getDefault().post(new EventFeedPostCommentDeleted(position));
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError error) {
                        ((TorveVanFragment) fragment).handleRequestError(error);
                    }
                });
            }
        });
        // Cancel only closes the dialog; no request is sent.
        builder.setNegativeButton(context.getString(R.string.dialog_cancel),
        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
