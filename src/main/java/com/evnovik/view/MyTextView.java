/*
 * A TextView that draws its text struck through, as set up by the XML-inflation constructor.
 */
package com.evnovik.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带删除线的 TextView：显示市场价
 */
public class MyTextView extends TextView {

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// OR keeps the paint's existing flags and adds only the strike-through.
		getPaint().setFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}
}
