// Stand-in for Firebase's FirebaseCommonRegistrar: a() is its safeValue.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /** The value with spaces and slashes replaced by underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
