/*
 * Maps the server's default settings reply, whose keys all carry a YL prefix, onto typed fields:
 * invite texts for email, SMS and Facebook, range and timeout numbers, conversion-tracking values
 * and location limits. Fields are filled only by Gson deserialization and read back through
 * getters. There are no setters, so nothing in the class changes a field after parsing. A numeric
 * key missing from the JSON leaves its field at 0, and a missing text key leaves it null.
 */
package com.torvevan.api.torvevan.response.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultJSONResponse {
    @Expose
    @SerializedName("YLEmailInviteSubject")
    private String emailInviteSubject;

    @Expose
    @SerializedName("YLEmailInviteBody")
    private String emailInviteBody;

    /**
     * Both range fields are ints, so a fractional JSON value such as 2.5 makes Gson fail rather
     * than round.
     */
    @Expose
    @SerializedName("YLDefaultRange")
    private int defaultRange;

    @Expose
    @SerializedName("YLDefaultPostFeedRange")
    private int defaultPostFeedRange;

    @Expose
    @SerializedName("YLOnlineTimeoutMinutes")
    private int onlineTimeOutMinutes;

    /**
     * Typed long, unlike the other numbers here, so a value above 2147483647 such as 3000000000
     * still parses, where an int field would make Gson fail on it.
     */
    @Expose
    @SerializedName("YLGoogleConversionId")
    private long conversionId;

    @Expose
    @SerializedName("YLGoogleConversionValue")
    private int conversionValue;

    @Expose
    @SerializedName("YLGoogleConversionLabel")
    private String conversionLabel;

    @Expose
    @SerializedName("YLFacebookInviteLink")
    private String facebookInviteLink;

    @Expose
    @SerializedName("YLFacebookInviteDescription")
    private String facebookInviteDescription;

    @Expose
    @SerializedName("YLSMSInviteBody")
    private String smsInviteBody;

    @Expose
    @SerializedName("YLMaxLocationsToFollow")
    private int maxLocationsToFollow;

    @Expose
    @SerializedName("YLMaxLocationsToPost")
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

    public int getDefaultRange() {
        return defaultRange;
    }

    public int getDefaultPostFeedRange() {
        return defaultPostFeedRange;
    }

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
