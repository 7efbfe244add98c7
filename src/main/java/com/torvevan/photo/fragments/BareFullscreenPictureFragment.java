/*
 * Shows one picture or video full screen, taken from a string passed in the fragment arguments.
 * onCreate reads that string and a video flag, and onViewCreated picks the source. A valid URL is
 * loaded by Picasso. Any other non-empty string is either loaded by Picasso as a local file or,
 * when the video flag is set, played in a VideoView that closes the activity when playback ends. A
 * tap on the photo finishes the host activity. Once Picasso reports success, a long press offers a
 * one-entry dialog that saves the displayed bitmap through ImageStore.
 */
package com.torvevan.photo.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.feed.model.ExtraItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

import uk.co.senab.photoview.PhotoViewAttacher;
import unnamed.ExtraItemAdapter;
import unnamed.ImageStore;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Represents fullscreen image.
 */
public class BareFullscreenPictureFragment extends TorveVanFragment {

    /**
     * Shared by onViewCreated, loadListener and the save dialog, which reads the bitmap back out
     * of this view's drawable.
     */
    private PhotoView photoView;
    private ProgressBar progressBar;
    /**
     * Holds a web URL, a local file path or a video URI string; it stays null when the fragment
     * has no arguments.
     */
    private String pictureUri;
    /**
     * Read only when pictureUri fails the URL test, so a valid URL is always shown as an image.
     */
    private boolean video = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // extract passed args
        Bundle args = getArguments();
        // Without arguments pictureUri stays null. Both source checks in onViewCreated then fail,
        // nothing is loaded and the progress indicator stays visible.
        if (args != null) {
            pictureUri = args.getString("com.torveVan.extra.PICTURE");
            video = args.getBoolean("is_video", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_browser, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
        View videoContainer = view.findViewById(R.id.video_container);
        VideoView videoView = (VideoView) view.findViewById(R.id.video_view);
        photoView = (PhotoView) view.findViewById(R.id.photo);

        // set a photo tap listener so that the activity will close
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                // A single tap anywhere on the photo closes the whole viewer, not only this
                // fragment.
                getActivity().finish();
            }
        });

        // The indicator is shown before the source is chosen. Only loadListener or the video's
        // prepared callback hides it again.
        progressBar.setVisibility(View.VISIBLE);
        // The URL test runs first. For example, "/storage/pic.jpg" fails it and reaches the file
        // branch, while a valid http URL is loaded as an image even if the video flag is true.
        if (URLUtil.isValidUrl(pictureUri)) {
            Picasso.with(getActivity())
                    .load(pictureUri)
                    .into(photoView, loadListener);
        } else if (!TextUtils.isEmpty(pictureUri)) {
            if (!video) {
                Picasso.with(getActivity())
                        .load(new File(pictureUri))
                        .into(photoView, loadListener);
            } else {
                photoView.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                // The same string that failed the URL test is parsed into a Uri for the VideoView.
                videoView.setVideoURI(Uri.parse(pictureUri));
                videoView.setMediaController(new MediaController(getActivity()));

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Preparation finishes asynchronously. If the fragment has lost its
                        // activity or is hidden by then, playback is not started and the indicator
                        // is left as is.
                        if (getActivity() != null && isVisible()) {
                            progressBar.setVisibility(View.GONE);
                            mp.start();
                        }
                    }
                });

                // The viewer closes by itself once the video has played to the end.
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }
        }
    }

    /**
     * Attached to photoView only after a successful Picasso load, so an unloaded or failed image
     * cannot be saved.
     */
    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // Only the first entry of the options array is used, so the array must have at least
            // one element.
            final String[] SAVE = getResources().getStringArray(R.array.gallery_options_array);

            List<ExtraItem> extraItems = new ArrayList<>();
            ExtraItem save = new ExtraItem();
            save.setErrorMsgTitle(SAVE[0]);
            save.setErrorMsgDrawable(R.drawable.ic_attach_photo);
            extraItems.add(save);

            builder.setAdapter(new ExtraItemAdapter(extraItems), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // get bitmap from the ImageView
                    Drawable drawable = photoView.getDrawable();
                    // If no drawable is set, nothing is saved and the dialog stays open. The cast
                    // throws ClassCastException for any drawable that is not a BitmapDrawable.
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
     * Picasso calls back after the fragment may already be removed, so both branches check isAdded
     * before touching the views.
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
            // On failure only the indicator is hidden; the long-press save option is never
            // attached.
            if (isAdded()) {
                progressBar.setVisibility(View.GONE);
            }
        }
    };
}
