// Stand-in for Realm written for this project (in-memory, JVM): case sensitivity of string conditions.
package io.realm;

public enum Case {
    SENSITIVE,
    /** Compares after Locale.ROOT lower-casing (all Unicode letters, not only Latin-1). */
    INSENSITIVE
}
