/*
 * A toggle button whose background switches between two drawables looked up by name, driven by one
 * static flag shared by all instances. Each checked change flips the flag and redraws.
 */
package com.sytanex.overwhelmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.custom.Application;

public class Overwhelmer extends ToggleButton{
	
	/**
	 * Static, so toggling any instance changes the image every instance shows on its next redraw.
	 */
	static public int state=0;
	public OnCheckedChangeListener myChangeListner = new OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
			// XOR with 1 flips 0 to 1 or 1 to 0; the toast shows only on the flip to 1.
			if((state^=1)!=0){Application.ShowToast("I am overwhelmed! \u2764");}
			UpdateUi(getContext());	
		}
	};
	public Overwhelmer(Context context) {
		super(context);
		init(context);
	}

	public Overwhelmer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public Overwhelmer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void UpdateUi(Context context){
		if(state==1){
			// The drawable is resolved by name in the context's package at runtime.
			setBackgroundResource(getResources().getIdentifier("logo_gcm_overwhelmer_vision", "drawable", context.getPackageName()));		
		}
		else{
			setBackgroundResource(getResources().getIdentifier("logo_gcm_overwhelmer", "drawable", context.getPackageName()));		
		}
		invalidate();		
	}
	public void init(Context context) {
		
		setVisibility(View.VISIBLE);
		setOnCheckedChangeListener(myChangeListner);
		// Every constructor runs this, so the first background matches the current shared flag.
		UpdateUi(context);
				
	}
	
}
