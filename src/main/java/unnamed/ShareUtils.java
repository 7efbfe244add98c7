/*
 * Starts share flows: four methods open ShareItemActivity with extras and a numeric share type set
 * through a static setter, and shareContent sends an ACTION_SEND chooser that can be bound to one
 * installed app. It also saves a bitmap as a timestamped JPEG in the external cache for sharing,
 * and ties a delayed animation to a view being attached to a window.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.viral.ShareItemActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ShareUtils {

    public static void shareProfile(Context context) {
        CurrentUser user = AccountManager2.getInstance().getCurrentUser();
        Intent intent = new Intent(context, ShareItemActivity.class);
        intent.putExtra("ViralManager#KEY_USER_AVATAR", user.getAvatar());
        intent.putExtra("ViralManager#KEY_USER_NAME", user.getFullname());

        // The share type goes through a static setter rather than the intent, so it is set before
        // startActivity is called.
        ShareItemActivity.setShareType(23);

        context.startActivity(intent);
    }

    public static void shareComment(Context context, String commentId){

        Intent intent = new Intent(context, ShareItemActivity.class);
        intent.putExtra("key_comment", commentId);

        // Comments and posts share type 17 and are told apart only by which extra, key_comment or
        // key_post, carries the id.
        ShareItemActivity.setShareType(17);

        context.startActivity(intent);
    }

    public static void sharePost(Context context, String postId){

        Intent intent = new Intent(context, ShareItemActivity.class);
        intent.putExtra("key_post", postId);

        ShareItemActivity.setShareType(17);

        context.startActivity(intent);
    }

    public static void shareImage(Context context, String userId, String imageUrl){

        Intent intent = new Intent(context, ShareItemActivity.class);
        intent.putExtra("image_url", imageUrl);
        intent.putExtra("user_id", userId);

        ShareItemActivity.setShareType(6);

        context.startActivity(intent);
    }

    public static void shareContent(Context context, Uri contentUri, String content, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        if (contentUri != null && !TextUtils.isEmpty(content))  {
            intent.setType("*/*");
        } else if (!TextUtils.isEmpty(content)) {
            intent.setType("text/plain");
        } else {
            if (contentUri != null) {
                intent.setType("image/*");
            } else return;
        }

        if (!TextUtils.isEmpty(packageName)) {
            try {
                // getPackageInfo throws when the package is not installed, which shows a toast and
                // sends nothing; since any Exception is caught, other failures end the same way.
                context.getPackageManager().getPackageInfo(packageName, 0);
                intent.setPackage(packageName);
            } catch (Exception e) {
                Toast.makeText(context, context.getResources().getString(R.string.app_not_found), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        }

        if (!TextUtils.isEmpty(content)) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
        }

        if (contentUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        }

        context.startActivity(Intent.createChooser(intent, context.getString(R.string.viral_share_word)));
    }

    public static File saveBitmap(Context context, Bitmap bitmap) {
        try {
            File file = getShareImageFile(context);
            // getShareImageFile returns null when the folder cannot be used, and this method then
            // returns null too.
            if (file != null) {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // Quality 100 is the highest JPEG setting; the stream is closed even if
                    // compress throws, and any exception makes the method return null.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    // Animation
    //--------------------------------------------------------------------------------------------------------------------------------------

    public static void animateOnAttach(final View v, final float rotation) {
        // setStartDelay takes milliseconds, so the animation begins 12 s after start, and the same
        // 12000 is handed to the listener from AnimationFactory.
        final ObjectAnimator animator = AnimationFactory.createAnimator(v, rotation);
        animator.setStartDelay(12000);
        animator.addListener(AnimationFactory.createListener(12000));

        // Starting on attach and cancelling on detach keeps the animator from running while the
        // view is off screen; a view already attached when this is called waits for its next
        // attach.
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    // Utils
    //--------------------------------------------------------------------------------------------------------------------------------------

    private static File getShareImageFile(Context context) {
        File folder = new File(context.getExternalCacheDir() + "/Viral");
        // an existing non-directory entry at the path is not usable
        boolean ret = folder.isDirectory() || (!folder.exists() && folder.mkdirs());
        File file = null;
        if (ret) {
            // The name is IMG_ followed by year, month, day, an underscore, then hours, minutes,
            // seconds and milliseconds, and .jpg; two saves in the same millisecond get the same
            // file.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault());
            String filename = df.format(new Date());
            file = new File(folder.getPath() + "/IMG_" + filename + ".jpg");
        }
        return file;
    }
}
