/*
 * Renders a settings screen from SettingsItem objects, each item's type choosing its look. Types 0
 * to 3 are text rows: type 1 adds a switch, type 2 uses red text and type 3 shows a subtitle. Type
 * 4 is a blank gray spacer and type 5 a title row from a separate layout. Two fragment callbacks
 * drive behaviour: the optional OnItemClickListener receives row and title taps as a Bundle, and
 * the required OnItemCheckedListener receives switch toggles with the row's adapter position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.settings.model.SettingsItem;

import java.util.ArrayList;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<SettingsItem> items;

    private OnItemClickListener listener;
    private OnItemCheckedListener switchListener;
    private Context context;

    public SettingsAdapter(Fragment fragment, ArrayList<SettingsItem> items) {
        this.items = items;

        try {
            // A fragment without the click listener is accepted; listener then stays null, and
            // both click paths check for that.
            this.listener = (OnItemClickListener) fragment;
        } catch (ClassCastException ignored) {
        }

        try {
            // Unlike the click listener, the switch listener is mandatory, and a missing one fails
            // construction.
            this.switchListener = (OnItemCheckedListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements OnSwitchCheckedListener");
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (position < items.size()) {
            SettingsItem item = items.get(position);
            if (item != null) {
                // The item's own type doubles as the view type, so only type 5 reaches the title
                // layout; a null item or a position past the end gets the base value 0 and an
                // ordinary settings row.
                return item.getType();
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        // The two-argument inflate attaches the layout to the new RelativeLayout and returns that
        // RelativeLayout, so each holder's item view wraps the inflated row in an extra layout.
        return (viewType == 5)
                ? new TitleViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_item_settings_facebook, new RelativeLayout(context)))
                : new SettingsViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_item_settings, new RelativeLayout(context)));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        SettingsItem item = items.get(position);

        if (holder instanceof SettingsViewHolder) {
            // A recycled holder may last have shown a spacer, which hides the title and shows the
            // empty view, so both are reset before the type is applied.
            if (item != null) {

                ((SettingsViewHolder) holder).emptyView.setVisibility(View.GONE);
                ((SettingsViewHolder) holder).titleView.setVisibility(View.VISIBLE);

                final int type = item.getType();
                // Example: a type 1 item shows its switch with a black title and no subtitle,
                // while type 3 hides the switch and shows the subtitle.
                switch (type) {
                    case 0:
                        ((SettingsViewHolder) holder).switchView.setVisibility(View.GONE);
                        ((SettingsViewHolder) holder).titleView.setTextColor(Color.BLACK);
                        ((SettingsViewHolder) holder).subtitleView.setVisibility(View.GONE);
                        break;

                    case 1:
                        ((SettingsViewHolder) holder).switchView.setVisibility(View.VISIBLE);
                        ((SettingsViewHolder) holder).titleView.setTextColor(Color.BLACK);
                        ((SettingsViewHolder) holder).subtitleView.setVisibility(View.GONE);
                        break;

                    case 2:
                        ((SettingsViewHolder) holder).switchView.setVisibility(View.GONE);
                        ((SettingsViewHolder) holder).titleView.setTextColor(Color.RED);
                        ((SettingsViewHolder) holder).subtitleView.setVisibility(View.GONE);
                        break;

                    case 3:
                        ((SettingsViewHolder) holder).switchView.setVisibility(View.GONE);
                        ((SettingsViewHolder) holder).titleView.setTextColor(Color.BLACK);
                        ((SettingsViewHolder) holder).subtitleView.setVisibility(View.VISIBLE);
                        break;
                }

                // True for every type except the spacer type 4, which takes the else branch and
                // shows only the gray empty view.
                final boolean checkbox = (type != 4);
                if (checkbox) {
                    ((SettingsViewHolder) holder).wrapper.setBackgroundResource(R.drawable.ic_recycler_view_item_selector);

                    String title = item.getTitle();
                    ((SettingsViewHolder) holder).titleView.setText(title);

                    String subTitle = item.getSubTitle();
                    if (!TextUtils.isEmpty(subTitle)) {
                        ((SettingsViewHolder) holder).subtitleView.setText(subTitle);
                    }

                    // The old listener is removed before setChecked so that restoring the stored
                    // state on a recycled switch does not fire a callback for the row this holder
                    // showed before. A stored 0 shows the switch off, and any non-zero value shows
                    // it on.
                    int isChecked = item.getIsChecked();
                    ((SettingsViewHolder) holder).switchView.setOnCheckedChangeListener(null);
                    ((SettingsViewHolder) holder).switchView.setChecked(isChecked != 0);

                    ((SettingsViewHolder) holder).switchView
                            .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (switchListener != null) {
                                        // The position is taken at toggle time so it matches the
                                        // row's current place in the list.
                                        switchListener.onItemChecked(compoundButton, b, holder.getAdapterPosition());
                                    }
                                }
                            });
                } else {

                    //Расставляем нужные нам видимости некоторых вью на элементе Space.
                    ((SettingsViewHolder) holder).titleView.setVisibility(View.GONE);
                    ((SettingsViewHolder) holder).switchView.setVisibility(View.GONE);
                    ((SettingsViewHolder) holder).subtitleView.setVisibility(View.GONE);
                    ((SettingsViewHolder) holder).emptyView.setVisibility(View.VISIBLE);

                    ((SettingsViewHolder) holder).wrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.background_main_gray));
                }
            }
        } else if (holder instanceof TitleViewHolder) {
            String title = item.getTitle();
            // A title row with an empty title gets neither text nor a click handler.
            if (!TextUtils.isEmpty(title)) {
                ((TitleViewHolder) holder).titleView.setText(title);

                ((TitleViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            Bundle results = new Bundle();
                            // Title rows report their adapter position, never an item id.
                            results.putInt("position", holder.getAdapterPosition());
                            listener.onItemClick(view, results);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    final class TitleViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);

            // The text view id comes from the Facebook SDK's resources, matching the layout
            // inflated for type 5.
            titleView = (TextView) itemView.findViewById(com.facebook.R.id.text);
        }
    }

    public final class SettingsViewHolder extends RecyclerView.ViewHolder {

        private final View wrapper;
        private final TextView titleView;
        private final TextView subtitleView;
        private final SwitchCompat switchView;
        private final View emptyView;

        public SettingsViewHolder(View itemView) {
            super(itemView);

            wrapper = itemView.findViewById(R.id.settings_item_wrapper);
            // Attached once per holder; it looks the item up on each tap, so it reports the item
            // the holder currently shows.
            wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        // Skips taps while the holder has no valid position, such as -1 while it
                        // is being removed.
                        if (position >= 0 && position < items.size()) {
                            final SettingsItem item = items.get(getAdapterPosition());
                            if (item != null) {
                                Bundle result = new Bundle();
                                final int id = item.getId();
                                // An item's id, when not -1, is sent under the position key in
                                // place of the row index. Example: an item with id 7 in row 2
                                // reports 7, and one with id -1 in row 2 reports 2.
                                if (id == -1) {
                                    result.putInt("position", getAdapterPosition());
                                } else {
                                    result.putInt("position", id);
                                }
                                listener.onItemClick(view, result);
                            }
                        }
                    }
                }
            });
            titleView = (TextView) itemView.findViewById(R.id.settings_item_title);
            subtitleView = (TextView) itemView.findViewById(R.id.settings_item_subtitle);
            switchView = (SwitchCompat) itemView.findViewById(R.id.settings_item_switch);
            emptyView = itemView.findViewById(R.id.settings_empty_view);
        }
    }
}
