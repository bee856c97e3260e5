package com;

import android.widget.Toast;

/**
 * The flags that the camera app sets while it runs, and the menu settings under the names that the
 * buttons call.
 */
public class FixBSG extends Menu {
    // the camera in use: non-zero is the back camera, 0 the front one
    public static int sCam;
    // non-zero while a photo is being processed
    public static int sHdr_process;
    public static int sNSOn;
    public static int sAuxNumberBackCamera;

    public static int MenuValue(String key) {
        return getValue(key);
    }

    // Shows the string with that resource id.
    public static void Toast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
