// Stand-in for Realm's io.realm.internal.TableQuery (native on Android); queries themselves run in io.realm.RealmQuery, in memory.
package io.realm.internal;

public class TableQuery {

    /**
     * importHandoverRow: a row found on another thread arrives as its row index, which is what
     * Table.getUncheckedRowByPointer takes here.
     */
    public static long b(long handoverRowPointer, SharedRealm sharedRealm) {
        return handoverRowPointer;
    }
}
