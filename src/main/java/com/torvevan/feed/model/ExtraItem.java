/*
 * Plain holder for a list row that is not a post: an int type plus the title, subtitle and
 * drawable resource id of an error or empty-state message. The no-argument constructor leaves the
 * type and drawable at 0 and both texts null.
 */
package com.torvevan.feed.model;

public class ExtraItem {

  private String errorMsgSubTitle;
  private String errorMsgTitle;
  private int errorMsgDrawable;
  private int extraItemType;

  public ExtraItem() {
  }

  public ExtraItem(final int type) {
    extraItemType = type;
  }

  public int getType() {
    return extraItemType;
  }

  public void setType(final int type) {
    extraItemType = type;
  }

  public int getErrorMsgDrawable() {
    return errorMsgDrawable;
  }

  public void setErrorMsgDrawable(final int errorMsgDrawable) {
    this.errorMsgDrawable = errorMsgDrawable;
  }

  public String getErrorMsgTitle() {
    return errorMsgTitle;
  }

  public void setErrorMsgSubTitle(String errorMsgSubTitle) {
    this.errorMsgSubTitle = errorMsgSubTitle;
  }

  public String getErrorMsgSubTitle() {
    return errorMsgSubTitle;
  }

  public void setErrorMsgTitle(String errorMsgTitle) {
    this.errorMsgTitle = errorMsgTitle;
  }
}
