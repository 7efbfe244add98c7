package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * An empty row for list entries an adapter does not draw.
 */
public class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
