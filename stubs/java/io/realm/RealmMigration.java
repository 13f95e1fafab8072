// Stand-in for Realm (io.realm, native and device-only): schema migration callback. The in-memory
// stand-in keeps no schema between runs, so it is never called.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
