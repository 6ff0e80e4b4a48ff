// Stand-in for com.google.android.gms.common.internal.LibraryVersion: no library ships a version file here,
// so every version is "UNKNOWN", as the real class answers then.
package j3;

public final class j {
    public static final j c = new j();

    public String a(String libraryName) {
        return "UNKNOWN";
    }
}
