package com.torvevan;

import android.os.Bundle;

import io.realm.Realm;
import timber.log.Timber;

public class RealmActivity extends UpNavigationActionBarActivity {

    public Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance is obtained after super.onCreate and replaced later only when the field is
        // null or isClosed() returns true.
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
        Timber.d("init realm in onCreate");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (realm == null || realm.isClosed()){
            Timber.d("init realm in onRestart");
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (realm == null || realm.isClosed()){
            Timber.d("init realm in onResume");
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Close is called only on a non-null instance whose isClosed() is false.
        if (realm != null && !realm.isClosed()){
            realm.close();
            Timber.d("close realm in onDestroy: %s", getClass().getSimpleName());
        }
    }

    /**
     * Callers always get the field back, re-obtained first when it is null or isClosed() returns true.
     */
    public Realm getRealm(){
        if (realm == null || realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    // Screens fetch the same instance under these names too.
    public Realm getRealmInstance() {
        return getRealm();
    }

    public Realm loadLikedUsers() {
        return getRealm();
    }
}
