/*
 * Backs a list of card consumption records, with one row per record showing its amount, type and
 * date.
 */
package com.eltelin.bajschool.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelin.bajschool.R;
import com.eltelin.bajschool.bean.CardConsumeInfo;

import java.util.List;

/**
 * 一卡通的消费记录，没有记录时list为null
 */
public class CardConsumeAdapter extends BaseAdapter {

	private List<CardConsumeInfo> list;

	public CardConsumeAdapter(List<CardConsumeInfo> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so a holder with no records gets an empty list instead
		// of a failure here.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled: a reused convertView is only refilled, so all three text views are
		// set on every call, or a row would keep an earlier record's values.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.cart_listitem, null);
		}
		CardConsumeInfo info = list.get(position);
		((TextView) convertView.findViewById(R.id.resume_tranamt)).setText(info.getAmount());
		((TextView) convertView.findViewById(R.id.consume_type)).setText(info.getType());
		((TextView) convertView.findViewById(R.id.consume_date)).setText(info.getDate());
		return convertView;
	}
}
