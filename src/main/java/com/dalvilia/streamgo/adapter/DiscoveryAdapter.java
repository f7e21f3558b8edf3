/*
 * Keeps discovery entries as map rows, each also holding its Discovery under "tag", and renders
 * them with an icon, title, time, a new badge and a more arrow. addDiscoveries picks the icon and
 * arrow from the type id. markAsRead and getDiscovery reach back into the stored Discovery by row
 * index. getView only reads the maps, so a change made by markAsRead shows once the list redraws.
 */
package com.dalvilia.streamgo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.entity.Discoveries;
import com.dalvilia.streamgo.entity.Discovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>Description: 发现适配器</p> 
 */
public class DiscoveryAdapter extends BaseAdapter {
	
    private LayoutInflater inflater;
  
    // ListView中要显示的项目
    private List<Map<String, Object>> items;

    public DiscoveryAdapter(Context context) {
    	this.inflater = LayoutInflater.from(context);
    	items = new ArrayList<Map<String, Object>>();
    }
    
    public void clear(){
    	// Only empties the rows; no change notification is sent from here.
    	if(items!=null) items.clear();
    }
    
    /**
	 * 将该项目标为已读
	 */
	public void markAsRead(int index) {
		// Indexes outside 0..size-1 are ignored. The flag on the Discovery is cleared first, then
		// isNew() is read back into "state", so the badge follows whatever the entity now reports.
		if (index >= 0 && index < items.size()) {
			Discovery tag = (Discovery) items.get(index).get("tag");
			tag.setNewIn((byte) 0);
			items.get(index).put("state", tag.isNew());
		}
	}
    
    /**
	 * 添加新的发现信息
	 */
	public void addDiscoveries(Discoveries list) {
		if (list == null)
			return;
		Discovery info;
		Map<String, Object> tmp;
		if (items != null) {
			// Rows are appended in list order and stay until clear is called.
			for (int i = 0; i < list.getItems().size(); i++) {
				info = list.getItems().get(i);
				tmp = new HashMap<String, Object>();
				tmp.put("title", info.getTitle());
				tmp.put("time", info.getTimeFlag());
				tmp.put("state", info.isNew());
				// Types 0, 1 and 2 get their own icons plus the more arrow. Type 4 gets the points
				// icon without an arrow. Any other id, 3 included, falls to the notify icon
				// without an arrow.
				switch (info.getTypeId()) {
				case 0:
					tmp.put("icon", R.drawable.icon_d_bonus);
					tmp.put("more", true);
					break;
				case 1:
					tmp.put("icon", R.drawable.icon_d_web);
					tmp.put("more", true);
					break;
				case 2:
					tmp.put("icon", R.drawable.icon_d_text);
					tmp.put("more", true);
					break;
				case 4:
					tmp.put("icon", R.drawable.icon_d_points);
					tmp.put("more", false);
					break;
				default:
					tmp.put("icon", R.drawable.icon_d_notify);
					tmp.put("more", false);
					break;
				}
				// The entity itself is stored so markAsRead and getDiscovery can act on it later.
				tmp.put("tag", info);
				items.add(tmp);
			}
		}
	}
    
    /**
     * Returns the stored Discovery for a valid index, or null when the index is out of range.
     */
    public Discovery getDiscovery(int index){
    	if (index >= 0 && index < items.size()) {
			return (Discovery) items.get(index).get("tag");
		}
    	return null;
    }

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiscoveryViewHolder holder;
		boolean state;
		boolean more;
		
		// The holder is built once per inflated row and taken from the tag for recycled rows.
		if (convertView == null) {
			holder = new DiscoveryViewHolder();
			convertView = inflater.inflate(
					R.layout.item_discovery, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.iv_discovery_icon);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_discovery_title);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_discovery_time);
			holder.newBadge = (ImageView) convertView
					.findViewById(R.id.iv_discovery_new);
			holder.moreIcon = (ImageView) convertView
					.findViewById(R.id.iv_rank_more);
			convertView.setTag(holder);
		} else {
			holder = (DiscoveryViewHolder) convertView.getTag();
		}

		holder.icon.setImageResource((Integer) items.get(position).get("icon"));
		holder.title.setText((String) items.get(position).get("title"));
		holder.time.setText((String) items.get(position).get("time"));
		// Both the badge and the arrow are set to VISIBLE or GONE on every bind, so a recycled row
		// never keeps another entry's state.
		state = (Boolean) items.get(position).get("state");
		if (state) {
			holder.newBadge.setVisibility(View.VISIBLE);
		} else {
			holder.newBadge.setVisibility(View.GONE);
		}
		
		more = (Boolean) items.get(position).get("more");
		if (more) {
			holder.moreIcon.setVisibility(View.VISIBLE);
		} else {
			holder.moreIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

}
