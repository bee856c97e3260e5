/*
 * Writes fixed preference values as decimal strings, replacing whatever is stored; the manual
 * focus keys get "1" when the device reports three or more cameras and "0" otherwise.
 */
package com.veltarel;

import android.content.SharedPreferences;
import android.hardware.Camera;

public final class Defaults {

    /**
     * Each key goes through its own editor and apply, so this makes five separate writes rather
     * than one batch.
     */
    public static void overrideDefaults(SharedPreferences sharedPrefs)
    {
        setDefaults("pref_portrait_folder_option_available_key", 1, sharedPrefs);
        // manual focus options default to on only for devices with at least three cameras
        int manualfocus_enabled_default = Camera.getNumberOfCameras() >= 3 ? 1 : 0;
        setDefaults("pref_screen_manual_focus", manualfocus_enabled_default, sharedPrefs);
        setDefaults("pref_mf_on_key", manualfocus_enabled_default, sharedPrefs);

        setDefaults("pref_checkbox_mf_enabled_macro", manualfocus_enabled_default, sharedPrefs);
        setDefaults("pref_checkbox_mf_enabled_portrait", manualfocus_enabled_default, sharedPrefs);

    }

    /**
     * Writes unconditionally, so an existing user value is overwritten; 1 is stored as the string
     * "1".
     */
    public static void setDefaults(String key, int defaultValue, SharedPreferences sharedPrefs)
    {
        final SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(key, Integer.toString(defaultValue));
        // apply queues the write asynchronously and reports no success or failure, unlike commit.
        editor.apply();
    }
}
