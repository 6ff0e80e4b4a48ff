// Stand-in for the SDK's application-scoped service object, built from the Application.
package di;

import android.app.Application;

public class AppServices {
    public final Application application;

    public AppServices(Application application) {
        this.application = application;
    }
}
