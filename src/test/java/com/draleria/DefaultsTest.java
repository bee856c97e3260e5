/*
 * Tests Defaults.overrideDefaults against the number of cameras Robolectric reports. With three
 * cameras the manual-focus settings end up 1, with two they end up 0, and the portrait folder
 * setting is 1 either way. addCameras is also used by the other tests to set the camera count.
 */
package com.draleria;

import static org.junit.Assert.assertEquals;

import android.hardware.Camera;
import android.preference.PreferenceManager;

import com.Menu;
import com.veltarel.Defaults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class DefaultsTest {

    static void addCameras(int count) {
        for (int id = 0; id < count; id++) {
            // Registers ids 0 to count-1, so addCameras(3) gives three cameras.
            ShadowCamera.addCameraInfo(id, new Camera.CameraInfo());
        }
    }

    private static void overrideDefaults() {
        Defaults.overrideDefaults(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void manualFocusDefaultsToOnWithThreeCameras() {
        // Starts from the opposite value, so the assertions prove that overrideDefaults wrote the
        // key.
        Menu.setValue("pref_mf_on_key", 0);
        addCameras(3);
        overrideDefaults();
        assertEquals(1, Menu.getValue("pref_portrait_folder_option_available_key"));
        for (String key : new String[] {"pref_screen_manual_focus", "pref_mf_on_key", "pref_checkbox_mf_enabled_macro", "pref_checkbox_mf_enabled_portrait"}) {
            assertEquals(key, 1, Menu.getValue(key));
        }
    }

    @Test
    public void manualFocusDefaultsToOffWithTwoCameras() {
        Menu.setValue("pref_mf_on_key", 1);
        addCameras(2);
        overrideDefaults();
        assertEquals(1, Menu.getValue("pref_portrait_folder_option_available_key"));
        assertEquals(0, Menu.getValue("pref_mf_on_key"));
        assertEquals(0, Menu.getValue("pref_checkbox_mf_enabled_portrait"));
    }
}
