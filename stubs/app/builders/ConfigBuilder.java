// Stand-in for CameraX's Preview.Builder (not served, merged kind): its mutable options.
package app.builders;

import app.config.MutableOptions;

public final class ConfigBuilder {
    public final MutableOptions options = new MutableOptions();

    public ConfigBuilder(int kind) {
    }
}
