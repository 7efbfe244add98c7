/*
 * Inflates a trending-tag row and exposes its name and icon views. A tap sends the listener a
 * Bundle whose "position" is the holder's current adapter position, and the adapter uses it to
 * look up the tag. Holders are built through create.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevan.R;

/**
 * A tag row: name and selection icon; a tap reports its "position".
 */
public class TagViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final ImageView iconView;

    private TagViewHolder(View itemView, final OnItemClickListener listener) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.tag_name);
        iconView = (ImageView) itemView.findViewById(R.id.btn_add_tag);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are skipped while the holder has no adapter position. The listener is not
                // null-checked, as it is in UserViewHolder, so create needs a non-null listener or
                // a tap throws.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    Bundle data = new Bundle();
                    data.putInt("position", getAdapterPosition());
                    listener.onItemClick(view, data);
                }
            }
        });
    }

    public static TagViewHolder create(ViewGroup parent, OnItemClickListener listener) {
        return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tag_trending, parent, false), listener);
    }
}
