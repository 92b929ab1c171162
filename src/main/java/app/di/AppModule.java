/*
 * Holds no state: the constructor takes the application but does not keep it.
 */
package app.di;

import android.app.Application;

public class AppModule {

    public AppModule(Application application) {

    }

}
