/*
 * Sends report and flag requests for users, comments, feed posts, events, event comments and
 * photos through ServiceClient, each carrying the token captured at construction. Every call is
 * asynchronous, and its result arrives in a WrappedCallback handler that mostly logs or shows a
 * toast. flagPost2 alone reads the response body. When the body confirms success, it deletes
 * matching posts from the default Realm and posts a sticky FeedPostReportedEvent carrying the
 * caller's position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.user.BlockUserResponse;
import com.torvevan.eventbus.feed.FeedPostReportedEvent;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.user.model.realm.CurrentUser;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Response;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public final class ContentFlagger {

        /**
         * Read once in the constructor. It stays null when the context is null or there is no
         * current user, and every request below is still sent with it.
         */
        private String token;
        private Context context;

        public ContentFlagger(Context context) {
            if (context != null) {
                this.context = context;
                CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
                if (currentUser != null) {
                    token = currentUser.getToken();
                }
            }
        }


        /**
         * block, blockedEntityType and blockReason go to the service unchanged. A response shows
         * the reported toast, and failures are ignored without a message.
         */
        public void reportUser2(String userId, int block, String blockedEntityType, int blockReason) {
            ServiceClient
                    .getInstance()
                    .getUsersService()
                    .reportUser(token, userId, block, blockedEntityType, blockReason)
                    .enqueue(new WrappedCallback<BlockUserResponse>() {

                        @Override
                        public void onResponse(Response<BlockUserResponse> response) {
                            Toast.makeText(context, R.string.user_reported, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onFailure(Throwable t, RequestError error) {

                        }
                    });
        }


        /**
         * Both outcomes are logged, but only a response shows the thanks toast.
         */
        public void flagComment2(String commentId, int flagType) {
            ServiceClient
                .getInstance()
                .getCommentsService()
                .flagComment(token, commentId, flagType)
                .enqueue(new WrappedCallback<ResponseBody>() {

                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        Toast.makeText(context, R.string.thanks_for_feedback, Toast.LENGTH_LONG).show();
                        Timber.d("flagComment onResponse");
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError error) {
                        Timber.d("flagComment onFailure");
                    }
                });
        }

        /**
         * Unlike the other flag calls, this one shows the thanks toast only after the body
         * confirms success. position is passed through untouched into the reported event.
         */
        public void flagPost2(final String postId, int flagType, final int position) {
            ServiceClient
                .getInstance()
                .getFeedsService()
                .flagPost(token, postId, flagType)
                .enqueue(new WrappedCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        ResponseBody rawResponse = response.body();

                        if (rawResponse != null) {
                            String rawResponseString = null;

                            try {
                                // string() reads and consumes the body, so its text is kept in
                                // rawResponseString. A read failure leaves it null, and nothing
                                // further happens.
                                rawResponseString = rawResponse.string();
                                Timber.d("flagFeedPost onResponse: %s", rawResponseString);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(rawResponseString)) {
                                JSONObject jsonResponse = null;
                                try {
                                    jsonResponse = new JSONObject(rawResponseString);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (jsonResponse != null) {
                                    String status = null;

                                    try {
                                        // A missing key throws and leaves status null. Processing
                                        // goes on only when the value under the success key is
                                        // itself the text success. Any other value ends it with no
                                        // deletion, toast or event.
                                        status = jsonResponse.getString("success");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (status != null && status.equals("success")) {
                                        Realm realm = Realm.getDefaultInstance();
                                        realm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    if (postId != null) {
                                                        // contains matches every post whose primaryKey
                                                        // includes postId anywhere in it, so an id of 12
                                                        // also matches keys holding 123.
                                                        final RealmResults<FeedPost> allToDelete = realm.where(FeedPost.class)
                                                            .contains("primaryKey", postId)
                                                            .findAll();
                                                        Timber.d("ALL TO DELETE SIZE: %s", allToDelete.size());
                                                        if (!allToDelete.isEmpty())
                                                            Timber.d("isDeleted: %s", allToDelete.deleteAllFromRealm());
                                                    }
                                                }
                                        });
                                        // The Realm instance opened for this transaction is closed
                                        // right after it.
                                        realm.close();

                                        // A sticky post keeps the event for subscribers that
                                        // register after it was sent.
                                        EventBus.getDefault().postSticky(new FeedPostReportedEvent(true, position));
                                        Toast.makeText(context, R.string.thanks_for_feedback, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError error) {
                        Timber.d("flagFeedPost onFailure");
                    }
                });

        }

        /**
         * Flags an event. A response logs and shows the thanks toast, and failures are ignored
         * without a message.
         */
        public void flagEvent2(String eventId, int flagType) {

            ServiceClient
                .getInstance()
                .getEventService()
                .flagEvent(token, eventId, flagType)
                .enqueue(new WrappedCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        Timber.d("flag event response");
                        Toast.makeText(context, R.string.thanks_for_feedback, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onFailure(Throwable t, RequestError error) {

                    }
                });
        }

        /**
         * Same handling as flagEvent2, with the comment id sent alongside the event id.
         */
        public void flagEventComment2(String eventId, String commentId, int flagType) {

            ServiceClient
                .getInstance()
                .getEventService()
                .flagEventComment(token, eventId, commentId, flagType)
                .enqueue(new WrappedCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        Timber.d("flag event comment response");
                        Toast.makeText(context, R.string.thanks_for_feedback, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError error) {

                    }
                });
        }

        /**
         * Flags a photo. Both outcomes are logged, and only a response shows the thanks toast.
         */
        public void flagPhoto2(String photoId, int flagType) {

            ServiceClient
                .getInstance()
                .getPhotosService()
                .flagPhoto(token, photoId, flagType)
                .enqueue(new WrappedCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        Timber.d("flagPhoto onResponse");
                        Toast.makeText(context, R.string.thanks_for_feedback, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError error) {
                        Timber.d("flagPhoto onFailure");
                    }
                });

        }
    }
