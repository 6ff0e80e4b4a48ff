// Stand-in for CameraX's Config.Option (not served): an option id.
package app.config;

public final class OptionKey {
    public final String id;

    public OptionKey(String id) {
        this.id = id;
    }
}
