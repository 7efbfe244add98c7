/*
 * Shows a feed post's picture or video full screen, with an overflow menu of post actions.
 * onCreate unwraps the FeedPost from a Parceler-wrapped argument, keeps its original picture URL
 * and creation date, and restores a saved video position. onViewCreated plays the message's video
 * when it has a URL, resuming from that position and finishing the activity at the end, and
 * otherwise loads the picture with Picasso. The more icon and the timestamp are looked up in the
 * activity rather than the fragment. Between onStart and onStop the fragment is subscribed to
 * EventBus, and any received post-deleted event closes the screen.
 */
package com.torvevan.photo.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.eventbus.feed.FeedPostDeletedEvent;
import com.torvevan.feed.ComposeMessageActivity;
import com.torvevan.feed.model.ExtraItem;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.feed.model.realm.Video;
import com.torvevan.user.model.realm.CurrentUser;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

import uk.co.senab.photoview.PhotoViewAttacher;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import unnamed.ImageStore;
import unnamed.ListDialog;
import unnamed.ExtraItemAdapter;
import unnamed.PostDeleter;
import unnamed.TimeFormat;
import unnamed.ContentFlagger;
import unnamed.ShareUtils;
import de.greenrobot.event.EventBus;
import org.parceler.Parcels;

/**
 * Implements View.OnClickListener for the activity's more icon, which opens the post action menu.
 */
public class FullscreenPostPictureFragment extends TorveVanFragment implements View.OnClickListener {

    private PhotoView photoView;
    private ProgressBar progressBar;
    private VideoView videoView;
    /**
     * Playback position in milliseconds. It is written by onSaveInstanceState and read back in
     * onCreate, and 0 means play from the start without seeking.
     */
    private int videoPosition = 0;
    /**
     * Stays null when there are no arguments, no post or no message, and then no picture is
     * loaded.
     */
    private String pictureUrl;
    /**
     * Null when the post has no message. When the message has no date, it keeps the current time
     * from Calendar.getInstance.
     */
    private Calendar createdAt;

    private FeedPost post;
    /**
     * Decides whether the menu offers own-content actions, and is passed to PostDeleter on delete.
     */
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentUser = getCurrentUser();

        if (savedInstanceState != null) {
            // Restores the position saved before the fragment was recreated, so video playback can
            // resume rather than restart.
            videoPosition = savedInstanceState.getInt("current_video_position");
        }

