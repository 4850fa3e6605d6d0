/*
 * Shows the top-level categories as a list of name rows, using a list that is loaded once, when
 * the adapter is created.
 */
package com.eltelin.bajschool.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelin.bajschool.GlobalParams;
import com.eltelin.bajschool.R;
import com.eltelin.bajschool.bean.CategoryBean;
import com.eltelin.bajschool.util.CategotyUtils;

import java.util.List;

/**
 * 主界面的一级分类列表
 */
public class CategoryAdapter extends BaseAdapter {

	/**
	 * This is loaded during construction through GlobalParams.CONTEXT, so the adapter must be
	 * created after MainActivity.onCreate has set that field.
	 */
	private List<CategoryBean> categories = CategotyUtils
			.getCategoty1(GlobalParams.CONTEXT);

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and only its name text is replaced.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.ll_main_item, null);
		}
		TextView name = (TextView) convertView.findViewById(R.id.tv_medder);
		name.setText(categories.get(position).getName());
		return convertView;
	}
}
