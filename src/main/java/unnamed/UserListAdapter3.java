/*
 * RecyclerView adapter that shows users with name and avatar and opens a user's profile when a row
 * reports a click. Every view type gets the same user holder, which receives this adapter as its
 * click listener. onItemClick expects the clicked position in a Bundle under the key position.
 * Only User items are bound or open a profile.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torvevan.TorveVanApp;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.User;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;

public final class UserListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemClickListener {

    private final ArrayList<Object> items;
    private final Context context;

    public UserListAdapter3(ArrayList<Object> items) {
        this.items = items;
        // The application context is used for image loading, so it is not tied to any activity.
        context = TorveVanApp.getAppContext();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to the default type instead of throwing; User items are
        // type 1.
        if (position >= 0 && position < items.size()) {
            Object item = items.get(position);
            if (item != null && item instanceof User) {
                return 1;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row, user or not, gets a UserViewHolder.
        return UserViewHolder.create(parent, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        
        if (item != null && holder instanceof UserViewHolder && item instanceof User) {

            ((UserViewHolder) holder).root.setVisibility(View.GONE);
            ((UserViewHolder) holder).name.setText(((User) item).getFullname());

            String avatarUrl = ((User) item).getAvatar();
            int placeholderAvatar = ((User) item).getPlaceholderAvatarResId();
            // An empty URL uses the placeholder directly; otherwise the placeholder shows while
            // loading and on error.
            if (!TextUtils.isEmpty(avatarUrl)) {
                Picasso.with(context).load(avatarUrl)
                        .placeholder(placeholderAvatar)
                        .error(placeholderAvatar)
                        .into(((UserViewHolder) holder).avatar.getTarget());
            } else {
                ((UserViewHolder) holder).avatar.getTarget().setImageResource(placeholderAvatar);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemClick(View view, Bundle data) {
        // A missing key reads as 0, so the first item opens; out-of-range positions and non-User
        // items are ignored.
        int position = data.getInt("position");
        if (position >= 0 && position < items.size()) {
            Object item = items.get(position);
            if (item instanceof User) {
                Intent intent = new Intent(view.getContext(), ProfileActivity.class);
                intent.putExtra("userId", ((User) item).getUserId());
                view.getContext().startActivity(intent);
            }
        }
    }

}
