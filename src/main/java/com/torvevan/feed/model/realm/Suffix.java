package com.torvevan.feed.model.realm;

import org.parceler.Parcel;

import unnamed.ModelField;
import unnamed.RealmList;
import unnamed.RealmObject;
import unnamed.SuffixAccessor;

@Parcel
public class Suffix extends RealmObject implements SuffixAccessor {
    @ModelField
    private RealmList<Range> ranges;
    @ModelField
    private String text;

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

    /**
     * Raw RealmList to satisfy the accessor interface; getRanges narrows it unchecked.
     */
    @Override
    public RealmList realmGet$ranges() {
        return ranges;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$ranges(RealmList ranges) {
        this.ranges = ranges;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
