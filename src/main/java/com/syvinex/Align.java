/*
 * A toggle button that shows one of two drawables chosen by the index SelState, taking its start
 * state from the Menu value under prefString. Every constructor runs init, which hides the button
 * when that value is 0, copies the value into SelState, draws the matching drawable and installs
 * the change listener. Each check change then advances SelState and redraws. SelState is static,
 * so all Align buttons share one index.
 */
package com.syvinex;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.Menu;

public class Align extends ToggleButton {
    /**
     * Drawable names indexed by SelState: index 0 is the off image and index 1 the on image.
     */
    public static String[] Icon = "tog_align_off,tog_align_on".split(",");
    public static int SelState = 0;
    public static String prefString ="pref_align_key";

    public Align(Context context) {
        super(context);
        init(context);
    }

    public Align(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Align(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Align(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void UpdateUi(Context context){
        Resources res = getResources();
        // getIdentifier finds the drawable by name in the app package, so each Icon entry must
        // match a drawable resource name.
        setBackgroundResource(res.getIdentifier(Icon[SelState], "drawable", context.getPackageName()));
        invalidate();
    }
    public void hideIfUnavailable(){
        if(Menu.getValue(prefString) == 0) {
            setVisibility(GONE);
        }
    }
    public void init(Context context){
        hideIfUnavailable();
        SelState = Menu.getValue(prefString);
        UpdateUi(context);
        setOnCheckedChangeListener(myChangeListner);
    }

    public CompoundButton.OnCheckedChangeListener myChangeListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Wraps around the Icon array, so with two entries 0 becomes 1 and 1 becomes 0;
            // isChecked is not read.
            SelState = (SelState+1) % Icon.length;
            Context context = buttonView.getContext();
            UpdateUi(context);
        }
    };

}
