/*
 * Compresses an edited video into an mp4 in the app's external cache and uploads it with its post.
 * onHandleIntent reads the edit info, a uuid and a wrapped PostPreview from the intent, then
 * converts and uploads on a new thread. sendVideoToServer sends the user's token, the post and the
 * file as one multipart request, and deletes the file once the response body reports success. When
 * offline, it reschedules itself through the shared Handler and counts attempts in mRetryCount.
 * All error toasts are shown through that Handler as well.
 */
package com.torvevan.videoCompress;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.feed.model.PostPreview;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.videoCompress.models.VideoEditedInfo;
import com.torvevan.videoCompress.utils.Converter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AccountManager2;
import unnamed.AndroidUtils;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import unnamed.NetworkUtils;
import okhttp3.RequestBody;
import unnamed.TutorialDialogHelper;
import org.parceler.Parcels;
import timber.log.Timber;

public class VideoCompressIntentService extends IntentService {
    public static final String POST = "feed_post";
    public static final String UUID = "uuid";
    public static final String VIDEO_EDIT_INFO = "video_edit_info";
    /**
     * Together with RETRY_DURATION, the upload is retried 20 times, 30 seconds apart, which is
     * roughly 600 seconds of waiting before the network-failure toast.
     */
    private static final int RETRY_MAX_COUNT = 20;
    private static final int RETRY_DURATION = 30 * 1000;
    /**
     * This is an instance field, so every upload handled by this service instance shares it, and
     * it is never reset.
     */
    private int mRetryCount = 0;
    /**
     * Created in a field initializer, so it posts to the looper of the thread that constructs the
     * service; both toasts and delayed retries run there.
     */
    private final Handler mHandler = new Handler();

    public VideoCompressIntentService() {
        super("VideoCompressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String uuid;
            final VideoEditedInfo videoEditedInfo = (VideoEditedInfo) intent.getParcelableExtra(VIDEO_EDIT_INFO);
            uuid = intent.getStringExtra(UUID);
            // A missing or empty uuid ends handling with no conversion and no message, because the
            // uuid names the output file.
            if (!TextUtils.isEmpty(uuid)) {
                final String finalUuid = uuid;
                // The work runs on its own thread, so onHandleIntent returns as soon as the thread
                // starts, not when the upload ends.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // For a uuid "abc", the output is "<external cache dir>/abc.mp4".
                        final String videoPath = getApplicationContext().getExternalCacheDir() + "/" + finalUuid + ".mp4";
                        if (Converter.convertVideo(videoEditedInfo, videoPath)) {
                            // The post is unwrapped only after a successful conversion; a null
                            // post leaves the converted file in the cache and sends nothing.
                            PostPreview post = Parcels.unwrap(intent.getParcelableExtra(POST));
                            if (post != null) {
                                final File videoFile = new File(videoPath);
                                sendVideoToServer(videoFile, post);
                            }
                        } else {
                            // Toasts need a looper thread, so show it through the main-thread handler
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(),
                                            getString(R.string.video_error_uploading), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
                thread.start();
            }
        }
    }

    private void sendVideoToServer(final File videoFile, final PostPreview postPreview) {
        if (NetworkUtils.isOnline()) {
            CurrentUser user = AccountManager2.getInstance().getCurrentUser();
            // When there is no current user or no token, the method returns without uploading or
            // telling the user.
            if (user != null) {
                String token = user.getToken();
                if (token != null) {
                    RequestBody bodyToken = RequestBody.create(MediaType.parse("multipart/form-data"),token);
                    HashMap<String, ArrayList<PostPreview>> body = new HashMap<>();
                    ArrayList<PostPreview> posts = new ArrayList<>();
                    // The server-side name comes from the post's own uuid, while the multipart
                    // file name at 99 comes from the file on disk, which is named after the
                    // intent's uuid.
                    postPreview.setVideoName(postPreview.getUuid()+ ".mp4");
                    posts.add(postPreview);
                    body.put("messages",posts);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), videoFile);
                    MultipartBody.Part.create(requestFile);
                    // The form field is keyed per post, for example "video[abc]", so the server
                    // can match the file to the post in "messages".
                    MultipartBody.Part mpPart = MultipartBody.Part.createFormData("video[" + postPreview.getUuid() + "]", videoFile.getName(), requestFile);
                    TutorialDialogHelper tutorialDialogHelper = new TutorialDialogHelper(getApplicationContext());
                    // The tutorial dialog's show count goes up on every upload attempt, whatever
                    // the result.
                    tutorialDialogHelper.incrementShowCount();
                    Call<ResponseBody> call = ServiceClient.getInstance().getFeedsService().postMessage(bodyToken, body, mpPart);
                    call.enqueue(new WrappedCallback<ResponseBody>() {
                        @Override
                        public void onResponse(Response<ResponseBody> response) {
                            if (response != null) {
                                final String responseBody = AndroidUtils.readBody(response.body());
                                Timber.d("response: " + responseBody);
                                // The file is deleted only when the body reports success; any
                                // other response keeps it in the cache.
                                if (AndroidUtils.isSuccessResponse(responseBody)) {
                                    boolean deleted = videoFile.delete();
                                    Timber.d("file deleted: " + deleted);
                                }
                            }
                        }
                        @Override
                        public void onFailure(Throwable t, RequestError requestError) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(),
                                            getString(R.string.video_error_uploading), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    });
                }
            }
        } else {
            // The check happens before scheduling and the count rises after each retried call, so
            // attempts stop once 20 retries have run.
            if (mRetryCount < RETRY_MAX_COUNT) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendVideoToServer(videoFile, postPreview);
                        mRetryCount++;
                    }
                }, RETRY_DURATION);
            } else {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.err_video_upload_network_failed), Toast.LENGTH_LONG).show();
            }
        }
    }
}
