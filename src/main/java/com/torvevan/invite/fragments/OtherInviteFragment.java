/*
 * Offers SMS and e-mail invites through Google App Invites, Viber and Instagram image shares, and
 * a copy-link button, all using the appLink and image held by InviteFriendsActivity. Viber and App
 * Invites need appLink; when it is missing, a pending flag and progress dialog are set and the
 * sticky AppLinkCreated later replays the share or reports an error. The fragment listens only
 * between onStart and onStop, removes each event it handles, and dismisses any open dialog when
 * its view is destroyed.
 */
package com.torvevan.invite.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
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

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.eventbus.AppLinkCreated;
import com.torvevan.invite.InviteFriendsActivity;

import unnamed.ChatManager2;
import unnamed.AndroidUtils;
import unnamed.DisplayMetricsHelper;
import unnamed.ShareUtils;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class OtherInviteFragment extends TorveVanFragment implements View.OnClickListener {

    private ProgressDialog progressDialog;
    /**
     * Shares waiting for AppLinkCreated; each is set only when a tap finds no link.
     */
    private boolean pendingViberShare = false;
    private boolean pendingAppInvite = false;

    public static OtherInviteFragment newInstance() {
        return new OtherInviteFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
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

    @Override
    public void onDestroyView() {
        // Dismisses the dialog so it does not outlive the view; a pending flag stays set and is
        // still acted on when the event arrives.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroyView();
    }

    public void onEventMainThread(AppLinkCreated event) {
        if (isAdded()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // An event without a link reports a failed request: the waiting share ends with an
            // error.
            if ((pendingViberShare || pendingAppInvite) && event.getAppUrl() == null) {
                pendingViberShare = pendingAppInvite = false;
                showRequestError(null);
            }
            // Viber is checked first, so pendingAppInvite is acted on only when no Viber share is
            // waiting.
            if (pendingViberShare) {
                shareViberLink();
                pendingViberShare = false;
            }
            else if (pendingAppInvite) {
                shareAppInvite();
                pendingAppInvite = false;
            }

            // Removal keeps the event from replaying on the next onStart; appLink stays available
            // on the activity.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_other, container, false);
        DisplayMetricsHelper displayMetricsHelper = new DisplayMetricsHelper(getActivity());
        int width = displayMetricsHelper.getScreenWidth();
        // Buttons are squares one fifth of the screen width, so a 1080-pixel screen gives 216 by
        // 216; the copy button keeps its layout size.
        width = width/5;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        View smsShare = view.findViewById(R.id.share_by_sms);
        smsShare.setLayoutParams(layoutParams);
        View emailShare = view.findViewById(R.id.share_by_email);
        emailShare.setLayoutParams(layoutParams);
        View vibrerShare = view.findViewById(R.id.viber_app_share);
        vibrerShare.setLayoutParams(layoutParams);
        View instagramShare = view.findViewById(R.id.instagram_share);
        instagramShare.setLayoutParams(layoutParams);
        View btnCopyUrl = view.findViewById(R.id.invite_btn_other_copy_url);

        smsShare.setOnClickListener(this);
        emailShare.setOnClickListener(this);
        vibrerShare.setOnClickListener(this);
        instagramShare.setOnClickListener(this);
        btnCopyUrl.setOnClickListener(this);

        return view;
    }
    /**
     * The link goes into the invitation as its deep link. An empty link only means the upload has
     * not finished, so the invite waits for AppLinkCreated.
     */
    private void shareAppInvite() {
        String link = ((InviteFriendsActivity)getActivity()).getAppLink();
        if (!TextUtils.isEmpty(link)) {
            // The builder takes the app name as the invitation title, and the message comes from
            // resources.
            Intent intent = new AppInviteInvitation.IntentBuilder(getString(R.string.app_name))
                    .setMessage(getString(R.string.invite_app_invite_text))
                    .setDeepLink(Uri.parse(link))
                    .build();
            // resolveActivity checks that some activity can handle the intent, so
            // startActivityForResult is skipped when none can.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Started on the activity, so the result with request code 123 is delivered to the
                // activity's onActivityResult.
                getActivity().startActivityForResult(intent, 123);
                ChatManager2.getInstance().onInviteSent();
            } else {
                Timber.e("Cannot resolve App Invites intent");
            }
        }
        else {
            pendingAppInvite = true;
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
        }
    }

    private void shareViberLink() {
        // With no image file the tap does nothing; the link is checked only once an image exists.
        Uri imageFile = ((InviteFriendsActivity)getActivity()).getImageFile();
        if (imageFile != null) {
            String link = ((InviteFriendsActivity) getActivity()).getAppLink();
            if (!TextUtils.isEmpty(link)) {
                String shareText = getResources().getString(R.string.invite_get_the_app_share_text);
                shareText += link;
                // The package name aims the share at Viber, with the link appended to the share
                // text.
                ShareUtils.shareContent(getActivity(), imageFile, shareText, "com.viber.voip");
                ChatManager2.getInstance().onInviteSent();
            } else {
                pendingViberShare = true;
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }
        }
    }

    private void showNotFoundToast() {
        Toast.makeText(getAppContext(), getString(R.string.app_not_found), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viber_app_share:
                if (AndroidUtils.isPackageInstalled(getActivity(), "com.viber.voip")) {
                    shareViberLink();
                } else {
                    showNotFoundToast();
                }
                break;
            // SMS and e-mail both go through App Invites
            case R.id.share_by_sms:
            case R.id.share_by_email:
                shareAppInvite();
                break;
            // Instagram gets only the image with null text, so it needs no link and does not wait
            // for AppLinkCreated.
            case R.id.instagram_share:
                if (AndroidUtils.isPackageInstalled(getActivity(), "com.instagram.android")) {
                    Uri shareImg = ((InviteFriendsActivity)getActivity()).getImageFile();
                    if (shareImg != null) {
                        ShareUtils.shareContent(getActivity(), shareImg, null, "com.instagram.android");
                    }
                } else {
                    showNotFoundToast();
                }
                break;
            case R.id.invite_btn_other_copy_url:
                String appLink = ((InviteFriendsActivity)getActivity()).getAppLink();
                // appLink stays null until AppLinkCreated has arrived, and nothing is copied before then.
                if (TextUtils.isEmpty(appLink)) {
                    break;
                }
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("sharedAppLink", appLink);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), getResources().getString(R.string.invite_share_copy_url_toast_text), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
