/*
 * Shows an event detail list in a RecyclerView: the event card (normally at position 0), then its
 * comments, plus an optional banner footer. Rows are classified by item class in getItemViewType,
 * built by the static holder factories, and filled in onBindViewHolder, which hands drawing to
 * EventCardBinder and CommentViewBinder and wires every button to an EventService call. Server
 * replies are written back into the in-memory model and, for events, persisted through Realm
 * transactions before the affected rows are redrawn. The eventId field, set whenever the event
 * card binds, is the event that comment like, unlike, delete and report calls target.
 */
package unnamed;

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
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torvevan.R;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.events.EventDeleteCommentResponse;
import com.torvevan.api.torvevan.response.events.EventFollowResponse;
import com.torvevan.api.torvevan.response.events.EventGoingResponse;
import com.torvevan.api.torvevan.response.events.EventInterestedResponse;
import com.torvevan.api.torvevan.response.feed.CommentLikeResponse;
import com.torvevan.eventbus.ApiLoginRequiredEvent;
import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;
import com.torvevan.events.model.realm.Event;
import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentAuthor;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.photo.BareFullscreenPictureActivity;
import com.torvevan.user.model.realm.CurrentUser;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import de.greenrobot.event.EventBus;
import timber.log.Timber;
import io.realm.Realm;

/**
 * Adapter showing an event card followed by its comments.
 */
public final class FeedAdapter3 extends RecyclerView.Adapter {

    /**
     * View type codes; TYPE_EVENT is 0, which is also the value the base adapter returns for rows
     * this class does not classify.
     */
    private final static int TYPE_EVENT = 0;
    private final static int TYPE_COMMENT = 1;
    private final static int TYPE_FOOTER = 2;

    /**
     * Tint for a comment's like count and buttons when the current user likes or unlikes it;
     * grayColor is the neutral state.
     */
    private final int blueColor;
    private final int grayColor;
    private final APIs.EventService eventService;

    private final Context context;
    /**
     * Mixed list shared with the caller: Event and CommentItem objects, or null. Deleting a
     * comment removes entries from it directly.
     */
    private final List<Object> events;
    /**
     * Read once at construction, so a later login or logout does not change the token or user id
     * used by the click handlers.
     */
    private final CurrentUser currentUser;
    private final EventCardBinder eventCardBinder;
    /**
     * One params instance reused by every event picture: full width, height from content. With
     * adjustViewBounds the image keeps its aspect ratio.
     */
    private final RelativeLayout.LayoutParams imageLayoutParams;
    private final CommentViewBinder commentCardBinder;

    /**
     * Id of the event card bound most recently. Comment actions send it with the comment id, so it
     * is only set once an event row has been bound.
     */
    private String eventId;

    private final OnButtonClickListener listener;

