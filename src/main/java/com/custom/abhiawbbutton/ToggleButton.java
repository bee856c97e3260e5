/*
 * Two-state button for the "pref_awb_key" setting, whose state is held in a static field shared by
 * every instance. init loads the stored value, hides the button when it is not enabled, sets the
 * matching background, and attaches the listener. Each checked change flips the state, saves it
 * back, and redraws.
 */
package com.custom.abhiawbbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.FixBSG;

import com.Menu;

public class ToggleButton extends android.widget.ToggleButton {

	/**
	 * Static, so every instance shares one value and the most recent init decides it.
	 */
	public static int SelState = 0;
    public ToggleButton(final Context context) {
		super(context);
		init(context);
	}
	
    public ToggleButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);		
	}
	
	public ToggleButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context);		
	}

	public ToggleButton(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}
	
    public void init(final Context context) {
        SelState = FixBSG.MenuValue("pref_awb_key");
        hideIfUnavailable();
        UpdateUi(context);

        setOnCheckedChangeListener(myChangeListner);
    }
	
	public void hideIfUnavailable() {
		// Returns early unless "pref_init_awb" or "pref_sliders_key" is 0; either one being 0
		// hides the button.
		if (!(Menu.getValue("pref_init_awb")==0 || Menu.getValue("pref_sliders_key")==0)) return; // check if awb button enabled
		this.setVisibility(View.GONE);
	}
	
    public OnCheckedChangeListener myChangeListner = new OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Context context = buttonView.getContext();
            // Flips the state whatever isChecked says; a stored 3 becomes (3+1)%2 = 0, so the
            // state returns to 0 or 1 after one change.
            SelState = (SelState+1) % 2;		       		    				    				
            FixBSG.setValue("pref_awb_key", SelState);
            UpdateUi(context);
        }
    };
	
    public void UpdateUi(Context context) {
        // Any value other than 0 or 1 leaves the current background unchanged.
        switch (SelState) {
        case 0:
            // The drawable is found by name at run time, not by a compiled resource constant.
            this.setBackgroundResource(getResources().getIdentifier("off_awb_button", "drawable", context.getPackageName()));
            break;
        case 1:
            this.setBackgroundResource(getResources().getIdentifier("on_awb_button", "drawable", context.getPackageName()));
            break;
        }

        this.invalidate();
    }
}
