/*
 * A single clickable row that reports taps on its rela_main area to an IItemListener as a null
 * item with code SRC_ITEM. Each constructor inflates myinfo_orderview_layout into the view, binds
 * the row and then registers this view as its click handler. The listener can be set later, and
 * clicks that arrive while none is set are dropped.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;

public class MyInfoOrderView extends RelativeLayout
		implements View.OnClickListener, NoConfusion {
	/**
	 * The only code this view sends with a click.
	 */
	public static final int SRC_ITEM = 1;

	public MyInfoOrderView(Context context) {
		super(context);
		init();
	}

	public MyInfoOrderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyInfoOrderView(Context context, AttributeSet attrs,
						   int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@BindView(R.id.rela_main)
	RelativeLayout mRelaMain;

	private IItemListener mListener;

	private void init() {
		final LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.myinfo_orderview_layout, MyInfoOrderView.this, true);
		ButterKnife.bind(this);

		mRelaMain.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (mListener != null && v == mRelaMain) {
			mListener.onItemClick(null, SRC_ITEM);
		}
	}

	public void setListener(IItemListener listener) {
		mListener = listener;
	}
}
