package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A soft blur for the profile cover: the picture is shrunk, box-blurred across and down, and
 * comes back small (the view scales it up).
 */
public final class BlurUtil {

    private static final int SCALE = 4;

    private BlurUtil() {
    }

    public static Bitmap blur(Context context, Bitmap source, float radius) {
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int r = Math.max(1, (int) (radius / SCALE));
        pixels = boxBlur(pixels, width, height, r, 1, width);
        pixels = boxBlur(pixels, height, width, r, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages each pixel with r neighbours on each side along lines of length count. */
    private static int[] boxBlur(int[] in, int count, int lines, int r, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < count; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(count - 1, i + r); k++) {
                    int p = in[start + k * step];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    n++;
                }
                out[start + i * step] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
        return out;
    }
}
