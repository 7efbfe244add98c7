/*
 * Holds one venue and moves it across screens as a Parcelable. writeToParcel and createFromParcel
 * walk id, name, followers, location, stats and then the category list, in the same order.
 * Location and stats go through Java serialization, while categories use the Category parcel
 * helpers with an IdentityCollection that lives only for that list.
 */
package com.torvevan.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Category$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;

/**
 * A venue found near a point: name, categories, location, followers and counters. It travels
 * between screens as a Parcelable ("venue_object").
 */
public class VenueObject implements Parcelable {

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private VenueLocation location;
    @Expose
    private List<Category> categories;
    /**
     * No setter; createFromParcel assigns it directly.
     */
    @Expose
    private int followers;
    @Expose
    private Stats stats;

    public VenueObject() {
    }

    public VenueObject(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public VenueLocation getLocation() {
        return location;
    }

    public void setLocation(VenueLocation location) {
        this.location = location;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public int getFollowers() {
        return followers;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(followers);
        // writeSerializable accepts null and readSerializable returns it, so a missing location or
        // stats needs no flag.
        dest.writeSerializable(location);
        dest.writeSerializable(stats);
        // One collection covers all categories, so a category listed twice is written once and
        // read back as the same object.
        IdentityCollection identities = new IdentityCollection();
        // Two categories write 2 followed by two records. A null list writes -1 and no records,
        // which createFromParcel turns back into null.
        dest.writeInt(categories == null ? -1 : categories.size());
        if (categories != null) {
            for (Category category : categories) {
                Category$$Parcelable.write(category, dest, flags, identities);
            }
        }
    }

    public static final Creator<VenueObject> CREATOR = new Creator<VenueObject>() {
        @Override
        public VenueObject createFromParcel(Parcel source) {
            // Reads must follow the write order exactly; swapping any two steps reads every later
            // value from the wrong bytes.
            VenueObject venue = new VenueObject(source.readString());
            venue.name = source.readString();
            venue.followers = source.readInt();
            venue.location = (VenueLocation) source.readSerializable();
            venue.stats = (Stats) source.readSerializable();
            int count = source.readInt();
            // A count of 0 gives an empty list; -1 leaves categories null.
            if (count >= 0) {
                IdentityCollection identities = new IdentityCollection();
                venue.categories = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    venue.categories.add(Category$$Parcelable.read(source, identities));
                }
            }
            return venue;
        }

        @Override
        public VenueObject[] newArray(int size) {
            return new VenueObject[size];
        }
    };
}
