/*
 * Carries one parsed Place from a location API reply, exposed only through a getter.
 */
package com.torvevan.api.torvevan.response.locations;

import com.torvevan.locations.model.realm.Place;

import com.google.gson.annotations.Expose;

public class PlaceResponse {

	@Expose
	private Place place;

	public Place getPlace() {
		return place;
	}
}
