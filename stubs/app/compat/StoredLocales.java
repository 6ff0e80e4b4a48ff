// Stand-in for appcompat's package-private AppLocalesStorageHelper.readLocales(Context): the app
// locales AppCompatDelegate stores below API 33, as language tags ("" when none are stored).
package app.compat;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;

public final class StoredLocales {
    private StoredLocales() {
    }

    public static String read(Context context) {
        try (FileInputStream in = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    return parser.getAttributeValue(null, "application_locales");
                }
            }
        } catch (Exception noStoredLocales) {
            // A missing or unreadable file means no locales were stored.
        }
        return "";
    }
}
