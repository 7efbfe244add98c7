/*
 * Renders a fixed-size share image: a solid background, a circle-cropped profile picture, the
 * username in white text and an overlay bitmap decoded once at construction. The setters only
 * store values and don't call invalidate, so new values appear on the next draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.torvevan.R;

public final class ShareProfileView extends View {
    private String username;

    private Paint backgroundPaint;
    private Paint textPaint;
    private Paint imagePaint;

    private Bitmap profileImage;
    private Bitmap shareBackground;

    public void setProfileImage(Bitmap profileImage) {
        this.profileImage = circleCrop(profileImage);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public ShareProfileView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        shareBackground = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_profile_text);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(false);
        backgroundPaint.setDither(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.yl_green));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(48f);

        imagePaint = new Paint();
        imagePaint.setAntiAlias(false);
        imagePaint.setDither(true);
        // SRC_ATOP draws bitmaps only where something is already drawn, so the picture and the
        // overlay show only over the background rectangle.
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    // Masks the bitmap with an oval so only the circular part remains.
    private Bitmap circleCrop(Bitmap bitmap) {
        if (bitmap != null) {
            // The output is a transparent ARGB_8888 bitmap of the same size. The oval fills the
            // whole rectangle, so a non-square input yields an ellipse rather than a circle.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xffff0000;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawOval(rectF, paint);

            // SRC_IN keeps the source pixels only where the oval was drawn and leaves the rest
            // transparent. A null input returns null, and onDraw then skips the picture.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            return output;
        } else {
            return null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // All positions are fixed pixel values, not scaled to the view size. The background goes
        // first so the later bitmaps have something to draw atop.
        canvas.drawRect(0, 0, 1200, 628, backgroundPaint);
        if (profileImage != null) {
            canvas.drawBitmap(profileImage, 70, 350, imagePaint);
        }
        if (username != null) {
            canvas.drawText(username, 320, 170, textPaint);
        }
        if (shareBackground != null) {
            canvas.drawBitmap(shareBackground, 280, 200, imagePaint);
        }
    }
}
