/*
 * Backs a RecyclerView list of blocked users: each row shows a UserCheckItem's full name, an
 * avatar loaded by Picasso and a background that reflects the item's checked flag. The hosting
 * fragment must implement OnItemClickListener. Each row's click or long click sends it a Bundle
 * holding the row's current adapter position, and a long click also sets an on_long_click flag.
 * onCreateViewHolder captures the Context used for image loading, and RecyclerView runs it before
 * binding any holder it creates.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.settings.model.UserCheckItem;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.UserAvatarView;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;

public final class BlockedUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned by reference, so later changes the caller makes to this list appear here once the
     * adapter is notified.
     */
    private final ArrayList<UserCheckItem> items;

    private OnItemClickListener listener;
    private Context context;

    public BlockedUsersAdapter(Fragment fragment, ArrayList<UserCheckItem> items) {
        this.items = items;

        try {
            // A fragment that does not implement OnItemClickListener fails here, at construction,
            // with a message naming it, rather than on the first click.
            this.listener = (OnItemClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements OnItemClickListener");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Picasso in onBindViewHolder; each new holder overwrites it with its parent's
        // context.
        context = parent.getContext();

        return new BlockedUserViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_item_blocked_user, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final UserCheckItem item = items.get(position);
        if (item == null) {
            return;
        }

        User user = item.getUser();
        if (user != null) {

            String username = user.getFullname();
            ((BlockedUserViewHolder) holder).usernameView.setText(username);

            String avatarUrl = user.getAvatar();
            // The gender's default avatar is the placeholder while loading, the error image if the
            // download fails, and the whole image when the user has no avatar URL.
            final int placeholderId = ((BlockedUserViewHolder) holder)
                    .avatarView.getDefaultAvatarResource(user.getGender());

            if (!TextUtils.isEmpty(avatarUrl)) {
                Picasso.with(context)
                        .load(avatarUrl)
                        .placeholder(placeholderId)
                        .error(placeholderId)
                        .into(((BlockedUserViewHolder) holder).avatarView.getTarget());
            } else {
                ((BlockedUserViewHolder) holder)
                        .avatarView.getTarget().setImageResource(placeholderId);
            }
        }

        // The check state is shown only through the row background: the selected selector when
        // checked, the plain selector otherwise.
        final boolean isChecked = item.isChecked();
        ((BlockedUserViewHolder) holder).rootView.setBackgroundResource(isChecked
                ? R.drawable.ic_recycler_view_selected_item_selector
                : R.drawable.ic_recycler_view_item_selector);

        ((BlockedUserViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The position is read when the click happens, not at bind time, so it stays
                // correct after items move without a rebind; it is -1 if the holder was removed
                // meanwhile.
                bundle.putInt("position", holder.getAdapterPosition());
                listener.onItemClick(view, bundle);
            }
        });

        ((BlockedUserViewHolder) holder).rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", holder.getAdapterPosition());
                bundle.putBoolean("on_long_click", true);
                listener.onItemClick(view, bundle);

                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class BlockedUserViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final UserAvatarView avatarView;

        private final TextView usernameView;

        public BlockedUserViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;

            avatarView = (UserAvatarView) itemView.findViewById(R.id.user_avatar);
            usernameView = (TextView) itemView.findViewById(R.id.username);
        }
    }
}
