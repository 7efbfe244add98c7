/*
 * Stores a place category for Realm, Gson and Parceler: a primary flag, a name, a plural name, an
 * Icon link and a string id. Each public getter and setter calls the matching realmGet$ or
 * realmSet$ method, which here just reads or writes the field, so overriding that pair changes
 * every read and write of the value.
 */
package com.torvevan.locations.model.realm;

import org.parceler.Parcel;

import unnamed.CategoryAccessor;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

@Parcel
public class Category extends RealmObject implements CategoryAccessor {

    @Expose
    private boolean primary;
    @Expose
    private String name;
    @Expose
    private String pluralName;
    @Expose
    private Icon icon;
    @Expose
    private String id;

    /**
     * Kept public and empty because Category$$Parcelable.read creates instances with new
     * Category() and fills them through the setters.
     */
    public Category() {
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public boolean isPrimary() {
        return realmGet$primary();
    }

    public void setPrimary(boolean primary) {
        realmSet$primary(primary);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPluralName() {
        return realmGet$pluralName();
    }

    public void setPluralName(String pluralName) {
        realmSet$pluralName(pluralName);
    }

    public Icon getIcon() {
        return realmGet$icon();
    }

    public void setIcon(Icon icon) {
        realmSet$icon(icon);
    }

    @Override
    public Icon realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$pluralName() {
        return pluralName;
    }

    @Override
    public boolean realmGet$primary() {
        return primary;
    }

    @Override
    public void realmSet$icon(Icon icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$pluralName(String pluralName) {
        this.pluralName = pluralName;
    }

    @Override
    public void realmSet$primary(boolean primary) {
        this.primary = primary;
    }
}
