/*
 * Shows phone number strings in a list, wrapping each one in a map row under the key "phone".
 * addPhones appends rows and clear empties them. getPhone reads a number back by row index, and
 * getView binds the same value into a recycled text view.
 */
package com.dalvilia.streamgo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvilia.streamgo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>Description: 电话号码适配器</p> 
 */
public class PhoneAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    
    // ListView中要显示的项目
    private List<Map<String, Object>> items;

    public PhoneAdapter(Context context) {
    	this.inflater = LayoutInflater.from(context);
    	items = new ArrayList<Map<String, Object>>();
    }
    
    /**
     * 得到电话号码
     */
    public String getPhone(int index){
    	// Out-of-range indexes, negatives included, return null instead of throwing.
    	if (index >= 0 && index < items.size()) {
			return (String) items.get(index).get("phone");
		}else{
			return null;
		}
    }
    
    public void clear(){
    	items.clear();
    }
    
    /**
	 * 添加新的电话清单
	 */
	public void addPhones(List<String> list) {
		if (list == null) return;
		Map<String, Object> tmp;
		// Every string is kept in list order, duplicates and nulls included.
		for (String item : list) {
			tmp = new HashMap<String, Object>();
			tmp.put("phone", item);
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
		PhoneViewHolder holder;
		// The text view is looked up only for a newly inflated row; recycled rows reuse the tagged
		// holder.
		if (convertView == null) {
			holder = new PhoneViewHolder();
			convertView = inflater.inflate(
					R.layout.item_phone, null);
			holder.phone = (TextView) convertView
					.findViewById(R.id.tv_phone);
			convertView.setTag(holder);
		} else {
			holder = (PhoneViewHolder) convertView.getTag();
		}

		holder.phone.setText((String) items.get(position).get("phone"));

		return convertView;
	}

}
