/*
 * A ViewPager that shows one image per SliderItem and treats a touch that ends at the same x it
 * started at as a tap. A tap opens the current item's link in WebActivity and records an analytics
 * event for its 1-based slot. setUrls must be called before initAdapter, which hands the same
 * array to a new Myadapter.
 */
package com.garretra.common.component.slider;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.garretra.R;
import com.garretra.common.base.BaseFragementActivity;
import com.garretra.common.util.ImageLoaderUtils;
import com.garretra.web.WebActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import symeto.appdataanalysis.entity.PassParameter;

/**
 * @Description: 图片轮播
 */
public class Slider extends ViewPager{

	private SliderItem[] items;

	private BaseFragementActivity activity;

	private float downX;

	PassParameter statParams;

	public Slider(BaseFragementActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public void setUrls(SliderItem ... items) {
		this.items = items;
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		ViewParent parent = getParent();
		// Asks every ancestor not to take over the gesture, so a scrolling parent cannot steal a
		// horizontal swipe from the pager.
		parent.requestDisallowInterceptTouchEvent(true);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				break;
			case MotionEvent.ACTION_UP:
				// 实现值抬起响应点击事件
				float upX = ev.getX();
				// Exact float equality: any horizontal movement between down and up, even a
				// fraction of a pixel, counts as a swipe and opens nothing.
				if (upX == downX) {
					openUrl(items[getCurrentItem()].getLinkUrl());
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Always claims the event stream, so every touch reaches this pager's onTouchEvent and the
		// page image views get no touch events of their own.
		return true;
	}

	private void openUrl(String url) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("url", url);
		// The analytics helper is created on the first tap and reused for later ones.
		if (statParams == null) {
			statParams = new  PassParameter(activity);
		}
		// Slot numbers start at 1: a tap on the first page logs position 1.
		statParams.eventAnalysisParameter("MainActivity_MainNewsFragment", "新闻_频道_顶部轮播图_位置：" + (getCurrentItem() + 1));
		activity.startActivityWithAnim(intent);
	}

	public void initAdapter() {
		Myadapter adapter = new Myadapter(activity);
		adapter.setItems(items);
		setAdapter(adapter);
	}

	public class Myadapter extends PagerAdapter implements OnClickListener{

		private SliderItem[] items;

		private BaseFragementActivity activity;

		public Myadapter(BaseFragementActivity activity) {
			this.activity = activity;
		}

		public void setItems(SliderItem ... items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(activity);
			imageView.setBackgroundColor(Color.parseColor("#ff0000"));
			imageView.setBackgroundResource(R.drawable.kulian);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The image is loaded asynchronously into the view's content, drawn above the drawable
			// background set just before.
			ImageLoader.getInstance().displayImage(items[position].getImageUrl(), imageView,
					ImageLoaderUtils.getWholeOptions());
			imageView.setTag(items[position]);
			imageView.setOnClickListener(this);
			LayoutParams lp = new LayoutParams();
			lp.width = LayoutParams.MATCH_PARENT;
			lp.height = LayoutParams.MATCH_PARENT;
			container.addView(imageView, lp);
			return imageView;
		}

		@Override
		public void onClick(View v) {
			String linkUrl = (String)v.getTag();
			Intent intent = new Intent(activity, WebActivity.class);
			intent.putExtra("url", linkUrl);
			activity.startActivityWithAnim(intent);
		}
	}
}
