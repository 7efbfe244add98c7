/*
 * Feeds a RecyclerView of conversation rows from a ChatUserModel list. It keeps that list by
 * reference, so the host must notify the adapter after changing it. getItemViewType picks the
 * banner layout (type 1) when a row's user id equals BANNER_ID and the ChatUserHolder layout (type
 * 0) otherwise. onBindViewHolder then fills a holder from its model, or fills the banner from the
 * signed-in account. Taps on normal rows go back to the host fragment, which must implement
 * OnItemClickListener, as a Bundle with the adapter position and a long-tap flag.
 */
package com.torvevan.chat.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.chat.model.ChatUserModel;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.CustomRoundedImageView;
import com.torvevan.views.UserAvatarView;
import com.torvevan.xmpp.model.realm.ChatMessage;

import java.util.ArrayList;

import unnamed.AccountManager2;
import unnamed.AndroidUtils;
import unnamed.OnItemClickListener;
import unnamed.ShareUtils;
import com.squareup.picasso.Picasso;

/**
 * The conversations list: a row per partner (avatar, name, newest message, time, unread count),
 * the "message requests" row (user id new_message_requests) and the invite banner (user id
 * ViralManager#FAKE_USER_ID_BANNER), which opens the profile share itself. Other taps and long
 * taps go to the host with "position" and "on_long_click".
 */
public class ChatUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A row whose ChatUser id equals this exact string is drawn as the invite banner instead of a
     * conversation.
     */
    private static final String BANNER_ID = "ViralManager#FAKE_USER_ID_BANNER";

    private final OnItemClickListener listener;
    private final ArrayList<ChatUserModel> items;

    /**
     * The cast fails with ClassCastException at construction if the fragment does not implement
     * OnItemClickListener; items is stored as given, not copied.
     */
    public ChatUsersAdapter(Fragment fragment, ArrayList<ChatUserModel> items) {
        this.listener = (OnItemClickListener) fragment;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // A row with no user is a normal row (type 0); bind then shows it as the requests entry.
        ChatUser user = items.get(position).getUser();
        return user != null && BANNER_ID.equals(user.getUserId()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View banner = inflater.inflate(R.layout.view_viral_banner_with_face, parent, false);
            // The banner's tap is set once at inflation, since sharing the profile does not depend
            // on which position the banner is bound to.
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtils.shareProfile(view.getContext());
                }
            });
            // The banner needs no view fields, so an empty anonymous holder is enough;
            // onBindViewHolder tells it apart by its not being a ChatUserHolder.
            return new RecyclerView.ViewHolder(banner) {
            };
        }
        return new ChatUserHolder(inflater.inflate(R.layout.list_item_chat_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (holder instanceof ChatUserHolder) {
            ((ChatUserHolder) holder).bind(context, items.get(position));
            return;
        }
        CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
        // Without a signed-in user the banner's texts and face are not set, so it keeps whatever
        // the layout or an earlier bind left there.
        if (currentUser != null) {
            ((TextView) holder.itemView.findViewById(R.id.viral_banner_text)).setText(context.getString(R.string.viral_notifications_banner_title, currentUser.getFullname()));
            ((TextView) holder.itemView.findViewById(R.id.viral_banner_text_2)).setText(R.string.viral_notifications_banner_subtitle);
            CustomRoundedImageView face = (CustomRoundedImageView) holder.itemView.findViewById(R.id.viral_banner_face);
            int placeholder = currentUser.getPlaceholderAvatarResId();
            // With no avatar URL the placeholder is set directly; otherwise Picasso shows it while
            // loading and again if the load fails.
            if (!TextUtils.isEmpty(currentUser.getAvatar())) {
                Picasso.with(context).load(currentUser.getAvatar()).placeholder(placeholder).error(placeholder).into(face);
            } else {
                face.setImageResource(placeholder);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    final class ChatUserHolder extends RecyclerView.ViewHolder {

        private final UserAvatarView avatar;
        private final TextView name;
        private final TextView lastMessage;
        private final TextView time;
        private final TextView badge;

        ChatUserHolder(View itemView) {
            super(itemView);
            avatar = (UserAvatarView) itemView.findViewById(R.id.chat_user_avatar);
            name = (TextView) itemView.findViewById(R.id.chat_user_name);
            lastMessage = (TextView) itemView.findViewById(R.id.chat_last_message);
            time = (TextView) itemView.findViewById(R.id.chat_last_message_time);
            badge = (TextView) itemView.findViewById(R.id.chat_badge);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    report(view, false);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    report(view, true);
                    // Returning true consumes the long tap, so the plain click listener does not
                    // also fire.
                    return true;
                }
            });
        }

        private void report(View view, boolean longClick) {
            // NO_POSITION means the row is being removed or is not yet laid out; such taps are
            // dropped rather than reporting a stale index.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Bundle data = new Bundle();
                data.putInt("position", position);
                data.putBoolean("on_long_click", longClick);
                listener.onItemClick(view, data);
            }
        }

        void bind(Context context, ChatUserModel model) {
            ChatUser user = model.getUser();
            ChatMessage message = model.getLastMessage();
            boolean requests = user != null && "new_message_requests".equals(user.getUserId());
            // Both branches set a colour, so a recycled view never keeps another row's selection
            // highlight; 0 is fully transparent.
            itemView.setBackgroundColor(model.isSelected() ? ContextCompat.getColor(context, R.color.base_light_gray) : 0);
            // These fields are filled before the early return below, so the requests row also
            // shows its unread count, newest message and time.
            badge.setText(String.valueOf(model.getBadgeCount()));
            // The badge shows only for counts above zero: 3 shows "3", while 0 hides it.
            badge.setVisibility(model.getBadgeCount() > 0 ? View.VISIBLE : View.GONE);
            lastMessage.setText(message == null ? "" : message.getBody());
            time.setText(message == null ? "" : AndroidUtils.getRelativeTime(context, message.getDate()));
            avatar.setVisibility(requests ? View.GONE : View.VISIBLE);
            // The requests row, and any row without a user, show the requests title and skip the
            // name and avatar.
            if (requests || user == null) {
                name.setText(R.string.title_activity_message_requests);
                return;
            }
            name.setText(user.getFullname());
            // The placeholder depends on the user's gender, as chosen by the avatar view.
            int placeholder = avatar.getDefaultAvatarResource(user.getGender());
            if (!TextUtils.isEmpty(user.getAvatar())) {
                Picasso.with(context).load(user.getAvatar()).placeholder(placeholder).error(placeholder).into(avatar.getTarget());
            } else {
                avatar.getTarget().setImageResource(placeholder);
            }
        }
    }
}
