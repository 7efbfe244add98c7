/*
 * Sends a like or unlike for one feed message and writes the server's counts back to the stored
 * FeedMessage. like and unlike both record the list position and share one callback. On a response
 * with a body, the callback updates likes, unlikes, score, statuses and like users in one Realm
 * transaction, then posts a sticky FeedPostLikeEvent. Failures become a dialog or events,
 * depending on the error code or the exception type.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.feed.LikeUnlikeResponse;
import com.torvevan.eventbus.EventAPIErrorOccurred;
import com.torvevan.eventbus.EventNoInternetConnection;
import com.torvevan.eventbus.feed.FeedPostLikeEvent;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.user.model.realm.CurrentUser;

import io.realm.Realm;
import io.realm.RealmList;

import java.net.UnknownHostException;

import retrofit2.Response;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public final class FeedLikeRequest {

    private final Fragment fragment;
    private final CurrentUser currentUser;
    private final String messageId;
    /**
     * Not final, because like and unlike overwrite it. The shared callback reads it when it runs,
     * so it reports the position from the most recent call.
     */
    private int position;

    private final WrappedCallback<LikeUnlikeResponse> likeCallback = new WrappedCallback<LikeUnlikeResponse>() {
            @Override
            public void onResponse(Response<LikeUnlikeResponse> response) {
                // A null body does nothing: there is no Realm write and no event.
                final LikeUnlikeResponse body = response.body();
                if (body != null) {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    Timber.d("LIKE: %s UNLIKES: %s SCORE: %s" , body.getLikesTotal(), body.getUnlikeTotal(), body.getScore());
                                    Timber.i("IS LIKED: %s UNLIKE STATUS: %s", body.getIsLiked(), body.getUnlikeStatus());
                                    FeedMessage message = realm.where(FeedMessage.class).equalTo("id", messageId).findFirst();
                                    if (message != null) {

                                        message.setLikes(body.getLikesTotal());
                                        message.setUnlikes(body.getUnlikeTotal());
                                        message.setScore(body.getScore());
                                        message.setLikeStatus(body.getIsLiked());
                                        message.setUnlikeStatus(body.getUnlikeStatus());
                                        // The invite balloon flag is set only when the response's
                                        // liked value is exactly 1.
                                        message.setShowInviteBalloon(body.getIsLiked() == 1);

                                        RealmList likesRealmList = new RealmList<>();


                                        // Only when a row with the message's own id is found are
                                        // the users passed through realm.copyToRealmOrUpdate and the message through
                                        // realm.insertOrUpdate. Otherwise the response list is attached as
                                        // received.
                                        if (realm.where(FeedMessage.class).equalTo("id", message.getId()).count() > 0) {
                                            likesRealmList.addAll(realm.copyToRealmOrUpdate((Iterable) body.getLikeUsers()));
                                            message.setLikeUsers(likesRealmList);
                                            realm.insertOrUpdate(message);
                                        } else {
                                            likesRealmList.addAll(body.getLikeUsers());
                                            message.setLikeUsers(likesRealmList);
                                        }
                                    }
                                    // Posted even when no stored message matched messageId. It
                                    // carries the like users exactly as they arrived in the
                                    // response.
                                    EventBus.getDefault().postSticky(new FeedPostLikeEvent(position, false, body.getIsLiked() == 1, body.getScore(), body.getLikeUsers()));
                                }
                            });
                    } finally {
                        // Closes only when realm.isClosed() returns false.
                        if (realm != null && !realm.isClosed()) {
                            realm.close();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, RequestError error) {
                if (error != null) {
                    int code = error.getCode();
                    Timber.d("code: %s", code);
                    // Code 34 shows the server message in a dialog and passes the user, message id
                    // and position to LikeAfterLogin. No failure event is posted in that case.
                    if (code == 34) {
                        DialogHelper.showOkDialog(fragment.getActivity(), error.getError());
                        new LikeAfterLogin(currentUser, messageId, position).a();
                    } else {
                        // Every other server error posts a failed like event. Code 93 is the only
                        // one that does not also raise EventAPIErrorOccurred.
                        EventBus.getDefault().post(new FeedPostLikeEvent(position, true));
                        if (code != 93) {
                            EventBus.getDefault().post(new EventAPIErrorOccurred(error.getError()));
                        }
                    }
                } else if (t != null) {
                    // Of raw failures, only UnknownHostException is handled, and only when
                    // NetworkUtils.a() returns false. Any other throwable posts nothing.
                    if (t instanceof UnknownHostException) {
                        // No internet connection
                        if (!NetworkUtils.a()) {
                            EventBus.getDefault().post(new FeedPostLikeEvent(position, true));
                            EventBus.getDefault().postSticky(new EventNoInternetConnection());
                        }
                    }
                }
            }
        };

    public FeedLikeRequest(
            Fragment fragment,
            CurrentUser currentUser,
            String messageId
        ) {
        this.fragment = fragment;
        this.currentUser = currentUser;
        this.messageId = messageId;
    }

    public void like(int position) {
        Timber.d("EXECUTE LIKE");
        this.position = position;
        // With a null token no request is sent, so the callback never runs and no event reaches
        // the UI.
        String token = currentUser.getToken();
        if (token != null) ServiceClient.getInstance().getFeedsService().likeMessage(token, messageId).enqueue(likeCallback);
    }

    public void unlike(int position) {
        Timber.d("EXECUTE UNLIKE");
        this.position = position;
        String token = currentUser.getToken();
        if (token != null) ServiceClient.getInstance().getFeedsService().unlikeMessage(token, messageId).enqueue(likeCallback);
    }
}
