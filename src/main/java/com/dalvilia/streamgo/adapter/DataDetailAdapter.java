/*
 * Turns each entry of a DataDetail into a map row and shows the rows in a list, with one recycled
 * view per row. addDetails appends rows, and clear can empty them first. getView reads the same
 * maps by key, so the keys written in addDetails and read in getView must match. The colour of the
 * change text depends on the sign of the stored raw value.
 */
package com.dalvilia.streamgo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.entity.DataDetail;
import com.dalvilia.streamgo.entity.DataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>Description: 数据流水适配器</p> 
 */
public class DataDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
  
    /**
     * Kept for looking up the points_minus colour resource in getView.
     */
    private Context context;
    
    // ListView中要显示的项目
    private List<Map<String, Object>> items;

    public DataDetailAdapter(Context context) {
    	this.context = context;
    	this.inflater = LayoutInflater.from(context);
    	items = new ArrayList<Map<String, Object>>();
    }
    
    /**
     * Only empties the rows; no change notification is sent from here.
     */
    public void clear(){
    	items.clear();
    }
    
    /**
	 * 添加新的数据流水信息
	 */
	public void addDetails(DataDetail list) {
		if (list == null) return;
		DataItem info;
		Map<String, Object> tmp;
		// Rows are appended in getItems() order and never removed here, so repeated calls
		// accumulate rows.
		for (int i = 0; i < list.getItems().size(); i++) {
			info = list.getItems().get(i);
			tmp = new HashMap<String, Object>();
			tmp.put("time", DateUtil.formatUnixTime(info.getTime()));
			tmp.put("remark", info.getRemark());
			// change holds the display text from the item's toString, while vl keeps the raw
			// number that getView compares with zero.
			tmp.put("change", info.toString());
			tmp.put("vl", info.getChange());
			items.add(tmp);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Every position returns null here and id 0 below, so rows cannot be read back through the
		// adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DataViewHolder holder;
		// The three text views are looked up only for a newly inflated row; a recycled row reuses
		// the holder stored in its tag.
		if (convertView == null) {
			holder = new DataViewHolder();
			convertView = inflater.inflate(
					R.layout.item_points_detail, null);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_points_time);
			holder.remark = (TextView) convertView
					.findViewById(R.id.tv_points_desc);
			holder.change = (TextView) convertView
					.findViewById(R.id.tv_points_change);
			convertView.setTag(holder);
		} else {
			holder = (DataViewHolder) convertView.getTag();
		}

		holder.time.setText((String) items.get(position).get("time"));
		// String.valueOf turns a null remark into the text "null" instead of failing.
		holder.remark.setText(String.valueOf(items.get(position).get("remark")));
		holder.change.setText((String) items.get(position).get("change"));

		// The cast requires vl to be a Double. For example, 5.0 shows red, while 0.0 or -3.0 gets
		// points_minus; both branches set a colour, so a recycled row never keeps the previous
		// one.
		if ((Double)items.get(position).get("vl")>0) {
			holder.change.setTextColor(Color.RED);
		} else {
			holder.change.setTextColor(context.getResources().getColor(R.color.points_minus));
		}

		return convertView;
	}

}
