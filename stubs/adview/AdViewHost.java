// Stand-in for GMA's internal ad-view host: the listener of its ad view.
package adview;

import com.google.android.gms.internal.ads.Gg;

public class AdViewHost {
    public Gg adView;
}
