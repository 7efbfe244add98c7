/*
 * Lets the user take a photo or pick an image, then decodes, rotates, scales and re-saves it off
 * the main thread, and reports to subclasses through onBitmapReady and onLoadFailed.
 * showPictureSourceDialog or selectPictureSource starts the flow. The camera path first prepares a
 * target file and stores its path in imagePath and imageUri, while the picker path clears both.
 * onActivityResult then runs decodeSelectedImage, whose background task reads those shared fields,
 * may copy picked content into a new file, applies the EXIF rotation, fits the image to the static
 * size limits and saves it through ImageStore. onActivityResult acts only on the two image request
 * codes.
 */
package com.torvevan.microfragments;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.feed.model.ExtraItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import unnamed.ExifStripper;
import unnamed.ExtraItemAdapter;
import unnamed.ImageStore;
import unnamed.PermissionRationaleDialog;
import timber.log.Timber;

public class PicturePickerFragment extends TorveVanFragment {

    /**
     * Constants
     */
    private static final int ACTION_IMAGE_CAPTURE = 0x1C8;
    private static final int ACTION_PICK = 678;
    private static final int ACTION_PICK_VIDEO = 3;
    private static final int ACTION_VIDEO_CAPTURE = 0x38E;

    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";

    private static final String VIDEO_FILE_PREFIX = "Video_";
    private static final String VIDEO_FILE_SUFFIX = ".mp4";

    /**
     * Used both for the storage permission request and as the request code given to every
     * rationale dialog.
     */
    private static final int CAMERA_AND_VIDEO_REQUEST_CODE = 3;
    /**
     * 100 MiB, 104,857,600 bytes, passed as the video size limit. The product is computed in int
     * and fits.
     */
    private static final long MAX_VIDEO_SIZE_BYTES = 1024 * 1024 * 100;

    /**
     * Static, so enableLowResolution lowers the limits for every instance in the process.
     */
    private static int maxImageWidth = 960;
    private static int maxImageHeight = 1280;

    /**
     * Public variables
     */
    public String uniqueId;
    /**
     * Absolute path of the empty file created for video capture. It is cleared when a video is
     * picked from content instead.
     */
    public String videoPath;
    /**
     * If we should return a thumbnail (Default: yes).
     */
    public boolean useThumbnail = true;
    /**
     * If we should keep the original image, while return a thumbnail.
     */
    boolean keepOriginal = false;
    /**
     * If we should set a lower resolution. Default: false
     */
    public boolean useLowResolution = false;

    /**
     * Thumbnail size.
     */
    public int thumbnailSize = 100;

    /**
     * Image Uri
     */
    public Uri imageUri = null;

    /**
     * Video Uri
     */
    public Uri videoUri = null;

    /**
     * Current bitmap
     */
    public Bitmap currentBitmap = null;


    /**
     * Private variables
     */
    private String imagePath;

    /**
     * Handler for running delayed jobs.
     */
    public final Handler handler = new Handler();

    public void useLargeThumbnails() {
        thumbnailSize = 300;
    }

    /**
     * Sets both limits to 700. For example, a 1400x1000 image then comes out as 700x500.
     */
    public void enableLowResolution() {
        useLowResolution = true;
        maxImageWidth = maxImageHeight = 700;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Regenerated on every onCreate, since nothing restores it from savedInstanceState.
        uniqueId = UUID.randomUUID().toString();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 11 gets past this check even without RESULT_OK, but it matches no case
        // below. Any other cancelled or failed result clears imageUri.
        if (resultCode == Activity.RESULT_OK || requestCode == 11) {
            switch (requestCode) {
                case ACTION_IMAGE_CAPTURE:
                    decodeSelectedImage(data);
                    break;
                case ACTION_PICK:
                    if (data != null) {
                        // The picked content Uri. imagePath was cleared in selectPictureSource, so
                        // the task copies this content to a file of its own.
                        imageUri = data.getData();
                    }
                    decodeSelectedImage(data);
                    break;
            }
        } else {
            imageUri = null;
        }
    }

