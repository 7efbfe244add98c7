/*
 * Lets a newly registered user choose a profile picture, uploads it and then opens the tags
 * screen. On creation it reads an optional Registration from its arguments; if that carries an
 * avatar URL, loadAvatar downloads the image on a background thread, saves it as a JPEG in a
 * public pictures folder and shows it. Tapping the avatar or its description opens a menu to
 * remove the picture, re-import it, pick one or take one through the inherited picker. The shared
 * imageUri field holds the current choice. The done button passes it to uploadAvatar2, which sends
 * it as multipart data.
 */
package com.torvevan.login.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.os.AsyncTaskCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.torvevan.R;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.feed.model.ExtraItem;
import com.torvevan.login.model.Registration;
import com.torvevan.microfragments.PicturePickerFragment;
import com.torvevan.tags.TagsActivity;
import com.torvevan.user.model.realm.CurrentUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AccountManager2;
import unnamed.AppDataManager;
import unnamed.DisplayMetricsHelper;
import unnamed.ExtraItemAdapter;
import unnamed.ImageStore;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import unnamed.PermissionRationaleDialog;
import okhttp3.RequestBody;
import unnamed.UserCredentialStore;
import com.squareup.picasso.Picasso;
import timber.log.Timber;

public class AddAvatarFragment extends PicturePickerFragment implements View.OnClickListener {

  /**
   * Kept because onViewCreated needs the screen width again to size the button switcher.
   */
  private DisplayMetricsHelper screenMetrics;
  private CircularImageView avatarImage;
  private CurrentUser currentUser;
  private ProgressBar progressBar;
  private ViewSwitcher avatarSwitcher;

  /**
   * Set just before an upload is sent and cleared on failure or when no upload starts. It stops a
   * second request from going out while one is running.
   */
  private boolean uploadInProgress = false;

  /**
   * Set from the registration. If this or avatarPath is non-empty, the menu gets its import entry.
   */
  private String facebookToken = null;
  /**
   * The URL that loadAvatar downloads. When it is empty, no download runs and the progress bar
   * stays hidden.
   */
  private String avatarPath = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenMetrics = new DisplayMetricsHelper(getActivity());
    // A third of the screen width, used as the avatar's width and height: for example, 1080 px
    // gives 360.
    thumbnailSize = screenMetrics.getScreenWidth() / 3;

    Timber.d("THUMBS SIZE: %s", thumbnailSize);

    enableLowResolution();

    AppDataManager.getInstance().clearCache();
    currentUser = loadCurrentUser();

