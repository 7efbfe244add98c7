package com.torvevan.api.torvevan.response.settings;

import unnamed.gy;
import unnamed.ha;

public class DefaultJSONResponse {
    @gy
    @ha(a = "YLEmailInviteSubject")
    private String emailInviteSubject;

    @gy
    @ha(a = "YLEmailInviteBody")
    private String emailInviteBody;

    @gy
    @ha(a = "YLDefaultRange")
    private int defaultRange;

    @gy
    @ha(a = "YLDefaultPostFeedRange")
    private int defaultPostFeedRange;

    @gy
    @ha(a = "YLOnlineTimeoutMinutes")
    private int onlineTimeOutMinutes;

    /**
     * A long, unlike the other numeric values here, which are all int.
     */
    @gy
    @ha(a = "YLGoogleConversionId")
    private long conversionId;

    @gy
    @ha(a = "YLGoogleConversionValue")
    private int conversionValue;

    @gy
    @ha(a = "YLGoogleConversionLabel")
    private String conversionLabel;

    @gy
    @ha(a = "YLFacebookInviteLink")
    private String facebookInviteLink;

    @gy
    @ha(a = "YLFacebookInviteDescription")
    private String facebookInviteDescription;

    @gy
    @ha(a = "YLSMSInviteBody")
    private String smsInviteBody;

    @gy
    @ha(a = "YLMaxLocationsToFollow")
    private int maxLocationsToFollow;

    @gy
    @ha(a = "YLMaxLocationsToPost")
    private int maxLocationsForPost;

    public long getConversionId() {
        return conversionId;
    }

    public int getConversionValue() {
        return conversionValue;
    }

    public String getConversionLabel() {
        return conversionLabel;
    }

    public String getEmailInviteSubject() {
        return emailInviteSubject;
    }

    public String getEmailInviteBody() {
        return emailInviteBody;
    }

    /**
     * Range values are plain ints; no unit or bound is checked here.
     */
    public int getDefaultRange() {
        return defaultRange;
    }

    public int getDefaultPostFeedRange() {
        return defaultPostFeedRange;
    }

    /**
     * Returned as given, without conversion or a lower bound; 0 when unset.
     */
    public int getOnlineTimeOutMinutes() {
        return onlineTimeOutMinutes;
    }

    public String getFacebookInviteLink() {
        return facebookInviteLink;
    }

    public String getFacebookInviteDescription() {
        return facebookInviteDescription;
    }

    public String getSmsInviteBody() {
        return smsInviteBody;
    }

    public int getMaxLocationsToFollow() {
        return maxLocationsToFollow;
    }
}