    /**
     * The fragment supplies the context (its activity at this moment), the binders and the button
     * listener, so it should be attached before the adapter is built.
     */
    public FeedAdapter3(final Fragment fragment, final List<Object> data) {
        events = data;
        context = fragment.getActivity();
        eventCardBinder = new EventCardBinder(fragment);
        currentUser = AccountManager2.getInstance().getCurrentUser();
        grayColor = Color.parseColor("#737580");
        blueColor = ContextCompat.getColor(context, R.color.base_blue);
        eventService = ServiceClient.getInstance().getEventService();
        imageLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        commentCardBinder = new CommentViewBinder(fragment);
        // The post binder is used only as the mention formatter for comments, and it needs the
        // current user to do that.
        FeedPostViewBinder feedPostViewBinder = new FeedPostViewBinder();
        feedPostViewBinder.setCurrentUser(currentUser);
        commentCardBinder.setMentionFormatter(feedPostViewBinder);

        // The fragment must also be the reply-button listener; a mismatch is reported at
        // construction with the fragment named in the message, not later when the button is
        // clicked.
        try {
            listener = (OnButtonClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements OnButtonClickListener");
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Out-of-range positions, null items, events with an empty id and unknown classes all fall
        // through to the base value 0, which is TYPE_EVENT. For example, an Event with an empty id
        // still gets an event card.
        if (position >= 0 && position < events.size()) {
            final Object object = events.get(position);
            if (object != null) {
                if (object instanceof Event) {
                    final String eventId = ((Event) object).getId();
                    if (!TextUtils.isEmpty(eventId)) {
                        // An Event whose id is this marker string is a placeholder row and gets
                        // the footer layout rather than an event card.
                        return eventId.equals("ViralManager#FAKE_USER_ID_BANNER") ? TYPE_FOOTER : TYPE_EVENT;
                    }
                } else if (object instanceof CommentItem) {
                    return TYPE_COMMENT;
                }
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Builds a holder only for the three known codes.
        if (viewType == TYPE_EVENT) {
            return EventViewHolder.create(parent);
        } else if (viewType == TYPE_COMMENT) {
            return CommentViewHolder.create(parent);
        } else if (viewType == TYPE_FOOTER) {
            return FooterViewHolder.create(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder type and the item class are both checked below, so a row whose holder and
        // item do not match is left unbound rather than cast wrongly.
        final Object item = events.get(position);
        if (item != null) {
            if (holder instanceof EventViewHolder) {
                if (item instanceof Event) {
                    // Recorded for the comment rows that follow; see the field.
                    eventId = ((Event) item).getId();
                    ((EventViewHolder) holder).picture.setLayoutParams(imageLayoutParams);
                    ((EventViewHolder) holder).picture.setAdjustViewBounds(true);
                    ((EventViewHolder) holder).picture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Anonymous users do not get the fullscreen viewer; they trigger a
                            // login-required event on the default bus.
                            if (!currentUser.isUserAnonymous()) {
                                String url = ((Event) item).getCoverUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    // Opens the cover image fullscreen; nothing happens when the
                                    // event has no cover URL.
                                    Intent showImage = new Intent(view.getContext(), BareFullscreenPictureActivity.class);
                                    showImage.putExtra("com.torveVan.extra.PICTURE", url);
                                    view.getContext().startActivity(showImage);
                                }
                            } else {
                                EventBus.getDefault().post(new ApiLoginRequiredEvent());
                            }
                        }
                    });
                    // Drawing is split across three binder calls; the click listeners set here are
                    // attached after them.
                    eventCardBinder.bindLocationAndAuthor((EventViewHolder) holder, (Event) item);
                    eventCardBinder.bindEventDetails((EventViewHolder) holder, (Event) item);
                    eventCardBinder.bindTags((EventViewHolder) holder, (Event) item);
                    ((EventViewHolder) holder).moreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The menu is built on each tap, so the follow title always reflects
                            // the event's current isFollowing value.
                            final PopupMenu popup = new PopupMenu(context, v);
                            popup.inflate(R.menu.event_list_menu);
                            final MenuItem followItem = popup.getMenu().findItem(R.id.menu_follow);
                            if (((Event) item).isFollowing()) {
                                followItem.setTitle(context.getString(R.string.menu_item_unsubscribe));
                            } else {
                                followItem.setTitle(context.getString(R.string.menu_item_subscribe));
                            }
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    switch (menuItem.getItemId()) {
                                        case R.id.menu_report:
                                            final ListDialog dialog = new ListDialog(context);
                                            // The index of the chosen report reason, within the
                                            // report string array, is passed as the flag reason.
                                            dialog.setItems(context.getResources().getStringArray(R.array.report), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    ContentFlagger flagger = new ContentFlagger(context);
                                                    flagger.flagEvent2(((Event) item).getId(), which);
                                                }
                                            });
                                            dialog.show();
                                            return true;
                                        case R.id.menu_follow:
                                            // The same call serves both follow and unfollow; the
                                            // server's status in the reply decides the new state.
                                            Call<EventFollowResponse> followResponseCall = eventService.followEvent(
                                                    currentUser.getToken(), ((Event) item).getId());
                                            followResponseCall.enqueue(new WrappedCallback<EventFollowResponse>() {
                                                @Override
                                                public void onResponse(Response<EventFollowResponse> response) {
                                                    final EventFollowResponse result = response.body();
                                                    if (result != null) {
                                                        final String status = result.getSuccess();
                                                        // Only a literal "success" string counts; any other
                                                        // reply leaves the local event untouched.
                                                        if (!TextUtils.isEmpty(status) && status.equals("success")) {
                                                            final Realm realm = Realm.getDefaultInstance();
                                                            realm.executeTransaction(new Realm.Transaction() {
                                                                @Override
                                                                public void execute(Realm realm) {
                                                                    final int status = result.getStatus();
                                                                    ((Event) item).setFollowing(status == 1);
                                                                    if (!events.isEmpty()) {
                                                                        // Redraws row 0, where the event card sits, so the
                                                                        // menu title and card show the new state, then the
                                                                        // event is saved to Realm.
                                                                        notifyItemChanged(0);
                                                                        ((Event) item)
                                                                                .setFollowing(status == 1);
                                                                        realm.copyToRealmOrUpdate((Event) item);
                                                                    }
                                                                }
                                                            });
                                                            // The instance from getDefaultInstance is closed
                                                            // right after the transaction so each callback
                                                            // releases what it opened.
                                                            realm.close();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Throwable t, RequestError error) {
                                                }
                                            });
                                            return true;
                                        default:
                                            return false;
                                    }
                                }
                            });
                            popup.show();
                        }
                    });

