/*
 * Hands the application object to the provider held by the shared component manager, so component
 * setup happens when initialize is called.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class ComponentInitializer extends BaseInitializer {

    public ComponentInitializer(Application application) {
        super(application);
    }

    @Override
    public void initialize() {
        ComponentManager.Companion.getInstance().getProvider().init(application);
    }
}
