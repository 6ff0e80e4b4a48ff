// Stand-in for GMA's client flag store: a flag reads its stored value, else its default.
package adsclient;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.u9;

public final class ClientFlags {
    public static final ClientFlags INSTANCE = new ClientFlags();
    public final Values values = new Values();

    /** The flag values, kept in the "admob_flags" preferences once set up. */
    public static final class Values {
        private SharedPreferences preferences;

        public synchronized void init(Context context) {
            if (preferences == null) {
                preferences = context.getApplicationContext().getSharedPreferences("admob_flags", 0);
            }
        }

        public synchronized Object read(u9 flag) {
            if (preferences == null || !preferences.contains(flag.name)) {
                return flag.defaultValue;
            }
            return preferences.getAll().get(flag.name);
        }
    }
}
