/*
 * A toggle button that cycles through camera-mode drawables, stores the choice in Menu under
 * prefString, and restarts the application on every click. init hides it when
 * fu24Wide.getAuxEnabled() returns 0. It then loads the stored index into the static SelState,
 * draws it, and installs both listeners. The cycle length comes from FixBSG.sAuxNumberBackCamera
 * rather than from Icon, so that count decides which modes are reachable.
 */
package com.syvinex;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.Application;
import com.FixBSG;
import com.Menu;
import com.fu24Wide;

public class WideButton extends ToggleButton {
    /**
     * Three drawables: index 0 is normal, 1 is tele and 2 is wide. SelState must stay below 3 to
     * be drawn.
     */
    public static String[] Icon = "abc_seekbar_mode_normal,abc_seekbar_mode_tele,abc_seekbar_mode_wide".split(",");
    public static int SelState = 0;
    public static String prefString ="pref_auxbackcamera_key";

    public WideButton(Context context) {
        super(context);
        init(context);
    }

    public WideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WideButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void UpdateUi(Context context){
        Resources res = getResources();
        setBackgroundResource(res.getIdentifier(Icon[SelState], "drawable", context.getPackageName()));
        invalidate();
    }
    public void hideIfUnavailable(){
        if(fu24Wide.getAuxEnabled() == 0) {
            setVisibility(GONE);
        }
    }

    public void init(Context context){
        hideIfUnavailable();
        SelState = Menu.getValue(prefString);
        UpdateUi(context);
        setOnCheckedChangeListener(myChangeListner);
        setOnClickListener(myClickListener);
    }

    public CompoundButton.OnCheckedChangeListener myChangeListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The index wraps at the back camera count rather than Icon.length. With a count of 2
            // it goes 0, 1, 0, so wide is never reached; with 3 it goes 0, 1, 2, 0.
            SelState = (SelState + 1) % FixBSG.sAuxNumberBackCamera;
            Menu.setValue(prefString,SelState);
            Context context = buttonView.getContext();
            UpdateUi(context);
        }
    };
    /**
     * CompoundButton toggles before calling this listener, so within one tap the change listener
     * saves the new index before the restart.
     */
    public View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           Application.Restart();

        }
    };
}
