/*
 * Static access to the application object held by ApplicationComponent.Instance.
 */
package cn.torroria.cityfreight.util;

import android.app.Application;

import cn.torroria.cityfreight.app.App;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;

public class AppContext {
    private AppContext() {

    }

    /**
     * The cast throws ClassCastException if the component's application is not an App.
     */
    public static App get() {
        return (App) ApplicationComponent.Instance.get().getApplication();
    }

    public static Application getApplication() {
        return ApplicationComponent.Instance.get().getApplication();
    }
}
