/*
 * Adds tags to the signed-in user's profile through the tags web service and mirrors the result
 * locally. The app context and current user are looked up once at construction, and addTags relies
 * on both. addTags enqueues an asynchronous request. Its response shows a toast naming the first
 * returned tag, stores every returned tag in the default Realm marked as followed, and then
 * notifies the optional callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.TorveVanApp;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.tags.TagsResponse;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;

import java.util.List;

import retrofit2.Response;
import io.realm.Realm;

public final class ProfileTagsUpdater {

    private final Context context;
    private final CurrentUser currentUser;

    public ProfileTagsUpdater() {
        context = TorveVanApp.getContext();
        currentUser = AccountManager2.getInstance().getCurrentUser();
    }

    public void addTags(String tags, final AddTagsCallback callback) {
        // With no signed-in user or an empty tags string, no request is sent and the callback is
        // never called.
        if (currentUser == null || TextUtils.isEmpty(tags)) return;

        ServiceClient.getInstance()
                .getTagsService()
                .addTagsToProfile(currentUser.getToken(), tags)
                .enqueue(new WrappedCallback<TagsResponse>() {

                    @Override
                    public void onResponse(Response<TagsResponse> response) {
                        TagsResponse data = response.body();
                        if (data != null) {
                            // An empty or missing tag list skips the toast and the database write,
                            // but onSuccess is still called below.
                            final List<Tag> tags = data.getTags();
                            if (tags != null && !tags.isEmpty()) {
                                Tag firtsTag = tags.get(0);
                                if (firtsTag != null) {
                                    Toast.makeText(context, context.getString(R.string.tag_added_to_profile,
                                            firtsTag.getName()), Toast.LENGTH_SHORT).show();
                                }

                                // The instance is opened only for this transaction and closed
                                // right after, balancing Realm's open count. copyToRealmOrUpdate
                                // overwrites a stored tag with the same primary key instead of
                                // adding a second copy.
                                Realm database = Realm.getDefaultInstance();
                                database.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm db) {
                                        for (Tag tag : tags) {
                                            if (tag != null) {
                                                tag.setFollowing(true);
                                                db.copyToRealmOrUpdate(tag);
                                            }
                                        }
                                    }
                                });
                                database.close();
                            }
                        }

                        // Called after every onResponse, whether or not the body held any tags.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError error) {

                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
    }

    public interface AddTagsCallback {
        void onSuccess();

        void onError(RequestError error);
    }
}
