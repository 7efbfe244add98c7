package com.torvevan.eventbus;

/**
 * Keeps an app URL and image as given. A null URL means the link request failed.
 */
public class AppLinkCreated {
  private final String appUrl;
  private final String image;

  public AppLinkCreated(String appUrl, String image) {
    this.appUrl = appUrl;
    this.image = image;
  }

  public String getAppUrl() {
    return appUrl;
  }
}
