/*
 * Renders a chat conversation in a RecyclerView from a caller-owned list of mixed objects. Valid
 * ChatMessage items become outgoing or incoming bubbles, and TypingIndicator items become a static
 * typing row. getItemViewType picks the row kind by comparing the sender with the signed-in user,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands each message to
 * populateMyMessage or populateUserMessage. Attachments go through a chain (setPlace, then
 * setLocation, then setMedia, then setYoutubeVideo) where each step calls the next only when its
 * own data is missing. Timestamps, author names and delivery status depend on neighbouring items
 * in the shared list, and taps and long presses reach the owning fragment as Bundles keyed by
 * position.
 */
package com.torvevan.chat.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.feed.FeedLocationActivity;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.photo.BareFullscreenPictureActivity;
import com.torvevan.photo.YoutubeActivity;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.utils.realm.RealmFloat;
import com.torvevan.views.UserAvatarView;
import com.torvevan.xmpp.model.realm.ChatLink;
import com.torvevan.xmpp.model.realm.ChatLocation;
import com.torvevan.xmpp.model.realm.ChatMedia;
import com.torvevan.xmpp.model.realm.ChatMessage;
import com.torvevan.xmpp.model.realm.ChatPlace;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AccountManager2;
import unnamed.AndroidUtils;
import unnamed.DisplayMetricsHelper;
import unnamed.EmojiManager;
import unnamed.LinkSpan;
import unnamed.OnItemClickListener;
import io.realm.RealmList;
import unnamed.TimeFormat;
import unnamed.TypingIndicator;
import com.squareup.picasso.Picasso;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //region Constants
    private static final int MESSAGE_TYPE_MINE = 0;
    /**
     * Together with MESSAGE_TYPE_MINE, which is 0, these are the codes returned by getItemViewType
     * and switched on in onCreateViewHolder; 0 is also what RecyclerView.Adapter returns by
     * default, so items that match no rule are created as outgoing rows.
     */
    private static final int MESSAGE_TYPE_USER = 1;
    private static final int MESSAGE_TYPE_TYPING = 2;
    //endregion

    //region Fields
    private final ArrayList<Object> mItems;

    /**
     * The fragment's activity, used for strings, colors and Picasso, and cast to Activity when a
     * profile is opened for a result.
     */
    private final Context mContext;
    /**
     * Read once in the constructor and kept in a final field; every decision about whether a row
     * is the user's own compares against this object's id.
     */
    private final CurrentUser mCurrentUser;
    /**
     * The other participant; incoming rows take their author name and avatar from it rather than
     * from the message, and populateUserMessage stops before those parts when it is null.
     */
    private final ChatUser mChatUser;

    /**
     * Receives every tap and long press as a Bundle; assigned from the fragment in the
     * constructor.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Resolved once from R.color.base_blue and applied to every link span built in setEmoticons.
     */
    private final int mLinkColor;

    /**
     * Height of map images, derived from mMaxMediaSize; mMaxMediaSize is the width for maps and
     * YouTube thumbnails.
     */
    private int mMediaHeightSize;
    private int mMaxMediaSize;
    //endregion

    //region Constructor
    public ChatAdapter(TorveVanFragment fragment, ChatUser chatUser, ArrayList<Object> objs) {
        // The list is kept by reference, not copied, so the caller changes it and must notify the
        // adapter; every position lookup in this class reads this same list.
        mItems = objs;
        mContext = fragment.getActivity();
        mChatUser = chatUser;
        mCurrentUser = AccountManager2.getInstance().getCurrentUser();
        mLinkColor = ContextCompat.getColor(mContext, R.color.base_blue);

        // A fragment that does not implement OnItemClickListener fails here at construction, with
        // a message naming it, instead of on the first click.
        try {
            mOnItemClickListener = (OnItemClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements OnItemClickListener");
        }

        DisplayMetricsHelper helper = new DisplayMetricsHelper(mContext);
        // Media width is the screen width minus 68 dp, and the height is that width divided by
        // 1.77, truncated. For example, if getScreenWidth returns 1080 and dpToPx(68f) returns
        // 204, mMaxMediaSize is 876 and mMediaHeightSize is (int) 494.9 = 494.
        mMaxMediaSize = (int) (helper.getScreenWidth() - helper.dpToPx(68f));
        mMediaHeightSize = (int) (mMaxMediaSize / 1.77f);
    }
    //endregion

    class ViewHolderMine extends RecyclerView.ViewHolder {
        private final View mMainView;
        private final TextView mMessage;
        private final TextView mMsgStatus;
        private final TextView mTimeStamp;
        private final View mMessageWrapper;
        private final RoundedImageView mImage;
        private final ImageView mVideoPlay;
        private final TextView mLocationTitle;
        private final TextView mLocationAddress;

        ViewHolderMine(View view) {
            super(view);

            mMainView = view;
            mTimeStamp = (TextView) view.findViewById(R.id.lbl_timestamp);
            // populateMyMessage never calls setTimeStamp, so outgoing rows keep this label hidden.
            mTimeStamp.setVisibility(View.GONE);
            mLocationTitle = (TextView) view.findViewById(R.id.label_location_title);
            mLocationAddress = (TextView) view.findViewById(R.id.label_location_address);
            mMessageWrapper = view.findViewById(R.id.chat_msg_wrapper);
            mImage = (RoundedImageView) view.findViewById(R.id.iv_chat_msg_attachment);
            mVideoPlay = (ImageView) view.findViewById(R.id.img_video_play);
            mMessage = (TextView) view.findViewById(R.id.lbl_chat_msg_text);
            mMsgStatus = (TextView) view.findViewById(R.id.lbl_chat_msg_status);
            // Hidden by default; populateMyMessage shows it only for the last item in the list.
            mMsgStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for incoming rows; unlike ViewHolderMine it has author and avatar views and no status
     * label.
     */
    class ViewHolderUser extends RecyclerView.ViewHolder {
        private final View mMainView;
        private final TextView mMsgAuthor;
        private final UserAvatarView mUserAvatar;
        private final TextView mMessage;
        private final View mMessageWrapper;
        private final TextView mTimeStamp;
        private final RoundedImageView mImage;
        private final ImageView mVideoPlay;
        private final TextView mLocationTitle;
        private final TextView mLocationAddress;

        ViewHolderUser(View view) {
            super(view);

            mMainView = view;
            mTimeStamp = (TextView) view.findViewById(R.id.lbl_timestamp);
            // Stays hidden until setTimeStamp decides this row starts a new time group.
            mTimeStamp.setVisibility(View.GONE);
            mUserAvatar = (UserAvatarView)view.findViewById(R.id.chat_user_avatar);
            mMsgAuthor = (TextView) view.findViewById(R.id.lbl_chat_msg_author);
            mLocationTitle = (TextView) view.findViewById(R.id.label_location_title);
            mLocationAddress = (TextView) view.findViewById(R.id.label_location_address);
            mImage = (RoundedImageView) view.findViewById(R.id.iv_chat_msg_attachment);
            mVideoPlay = (ImageView) view.findViewById(R.id.img_video_play);
            mMessage = (TextView) view.findViewById(R.id.lbl_chat_msg_text);
            mMessageWrapper = view.findViewById(R.id.chat_msg_wrapper);
        }
    }

    /**
     * The typing row has nothing to bind, so onBindViewHolder leaves it as inflated.
     */
    class ViewHolderTyping extends RecyclerView.ViewHolder {
        ViewHolderTyping(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType other than the three constants leaves this null.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch(viewType) {
            case MESSAGE_TYPE_MINE: {
                // Passing parent with attachToRoot false lets the layout's own LayoutParams apply
                // while RecyclerView attaches the view itself.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_me, parent, false);
                viewHolder = new ViewHolderMine(view);
                break;
            }
            case MESSAGE_TYPE_USER: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_you, parent, false);
                viewHolder = new ViewHolderUser(view);
                break;
            }
            case MESSAGE_TYPE_TYPING: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_typing, parent, false);
                viewHolder = new ViewHolderTyping(view);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions, null items, invalid messages, messages with a null sender and
        // unknown object types all skip the rules below.
        if (position >= 0 && position < mItems.size()) {
            Object obj = mItems.get(position);
            if (obj != null) {
                if (obj instanceof ChatMessage && ((ChatMessage) obj).isValid()) {
                    String from = ((ChatMessage) obj).getFrom();
                    if (from != null && mCurrentUser != null) {
                        // A message whose sender equals the signed-in user's id becomes
                        // MESSAGE_TYPE_MINE; any other non-null sender becomes MESSAGE_TYPE_USER.
                        return from.equals(mCurrentUser.getUserId()) ? MESSAGE_TYPE_MINE : MESSAGE_TYPE_USER;
                    }
                } else if (obj instanceof TypingIndicator) {
                    return MESSAGE_TYPE_TYPING;
                }
            }

        }

        // The base adapter returns 0 here, which equals MESSAGE_TYPE_MINE.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int pos = position;
        Object obj = mItems.get(position);
        if (obj != null) {
            // Dispatch is by holder class, not by item class. The ChatMessage cast relies on
            // getItemViewType having produced mine or user rows for ChatMessage items, and typing
            // holders get no binding.
            if (holder instanceof ViewHolderMine) {
                populateMyMessage((ChatMessage) obj, pos, (ViewHolderMine) holder);
            } else if (holder instanceof ViewHolderUser) {
                populateUserMessage((ChatMessage) obj, pos, (ViewHolderUser) holder);
            }
        }
    }

    /**
     * Binds an outgoing row (text, attachment chain and delivery status), then registers
     * long-press listeners that report the bound position.
     */
    private void populateMyMessage(final ChatMessage message, final int position, ViewHolderMine holder) {
        if (message != null && message.isValid()) {
            String status;
            String msg = message.getBody();
            // For an empty body, both the text and its wrapper are hidden so a recycled row does
            // not keep the previous message's text; setEmoticons makes the text visible again.
            if (!TextUtils.isEmpty(msg)) {
                // Null is passed for links, so outgoing messages only get emoji spans.
                setEmoticons(null, msg, holder.mMessage);
                holder.mMessageWrapper.setVisibility(View.VISIBLE);
            } else {
                holder.mMessage.setVisibility(View.GONE);
                holder.mMessageWrapper.setVisibility(View.GONE);
            }

            // Hidden before the chain runs, so only setYoutubeVideo can show the play icon again
            // for this binding.
            holder.mVideoPlay.setVisibility(View.GONE);
            setPlace(holder, message);

            // The status label appears only under the newest item when it is the user's own
            // message.
            boolean shouldShowStatus = shouldShowStatus(position, message);
            if (shouldShowStatus) {
                holder.mMsgStatus.setVisibility(View.VISIBLE);

                // Codes map to labels: 1 sending, 10 sent, 20 delivered, 30 failed, 40 read. Any
                // other code sets null text while the label stays visible.
                switch (message.getStatus()) {
                    case 1:
                        status = mContext.getString(R.string.chat_msg_status_sending);
                        break;
                    case 10:
                        status = mContext.getString(R.string.chat_msg_status_sent);
                        break;
                    case 20:
                        status = mContext.getString(R.string.chat_msg_status_delivered);
                        break;
                    case 40:
                        status = mContext.getString(R.string.chat_msg_status_read);
                        break;
                    case 30:
                        status = mContext.getString(R.string.chat_msg_status_failed);
                        break;
                    default:
                        status = null;

                }

                holder.mMsgStatus.setText(status);
            } else {
                holder.mMsgStatus.setVisibility(View.GONE);
            }

            // The position is captured when the row is bound, so these listeners report that index
            // until the row is bound again. chat_send_failed is true only for status 30, the code
            // labelled as failed.
            View.OnLongClickListener l = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putBoolean("on_long_click", true);
                    bundle.putBoolean("chat_send_failed", message.getStatus() == 30);

                    mOnItemClickListener.onItemClick(v, bundle);
                    return true;
                }
            };

            // The wrapper and the text share one listener; the image gets an identical copy, and
            // the whole row gets a variant without chat_send_failed.
            holder.mMessageWrapper.setOnLongClickListener(l);
            holder.mMessage.setOnLongClickListener(l);
            holder.mImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putBoolean("on_long_click", true);
                    bundle.putBoolean("chat_send_failed", message.getStatus() == 30);

                    mOnItemClickListener.onItemClick(v, bundle);
                    return true;
                }
            });

            // Long presses on the row outside the bubble report only position and on_long_click.
            holder.mMainView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putBoolean("on_long_click", true);

                    mOnItemClickListener.onItemClick(v, bundle);
                    return true;
                }
            });
        }
    }

    /**
     * Binds an incoming row: timestamp, linked text and attachment chain from the message, then
     * author name, avatar and listeners from mChatUser.
     */
    private void populateUserMessage(final ChatMessage message, final int position, ViewHolderUser holder) {
        if (message != null && message.isValid()) {
            String msg = message.getBody();
            // Runs before the body check, so the timestamp decision applies to text, media and
            // empty messages alike.
            setTimeStamp(holder.mTimeStamp, position, message);
            if (!TextUtils.isEmpty(msg)) {
                // Incoming messages pass their ChatLink ranges, which setEmoticons turns into
                // clickable spans.
                setEmoticons(message.getChatLinks(), msg, holder.mMessage);
                holder.mMessageWrapper.setVisibility(View.VISIBLE);
            } else {
                holder.mMessage.setVisibility(View.GONE);
                holder.mMessageWrapper.setVisibility(View.GONE);
            }

            holder.mVideoPlay.setVisibility(View.GONE);
            setPlace(holder, message);
        }

        // Everything below reads mChatUser; without it the row gets only what the message itself
        // supplies.
        if (mChatUser == null) {
            return;
        }

        // The name is shown for the first item and whenever the previous sender differs, as
        // decided by shouldShowUsername.
        boolean showUsername = shouldShowUsername(position, mChatUser);
        if (showUsername) {
            holder.mMsgAuthor.setVisibility(View.VISIBLE);

            holder.mMsgAuthor.setText(mChatUser.getFullname());
        } else {
            holder.mMsgAuthor.setVisibility(View.GONE);
        }

        String avatarUrl = mChatUser.getAvatar();
        final int gender = mChatUser.getGender();
        // The gender-based default serves both as Picasso's placeholder while the URL loads and as
        // the image when there is no URL.
        int defaultAvatar = AndroidUtils.getDefaultAvatar(gender);

        if (!TextUtils.isEmpty(avatarUrl)) {
            // Loads into the avatar view's target image, not into the avatar view itself.
            Picasso.with(mContext).load(avatarUrl).placeholder(defaultAvatar).into(holder.mUserAvatar.getTarget());
        } else {
            holder.mUserAvatar.getTarget().setImageResource(defaultAvatar);
        }

        holder.mUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ProfileActivity.class);
                // Opens the participant's profile; mContext came from fragment.getActivity(),
                // which is why it can be cast to Activity to start this for a result.
                i.putExtra("userId", mChatUser.getUserId());
                ((Activity)mContext).startActivityForResult(i, 500);
            }
        });

        // A plain tap on the bubble reports the position and the participant's name.
        holder.mMessageWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("username", mChatUser.getFullname());
                mOnItemClickListener.onItemClick(v, bundle);
            }
        });

        // The long press on the bubble always reports chat_send_failed as false for incoming rows,
        // and also passes the username.
        View.OnLongClickListener l = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putBoolean("on_long_click", true);
                bundle.putBoolean("chat_send_failed", false);
                bundle.putString("username", mChatUser.getFullname());

                mOnItemClickListener.onItemClick(v, bundle);
                return true;
            }
        };

        holder.mMessageWrapper.setOnLongClickListener(l);

        // The variable is reused for a second listener, shared by the image, the text and the
        // whole row, which reports only position and on_long_click.
        l = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putBoolean("on_long_click", true);

                mOnItemClickListener.onItemClick(v, bundle);
                return true;
            }
        };

        holder.mImage.setOnLongClickListener(l);
        holder.mMessage.setOnLongClickListener(l);

        holder.mMainView.setOnLongClickListener(l);
    }

    /**
     * Builds the text shown in tv. Emoticon codes are converted to emoji, and emoji spans are
     * sized at 1.2 times the text size (a 40 px text size gives 48). Each ChatLink range becomes a
     * link span in mLinkColor.
     */
    private void setEmoticons(List<ChatLink> chatLinks, String msg, TextView tv) {
        Spannable spannableText = new SpannableString(EmojiManager.emoticonsToEmoji(msg));
        EmojiManager.getInstance().addEmojiSpans(mContext, spannableText, (int) (tv.getTextSize() * 1.2f));

        // A null or empty list, as passed for outgoing rows, skips link handling entirely,
        // including the movement method.
        if (chatLinks != null && !chatLinks.isEmpty()) {
            int linkLocation;
            int linkLength;

            for (ChatLink chatLink : chatLinks) {
                if (chatLink == null) {
                    continue;
                }

                // Location and length are applied as offsets into spannableText, which already
                // holds the converted emoji text.
                linkLocation = chatLink.getLocation();
                linkLength = chatLink.getLength();
                final String url = chatLink.getUrl();

                // Ranges that would run past the end are skipped. For example, location 6 with
                // length 10 on a 20-character text spans 6 to 16, while location 15 with length 10
                // ends at 25 and is dropped.
                if ((linkLocation + linkLength) <= spannableText.length()) {
                    // Each span opens its own URL through a generic ACTION_VIEW intent, started
                    // from the tapped widget's context.
                    spannableText.setSpan(new LinkSpan(mLinkColor) {
                        @Override
                        public void onClick(View widget) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));

                            widget.getContext().startActivity(i);
                        }
                    }, linkLocation, (linkLocation + linkLength), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

            // LinkMovementMethod lets the TextView pass taps to its clickable spans; without it
            // the link ranges would only be colored.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Visibility is set here because the callers hide the text for empty bodies, and a
        // recycled row may arrive hidden.
        tv.setVisibility(View.VISIBLE);
        tv.setText(spannableText);
    }

    /**
     * Reached from setPlace when there is no named place. Resets the attachment views, shows a
     * static map for a ChatLocation, and otherwise calls setMedia.
     */
    private void setLocation(RecyclerView.ViewHolder holder, final ChatMessage message) {
        // Hiding the image and location labels first clears what a recycled row showed; the later
        // steps, setMedia and setYoutubeVideo, only turn views on.
        if (holder instanceof ViewHolderUser) {
            ((ViewHolderUser)holder).mImage.setVisibility(View.GONE);
            ((ViewHolderUser)holder).mLocationTitle.setVisibility(View.GONE);
            ((ViewHolderUser)holder).mLocationAddress.setVisibility(View.GONE);
        } else if (holder instanceof ViewHolderMine) {
            ((ViewHolderMine)holder).mImage.setVisibility(View.GONE);
            ((ViewHolderMine)holder).mLocationTitle.setVisibility(View.GONE);
            ((ViewHolderMine)holder).mLocationAddress.setVisibility(View.GONE);
        }

        final ChatLocation chatLocation = message.getChatLocation();
        if (chatLocation != null) {
            final float latitude = chatLocation.getLatitude();
            final float longitude = chatLocation.getLongitude();

            // A latitude or longitude of exactly 0 counts as no location; for example latitude 0
            // with longitude 10 goes on to setMedia.
            if (latitude != 0.0f &&
                    longitude != 0.0f) {
                // Locale.US keeps '.' as the decimal separator in the %f fields. The size is
                // mMaxMediaSize by mMediaHeightSize, the zoom is 15, and the scale is 2 when
                // R.bool.static_map_scale_2 is true, otherwise 1.
                String googleMapUrl = String.format(Locale.US, "http://maps.googleapis.com/maps/api/staticmap?center=%f,%f&zoom=%f&size=%dx%d&scale=%d&format=png32&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY",
                        latitude, longitude, (float) 15, mMaxMediaSize, mMediaHeightSize, mContext.getResources().getBoolean(R.bool.static_map_scale_2) ? 2 : 1);

                // The marker coordinates are appended by string concatenation, so they use
                // Float.toString formatting rather than the %f pattern.
                googleMapUrl += "&markers=size:med%7Ccolor:0x0CD585%7C" + latitude + "," + longitude;

                // Both holder types get the same request, and only the cast differs; resize
                // followed by centerCrop fills the map box exactly.
                if (holder instanceof ViewHolderUser) {
                    Picasso.with(mContext).load(googleMapUrl)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .resize(mMaxMediaSize, mMediaHeightSize)
                            .centerCrop()
                            .into(((ViewHolderUser) holder).mImage);

                    ((ViewHolderUser) holder).mImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the map opens FeedLocationActivity with mode 0 and the two
                            // coordinates.
                            Intent i = new Intent(mContext, FeedLocationActivity.class);
                            i.putExtra(FeedLocationActivity.Companion.getModeKey(), 0);
                            i.putExtra(FeedLocationActivity.Companion.getLatitudeKey(), latitude);
                            i.putExtra(FeedLocationActivity.Companion.getLongitudeKey(), longitude);
                            mContext.startActivity(i);
                        }
                    });

                    ((ViewHolderUser) holder).mImage.setVisibility(View.VISIBLE);

                } else if (holder instanceof ViewHolderMine) {
                    Picasso.with(mContext).load(googleMapUrl)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .resize(mMaxMediaSize, mMediaHeightSize)
                            .centerCrop()
                            .into(((ViewHolderMine) holder).mImage);

                    ((ViewHolderMine) holder).mImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, FeedLocationActivity.class);
                            i.putExtra(FeedLocationActivity.Companion.getModeKey(), 0);
                            i.putExtra(FeedLocationActivity.Companion.getLatitudeKey(), latitude);
                            i.putExtra(FeedLocationActivity.Companion.getLongitudeKey(), longitude);
                            mContext.startActivity(i);
                        }
                    });

                    ((ViewHolderMine) holder).mImage.setVisibility(View.VISIBLE);
                }
            } else {
                setMedia(holder, message);
            }
        } else {
            setMedia(holder, message);
        }
    }

    /**
     * First link of the chain, called by both populate methods. A ChatPlace with a non-null name
     * is shown as title, address and static map; otherwise setLocation takes over.
     */
    private void setPlace(RecyclerView.ViewHolder holder, final ChatMessage message) {
        ChatPlace chatPlace = message.getChatPlace();
        if (chatPlace != null) {
            String placeName = chatPlace.getPlaceName();
            // A place with a null name counts as absent even when it has coordinates.
            if (placeName != null) {
                String address = chatPlace.getAddress();
                final float latitude = chatPlace.getLatitude();
                final float longitude = chatPlace.getLongitude();

                // Same static map request as in setLocation, centered on the place's coordinates.
                String googleMapUrl = String.format(Locale.US, "http://maps.googleapis.com/maps/api/staticmap?center=%f,%f&zoom=%f&size=%dx%d&scale=%d&format=png32&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY",
                        latitude, longitude, (float) 15, mMaxMediaSize, mMediaHeightSize, mContext.getResources().getBoolean(R.bool.static_map_scale_2) ? 2 : 1);

                googleMapUrl += "&markers=size:med%7Ccolor:0x0CD585%7C" + latitude + "," + longitude;

                Place place = new Place();
                place.setId(chatPlace.getPlaceId());
                place.setName(placeName);
                place.setAddress(address);

                RealmList<RealmFloat> location = new RealmList<>();
                location.add(new RealmFloat(latitude));
                location.add(new RealmFloat(longitude));
                place.setLocation(location);

                // Showing a place hides the message text even when the body is not empty; the map
                // tap opens the same location screen as setLocation.
                if (holder instanceof ViewHolderUser) {
                    ((ViewHolderUser)holder).mLocationTitle.setVisibility(View.VISIBLE);
                    ((ViewHolderUser)holder).mLocationTitle.setText(placeName);

                    ((ViewHolderUser)holder).mLocationAddress.setVisibility(View.VISIBLE);
                    ((ViewHolderUser)holder).mLocationAddress.setText(address);

                    ((ViewHolderUser)holder).mMessage.setVisibility(View.GONE);

                    Picasso.with(mContext).load(googleMapUrl)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .resize(mMaxMediaSize, mMediaHeightSize)
                            .centerCrop()
                            .into(((ViewHolderUser)holder).mImage);

                    ((ViewHolderUser) holder).mImage.setVisibility(View.VISIBLE);

                    ((ViewHolderUser) holder).mImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, FeedLocationActivity.class);
                            i.putExtra(FeedLocationActivity.Companion.getModeKey(), 0);
                            i.putExtra(FeedLocationActivity.Companion.getLatitudeKey(), latitude);
                            i.putExtra(FeedLocationActivity.Companion.getLongitudeKey(), longitude);
                            mContext.startActivity(i);
                        }
                    });
                } else if (holder instanceof ViewHolderMine) {
                    ((ViewHolderMine)holder).mLocationTitle.setVisibility(View.VISIBLE);
                    ((ViewHolderMine)holder).mLocationTitle.setText(placeName);

                    ((ViewHolderMine)holder).mLocationAddress.setVisibility(View.VISIBLE);
                    ((ViewHolderMine)holder).mLocationAddress.setText(address);

                    ((ViewHolderMine)holder).mMessage.setVisibility(View.GONE);

                    Picasso.with(mContext).load(googleMapUrl)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .resize(mMaxMediaSize, mMediaHeightSize)
                            .centerCrop()
                            .into(((ViewHolderMine)holder).mImage);

                    ((ViewHolderMine) holder).mImage.setVisibility(View.VISIBLE);

                    ((ViewHolderMine) holder).mImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, FeedLocationActivity.class);
                            i.putExtra(FeedLocationActivity.Companion.getModeKey(), 0);
                            i.putExtra(FeedLocationActivity.Companion.getLatitudeKey(), latitude);
                            i.putExtra(FeedLocationActivity.Companion.getLongitudeKey(), longitude);
                            mContext.startActivity(i);
                        }
                    });
                }
            } else {
                setLocation(holder, message);
            }
        } else {
            setLocation(holder, message);
        }
    }

    /**
     * Reached when there is no place and no usable location; shows a ChatMedia image or passes on
     * to setYoutubeVideo.
     */
    private void setMedia(RecyclerView.ViewHolder holder, ChatMessage message) {
        ChatMedia chatMedia = message.getChatMedia();
        if (chatMedia != null) {
            String url;
            // Only outgoing rows prefer a non-empty local path; incoming rows always use the
            // original URL. An outgoing row with both set uses the local path.
            if (!TextUtils.isEmpty(chatMedia.getLocalImagePath()) && holder instanceof ViewHolderMine) {
                url = chatMedia.getLocalImagePath();
            } else {
                url = chatMedia.getOriginalImageUrl();
            }

            // An empty source, like a message without ChatMedia, moves on to the YouTube check.
            if (!TextUtils.isEmpty(url)) {
                final String imageUrl = url;
                if (holder instanceof ViewHolderUser) {
                    // Strings that URLUtil does not accept as URLs are loaded as files.
                    if (URLUtil.isValidUrl(imageUrl)) {
                        Picasso.with(mContext).load(imageUrl).placeholder(R.drawable.ic_image_placeholder).into(((ViewHolderUser) holder).mImage);
                    } else {
                        Picasso.with(mContext).load(new File(imageUrl)).placeholder(R.drawable.ic_image_placeholder).into(((ViewHolderUser) holder).mImage);
                    }

                    ((ViewHolderUser) holder).mImage.setVisibility(View.VISIBLE);
                    ((ViewHolderUser) holder).mImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, BareFullscreenPictureActivity.class);
                            i.putExtra("com.torveVan.extra.PICTURE", imageUrl);
                            mContext.startActivity(i);
                        }
                    });
                } else if (holder instanceof ViewHolderMine) {
                    // Starts as the chosen source and is replaced only when the local file no
                    // longer exists and an original URL is present.
                    String pictureUrl = imageUrl;
                    if (URLUtil.isValidUrl(imageUrl)) {
                        Picasso.with(mContext).load(imageUrl).placeholder(R.drawable.ic_image_placeholder).into(((ViewHolderMine) holder).mImage);
                    } else {
                        File file = new File(imageUrl);
                        // When the local file is gone, the original image URL is loaded instead;
                        // if that is empty as well, nothing new is loaded into the image.
                        if (file.exists()) {
                            Picasso.with(mContext).load(file).placeholder(R.drawable.ic_image_placeholder).into(((ViewHolderMine) holder).mImage);
                        } else {
                            // The fullscreen tap below passes this URL as well.
                            String originalImageUrl = chatMedia.getOriginalImageUrl();
                            if (!TextUtils.isEmpty(originalImageUrl)) {
                                pictureUrl = originalImageUrl;
                                Picasso.with(mContext).load(originalImageUrl).placeholder(R.drawable.ic_image_placeholder).into(((ViewHolderMine) holder).mImage);
                            }
                        }
                    }

                    // pictureUrl is reassigned above, so it is copied to a final local that the
                    // anonymous listener can capture.
                    final String fullscreenUrl = pictureUrl;
                    ((ViewHolderMine) holder).mImage.setVisibility(View.VISIBLE);
                    ((ViewHolderMine) holder).mImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, BareFullscreenPictureActivity.class);
                            i.putExtra("com.torveVan.extra.PICTURE", fullscreenUrl);
                            mContext.startActivity(i);
                        }
                    });
                }
            } else {
                setYoutubeVideo(holder, message);
            }
        } else {
            setYoutubeVideo(holder, message);
        }
    }

    /**
     * End of the chain: looks for a YouTube id in the message body and shows its thumbnail with a
     * play icon. With no id nothing is shown, since setLocation already hid the image and the
     * populate methods hid the play icon.
     */
    private void setYoutubeVideo(RecyclerView.ViewHolder holder, ChatMessage message) {
        final String body = message.getBody();
        if (!TextUtils.isEmpty(body)) {
            String url;
            final String videoId = AndroidUtils.extractYoutubeId(body);
            if (!TextUtils.isEmpty(videoId)) {
                // The extracted id replaces the VIDEO_ID marker in a fixed thumbnail URL pattern.
                url = "http://img.youtube.com/vi/VIDEO_ID/0.jpg";
                url = url.replace("VIDEO_ID", videoId);

                if (holder instanceof ViewHolderUser) {
                    // resize with height 0 scales the image to mMaxMediaSize wide while Picasso
                    // keeps its aspect ratio; the placeholder also stands in when loading fails.
                    Picasso.with(mContext).load(url).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder).resize(mMaxMediaSize, 0).into(((ViewHolderUser) holder).mImage);
                    ((ViewHolderUser) holder).mImage.setVisibility(View.VISIBLE);

                    ((ViewHolderUser) holder).mVideoPlay.setVisibility(View.VISIBLE);

                    ((ViewHolderUser) holder).mImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens YoutubeActivity with the extracted id, using the tapped view's
                            // context.
                            Intent i = new Intent(v.getContext(), YoutubeActivity.class);
                            i.putExtra("youtube_video_id", videoId);
                            v.getContext().startActivity(i);
                        }
                    });
                } else if (holder instanceof ViewHolderMine) {
                    Picasso.with(mContext).load(url).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder).resize(mMaxMediaSize, 0).into(((ViewHolderMine) holder).mImage);
                    ((ViewHolderMine) holder).mImage.setVisibility(View.VISIBLE);

                    ((ViewHolderMine) holder).mVideoPlay.setVisibility(View.VISIBLE);

                    ((ViewHolderMine) holder).mImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(v.getContext(), YoutubeActivity.class);
                            i.putExtra("youtube_video_id", videoId);
                            v.getContext().startActivity(i);
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows the label when shouldShowTimeStamp allows it. Messages before today get a
     * date-and-time pattern, and today's messages get a time-only pattern.
     */
    private void setTimeStamp(TextView mTimeStamp, int position, ChatMessage message) {
        boolean showTimeStamp = shouldShowTimeStamp(position, message);
        if (showTimeStamp) {
            mTimeStamp.setVisibility(View.VISIBLE);

            // Midnight of the current day
            Calendar startOfDay = Calendar.getInstance();
            // HOUR 0 with AM_PM 0 gives 12 AM, the start of the current day; milliseconds are left
            // unchanged.
            startOfDay.set(Calendar.HOUR, 0);
            startOfDay.set(Calendar.MINUTE, 0);
            startOfDay.set(Calendar.SECOND, 0);
            startOfDay.set(Calendar.AM_PM, 0);

            // With a null date the label is made visible but its text is not changed.
            if (message.getDate() != null) {
                long timestamp = message.getDate().getTime();
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(timestamp);

                // A message from yesterday at 21:30 is before startOfDay and gets weekday, month
                // and day; one from today at 09:05 gets only the time.
                if (c.before(startOfDay)) {
                    mTimeStamp.setText(TimeFormat.format(message.getDate(), "EEE, MMM dd - hh:mm a"));
                } else {
                    mTimeStamp.setText(TimeFormat.format(message.getDate(), "HH:mm a"));
                }
            }
        } else {
            mTimeStamp.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether an incoming row shows its author by looking only at the item just before it.
     */
    private boolean shouldShowUsername(int position, ChatUser chatUser) {
        if (position == 0) {
            return true;
        }

        String userId = chatUser.getUserId();
        boolean shouldShowUsername = true;
        // Every position after 0 compares with the previous item.
        if (position > 0) {
            Object previousObj = mItems.get(position - 1);
            // If the previous item is not a ChatMessage, for example a TypingIndicator, the
            // default true stands.
            if (previousObj != null && previousObj instanceof ChatMessage) {
                String previousFrom = ((ChatMessage) previousObj).getFrom();

                // Hidden when the previous sender equals the chat user's id or is null; shown for
                // any other sender, such as the signed-in user.
                shouldShowUsername = previousFrom != null && !previousFrom.equals(userId);
            }
        }

        return shouldShowUsername;
    }

    /**
     * Decides whether an incoming row starts a new time group; position 0 always does.
     */
    private boolean shouldShowTimeStamp(int position, ChatMessage message) {
        if (position == 0) {
            return true;
        }

        // Defaults to false, so a missing date on either message, a previous item that is not a
        // ChatMessage, or a previous sender that is empty or equals the banner id all hide the
        // timestamp.
        boolean shouldShowTimeStamp = false;

        if (message.getDate() != null) {
            long currentTs = message.getDate().getTime();

            if (position > 0) {
                Object previousObj = mItems.get(position - 1);
                if (previousObj != null && previousObj instanceof ChatMessage) {
                    String previousFrom = ((ChatMessage) previousObj).getFrom();
                    if (!TextUtils.isEmpty(previousFrom) && !previousFrom.equals("ViralManager#FAKE_USER_ID_BANNER")) {
                        Date previousDate = ((ChatMessage) previousObj).getDate();
                        if (previousDate != null) {
                            // The gap must exceed 15 minutes, 900000 ms: 10:00 then 10:16 differ
                            // by 960000 ms and show the label, while a gap of exactly 15 minutes
                            // does not.
                            shouldShowTimeStamp = currentTs - previousDate.getTime() > 15 * 60 * 1000;
                        }
                    }
                }
            }
        }

        return shouldShowTimeStamp;
    }

    /**
     * True only for the last item in the list when the signed-in user sent it, so only the newest
     * outgoing message carries a status label.
     */
    private boolean shouldShowStatus(final int position, ChatMessage message) {
        if (position == mItems.size() - 1 &&
                message != null) {

            String from = message.getFrom();
            if (from != null &&
                    mCurrentUser != null &&
                    from.equals(mCurrentUser.getUserId())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getItemCount() {
        // Counts every item in the shared list, typing indicators included.
        return mItems.size();
    }
}
