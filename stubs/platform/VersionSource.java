// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor: kind 16 target SDK, 17 min
// SDK, 18 device type, any other the installer.
package platform;

public final class VersionSource {
    public final int kind;

    public VersionSource(int kind) {
        this.kind = kind;
    }
}
