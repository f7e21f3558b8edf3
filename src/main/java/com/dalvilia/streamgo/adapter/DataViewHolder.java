/*
 * Caches the time, remark and change text views of one ledger row.
 */
package com.dalvilia.streamgo.adapter;

import android.widget.TextView;

/**
 * 
 * <p>Description: 流水记录视图状态</p> 
 */
public class DataViewHolder {
	public TextView time;
	public TextView remark;
	public TextView change;
}
