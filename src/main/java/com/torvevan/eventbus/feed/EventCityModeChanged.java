/*
 * Holds one int mode, fixed at construction, and no range is checked.
 */
package com.torvevan.eventbus.feed;

public class EventCityModeChanged {
  private final int mode;

  public EventCityModeChanged(int mode) {
    this.mode = mode;
  }

  public int getMode() {
    return mode;
  }
}
