package app.feature;

import app.compat.LocaleServiceHelper;
import app.compat.StoredLocales;
import app.locale.LocaleListWrapper;
import app.locale.Locales;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.e0_2;

public final class LocalizedToast extends e0_2 {
    /**
     * Shows a custom toast whose text is looked up in the app's chosen locales.
     */
    public static void showToast(Context context, int resId) {
        View toastView = LayoutInflater.from(context).inflate(2131427368, null);
        TextView text = (TextView) toastView.findViewById(2131231320);
        Locales locales;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 33 and above the app locales come from the system locale service
        if (sdkInt >= 33) {
            // Without the locale service, EMPTY locales leave the string lookup on the plain
            // context.
            Object localeManager = context.getSystemService("locale");
            if (localeManager != null) {
                LocaleList localeList = LocaleServiceHelper.getLocales(localeManager);
                locales = new Locales(new LocaleListWrapper(localeList));
            } else {
                locales = Locales.EMPTY;
            }
        } else {
            // Below API 33, locales come from StoredLocales instead.
            locales = Locales.of(StoredLocales.read(context));
        }

        Context localContext;
        // On API 33 and above, the locales read above are not applied here. The string comes from
        // the context unchanged.
        if (sdkInt <= 32) {
            boolean hasLocales = !locales.wrapper.list.isEmpty();
            if (hasLocales) {
                // Works on a copy, so the context's own configuration is left untouched.
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocales(locales.wrapper.list);
                localContext = context.createConfigurationContext(configuration);
            } else {
                localContext = context;
            }
        } else {
            localContext = context;
        }
        String message = localContext.getString(resId);
        text.setText(message);
        // Only the string lookup uses the localized context. The toast itself is built from the
        // original one.
        Toast toast = new Toast(context);
        // 0 is Toast.LENGTH_SHORT.
        toast.setDuration(0);
        toast.setView(toastView);
        toast.show();
    }
}
