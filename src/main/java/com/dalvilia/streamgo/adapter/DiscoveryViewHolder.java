/*
 * Caches the icon, title, time, new badge and more arrow views of one discovery row.
 */
package com.dalvilia.streamgo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * <p>Description: 发现视图状态</p> 
 */
public class DiscoveryViewHolder {
	public ImageView icon;
	public TextView title;
	public TextView time;
	public ImageView newBadge;
	public ImageView moreIcon;
}
