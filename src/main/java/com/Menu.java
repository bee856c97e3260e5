package com;

import android.app.AppGlobals;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The menu settings: the app's default preferences, where com.veltarel.Defaults stores numbers as
 * decimal strings. A key that was never set reads 0.
 */
public class Menu {

    public static Context getContext() {
        return AppGlobals.getInitialApplication();
    }

    public static int getValue(String key) {
        return Integer.parseInt(preferences().getString(key, "0"));
    }

    public static void setValue(String key, int value) {
        preferences().edit().putString(key, Integer.toString(value)).apply();
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(getContext());
    }
}
