/*
 * Holds a piece of text with the list of Range spans that apply to it, as a Realm object exposed
 * to Gson and parcelable through Parceler. The accessors forward to realmGet$/realmSet$ methods
 * that read and assign the fields.
 */
package com.torvevan.feed.model.realm;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;
import unnamed.SuffixProxyInterface;

@Parcel
public class Suffix extends RealmObject implements SuffixProxyInterface {
    @Expose
    private RealmList<Range> ranges;
    @Expose
    private String text;

    /**
     * Leaves ranges null, so a caller must set a list before adding to it.
     */
    public Suffix() {
    }


    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public RealmList<Range> getRanges() {
        return realmGet$ranges();
    }

    public void setRanges(RealmList<Range> ranges) {
        realmSet$ranges(ranges);
    }

    @Override
    public RealmList realmGet$ranges() {
        return ranges;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$ranges(RealmList<Range> ranges) {
        this.ranges = ranges;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