    private void decodeSelectedImage(final Intent data) {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            public void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // Nothing is delivered once the fragment is detached. With useThumbnail off, the
                // task always returns null, so null is delivered and the caller reads
                // currentBitmap and imageUri. With thumbnails on, a null result means failure and
                // nothing is delivered.
                if (isAdded()) {
                    if (bitmap != null) {
                        onBitmapReady(bitmap);
                    } else if (!useThumbnail) {
                        onBitmapReady(null);
                    }
                }
            }

            @Override
            protected Bitmap doInBackground(Void... args) {
                // Path resolution order: first the camera file path, then a copy of the content
                // into a new file, then a path looked up from the Uri. Only the app's own file
                // (camera or copy) has its EXIF stripped, so a picked original stays as it was.
                if (imageUri != null) {
                    Timber.d(imageUri.toString());
                    // A local copy of the field, so the path of a copy made below never overwrites
                    // the field.
                    String imagePath = PicturePickerFragment.this.imagePath;
                    if (imagePath == null && data != null) {
                        imagePath = copyUriToFile(getContext(), data.getData());
                    }
                    // True for the camera file or a successful copy. Only these files have their
                    // EXIF removed.
                    boolean ownFile = imagePath != null;
                    if (imagePath == null) {
                        imagePath = ImageStore.getPath(getContext(), imageUri);
                    }
                    BitmapFactory.Options options = null;
                    if (imagePath != null) {
                        try {
                            options = new BitmapFactory.Options();
                            // Fills only outWidth and outHeight without allocating pixels. These
                            // bounds drive both the size calculation and the sample size.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(imagePath, options);
                        } catch (Throwable t) {
                            Timber.e(t);
                            // Runs on the background thread, as does onLoadFailed(0) below, so
                            // overrides cannot touch views directly.
                            onLoadFailed(1);
                        }
                    }

                    if (options != null) {
                        // From here on, imageUri is the plain file path parsed as a Uri. Its
                        // getPath and toString both return that path, which the EXIF reader and
                        // the delete below rely on.
                        imageUri = Uri.parse(imagePath);

                        // Apply rotation if needed.
                        Matrix matrix = new Matrix();
                        ExifInterface exif = null;
                        int rotationInDegrees = 0;
                        try {
                            exif = new ExifInterface(imageUri.getPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (exif != null) {
                            // The orientation must be read before the EXIF data is stripped below,
                            // otherwise the rotation would be lost. Other values, such as flips,
                            // leave 0 degrees.
                            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                            if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                                rotationInDegrees = 90;
                            } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                                rotationInDegrees = 180;
                            } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                                rotationInDegrees = 270;
                            }
                            if (ownFile) {
                                ExifStripper.stripExif(imageUri);
                            }
                            matrix.postRotate(rotationInDegrees);
                        }

                        // These are the stored dimensions, before rotation, so the limits apply to
                        // the unrotated image.
                        int originalWidth = options.outWidth;
                        int originalHeight = options.outHeight;
                        float finalWidth = 0;
                        float finalHeight = 0;
                        // Example at 960x1280: 4000x3000 is too wide and becomes 960x720, which is
                        // within the height limit. 1000x3000 first gives 960x2880, which is too
                        // tall, so the height becomes 1280 and the width 1280/3, about 426.7.
                        if (originalWidth > maxImageWidth) {
                            // Apply the correct width
                            float ratio = (float) originalWidth / (float) originalHeight;
                            finalWidth = maxImageWidth;
                            finalHeight = finalWidth / ratio;
                            if (finalHeight > maxImageHeight) {
                                // Apply the correct height
                                finalHeight = maxImageHeight;
                                ratio = (float) originalHeight / (float) originalWidth;
                                finalWidth = finalHeight / ratio;
                            }
                        } else if (originalHeight > maxImageHeight) {
                            // Apply the correct height
                            float ratio = (float) originalHeight / (float) originalWidth;
                            // Example: 900x2000 is capped to a height of 1280, and the width
                            // becomes 1280/(2000/900) = 576, which is within the width limit.
                            finalHeight = maxImageHeight;
                            finalWidth = finalHeight / ratio;
                            if (finalWidth > maxImageWidth) {
                                // Apply the correct width
                                ratio = (float) originalWidth / (float) originalHeight;
                                finalWidth = maxImageWidth;
                                finalHeight = finalWidth / ratio;
                            }
                        }

                        Bitmap bitmapPicture = null;
                        Bitmap raw = null;
                        currentBitmap = null;
                        // Both sizes stay 0 when the image already fits both limits. That case
                        // takes the full-size decode below, skips the ImageStore save, and leaves
                        // imageUri as the local path.
                        if (finalWidth != 0 && finalHeight != 0) {
                            BitmapFactory.Options options2 = new BitmapFactory.Options();
                            // A power-of-two subsample keeps memory low. The matrix scale in the
                            // next step then sets the exact size.
                            options2.inSampleSize = computeSampleSize(options, (int) finalWidth, (int) finalHeight);

                            raw = BitmapFactory.decodeFile(imagePath, options2);
                            if (raw != null) {
                                // Because preScale is applied after postRotate, pixels are scaled
                                // first and rotated second. Example: 4000x3000 with sample size 4
                                // decodes to 1000x750, and both axes are scaled by 0.96 to reach
                                // 960x720.
                                matrix.preScale(finalWidth / raw.getWidth(), finalHeight / raw.getHeight());
                                currentBitmap = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, false);
                                String imageUriStr = imageUri.toString();
                                // A source whose Uri contains "torvevan" in any case is deleted,
                                // and the bitmap is then saved through ImageStore, so imageUri
                                // ends up pointing at the saved copy.
                                if (!TextUtils.isEmpty(imageUriStr) && imageUriStr.toLowerCase().contains("torvevan")) {
                                    boolean isDeleted = new File(imageUri.toString()).delete();
                                    Timber.d("isDeleted: %s", isDeleted);
                                }
                                imageUri = ImageStore.saveBitmap(getFragmentContext(), currentBitmap, false);
                            }
                        } else {
                            raw = BitmapFactory.decodeFile(imagePath);
                            if (raw != null) {
                                // Full-size decode. The matrix holds only the rotation here.
                                currentBitmap = Bitmap.createBitmap(raw, 0, 0, originalWidth, originalHeight, matrix, false);
                            }
                        }

                        if (currentBitmap != null) {
                            if (useThumbnail) {
                                // extractThumbnail scales and centre-crops to a square
                                // thumbnailSize pixels on each side, 100 by default or 300 after
                                // useLargeThumbnails.
                                bitmapPicture = ThumbnailUtils.extractThumbnail(currentBitmap, thumbnailSize, thumbnailSize);
                                if (bitmapPicture != null) {
                                    // Unless keepOriginal is set, the full bitmap is recycled, so
                                    // afterwards currentBitmap refers to a recycled bitmap.
                                    if (!currentBitmap.isRecycled() && !keepOriginal) {
                                        currentBitmap.recycle();
                                    }
                                    // createBitmap can return raw itself when nothing changes, so
                                    // raw is recycled only when it is a separate object.
                                    if (raw != null && raw != currentBitmap && !raw.isRecycled()) {
                                        raw.recycle();
                                    }
                                    return bitmapPicture;
                                }
                            }
                        } else {
                            onLoadFailed(0);
                        }
                    }

                }
                // Reached on every failure, whenever useThumbnail is false, and when
                // extractThumbnail returns null.
                return null;
            }

        }.execute();
    }

    /**
     * Empty hook for subclasses. It is called from the background task with the codes 0 or 1 used
     * above.
     */
    protected void onLoadFailed(int reason) {

    }

    /**
     * Empty hook for subclasses. It is called on the main thread from onPostExecute, and only
     * while the fragment is added.
     */
    protected void onBitmapReady(Bitmap bitmap) {

    }

    /**
     * Doubles the sample size as long as halving the image by it still leaves both sides at or
     * above the request, so the decoded image is never smaller than the target.
     */
    private int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;

        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Trace for 4000x3000 to 960x720: halves are 2000 and 1500. Sample 1 passes and
            // becomes 2, 2 passes and becomes 4, and at 4 we get 1500/4 = 375 < 720, so 4 is
            // returned.
            while ((halfHeight / sampleSize) >= reqHeight && (halfWidth / sampleSize) >= reqWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    public void showPictureSourceDialog() {
        // The dialog lists two entries, so which can only be 0 (camera) or 1 (gallery) here.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.add_picture));
        // camera_array must hold at least two strings. The first labels the camera entry and the
        // second the gallery entry.
        String[] cameraArray = getResources().getStringArray(R.array.camera_array);
        List<ExtraItem> extraItems = new ArrayList<>();
        ExtraItem extraItem1 = new ExtraItem();
        extraItem1.setErrorMsgTitle(cameraArray[0]);
        extraItem1.setErrorMsgDrawable(R.drawable.ic_attach_take_photo);
        extraItems.add(extraItem1);

        ExtraItem extraItem2 = new ExtraItem();
        extraItem2.setErrorMsgTitle(cameraArray[1]);
        extraItem2.setErrorMsgDrawable(R.drawable.ic_attach_photo);
        extraItems.add(extraItem2);

        ExtraItemAdapter adapter = new ExtraItemAdapter(extraItems);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectPictureSource(which);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 0 takes a photo, 1 picks an image, 2 records a video and 3 picks a video. The capture cases
     * need WRITE_EXTERNAL_STORAGE. Without it, a rationale dialog or a permission request is shown
     * and no capture starts.
     */
    public void selectPictureSource(int which) {
        switch (which) {
            case 0:
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    capturePicture();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (getActivity() != null) {
                            PermissionRationaleDialog dialog = new PermissionRationaleDialog(getActivity());
                            dialog.setRequestCode(CAMERA_AND_VIDEO_REQUEST_CODE);
                            dialog.show();
                        }
                    } else {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CAMERA_AND_VIDEO_REQUEST_CODE);
                    }
                }
                break;
            case 1:
                // Cleared so that decodeSelectedImage does not reuse an earlier camera file and
                // copies the picked content instead.
                imagePath = null;
                imageUri = null;
                Intent intentPickImage = new Intent(Intent.ACTION_GET_CONTENT);
                intentPickImage.setType("image/*");
                // Started through the activity, so the result first arrives in the activity's
                // onActivityResult.
                getActivity().startActivityForResult(Intent.createChooser(intentPickImage, getString(R.string.complete_action_using)), ACTION_PICK);
                break;
            case 2:
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    captureVideo();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (getActivity() != null) {
                            PermissionRationaleDialog dialog = new PermissionRationaleDialog(getActivity());
                            dialog.setRequestCode(CAMERA_AND_VIDEO_REQUEST_CODE);
                            dialog.show();
                        }
                    } else {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CAMERA_AND_VIDEO_REQUEST_CODE);
                    }
                }
                break;
            case 3:
                videoPath = null;
                Intent intentPickVideo = new Intent(Intent.ACTION_GET_CONTENT);
                intentPickVideo.setType("video/*");
                getActivity().startActivityForResult(Intent.createChooser(intentPickVideo, getString(R.string.complete_action_using)), ACTION_PICK_VIDEO);
                break;
        }
    }

    private void captureVideo() {
        // Runs only on API 18 and above. Any exception is caught and printed, so a failure starts
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                File mediaStorageDir = new File(
                        Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                + "/TorveVan/");
                boolean mediaStorageDirExists = mediaStorageDir.isDirectory();
                if (!mediaStorageDirExists) {
                    mediaStorageDirExists = mediaStorageDir.mkdirs();
                }
                if (mediaStorageDirExists) {
                    final File videoFile = new File(mediaStorageDir,
                            VIDEO_FILE_PREFIX
                                    + System.currentTimeMillis()
                                    + VIDEO_FILE_SUFFIX);
                    // If createNewFile returns false, for example when a file with the same
                    // millisecond name exists, capture does not start.
                    final boolean success = videoFile.createNewFile();
                    if (success) {
                        videoPath = videoFile.getAbsolutePath();
                        videoUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", videoFile);
                        Timber.d("VideoFileURI: %s", videoUri.toString());

                        videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                        videoCaptureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT,
                                MAX_VIDEO_SIZE_BYTES);
                        getActivity().startActivityForResult(videoCaptureIntent, ACTION_VIDEO_CAPTURE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. On denial, the rationale dialog is shown after 800 ms.
        // On a grant nothing is launched, so the user must choose the source again. An empty
        // result array is ignored.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        PermissionRationaleDialog dialog = new PermissionRationaleDialog(getActivity());
                        dialog.setRequestCode(CAMERA_AND_VIDEO_REQUEST_CODE);
                        dialog.show();
                    }
                }
            }, 800);
        }
    }

    private void capturePicture() {
        final Context context = getContext();
        if (context != null) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no app can handle image capture, and in that case
            // nothing is launched.
            if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                // createImageUri must run before the launch, because it stores the target path in
                // imagePath and imageUri for the later decode. If no file could be made, the extra
                // is null.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri(getFragmentContext()));
                getActivity().startActivityForResult(takePictureIntent, ACTION_IMAGE_CAPTURE);
            }
        }
    }

    /**
     * Uses public Pictures/TorveVan when storage is mounted and write permission is granted, and
     * the app files directory otherwise. The file itself is not created here. The name has
     * one-second resolution, so two calls within the same second return the same path. Returns
     * null if the directory cannot be made.
     */
    private File createImageFile(final Context context) {
        File storageDir = null;
        File image = null;
        final String state = Environment.getExternalStorageState();
        if (!TextUtils.isEmpty(state)) {
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // The public Pictures directory is used only with write permission. Otherwise the
                // private files directory is used, which needs no permission.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TorveVan");
                } else {
                    storageDir = context.getFilesDir();
                }
            } else {
                storageDir = context.getFilesDir();
            }
        } else {
            storageDir = context.getFilesDir();
        }

        if (storageDir != null) {
            if (storageDir.exists() || storageDir.mkdirs()) {
                final Date date = new Date();
                // Locale.US keeps the timestamp digits in ASCII whatever the device locale is.
                final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(date);
                image = new File(storageDir.getPath() + File.separator + JPEG_FILE_PREFIX + timeStamp
                        + JPEG_FILE_SUFFIX);
            }
        }
        return image;
    }

    /**
     * Sets imagePath to the file's absolute path and imageUri to that path parsed as a Uri, both
     * for the decode step. The FileProvider content Uri it returns is only for the camera app. It
     * returns null and leaves both fields unchanged when no file can be made.
     */
    private Uri createImageUri(final Context context) {
        final File file = createImageFile(context);
        Uri output = null;
        if (file != null) {
            imagePath = file.getAbsolutePath();
            imageUri = Uri.parse(imagePath);
            Timber.d("AbsolutePath: %s / URI: %s", imagePath, imageUri);
            output = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        }
        return output;
    }

    /**
     * Copies the content behind the given Uri into a new file from createImageFile and returns its
     * absolute path. It returns null when the Uri, context, resolver, descriptor or target file is
     * missing, or when any step throws. It does not set the imagePath field.
     */
    private String copyUriToFile(final Context context, final Uri imageUri) {
        String output = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        if (imageUri != null) {
            try {
                FileChannel src;
                FileChannel dst;
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        parcelFileDescriptor = contentResolver.openFileDescriptor(imageUri, "r");
                        if (parcelFileDescriptor != null) {
                            fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                            final File file = createImageFile(context);
                            if (file != null) {
                                fileOutputStream = new FileOutputStream(file);
                                src = fileInputStream.getChannel();
                                dst = fileOutputStream.getChannel();
                                // Copies from position 0 for the whole source size in a single
                                // channel transfer.
                                src.transferTo(0, src.size(), dst);
                                output = file.getAbsolutePath();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (parcelFileDescriptor != null) {
                        parcelFileDescriptor.close();
                    }
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return output;
    }

}
