/*
 * Holds five int counters of a user as a Realm object that Gson and Parceler can also fill. Each
 * public getter and setter goes through the matching realmGet$ or realmSet$ method rather than the
 * field. Those methods just read or write the plain field, so an override of them changes what the
 * accessors see.
 */
package com.torvevan.user.model.realm;

import org.parceler.Parcel;

import unnamed.CountRealmInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

@Parcel
public class Count extends RealmObject implements CountRealmInterface {

	private @Expose int posts;
	private @Expose int favorites;
	private @Expose int photos;
	private @Expose int locations;
	private @Expose int toFavorites;

	public int getToFavorites() {
		return realmGet$toFavorites();
	}

	public void setToFavorites(int toFavorites) {
		realmSet$toFavorites(toFavorites);
	}

	public int getPosts() {
		return realmGet$posts();
	}

	public void setPosts(int posts) {
		realmSet$posts(posts);
	}

	public int getFavorites() {
		return realmGet$favorites();
	}

	public void setFavorites(int favorites) {
		realmSet$favorites(favorites);
	}

	public int getPhotos() {
		return realmGet$photos();
	}

	public void setPhotos(int photos) {
		realmSet$photos(photos);
	}

	public int getLocations() {
		return realmGet$locations();
	}

	public void setLocations(int locations) {
		realmSet$locations(locations);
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
	public int realmGet$toFavorites() {
		return toFavorites;
	}

	@Override
	public void realmSet$favorites(int favorites) {
		this.favorites = favorites;
	}

	@Override
	public void realmSet$locations(int locations) {
		this.locations = locations;
	}

	@Override
	public void realmSet$photos(int photos) {
		this.photos = photos;
	}

	@Override
	public void realmSet$posts(int posts) {
		this.posts = posts;
	}

	@Override
	public void realmSet$toFavorites(int toFavorites) {
		this.toFavorites = toFavorites;
	}
}
