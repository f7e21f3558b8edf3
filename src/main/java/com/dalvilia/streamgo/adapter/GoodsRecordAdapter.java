/*
 * Lists goods records as map rows. addGoods formats the time, name, money and a status label from
 * each GoodsInfo, and getView writes them into four recycled text views. The type id is stored as
 * "vl" and decides both the status text and which view gets highlighted. Rows build up until clear
 * empties them.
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
import com.dalvilia.streamgo.entity.GoodsInfo;
import com.dalvilia.streamgo.entity.GoodsInfoArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * <p>Description: 商品记录适配器</p> 
 */
public class GoodsRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
  
    /**
     * Used for string resources in addGoods and for colours in getView.
     */
    private Context context;
    
    // ListView中要显示的项目
    private List<Map<String, Object>> items;

    public GoodsRecordAdapter(Context context) {
    	this.context = context;
    	this.inflater = LayoutInflater.from(context);
    	items = new ArrayList<Map<String, Object>>();
    }
    
    public void clear(){
    	items.clear();
    }
    
    /**
	 * 添加新的商品中奖记录信息
	 */
	public void addGoods(GoodsInfoArray list) {
		if (list == null) return;
		GoodsInfo info;
		Map<String, Object> tmp;
		// Rows are appended in getItems() order; earlier rows are kept.
		for (int i = 0; i < list.getItems().size(); i++) {
			info = list.getItems().get(i);
			tmp = new HashMap<String, Object>();
			tmp.put("time", DateUtil.formatUnixTime(info.getTime()));
			tmp.put("remark", info.getGoodsName());
			// Formatted with two decimals after a yuan sign under the China locale; for example,
			// 12.5 becomes ￥12.50.
			tmp.put("change", String.format(Locale.CHINA, "￥%.2f", info.getMoney()));
			// Type id 2 maps to the processing status string and every other id to the finished
			// one. The label is fixed when the row is added.
			tmp.put("status", info.getTypeId()==2?context.getResources().getString(R.string.order_status_proc):context.getResources().getString(R.string.order_status_finish));
			// Stored as an Integer so getView can test it against 2 without keeping the entity.
			tmp.put("vl", info.getTypeId());
			items.add(tmp);
		}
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
		GoodsViewHolder holder;
		// The four text views are looked up only for a newly inflated row; recycled rows reuse the
		// tagged holder.
		if (convertView == null) {
			holder = new GoodsViewHolder();
			convertView = inflater.inflate(
					R.layout.item_goods_detail, null);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_time);
			holder.remark = (TextView) convertView
					.findViewById(R.id.tv_desc);
			holder.change = (TextView) convertView
					.findViewById(R.id.tv_change);
			holder.status = (TextView) convertView
					.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}

		holder.time.setText((String) items.get(position).get("time"));
		// String.valueOf shows a null goods name as "null" instead of failing.
		holder.remark.setText(String.valueOf(items.get(position).get("remark")));
		holder.change.setText((String) items.get(position).get("change"));
		holder.status.setText((String) items.get(position).get("status"));

		// Each branch colours one view and resets the other, as rows are recycled.
		if ((Integer)items.get(position).get("vl")==2) {
			// For type 2 the amount is greyed and the status uses the normal colour; otherwise the
			// status turns red and the amount uses the normal colour.
			holder.change.setTextColor(context.getResources().getColor(R.color.light_gray));
			holder.status.setTextColor(context.getResources().getColor(R.color.normal_text));
		} else {
			holder.status.setTextColor(Color.RED);
			holder.change.setTextColor(context.getResources().getColor(R.color.normal_text));
		}

		return convertView;
	}

}
