// Stand-in for Realm (io.realm, native and device-only): string comparison case rule.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
