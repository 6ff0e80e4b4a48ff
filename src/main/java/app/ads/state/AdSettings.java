/*
 * A mutable holder for an ad's enabled, mode, size, load, visibility and retry state. It has
 * defaults and a field-by-field copy constructor.
 */
package app.ads.state;

import ads.AdConfig;

public final class AdSettings {
    public AdConfig adConfig;
    public boolean enabled;
    public int mode;
    public int size;
    public boolean useCustomSize;
    public boolean loaded;
    public boolean visible;
    public int retryCount;
    public int maxRetries;

    /**
     * adConfig is left null. Size and maxRetries start at 1, and everything else starts off or at
     * zero.
     */
    public AdSettings() {
        this.enabled = false;
        this.mode = 0;
        this.useCustomSize = false;
        this.size = 1;
        this.loaded = false;
        this.visible = false;
        this.retryCount = 0;
        this.maxRetries = 1;
    }

    public AdSettings(AdSettings adSettings) {
        this.enabled = adSettings.enabled;
        this.mode = adSettings.mode;
        this.useCustomSize = adSettings.useCustomSize;
        this.size = adSettings.size;
        // The copy shares the same AdConfig object; only the primitive fields are independent.
        this.adConfig = adSettings.adConfig;
        this.loaded = adSettings.loaded;
        this.visible = adSettings.visible;
        this.retryCount = adSettings.retryCount;
        this.maxRetries = adSettings.maxRetries;
    }
}