                    ((EventViewHolder) holder).interestedButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item is looked up again by the holder's current adapter position
                            // instead of using the bound item, so a row that has moved or been
                            // removed since binding is handled by the bounds check.
                            final int pos = holder.getAdapterPosition();
                            if (pos >= 0 && pos < events.size()) {
                                final Object item = events.get(pos);
                                if (item != null && item instanceof Event && currentUser != null) {
                                    ServiceClient.getInstance().getEventService()
                                            .setEventInterested(currentUser.getToken(), ((Event) item).getId())
                                            .enqueue(new WrappedCallback<EventInterestedResponse>() {
                                                @Override
                                                public void onResponse(Response<EventInterestedResponse> response) {
                                                    // Each step of the reply (response, body, interested
                                                    // data) is checked for null; if any is missing the
                                                    // click has no visible effect.
                                                    if (response != null) {
                                                        EventInterestedResponse interestedResponse = response.body();
                                                        if (interestedResponse != null) {
                                                            final String eventId = interestedResponse.getEventId();
                                                            final Interested interested = interestedResponse.getInterested();
                                                            if (interested != null) {
                                                                final Realm realm = Realm.getDefaultInstance();
                                                                realm.executeTransaction(new Realm.Transaction() {
                                                                    @Override
                                                                    public void execute(Realm realm) {
                                                                        // The stored event is found by the id in the reply,
                                                                        // not by the tapped item's id; its Interested object
                                                                        // is saved first so the event points to the managed
                                                                        // copy.
                                                                        final Event event = realm.where(Event.class)
                                                                                .equalTo("id", eventId).findFirst();
                                                                        if (event != null) {
                                                                            event.setInterested(realm.copyToRealmOrUpdate(interested));
                                                                            realm.copyToRealmOrUpdate(event);
                                                                        }
                                                                        ((Event) item).setInterested(interested);
                                                                        notifyItemChanged(pos);
                                                                    }
                                                                });
                                                                realm.close();
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Throwable t, RequestError error) {
                                                    // Failures are only logged; the button state stays
                                                    // as it was.
                                                    Timber.d("onFailure");
                                                }
                                            });
                                }
                            }
                        }
                    });

