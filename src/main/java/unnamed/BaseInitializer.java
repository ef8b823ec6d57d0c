package unnamed;

import android.app.Application;

/** One start-up step of the app: built with the application, run with initialize(). */
public abstract class BaseInitializer {

    protected final Application application;

    public BaseInitializer(Application application) {
        this.application = application;
    }

    public abstract void initialize();
}
