/*
 * Offers invite actions for one sharing app: copying the app link, sharing the link with an image
 * through the com.twitter.android package, and opening a profile page. Sharing reads the image Uri
 * and the link from the host InviteFriendsActivity. When the link is still null, a pending flag
 * and a progress dialog wait for an AppLinkCreated event from EventBus, and handling that event
 * completes the share. The fragment is subscribed to EventBus from onStart to onStop.
 */
package com.torvevan.invite.fragments;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.eventbus.AppLinkCreated;
import com.torvevan.invite.InviteFriendsActivity;

import unnamed.ChatManager2;
import unnamed.AndroidUtils;
import unnamed.NetworkUtils;
import unnamed.DisplayMetricsHelper;
import unnamed.ShareUtils;
import de.greenrobot.event.EventBus;

public class TwitterInviteFragment extends TorveVanFragment implements View.OnClickListener {

    /**
     * Shown only while a share waits for the app link; onEventMainThread dismisses it and sets it
     * back to null.
     */
    private ProgressDialog progressDialog;
    /**
     * Set when a share was asked for before the link existed, so the next AppLinkCreated event
     * finishes that share instead of only closing the dialog.
     */
    private boolean sharePending = false;

    public static TwitterInviteFragment newInstance() {
        return new TwitterInviteFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky also delivers the latest sticky AppLinkCreated right away, so a link
        // created while the fragment was stopped still reaches onEventMainThread; the isRegistered
        // check keeps it from registering twice.
        if (!(EventBus.getDefault().isRegistered(this))) {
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

    /**
     * Runs on the main thread for each link event and does nothing unless the fragment is
     * attached, since it needs resources and the host activity. The sticky event is removed at the
     * end so a later registerSticky does not replay it.
     */
    public void onEventMainThread(AppLinkCreated event) {
        if (this.isAdded()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            // A share resumes only when one was pending and the device is online; otherwise the
            // event just closes the dialog.
            if (NetworkUtils.isOnline() && sharePending) {
                shareAppLink();
                sharePending = false;
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invite_twitter, container, false);

        DisplayMetricsHelper metrics = new DisplayMetricsHelper(getActivity());
        // Each icon is a square one fifth of the screen width: a 1080 px wide screen gives 216 x
        // 216.
        int iconWidth = metrics.getScreenWidth() / 5;

        // The same LayoutParams instance is shared by all three icons, so a change to it affects
        // all of them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconWidth, iconWidth);

        View v1 = rootView.findViewById(R.id.twitter_share_tweet);
        v1.setLayoutParams(params);

        View v2 = rootView.findViewById(R.id.twitter_share_message);
        v2.setLayoutParams(params);

        View v3 = rootView.findViewById(R.id.twitter_follow_us);
        v3.setLayoutParams(params);

        v1.setOnClickListener(this);
        v2.setOnClickListener(this);
        v3.setOnClickListener(this);

        rootView.findViewById(R.id.invite_btn_other_copy_url).setOnClickListener(this);

        return rootView;
    }

    private void shareAppLink() {
        // The host must be InviteFriendsActivity. With no image Uri the method does nothing and
        // sets no pending state.
        Uri imageFileUri = ((InviteFriendsActivity) getActivity()).getImageFile();
        if (imageFileUri != null) {
            String appLink = ((InviteFriendsActivity) getActivity()).getAppLink();
            if (appLink != null) {
                String shareText = getString(R.string.invite_get_the_app_share_text) + appLink;
                ShareUtils.shareContent(getActivity(), imageFileUri, shareText, "com.twitter.android");
                // The share is tracked only on this path, where the link was present and the share
                // call was made.
                ChatManager2.getInstance().trackInviteShared();
            } else {
                // The link is not ready yet; share once AppLinkCreated arrives
                sharePending = true;

                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_btn_other_copy_url:
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever getAppLink returns at this moment; the label only describes the
                // clipboard entry.
                ClipData clip = ClipData.newPlainText("exampleAppLink", ((InviteFriendsActivity) getActivity()).getAppLink());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), getResources().getString(R.string.invite_share_copy_url_toast_text), Toast.LENGTH_SHORT).show();
                break;
            case R.id.twitter_share_tweet:
            case R.id.twitter_share_message:
                // The tweet and message buttons take the same path; when the app is not installed,
                // a toast is shown and any pending share is dropped.
                if (AndroidUtils.isPackageInstalled(getActivity(), "com.twitter.android")) {
                    shareAppLink();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.app_not_found), Toast.LENGTH_SHORT).show();
                    sharePending = false;
                }
                break;
            case R.id.twitter_follow_us:
                Intent intent = null;
                try {
                    // getPackageInfo throws when the package is absent, so the catch block falls
                    // back to the web profile URL instead of the app's own URI scheme.
                    getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=ExampleTeam"));
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/ExampleTeam"));
                }
                startActivity(intent);
                break;
        }

    }
}
