/*
 * Hosts three invite tabs and, on creation, uploads up to two images named in the intent extras to
 * the invite-URL service to obtain share links. The "facebook_share_image" upload fills
 * shareAppLink and shareImageUrl and posts a sticky EventFacebookLinksCreated; the "image_file"
 * upload fills appLink and posts a sticky AppLinkCreated. The tab fragments read these fields
 * through the getters and listen for the events, so a share tapped before a reply can wait for it.
 * Either event carries null links when its request fails.
 */
package com.torvevan.invite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.InviteResponse;
import com.torvevan.eventbus.AppLinkCreated;
import com.torvevan.eventbus.EventFacebookLinksCreated;
import com.torvevan.invite.fragments.FacebookInviteFragment;
import com.torvevan.invite.fragments.OtherInviteFragment;
import com.torvevan.invite.fragments.TwitterInviteFragment;
import com.torvevan.views.ViewPagerFix;

import java.io.File;

import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class InviteFriendsActivity extends YLActivity {

    /**
     * Session token read in onCreate before either upload; it is sent as a form part with each
     * image, so it must be set before uploadImage runs.
     */
    private String token;

    /**
     * Link from the "image_file" upload, used by the Messenger, WhatsApp, Viber, App Invites and
     * copy-link actions; null until inviteCallback gets a reply body.
     */
    private String appLink;
    private String appImageUrl;
    /**
     * Link and image URL from the "facebook_share_image" upload, read by the Facebook share; null
     * until that request returns a body.
     */
    private String shareAppLink;
    private String shareImageUrl;

    /**
     * Local image from the "image_file" extra; it is uploaded by uploadImage and also handed to
     * fragments as the picture for app shares.
     */
    private Uri imageFile;
    /**
     * Icons in tab order; the tab loop indexes this array by tab position, so it needs one entry
     * for each of the adapter's three pages.
     */
    private final int[] tabIcons = {
            R.drawable.ic_invite_facebook,
            R.drawable.ic_invite_tab_twitter,
            R.drawable.ic_invite_contacts,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        setupToolbar(getResources().getString(R.string.title_activity_invite_friends), this);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        InvitePagerAdapter pagerAdapter = new InvitePagerAdapter(getSupportFragmentManager());
        ViewPagerFix mViewPager = (ViewPagerFix) findViewById(R.id.invite_friends_pager);
        token = getSession().getToken();
        final Bundle bundle = getIntent().getExtras();
        // Without extras neither image is set, no upload runs and every link stays null.
        if (bundle != null) {
            imageFile = bundle.getParcelable("image_file");
            final Uri imageUri = bundle.getParcelable("facebook_share_image");
            if (imageUri != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // The Uri's path is treated as a local file; a missing or empty file reports
                // length 0, and the request is then not sent.
                File file = new File(imageUri.getPath());
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                if (file.length() > 0) {
                    // The token travels as a form part beside the image part named "image", not as
                    // a header.
                    RequestBody bearer = RequestBody.create(
                            MediaType.parse("multipart/form-data"), token);
                    ServiceClient.getInstance().getUsersService()
                            .getInviteUrl(bearer, body)
                            .enqueue(new WrappedCallback<InviteResponse>() {
                                @Override
                                public void onResponse(Response<InviteResponse> response) {
                                    InviteResponse inviteResponse = response.body();
                                    if (inviteResponse != null) {
                                        shareAppLink = inviteResponse.getUrl();
                                        shareImageUrl = inviteResponse.getImageUrl();
                                        Timber.d("appLink: %s  / imgUrl: %s", shareAppLink, shareImageUrl);
                                        // Posted sticky so a fragment that registers after the
                                        // reply still receives it through registerSticky.
                                        EventBus.getDefault().postSticky(new EventFacebookLinksCreated(shareAppLink, shareImageUrl));
                                    }
                                }

                                // On failure the share links stay null, and the event without
                                // links ends a share that waits for them.
                                @Override
                                public void onFailure(Throwable t, RequestError error) {
                                    EventBus.getDefault().postSticky(new EventFacebookLinksCreated(null, null));
                                }
                            });
                }
            }
        }
        if (mViewPager != null) {
            // With three pages, a limit of 3 keeps every invite fragment alive while the user
            // switches tabs, so none is destroyed and rebuilt.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(pagerAdapter);
        }
        if (tabLayout != null) {
            // The selected tab's icon gets this tint and an unselected one loses it; tab 0 is
            // tinted by hand because it starts selected and no selection callback fires for it.
            final int brandColor = ContextCompat.getColor(getApplicationContext(), R.color.base_blue);

            // setupWithViewPager creates one tab per adapter page, so icons can only be set after
            // this call.
            tabLayout.setupWithViewPager(mViewPager);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setIcon(tabIcons[i]);
                    if (i == 0) {
                        Drawable tabIcon = tab.getIcon();
                        if (tabIcon != null) {
                            tabIcon.setColorFilter(brandColor, PorterDuff.Mode.SRC_IN);
                        }
                    }
                }
            }

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Drawable tabIcon = tab.getIcon();
                    if (tabIcon != null) {
                        tabIcon.setColorFilter(brandColor, PorterDuff.Mode.SRC_IN);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    Drawable tabIcon = tab.getIcon();
                    if (tabIcon != null) {
                        // A null filter returns the icon to the drawable's own colours.
                        tabIcon.setColorFilter(null);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {}
            });
        }

        // Runs after the pager is built; its reply can arrive before or after the fragments
        // register, and the sticky event covers both orders.
        uploadImage();
    }

    /**
     * Sends the "image_file" image the same way as the Facebook image, but its reply goes to
     * inviteCallback and so fills appLink instead of the share fields.
     */
    private void uploadImage() {
        if (imageFile != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            File file = new File(imageFile.getPath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            if (file.length() > 0) {
                RequestBody bearer = RequestBody.create(
                        MediaType.parse("multipart/form-data"), token);
                ServiceClient.getInstance().getUsersService()
                        .getInviteUrl(bearer, body)
                        .enqueue(inviteCallback);
            }
        }
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public String getAppLink() {
        return appLink;
    }

    public Uri getImageFile() {
        return imageFile;
    }

    /**
     * Fills appLink, which is separate from the Facebook share link, and announces it with
     * AppLinkCreated. Failures leave appLink null and announce AppLinkCreated without a link.
     */
    private final WrappedCallback<InviteResponse> inviteCallback = new WrappedCallback<InviteResponse>() {
        @Override
        public void onResponse(Response<InviteResponse> response) {
            InviteResponse inviteResponse = response.body();
            if (inviteResponse != null) {
                appLink = inviteResponse.getUrl();
                appImageUrl = inviteResponse.getImageUrl();
                EventBus.getDefault().postSticky(new AppLinkCreated(appLink, appImageUrl));
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {
            EventBus.getDefault().postSticky(new AppLinkCreated(null, null));
        }
    };

    /**
     * Maps positions 0, 1 and 2 to the Facebook, Twitter and other-app invite fragments, in the
     * same order as tabIcons.
     */
    public static final class InvitePagerAdapter extends FragmentPagerAdapter {
        public InvitePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Show 3 pages.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            TorveVanFragment f = null;
            switch (position) {
                case 0:
                    f = FacebookInviteFragment.newInstance();
                    break;
                case 1:
                    f = TwitterInviteFragment.newInstance();
                    break;
                case 2:
                    f = OtherInviteFragment.newInstance();
                    break;
                // Any other position yields null; getCount keeps positions within 0 to 2.
                default:
                    break;
            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty because the tabs show only the icons set in onCreate.
            return "";
        }

    }
}
