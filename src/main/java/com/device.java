package com;

import android.os.Build;

public class device {

    // 1 on the OnePlus 7 series (OnePlus7, OnePlus7Pro, OnePlus7T, OnePlus7TPro and the 5G ones), else 0
    public static int IsOnePlus7() {
        return Build.DEVICE.startsWith("OnePlus7") ? 1 : 0;
    }
}
