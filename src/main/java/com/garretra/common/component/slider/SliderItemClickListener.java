/*
 * Callback contract that receives the link address of a tapped slide.
 */
package com.garretra.common.component.slider;

/**
 * @Description: 轮播图的点击事件
 */
public interface SliderItemClickListener {
	void onItemClick(String linkUrl);
}
