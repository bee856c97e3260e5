/*
 * Mirrors the AWB toggle for the "pref_sabre_key" setting. A single static state shared by all
 * instances is read at init and hidden when the button is disabled. The state is flipped and saved
 * on each checked change, and the background is swapped between the off and on drawables.
 */
package com.custom.abhiawbbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.FixBSG;

import com.Menu;

public class ToggleButton2 extends android.widget.ToggleButton {

	/**
	 * Shared across instances; creating a new button reloads it from the stored setting.
	 */
	public static int SelState = 0;
    public ToggleButton2(final Context context) {
		super(context);
		init(context);
	}
	
    public ToggleButton2(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);		
	}
	
	public ToggleButton2(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context);		
	}

	public ToggleButton2(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}
	
    public void init(final Context context) {
        SelState = FixBSG.MenuValue("pref_sabre_key");
        hideIfUnavailable();
        UpdateUi(context);

        setOnCheckedChangeListener(myChangeListner);
    }
	
	public void hideIfUnavailable() {
		// Stays visible only when both "pref_init_sabre" and "pref_sliders_key" are nonzero.
		if (!(Menu.getValue("pref_init_sabre")==0 || Menu.getValue("pref_sliders_key")==0)) return; // check if sabre button enabled
		this.setVisibility(View.GONE);
	}
	
    public OnCheckedChangeListener myChangeListner = new OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Context context = buttonView.getContext();
            // Alternates between 0 and 1 independently of the widget's own checked state; for
            // example, a stored 5 gives (5+1)%2 = 0.
            SelState = (SelState+1) % 2;		       		    				    				
            FixBSG.setValue("pref_sabre_key", SelState);
            UpdateUi(context);
        }
    };
	
    public void UpdateUi(Context context) {
        // Unhandled values, such as a stored 2 before the first toggle, keep whatever background
        // the view already had.
        switch (SelState) {
        case 0:
            // The drawable ID comes from a lookup by name in the app's own package.
            this.setBackgroundResource(getResources().getIdentifier("off_sabre_button", "drawable", context.getPackageName()));
            break;
        case 1:
            this.setBackgroundResource(getResources().getIdentifier("on_sabre_button", "drawable", context.getPackageName()));
            break;
        }

        this.invalidate();
    }
}
