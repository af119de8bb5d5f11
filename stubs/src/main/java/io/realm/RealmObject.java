/*
 * Stand-in for the Realm database (io.realm, not served): the base of the objects a Realm keeps.
 */
package io.realm;

public abstract class RealmObject {
    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
