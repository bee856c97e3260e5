/*
 * A toggle button that switches between two sensor-resolution drawables, stores the choice in Menu
 * under prefString, and restarts the application on each click. init hides the button unless
 * PixelBinningDevice returns 1. It then loads the stored index into the static SelState, draws it,
 * and installs both a checked-change listener and a click listener. The change listener advances,
 * saves and redraws, and the click listener restarts the application.
 */
package com.syvinex;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.Application;
import com.Menu;
import com.device;

public class PixelBinning extends ToggleButton {
    /**
     * Index 0 shows the 12mp image and index 1 the 48mp image.
     */
    public static String[] Icon = "abc_seekbar_12mp,abc_seekbar_48mp".split(",");
    public static int SelState = 0;
    public static String prefString ="pref_pixel_binning";

    public PixelBinning(Context context) {
        super(context);
        init(context);
    }

    public PixelBinning(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PixelBinning(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PixelBinning(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    /**
     * Returns 1 if any listed device check matches, otherwise 0. hideIfUnavailable hides the button
     * on 0.
     */
    public int PixelBinningDevice(){
        // Build.DEVICE holds the device code name; both comparisons are exact and case sensitive.
        if(device.IsOnePlus7() != 0 || Build.DEVICE.equals("ASUS_I01WD")|| Build.DEVICE.equals("violet")) {
            return 1;
        }
        return 0;
    }

    public void UpdateUi(Context context){
        Resources res = getResources();
        setBackgroundResource(res.getIdentifier(Icon[SelState], "drawable", context.getPackageName()));
        invalidate();
    }
    public void hideIfUnavailable(){
        if(PixelBinningDevice() == 0) {
            setVisibility(GONE);
        }
    }
    public void init(Context context){
        hideIfUnavailable();
        SelState = Menu.getValue(prefString);
        UpdateUi(context);
        setOnCheckedChangeListener(myChangeListner);
        // In a single tap, CompoundButton toggles the checked state before calling the click
        // listener. myChangeListner therefore saves the new index before Application.Restart runs.
        setOnClickListener(myClickListener);
    }

    public CompoundButton.OnCheckedChangeListener myChangeListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // With two icons, 0 becomes 1 and 1 becomes 0; Menu.setValue then stores the new index
            // so it is read back after the restart.
            SelState = (SelState + 1) % Icon.length;
            Menu.setValue(prefString,SelState);
            Context context = buttonView.getContext();
            UpdateUi(context);
        }
    };

    public View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Application.Restart();

        }
    };
}
