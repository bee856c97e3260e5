/*
 * A toggle button that switches between two aperture drawables and stores the choice in Menu under
 * prefString. init hides the button unless Build.MANUFACTURER is exactly "samsung", loads the
 * stored index into the static SelState, draws it and installs the listener. Each check change
 * advances the index, writes it back with Menu.setValue and redraws, so the stored value and the
 * shown image stay in step.
 */
package com.syvinex;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.Menu;

public class Aperture extends ToggleButton {
    /**
     * Index 0 is the 1.5 image and index 1 the 2.4 image; the stored preference value picks
     * between them.
     */
    public static String[] Icon = "abc_seekbar_aperture_1_5,abc_seekbar_aperture_2_4".split(",");
    public static int SelState = 0;
    public static String prefString ="pref_aperture";

    public Aperture(Context context) {
        super(context);
        init(context);
    }

    public Aperture(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Aperture(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Aperture(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void UpdateUi(Context context){
        Resources res = getResources();
        setBackgroundResource(res.getIdentifier(Icon[SelState], "drawable", context.getPackageName()));
        invalidate();
    }
    public void hideIfUnavailable(){
        // equals is case sensitive, so a manufacturer string with different casing also hides the
        // button.
        if(!Build.MANUFACTURER.equals("samsung")) {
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
            // With two icons the index goes from 0 to 1 and from 1 back to 0, and is saved before
            // the redraw.
            SelState = (SelState + 1) % Icon.length;
            Menu.setValue(prefString,SelState);
            Context context = buttonView.getContext();
            UpdateUi(context);
        }
    };

}