                    ((EventViewHolder) holder).goingButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same position lookup and guards as the interested button.
                            final int pos = holder.getAdapterPosition();
                            if (pos >= 0 && pos < events.size()) {
                                final Object item = events.get(pos);
                                if (item != null && item instanceof Event && currentUser != null) {
                                    ServiceClient.getInstance().getEventService()
                                            .setEventGoing(currentUser.getToken(), ((Event) item).getId())
                                            .enqueue(new WrappedCallback<EventGoingResponse>() {
                                                @Override
                                                public void onResponse(Response<EventGoingResponse> response) {
                                                    if (response != null) {
                                                        final EventGoingResponse goingResponse = response.body();
                                                        if (goingResponse != null) {
                                                            final String eventId = goingResponse.getEventId();
                                                            final Going going = goingResponse.getGoing();
                                                            if (going != null) {
                                                                final Realm realm = Realm.getDefaultInstance();
                                                                realm.executeTransaction(new Realm.Transaction() {
                                                                    @Override
                                                                    public void execute(Realm realm) {
                                                                        // Mirrors the interested flow: save Going, attach it
                                                                        // to the stored event, then update the in-memory
                                                                        // item.
                                                                        final Event event = realm.where(Event.class)
                                                                                .equalTo("id", eventId).findFirst();
                                                                        if (event != null) {
                                                                            event.setGoing(realm.copyToRealmOrUpdate(going));
                                                                            realm.copyToRealmOrUpdate(event);
                                                                        }
                                                                        ((Event) item).setGoing(going);
                                                                    }
                                                                });

                                                                realm.close();

                                                                // Unlike the interested button, this does not rebind
                                                                // the row; it updates the icon and counts in place,
                                                                // and only when the event also has interested data,
                                                                // because the count line needs both totals.
                                                                final Interested interested = ((Event) item).getInterested();
                                                                if (interested != null) {
                                                                    // The people line joins both counts, for example
                                                                    // interested 12 and going 3 become the interested
                                                                    // text, " - ", then the going text.
                                                                    final String peopleCountText = context.getString(R.string.interested_count,
                                                                            String.valueOf(interested.getTotalCount())).concat(" - "
                                                                            + context.getString(R.string.going_count, String.valueOf(going.getTotalCount())));
                                                                    ((EventViewHolder) holder).userAction
                                                                            .setImageResource(going.getIsGoing() == 0 ?
                                                                                    R.drawable.ic_user_profile_follow : R.drawable.ic_user_profile_followed);
                                                                    ((EventViewHolder) holder).peopleCount.setText(peopleCountText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Throwable t, RequestError error) {
                                                    Timber.d("onFailure");
                                                }
                                            });
                                }
                            }
                        }
                    });
                }
            } else if (holder instanceof CommentViewHolder) {
                if (item instanceof CommentItem) {
                    // Text and media are bound separately; media comes from the comment inside the
                    // item.
                    commentCardBinder.bindComment((CommentViewHolder) holder, (CommentItem) item);
                    commentCardBinder.bindCommentMedia((CommentViewHolder) holder, ((CommentItem) item)
                            .getComment());
                    ((CommentViewHolder) holder).likeWrapper.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A comment item without a comment has no id to send, so the tap does
                            // nothing.
                            Comment comment = ((CommentItem) item).getComment();
                            if (comment != null) {
                                Call<CommentLikeResponse> call = eventService
                                        .likeEventComment(currentUser.getToken(), eventId, comment.getCommentId());
                                call.enqueue(new WrappedCallback<CommentLikeResponse>() {
                                    @Override
                                    public void onResponse(Response<CommentLikeResponse> response) {
                                        CommentLikeResponse result = response.body();
                                        if (result != null) {
                                            // The server's totals replace the displayed count, so
                                            // repeated taps stay in step with the server.
                                            int likes = result.getLikeTotal();
                                            int status = result.getStatus();

                                            ((CommentViewHolder) holder).likesCount.setText(String.valueOf(likes));
                                            // Status 0 means not liked: gray count, plain like
                                            // button. Otherwise the like button and count turn
                                            // blue and the dislike tint is cleared, so at most one
                                            // of the two shows as active.
                                            if (status == 0) {
                                                ((CommentViewHolder) holder).likesCount.setTextColor(grayColor);
                                                ((CommentViewHolder) holder).positiveButton.setColorFilter(null);
                                            } else {
                                                ((CommentViewHolder) holder).negativeButton.setColorFilter(null);
                                                ((CommentViewHolder) holder).likesCount.setTextColor(blueColor);
                                                ((CommentViewHolder) holder).positiveButton.setColorFilter(blueColor);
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

                    ((CommentViewHolder) holder).negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Comment comment = ((CommentItem) item).getComment();
                            if (comment != null) {
                                Call<CommentLikeResponse> call = eventService
                                        .unlikeEventComment(currentUser.getToken(), eventId, comment.getCommentId());
                                call.enqueue(new WrappedCallback<CommentLikeResponse>() {
                                    @Override
                                    public void onResponse(Response<CommentLikeResponse> response) {
                                        CommentLikeResponse result = response.body();
                                        if (result != null) {
                                            int likes = result.getLikeTotal();
                                            // Unlike replies carry their own status field,
                                            // separate from the like status.
                                            int status = result.getUnlikeStatus();

                                            ((CommentViewHolder) holder).likesCount.setText(String.valueOf(likes));
                                            // Status 0 clears the dislike tint only. Otherwise the
                                            // dislike button turns blue and the like tint and blue
                                            // count are reset.
                                            if (status == 0) {
                                                ((CommentViewHolder) holder).negativeButton.setColorFilter(null);
                                            } else {
                                                ((CommentViewHolder) holder).negativeButton.setColorFilter(blueColor);
                                                ((CommentViewHolder) holder).positiveButton.setColorFilter(null);
                                                ((CommentViewHolder) holder).likesCount.setTextColor(grayColor);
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

                    ((CommentViewHolder) holder).reply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Hands the author's full name to the fragment in a bundle under
                            // "username"; nothing is sent when the comment has no author.
                            if (listener != null) {
                                CommentAuthor author = ((CommentItem) item).getAuthor();
                                if (author != null) {
                                    Bundle b = new Bundle();
                                    b.putString("username", author.getFullname());
                                    listener.onButtonClick(view, b);
                                }
                            }
                        }
                    });

                    ((CommentViewHolder) holder).moreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The menu is chosen by who wrote the comment: the own-comment menu
                            // when the author id matches the current user's id, otherwise the
                            // report-and-delete menu or the general content menu.
                            CommentAuthor author = ((CommentItem) item).getAuthor();
                            if (author != null) {
                                final Comment comment = ((CommentItem) item).getComment();
                                String userId = author.getUserId();
                                int menuResId;
                                PopupMenu popup = new PopupMenu(context, v);
                                if (author.getUserId().equals(currentUser.getUserId())) {
                                    menuResId = R.menu.popup_my_comment;
                                    popup.getMenuInflater().inflate(menuResId, popup.getMenu());
                                } else {
                                    if (userId != null && userId.equals(currentUser.getUserId())) {
                                        menuResId = R.menu.popup_other_comment_report_and_delete;
                                        popup.getMenuInflater().inflate(menuResId, popup.getMenu());
                                    } else {
                                        menuResId = R.menu.popup_other_content;
                                        popup.getMenuInflater().inflate(menuResId, popup.getMenu());
                                    }
                                }
                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    public boolean onMenuItemClick(MenuItem menuItem) {
                                        switch (menuItem.getItemId()) {
                                            case R.id.action_share:
                                                // The comment item's primary key is what gets
                                                // shared.
                                                String shareId = ((CommentItem) item).getPrimaryKey();
                                                ShareUtils.shareComment(context, shareId);
                                                break;
                                            case R.id.action_delete:
                                                if (comment != null) {
                                                    // The holder's current position is passed because
                                                    // that is the list index deleteComment removes; the
                                                    // comment id and the eventId field identify it on
                                                    // the server.
                                                    deleteComment(holder.getAdapterPosition(), eventId, comment.getCommentId());
                                                }
                                                break;
                                            case R.id.action_report:
                                                final ListDialog dialog = new ListDialog(context);
                                                dialog.setItems(context.getResources().getStringArray(R.array.report), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        ContentFlagger flagger = new ContentFlagger(context);
                                                        // Reports carry the event id, the comment id and the
                                                        // index of the chosen reason.
                                                        flagger.flagEventComment2(eventId, comment.getCommentId(), which);
                                                    }
                                                });
                                                dialog.show();
                                                break;
                                        }
                                        // Every item is reported as handled, including ids not
                                        // matched above.
                                        return true;
                                    }
                                });
                                popup.show();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Asks for confirmation, then deletes the comment on the server. On success it removes the row
     * at position and refreshes the comment count on the event card at index 0. Nothing is sent
     * while offline.
     */
    private void deleteComment(final int position, final String eventId, final String commentId) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(context.getString(R.string.dialog_title_sure));
        dialogBuilder.setMessage(context.getString(R.string.dialog_delete_comment));
        dialogBuilder.setPositiveButton(context.getString(R.string.dialog_delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes before the request, so offline taps or failures end silently.
                dialog.dismiss();
                if (NetworkUtils.isOnline()) {
                    ServiceClient.getInstance().getEventService().deleteEventComment(currentUser.getToken(), eventId, commentId)
                            .enqueue(new WrappedCallback<EventDeleteCommentResponse>() {
                                @Override
                                public void onResponse(Response<EventDeleteCommentResponse> response) {
                                    final EventDeleteCommentResponse result = response.body();
                                    if (result != null) {
                                        final String status = result.getSuccess();
                                        if (!TextUtils.isEmpty(status) && status.equals("success")) {
                                            // Position 0 is never removed because it holds the
                                            // event card. Example: with [event, c1, c2], deleting
                                            // c2 at position 2 passes since 3 > 2 and 2 > 0, and
                                            // the list becomes [event, c1].
                                            if (events.size() > position && position > 0) {
                                                events.remove(position);
                                                notifyItemRemoved(position);
                                            }
                                            // The server's total replaces the comment count rather
                                            // than decrementing locally, and the card is redrawn
                                            // and saved to Realm.
                                            if (!events.isEmpty()) {
                                                final Object item = events.get(0);
                                                if (item != null && item instanceof Event) {
                                                    final Realm realm = Realm.getDefaultInstance();
                                                    realm.executeTransaction(new Realm.Transaction() {
                                                        @Override
                                                        public void execute(Realm realm) {
                                                            ((Event) item).setCommentsCount(result.getTotal());
                                                            notifyItemChanged(0);
                                                            realm.copyToRealmOrUpdate((Event) item);
                                                        }
                                                    });

                                                    realm.close();
                                                }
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

        // Cancel just closes the dialog; nothing is sent.
        dialogBuilder.setNegativeButton(context.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog deleteDialog = dialogBuilder.create();
        deleteDialog.show();
    }

    @Override
    public int getItemCount() {
        // Counts every list entry, including nulls, which render with the fallback type and no
        // binding.
        return events.size();
    }
}
