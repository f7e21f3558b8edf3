package com.dalvilia.streamgo.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.dalvilia.streamgo.api.AppUtil;

/*******************************************
 * Input filter for money input.
 *
 */
class DecimalInputFilter implements InputFilter {
	final ChargeActivity activity;

	DecimalInputFilter(ChargeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Limits the fraction to two digits. point is the fraction length minus 1; for dest "3.14",
	 * point is 1, so one trailing char is cut from source when it goes after the dot. Returning
	 * null accepts input unchanged.
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		if (!AppUtil.isEmpty(source.toString())) {
			String arr[] = dest.toString().split("\\.");
			if (arr.length > 1) {
				//两位小数
				int len = arr[1].length() + 1;
				int point = len - 2;
				if (point > 0 && dstart > dest.toString().indexOf('.')) {
					return source.subSequence(start, end - point);
				}
			}
		}
		return null;
	}
}
