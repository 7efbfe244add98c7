// Stand-in for Realm's io.realm.RealmFieldType.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DATE, FLOAT, OBJECT, LIST
}
