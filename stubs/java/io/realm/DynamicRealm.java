// Stand-in for Realm (io.realm, native and device-only): the untyped Realm given to migrations.
// No member is called.
package io.realm;

public class DynamicRealm {
}
