package versions;

/** Stand-in for Firebase's platforminfo.LibraryVersion: a library name and its version. */
public final class LibraryVersion {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
