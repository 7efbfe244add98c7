/*
 * Marks a Realm schema module whose annotation names no classes.
 */
package com.torvevan.utils.realm;

import io.realm.annotations.RealmModule;

@RealmModule
public class RealmUserModule {
}
