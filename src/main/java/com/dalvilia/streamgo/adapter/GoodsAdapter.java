/*
 * Feeds a list view with goods entries: addGoods turns each Goods into a map of display values and
 * keeps the Goods object itself under "tag", and getView binds those maps to recycled row views
 * through a GoodsListViewHolder. getGoods reads the original object back by row position. Entries
 * build up across addGoods calls until clear empties them. Neither method notifies the list view,
 * so the caller must do that after a change for rows to refresh.
 */
package com.dalvilia.streamgo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.entity.Goods;
import com.dalvilia.streamgo.entity.GoodsArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 套餐类
 */
public class GoodsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * One map per row, in insertion order; the keys are name, price, remark, icon and tag.
	 */
	private List<Map<String, Object>> items;

	public GoodsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		items = new ArrayList<Map<String, Object>>();
	}
	
	/**
	 * Returns null for a position outside 0..size-1, such as -1 or size itself, instead of
	 * throwing.
	 */
	public Goods getGoods(int position) {
		Goods item = null;
		if (position >= 0 && position < items.size()) {
			item = (Goods) items.get(position).get("tag");
		}
		return item;
	}
	
	public void clear() {
		items.clear();
	}

	/**
	 * Appends rather than replaces, and a null array adds nothing.
	 */
	public void addGoods(GoodsArray array) {
		if (array != null) {
			List<Goods> list = array.getItems();
			for (Goods item : list) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", item.getName());
				map.put("price", item.getPrice());
				map.put("remark", item.getRemark());
				// Carrier codes 1 to 3 have an icon. Any other code stores 0, which shows no
				// image.
				switch (item.getCarrier()) {
				case 1:
					map.put("icon", R.drawable.icon_mobile);
					break;
				case 2:
					map.put("icon", R.drawable.icon_unicom);
					break;
				case 3:
					map.put("icon", R.drawable.icon_telecom);
					break;
				default:
					map.put("icon", 0);
					break;
				}
				// Keeps the source object so getGoods can return it without rebuilding it from the
				// display values.
				map.put("tag", item);
				items.add(map);
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsListViewHolder holder;
		// With no row to recycle, a new one is inflated and its child views are cached in a holder
		// stored as the view's tag. A reused row gets its holder back from that tag.
		if (convertView == null) {
			holder = new GoodsListViewHolder();
			convertView = inflater.inflate(R.layout.item_goods, null);
			holder.name       = (TextView) convertView.findViewById(R.id.tv_stream_name);
			holder.price      = (TextView) convertView.findViewById(R.id.tv_stream_price);
			holder.remark     = (TextView) convertView.findViewById(R.id.tv_stream_remark);
			holder.icon       = (ImageView) convertView.findViewById(R.id.iv_carrier_icon);
			holder.container  = (RelativeLayout) convertView.findViewById(R.id.rl_stream_buy_button);
			convertView.setTag(holder);
		} else {
			holder = (GoodsListViewHolder) convertView.getTag();
		}
		// The name is parsed as HTML, while price goes through String.valueOf so any boxed number
		// prints.
		holder.name      .setText(Html.fromHtml((String) items.get(position).get("name")));
		holder.price     .setText(String.valueOf(items.get(position).get("price")));
		holder.remark    .setText((String) items.get(position).get("remark"));
		holder.icon      .setImageResource((Integer) items.get(position).get("icon"));
		return convertView;
	}
}
