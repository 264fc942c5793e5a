/*
 * Checks that an advert put into the backend's store comes back through the application
 * component's data layer as an AdvertisingResult.
 */
package cn.torroria.cityfreight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.Backend;
import cn.torroria.cityfreight.bean.response.AdvertisingResult;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data layer, as the screens use it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void advertsComeThroughTheDataLayerIntoTheAppsBean() throws Exception {
        Backend backend = Backend.start();
        // The advert is added under the same two arguments the request below uses, and it is
        // expected last because earlier tests may have added others.
        Map<String, Object> advert = backend.store.advert(4, 1, "http://127.0.0.1/ad/new.png", "");

        // blockingFirst holds this thread until the first response has been mapped into the bean.
        AdvertisingResult result = ApplicationComponent.Instance.get().getDataLayer()
                .getUserDataSource().getAdvertising(4, 1).blockingFirst();

        assertEquals("0", result.getState());
        assertFalse(result.getData().isEmpty());
        assertEquals(advert.get("imgUrl"), result.getData().get(result.getData().size() - 1).getImgUrl());
    }
}