        // extract passed args
        Bundle args = getArguments();
        if (args != null) {
            Parcelable parcelable = args.getParcelable("FullscreenPostPictureFragment.KEY_POST");
            post = (FeedPost) Parcels.unwrap(parcelable);
            if(post != null) {
                FeedMessage message = post.getMessage();
                if(message != null) {
                    pictureUrl = message.getPictureOriginal();
                    // Starts at the current time and is overwritten only when the message carries
                    // a date.
                    createdAt = Calendar.getInstance();

                    Date date = message.getCreatedAt();
                    if(date != null) {
                        createdAt.setTime(date);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause, so the next activity transition, including a finish triggered by
        // tap, video end or deletion, uses fade_in for the entering screen and
        // disappear_from_center for the leaving one.
        if (getActivity() != null) {
            // lets fade in and disappear from center
            getActivity().overridePendingTransition(android.R.anim.fade_in, R.anim.disappear_from_center);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_browser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        photoView = (PhotoView) view.findViewById(R.id.photo);
        // set a photo tap listener so that the activity will close
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                getActivity().finish();
            }
        });

        // set a click listener on the more button
        ImageView more = (ImageView) getActivity().findViewById(R.id.icon_more);
        more.setOnClickListener(this);

        // set the proper time stamp
        TextView timestamp = (TextView) getActivity().findViewById(R.id.timestamp);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);

        if(createdAt != null){
            // The pattern yields an abbreviated month name followed by a four-digit year.
            String createdAtString = TimeFormat.format(createdAt.getTime(), "MMM yyyy");
            if (!TextUtils.isEmpty(createdAtString)) {
                timestamp.setText(createdAtString);
            }
        }

        FrameLayout videoContainer = (FrameLayout) view.findViewById(R.id.video_container);
        videoView = (VideoView) view.findViewById(R.id.video_view);
        // Hidden by default and shown again only in the video branch below.
        videoContainer.setVisibility(View.GONE);

        // When the message is null, neither video nor picture is set up and no progress indicator
        // is shown.
        FeedMessage message = post.getMessage();
        if(message != null) {
            final Video video = message.getVideo();

            // A video with a URL takes precedence over any picture on the same message.
            if (video != null && video.getUrl() != null) {
                photoView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.VISIBLE);

                // set the path
                String path = video.getUrl();
                if (path != null) {
                    videoView.setVideoURI(Uri.parse(path));
                    videoView.setMediaController(new MediaController(getActivity()));

                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Preparation is asynchronous. If the fragment is detached or hidden
                            // by then, nothing is started and the indicator stays visible.
                            if (getActivity() != null && isVisible()) {
                                progressBar.setVisibility(View.GONE);
                                // After recreation, a saved position of 12000 seeks 12 seconds in
                                // before starting, while 0 skips the seek.
                                if(videoPosition != 0) {
                                    mp.seekTo(videoPosition);
                                }
                                mp.start();
                            }
                        }
                    });

                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Reaching the end of the video closes the viewer.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                }
            } else {
                progressBar.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.VISIBLE);

                // A valid URL is fetched remotely, and any other non-empty value is read as a
                // local file. An empty pictureUrl starts no load, so the indicator just shown
                // stays visible.
                if (URLUtil.isValidUrl(pictureUrl)) {
                    Picasso.with(getActivity())
                            .load(pictureUrl)
                            .into(photoView, loadListener);
                } else if (!TextUtils.isEmpty(pictureUrl)) {
                    Picasso.with(getActivity())
                            .load(new File(pictureUrl))
                            .into(photoView, loadListener);
                }
            }
        }
    }

    /**
     * videoView is assigned only in onViewCreated. If state is saved before that, nothing is
     * stored and onCreate falls back to 0. For a picture post the stored value is whatever the
     * unused VideoView reports.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(videoView != null) {
            videoPosition = videoView.getCurrentPosition();
            outState.putInt("current_video_position", videoPosition);
        }
    }

    /**
     * Enabled only after loadListener reports success, so it never applies to video posts, where
     * photoView is hidden.
     */
    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            final String[] SAVE = getResources().getStringArray(R.array.gallery_options_array);

            List<ExtraItem> extraItems = new ArrayList<>();
            ExtraItem save = new ExtraItem();
            save.setErrorMsgTitle(SAVE[0]);
            save.setErrorMsgDrawable(R.drawable.ic_attach_photo);
            extraItems.add(save);

            // The single dialog entry saves whatever bitmap photoView currently holds.
            builder.setAdapter(new ExtraItemAdapter(extraItems), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // get bitmap from the ImageView
                    Drawable drawable = photoView.getDrawable();
                    // With no drawable, nothing is saved and the dialog is left open. A
                    // non-BitmapDrawable drawable makes the cast throw.
                    if (drawable != null) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        // save the bitmap
                        ImageStore.saveBitmap(getContext(), bitmap, true);

                        // close the dialog
                        dialog.dismiss();
                    }
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            return true;
        }
    };

    /**
     * Both callbacks check isAdded because Picasso can report after the fragment has been removed.
     */
    private final Callback loadListener = new Callback() {
        @Override
        public void onSuccess() {
            if (isAdded()) {
                progressBar.setVisibility(View.GONE);
                // long click should only work when the photo is loaded
                photoView.setOnLongClickListener(longClickListener);
            }
        }

        @Override
        public void onError() {
            // On error the indicator is hidden and long press stays disabled.
            if (isAdded()) {
                progressBar.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids registering twice. registerSticky also delivers the latest
        // sticky event of a subscribed type at once, if one was posted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means deletion events are not received while the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives and handles the deleted feed post event.
     *
     * @param feedPostDeletedEvent the deleted post event.
     */
    public void onEventMainThread(FeedPostDeletedEvent feedPostDeletedEvent) {
        if (getActivity() != null && isAdded()) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the more icon is handled; clicks on other views do nothing.
        switch(v.getId()){
            case R.id.icon_more:{
                PopupMenu popupMenu = new PopupMenu(getActivity(), v);

                PostAuthor author = post.getAuthor();
                String userId = null;
                if(author != null){
                    userId = author.getUserId();
                }

                final FeedMessage feedMessage = post.getMessage();

                // True when the picture or the text is non-empty. For example, an empty picture
                // with the text "hi" gives true, while both empty gives false. This checks
                // getPicture, not the original picture URL shown above.
                final boolean hasContent;
                if (feedMessage != null) {
                    hasContent = !(TextUtils.isEmpty(feedMessage.getPicture())
                            && TextUtils.isEmpty(feedMessage.getMessage()));
                } else {
                    hasContent = false;
                }

                final boolean myContent;
                if (currentUser != null) {
                    // A missing author id is replaced by an empty string so equals gets an
                    // argument. currentUser.getUserId itself must not be null.
                    if(userId == null){
                        userId = "";
                    }
                    myContent = currentUser.getUserId().equals(userId);
                } else {
                    myContent = false;
                }

                MenuInflater menuInflater = popupMenu.getMenuInflater();
                // Four menus are chosen: own post with content, own post without content, another
                // user's post with content, and another user's post without content.
                if (myContent && hasContent) {
                    // inflate my content menu
                    menuInflater.inflate(R.menu.popup_my_content, popupMenu.getMenu());
                } else if (myContent) {
                    menuInflater.inflate(R.menu.popup_my_content_no_share, popupMenu.getMenu());
                } else if (hasContent) {
                    // inflate other content menu
                    menuInflater.inflate(R.menu.popup_other_content, popupMenu.getMenu());
                } else {
                    menuInflater.inflate(R.menu.popup_other_content_no_share, popupMenu.getMenu());
                }

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Starts as true. Only ids not matched by a case below report the click as
                        // unhandled.
                        boolean handled = true;

                        switch (item.getItemId()) {
                            case R.id.action_edit: {
                                // go to edit
                                if (feedMessage != null) {
                                    Intent intent = new Intent(getActivity(), ComposeMessageActivity.class);
                                    // The post's primary key is passed as "messageId". The request
                                    // is started from the activity, so the result with code 20
                                    // goes to the activity, not to this fragment.
                                    intent.putExtra("messageId", post.getPrimaryKey());
                                    getActivity().startActivityForResult(intent, 20);
                                }
                                break;
                            }
                            case R.id.action_delete: {
                                if (feedMessage != null) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                    builder.setTitle(getString(R.string.dialog_title_sure));
                                    builder.setMessage(getString(R.string.dialog_delete_post));
                                    builder.setPositiveButton(getString(R.string.dialog_delete), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The confirmed delete does not finish the activity
                                            // itself. The screen closes only when
                                            // onEventMainThread receives a FeedPostDeletedEvent.
                                            PostDeleter postDeleter = new PostDeleter(currentUser, post.getPrimaryKey(), -1);
                                            postDeleter.deletePost();
                                        }
                                    });

                                    builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                                break;
                            }
                            case R.id.action_share: {
                                // Sharing uses the post's primary key, while reporting below uses
                                // the message id.
                                ShareUtils.sharePost(getActivity(), post.getPrimaryKey());
                                break;
                            }
                            case R.id.action_report: {
                                // the reported post is identified by FeedMessage#getId
                                final FeedMessage message = post.getMessage();
                                if(message != null){
                                    ListDialog dialog = new ListDialog(getActivity());
                                    dialog.setItems(getResources().getStringArray(R.array.report),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    ContentFlagger contentFlagger = new ContentFlagger(getContext());
                                                    // which is the index of the reason chosen from
                                                    // R.array.report.
                                                    contentFlagger.flagPost2(message.getId(), which, 0);
                                                    // The thank-you toast is shown right after the flag
                                                    // call, without waiting for any result from
                                                    // ContentFlagger.
                                                    Toast.makeText(getActivity(), R.string.thanks_for_feedback, Toast.LENGTH_LONG).show();
                                                }
                                            });
                                    dialog.show();
                                }
                                break;
                            }
                            default: {
                                handled = false;
                            }
                        }
                        return handled;
                    }
                });
                popupMenu.show();
            }
        }
    }
}
