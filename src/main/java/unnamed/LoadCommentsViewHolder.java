/*
 * Holds the single label of a load-comments row. create inflates the row layout without attaching
 * it, since RecyclerView attaches item views itself, and the private constructor looks the label
 * up once by id.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvevan.R;

public final class LoadCommentsViewHolder extends RecyclerView.ViewHolder {
    public final TextView allComments;

    private LoadCommentsViewHolder(View parent) {
        super(parent);

        allComments = (TextView) parent.findViewById(R.id.all_comments);
    }

    public static LoadCommentsViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_load_comments, parent, false);
        return new LoadCommentsViewHolder(view);
    }
}
