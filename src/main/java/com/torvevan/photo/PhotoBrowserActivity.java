/*
 * Shows a user's photos as a full-screen pager built on the list PhotoCache holds for the user id
 * taken from saved state or the launching extras. Each page change updates a month-and-year
 * caption. The overflow icon opens a popup whose menu depends on whether the shown photo belongs
 * to the signed-in user and whether it is their current avatar. Its actions share, report, delete
 * or make an avatar; delete and avatar changes call the photos service, edit the cached list, and
 * finish the activity. With data source 123, the user's photos are also fetched and appended to
 * the same list.
 */
package com.torvevan.photo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.UpNavigationActionBarActivity;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.photos.ChangeAvatarResponse;
import com.torvevan.api.torvevan.response.photos.GetPhotosResponse;
import com.torvevan.eventbus.user.UserProfileChanged;
import com.torvevan.photo.realm.Photo;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.ViewPagerFix;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.ResponseBody;
import unnamed.PhotoPagerAdapter;
import unnamed.AccountManager2;
import unnamed.PhotoCache;
import unnamed.ListDialog;
import unnamed.AndroidUtils;
import unnamed.ErrorDialogHelper;
import unnamed.TimeFormat;
import unnamed.ContentFlagger;
import unnamed.ShareUtils;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

/**
 * Implements OnClickListener so the overflow icon's taps are handled in onClick.
 */
public class PhotoBrowserActivity extends UpNavigationActionBarActivity implements View.OnClickListener {

    /**
     * The page to open at, read from saved state or extras; Bundle.getInt gives 0 when the key is
     * absent, so the first photo shows.
     */
    private int position;
    private String userId;
    /**
     * Built over the same photos list, so it has to be notified after that list is appended to or
     * shrunk.
     */
    private PhotoPagerAdapter adapter;
    /**
     * Shows request errors in dialogs; it is resumed and paused with the activity and cleared in
     * onDestroy.
     */
    private ErrorDialogHelper photoHelper;
    private ViewPagerFix pager;
    private CurrentUser currentUser;
    /**
     * The list PhotoCache returns for userId, handed to the adapter; the fetch callback appends to
     * it and deletion removes from it.
     */
    private ArrayList<Photo> photos;
    /**
     * Stays -1 when no data source is passed; only 123 starts a fetch in onCreate.
     */
    private int dataSource = -1;
    private TextView timestampView;
    /**
     * While false, onPause applies the closing animation; onStart sets it back to false.
     */
    private boolean transitioning = false;
    /**
     * Kept so onPause can cancel a fetch that is still in flight.
     */
    private Call<GetPhotosResponse> photosCall;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Swaps the default opening animation for a grow-from-centre entry and a sag-out exit of
        // the previous screen.
        overridePendingTransition(R.anim.appear_from_center, R.anim.activity_sag_out);
        setContentView(R.layout.activity_photo_browser);
        setupToolbar("", this);
        currentUser = getCurrentUser();
        // Saved state takes precedence over the intent extras, so after rotation the pager reopens
        // on the page recorded in onSaveInstanceState rather than the launch position.
        if(bundle == null) {
            bundle = getIntent().getExtras();
        }
        if(bundle != null) {
            position = bundle.getInt("com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_POSITION");
            userId = bundle.getString(" com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_USER");

            dataSource = bundle.getInt("data_source", -1);
        }
        // Must run before the adapter is created, since the adapter, the caption and the menu all
        // read this list.
        photos = PhotoCache.getInstance().getPhotos(userId);

        pager = (ViewPagerFix)findViewById(R.id.pager);
        adapter = new PhotoPagerAdapter(getSupportFragmentManager(), photos, userId);
        pager.setAdapter(adapter);
        // Called after setAdapter so the index is checked against the adapter's page count.
        pager.setCurrentItem(position);

        photoHelper = new ErrorDialogHelper(this, getSupportFragmentManager());
        ((ImageView)findViewById(R.id.icon_more)).setOnClickListener(this);

