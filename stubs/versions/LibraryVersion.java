// Stand-in for Firebase's platforminfo.LibraryVersion (package-private in firebase-common): a library name and
// its version.
package versions;

public final class LibraryVersion {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
