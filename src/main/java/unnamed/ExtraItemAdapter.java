/*
 * Feeds a list of ExtraItem entries to a list-style view, one row per item showing its title and
 * an optional vector icon. Rows are reused through a ViewHolder stored in each view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package unnamed;

import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.feed.model.ExtraItem;

import java.util.List;

public final class ExtraItemAdapter extends BaseAdapter {

    private final List<ExtraItem> items;

    public ExtraItemAdapter(List<ExtraItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Passing a new LinearLayout as root makes inflate attach the layout to it and return
            // that wrapper, so the wrapper becomes the row view and carries the holder tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_text_and_image,
                    new LinearLayout(parent.getContext()));
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExtraItem item = items.get(position);
        if (item != null) {
            holder.title.setTextSize(18f);
            holder.title.setText(item.getErrorMsgTitle());
            // A drawable value of -1 means no icon; in that case the icon view is not changed.
            if (item.getErrorMsgDrawable() != -1) {
                VectorDrawableCompat d = VectorDrawableCompat.create(parent.getResources(),
                        item.getErrorMsgDrawable(),
                        null);
                holder.icon.setImageDrawable(d);
            }
        }

        return convertView;
    }

    final class ViewHolder {
        private TextView title;
        private ImageView icon;

        private ViewHolder() {
        }
    }
}
