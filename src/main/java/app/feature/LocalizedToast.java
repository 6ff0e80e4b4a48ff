/*
 * Shows a short custom toast whose text is resolved in the app's chosen language. It reads the app
 * locales and, on API 32 and below, builds a context carrying them for string lookup. It then
 * shows the inflated toast layout with that text.
 */
package app.feature;

import com.app.magnifier.magnifyingglass.R;

import app.compat.StoredLocales;

import android.app.LocaleManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.ViewModel;

public final class LocalizedToast extends ViewModel {
    public static void showToast(Context context, int resId) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView text = (TextView) toastView.findViewById(R.id.tv_toast);
        LocaleListCompat locales;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 33 and above the app locales come from the system locale service
        if (sdkInt >= 33) {
            // A missing locale service gives an empty list, so the plain context is used.
            Object localeManager = context.getSystemService(Context.LOCALE_SERVICE);
            if (localeManager != null) {
                LocaleList localeList = ((LocaleManager) localeManager).getApplicationLocales();
                locales = LocaleListCompat.wrap(localeList);
            } else {
                locales = LocaleListCompat.getEmptyLocaleList();
            }
        } else {
            // Below API 33 the locales come from tags stored through StoredLocales and are parsed
            // as language tags.
            locales = LocaleListCompat.forLanguageTags(StoredLocales.read(context));
        }

        Context localContext;
        // From API 33 on, the system already applies app locales to the context, so only older
        // versions need the override, and an empty list also keeps the plain context.
        if (sdkInt <= 32) {
            boolean hasLocales = !locales.isEmpty();
            if (hasLocales) {
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocales((LocaleList) locales.unwrap());
                localContext = context.createConfigurationContext(configuration);
            } else {
                localContext = context;
            }
        } else {
            localContext = context;
        }
        String message = localContext.getString(resId);
        text.setText(message);
        // The toast is built with the original context; only the message text depends on
        // localContext.
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }
}
