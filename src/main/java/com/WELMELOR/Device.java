/*
 * Looks up a manufacturer, model and device-code triple for a numeric preference index and stores
 * it in shared static fields. setCameraInerface reads "pref_model_key" and fills only the two
 * interface fields, while setCameraModel reads the back or front model preference and fills the
 * three camera fields. Both funnel into setCameraStrings, whose second argument picks the target
 * set. Each set stays null until its setter has run, and any later call overwrites it.
 */
package com.WELMELOR;

import android.os.Build;

import com.FixBSG;

public class Device{
    /**
     * Camera-model triple, written only by setCameraModel.
     */
    public static String MANUFACTURER;
    public static String MODEL;
    public static String DEVICE;

    /**
     * Interface pair; the interface path keeps no model string.
     */
    public static String INTERFACE_MANUFACTURER;
    public static String INTERFACE_DEVICE;

    public static void setCameraInerface() {
        // Passing 0 sends the result to the interface fields.
        setCameraStrings(GetMenuValues.getIntValue("pref_model_key"), 0);
    }
    public static void setCameraModel() {
        // A nonzero FixBSG.sCam reads the back-camera preference and zero reads the front one;
        // passing 1 sends the result to the camera fields.
        setCameraStrings(GetMenuValues.getIntValue(FixBSG.sCam != 0 ? "pref_model_back_key" : "pref_model_front_key"), 1);
    }

    // cameraModel != 0 sets the camera model, otherwise the interface strings
    private static void setCameraStrings(int deviceId, int cameraModel) {
        // These locals shadow the static fields of the same names, which is why the writes below
        // are qualified with Device.
        String MANUFACTURER, MODEL, DEVICE;

        // Index 0 takes the running device's own Build values, 1 to 15 take fixed entries, and any
        // other value, negative included, falls to default.
        switch (deviceId){
            case 0:
                MANUFACTURER = Build.MANUFACTURER;
                MODEL = Build.MODEL;
                DEVICE = Build.DEVICE;
                break;

            case 1:
                MANUFACTURER = "Google";
                MODEL = "Nexus 5X";
                DEVICE = "bullhead";
                break;

            case 2:
                MANUFACTURER = "Google";
                MODEL = "Nexus 6P";
                DEVICE = "angler";
                break;

            case 3:
                MANUFACTURER = "Google";
                MODEL = "Pixel";
                DEVICE = "sailfish";
                break;

            case 4:
                MANUFACTURER = "Google";
                MODEL = "Pixel XL";
                DEVICE = "marlin";
                break;

            case 5:
                MANUFACTURER = "Google";
                MODEL = "Pixel 2";
                DEVICE = "walleye";
                break;

            case 6:
                MANUFACTURER = "Google";
                MODEL = "Pixel 2 XL";
                DEVICE = "taimen";
                break;

            case 7:
                MANUFACTURER = "Google";
                MODEL = "Pixel 3";
                DEVICE = "blueline";
                break;

            case 8:
                MANUFACTURER = "Google";
                MODEL = "Pixel 3 XL";
                DEVICE = "crosshatch";
                break;

            case 9:
                MANUFACTURER = "Google";
                MODEL = "Pixel 3a";
                DEVICE = "sargo";
                break;

            case 10:
                MANUFACTURER = "Google";
                MODEL = "Pixel 3a XL";
                DEVICE = "bonito";
                break;

            case 11:
                MANUFACTURER = "Google";
                MODEL = "Pixel 4";
                DEVICE = "flame";
                break;
            case 12:
                MANUFACTURER = "Google";
                MODEL = "Pixel 4 XL";
                DEVICE = "coral";
                break;

            case 13:
                MANUFACTURER = "Google";
                MODEL = "Pixel 4a";
                DEVICE = "sunfish";
                break;

            case 14:
                MANUFACTURER = "Google";
                MODEL = "Pixel 4a (5G)";
                DEVICE = "bramble";
                break;

            case 15:
                MANUFACTURER = "Google";
                MODEL = "Pixel 5";
                DEVICE = "redfin";
                break;

            // if none of this exists then default to Pixel 2
            default:
                // An index of 16 or -1 ends here and yields exactly the same triple as case 5.
                MANUFACTURER = "Google";
		        MODEL = "Pixel 2";
                DEVICE = "walleye";

                break;
        }

        // Any nonzero value selects the camera fields, so passing 2 behaves the same as passing 1.
        if (cameraModel != 0) {
            Device.MANUFACTURER = MANUFACTURER;
            Device.MODEL = MODEL;
            Device.DEVICE = DEVICE;
        } else {
            Device.INTERFACE_MANUFACTURER = MANUFACTURER;
            Device.INTERFACE_DEVICE = DEVICE;
        }
    }
}
