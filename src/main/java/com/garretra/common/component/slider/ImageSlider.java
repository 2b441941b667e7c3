/*
 * Builds a banner from a Slider pager with a translucent strip along the bottom, a one-line title
 * over that strip, and one dot per item at the bottom right. Only the constructor that takes items
 * builds the children; with the other constructors the caller calls setUrls and then initViews
 * once. The page listener created in initViews reads items, titleView and dotViews directly, so
 * those fields must stay filled while the pager is shown.
 */
package com.garretra.common.component.slider;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.base.BaseFragementActivity;
import com.garretra.common.util.ScreenUtil;
import com.garretra.common.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 图片轮播工具
 */
public class ImageSlider extends RelativeLayout {

	private BaseFragementActivity activity;

	SliderItem[] items;

	List<ImageView> dotViews;

	TextView titleView;

	public ImageSlider(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The context must be a BaseFragementActivity, otherwise this cast throws
		// ClassCastException; every constructor relies on it.
		this.activity = (BaseFragementActivity) context;
	}

	public ImageSlider(Context context, SliderItem... items) {
		super(context);
		this.activity = (BaseFragementActivity) context;
		this.items = items;

		// 初始化控件
		initViews();
	}

	public ImageSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.activity = (BaseFragementActivity) context;
	}

	public ImageSlider(Context context) {
		super(context);
		this.activity = (BaseFragementActivity) context;
	}

	public SliderItem[] getUrls() {
		return items;
	}

	public void setUrls(SliderItem[] items) {
		this.items = items;
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		Slider slider = new Slider(activity);
		slider.setUrls(items);
		slider.initAdapter();
		slider.setOnPageChangeListener(new ImageSliderPageListener(this));

		// 图片轮播控件，高度按9:4的比例
		int height = ScreenUtil.getHeight9_4();

		// 阴影高度为轮播高度的1/7
		int shadowHeight = height / 7;

		// Dot size in pixels; it also sets the dots' spacing and the title's right margin.
		int dotWidth = UIUtils.dip2px(8);

		// 设置图片轮播
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, height);
		addView(slider, params);

		// 半透明遮罩，用颜色实现
		ImageView imageView = new ImageView(activity);
		int shadowColor = Color.parseColor("#86222222");
		imageView.setBackgroundColor(shadowColor);
		params = new LayoutParams(
				LayoutParams.MATCH_PARENT, shadowHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		addView(imageView, params);

		// 初始化标题控件
		titleView = new TextView(activity);
		titleView.setText(items[0].getTitle());
		titleView.setTextColor(Color.parseColor("#ffffff"));
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setGravity(Gravity.CENTER_VERTICAL);
		params = new LayoutParams(
				LayoutParams.MATCH_PARENT, shadowHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		// The right margin keeps the title clear of the dots: with 3 items it is 3 * 3 = 9 dot
		// widths, while the dots reach at most 4.5 + 1 = 5.5 dot widths from the right edge.
		params.setMargins(10, 10, items.length * 3 * dotWidth, 0);
		addView(titleView, params);

		if (items != null) {
			dotViews = new ArrayList<ImageView>();
			for (int i = 0; i < items.length; i++) {
				ImageView dotView = new ImageView(activity);
				// Tags run backwards because each later dot sits further left: with 3 items dot 0
				// is rightmost with tag 2 and dot 2 is leftmost with tag 0, so page 0 maps to the
				// leftmost dot, which is why the last dot starts highlighted.
				dotView.setTag(items.length - i - 1);
				if (i == items.length - 1) {
					dotView.setBackgroundResource(R.drawable.yuan_n);
				} else {
					dotView.setBackgroundResource(R.drawable.yuan);
				}
				// 设置圆点小视图
				params = new LayoutParams(dotWidth, dotWidth);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				params.setMargins(0, 0, (int) (dotWidth * 1.5 * (i + 1)), 0);
				params.bottomMargin = dotWidth * 2;
				addView(dotView, params);
				dotViews.add(dotView);
			}
		}

	}
}
