/*
 * Caches the phone number text view of one row.
 */
package com.dalvilia.streamgo.adapter;

import android.widget.TextView;

/**
 * 
 * <p>Description: 电话号码视图状态</p> 
 */
public class PhoneViewHolder {
	public TextView phone;
}
