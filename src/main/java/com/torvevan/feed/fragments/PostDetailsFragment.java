/*
 * Shows one feed post with its comments and a comment box, and keeps the list in step with Realm,
 * the server and EventBus events. onViewCreated finds the post from either a stored post key or a
 * bare message id, then calls fetchComments. If the post is tracked in Realm, or was opened by
 * message id, the comments response is written to Realm and loadFromRealm rebuilds the list
 * through two change listeners; otherwise the response goes straight into the list. The shared
 * items list holds the post at index 0, then marker objects or CommentItems, and every change to
 * it is followed by an adapter notify call. Sticky events are received between onStart and onStop,
 * and onStop also cancels the pending request and closes the Realm instance that getRealm opens on
 * demand.
 */
package com.torvevan.feed.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.feed.CommentsListResponse;
import com.torvevan.api.torvevan.response.feed.SingleCommentCallback;
import com.torvevan.eventbus.EventAPIErrorOccurred;
import com.torvevan.eventbus.EventNoInternetConnection;
import com.torvevan.eventbus.feed.EventFeedPostCommentDeleted;
import com.torvevan.eventbus.feed.FeedCommentDoesNotExist;
import com.torvevan.eventbus.feed.FeedPostDeletedEvent;
import com.torvevan.eventbus.feed.FeedPostDoesNotExist;
import com.torvevan.eventbus.feed.FeedPostLikeEvent;
import com.torvevan.eventbus.feed.FeedPostReportedEvent;
import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentAuthor;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.CommentUsers;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.microfragments.UserInputFragment;
import com.torvevan.photo.FullscreenPostPictureActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.PostCommentAdapter;
import unnamed.OnButtonClickListener;
import unnamed.PlaceConverter;
import unnamed.AndroidUtils;
import unnamed.NetworkUtils;
import unnamed.PostDeleter;
import unnamed.LoadMoreItem;
import unnamed.RandomHashKey;
import unnamed.MentionPopup;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import timber.log.Timber;

/**
 * Acts as the comment input's listener for submit, keyboard, touch and text events, and is passed
 * to PostCommentAdapter as the button listener that onButtonClick serves.
 */
public class PostDetailsFragment extends TorveVanFragment implements UserInputFragment.InputListener, OnButtonClickListener {

    private RecyclerView recyclerView;
    private WrapperLinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    /**
     * Compiled once in onCreate and run against the input text by highlightMentions on every edit.
     */
    private Pattern mentionPattern;
    private PostCommentAdapter adapter;

    private UserInputFragment commentInput;

    private MentionPopup mentionPopup;
    /**
     * Rows for the adapter: the FeedPost at index 0 when shown, then either a LoadMoreItem or
     * RandomHashKey marker or CommentItems. Code that removes index 0 assumes the header sits
     * there.
     */
    private ArrayList<Object> items;

    /**
     * Spans added by the last highlightMentions pass, kept so they can be taken off before the
     * text is scanned again.
     */
    private List<Object> mentionSpans;

    /**
     * Live query of stored comments for this post; its change listeners are removed in onStop
     * before the Realm closes.
     */
    private RealmResults<CommentItem> comments;

    private CurrentUser currentUser;
    private APIs.CommentsService commentsService;
    /**
     * Held only so onStop can cancel a comment request that is still running.
     */
    private Call<CommentsListResponse> commentsCall;
    /**
     * Message id of the post. It is sent with every request, set as postId on comments, and used
     * as the prefix of comment keys.
     */
    private String feedId;

    private Realm realm;
    private FeedPost feedPost;
    /**
     * Read from the arguments; handed to the adapter and sent as the last argument of getComments.
     */
    private String commentPlaceId;
    /**
     * postInRealm picks the path for responses: through Realm and its listeners, or straight into
     * items. postDoesNotExist is set while a not-exist dialog is up, and mutes the generic API
     * error dialog.
     */
    private boolean postInRealm = false, postDoesNotExist = false;
    /**
     * While false, a post with more than four comments shows a RandomHashKey marker and only the
     * newest four.
     */
    private boolean showAllComments = false;
    /**
     * Set when opened by message id: the progress bar shows until the first response, and that
     * response is stored in Realm even if the post was not stored before.
     */
    private boolean openedFromMessage = false;
    /**
     * Stops a second request while one is running. It also decides whether an empty comment list
     * shows a LoadMoreItem placeholder.
     */
    private boolean loadingComments = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        mentionSpans = new ArrayList<>();
        currentUser = getCurrentUser();
        // Matches exactly one "@" followed by word characters, digits, dots or Unicode letters,
        // numbers and marks. For "hi @ann.b!" the match is "@ann.b", because "!" is not in the
        // class.
        mentionPattern = Pattern.compile("((?:@){1}[\\w\\d\\.\\p{L}\\p{N}\\p{M}]+)");
        commentsService = ServiceClient.getInstance().getCommentsService();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The input fragment comes from the layout inflated in onCreateView. onActivityCreated
        // runs after onViewCreated, so commentInput is still null during the first fetchComments,
        // which does not use it.
        commentInput = (UserInputFragment) getChildFragmentManager().findFragmentById(R.id.comment_input_fragment);
        commentInput.setAttachState(UserInputFragment.AttachState.NONE);
        commentInput.setListener(this);
        commentInput.setPlaceIconPinned(true);

