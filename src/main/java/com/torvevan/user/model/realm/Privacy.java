/*
 * Holds four int values of a user (posts, favorites, photos and locations) as a Realm object that
 * CurrentUser stores in its privacy field and that Gson and Parceler can fill. The public
 * accessors delegate to realmGet$ and realmSet$ methods that read and write the plain fields.
 */
package com.torvevan.user.model.realm;

import org.parceler.Parcel;

import unnamed.UserCountersRealm;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

@Parcel
public class Privacy extends RealmObject implements UserCountersRealm {

	private @Expose int posts;
	private @Expose int favorites;
	private @Expose int photos;
	private @Expose int locations;

	public int getPhotos() {
		return realmGet$photos();
	}

	public void setPhotos(int photos) {
		realmSet$photos(photos);
	}

	public int getPosts() {
		return realmGet$posts();
	}

	public void setPosts(int posts) {
		realmSet$posts(posts);
	}

	public int getLocations() {
		return realmGet$locations();
	}

	public void setLocations(int locations) {
		realmSet$locations(locations);
	}

	public int getFavorites() {
		return realmGet$favorites();
	}

	public void setFavorites(int favorites) {
		realmSet$favorites(favorites);
	}


	@Override
	public int realmGet$favorites() {
		return favorites;
	}

	@Override
	public int realmGet$locations() {
		return locations;
	}

	@Override
	public int realmGet$photos() {
		return photos;
	}

	@Override
	public int realmGet$posts() {
		return posts;
	}

	@Override
	public void realmSet$favorites( int favorites ) {
		this.favorites = favorites;
	}

	@Override
	public void realmSet$locations( int locations ) {
		this.locations = locations;
	}

	@Override
	public void realmSet$photos( int photos ) {
		this.photos = photos;
	}

	@Override
	public void realmSet$posts( int posts ) {
		this.posts = posts;
	}
}
