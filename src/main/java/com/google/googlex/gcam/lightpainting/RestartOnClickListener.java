/*
 * Restarts the camera app when clicked: if FixBSG.sHdr_process is 0 it pauses 500 ms, starts
 * CameraActivity as the root of a new task and exits the process; with any other value it shows a
 * toast instead.
 */
package com.google.googlex.gcam.lightpainting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.FixBSG;
import com.custom.switch_;
import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;

class RestartOnClickListener implements View.OnClickListener {
    final ToggleButton toggleButton;

    RestartOnClickListener(ToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    public void onClick(View view) {
        onRestart();
    }


    public void onRestart() {
        if (FixBSG.sHdr_process == 0) { // we are not in progress
            try {
                Thread.sleep(500);

                Context context = switch_.getContext();

                Intent i = new Intent(context, CameraActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

                // Exiting right after startActivity ends this process, so the toast below is
                // reached only when sHdr_process is nonzero.
                System.exit(0);
            } catch (InterruptedException e) {
                // propagate the interruption unchecked
                throw sneakyThrow(e);
            }
        }
        FixBSG.Toast(2131231462);

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException, the caught InterruptedException is thrown
        // with no checked exception declared.
        throw (T) thrown;
    }

}
