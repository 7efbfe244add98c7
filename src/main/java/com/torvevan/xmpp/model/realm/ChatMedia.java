/*
 * A media record stored in Realm that serialises an image's local path, original URL and size
 * information as a media element. toXML writes only the attributes that have values. imageInfo
 * links to a ChatImageInfo that deleteAllItemsFromRealm removes together with this object. Public
 * accessors go through the realmGet$ and realmSet$ methods, and only those methods touch the
 * fields.
 */
package com.torvevan.xmpp.model.realm;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.ExtensionElement;

import unnamed.RealmFieldAccessors;
import com.google.gson.Gson;
import io.realm.RealmObject;

/**
 * A Realm database model that is also sent as an {@link ExtensionElement}.
 */
public class ChatMedia extends RealmObject implements ExtensionElement, RealmFieldAccessors {

    private String localImagePath;
    private String originalImageUrl;
    /**
     * Linked Realm object that Realm does not delete along with this one; deleteAllItemsFromRealm
     * removes it explicitly.
     */
    private ChatImageInfo imageInfo;
    private String messageId;


    public ChatMedia() {
    }

    /**
     * messageId and imageInfo stay null here and are set through their setters.
     */
    public ChatMedia(String localImagePath, String originalImageUrl) {
        this.realmSet$localImagePath(localImagePath);
        this.realmSet$originalImageUrl(originalImageUrl);
    }

    @Override
    public String getElementName() {
        return "media";
    }

    @Override
    public String getNamespace() {
        return "jabber:client";
    }

    @Override
    public CharSequence toXML() {
        StringBuilder mediaStringBuilder = new StringBuilder();
        mediaStringBuilder.append("<").append(getElementName()).append(" ");
        // Empty and null values are both skipped. Each written attribute ends with a space, so a
        // path p alone gives <media localImagePath='p'  /> and no values at all give <media  />.
        if (!TextUtils.isEmpty(realmGet$localImagePath())) {
            mediaStringBuilder.append("localImagePath='").append(TextUtils.htmlEncode(realmGet$localImagePath())).append("' ");
        }
        if (!TextUtils.isEmpty(realmGet$originalImageUrl())) {
            mediaStringBuilder.append("originalImageUrl='").append(TextUtils.htmlEncode(realmGet$originalImageUrl())).append("' ");
        }
        if (realmGet$imageInfo() != null) {
            // image info is sent as JSON inside the attribute
            String jsonString = new Gson().toJson(realmGet$imageInfo(), ChatImageInfo.class);
            // htmlEncode turns the JSON quotes into &quot;, so {"fileName":"a"} is written as
            // imageInfo='{&quot;fileName&quot;:&quot;a&quot;}'.
            mediaStringBuilder.append("imageInfo='").append(TextUtils.htmlEncode(String.valueOf(jsonString))).append("'");
        }
        mediaStringBuilder.append(" />");
        return mediaStringBuilder.toString();
    }

    void deleteAllItemsFromRealm() {
        // The linked image info is deleted first, because once this object is deleted its link can
        // no longer be read.
        if (realmGet$imageInfo() != null) {
            realmGet$imageInfo().deleteFromRealm();
        }
        deleteFromRealm();
    }

    public String getMessageId() {
        return realmGet$messageId();
    }

    public void setMessageId(String messageId) {
        realmSet$messageId(messageId);
    }

    public String getLocalImagePath() {
        return realmGet$localImagePath();
    }

    public void setLocalImagePath(String localImagePath) {
        realmSet$localImagePath(localImagePath);
    }

    public String getOriginalImageUrl() {
        return realmGet$originalImageUrl();
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        realmSet$originalImageUrl(originalImageUrl);
    }

    public ChatImageInfo getImageInfo() {
        return realmGet$imageInfo();
    }

    public void setImageInfo(ChatImageInfo imageInfo) {
        realmSet$imageInfo(imageInfo);
    }

    @Override
    public ChatImageInfo realmGet$imageInfo() { return this.imageInfo; }

    @Override
    public String realmGet$localImagePath() { return this.localImagePath; }

    @Override
    public String realmGet$messageId() { return this.messageId; }

    @Override
    public String realmGet$originalImageUrl() { return this.originalImageUrl; }

    @Override
    public void realmSet$imageInfo(ChatImageInfo value) { this.imageInfo = value; }

    @Override
    public void realmSet$localImagePath(String value) { this.localImagePath = value; }

    @Override
    public void realmSet$messageId(String value) { this.messageId = value; }

    @Override
    public void realmSet$originalImageUrl(String value) { this.originalImageUrl = value; }
}
