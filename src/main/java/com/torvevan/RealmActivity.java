package com.torvevan;

import android.os.Bundle;

import unnamed.yz;
import timber.log.Timber;

public class RealmActivity extends UpNavigationActionBarActivity {

    public yz realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance is obtained after super.onCreate and replaced later only when the field is
        // null or l() returns true.
        super.onCreate(savedInstanceState);
        realm = yz.p();
        Timber.d("init realm in onCreate");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (realm == null || realm.l()){
            Timber.d("init realm in onRestart");
            realm = yz.p();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (realm == null || realm.l()){
            Timber.d("init realm in onResume");
            realm = yz.p();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Close is called only on a non-null instance whose l() is false.
        if (realm != null && !realm.l()){
            realm.close();
            Timber.d("close realm in onDestroy: %s", getClass().getSimpleName());
        }
    }

    /**
     * Callers always get the field back, re-obtained first when it is null or l() returns true.
     */
    public yz getRealm(){
        if (realm == null || realm.l()){
            realm = yz.p();
        }
        return realm;
    }

    // Screens fetch the same instance under these names too.
    public yz getRealmInstance() {
        return getRealm();
    }

    public yz loadLikedUsers() {
        return getRealm();
    }
}
