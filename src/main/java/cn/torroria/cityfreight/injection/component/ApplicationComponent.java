/*
 * Declares what the app-wide component offers: the Application, the DataLayer and injection into a
 * DataLayer. Builder takes the Application and then build() creates the component. Instance keeps
 * the built component in a static field for code that cannot reach the App.
 */
package cn.torroria.cityfreight.injection.component;

import android.app.Application;

import cn.torroria.cityfreight.data.DataLayer;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

/**
 * The app-wide Dagger component: the Application, the shared DataLayer and the data sources it
 * injects. No annotation processor runs in this build, so DaggerApplicationComponent is written
 * by hand in the form Dagger generates.
 */
@Singleton
@Component
public interface ApplicationComponent {

    void inject(DataLayer dataLayer);

    Application getApplication();

    DataLayer getDataLayer();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        ApplicationComponent build();
    }

    /**
     * Holds the component the App builds in onCreate.
     */
    class Instance {
        /**
         * get() returns null until init has run, and a second init replaces the component.
         */
        private static ApplicationComponent sComponent;

        public static void init(ApplicationComponent component) {
            sComponent = component;
        }

        public static ApplicationComponent get() {
            return sComponent;
        }
    }
}
