/*
 * create inflates the saved-place row, and the constructor finds its views and attaches two click
 * handlers. Each handler checks that the holder still has an adapter position, then sends a Bundle
 * holding that position to its own listener. Both listeners are fixed when the holder is
 * constructed, and the same holder keeps them when it is rebound to other rows.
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
 * A saved place row: icon, name and address. A tap on the row goes to the item listener, a tap
 * on the icon to the button listener, both with its "position".
 */
public class LocationViewHolder extends RecyclerView.ViewHolder {

    public final View mainView;
    public final TextView titleView;
    public final TextView addressView;
    public final ImageView iconView;

    private LocationViewHolder(View itemView, final OnItemClickListener itemListener, final OnButtonClickListener buttonListener) {
        super(itemView);
        mainView = itemView.findViewById(R.id.main_view);
        titleView = (TextView) itemView.findViewById(R.id.venue_title);
        addressView = (TextView) itemView.findViewById(R.id.venue_address);
        iconView = (ImageView) itemView.findViewById(R.id.venue_icon);
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION means the row is being removed or the data changed and has not yet
                // been laid out; taps in that state are dropped.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemListener.onItemClick(view, position());
                }
            }
        });
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    buttonListener.onButtonClick(view, position());
                }
            }
        });
    }

    private Bundle position() {
        Bundle data = new Bundle();
        // The position is read at tap time, so a row that moved after it was bound reports its
        // current place.
        data.putInt("position", getAdapterPosition());
        return data;
    }

    public static LocationViewHolder create(ViewGroup parent, OnItemClickListener itemListener, OnButtonClickListener buttonListener) {
        // attachToRoot is false because the RecyclerView adds the view itself, but parent is still
        // passed so the layout params of the row's root element are applied.
        return new LocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_venues, parent, false),
                itemListener, buttonListener);
    }
}
