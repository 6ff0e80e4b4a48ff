// Stand-in for a Google Mobile Ads internal config object read before params are written.
package adutil;

public final class ParamConfig {
    public static final ParamConfig instance = new ParamConfig();
}
