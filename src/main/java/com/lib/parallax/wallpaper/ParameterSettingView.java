/*
 * Panel of six labelled sliders for X and Y offset (-3 to 3), UV offset (-1 to 1) and angle (-90
 * to 90), each slider running 0 to 100 and mapped linearly onto its range. Values set from code
 * are stored at once but reach the widgets only after onFinishInflate has found them and set
 * initialized, and that method also pushes every value stored earlier, so nothing set before
 * inflation is lost. Each slider gets a ParameterSeekBarListener numbered 0 to 5 in the order
 * offset X, offset Y, UV X, UV Y, angle X, angle Y.
 */
package com.lib.parallax.wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.r.launcher.cool.R;

import unnamed.OnParameterChangedListener;
import unnamed.ParameterSeekBarListener;

public class ParameterSettingView extends ConstraintLayout {

	/**
	 * Set last in onFinishInflate; until then every widget field is null and the setters only
	 * store values.
	 */
	public boolean initialized = false;

	public TextView title;

	public float offsetX;
	public TextView currentOffsetXText;
	public SeekBar offsetXBar;
	public float offsetY;
	public TextView currentOffsetYText;
	public SeekBar offsetYBar;
	public float uvOffsetX;
	public TextView currentUvOffsetXText;
	public SeekBar uvOffsetXBar;
	public float uvOffsetY;
	public TextView currentUvOffsetYText;
	public SeekBar uvOffsetYBar;
	public float angleX;
	public TextView currentAngleXText;
	public SeekBar angleXBar;
	public float angleY;
	public TextView currentAngleYText;
	public SeekBar angleYBar;

	public TextView pixelXTitle;
	public View pixelXContainer;

	public TextView pixelYTitle;
	public View pixelYContainer;
	public OnParameterChangedListener listener;

	public boolean hasMask=false;
	public String titleText;

	public void setTitleValue(String titleText) {
		this.titleText=titleText;
		if(!initialized) return;
		this.title.setText(titleText);
	}

	/**
	 * Stores the value, then shows it to two decimals in the default locale and moves the bar: 1.5
	 * becomes progress (1.5 + 3) / 6 × 100 = 75.
	 */
	public void setOffsetXValue(float offsetX) {
		this.offsetX=offsetX;
		if(!initialized) return;
		this.currentOffsetXText.setText(String.format("%.2f",offsetX));
		this.offsetXBar.setProgress(valueToProgress(3f,-3f,offsetX));
	}

	public void setOffsetYValue(float offsetY) {
		this.offsetY=offsetY;
		if(!initialized) return;
		this.currentOffsetYText.setText(String.format("%.2f",offsetY));
		this.offsetYBar.setProgress(valueToProgress(3f,-3f,offsetY));
	}

	/**
	 * UV offsets use the range -1 to 1, so 0.5 gives progress 75.
	 */
	public void setUvXValue(float uvOffsetX) {
		this.uvOffsetX=uvOffsetX;
		if(!initialized) return;
		this.currentUvOffsetXText.setText(String.format("%.2f",uvOffsetX));
		this.uvOffsetXBar.setProgress(valueToProgress(1f,-1f,uvOffsetX));
	}

	public void setUvYValue(float uvOffsetY) {
		this.uvOffsetY=uvOffsetY;
		if(!initialized) return;
		this.currentUvOffsetYText.setText(String.format("%.2f",uvOffsetY));
		this.uvOffsetYBar.setProgress(valueToProgress(1f,-1f,uvOffsetY));
	}

	/**
	 * Angles use the range -90 to 90, so 45 gives progress 75 and 0 gives 50.
	 */
	public void setAngleXValue(float angleX) {
		this.angleX=angleX;
		if(!initialized) return;
		this.currentAngleXText.setText(String.format("%.2f",angleX));
		this.angleXBar.setProgress(valueToProgress(90f,-90f,angleX));
	}

	public void setAngleYValue(float angleY) {
		this.angleY=angleY;
		if(!initialized) return;
		this.currentAngleYText.setText(String.format("%.2f",angleY));
		this.angleYBar.setProgress(valueToProgress(90f,-90f,angleY));
	}

	/**
	 * The title and container of both pixel rows switch together; GONE also removes their space
	 * from the layout.
	 */
	public void setHasMask(boolean hasMask) {
		this.hasMask = hasMask;
		if(!initialized) return;
		this.pixelXContainer.setVisibility(hasMask?VISIBLE:GONE);
		this.pixelYContainer.setVisibility(hasMask?VISIBLE:GONE);
		this.pixelXTitle.setVisibility(hasMask?VISIBLE:GONE);
		this.pixelYTitle.setVisibility(hasMask?VISIBLE:GONE);

	}

