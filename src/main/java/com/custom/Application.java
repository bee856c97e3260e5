package com.custom;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.FixBSG;
import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;

import lombok.SneakyThrows;

/**
 * Context, toasts and restart for the buttons. It shares the flags of FixBSG, so sHdr_process here
 * is the same variable.
 */
public class Application extends FixBSG {

    public static void ShowToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    // Relaunches the camera activity in a new, cleared task and ends the process.
    @SneakyThrows
    public static void Restart() {
        Thread.sleep(500);
        Context context = getContext();
        Intent intent = new Intent(context, CameraActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        System.exit(0);
    }
}
