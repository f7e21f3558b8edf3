/*
 * Defines and maintains the local SQLite schema. The constructor names the database file and
 * schema version. SQLiteOpenHelper then calls onCreate for a fresh file, or onUpgrade when the
 * stored version is lower. Each create*Table method describes its columns as a SqlFieldList of
 * name and type pairs and hands it to createTable, which turns the list into one CREATE TABLE IF
 * NOT EXISTS statement. Every statement, drops included, goes through executeSql, which logs
 * failures and returns so later steps still run.
 */
package com.dalvilia.streamgo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.apache.log4j.Logger;
import com.dalvilia.streamgo.api.LoggerFactory;
import com.dalvilia.streamgo.database2.FieldType;
import com.dalvilia.streamgo.database2.SqlField;
import com.dalvilia.streamgo.database2.SqlFieldList;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Per-instance log4j logger from the app's LoggerFactory; executeSql is its only user here.
	 */
	private Logger logger = LoggerFactory.getLogger(DatabaseHelper.class);

	public DatabaseHelper(Context context) {
		// 19 is the schema version. Opening a file created at a lower version makes
		// SQLiteOpenHelper run onUpgrade, so a schema change needs this number raised along with
		// matching steps there.
		super(context, "streamgo.db", null, 19);
	}

	/**
	 * Five integer columns with no key or constraint declared, so duplicate rows are accepted.
	 */
	private void createCheckinTable(SQLiteDatabase db) {
		SqlFieldList fields = new SqlFieldList();
		SqlField field = new SqlField();
		field.setName("month");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("day");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("pay_points");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("rank_points");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("bonus");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		createTable(db, "tb_checkin", fields);
	}

	/**
	 * flow uses the Long type, which createTable maps to numeric affinity; dt and chs become text.
	 */
	private void createDailyFlowTable(SQLiteDatabase db) {
		SqlFieldList fields = new SqlFieldList();
		SqlField field = new SqlField();
		field.setName("month");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("day");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("flow");
		field.setType(FieldType.enmFieldTypeLong);
		fields.add(field);

		field = new SqlField();
		field.setName("dt");
		field.setType(FieldType.enmFieldTypeString);
		fields.add(field);

		field = new SqlField();
		field.setName("chs");
		field.setType(FieldType.enmFieldTypeString);
		fields.add(field);

		createTable(db, "tb_daily_flow", fields);
	}

	/**
	 * The setLength calls here and in the goods and phone tables are stored on the SqlField, but
	 * createTable never reads them, so every string column is declared as plain text.
	 */
	private void createDiscoveryTable(SQLiteDatabase db) {
		SqlFieldList fields = new SqlFieldList();
		SqlField field = new SqlField();
		field.setName("id");
		field.setType(FieldType.enmFieldTypeLong);
		fields.add(field);

		field = new SqlField();
		field.setName("typeid");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("title");
		field.setType(FieldType.enmFieldTypeString);
		field.setLength(128);
		fields.add(field);

		field = new SqlField();
		field.setName("share_title");
		field.setType(FieldType.enmFieldTypeString);
		field.setLength(255);
		fields.add(field);

		field = new SqlField();
		field.setName("remark");
		field.setType(FieldType.enmFieldTypeString);
		field.setLength(255);
		fields.add(field);

		field = new SqlField();
		field.setName("addtime");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("expiretime");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("timeflag");
		field.setType(FieldType.enmFieldTypeString);
		field.setLength(12);
		fields.add(field);

		field = new SqlField();
		field.setName("url");
		field.setType(FieldType.enmFieldTypeString);
		field.setLength(255);
		fields.add(field);

		field = new SqlField();
		field.setName("is_new");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("month");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("user_id");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("disc_res");
		field.setType(FieldType.enmFieldTypeString);
		field.setLength(255);
		fields.add(field);

		createTable(db, "tb_discovery", fields);
	}

	/**
	 * price and bonus_ratio use the Float type and become real columns; id is an ordinary integer
	 * column, not a declared key.
	 */
	private void createGoodsTable(SQLiteDatabase db) {
		SqlFieldList fields = new SqlFieldList();
		SqlField field = new SqlField();
		field.setName("id");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("goods_sn");
		field.setType(FieldType.enmFieldTypeString);
		field.setLength(60);
		fields.add(field);

		field = new SqlField();
		field.setName("name");
		field.setType(FieldType.enmFieldTypeString);
		field.setLength(120);
		fields.add(field);

		field = new SqlField();
		field.setName("price");
		field.setType(FieldType.enmFieldTypeFloat);
		fields.add(field);

		field = new SqlField();
		field.setName("daylimit");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("monthlimit");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("remark");
		field.setType(FieldType.enmFieldTypeString);
		field.setLength(255);
		fields.add(field);

		field = new SqlField();
		field.setName("carrier");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("bonus_ratio");
		field.setType(FieldType.enmFieldTypeFloat);
		fields.add(field);

		field = new SqlField();
		field.setName("displayindex");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("hotindex");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		createTable(db, "tb_goods", fields);
	}

	/**
	 * onUpgrade drops and rebuilds this table, so its rows do not survive a version change.
	 */
	private void createPhoneTable(SQLiteDatabase db) {
		SqlFieldList fields = new SqlFieldList();
		SqlField field = new SqlField();
		field.setName("phone");
		field.setType(FieldType.enmFieldTypeString);
		field.setLength(20);
		fields.add(field);

		field = new SqlField();
		field.setName("carrier");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("province");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		field = new SqlField();
		field.setName("user_id");
		field.setType(FieldType.enmFieldTypeInt);
		fields.add(field);

		createTable(db, "tb_phone", fields);
	}

	/**
	 * Appends one "name type," fragment per field in list order, mapping String to text, Int to
	 * integer, Float to real and Long to numeric. For example, month (Int) and day (Int) for tb_x
	 * give "create table if not exists tb_x(month integer,day integer);". Because of the
	 * if-not-exists form, a call for an existing table changes nothing and keeps its columns and
	 * rows.
	 */
	private void createTable(SQLiteDatabase db, String tableName, SqlFieldList fields) {
		StringBuffer sbSql = new StringBuffer();
		String sql = "create table if not exists " + tableName + "(";
		sbSql.append(sql);

		for (int i = 0; i < fields.size(); i++) {
			SqlField field = fields.get(i);

			switch (field.getType()) {
			case enmFieldTypeString:
				sbSql.append(field.getName() + " text,");
				break;
			case enmFieldTypeInt:
				sbSql.append(field.getName() + " integer,");
				break;
			case enmFieldTypeFloat:
				sbSql.append(field.getName() + " real,");
				break;
			case enmFieldTypeLong:
				sbSql.append(field.getName() + " numeric,");
				break;
			// A type outside these four adds no column, so the field is left out of the table.
			default:
				break;
			}
		}

		// strip the trailing comma before closing the column list
		sql = sbSql.substring(0, sbSql.length() - 1);
		executeSql(db, sql + ");");
	}

	/**
	 * The if-exists form lets onUpgrade drop tables an older schema never had without an error.
	 */
	private void dropTable(SQLiteDatabase db, String tableName) {
		String sql = "drop table if exists " + tableName;
		executeSql(db, sql);
	}

	/**
	 * Because the exception is caught and logged here, a failing create or drop leaves the schema
	 * partly built instead of aborting onCreate or onUpgrade.
	 */
	private void executeSql(SQLiteDatabase db, String sql) {
		try {
			db.execSQL(sql);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createDailyFlowTable(db);
		createDiscoveryTable(db);
		createGoodsTable(db);
		createPhoneTable(db);
		createCheckinTable(db);
	}

	/**
	 * The same steps run for every upgrade, whatever oldVersion and newVersion are. tb_phone and
	 * tb_discovery are dropped and rebuilt, losing their rows, while tb_app_flow is dropped and
	 * not recreated. tb_goods and tb_checkin are only created if missing, keeping their existing
	 * rows and columns, and tb_daily_flow is left untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		dropTable(db, "tb_app_flow");
		dropTable(db, "tb_phone");
		dropTable(db, "tb_discovery");
		createGoodsTable(db);
		createPhoneTable(db);
		createCheckinTable(db);
		createDiscoveryTable(db);
	}

}
