/*
 * Subclass that builds a ChatPermission$$Parcelable wrapper from a ChatPermissionRealmProxy by
 * handing it to the parent constructor.
 */
package io.realm;

import com.torvevan.xmpp.model.realm.ChatPermission$$Parcelable;

public class ChatPermissionRealmProxy$$Parcelable extends ChatPermission$$Parcelable {

  public ChatPermissionRealmProxy$$Parcelable(ChatPermissionRealmProxy proxy) {
    super(proxy);
  }

}
