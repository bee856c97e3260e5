/*
 * Aux-camera button with three actions. A checked change flips and saves "pref_auxbackcamera_key",
 * a short press relaunches CameraActivity in a new process, and a long press flips
 * "pref_aux3rdcamera_key" and restarts the app. Because a ToggleButton toggles its checked state
 * before calling its click listener, a short press saves the flipped setting first and then
 * relaunches. Both restarts happen only while FixBSG.sHdr_process is 0.
 */
package com.pelvania;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.FixBSG;
import com.custom.Application;
import com.custom.switch_;
import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;

import lombok.SneakyThrows;
import com.Menu;

public class ToggleButton3 extends ToggleButton {

	/**
	 * uiState copies SelState each time UpdateUi handles a 0 or 1.
	 */
	public static int SelState = 0, uiState = 0;
    public ToggleButton3(final Context context) {
		super(context);
		init(context);
	}
	
    public ToggleButton3(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);		
	}
	
	public ToggleButton3(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context);		
	}

	public ToggleButton3(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}
	
    public void init(final Context context) {
        SelState = FixBSG.MenuValue("pref_auxbackcamera_key");
        hideIfUnavailable();
        UpdateUi(context);

        setOnCheckedChangeListener(myChangeListner);
        setOnClickListener(myClickListener);
        setOnLongClickListener(myLongClickListener);
    }
	
	public void hideIfUnavailable() {
		// Hidden as soon as either "pref_init_aux" or "pref_sliders_key" is 0.
		if (!(Menu.getValue("pref_init_aux")==0 || Menu.getValue("pref_sliders_key")==0)) return; // check if aux button enabled
		this.setVisibility(View.GONE);
	}

	//
	// On a short press, restart the camera activity
    // on long press toggle the third aux camera and restart
	//
    
    public OnLongClickListener myLongClickListener = new OnLongClickListener() { 
        public boolean onLongClick(View v) {
            // The toast below runs whether or not this branch is taken.
            if (FixBSG.sHdr_process == 0) {
                // XOR with 1 flips the lowest bit: 0 becomes 1, 1 becomes 0, and 2 becomes 3.
                Menu.setValue("pref_aux3rdcamera_key", Menu.getValue("pref_aux3rdcamera_key") ^ 1); // toggle third aux camera
                Application.Restart(); // Restart the application
            }
            FixBSG.Toast(2131952730);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    };

    public OnClickListener myClickListener = new OnClickListener() { 
        public void onClick(View v) {
            onRestart();
        }

        // Lets the InterruptedException from Thread.sleep escape without a throws clause.
        @SneakyThrows
        public void onRestart() {
            if(FixBSG.sHdr_process == 0) {
                // Blocks the calling thread, the UI thread for a click, for 500 ms before
                // relaunching.
                Thread.sleep(500);
                // The launch context comes from switch_ rather than from the clicked view.
                Context context = switch_.getContext();
		        Intent appStartIntent = new Intent(context,CameraActivity.class);
		        // CLEAR_TASK together with NEW_TASK starts CameraActivity as the root of a fresh
		        // task and drops the existing activities.
		        appStartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		        appStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        context.startActivity(appStartIntent);
                System.exit(0); // Relaunch the camera in a fresh process
            }
            
            // Reached only when the relaunch branch is skipped, because System.exit does not
            // return.
            FixBSG.Toast(2131952730);
        }
    };

    public OnCheckedChangeListener myChangeListner = new OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Context context = buttonView.getContext();
            // Flips the state on every checked change, including the one a short press triggers
            // just before the relaunch.
            SelState = (SelState+1) % 2;		       		    				    				
            FixBSG.setValue("pref_auxbackcamera_key", SelState);
            UpdateUi(context);
        }
    };
	
    public void UpdateUi(Context context) {
        switch (SelState) {
        case 0:
            // If the name does not resolve, getIdentifier returns 0 and the view is left with no
            // background.
            this.setBackgroundResource(getResources().getIdentifier("1aux", "drawable", context.getPackageName()));
            uiState = 0;
            break; 
        case 1:
            this.setBackgroundResource(getResources().getIdentifier("2xxx", "drawable", context.getPackageName()));
            uiState = 1;
            break;
        }

        this.invalidate();
    }
}
