/*
 * Stores and reads the app's daily traffic records, goods, discoveries and user phones in four
 * SQLite tables (tb_daily_flow, tb_goods, tb_discovery, tb_phone), all through one SqlHelper built
 * on the given database. Save methods first look for a row with the same key, then either insert
 * or update it. Every write except clearNewFlags is skipped while the helper reports read-only.
 * Reads build SQL text, walk the returned Cursor and close it through helper.closeCursor on each
 * path. toFlowSummary turns a byte count into an amount and unit, used both for lookups and to
 * fill the chs text of saved daily records.
 */
package com.dalvilia.streamgo.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.database2.FieldType;
import com.dalvilia.streamgo.database2.SqlFieldList;
import com.dalvilia.streamgo.database2.SqlHelper;
import com.dalvilia.streamgo.entity.DailyFlow;
import com.dalvilia.streamgo.entity.Discoveries;
import com.dalvilia.streamgo.entity.Discovery;
import com.dalvilia.streamgo.entity.Goods;
import com.dalvilia.streamgo.entity.GoodsArray;
import com.dalvilia.streamgo.entity.UserPhone;
import com.dalvilia.streamgo.http.FlowSize;
import com.dalvilia.streamgo.http.FlowUnit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppDataStore {
	/**
	 * The only state; every query and write goes through it, and close() closes it.
	 */
	private SqlHelper helper;

	public AppDataStore(SQLiteDatabase database) {
		helper = new SqlHelper(database);
	}

	/**
	 * Picks the unit by the number of decimal digits, but divides by powers of 1024. So 999 gives
	 * 999 Byte, 5000 (4 digits) gives 4.8828125 KB, 2000000 (7 digits) gives about 1.907 MB, and
	 * 1500000000 (10 digits) gives about 1.397 GB. A value from 1000 to 1023 gives a KB amount
	 * below 1, e.g. 1000 gives 0.9765625 KB.
	 */
	public FlowSize toFlowSummary(long flow) {
		String value = String.valueOf(flow);
		FlowSize summary = new FlowSize();
		summary.setBytes(flow);
		// value is always in MB, whatever unit is chosen below.
		summary.setValue((float) flow / (float) Math.pow(1024, 2));
		// Zero or negative counts report amount 0 in MB, though value above still holds flow
		// divided by 1048576.
		if (flow <= 0) {
			summary.setAmount(0);
			summary.setUnit(FlowUnit.enmFlowUnitMB);
		} else if (value.length() < 4) {
			summary.setUnit(FlowUnit.enmFlowUnitByte);
			summary.setAmount(flow);
		} else if (value.length() < 7) {
			summary.setUnit(FlowUnit.enmFlowUnitKB);
			summary.setAmount(flow / 1024f);
		} else if (value.length() < 10) {
			summary.setUnit(FlowUnit.enmFlowUnitMB);
			summary.setAmount((float) flow / (float) Math.pow(1024, 2));
		} else {
			summary.setUnit(FlowUnit.enmFlowUnitGB);
			summary.setAmount((float) flow / (float) Math.pow(1024, 3));
		}
		return summary;
	}

	/**
	 * chs is the display text that saveDailyFlow sets from toFlowSummary before calling this.
	 */
	private SqlFieldList toDailyFlowValues(DailyFlow flow) {
		SqlFieldList values = new SqlFieldList();
		values.addField("month", FieldType.enmFieldTypeInt, flow.getMonth());
		values.addField("day", FieldType.enmFieldTypeInt, flow.getDay());
		values.addField("flow", FieldType.enmFieldTypeLong, flow.getFlow());
		values.addField("dt", FieldType.enmFieldTypeString, flow.getTime());
		values.addField("chs", FieldType.enmFieldTypeString, flow.getChs());
		return values;
	}

	private SqlFieldList toGoodsValues(Goods goods) {
		SqlFieldList values = new SqlFieldList();
		values.addField("id", FieldType.enmFieldTypeInt, goods.getId());
		values.addField("goods_sn", FieldType.enmFieldTypeString,
				goods.getSn());
		values.addField("name", FieldType.enmFieldTypeString, goods.getName());
		values.addField("price", FieldType.enmFieldTypeFloat,
				goods.getPrice());
		values.addField("daylimit", FieldType.enmFieldTypeInt,
				goods.getDayLimit());
		values.addField("monthlimit", FieldType.enmFieldTypeInt,
				goods.getMonthLimit());
		values.addField("remark", FieldType.enmFieldTypeString,
				goods.getRemark());
		values.addField("carrier", FieldType.enmFieldTypeInt,
				goods.getCarrier());
		values.addField("bonus_ratio", FieldType.enmFieldTypeFloat,
				goods.getBonusRatio());
		values.addField("displayindex", FieldType.enmFieldTypeInt,
				goods.getDisplayIndex());
		values.addField("hotindex", FieldType.enmFieldTypeInt,
				goods.getHotIndex());
		return values;
	}

	private SqlFieldList toDiscoveryValues(Discovery discovery) {
		SqlFieldList values = new SqlFieldList();
		values.addField("addtime", FieldType.enmFieldTypeInt,
				discovery.getAddTime());
		values.addField("timeflag", FieldType.enmFieldTypeString,
				discovery.getTimeFlag());
		values.addField("expiretime", FieldType.enmFieldTypeInt,
				discovery.getExpireTime());
		values.addField("id", FieldType.enmFieldTypeInt, discovery.getId());
		// The month column is derived from timeFlag by DateUtil.parseMonth, not read from a field
		// of the entity.
		values.addField("month", FieldType.enmFieldTypeInt,
				DateUtil.parseMonth(discovery.getTimeFlag()));
		values.addField("is_new", FieldType.enmFieldTypeInt,
				discovery.getNewIn());
		values.addField("remark", FieldType.enmFieldTypeString,
				discovery.getRemark());
		values.addField("title", FieldType.enmFieldTypeString,
				discovery.getTitle());
		values.addField("share_title", FieldType.enmFieldTypeString,
				discovery.getShareTitle());
		values.addField("typeid", FieldType.enmFieldTypeInt,
				discovery.getTypeId());
		values.addField("url", FieldType.enmFieldTypeString,
				discovery.getUrl());
		values.addField("user_id", FieldType.enmFieldTypeInt,
				discovery.getUserId());
		values.addField("disc_res", FieldType.enmFieldTypeString,
				discovery.getResource());
		return values;
	}

	/**
	 * user_id is stored because phoneExists matches on phone and user_id together.
	 */
	private SqlFieldList toPhoneValues(UserPhone phone) {
		SqlFieldList values = new SqlFieldList();
		values.addField("phone", FieldType.enmFieldTypeString, phone.getPhone());
		values.addField("carrier", FieldType.enmFieldTypeInt, phone.getCarrier());
		values.addField("province", FieldType.enmFieldTypeInt,
				phone.getProvince());
		values.addField("user_id", FieldType.enmFieldTypeInt, phone.getUserId());
		return values;
	}

	/**
	 * pageIndex is 1-based, so page 1 gives offset 0 and page 3 of size 10 gives offset 20.
	 */
	private int calcOffset(int pageIndex, int pageCount) {
		return (pageIndex - 1) * pageCount;
	}

	// 将int经字符串转换为byte，超出byte范围时抛出NumberFormatException
	private byte toByte(int value) {
		return Byte.parseByte(String.valueOf(value));
	}

	// 转义SQL字符串中的单引号
	private String escapeQuotes(String text) {
		return text == null ? null : text.replace("'", "''");
	}

	/**
	 * True when at least one tb_discovery row has this id; false also when the query returns no
	 * cursor.
	 */
	private boolean discoveryExists(long id) {
		boolean result = false;
		SqlFieldList pidValues = new SqlFieldList();
		pidValues.addField("id", FieldType.enmFieldTypeLong, id);
		String selectQuery = helper.buildSelectQuery("tb_discovery", pidValues);
		Cursor cursor = helper.rawQuery(selectQuery);
		if (cursor != null) {
			result = cursor.getCount() != 0;
			helper.closeCursor(cursor);
		}
		return result;
	}

	private boolean goodsExists(int id) {
		boolean result = false;
		SqlFieldList idValues = new SqlFieldList();
		idValues.addField("id", FieldType.enmFieldTypeInt, id);
		String selectQuery = helper.buildSelectQuery("tb_goods", idValues);
		Cursor cursor = helper.rawQuery(selectQuery);
		if (cursor != null) {
			result = cursor.getCount() != 0;
			helper.closeCursor(cursor);
		}
		return result;
	}

	/**
	 * Both phone and user_id must match, so the same number saved under two users counts as two
	 * rows.
	 */
	public boolean phoneExists(int userId, String phone) {
		boolean result = false;
		SqlFieldList values = new SqlFieldList();
		values.addField("phone", FieldType.enmFieldTypeString, phone);
		values.addField("user_id", FieldType.enmFieldTypeInt, userId);
		String queryString = helper.buildSelectQuery("tb_phone", values);
		Cursor cursor = helper.rawQuery(queryString);
		if (cursor != null) {
			result = cursor.getCount() != 0;
			helper.closeCursor(cursor);
		}
		return result;
	}

	/**
	 * Returns the first row whose dt equals date, or null when there is none; the cursor is closed
	 * on both paths.
	 */
	private DailyFlow findDailyFlowByDate(String date) {
		SqlFieldList dateValues = new SqlFieldList();
		dateValues.addField("dt", FieldType.enmFieldTypeString, date);
		String selectQuery = helper.buildSelectQuery("tb_daily_flow", dateValues);
		Cursor cursor = helper.rawQuery(selectQuery);
		if (cursor != null) {
			if (cursor.moveToNext()) {
				DailyFlow result = readDailyFlow(cursor);
				helper.closeCursor(cursor);
				return result;
			}
			helper.closeCursor(cursor);
		}
		return null;
	}

	/**
	 * Reads the row the cursor is already on; the caller must have moved it there.
	 */
	private DailyFlow readDailyFlow(Cursor cursor) {
		DailyFlow flow = new DailyFlow();
		flow.setFlow(cursor.getLong(cursor.getColumnIndex("flow")));
		flow.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
		flow.setDay(cursor.getInt(cursor.getColumnIndex("day")));
		flow.setTime(cursor.getString(cursor.getColumnIndex("dt")));
		flow.setChs(cursor.getString(cursor.getColumnIndex("chs")));
		return flow;
	}

	/**
	 * A missing row yields a default FlowSize. A row whose flow column is NULL is read as 0, which
	 * toFlowSummary turns into amount 0 in MB.
	 */
	public FlowSize getFlowSummary(int month, int day) {
		String sql = "select * from tb_daily_flow where month = " + month
				+ " and day = " + day;
		Cursor cs = helper.rawQuery(sql);
		if (cs != null) {
			if (cs.moveToNext()) {
				int col = cs.getColumnIndex("flow");
				long flow = 0;
				if (!cs.isNull(col)) {
					flow = cs.getLong(col);
				}
				helper.closeCursor(cs);
				return toFlowSummary(flow);
			}
			helper.closeCursor(cs);
		}
		return new FlowSize();
	}

	/**
	 * Inserts when no row has this id, otherwise overwrites every column of that row. Returns
	 * false on every path.
	 */
	public boolean saveGoods(Goods goods) {
		if (!helper.isReadOnly()) {
			if (!goodsExists(goods.getId())) {
				helper.insert("tb_goods", toGoodsValues(goods));
			} else {
				SqlFieldList idValues = new SqlFieldList();
				idValues.addField("id", FieldType.enmFieldTypeInt, goods.getId());
				helper.update("tb_goods", toGoodsValues(goods),
						helper.buildWhereClause(idValues, true));
			}
		}
		return false;
	}

	/**
	 * True only when the stored is_new equals 1; false when there is no row or the helper is
	 * read-only.
	 */
	public boolean isDiscoveryNew(long id) {
		if (!helper.isReadOnly()) {
			String sql = "select is_new from tb_discovery where id = " + id;
			Cursor cs = helper.rawQuery(sql);
			if (cs != null) {
				if (cs.moveToNext()) {
					int newIn = cs.getInt(0);
					helper.closeCursor(cs);
					return newIn == 1;
				}
				helper.closeCursor(cs);
			}
		}
		return false;
	}

	/**
	 * Sets is_new to 0 for the row with this id.
	 */
	public void markDiscoveryRead(long id) {
		if (!helper.isReadOnly()) {
			SqlFieldList newInValues = new SqlFieldList();
			newInValues.addField("is_new", FieldType.enmFieldTypeInt,
					(byte) 0);
			SqlFieldList wv = new SqlFieldList();
			wv.addField("id", FieldType.enmFieldTypeLong, id);
			helper.update("tb_discovery", newInValues,
					helper.buildWhereClause(wv, true));
		}
	}

	/**
	 * Adds to an existing day rather than replacing it. If a row for the same dt holds 3000 and
	 * 2000 arrives, the row becomes 5000 with chs from toFlowSummary(5000), i.e. 4.88 KB. Returns
	 * the helper's result, or false when read-only.
	 */
	public boolean saveDailyFlow(DailyFlow flow) {
		boolean result = false;
		if (!helper.isReadOnly()) {
			DailyFlow item = findDailyFlowByDate(flow.getTime());
			if (item != null) {
				SqlFieldList whereValues = new SqlFieldList();
				whereValues.addField("dt", FieldType.enmFieldTypeString,
						flow.getTime());
				long addFlow = flow.getFlow();
				// The caller's object is changed in place: its flow becomes the running total and
				// its chs is rewritten.
				flow.setFlow(item.getFlow() + addFlow);
				flow.setChs(toFlowSummary(flow.getFlow()).toString());
				SqlFieldList values = toDailyFlowValues(flow);
				result = helper.update("tb_daily_flow", values,
						helper.buildWhereClause(whereValues, true));
			} else {
				flow.setChs(toFlowSummary(flow.getFlow()).toString());
				SqlFieldList values = toDailyFlowValues(flow);
				result = helper.insert("tb_daily_flow", values);
			}
		}
		return result;
	}

	public void markDiscoveryRead(Discovery discovery) {
		markDiscoveryRead(discovery.getId());
	}

	/**
	 * The limit 1 makes the count 0 or 1, which is enough to answer yes or no.
	 */
	public boolean hasNewDiscoveries(int userId) {
		boolean result = false;
		Cursor cs = helper.rawQuery("select * from tb_discovery where user_id = "
				+ userId + " and is_new = " + 1 + " limit 1");
		if (cs != null) {
			result = cs.getCount() != 0;
			helper.closeCursor(cs);
		}
		return result;
	}

	public boolean hasGoods() {
		boolean result = false;
		Cursor cs = helper.rawQuery("select * from tb_goods limit 1");
		if (cs != null) {
			result = cs.getCount() != 0;
			helper.closeCursor(cs);
		}
		return result;
	}

	/**
	 * Runs a count query, then the page query with the same where clause, so total matches the
	 * rows spread across pages.
	 */
	public GoodsArray pageGoods(int carrier, int province, int pageIndex,
			int pageSize) {
		GoodsArray result = new GoodsArray();
		result.setPage(pageIndex);
		result.setPageCount(pageSize);
		// 商品编号以"0"+运营商开头，后接"00"(全国)或省份编号
		String k1 = String.format(Locale.CHINA, "0%d00", carrier);
		// province is not padded, so carrier 1 with province 12 gives prefix 0112, and with
		// province 5 gives 015.
		String k2 = String.format(Locale.CHINA, "0%d%d", carrier, province);
		Cursor cs = helper.rawQuery("select count(*) from tb_goods where goods_sn like '"
				+ k1 + "%'" + " or goods_sn like '" + k2 + "%'");
		if (cs != null) {
			cs.moveToNext();
			result.setTotal(cs.getInt(0));
			helper.closeCursor(cs);
		}
		StringBuilder sb = new StringBuilder();
		sb.append("select * from ");
		sb.append("tb_goods");
		sb.append(" where ");
		sb.append("goods_sn");
		sb.append(" like '").append(k1).append("%'");
		sb.append(" or ");
		sb.append("goods_sn");
		sb.append(" like '").append(k2).append("%'");
		sb.append(" order by ").append("displayindex").append(" desc, ")
				.append("hotindex").append(" desc");
		// With a zero total no limit clause is added; the same condition then returns no rows
		// anyway.
		if (result.getTotal() != 0) {
			int offset = calcOffset(pageIndex, pageSize);
			sb.append(" limit ").append(offset).append(",").append(pageSize);
		}
		cs = helper.rawQuery(sb.toString());
		if (cs != null) {
			while (cs.moveToNext()) {
				Goods goods = new Goods();
				goods.setId(cs.getInt(cs.getColumnIndex("id")));
				goods.setSn(cs.getString(cs.getColumnIndex("goods_sn")));
				goods.setName(cs.getString(cs.getColumnIndex("name")));
				goods.setPrice(cs.getDouble(cs.getColumnIndex("price")));
				goods.setDayLimit(cs.getInt(cs.getColumnIndex("daylimit")));
				goods.setMonthLimit(cs.getInt(cs.getColumnIndex("monthlimit")));
				goods.setRemark(cs.getString(cs.getColumnIndex("remark")));
				// carrier comes from the argument, not from the stored column.
				goods.setCarrier(carrier);
				goods.setBonusRatio(cs.getDouble(cs
						.getColumnIndex("bonus_ratio")));
				goods.setDisplayIndex(cs
						.getInt(cs.getColumnIndex("displayindex")));
				goods.setHotIndex(cs.getInt(cs.getColumnIndex("hotindex")));
				result.getItems().add(goods);
			}
			helper.closeCursor(cs);
		}
		return result;
	}

	public boolean hasDiscoveries(int userId) {
		boolean result = false;
		Cursor sc = helper.rawQuery("select * from tb_discovery where user_id = "
				+ userId + " limit 1");
		if (sc != null) {
			result = sc.getCount() != 0;
			helper.closeCursor(sc);
		}
		return result;
	}

	/**
	 * Untyped means typeid = 0; hasNewTypedDiscoveries below checks the opposite case, typeid !=
	 * 0.
	 */
	public boolean hasNewUntypedDiscovery(int userId) {
		boolean result = false;
		Cursor cs = helper.rawQuery("select * from tb_discovery where user_id = "
				+ userId + " and is_new = 1 and typeid = 0 limit 1");
		if (cs != null) {
			result = cs.getCount() != 0;
			helper.closeCursor(cs);
		}
		return result;
	}

	public boolean hasNewTypedDiscoveries(int userId) {
		boolean result = false;
		Cursor cs = helper.rawQuery("select * from tb_discovery where user_id = "
				+ userId + " and is_new = 1 and typeid != 0 limit 1");
		if (cs != null) {
			result = cs.getCount() != 0;
			helper.closeCursor(cs);
		}
		return result;
	}

	/**
	 * Clears only typed entries (typeid != 0); new untyped entries keep is_new = 1. Runs even when
	 * the helper is read-only.
	 */
	public void clearNewFlags(int userId) {
		String sql = "update tb_discovery set is_new = 0 where user_id = "
				+ userId + " and is_new = 1 and typeid != 0";
		helper.execSql(sql);
	}

	/**
	 * Removes rows whose expiretime is before the current Unix time as given by
	 * DateUtil.toUnixTime.
	 */
	public void deleteExpiredDiscoveries() {
		if (!helper.isReadOnly()) {
			String timeFlag = String.valueOf(DateUtil.toUnixTime(new Date()));
			String sql = "delete from tb_discovery where expiretime < "
					+ timeFlag;
			helper.execSql(sql);
		}
	}

	public boolean hasPhones(int userId) {
		boolean result = false;
		String selectQuery = "select * from tb_phone where user_id = " + userId
				+ " limit 1";
		Cursor c = helper.rawQuery(selectQuery);
		if (c != null) {
			result = c.getCount() != 0;
			helper.closeCursor(c);
		}
		return result;
	}

	/**
	 * Matches the number as a prefix across all users and takes the first row. user_id is not read
	 * into the result. Returns null when nothing matches.
	 */
	public UserPhone findPhone(String number) {
		UserPhone phone = null;
		String selectQuery = "select * from tb_phone where phone like '"
				+ escapeQuotes(number) + "%' limit 1";
		Cursor cs = helper.rawQuery(selectQuery);
		if (cs != null) {
			if (cs.moveToNext()) {
				phone = new UserPhone();
				phone.setPhone(cs.getString(cs.getColumnIndex("phone")));
				phone.setCarrier(cs.getInt(cs.getColumnIndex("carrier")));
				phone.setProvince(cs.getInt(cs.getColumnIndex("province")));
			}
			helper.closeCursor(cs);
		}
		return phone;
	}

	/**
	 * Inserts only; an existing phone for the same user is left unchanged.
	 */
	public void savePhone(UserPhone phone) {
		if (!helper.isReadOnly()) {
			if (!phoneExists(phone.getUserId(), phone.getPhone())) {
				helper.insert("tb_phone", toPhoneValues(phone));
			}
		}
	}

	/**
	 * Prefix search within one user, sorted ascending by phone; empty list when nothing matches.
	 */
	public List<String> listPhoneNumbers(int userId, String phoneText) {
		List<String> result = new ArrayList<String>();
		String selectQuery = "select phone from tb_phone where user_id = "
				+ userId + " and phone like '" + escapeQuotes(phoneText)
				+ "%' order by phone";
		Cursor c = helper.rawQuery(selectQuery);
		if (c != null) {
			while (c.moveToNext()) {
				result.add(c.getString(0));
			}
			helper.closeCursor(c);
		}
		return result;
	}

	/**
	 * Same insert-or-update pattern as saveGoods, keyed on the long id.
	 */
	public void saveDiscovery(Discovery discovery) {
		if (!helper.isReadOnly()) {
			if (!discoveryExists(discovery.getId())) {
				helper.insert("tb_discovery", toDiscoveryValues(discovery));
			} else {
				SqlFieldList idValues = new SqlFieldList();
				idValues.addField("id", FieldType.enmFieldTypeLong, discovery.getId());
				helper.update("tb_discovery", toDiscoveryValues(discovery),
						helper.buildWhereClause(idValues, true));
			}
		}
	}

	/**
	 * typeid and is_new are narrowed by toByte, so a stored value outside -128..127 throws
	 * NumberFormatException here.
	 */
	private Discovery parseDiscovery(Cursor cs) {
		Discovery disc = new Discovery();
		disc.setId(cs.getLong(cs.getColumnIndex("id")));
		disc.setTypeId(toByte(cs.getInt(cs.getColumnIndex("typeid"))));
		disc.setTitle(cs.getString(cs.getColumnIndex("title")));
		disc.setShareTitle(cs.getString(cs.getColumnIndex("share_title")));
		disc.setRemark(
				cs.getString(cs.getColumnIndex("remark")));
		disc.setAddTime(cs.getInt(cs.getColumnIndex("addtime")));
		disc.setExpireTime(cs.getInt(cs.getColumnIndex("expiretime")));
		disc.setTimeFlag(cs.getString(cs.getColumnIndex("timeflag")));
		disc.setUrl(cs.getString(cs.getColumnIndex("url")));
		disc.setNewIn(toByte(cs.getInt(cs.getColumnIndex("is_new"))));
		disc.setUserId(cs.getInt(cs.getColumnIndex("user_id")));
		disc.setResource(cs.getString(cs.getColumnIndex("disc_res")));
		return disc;
	}

	/**
	 * Every selected row has is_new = 1, so the order is newest addtime first, capped at maxRows.
	 */
	public Discoveries listNewDiscoveries(int userId, int maxRows) {
		Discoveries result = new Discoveries();
		Cursor cs = helper.rawQuery("select * from tb_discovery where user_id = "
				+ userId
				+ " and is_new = 1"
				+ " order by is_new desc,addtime desc limit 0," + maxRows);
		if (cs != null) {
			while (cs.moveToNext()) {
				Discovery disc = parseDiscovery(cs);
				result.getItems().add(disc);
			}
			helper.closeCursor(cs);
		}
		return result;
	}

	/**
	 * Unread entries come first, then newer ones. Paging works as in pageGoods.
	 */
	public Discoveries pageDiscoveries(int userId, int pageIndex, int pageSize) {
		Discoveries result = new Discoveries();
		result.setPage(pageIndex);
		result.setPageCount(pageSize);
		Cursor cs = helper.rawQuery("select count(*) from "
				+ "tb_discovery" + " where " + "user_id" + " = " + userId);
		if (cs != null) {
			cs.moveToNext();
			result.setTotal(cs.getInt(0));
			helper.closeCursor(cs);
		}
		StringBuilder sb = new StringBuilder();
		sb.append("select * from ");
		sb.append("tb_discovery");
		sb.append(" where ").append("user_id").append(" = ").append(userId);
		sb.append(" order by ").append("is_new").append(" desc,")
				.append("addtime").append(" desc");
		if (result.getTotal() != 0) {
			int offset = calcOffset(pageIndex, pageSize);
			sb.append(" limit ").append(offset).append(",").append(pageSize);
		}
		cs = helper.rawQuery(sb.toString());
		if (cs != null) {
			while (cs.moveToNext()) {
				Discovery disc = parseDiscovery(cs);
				result.getItems().add(disc);
			}
			helper.closeCursor(cs);
		}
		return result;
	}

	/**
	 * Returns all untyped entries of the user at once, with no paging.
	 */
	public Discoveries listUntypedDiscoveries(int userId) {
		Discoveries result = new Discoveries();
		Cursor cs = helper.rawQuery("select * from tb_discovery where user_id = "
				+ userId
				+ " and typeid = 0 order by is_new desc,addtime desc");
		if (cs != null) {
			while (cs.moveToNext()) {
				Discovery disc = parseDiscovery(cs);
				result.getItems().add(disc);
			}
			helper.closeCursor(cs);
		}
		return result;
	}

	/**
	 * The helper is the only resource the store holds.
	 */
	public void close() {
		helper.close();
	}

	/**
	 * helper.delete is given only the table name and no condition.
	 */
	public void clearGoods() {
		if (!helper.isReadOnly()) {
			helper.delete("tb_goods");
		}
	}
}
