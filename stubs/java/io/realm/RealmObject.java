// Stand-in for Realm (io.realm, native and device-only): base class of stored models. An object
// read from a Realm knows its store; one built with new is unmanaged.
package io.realm;

public abstract class RealmObject {
    transient Realm.Store store;

    /**
     * Removes this row from its store; needs a write transaction.
     */
    public void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.checkWrite();
        if (!store.table(getClass()).remove(this)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
    }
}
