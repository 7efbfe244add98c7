// Stand-in for Picasso 2.5.2's entry point under the app's name: hands on to the real Picasso.
package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class ImageLoader {

    public static Picasso with(Context context) {
        return Picasso.with(context);
    }
}
