package com.ixtatia.ris.enterprise.mymap.predictive.db;

import android.content.Context;

import io.realm.Realm;

/**
 * Opens the database of the vehicle's stored destinations for one use: the caller closes it when done.
 */
public class RealmUtil {
    private final Realm realm;

    public RealmUtil(Context context) {
        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();
    }

    public Realm getDefaultInstance() {
        return realm;
    }

    public void close() {
        realm.close();
    }
}
