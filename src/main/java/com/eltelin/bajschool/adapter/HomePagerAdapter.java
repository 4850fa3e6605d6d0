/*
 * Feeds a ViewPager from a fixed set of image views so that swiping appears endless, reusing the
 * same views in a cycle.
 */
package com.eltelin.bajschool.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 主界面的轮播图：页数近乎无限，第i页显示第 i % size 张图
 */
public class HomePagerAdapter extends PagerAdapter {

	private List<ImageView> imageViewList;

	public HomePagerAdapter(List<ImageView> imageViewList) {
		this.imageViewList = imageViewList;
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE pages let the pager keep moving forward, and instantiateItem maps each
		// page back into the list. For example, with 3 images, page 7 shows image 7 % 3 = 1.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = imageViewList.get(position % imageViewList.size());
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
