/*
 * Shows one Photo full screen. onCreate resolves the photo in two steps: first by id from the
 * default Realm, copied out before the Realm closes, then, when a user key is given, from
 * PhotoCache at the given position, which replaces the Realm result. onViewCreated hides the video
 * area and loads the photo's original image with Picasso, from a URL or else from a local file. A
 * tap finishes the host activity. After a successful load, a long press offers to save the shown
 * bitmap through ImageStore.
 */
package com.torvevan.photo.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.feed.model.ExtraItem;
import com.torvevan.photo.realm.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

import uk.co.senab.photoview.PhotoViewAttacher;
import unnamed.ExtraItemAdapter;
import unnamed.ImageStore;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import unnamed.PhotoCache;
import io.realm.Realm;

/**
 * Represents a fullscreen {@link Photo}.
 */
public class FullscreenPhotoFragment extends TorveVanFragment {

    /**
     * When non-empty, selects a cached photo list that takes precedence over the photo found by
     * id.
     */
    private String userKey;

    /**
     * Index into the cached list; it stays 0 when the argument is absent. With three cached
     * photos, position 2 gives the third, while position 3 makes get throw
     * IndexOutOfBoundsException.
     */
    private int position = 0;

    /**
     * Stays null when neither the Realm lookup nor the cache yields a photo; onViewCreated then
     * loads nothing.
     */
    private Photo photo;

    private PhotoView photoView;

    private ProgressBar progressBar;


    /**
     * The bundle becomes the fragment arguments, so it must use the exact keys read in onCreate.
     */
    public static FullscreenPhotoFragment newInstance(Bundle bundle) {
        FullscreenPhotoFragment fullscreenPhotoFragment = new FullscreenPhotoFragment();
        fullscreenPhotoFragment.setArguments(bundle);
        return fullscreenPhotoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The containsKey check keeps the default 0 when no position was passed.
            if (args.containsKey("com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_POSITION")) {
                position = args.getInt("com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_POSITION");
            }
            // The lookup uses the key string exactly as written, including its leading space.
            if (args.containsKey(" com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_USER")) {
                userKey = args.getString(" com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_USER");
            }

            // load the photo with the given id from the database
            if (args.containsKey("photo_id")) {
                String id = args.getString("photo_id");
                // A present but null id skips the database query entirely.
                if (id != null) {
                    Realm realm = null;
                    try {
                        // The finally block closes the Realm even when the query throws, and
                        // isClosed prevents closing it twice.
                        realm = Realm.getDefaultInstance();
                        Photo realmPhoto = realm.where(Photo.class).equalTo("id", id).findFirst();
                        if(realmPhoto != null) {
                            // A detached copy is taken because objects read from a Realm can no
                            // longer be used once that Realm is closed a few lines below.
                            photo = realm.copyFromRealm(realmPhoto);
                        }
                    } finally {
                        if(realm != null && !realm.isClosed()){
                            realm.close();
                        }
                    }
                }
            }

            // if a userKey has been provided then get the photo at position
            if (!TextUtils.isEmpty(userKey)) {
                // get the photos from a cache and set current photo
                ArrayList<Photo> photos = PhotoCache.getInstance().getPhotos(userKey);
                // A missing or empty cached list leaves the Realm result, possibly null, in place.
                if (photos != null && !photos.isEmpty()) {
                    // Overrides any photo already loaded by id.
                    photo = photos.get(position);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_browser, container, false);
        return view;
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

        progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);

        View videoContainer = view.findViewById(R.id.video_container);
        // This fragment only shows images, so the video area from the shared layout is always
        // hidden.
        videoContainer.setVisibility(View.GONE);

        // With no photo the indicator is never shown and no load starts.
        if (photo != null) {
            progressBar.setVisibility(View.VISIBLE);
            // URLs are tried first. A non-URL, non-empty value is treated as a file path, and an
            // empty one leaves nothing to load, so the indicator is hidden again right away.
            if (URLUtil.isValidUrl(photo.getPhotoOriginal())) {
                Picasso.with(getActivity())
                        .load(photo.getPhotoOriginal())
                        .into(photoView, loadListener);
            } else if (!TextUtils.isEmpty(photo.getPhotoOriginal())) {
                Picasso.with(getActivity())
                        .load(new File(photo.getPhotoOriginal()))
                        .into(photoView, loadListener);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Attached only from loadListener.onSuccess, so saving is offered only for an image that
     * actually loaded.
     */
    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // Only element 0 of the options array is shown, as the single dialog entry.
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
                    // A null drawable leaves the dialog open and saves nothing. A drawable that is
                    // not a BitmapDrawable makes the cast throw.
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
     * isAdded guards each branch because Picasso may report after the fragment has been removed.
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
            // A failed load hides the indicator but does not enable the long-press save dialog.
            if (isAdded()) {
                progressBar.setVisibility(View.GONE);
            }
        }
    };
}
