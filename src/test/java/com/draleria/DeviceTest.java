/*
 * Tests how Device picks the identity it reports from menu settings. setCameraModel reads the back
 * or the front model key depending on FixBSG.sCam. setCameraInerface fills only the interface
 * fields, from pref_model_key, and leaves the main identity alone.
 */
package com.draleria;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.FixBSG;
import com.Menu;
import com.WELMELOR.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private static void assertIdentity(String manufacturer, String model, String device) {
        assertEquals(manufacturer, Device.MANUFACTURER);
        assertEquals(model, Device.MODEL);
        assertEquals(device, Device.DEVICE);
    }

    @Test
    public void cameraModelFollowsTheKeyOfTheCameraInUse() {
        Menu.setValue("pref_model_back_key", 12);
        Menu.setValue("pref_model_front_key", 0);

        // A non-zero sCam selects the back key, here 12.
        FixBSG.sCam = 1;
        Device.setCameraModel();
        assertIdentity("Google", "Pixel 4 XL", "coral");

        // Front camera with key 0 keeps the build's own manufacturer, model and device.
        FixBSG.sCam = 0;
        Device.setCameraModel();
        assertIdentity(Build.MANUFACTURER, Build.MODEL, Build.DEVICE);

        // an id that no case lists falls back to the Pixel 2
        Menu.setValue("pref_model_front_key", 42);
        Device.setCameraModel();
        assertIdentity("Google", "Pixel 2", "walleye");
    }

    @Test
    public void interfaceSetsOnlyTheInterfaceFields() {
        // A sentinel value proves that setCameraInerface does not touch MODEL.
        Device.MODEL = "unchanged";
        Menu.setValue("pref_model_key", 3);
        Device.setCameraInerface();
        assertEquals("Google", Device.INTERFACE_MANUFACTURER);
        assertEquals("sailfish", Device.INTERFACE_DEVICE);
        assertEquals("unchanged", Device.MODEL);
    }
}
