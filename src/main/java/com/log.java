/*
 * Forwards to Arnova.Log.logInt with the two arguments in swapped order.
 */
package com;

public class log {

    public static void logInt(int value, String label) {
        Arnova.Log.logInt(label, value);
    }
}
