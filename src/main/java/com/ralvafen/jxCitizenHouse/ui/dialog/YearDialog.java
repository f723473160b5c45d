/*
 * Shows a bottom dialog with one wheel of fixed year labels, newest first, and passes the selected
 * label to the listener when the ok view is tapped, then dismisses.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.YearWheelAdapter;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelView;

public class YearDialog extends Dialog {
	private WheelView mWheelView;
	private OnResultListener listener;

	public YearDialog(Context context) {
		super(context, R.style.BottomDialogStyle);
	}

	/**
	 * Must be set before the ok view is tapped, since the handler calls it without a check.
	 */
	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_year_select);
		getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		setCancelable(true);
		mWheelView = findViewById(R.id.mWheelView);
		final String [] list = new String[] { "2017", "2016", "2015", "2014",
				"2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006",
				"2005", "2004", "2003", "2002", "2001", "2000" };
		YearWheelAdapter adapter = new YearWheelAdapter(
				getContext(), list);
		mWheelView.setViewAdapter(adapter);
		mWheelView.setCurrentItem(adapter.getItemsCount());

		((TextView) findViewById(R.id.title)).setText("请选择年份");
		findViewById(R.id.ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The wheel index is read at click time and mapped back to the same list
						// array given to the adapter, so the listener gets the label text; index 0
						// gives 2017.
						listener.onResult(list[mWheelView.getCurrentItem()]);
						dismiss();
					}
				});
	}

	public interface OnResultListener {
		void onResult(String year);
	}

}