        mentionPopup = new MentionPopup(getActivity());
        mentionPopup.setOnItemClickListener(mentionClickListener);
        // The popup is anchored to the input view so suggestions open next to the text being
        // typed.
        mentionPopup.setAnchorView(commentInput.getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.comment_recycler_view);
        layoutManager = new WrapperLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostCommentAdapter(this, items);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // Either a stored post's full key ("key_feed_post_id") or a bare message id
        // ("key_message_id") opens the screen. The two branches set different state.
        String fullId = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("key_feed_post_id")) {
                fullId = bundle.getString("key_feed_post_id");

                Timber.i("FEED POST ID: %s", fullId);
                // When the post is stored, it becomes the header at once, and a LoadMoreItem
                // placeholder sits below it until comments arrive.
                feedPost = getRealm().where(FeedPost.class).equalTo("primaryKey", fullId).findFirst();
                if (feedPost != null) {

                    postInRealm = true;
                    items.add(feedPost);
                    items.add(new LoadMoreItem());

                    final FeedMessage message = feedPost.getMessage();
                    if (message != null) {
                        feedId = message.getId();
                    }
                }
            } else if (bundle.containsKey("key_message_id")) {
                feedId = bundle.getString("key_message_id");

                if (feedId != null) {
                    // Only records whether a post with this message id is stored. The post itself
                    // is read later, in loadFromRealm, after the response.
                    postInRealm = getRealm().where(FeedPost.class).equalTo("message.id", feedId).count() > 0;
                    Timber.d("POST EXIST IN REALM: %s", postInRealm);
                }

                openedFromMessage = true;
            }

            commentPlaceId = bundle.getString("comment_place_id_for_post");
            adapter.setFeedId(commentPlaceId);

            final boolean userMode = bundle.getBoolean("key_user_mode");
            adapter.setShowHeader(userMode);
        }

        // With feedId known, the comment query is made now. Otherwise feedId is cut from the full
        // key up to the first "&": "123&abc" gives "123". A key with no "&" makes indexOf return
        // -1, substring throws, and feedId stays null.
        if (feedId != null) {
            comments = getRealm().where(CommentItem.class).equalTo("postId", feedId).findAll();
        } else if (fullId != null) {
            try {
                feedId = fullId.substring(0, fullId.indexOf("&"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Timber.d("FEED POST ID: %s", feedId);
        recyclerView.setAdapter(adapter);

        // A post opened by message id has nothing to show until the server answers, so only the
        // progress bar is visible. loadFromRealm or the direct response path swaps it back.
        if (openedFromMessage) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Runs on every view creation. The header and any stored comments may already be in items,
        // and they get replaced when the response arrives.
        fetchComments();
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky also delivers sticky events posted while the screen was stopped. The
        // handlers remove their event after use so it is not delivered again on the next start.
        // The check keeps the fragment from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The response callback touches views and Realm, so the call is dropped when the screen
        // stops.
        if (commentsCall != null) {
            commentsCall.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (commentInput != null) {
            commentInput.hideEmoticons();
        }

        // Only a managed post carries listeners. On the direct response path feedPost is the
        // unmanaged object from the response body, so it is skipped here.
        if (feedPost != null && feedPost.isValid() && feedPost.isManaged()) {
            feedPost.removeChangeListeners();
        }

        if (comments != null && comments.isValid()) {
            comments.removeChangeListeners();
        }
        // Closing makes every Realm-backed object held here invalid. getRealm opens a new instance
        // on the next use.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Results for codes 1, 456 and 678 go to the comment input fragment. When the input is
        // still empty, the list scrolls to the bottom first.
        switch (requestCode) {
            case 1:
            case 456:
            case 678:
                if (resultCode == Activity.RESULT_OK) {
                    if (!commentInput.hasContent()) {
                        scrollToBottom();
                    }
                    Timber.i("PICK LOCATION");
                    commentInput.onActivityResult(requestCode, resultCode, data);
                }
                break;

            // For codes 14 and 500 an OK result and its data become the activity's own result.
            case 14:
            case 500:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().setResult(Activity.RESULT_OK, data);
                }
                break;
        }
    }

    /**
     * Every query and transaction in this fragment goes through this method, so they share one
     * instance. It is reopened on demand after onStop closed it.
     */
    private Realm getRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    /**
     * For a post not stored locally, the row at the event's position is removed directly. Position
     * 0 is the header and is never removed. For a stored post, only the message's comment count
     * drops by one. The sticky event is removed even when the fragment is detached.
     */
    public void onEventMainThread(EventFeedPostCommentDeleted event) {
        if (isAdded()) {
            final int position = event.getPosition();
            Timber.d("COMMENT DELETED: %s", position);

            if (!postInRealm) {
                if (position > 0 && position < items.size()) {
                    items.remove(position);
                    adapter.notifyItemRemoved(position);
                }
            } else {
                getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (feedPost != null) {
                            final FeedMessage message = feedPost.getMessage();
                            if (message != null) {
                                message.setComments(message.getComments() - 1);
                                realm.copyToRealmOrUpdate(message);
                            }
                        }
                    }
                });

            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * A successful report closes the screen.
     */
    public void onEventMainThread(FeedPostReportedEvent event) {
        if (event.isReportSuccess()) {
            getActivity().finish();
        }
    }

    /**
     * When the like request failed, the stored like status is reset to 0 and the row is redrawn.
     * On success the row is only redrawn.
     */
    public void onEventMainThread(final FeedPostLikeEvent event) {
        if (event.isError()) {
            getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (feedPost != null) {
                        final FeedMessage message = feedPost.getMessage();
                        if (message != null) {
                            message.setLikeStatus(0);
                            adapter.notifyItemChanged(event.getPosition());
                            realm.copyToRealmOrUpdate(message);
                        }
                    }
                }
            });
        } else {
            adapter.notifyItemChanged(event.getPosition());
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Sets postDoesNotExist so the generic API error dialog stays quiet while this one shows. OK
     * deletes the missing comment from Realm and clears the flag.
     */
    public void onEventMainThread(final FeedCommentDoesNotExist event) {
        postDoesNotExist = true;
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setTitle(getString(R.string.dialog_title_error));
        alertBuilder.setMessage(event.getError());
        alertBuilder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                removeCommentFromRealm(event.getCommentId());
                postDoesNotExist = false;
            }
        });
        alertBuilder.create().show();
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * The dialog's OK closes the activity. The sticky event is removed only when the fragment is
     * attached, so a detached fragment receives it again after the next registration.
     */
    public void onEventMainThread(FeedPostDoesNotExist event) {
        if (isAdded()) {
            postDoesNotExist = true;
            showErrorDialog(event.getError());
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Shared by the post-not-found paths. OK dismisses the dialog and finishes the activity.
     */
    private void showErrorDialog(final String error) {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setTitle(getString(R.string.dialog_title_error));
        alertBuilder.setMessage(error);
        alertBuilder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        alertBuilder.create().show();
    }

    /**
     * Shown only when no not-exist dialog is up and the event carries a non-empty message.
     */
    public void onEventMainThread(EventAPIErrorOccurred event) {
        if (!postDoesNotExist && !TextUtils.isEmpty(event.getErrorString())) {
            final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
            alertBuilder.setMessage(event.getErrorString());
            alertBuilder.setNegativeButton(getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertBuilder.create().show();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Unless a not-exist dialog is showing, the deletion is reported with RESULT_OK and the screen
     * goes back.
     */
    public void onEventMainThread(FeedPostDeletedEvent event) {
        if (isAdded()) {
            Timber.d("mIsPostDoesNotExist: %s", postDoesNotExist);
            if (!postDoesNotExist) {
                postDoesNotExist = false;
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().onBackPressed();
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Finds the stored CommentItem whose nested comment has this id. Its Comment and CommentAuthor
     * are deleted before the item, because once the item is gone they can no longer be reached
     * through it. A null id or no match does nothing.
     */
    private void removeCommentFromRealm(String commentId) {
        if (commentId != null) {
            final CommentItem commentItem = getRealm().where(CommentItem.class).equalTo("comment.commentId", commentId).findFirst();
            if (commentItem != null) {
                final Comment comment = commentItem.getComment();
                if (comment != null) {
                    comment.deleteFromRealm();
                }

                final CommentAuthor author = commentItem.getAuthor();
                if (author != null) {
                    author.deleteFromRealm();
                }

                commentItem.deleteFromRealm();
            }
        }
    }

    /**
     * Sorted copy of the Realm comment results, refilled by mCommentChangeListener and read by
     * showLocalComments.
     */
    private final List<CommentItem> commentItems = new ArrayList<>();
    /**
     * Orders CommentItems by createdAt, oldest first. Any other pair, or a pair missing a Comment,
     * compares equal, and because Collections.sort is stable such rows keep their order.
     */
    private final Comparator<Object> commentComparator = new Comparator<Object>() {
        @Override
        public int compare(Object left, Object right) {
            if (left instanceof CommentItem && right instanceof CommentItem) {
                final Comment leftComment = ((CommentItem) left).getComment();
                final Comment rightComment = ((CommentItem) right).getComment();
                if (leftComment != null && rightComment != null) {
                    return leftComment.getCreatedAt().compareTo(rightComment.getCreatedAt());
                }
            }
            return 0;
        }
    };

    /**
     * Called after each Realm write. It queries the post again by message id and moves the post
     * listener to it, then rebuilds the comment query and its listener. An absent post clears
     * postInRealm and ends in the closing error dialog.
     */
    private void loadFromRealm() {
        if (isAdded()) {
            if (feedPost != null && feedPost.isValid()) {
                feedPost.removeChangeListeners();
            }
            feedPost = getRealm().where(FeedPost.class).equalTo("message.id", feedId).findFirst();
            if (feedPost != null) {
                Timber.d("PRIMARY KEY: %s", feedPost.getPrimaryKey());
                feedPost.addChangeListener(mRealmChangeListener);
            } else {
                postInRealm = false;
            }

            // The query uses contains, so any stored postId that includes feedId as a substring is
            // matched.
            comments = getRealm().where(CommentItem.class).contains("postId", feedId).findAll();
            Timber.i("COMMENT RESULTS: %s", comments.size());
            if (!comments.isEmpty()) {
                for (final CommentItem item : comments) {
                    Timber.d("comment item: %s", item.getPrimaryKey());
                }
            }
            comments.addChangeListener(mCommentChangeListener);
            // Results made after the commit only hear later commits, so the rows just stored
            // are listed here once.
            mCommentChangeListener.onChange(comments);

            // The comment listener has just put the post at index 0. That slot is replaced with
            // the post queried above, or the list is cleared when the post is missing.
            if (items.size() > 0) {
                items.remove(0);
            }
            Timber.d("mPostExistInLocalDb: %s", postInRealm);
            if (postInRealm) {
                items.add(0, feedPost);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                Timber.d("ITEMS SIZE: %s", items.size());
                adapter.notifyItemRangeInserted(0, items.size());
            } else {
                items.clear();
                adapter.notifyDataSetChanged();
                showErrorDialog(getString(R.string.feed_post_not_exist));
            }
        }
    }

    /**
     * Shows every cached comment in createdAt order under the header, dropping the RandomHashKey
     * marker. Only "all_comments" also sets showAllComments. After "comment_more", the next Realm
     * change goes back to the newest four.
     */
    private void showLocalComments() {
        items.clear();
        adapter.notifyDataSetChanged();
        for(final CommentItem item: commentItems) {
            items.add(item);
        }
        items.add(0, feedPost);
        adapter.notifyItemRangeInserted(0, items.size());
    }

    /**
     * Posted to the RecyclerView so the scroll runs after pending adapter changes are laid out,
     * and targets the last row.
     */
    private void scrollToBottom() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPosition(items.size() - 1);
            }
        });
    }

    private final AdapterView.OnItemClickListener mentionClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final User user = mentionPopup.getUsers().get(position);
            if (user != null) {
                final EditText inputText = commentInput.getInputText();
                if (inputText != null) {
                    final String username = user.getFullname();
                    final String text = inputText.getText().toString();
                    final int lastIndex = text.lastIndexOf("@");
                    if (lastIndex < text.length()) {
                        final String newText = text.substring(0, lastIndex) + "@" + username + " ";
                        inputText.setText(newText);
                        inputText.setSelection(inputText.length());
                    }
                }
            }
            mentionPopup.dismiss();
        }
    };

    private void updateMentionPopup(Editable newText) {
        if (newText != null) {
            final String text = newText.toString();
            boolean userHasAttemToTag = text.contains("@") && text.length() > 1;
            boolean openPopup = false;

            if (userHasAttemToTag) {
                final String nameAfterTag = text.substring(text.lastIndexOf("@"), text.length());
                openPopup = !nameAfterTag.contains(" ");
            }

            if (openPopup) {
                mentionPopup.setActive(true);
                final String constraint = text.substring(text.lastIndexOf("@") + 1, text.length());
                mentionPopup.filter(constraint);
            } else {
                mentionPopup.setActive(false);
                mentionPopup.dismiss();
            }
        }
    }

    /**
     * Runs on every edit. Old spans are removed, then each regex match gets a base_blue span.
     * SPAN_INCLUSIVE_INCLUSIVE lets text typed at either edge of a match take the color until the
     * next pass.
     */
    private void highlightMentions(Editable newText) {
        // clear mention spans
        for (final Object span : mentionSpans) {
            newText.removeSpan(span);
        }
        mentionSpans.clear();

        // add highlighted mention spans
        final Matcher matcher = mentionPattern.matcher(newText);
        while (matcher.find()) {
            final ForegroundColorSpan mentionSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.base_blue));
            newText.setSpan(mentionSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mentionSpans.add(mentionSpan);
        }
    }

    /**
     * Online, with a current user and no request running, it sends the token, feedId, the mode
     * "load" and commentPlaceId. Offline, it removes the row at AndroidUtils.findLastMarkerIndex
     * when that index is past the header, and posts a no-connection event. With no current user
     * nothing is sent.
     */
    private void fetchComments() {
        if (NetworkUtils.isOnline()) {
            if (currentUser != null && !loadingComments) {
                loadingComments = true;
                commentsCall = commentsService.getComments(currentUser.getToken(), feedId, "", null, null, null, null, null, "load", commentPlaceId);
                commentsCall.enqueue(commentsCallback);
            }
        } else {
            final int loadMorePosition = AndroidUtils.findLastMarkerIndex(items);
            if (loadMorePosition > 0 && loadMorePosition < items.size()) {
                items.remove(loadMorePosition);
                adapter.notifyItemRemoved(loadMorePosition);
            }
            EventBus.getDefault().post(new EventNoInternetConnection());
        }
    }

    /**
     * Rebuilds items from scratch: the header if the post is still valid, then the sorted
     * comments. Seven comments with showAllComments false give a RandomHashKey marker and
     * subList(3, 7), the newest four. Inside that branch a local items list shadows the field, so
     * the field is reached through PostDetailsFragment.this. No comments while loading gives a
     * LoadMoreItem placeholder.
     */
    private final RealmChangeListener<RealmResults<CommentItem>> mCommentChangeListener = new RealmChangeListener<RealmResults<CommentItem>>() {
        @Override
        public void onChange(RealmResults<CommentItem> element) {
            commentItems.clear();
            commentItems.addAll(element);
            items.clear();
            adapter.notifyDataSetChanged();
            if (feedPost != null && feedPost.isValid()) {
                items.add(0, feedPost);
                adapter.notifyItemChanged(0);
            }
            final int commentCount = commentItems.size();
            Collections.sort(commentItems, commentComparator);
            if (!commentItems.isEmpty()) {
                if (commentCount > 4 && !showAllComments) {
                    items.add(new RandomHashKey());
                    final List<CommentItem> items = commentItems.subList(commentCount - 4, commentCount);
                    PostDetailsFragment.this.items.addAll(items);
                } else {
                    PostDetailsFragment.this.items.addAll(commentItems);
                }
            } else if (loadingComments) {
                items.add(new LoadMoreItem());
            }
            adapter.notifyDataSetChanged();
        }
    };

    private final RealmChangeListener<FeedPost> mRealmChangeListener = new RealmChangeListener<FeedPost>() {
        @Override
        public void onChange(FeedPost element) {
            Timber.v("mRealmChangeListener");
            // A deleted post has no header to replace: the comment listener has dropped it, and
            // the screen is closing.
            if (!element.isValid()) {
                return;
            }
            // Swaps the header for the changed post. This assumes index 0 holds the header, which
            // both rebuild paths keep true.
            items.remove(0);
            feedPost = element;
            items.add(0, feedPost);
            adapter.notifyItemChanged(0);
        }
    };

    /**
     * A null body is ignored. Otherwise loadingComments is cleared and the response takes the
     * Realm path or the direct path.
     */
    private final WrappedCallback<CommentsListResponse> commentsCallback = new WrappedCallback<CommentsListResponse>() {
        @Override
        public void onResponse(final Response<CommentsListResponse> response) {
            if (isAdded()) {
                final CommentsListResponse body = response.body();
                if (body == null) {
                    return;
                }

                Timber.d("mPostExistInLocalDb: %s", postInRealm);
                loadingComments = false;
                // A post opened by its message id is stored too, keyed by the bare id as the
                // notifications and the following feed key theirs, so the menu's edit and share
                // find it on the device and the follow button redraws from it.
                if (postInRealm || openedFromMessage) {
                    getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(final Realm realm) {
                            // Deletes every stored CommentItem, Comment and CommentAuthor, for all
                            // posts, so the stored comments afterwards are exactly those in this
                            // response.
                            realm.delete(CommentItem.class);
                            realm.delete(Comment.class);
                            realm.delete(CommentAuthor.class);

                            final FeedPost feedPost = body.getMessage();
                            String feedId = null;
                            if (feedPost != null) {
                                final FeedMessage feedMessage = feedPost.getMessage();
                                if (feedMessage != null) {
                                    feedId = feedMessage.getId();
                                    Timber.d("insert feed post to local realm");
                                    // The message is always stored or updated. The post row is
                                    // written only when it was not stored, keyed by the bare
                                    // feedId. postInRealm is set here so that loadFromRealm, which
                                    // runs next, shows the header.
                                    realm.copyToRealmOrUpdate(feedMessage);
                                    if (!postInRealm) {
                                        feedPost.setPrimaryKey(feedId);
                                        realm.copyToRealmOrUpdate(feedPost);
                                        postInRealm = true;
                                    }
                                }
                            }

                            // insert new comments to realm
                            final List<CommentItem> comments = body.getComments();
                            // Comments are saved only when the response also carried a message id.
                            // Each gets the key feedId + "&" + commentId, such as "123&77", and
                            // postId feedId so the postId query finds it. Items without a comment
                            // or comment id are skipped.
                            if (comments != null && !comments.isEmpty() && feedId != null) {
                                for (CommentItem item : comments) {
                                    if (item != null) {
                                        final Comment comment = item.getComment();
                                        if (comment != null) {
                                            String commentId = comment.getCommentId();
                                            if (commentId != null) {
                                                item.setPrimaryKey(feedId + "&" + commentId);
                                                item.setPostId(feedId);
                                                Timber.d("insert comments");
                                                realm.copyToRealmOrUpdate(item);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                    Timber.d("getMessage");
                    loadFromRealm();
                } else {
                    // Direct path for posts not stored locally. The post gets feedId as its key,
                    // and the comments follow in server order, without sorting or the four-comment
                    // limit.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    feedPost = body.getMessage();
                    feedPost.setPrimaryKey(feedId);
                    items.add(feedPost);
                    items.addAll(body.getComments());
                    adapter.notifyItemRangeInserted(0, items.size());
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {
            if (isAdded()) {
                loadingComments = false;
                handleRequestError(error);
            }
        }
    };

    /**
     * The follow button already changed the stored status before this request, so a success needs
     * no work. A failure goes to handleRequestError.
     */
    private final WrappedCallback<ResponseBody> subscribeCallback = new WrappedCallback<ResponseBody>() {
        @Override
        public void onResponse(Response<ResponseBody> response) {}

        @Override
        public void onFailure(Throwable t, RequestError error) {
            handleRequestError(error);
        }
    };

    private final WrappedCallback<SingleCommentCallback> postCommentCallback = new WrappedCallback<SingleCommentCallback>() {
        @Override
        public void onResponse(Response<SingleCommentCallback> response) {
            if (isAdded()) {
                final SingleCommentCallback body = response.body();
                if (body == null) {
                    return;
                }

                final CommentItem commentItem = body.getCommentItem();
                if (commentItem != null) {
                    // Ties the new comment to this post so the postId query picks it up.
                    commentItem.setPostId(feedId);

                    if (postInRealm) {
                        getRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                final String id = commentItem.getPostId();
                                if (id != null) {
                                    // Matches a post stored under the bare id, as well as one
                                    // whose key contains it, such as "123&abc".
                                    final FeedPost feedPost = realm.where(FeedPost.class).equalTo("primaryKey", id).or().contains("primaryKey", id).findFirst();
                                    if (feedPost != null && feedPost.isValid()) {
                                        final PostAuthor author = feedPost.getAuthor();
                                        if (author != null) {
                                            String postAuthorId = author.getUserId();
                                            final FeedMessage message = feedPost.getMessage();
                                            if (message != null) {
                                                // Commenting on another user's post marks the user
                                                // as subscribed locally when the status was 0. The
                                                // author's own posts and posts with no author id are
                                                // left alone.
                                                if (!TextUtils.isEmpty(postAuthorId)
                                                        && !postAuthorId.equals(currentUser.getUserId())
                                                        && message.getSubscribeStatus() == 0) {
                                                    message.setSubscribeStatus(1);
                                                }

                                                final Comment comment = commentItem.getComment();
                                                final CommentAuthor commentAuthor = commentItem.getAuthor();

                                                if (comment != null && commentAuthor != null) {
                                                    // Copies the message's commentUsers into a new
                                                    // RealmList and adds a CommentUsers row keyed by the
                                                    // comment id. Its media is "picture" when a picture
                                                    // is set, else "location" when the place has
                                                    // location entries or the latitude is nonzero, else
                                                    // null. The comment count then goes up by one.
                                                    final RealmList<CommentUsers> commentUsers = new RealmList<>();
                                                    commentUsers.addAll(message.getCommentUsers());
                                                    final CommentUsers user = realm.createObject(CommentUsers.class, comment.getCommentId());
                                                    user.setMentionedUsers(realm.copyToRealm(comment.getMentionedUsers()));
                                                    user.setComment(comment.getComment());
                                                    user.setUserId(commentAuthor.getUserId());
                                                    user.setFullname(commentAuthor.getFullname());

                                                    String media = null;
                                                    if (!TextUtils.isEmpty(comment.getPicture())) {
                                                        media = "picture";
                                                    } else if ((comment.getPlace() != null && comment.getPlace().getLocation().size() > 0) || (comment
                                                            .getCommentLocation() != null && comment.getCommentLocation().getLatitude() != 0)) {
                                                        media = "location";
                                                    }

                                                    user.setMedia(media);

                                                    commentUsers.add(user);
                                                    message.setComments(message.getComments() + 1);
                                                    message.setCommentUsers(commentUsers);
                                                    realm.copyToRealmOrUpdate(message);
                                                    // Uses the same key format as the comment-list path,
                                                    // so a later list load updates this row instead of
                                                    // adding a second one.
                                                    commentItem.setPrimaryKey(message.getId() + "&" + comment.getCommentId());
                                                }

                                                realm.copyToRealmOrUpdate(commentItem);
                                                realm.copyToRealmOrUpdate(feedPost);
                                                // The header is swapped for the updated post, and
                                                // the list scrolls to the new comment. loadFromRealm
                                                // then rebuilds the rest.
                                                PostDetailsFragment.this.items.remove(0);
                                                PostDetailsFragment.this.items.add(0, feedPost);
                                                adapter.notifyItemChanged(0);
                                                scrollToBottom();
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        loadFromRealm();
                    } else {
                        // A post not stored locally just gets the comment appended at the end.
                        // Nothing is saved.
                        Timber.d("just add comment to bottom without saving it");
                        PostDetailsFragment.this.items.add(commentItem);
                        adapter.notifyItemInserted(PostDetailsFragment.this.items.size() - 1);
                        scrollToBottom();
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {
            if (isAdded()) {
                // An UnknownHostException is reported as a lost connection instead of a request
                // error.
                final boolean noInternet = t != null && t instanceof UnknownHostException;
                if (noInternet) {
                    EventBus.getDefault().post(new EventNoInternetConnection());
                } else {
                    handleRequestError(error);
                }
            }
        }
    };

    /**
     * Error code 34 also runs PostDeleter for this feedId, with -1 as its third argument. Every
     * error, including null, is then passed to showRequestError.
     */
    public void handleRequestError(RequestError error) {
        if (isAdded()) {
            if (error != null) {
                final int code = error.getCode();
                Timber.d("CODE: %s", code);
                if (code == 34) {
                    final PostDeleter deleter = new PostDeleter(currentUser, feedId, -1);
                    deleter.deletePost();
                }
            }

            showRequestError(error);
        }
    }

    @Override
    public void onButtonClick(View view, Bundle data) {
        switch (view.getId()) {
            // The follow status is toggled locally first (1 becomes 0, anything else becomes 1),
            // then the server call is sent.
            case R.id.btn_post_follow:
                getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        final FeedMessage message = feedPost.getMessage();
                        if (message != null) {
                            message.setSubscribeStatus(message.getSubscribeStatus() == 1 ? 0 : 1);
                            realm.copyToRealmOrUpdate(message);
                        }
                    }
                });
                ServiceClient.getInstance().getFeedsService().subscribeToMessage(currentUser.getToken(), feedId).enqueue(subscribeCallback);
                break;

            // Opens the keyboard only when neither the keyboard nor the emoticon panel is open,
            // then inserts a mention of the username from the row's data.
            case R.id.comment_reply:
                if (data != null) {
                    final String userName = data.getString("username");
                    if (!commentInput.isEmoticonsOpen() && !commentInput.isKeyboardOpen()) {
                        commentInput.showKeyboard();
                    }
                    commentInput.insertMention(userName);
                }
                break;

            case R.id.comment_more:
                showLocalComments();
                break;

            case R.id.all_comments:
                showAllComments = true;
                showLocalComments();
                break;

            // The row's bundle is passed to the fullscreen picture activity. It is started through
            // the activity, so the result for code 77 reaches the activity, not this fragment's
            // switch.
            case R.id.post_media:
                final Intent intent = new Intent(view.getContext(), FullscreenPostPictureActivity.class);
                intent.putExtras(data);
                getActivity().startActivityForResult(intent, 77);
                break;
        }
    }

    @Override
    public void onSubmit(UserInputFragment.SubmitPayload payload) {
        // Sends only when there is an image, location, place or non-blank text. Text that is only
        // spaces with no attachment is dropped.
        if (payload.image != null
                || payload.location != null
                || payload.place != null
                || !TextUtils.isEmpty(payload.text.trim())) {
            if (commentInput != null) {
                if (commentInput.isKeyboardOpen()) {
                    commentInput.hideKeyboard();
                }
                if (commentInput.isEmoticonsOpen()) {
                    commentInput.hideEmoticons();
                }
            }

            MultipartBody.Part imagePart = null;
            RequestBody imageFile = null;

            // The picture part is built from payload.uri, not payload.image, and is sent under the
            // form name "picture" as image/png.
            if (payload.uri != null) {
                final File file = new File(payload.uri.getPath());
                imageFile  = RequestBody.create(MediaType.parse("image/png"), file);
                imagePart = MultipartBody.Part.createFormData("picture", file.getName(), imageFile);
            }

            RequestBody lon = null;
            RequestBody lat = null;
            RequestBody zoomLevel = null;

            // Coordinates and zoom go as text parts. The zoom is cast to int first, so 14.7 is
            // sent as "14".
            if (payload.location != null) {
                lat = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(payload.location.getAttachedLatitude()));
                lon = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(payload.location.getAttachedLongitude()));
                zoomLevel= RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf((int)payload.location.getAttachedZoom()));
            }

            final RequestBody comment = RequestBody.create(MediaType.parse("multipart/form-data"), payload.text);
            final RequestBody postId = RequestBody.create(MediaType.parse("multipart/form-data"), feedId);

            RequestBody placeRequest = null;

            // A place is sent as a JSON part only when it has a non-empty name.
            if (payload.place != null && !TextUtils.isEmpty(payload.place.getName())) {
                final String placeString = PlaceConverter.toJson(payload.place);
                placeRequest = RequestBody.create(MediaType.parse("application/json"), placeString);
            }

            final RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), currentUser.getToken());

            commentsService.postComment(token, comment, postId, imagePart, lat, lon, zoomLevel, placeRequest).enqueue(postCommentCallback);
        }
    }

    @Override
    public void onAttachClicked() {
    }

    /**
     * Once the keyboard closes with nothing typed, the list jumps to the newest comment.
     */
    @Override
    public void onKeyboardStateChanged(boolean open) {
        if (!open && !commentInput.hasContent()) {
            scrollToBottom();
        }
    }

    /**
     * Same rule for the end of a touch: with an empty input, the list scrolls to the bottom.
     */
    @Override
    public void onTouchStateChanged(boolean touched) {
        if (!touched && !commentInput.hasContent()) {
            scrollToBottom();
        }
    }

    /**
     * The popup is updated before the highlight pass, and both read the same Editable.
     */
    @Override
    public void onInputTextChanged(Editable newText) {
        updateMentionPopup(newText);
        highlightMentions(newText);
    }
}
