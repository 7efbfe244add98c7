package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner entries whose last item is a hint: it shows while selected but is not offered in the
 * drop-down list.
 */
public class GenderAdapter<T> extends ArrayAdapter<T> {

    public GenderAdapter(Context context, List<T> items, int layoutRes) {
        super(context, layoutRes, items);
    }

    @Override
    public int getCount() {
        return Math.max(0, super.getCount() - 1);
    }
}
