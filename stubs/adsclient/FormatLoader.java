// Stand-in for GMA's preloader of one full-screen ad format.
package adsclient;

import android.content.Context;

import ads.AdKind;

public final class FormatLoader {
    public final Context context;
    public final AdKind kind;

    public FormatLoader(Context context, AdKind kind) {
        this.context = context;
        this.kind = kind;
    }
}
