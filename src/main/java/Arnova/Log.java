/*
 * Writes one info line to the platform log under a fixed tag: the label, a space, then the
 * integer.
 */
package Arnova;

public class Log {
    private static final String TAG = "Arnova";

    public static void logInt(String label, int value) {
        android.util.Log.i(TAG, label + " " + value);
    }
}
