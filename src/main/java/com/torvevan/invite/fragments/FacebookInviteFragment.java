/*
 * Offers Facebook, Messenger and WhatsApp invites, a Facebook page link and a copy-link button,
 * built from links that InviteFriendsActivity fetches in the background. When a share is tapped
 * before its link exists, a pending flag is set and a progress dialog shown; the sticky
 * EventFacebookLinksCreated (Facebook) or AppLinkCreated (Messenger, WhatsApp) then dismisses the
 * dialog and replays the share, or shows an error if the event has no link. The fragment is
 * subscribed only between onStart and onStop, and each handled event is removed so it is not
 * delivered again on the next registration.
 */
package com.torvevan.invite.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.eventbus.AppLinkCreated;
import com.torvevan.eventbus.EventFacebookLinksCreated;
import com.torvevan.invite.InviteFriendsActivity;

import unnamed.ChatManager2;
import unnamed.AndroidUtils;
import unnamed.NetworkUtils;
import unnamed.DisplayMetricsHelper;
import unnamed.ShareUtils;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class FacebookInviteFragment extends TorveVanFragment implements View.OnClickListener {

    /**
     * Shown while a share waits for its link; either event handler dismisses and clears it.
     */
    private ProgressDialog progressDialog;

    /**
     * Marks which share to replay when its link event arrives; each flag is cleared once that
     * share has run or failed.
     */
    private boolean pendingFacebookShare = false;
    private boolean pendingMessengerShare = false;
    private boolean pendingWhatsAppShare = false;

    public static FacebookInviteFragment newInstance() {
        return new FacebookInviteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_facebook, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each button is a square one fifth of the screen width: a 1080-pixel screen gives 216 by
        // 216, and integer division drops any remainder.
        DisplayMetricsHelper displayMetricsHelper = new DisplayMetricsHelper(getActivity());
        int width = displayMetricsHelper.getScreenWidth();
        width = width/5;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        View btnFacebookShare = view.findViewById(R.id.facebook_share);
        btnFacebookShare.setLayoutParams(layoutParams);
        View btnWhatsAppShare = view.findViewById(R.id.whats_app_share);
        btnWhatsAppShare.setLayoutParams(layoutParams);
        View btnMessengerShare = view.findViewById(R.id.facebook_share_messenger);
        btnMessengerShare.setLayoutParams(layoutParams);
        View btnFacebookLikePage = view.findViewById(R.id.facebook_like_page);
        btnFacebookLikePage.setLayoutParams(layoutParams);
        btnFacebookShare.setOnClickListener(this);
        btnWhatsAppShare.setOnClickListener(this);
        btnMessengerShare.setOnClickListener(this);
        btnFacebookLikePage.setOnClickListener(this);
        View btnCopyUrl = view.findViewById(R.id.invite_btn_other_copy_url);
        btnCopyUrl.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            // registerSticky also delivers a sticky event posted earlier, covering an upload that
            // finished while the fragment was stopped or not yet created.
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEventMainThread(EventFacebookLinksCreated event) {
        // When the fragment is detached nothing is done and the event is not removed, so it stays
        // sticky for the next registration.
        if (isAdded()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // An event without links reports a failed request: the waiting share ends with an
            // error.
            if (pendingFacebookShare && event.getAppUrl() == null) {
                pendingFacebookShare = false;
                showRequestError(null);
            }
            // Reached with the flag still set only when the event carries a link, since the check
            // above clears it otherwise; shareFacebookLink then reads the links from the activity.
            if (pendingFacebookShare) {
                shareFacebookLink();
                pendingFacebookShare = false;
            }
            // Removing the sticky event stops it replaying on the next onStart; the links
            // themselves remain on the activity.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public void onEventMainThread(AppLinkCreated event) {
        if (isAdded()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // One failed AppLinkCreated cancels a waiting Messenger share and a waiting WhatsApp
            // share together.
            if ((pendingMessengerShare || pendingWhatsAppShare) && event.getAppUrl() == null) {
                pendingMessengerShare = pendingWhatsAppShare = false;
                showRequestError(null);
            }
            if (pendingMessengerShare) {
                shareMessengerLink();
                pendingMessengerShare = false;
            }
            // Messenger and WhatsApp can both be pending, since a WhatsApp tap does not clear the
            // Messenger flag; both then run with the same link.
            if (pendingWhatsAppShare) {
                shareWhatsAppLink();
                pendingWhatsAppShare = false;
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Reads the link and image URL from the activity rather than from the event, so the same
     * method serves a tap and a replay.
     */
    private void shareFacebookLink() {
        String imgUrl = ((InviteFriendsActivity)getActivity()).getShareImageUrl();
        Timber.d("IMAGE URL: %s", imgUrl);
        String appLink = ((InviteFriendsActivity)getActivity()).getShareAppLink();
        Timber.d("APP URL: %s", appLink);
        ShareLinkContent linkContent = null;
        if (appLink != null) {
            // Content is built only when both the link and the image URL are present.
            if (imgUrl != null) {
                linkContent = new ShareLinkContent.Builder()
                        .setImageUrl(Uri.parse(imgUrl))
                        .setContentTitle(getString(R.string.invite_facebook_share_title))
                        .setContentDescription(getString(R.string.invite_facebook_share_description))
                        .setContentUrl(Uri.parse(appLink))
                        .build();
            }

            if (linkContent != null) {
                ShareDialog shareDialog = new ShareDialog(getActivity());
                // canShow asks the Facebook SDK whether it can present this content; onInviteSent
                // is called only when the dialog is shown.
                if (shareDialog.canShow(linkContent)) {
                    shareDialog.show(linkContent);
                    ChatManager2.getInstance().onInviteSent();
                }
            }
        }
        else {
            // Links are not ready yet; wait for EventFacebookLinksCreated
            if (pendingFacebookShare) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }
        }
    }

    /**
     * Needs the local image from the activity, and nothing happens without one; with an image but
     * no link the share is marked pending and waits for AppLinkCreated.
     */
    private void shareWhatsAppLink() {
        Uri imageFile = ((InviteFriendsActivity)getActivity()).getImageFile();
        if (imageFile != null) {
            String link = ((InviteFriendsActivity) getActivity()).getAppLink();
            if (!TextUtils.isEmpty(link)) {
                String shareText = getResources().getString(R.string.invite_get_the_app_share_text);
                // The link is appended directly after the share text from resources.
                shareText += link;
                ShareUtils.shareContent(getActivity(), imageFile, shareText, "com.whatsapp");
                ChatManager2.getInstance().onInviteSent();
            } else {
                pendingWhatsAppShare = true;
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }
        }
    }

    /**
     * Checks that the Messenger app is installed before anything else, so a missing app gives a
     * toast even when the link is ready.
     */
    private void shareMessengerLink() {
        if (AndroidUtils.isPackageInstalled(getAppContext(), "com.facebook.orca")) {
            String appLink = ((InviteFriendsActivity)getActivity()).getAppLink();
            ShareLinkContent linkContent = null;
            if (appLink != null) {
                // Uses a fixed image URL instead of the uploaded image, and appLink from the
                // "image_file" upload rather than the Facebook share link.
                linkContent = new ShareLinkContent.Builder()
                        .setImageUrl(Uri.parse("https://www.app-site.example/static/images/icon-app-114.png"))
                        .setContentTitle(getString(R.string.invite_facebook_share_title))
                        .setContentDescription(getString(R.string.invite_facebook_share_description))
                        .setContentUrl(Uri.parse(appLink))
                        .build();
                MessageDialog messageDialog = new MessageDialog(getActivity());
                if (messageDialog.canShow(linkContent)) {
                    messageDialog.show(linkContent);
                    ChatManager2.getInstance().onInviteSent();
                }
            } else {
                // onClick sets this flag before the call, so a tap with no link shows the wait
                // dialog and the share is replayed by the AppLinkCreated handler.
                if (pendingMessengerShare) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.show();
                }
            }
        }
        else {
            Toast.makeText(getAppContext(), getString(R.string.app_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    private void showNoInternetToast() {
        Toast.makeText(getAppContext(), getString(R.string.err_no_internet), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClick(View v) {
        // Connectivity is checked once per tap, and only the Facebook and Messenger shares are
        // refused when offline.
        boolean isOnline = NetworkUtils.isOnline();
        switch (v.getId()) {
            case R.id.facebook_share:
                if (isOnline) {
                    // Choosing one Facebook-SDK share cancels a waiting share of the other kind,
                    // so only the last one tapped runs when links arrive.
                    pendingMessengerShare = false;
                    pendingFacebookShare = true;
                    shareFacebookLink();
                } else {
                    showNoInternetToast();
                }
                break;
            case R.id.facebook_share_messenger:
                if (isOnline) {
                    pendingMessengerShare = true;
                    pendingFacebookShare = false;
                    shareMessengerLink();
                } else {
                    showNoInternetToast();
                }
                break;
            case R.id.facebook_like_page:
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/000000000000000"));
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getAppContext(), getString(R.string.cannot_open_link), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.whats_app_share:
                // WhatsApp needs the app installed but is not checked for connectivity; its wait
                // flag is set inside shareWhatsAppLink.
                if (AndroidUtils.isPackageInstalled(getActivity(), "com.whatsapp")) {
                    shareWhatsAppLink();
                } else {
                    Toast.makeText(getAppContext(), getString(R.string.app_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.invite_btn_other_copy_url:
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("sharedAppLink", ((InviteFriendsActivity)getActivity()).getAppLink());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), getResources().getString(R.string.invite_share_copy_url_toast_text), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