	/**
	 * Maps a value in [min, max] onto 0..100 and truncates toward zero, so a UV value of 0.01
	 * gives 1.01 / 2 × 100 = 50.5, stored as 50. A value outside the range yields a progress
	 * outside 0..100, which SeekBar.setProgress clamps.
	 */
	public static int valueToProgress(float max,float min,float value){
		return (int) ((value-min)/(max-min)*100);
	}

	/**
	 * Inverse of valueToProgress: progress 75 with max 3 and min -3 gives 6 × 75 / 100 - 3 = 1.5.
	 * Because valueToProgress truncates, a round trip can move a value down by less than one step,
	 * 0.06 for offsets.
	 */
	public static float progressToValue(ParameterSettingView th, float max, float min, int value){
		return (max-min)*value/100+min;
	}

	public ParameterSettingView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public ParameterSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Widgets are looked up here because the children exist only once inflation has finished.
	 */
	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		title=findViewById(R.id.title);

		currentOffsetXText=findViewById(R.id.curren_offsetX);
		currentOffsetYText=findViewById(R.id.current_offsetY);
		currentUvOffsetXText=findViewById(R.id.current_uv_offsetX);
		currentUvOffsetYText=findViewById(R.id.current_uv_offsetY);
		currentAngleXText=findViewById(R.id.current_angleX);
		currentAngleYText=findViewById(R.id.current_angleY);

		offsetXBar=findViewById(R.id.offsetX);
		offsetYBar=findViewById(R.id.offsetY);
		uvOffsetXBar=findViewById(R.id.uv_offsetX);
		uvOffsetYBar=findViewById(R.id.uv_offsetY);
		angleXBar=findViewById(R.id.angleX);
		angleYBar=findViewById(R.id.angleY);

		pixelXTitle = findViewById(R.id.pixel_x_title);
		pixelXContainer=findViewById(R.id.pixel_x_container);
		pixelYTitle = findViewById(R.id.pixel_y_title);
		pixelYContainer=findViewById(R.id.pixel_y_container);

		// Each bar gets its starting progress before its listener is attached, so this first
		// setProgress reports no change to that listener.
		offsetXBar.setMax(100);
		offsetXBar.setProgress(valueToProgress(3, -3, offsetX));
		offsetXBar.setOnSeekBarChangeListener(new ParameterSeekBarListener(this, 0));

		offsetYBar.setMax(100);
		offsetYBar.setProgress(valueToProgress(3, -3, offsetY));
		offsetYBar.setOnSeekBarChangeListener(new ParameterSeekBarListener(this, 1));

		uvOffsetXBar.setMax(100);
		uvOffsetXBar.setProgress(valueToProgress(1, -1, uvOffsetX));
		uvOffsetXBar.setOnSeekBarChangeListener(new ParameterSeekBarListener(this, 2));

		uvOffsetYBar.setMax(100);
		uvOffsetYBar.setProgress(valueToProgress(1, -1, uvOffsetY));
		uvOffsetYBar.setOnSeekBarChangeListener(new ParameterSeekBarListener(this, 3));

		angleXBar.setMax(100);
		angleXBar.setProgress(valueToProgress(90, -90, angleX));
		angleXBar.setOnSeekBarChangeListener(new ParameterSeekBarListener(this, 4));

		angleYBar.setMax(100);
		angleYBar.setProgress(valueToProgress(90, -90, angleY));
		angleYBar.setOnSeekBarChangeListener(new ParameterSeekBarListener(this, 5));

		// Text and visibility are pushed from the fields here so that values set before inflation
		// show up.
		title.setText(titleText);
		currentUvOffsetXText.setText(String.format("%.2f",uvOffsetX));
		currentUvOffsetYText.setText(String.format("%.2f",uvOffsetY));
		currentOffsetXText.setText(String.format("%.2f",offsetX));
		currentOffsetYText.setText(String.format("%.2f",offsetY));
		currentAngleXText.setText(String.format("%.2f",angleX));
		currentAngleYText.setText(String.format("%.2f",angleY));

		pixelXContainer.setVisibility(hasMask?VISIBLE:GONE);
		pixelYContainer.setVisibility(hasMask?VISIBLE:GONE);
		pixelXTitle.setVisibility(hasMask?VISIBLE:GONE);
		pixelYTitle.setVisibility(hasMask?VISIBLE:GONE);

		// Set only after every widget is filled in, so setters that run afterwards can update
		// widgets.
		initialized=true;
	}

	/**
	 * Holds a single listener; a later call replaces the earlier one.
	 */
	public void setOnParameterChangedListener(OnParameterChangedListener listener) {
		this.listener = listener;
	}
}
