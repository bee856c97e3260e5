/*
 * Provides a toggle button that mirrors and writes the "pref_auxbackcamera_key" setting through
 * Menu, storing 1 when checked and 0 when not. Each constructor registers the shared static
 * listeners and stores the new instance in me, so Update() refreshes whichever button was built
 * last. When attached, the button places itself at a tenth of its parent's size, loads the saved
 * state and hides itself on devices reporting three or fewer cameras. A click may relaunch the
 * camera activity and end the process.
 */
package com.jaldaria;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.Menu;
import com.custom.Application;
import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;
import com.log;

import lombok.SneakyThrows;

public class ToggleButton extends android.widget.ToggleButton {

    public static Context myContext;
    public static ToggleButton me;

    /**
     * Needs a button to have been constructed first, because me stays null until then.
     */
    public static void Update() {
        me.setChecked(Menu.getValue("pref_auxbackcamera_key") != 0);
        me.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int parentWidth = ((View) this.getParent()).getWidth();
        int parentHeight = ((View) this.getParent()).getHeight();
        // Offsets are a tenth of the parent's size, so a 1080 by 2400 parent places the button at
        // 108, 240.
        this.setX(parentWidth / 100.0f * 10.0f);
        this.setY(parentHeight / 100.0f * 10.0f);
        this.setChecked((Menu.getValue("pref_auxbackcamera_key") != 0));
        this.invalidate();
        this.setText("");
        this.invalidate();
        int numberOfCameras = Camera.getNumberOfCameras();
        log.logInt(numberOfCameras, "getNumberOfCameras : ");
        // Devices with exactly three cameras also hide the button.
        if(numberOfCameras <= 3){
            this.setVisibility(View.GONE);
        }
    }

    /**
     * A ToggleButton flips its checked state before its click listener runs, so the setting is
     * already saved when onClick executes.
     */
    public static CompoundButton.OnCheckedChangeListener myChangeListner = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Menu.setValue("pref_auxbackcamera_key", isChecked ? 1 : 0);
            log.logInt(isChecked? 1 : 0, "aux camera test : ");
        }
    };

    public static OnClickListener myClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int Msg = 0;
            // Only when sHdr_process is 0 does the camera count matter; three or more cameras
            // triggers a restart, otherwise the unavailable message is chosen.
            if(Application.sHdr_process == 0){
                if (Camera.getNumberOfCameras() < 3)Msg = R.string.aux_cameras_unavailable;
                else {
                    onRestart();
                    Msg = R.string.aux_camera_enable;
                }
            }else Msg = R.string.aux_camera_enable;
            Application.Toast(Msg);
        }

        // Relaunches the camera activity in a fresh task and kills the current process.
        @SneakyThrows
        public void onRestart() {
            Thread.sleep(500);

            Context context = Application.getContext();
            Intent appStartIntent = new Intent(context, CameraActivity.class);
            appStartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // CLEAR_TASK takes effect only with NEW_TASK, which is also needed to start an
            // activity from the application context.
            appStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appStartIntent);
            // Ending the process means the relaunched activity starts in a new process.
            System.exit(0);
        }

    };

    public ToggleButton(Context context) {

        super(context);
        myContext = context;
        this.invalidate();
        this.setText("");

        this.setOnCheckedChangeListener(myChangeListner);
        this.setOnClickListener(myClickListener);
        me = this;
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        myContext = context;
        this.invalidate();
        this.setText("");
        this.setOnCheckedChangeListener(myChangeListner);
        this.setOnClickListener(myClickListener);
        me = this;
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        myContext = context;
        this.invalidate();
        this.setText("");
        this.setOnCheckedChangeListener(myChangeListner);
        this.setOnClickListener(myClickListener);
        me = this;
    }

    /**
     * Unlike the other constructors, this one leaves any text from the attributes in place.
     */
    public ToggleButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        myContext = context;
        this.setOnCheckedChangeListener(myChangeListner);
        this.setOnClickListener(myClickListener);
        me = this;
    }

}
