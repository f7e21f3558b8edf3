/*
 * Caches the rank, arrow, account and value views of one ranking row.
 */
package com.dalvilia.streamgo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * <p>Description: 个人排名视图状态</p> 
 */
public class StatViewHolder {
	public TextView rank;
	public ImageView arrow;
	public TextView account;
	public TextView value;
}
