/*
 * Holds one social profile entry of a user as three strings (name, userEntry and url) in a Realm
 * object that CurrentUser keeps in a list and that Gson and Parceler can fill. The accessors route
 * through realmGet$ and realmSet$ methods that read and write the plain fields.
 */
package com.torvevan.user.model.realm;

import org.parceler.Parcel;

import unnamed.SocialProfileRealmProxyInterface;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

@Parcel
public class SocialProfile extends RealmObject implements SocialProfileRealmProxyInterface {

	private @Expose String name;
	/**
	 * userEntry is read from and written to JSON under the key user_entry; name and url keep their
	 * Java names.
	 */
	private @Expose @SerializedName("user_entry") String userEntry;
	private @Expose String url;

	public String getName() {
		return realmGet$name();
	}

	public void setName(String name) {
		realmSet$name(name);
	}

	public String getUrl() {
		return realmGet$url();
	}

	public void setUrl(String url) {
		realmSet$url(url);
	}

	public String getUserEntry() {
		return realmGet$userEntry();
	}

	public void setUserEntry(String userEntry) {
		realmSet$userEntry(userEntry);
	}


	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public String realmGet$url() {
		return url;
	}

	@Override
	public String realmGet$userEntry() {
		return userEntry;
	}

	@Override
	public void realmSet$name( String name ) {
		this.name = name;
	}

	@Override
	public void realmSet$url( String url ) {
		this.url = url;
	}

	@Override
	public void realmSet$userEntry( String userEntry ) {
		this.userEntry = userEntry;
	}
}
