/*
 * Reads a menu setting as an int through Menu, so an unset key gives 0.
 */
package com.WELMELOR;

import com.Menu;

public class GetMenuValues {

    public static int getIntValue(String key) {
        return Menu.getValue(key);
    }
}