    Bundle bundle = getArguments();
    // The arguments are the hosting activity's intent extras. A missing bundle or registration
    // leaves both fields null.
    if (bundle != null) {
      Registration registration = bundle.getParcelable("registration");
      if (registration != null) {
        facebookToken = registration.getFacebookAccessToken();
        avatarPath = registration.getAvatarPath();
        Timber.d("FB TOKEN: %s / AVATAR: %s", facebookToken, avatarPath);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_add_avatar, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    avatarImage = (CircularImageView) view.findViewById(R.id.user_avatar);

    if (currentUser != null) {
      // The placeholder stays until a downloaded or picked picture replaces it.
      avatarImage.setImageResource(currentUser.getPlaceholderAvatarResId());
    }
    avatarImage.setOnClickListener(this);
    RelativeLayout.LayoutParams imageParam = (RelativeLayout.LayoutParams) avatarImage.getLayoutParams();
    imageParam.width = thumbnailSize;
    imageParam.height = thumbnailSize;

    progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    // Shown only when a download is about to start; onPostExecute hides it again.
    if (!TextUtils.isEmpty(avatarPath)) {
      progressBar.setVisibility(View.VISIBLE);
    }

    avatarSwitcher = (ViewSwitcher) view.findViewById(R.id.btn_register_wrapper);
    // The division happens before the multiplication: a width of 1000 gives 333 * 2 = 666.
    int width = screenMetrics.getScreenWidth() / 3 * 2;
    RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) avatarSwitcher.getLayoutParams();
    btnParams.width = width;

    TextView avatarDescription = (TextView) view.findViewById(R.id.add_avatar_description);
    avatarDescription.setOnClickListener(this);

    AppCompatButton btnSaveDone = (AppCompatButton) view.findViewById(R.id.btn_done);
    btnSaveDone.setOnClickListener(this);

    // The image has to be written to public storage, so write permission is checked here, using
    // request code 3.
    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
          Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        PermissionRationaleDialog dialog = new PermissionRationaleDialog(getActivity());
        dialog.setRequestCode(3);
        dialog.show();
      } else {
        // Requesting through the activity sends the result to AddAvatarActivity, which forwards
        // code 3 back here.
        ActivityCompat.requestPermissions(getActivity(),
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            3);
      }
    }

    // The download starts at once, even while the permission request is still open.
    loadAvatar(avatarPath);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The download started before the grant could not be saved, so it runs again once granted.
    if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      loadAvatar(avatarPath);
    }
  }

  @Override
  protected void onBitmapReady(Bitmap bitmap) {
    // A null bitmap is ignored, so the current image stays.
    if (bitmap != null) {
      avatarImage.setImageBitmap(bitmap);
    }
  }

  @Override
  protected void onLoadFailed(final int errorType) {
    if (getActivity() != null) {
      // The failed picture is cleared so the done button will not try to upload it.
      imageUri = null;

      // The dialog is shown 400 ms later. isAdded is checked again because the fragment may have
      // been detached by then.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (isAdded()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            alertDialog.setTitle(getString(R.string.dialog_title_error));

            // 0 means the file was not found, anything else that the image is too big
            if (errorType == 0) {
              alertDialog.setMessage(getString(R.string.dialog_file_not_found));
            } else {
              alertDialog.setMessage(getString(R.string.dialog_image_big));
            }

            alertDialog.setPositiveButton(getString(R.string.dialog_confirm),
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                });
            alertDialog.create().show();
          }
        }
      }, 400);

    }
  }

  private void captureVideo() {
    // A picture counts as set only when the URI exists and its string is not empty.
    boolean isImageUriSet = imageUri != null && !TextUtils.isEmpty(imageUri.toString());

    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
    final List<ExtraItem> items = new ArrayList<>();

    if (isImageUriSet) {
      ExtraItem deleteItem = new ExtraItem();
      deleteItem.setType(0);
      deleteItem.setErrorMsgTitle(getString(R.string.remove_photo));
      deleteItem.setErrorMsgDrawable(R.drawable.ic_content_remove);
      items.add(deleteItem);
    }

    if (!TextUtils.isEmpty(facebookToken) || !TextUtils.isEmpty(avatarPath)) {
      ExtraItem facebookItem = new ExtraItem();
      facebookItem.setType(1);
      facebookItem.setErrorMsgTitle(getString(R.string.photo_import_facebook));
      facebookItem.setErrorMsgDrawable(R.drawable.ic_attach_facebook);
      items.add(facebookItem);
    }

    ExtraItem selectPhotoItem = new ExtraItem();
    selectPhotoItem.setType(2);
    selectPhotoItem.setErrorMsgTitle(getString(R.string.photo_choose_existing));
    selectPhotoItem.setErrorMsgDrawable(R.drawable.ic_attach_photo);
    items.add(selectPhotoItem);

    ExtraItem takePhotoItem = new ExtraItem();
    takePhotoItem.setType(3);
    takePhotoItem.setErrorMsgTitle(getString(R.string.photo_take_photo));
    takePhotoItem.setErrorMsgDrawable(R.drawable.ic_attach_take_photo);
    items.add(takePhotoItem);

    // The menu is built from the items list, so an entry's position matches its index in that
    // list.
    alertDialog.setAdapter(new ExtraItemAdapter(items), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        // The type is read from the item, not the position, because the optional entries shift
        // positions. For example, with no picture and no import source, position 0 is "choose
        // existing" (type 2).
        int type = items.get(which).getType();

        switch (type) {
          case 0:
            // Type 0 is the remove entry, which puts the placeholder back.
            capturePicture();
            break;
          case 1:
            // Type 1 downloads the registration avatar again.
            loadAvatar(avatarPath);
            break;
          case 2:
            // 1 picks an existing picture, 0 takes a new one
            selectPictureSource(1);
            break;
          case 3:
            selectPictureSource(0);
            break;
          default:
            break;
        }
        dialog.dismiss();
      }
    });
    alertDialog.create().show();
  }

  /**
   * Restores the placeholder and forgets the picture, so the done button skips the upload and goes
   * straight to the tags screen.
   */
  private void capturePicture() {
    if (currentUser != null) {
      avatarImage.setImageResource(currentUser.getPlaceholderAvatarResId());
    }
    imageUri = null;
  }

  /**
   * A ViewSwitcher holds two children, so showing the upload state and going back have to
   * alternate.
   */
  private void toggleAvatarSwitcher(final boolean upload) {
    if (upload) {
      avatarSwitcher.showNext();
    } else {
      avatarSwitcher.showPrevious();
    }
  }

  private void loadAvatar(final String avatarPath) {

    Timber.d("LOAD AVATAR: %s", avatarPath);
    // A snapshot of the picture chosen when the download starts. onPostExecute compares it with
    // the current value later.
    final Uri startUri = imageUri;

    if (!TextUtils.isEmpty(avatarPath)) {
      AsyncTaskCompat.executeParallel(new AsyncTask<Void, Void, Uri>() {

        @Override
        protected Uri doInBackground(Void... params) {

          URL url = null;
          try {
            // Reads the field rather than the parameter. A malformed URL leaves url null, and the
            // task then returns null.
            url = new URL(AddAvatarFragment.this.avatarPath);
          } catch (MalformedURLException e) {
            e.printStackTrace();
          }
          if (url != null) {
            HttpURLConnection request = null;
            try {
              request = (HttpURLConnection) url.openConnection();
            } catch (IOException e) {
              e.printStackTrace();
            }
            if (request != null) {

              // Each network step logs its own exception and leaves its result null, so every
              // later check is skipped and the task ends with null.
              request.setDoInput(true);

              try {
                request.connect();
              } catch (IOException e) {
                e.printStackTrace();
              }
              InputStream is = null;

              try {
                is = request.getInputStream();
              } catch (IOException e) {
                e.printStackTrace();
                request.disconnect();
              }
              if (is != null) {

                // decodeStream returns null for data it cannot decode, and in that case nothing is
                // saved.
                Bitmap myBitmap = BitmapFactory.decodeStream(is);
                try {
                  is.close();
                } catch (IOException e) {
                  e.printStackTrace();
                }
                request.disconnect();
                if (myBitmap != null) {
                  // The folder is created on first use. If it is missing and cannot be created,
                  // nothing is written.
                  File sdCardDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AppPictures");
                  if (sdCardDirectory.exists() || sdCardDirectory.mkdirs()) {
                    // The name comes from the path's hashCode, so the same URL always overwrites
                    // the same file. The hash can be negative, which gives names such as
                    // IMG_-42.jpg.
                    File file = new File(sdCardDirectory.getPath() + File.separator + "IMG_" +
                        avatarPath.hashCode() + ".jpg");

                    FileOutputStream fos = null;
                    try {
                      fos = new FileOutputStream(file);
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                    if (fos != null) {
                      // Written at JPEG quality 100.
                      myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                      try {
                        fos.close();
                        ImageStore.addImage(getFragmentContext(), file.getAbsolutePath());
                        // The URI is returned here; onPostExecute applies and loads it on the main
                        // thread.
                        return Uri.fromFile(file);
                      } catch (IOException e) {
                        e.printStackTrace();
                      }
                    }
                  }
                }
              }
            }
          }
          // Reached by every failure path, so onPostExecute only hides the progress bar.
          return null;
        }

        @Override
        public void onPostExecute(Uri result) {
          super.onPostExecute(result);
          // The task can finish after the fragment has been removed, so views are only touched
          // while it is added.
          if (isAdded()) {
            progressBar.setVisibility(View.GONE);
            // The download result is used only if the user has not picked or removed a picture
            // since it started; the two URIs are compared by identity.
            if (result != null && imageUri == startUri) {
              imageUri = result;
              // The placeholder is used both while Picasso loads the image and if the load fails.
              int placeholder = currentUser.getPlaceholderAvatarResId();
              Picasso.with(getFragmentContext())
                  .load(imageUri)
                  .placeholder(placeholder)
                  .error(placeholder)
                  .into(avatarImage);
            }
          }
        }
      }, new Void[0]);
    }
  }

  /**
   * Uploads the chosen picture as the new avatar and then opens the tags screen. If there is no
   * user, no picture, no existing file or no token, it skips the request and falls through to the
   * code at the bottom.
   */
  private void uploadAvatar2() {
    if (currentUser != null) {
      Timber.d("IMAGE URI: %s", imageUri != null);
      // A second tap while an upload is running also falls through. It flips the switcher back,
      // clears the flag and opens the tags screen.
      if (imageUri != null && !uploadInProgress) {

        uploadInProgress = true;

        toggleAvatarSwitcher(true);

        // The URI's path is used as a file path, so the request only goes out when that path names
        // an existing file.
        final String imageFileUri = imageUri.getPath();
        if (!TextUtils.isEmpty(imageFileUri)) {
          File currentImageFile = new File(imageFileUri);
          if (currentImageFile.exists()) {

            String token = currentUser.getToken();
            if (!TextUtils.isEmpty(token)) {

              // Multipart form: the token as one part and the file as an "avatar" part declared as
              // image/jpeg for .jpg files and image/png otherwise.
              RequestBody bToken = RequestBody.create(MediaType.parse("multipart/form-data"), token);
              // For example, avatar.jpg is declared as image/jpeg and avatar.png as image/png.
              RequestBody imageBody = RequestBody.create(MediaType.parse(
                  currentImageFile.getName().endsWith(".jpg") ? "image/jpeg" : "image/png"), currentImageFile);
              MultipartBody.Part img = MultipartBody.Part.createFormData("avatar",
                  currentImageFile.getName(), imageBody);

              ServiceClient serviceClient = ServiceClient.getInstance();

              Call<CurrentUser> uploadAvatarCallback = serviceClient.getUsersService()
                  .uploadAvatar(bToken, null, "registration", img);

              uploadAvatarCallback.enqueue(new WrappedCallback<CurrentUser>() {
                @Override
                public void onResponse(Response<CurrentUser> response) {
                  // The response can arrive after the fragment is gone, so nothing runs unless it
                  // is still added.
                  if (isAdded()) {
                    CurrentUser user = response.body();
                    if (user != null) {
                      // Only an avatar returned by the server counts as success. Its fields are
                      // copied into the stored user before the tags screen opens.
                      if (!TextUtils.isEmpty(user.getAvatar())) {
                        currentUser.setAvatar(user.getAvatar());
                        currentUser.setAvatarOriginal(user.getAvatarOriginal());


                        AccountManager2.getInstance().saveCurrentUser(currentUser);

                        startTagsActivity();
                      } else {
                        // When the response has an empty avatar, the stored password is replaced
                        // with an empty string before the error handling runs.
                        UserCredentialStore storedCredentials =
                            new UserCredentialStore(getActivity());
                        storedCredentials.savePassword("");
                        handleUploadError(null);
                      }
                    }
                  }
                }

                @Override
                public void onFailure(Throwable t, RequestError requestError) {
                  if (isAdded()) {
                    // On failure the flag is cleared and the switcher flipped back, so the user
                    // can tap done again.
                    uploadInProgress = false;
                    toggleAvatarSwitcher(false);

                    // Building the log line reads several fields, and this try keeps an error
                    // there from stopping the navigation below.
                    try {
                      Timber.e("onFailure uploadAvatarCallback "
                              + (requestError != null ? "RequestError Info: " + requestError.getError() + " / " + requestError.getCode() : " RequestError == null")
                              + (t != null ? " Throwable Info: " + t.getClass().getSimpleName() : " Throwable == null")
                              + " mImageFileUri Info: " + imageFileUri
                              + " / mIsImageForAvatar: " + useLowResolution
                              + (currentBitmap != null ? " / width: " + currentBitmap.getWidth() + " / height: " + currentBitmap.getHeight() : " mScaledBitmap == null")
                          , t);
                    } catch (Exception e) {
                      Timber.e(e, "onFailure error during report");
                    }

                    // The tags screen opens even when the upload fails.
                    startTagsActivity();
                  }
                }
              });

              // The callbacks decide what comes next, so the fallback below must not also run.
              return;
            }

          }
        }

      }
    }

    // The switcher is flipped back only if it was flipped to the upload state, which keeps the two
    // views in step.
    if (uploadInProgress) {
      toggleAvatarSwitcher(false);
    }
    uploadInProgress = false;
    startTagsActivity();
  }

  private void startTagsActivity() {
    Intent intent = new Intent(getActivity(), TagsActivity.class);
    startActivity(intent);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    // The avatar and its description both open the picture menu, and the done button starts the
    // upload.
    switch (id) {
      case R.id.user_avatar:
      case R.id.add_avatar_description:
        captureVideo();
        break;
      case R.id.btn_done:
        uploadAvatar2();
        break;
      default:
        break;
    }
  }
}
