/*
 * Caches the time, name, amount and status text views of one goods row.
 */
package com.dalvilia.streamgo.adapter;

import android.widget.TextView;

/**
 * 
 * <p>Description: 商品记录视图状态</p> 
 */
public class GoodsViewHolder {
	public TextView time;
	public TextView remark;
	public TextView change;
	public TextView status;
}
