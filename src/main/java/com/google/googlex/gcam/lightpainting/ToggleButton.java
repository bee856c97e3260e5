/*
 * Light-painting on/off toggle backed by its own static SelState. Constructors call init, which
 * reads SelState from FixBSG.MenuValue, hides the button if the availability value is 0, picks the
 * on or off background and registers a check-change listener and a RestartOnClickListener. Each
 * tap flips SelState; only when FixBSG.sNSOn is nonzero is it stored with FixBSG.setValue and the
 * background refreshed, after which the click listener restarts the app.
 */
package com.google.googlex.gcam.lightpainting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.FixBSG;

public class ToggleButton extends android.widget.ToggleButton {
    /**
     * Static, so all instances of this class share one state, which init overwrites on each
     * construction.
     */
    public static int SelState = 0;
    public CompoundButton.OnCheckedChangeListener myChangeListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            SelState = (SelState + 1) % 2;

            if( FixBSG.sNSOn == 0){
                return;
            }

            FixBSG.setValue("pref_light_painting_option_available_key", SelState);
            Context cont = button.getContext();
            UpdateUi(cont);

        }
    };

    public ToggleButton(Context context) {
        super(context);
        init(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    public void UpdateUi(Context cont) {
        int resource_id;
        switch( SelState){
            case 0:
                resource_id = this.getResources().getIdentifier( "pref_lightpainting_off", "drawable", cont.getPackageName() );
                setBackgroundResource(resource_id);
                break;
            case 1:
                resource_id = this.getResources().getIdentifier( "pref_lightpainting_on", "drawable", cont.getPackageName() );
                setBackgroundResource(resource_id);
                break;
        }
        this.invalidate();
    }
    public void hideIfUnavailable() {
        int toggle_enable = FixBSG.MenuValue("pref_astrophotography_togle_option_available_key");
        // Any nonzero value leaves the visibility as it was.
        if (toggle_enable == 0) {
            setVisibility(View.GONE);
        }
    }

    public void init(Context cont) {

        // SelState must be loaded before UpdateUi so that the first background matches the stored
        // value.
        SelState = FixBSG.MenuValue("pref_light_painting_option_available_key");

        hideIfUnavailable();

        UpdateUi(cont);

        this.setOnCheckedChangeListener(myChangeListner);
        this.setOnClickListener(new RestartOnClickListener(this));
    }
}
