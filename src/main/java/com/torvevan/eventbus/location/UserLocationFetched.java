/*
 * Wraps an Android Location in a final field; the field is named location, but its getter is
 * getCurrentLocation.
 */
package com.torvevan.eventbus.location;

import android.location.Location;

public class UserLocationFetched {
  private final Location location;

  public UserLocationFetched(Location location) {
    this.location = location;
  }

  public Location getCurrentLocation() {
    return location;
  }
}
