/*
 * Stand-in for the camera app's main activity. The camera app is the host that loads these
 * classes and is not part of this project: the restart code relaunches this activity, and the
 * example and the tests add the buttons to its content view.
 */
package com.google.android.apps.camera.legacy.app.activity.main;

import android.app.Activity;

public class CameraActivity extends Activity {
}
