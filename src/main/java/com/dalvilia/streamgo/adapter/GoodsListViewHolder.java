/*
 * Caches the views of one goods row so GoodsAdapter looks each one up once per inflated row.
 */
package com.dalvilia.streamgo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 套餐列表
 * 
 */
public class GoodsListViewHolder {
	public TextView name;
	public TextView price;
	public TextView remark;
	public ImageView icon;
	public RelativeLayout container;
}
