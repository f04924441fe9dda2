/*
 * Drives a panel of five colour swatches and two mode choices (half and full) from one click
 * listener. The constructor looks up the views, attaches itself to the seven clickable containers,
 * restores both indexes from preferences and draws the marks. Clicks only change the in-memory
 * indexes and redraw them. saveSelection writes both indexes back to preferences, so choices that
 * are never saved are lost.
 */
package com.android.project.ui.main.watermark.util;

import android.view.View;
import android.widget.ImageView;

import com.android.project.R;
import com.android.project.util.PreferenceHelper;

public class WatermarkSelectionPanel implements View.OnClickListener {
	
	private ImageView[] colorSwatchViews;
	private ImageView[] modeSwatchViews;
	
	/**
	 * These indexes are 0 to 4 for colour and 0 to 1 for mode, matching the order of the swatch
	 * arrays.
	 */
	private int selectedColorIndex = 0;
	private int selectedModeIndex = 0;
	
	public WatermarkSelectionPanel(View rootView) {
		ImageView color0 = rootView.findViewById(R.id.fragment_build_colorSelect0);
		ImageView color1 = rootView.findViewById(R.id.fragment_build_colorSelect1);
		ImageView color2 = rootView.findViewById(R.id.fragment_build_colorSelect2);
		ImageView color3 = rootView.findViewById(R.id.fragment_build_colorSelect3);
		ImageView color4 = rootView.findViewById(R.id.fragment_build_colorSelect4);
		
		ImageView halfMode = rootView.findViewById(R.id.fragment_build_halfImg);
		ImageView fullMode = rootView.findViewById(R.id.fragment_build_allImg);
		
		// The array order ties each index to its view, so index 0 is the first swatch and, for
		// mode, 0 is half and 1 is full.
		colorSwatchViews = new ImageView[] { color0, color1, color2, color3, color4 };
		modeSwatchViews = new ImageView[] { halfMode, fullMode };
		
		rootView.findViewById(R.id.fragment_build_colorRel0).setOnClickListener(this);
		rootView.findViewById(R.id.fragment_build_colorRel1).setOnClickListener(this);
		rootView.findViewById(R.id.fragment_build_colorRel2).setOnClickListener(this);
		rootView.findViewById(R.id.fragment_build_colorRel3).setOnClickListener(this);
		rootView.findViewById(R.id.fragment_build_colorRel4).setOnClickListener(this);
		
		rootView.findViewById(R.id.fragment_build_halfLinear).setOnClickListener(this);
		rootView.findViewById(R.id.fragment_build_allLinear).setOnClickListener(this);
		
		// The stored value is a long narrowed to int, and the field's current value of 0 is the
		// default when nothing is stored.
		selectedColorIndex = (int) PreferenceHelper.getInstance().getLong("key_project_theme_color_position", selectedColorIndex);
		selectedModeIndex = (int) PreferenceHelper.getInstance().getLong("key_project_theme_position", selectedModeIndex);
		
		refreshSelection();
	}
	
	private void refreshSelection() {
		// Only the swatch at the selected index is made visible. A stored index outside 0 to 4,
		// for example 7, hides every swatch.
		for (int i = 0; i < colorSwatchViews.length; i++) {
			if (i == selectedColorIndex) {
				colorSwatchViews[i].setVisibility(View.VISIBLE);
			} else {
				colorSwatchViews[i].setVisibility(View.GONE);
			}
		}
		
		for (int i = 0; i < modeSwatchViews.length; i++) {
			if (i == selectedModeIndex) {
				// The chosen mode gets icon_select and the other gets icon_unselect.
				modeSwatchViews[i].setImageResource(R.drawable.icon_select);
			} else {
				modeSwatchViews[i].setImageResource(R.drawable.icon_unselect);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Each container id maps to a fixed index: colorRel0 to colorRel4 give colours 0 to 4,
		// halfLinear gives mode 0 and allLinear gives mode 1. Any other id is ignored.
		switch (v.getId()) {
		case R.id.fragment_build_colorRel0:
			selectColor(0);
			break;
		case R.id.fragment_build_colorRel1:
			selectColor(1);
			break;
		case R.id.fragment_build_colorRel2:
			selectColor(2);
			break;
		case R.id.fragment_build_colorRel3:
			selectColor(3);
			break;
		case R.id.fragment_build_colorRel4:
			selectColor(4);
			break;
		case R.id.fragment_build_halfLinear:
			selectMode(0);
			break;
		case R.id.fragment_build_allLinear:
			selectMode(1);
			break;
		}
	}
	
	/**
	 * Only the field and the display change here, and nothing is written until saveSelection runs.
	 */
	private void selectColor(int index) {
		selectedColorIndex = index;
		refreshSelection();
	}
	
	private void selectMode(int index) {
		selectedModeIndex = index;
		refreshSelection();
	}
	
	public void saveSelection() {
		// Both indexes are stored under the same keys the constructor reads, so the next panel
		// restores them.
		PreferenceHelper.getInstance().put("key_project_theme_color_position", selectedColorIndex);
		PreferenceHelper.getInstance().put("key_project_theme_position", selectedModeIndex);
	}
}
