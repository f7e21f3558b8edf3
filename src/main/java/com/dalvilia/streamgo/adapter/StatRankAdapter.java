/*
 * Builds ranking rows from a StatResult's top ten and draws them, marking the current user's own
 * row. addResults compares each entry's user name with getMine() to mask other accounts and to set
 * a "mine" flag. getView colours the user's own row and, when detailEnabled allows, makes it
 * clickable through OpenPayPointsListener, which reads the package-private context field. Other
 * rows have their styling and click cleared.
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
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.entity.StatResult;
import com.dalvilia.streamgo.entity.StatValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>Description: 积分排名适配器</p> 
 */
public class StatRankAdapter extends BaseAdapter {

    private LayoutInflater inflater;
  
    /**
     * Package-private so that OpenPayPointsListener can start an activity from it.
     */
    Context context;
    
    // ListView中要显示的项目
    private List<Map<String, Object>> items;
    
    /**
     * Defaults to true, and getView consults it only for the user's own row.
     */
    private boolean detailEnabled = true;

    public StatRankAdapter(Context context) {
    	this.context = context;
    	this.inflater = LayoutInflater.from(context);
    	items = new ArrayList<Map<String, Object>>();
    }
    
    /**
	 * 添加新的排名信息，非本人的账号做掩码处理
	 */
	public void addResults(StatResult list) {
		if (list == null) return;
		StatValue info;
		Map<String, Object> tmp;
		// Rows are appended and nothing here clears them, so a second call adds another set after
		// the first.
		for (int i = 0; i < list.getTopTen().size(); i++) {
			info = list.getTopTen().get(i);
			tmp = new HashMap<String, Object>();
			tmp.put("top", String.valueOf(info.getRank()));
			String account = info.getUserName();
			// The comparison needs a non-null user name and a non-null getMine(). A differing name
			// goes through AppUtil.maskPhone; an equal name is shown unchanged and flagged as
			// mine, even if it appears more than once.
			if(!account.equals(list.getMine().getUserName())){
				account = AppUtil.maskPhone(account);
				tmp.put("mine", false);
			}else{
				tmp.put("mine", true);
			}
			tmp.put("account", account);
			// The value text comes from StatValue.toString.
			tmp.put("v", info.toString());
			items.add(tmp);
		}
	}

    /**
	 * 设置该列表是否有详细的个人排名点击动作
	 */
	public void setDetailEnabled(boolean detailEnabled) {
		this.detailEnabled = detailEnabled;
	}

	/**
	 * 该列表是否有详细的个人排名点击动作
	 */
	public boolean isDetailEnabled() {
		return this.detailEnabled;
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
		StatViewHolder holder;
		if (convertView == null) {
			holder = new StatViewHolder();
			convertView = inflater.inflate(
					R.layout.item_rank, null);
			holder.rank = (TextView) convertView
					.findViewById(R.id.tv_rank_top);
			holder.account = (TextView) convertView
					.findViewById(R.id.tv_rank_account);
			holder.value = (TextView) convertView
					.findViewById(R.id.tv_rank_value);
			holder.arrow = (ImageView) convertView.findViewById(R.id.iv_rank_more);
			convertView.setTag(holder);
		} else {
			holder = (StatViewHolder) convertView.getTag();
		}

		holder.rank.setText((String) items.get(position).get("top"));
		holder.account.setText(String.valueOf(items.get(position).get("account")));
		holder.value.setText((String) items.get(position).get("v"));
		// Style and click are set for the user's own row and reset for the others, as views are recycled.
		if((Boolean) items.get(position).get("mine")){
			int color = context.getResources().getColor(R.color.blue);
			holder.rank.setTextColor(color);
			holder.account.setTextColor(color);
			holder.value.setTextColor(color);
			// The arrow, clickability, background and listener are set only when detail is
			// enabled.
			if (isDetailEnabled()) {
				holder.arrow.setVisibility(View.VISIBLE);
				convertView.setClickable(true);
				convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.select_func_item_bg));
				// A new listener object is created on every bind of this row.
				convertView.setOnClickListener(new OpenPayPointsListener(this));
			}
		}else{
			int color = context.getResources().getColor(R.color.normal_text);
			holder.rank.setTextColor(color);
			holder.account.setTextColor(color);
			holder.value.setTextColor(color);
			holder.arrow.setVisibility(View.GONE);
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
			convertView.setBackgroundDrawable(null);
		}

		return convertView;
	}

}
