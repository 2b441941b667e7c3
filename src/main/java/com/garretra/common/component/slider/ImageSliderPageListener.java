/*
 * Keeps the caption and the dot row of an ImageSlider in step with the page the pager selects.
 */
package com.garretra.common.component.slider;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.garretra.R;

class ImageSliderPageListener implements ViewPager.OnPageChangeListener{

	final ImageSlider slider;

	ImageSliderPageListener(ImageSlider slider) {
		this.slider = slider;
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		SliderItem item = slider.items[position];
		slider.titleView.setText(item.getTitle());
		if (slider.dotViews != null) {
			for (int i = 0; i < slider.dotViews.size(); i++) {
				ImageView dotView = slider.dotViews.get(i);
				// Dot tags hold page indexes, so only the dot tagged with the new position gets
				// the highlighted drawable.
				if ((Integer)dotView.getTag() == position) {
					dotView.setBackgroundResource(R.drawable.yuan_n);
				} else {
					dotView.setBackgroundResource(R.drawable.yuan);
				}
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
