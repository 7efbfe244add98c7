/*
 * Inflates a people row and keeps its avatar and name views under two names each. It hides the
 * check mark view and reports taps with the holder's current adapter position under "position" in
 * a Bundle. Holders are built through create.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.views.UserAvatarView;

/**
 * A user row: avatar and name; a tap reports its "position". root is the row's check mark, which
 * plain user lists leave hidden.
 */
public class UserViewHolder extends RecyclerView.ViewHolder {

    public final UserAvatarView avatarView;
    public final UserAvatarView avatar;
    public final TextView usernameView;
    public final TextView name;
    /**
     * Despite its name, this is the check_state view, not the row's root. It is hidden here, so a
     * list that shows the check must make it visible again when binding.
     */
    public final View root;

    private UserViewHolder(View itemView, final OnItemClickListener listener) {
        super(itemView);
        // avatar and avatarView are the same view, and so are name and usernameView.
        avatar = avatarView = (UserAvatarView) itemView.findViewById(R.id.user_avatar);
        name = usernameView = (TextView) itemView.findViewById(R.id.username);
        root = itemView.findViewById(R.id.check_state);
        root.setVisibility(View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed, and taps are then ignored. Taps are also ignored
                // while the holder has no adapter position.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    Bundle data = new Bundle();
                    data.putInt("position", getAdapterPosition());
                    listener.onItemClick(view, data);
                }
            }
        });
    }

    public static UserViewHolder create(ViewGroup parent, OnItemClickListener listener) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tag_people, parent, false), listener);
    }
}