        timestampView = (TextView)findViewById(R.id.timestamp);
        // The page listener is added afterwards and does not fire for the initial item, so the
        // caption for the opening page is set here by hand.
        updateTimestamp(position);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
            @Override
            public void onPageSelected(int position) {
                updateTimestamp(position);
            }
        });

        // data source 123 loads the user's photos from the server
        if(dataSource == 123) {
            fetchPhotos();
        }
    }

    /**
     * Leaves the previous caption in place when the position is past the end of the list, the
     * photo or its date is missing, or formatting yields an empty string; the pattern gives a
     * short month name and a four-digit year.
     */
    private void updateTimestamp(int position) {
        if(position < photos.size()) {
            Photo photo = photos.get(position);
            if(photo != null) {
                Date date = photo.getPhotoDate();
                if(date != null) {
                    String value = TimeFormat.format(date, "MMM yyyy");
                    if(!TextUtils.isEmpty(value)) {
                        timestampView.setText(value);
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = false;
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like back, so the closing animation and activity
            // stack are the same as pressing the back key.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Does nothing when no user is signed in, leaving photosCall null; otherwise the fifth
     * argument is an empty string on large screens and null elsewhere, the last is 0, and results
     * reach photosCallback.
     */
    private void fetchPhotos() {

        APIs.PhotosService photosService = ServiceClient.getInstance().getPhotosService();
        if(currentUser != null) {
            String token = currentUser.getToken();
            boolean isLargeScreen = getResources().getBoolean(R.bool.isLargeScreen);
            photosCall = photosService.getUserPhotos(token, userId, null, null, isLargeScreen ? "" : null, 0);
            photosCall.enqueue(photosCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        photoHelper.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        if(!transitioning) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.disappear_from_center);
        }

        // Cancels a pending fetch; nothing enqueues it again in onResume, so photos from a
        // cancelled fetch are not added.
        if(photosCall != null) {
            photosCall.cancel();
        }

        photoHelper.pause();
    }

    @Override
    public void onStart() {
        super.onStart();

        transitioning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        photoHelper.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Stores the page currently shown, not the launch position, under the same keys onCreate
        // reads; data_source is not stored, so a restored activity does not fetch again.
        bundle.putInt("com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_POSITION", pager.getCurrentItem());
        bundle.putString(" com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_USER", userId);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.icon_more:
                // Captured as final so the menu actions below work on the photo that was showing
                // when the menu opened, even if the user swipes afterwards.
                final int currentPosition = pager.getCurrentItem();
                Timber.d("POS: %s", currentPosition);
                if(currentPosition < photos.size()) {
                    final Photo photo = photos.get(currentPosition);
                    if (photo != null) {
                        PopupMenu popupMenu = new PopupMenu(this, view);
                        String userId = photo.getUserId();
                        MenuInflater menuInflater = popupMenu.getMenuInflater();
                        Timber.d("USER ID: %s", userId);
                        // Menu choice, traced: an own photo that is the current avatar gets
                        // popup_photo_me_avatar, any other own photo gets popup_photo_me, and a
                        // photo with another or empty owner id gets popup_photo_other_user; if the
                        // signed-in user, their id or the photo id is missing, no menu is inflated
                        // at all.
                        if(!TextUtils.isEmpty(userId)) {

                            Timber.i("user me not null: %s", (this.currentUser != null));
                            if(this.currentUser != null) {
                                String myUserId = this.currentUser.getUserId();
                                Timber.i("MY USER ID %s", myUserId);
                                if(!TextUtils.isEmpty(myUserId)) {
                                    if (userId.equals(myUserId)) {
                                        String photoId = photo.getId();
                                        Timber.i("PHOTO ID: %s", photoId);
                                        if(!TextUtils.isEmpty(photoId)) {
                                            Photo myPhoto = this.currentUser.getPhoto();
                                            if(myPhoto != null) {
                                                String myPhotoId = myPhoto.getId();
                                                if (myPhotoId != null && photoId.equals(myPhotoId)) {
                                                    menuInflater.inflate(R.menu.popup_photo_me_avatar, popupMenu.getMenu());
                                                } else {
                                                    menuInflater.inflate(R.menu.popup_photo_me, popupMenu.getMenu());
                                                }
                                            } else {
                                                menuInflater.inflate(R.menu.popup_photo_me, popupMenu.getMenu());
                                            }
                                        }
                                    } else {
                                        menuInflater.inflate(R.menu.popup_photo_other_user, popupMenu.getMenu());
                                    }
                                }
                            }
                        } else {
                            menuInflater.inflate(R.menu.popup_photo_other_user, popupMenu.getMenu());
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                // True for the four handled actions so the click is consumed; any
                                // other item returns false.
                                boolean result = true;
                                switch(menuItem.getItemId()) {
                                    case R.id.action_share:
                                        // Passes the activity's userId, not the photo's owner id,
                                        // along with the photo's image value.
                                        ShareUtils.shareImage(PhotoBrowserActivity.this, PhotoBrowserActivity.this.userId, photo.getPhoto());
                                        break;
                                    case R.id.action_delete:
                                        confirmDeletePhoto(photo, currentPosition);
                                        break;
                                    case R.id.action_report:
                                        showReportDialog(photo);
                                        break;
                                    case R.id.action_make_avatar:
                                        makeAvatar(photo, currentPosition);
                                        break;
                                    default:
                                        result = false;
                                }
                                return result;
                            }
                        });
                        popupMenu.show();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Uses currentUser's token directly, so it needs a signed-in user; position is the page the
     * menu was opened on and indexes the cached list for userId.
     */
    private void makeAvatar(final Photo photo, final int position) {
        APIs.PhotosService photosService = ServiceClient.getInstance().getPhotosService();
        photosService.changeAvatar(currentUser.getToken(), photo.getId()).enqueue(new WrappedCallback<ChangeAvatarResponse>() {
            @Override
            public void onResponse(Response<ChangeAvatarResponse> response) {
                ChangeAvatarResponse body = response.body();
                String result = body.getSuccess();
                // Nothing changes unless the response reports "success" and the new avatar id
                // differs from the old one; otherwise the activity stays open and no error is
                // shown.
                if(!TextUtils.isEmpty(result) && result.equals("success")) {
                    // only refresh if the ids have changed
                    String newId = body.getPhoto().getId();
                    String oldId = body.getOld().getId();
                    if(!newId.equals(oldId)) {
                        // The new avatar leaves the gallery list and the previous avatar is put at
                        // its front; e.g. [A, B, C] with C made the avatar at position 2 and old
                        // avatar X becomes [A, B] and then [X, A, B].
                        PhotoCache.getInstance().getPhotos(userId).remove(position);
                        PhotoCache.getInstance().getPhotos(userId).add(0, body.getOld());
                        // Marks the cache as loaded so the edited list is treated as current.
                        PhotoCache.getInstance().setLoaded(true);
                        Photo newPhoto = body.getPhoto();
                        if(newPhoto != null) {
                            currentUser.setPhoto(newPhoto);
                            currentUser.setAvatar(newPhoto.getPhoto());
                            currentUser.setAvatarOriginal(newPhoto.getPhotoOriginal());
                            // The new avatar is saved on the stored current user before
                            // UserProfileChanged is posted, so screens that reload on that event
                            // read the updated photo.
                            AccountManager2.getInstance().saveCurrentUser(currentUser);
                        }
                        // refresh profile
                        EventBus.getDefault().post(new UserProfileChanged());
                        finish();
                    }
                }
            }
            @Override
            public void onFailure(Throwable throwable, RequestError error) {
                if(photoHelper != null) {
                    photoHelper.handleError(error);
                }
            }
        });
    }

    /**
     * The index of the chosen row is passed to flagPhoto2, so the order of the report string array
     * decides which reason is sent.
     */
    private void showReportDialog(final Photo photo) {
        ListDialog dialog = new ListDialog(this);
        dialog.setItems(getResources().getStringArray(R.array.report), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ContentFlagger flagger = new ContentFlagger(getApplicationContext());
                flagger.flagPhoto2(photo.getId(), i);
            }
        });
        dialog.show();
    }

    /**
     * Only the positive button sends the delete request; cancel just dismisses the dialog.
     */
    private void confirmDeletePhoto(final Photo photo, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.dialog_delete_photo));
        builder.setPositiveButton(getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ArrayList<String> ids = new ArrayList<String>();
                ids.add(photo.getId());

                // The service takes a JSON array of ids, here holding a single one, such as
                // ["abc"].
                final String json = ServiceClient.getInstance().getGson().toJson(ids);
                APIs.PhotosService photosService = ServiceClient.getInstance().getPhotosService();
                photosService.deletePhotos(currentUser.getToken(), json).enqueue(new WrappedCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        // Success is judged by the raw body text containing "success"; any other
                        // body, including an empty one, is passed to photoHelper with a null
                        // error.
                        String result = AndroidUtils.readBody(response.body());
                        if(!TextUtils.isEmpty(result) && result.contains("success")) {
                            try {
                                ArrayList<Photo> temps = PhotoCache.getInstance().getPhotos(userId);
                                // The photo is taken out of the cache here, and photos is that
                                // same list, so removing by position twice would take its neighbour
                                // too; it is removed by identity. Any exception is logged so that
                                // refreshing is still flagged and the activity still finishes.
                                if(temps != null && !temps.isEmpty() && position < temps.size()) {
                                    temps.remove(photo);
                                }

                                if(photos != null && position < photos.size()) {
                                    photos.remove(photo);
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }

                            // Flags the cache for refreshing so the gallery reloads after this
                            // screen finishes.
                            PhotoCache.getInstance().setRefreshing(true);

                            finish();
                        } else {
                            if(photoHelper != null) {
                                photoHelper.handleError(null);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Throwable throwable, RequestError error) {
                        if(photoHelper != null) {
                            photoHelper.handleError(error);
                        }
                    }
                });
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Appends a successful fetch to the shared photos list, stores that list back in PhotoCache
     * under userId and refreshes the pager; exceptions while appending are logged, and an empty
     * result or a failed request leaves the cached pages as they were.
     */
    private final WrappedCallback<GetPhotosResponse> photosCallback = new WrappedCallback<GetPhotosResponse>() {
        @Override
        public void onResponse(Response<GetPhotosResponse> response) {
            GetPhotosResponse body = response.body();
            if(body != null) {
                String result = body.getSuccess();
                if(result.equals("success")) {
                    if(body.getPhotosCount() > 0) {
                        try {
                            photos.addAll(body.getPhotos());
                            PhotoCache.getInstance().putPhotos(userId, photos);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            Timber.e(e, "PhotoBrowserActivity: %s", e.getMessage());
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable throwable, RequestError error) {
        }
    };
}
