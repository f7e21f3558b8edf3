/*
 * Builds SQL text from SqlFieldList entries and runs it on a SQLiteDatabase that the caller passes
 * in. insert, update and delete assemble their statements and hand them to execSql.
 * buildSelectQuery and buildWhereClause only return text, which the caller runs through rawQuery.
 * Numeric fields are written as their raw value, and string fields go through quote. The isOpen
 * flag, set by the constructor and cleared by close, gates execSql and rawQuery; both log any
 * error and return false or null instead of throwing.
 */
package com.dalvilia.streamgo.database2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.apache.log4j.Logger;
import com.dalvilia.streamgo.api.LoggerFactory;

/**
 * sql语句处理
 */
public class SqlHelper
{
	private Logger logger = LoggerFactory.getLogger(SqlHelper.class);
	private Context context = null;
	private SQLiteDatabase database = null;
	/**
	 * Once this is false, execSql returns false and rawQuery returns null without touching the
	 * database.
	 */
	private boolean isOpen = false;

	/**
	 * 构造函数，由实例化的SQLiteDatabase对象传入
	 */
	public SqlHelper(SQLiteDatabase database)
	{
		this.database = database;
		this.isOpen = true;
	}

	/**
	 * 将字符串值转成sql字面量，单引号加倍转义
	 */
	private static String quote(Object value)
	{
		// Doubling each single quote keeps the value inside one literal, so O'Neil becomes
		// 'O''Neil'.
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * 根据查询字段，生成查询where语句
	 */
	public String buildWhereClause(SqlFieldList fields, boolean asAnd)
	{
		// An empty list gives an empty string, which update treats as having no where clause.
		if (fields.size() == 0)
			return "";
		StringBuilder builder = new StringBuilder();
		for (SqlField field : fields)
		{
			builder.append(field.getName()).append("=");
			switch (field.getType())
			{
				case enmFieldTypeInt:
				case enmFieldTypeFloat:
				case enmFieldTypeLong:
					builder.append(field.getValue());
					break;
				case enmFieldTypeString:
					builder.append(quote(field.getValue()));
					break;
			}
			if (asAnd)
				builder.append(" and ");
			else
				builder.append(" or ");
		}
		// Each condition is followed by " and " (5 characters) or " or " (4), so that tail is cut
		// off. With asAnd, fields a=1 and b=x give a=1 and b='x'.
		if (asAnd)
			return builder.substring(0, builder.length() - 5);
		else
			return builder.substring(0, builder.length() - 4);
	}

	/**
	 * 关闭游标
	 */
	public void closeCursor(Cursor cursor)
	{
		if (cursor != null)
			try
			{
				cursor.close();
			}
			catch (Exception ex)
			{
				logger.error(ex.getMessage(), ex);
			}
	}

	/**
	 * 判断当前连接是否为只读
	 */
	public boolean isReadOnly()
	{
		// With no database it reports read-only.
		return this.database == null ? true : this.database.isReadOnly();
	}

	/**
	 * 执行给定的sql语句
	 */
	public boolean execSql(String sql)
	{
		boolean success = false;

		if (this.isOpen)
		{
			try
			{
				this.database.execSQL(sql);
				success = true;
			}
			catch (Exception ex)
			{
				logger.error(ex.getMessage(), ex);
			}
		}
		return success;
	}

	/**
	 * 将给定的表名和字段，替换成插入语句并执行
	 */
	public boolean insert(String tableName, SqlFieldList fields)
	{
		String keys = "(";
		String values = "(";

		// Each name and value gets a trailing ", ", and the last two characters are dropped before
		// each parenthesis is closed. Fields id=3 and name=null give insert into t (id, name)
		// values (3, null).
		for (int i = 0; i < fields.size(); i++)
		{
			SqlField field = fields.get(i);
			keys += field.getName() + ", ";
			switch (field.getType())
			{
				case enmFieldTypeInt:
				case enmFieldTypeFloat:
				case enmFieldTypeLong:
					if (field.getValue() != null)
						values += field.getValue() + ", ";
					else
						values += "null, ";
					break;
				case enmFieldTypeString:
					if (field.getValue() != null)
						values += quote(field.getValue()) + ", ";
					else
						values += "null, ";
					break;
			}
		}
		String sql = "insert into " + tableName + " " + keys.substring(0, keys.length() - 2) + ")" + " values " + values.substring(0, values.length() - 2) + ")";
		return execSql(sql);
	}

	/**
	 * 根据sql字段列表和更新条件，生成update脚本并执行
	 */
	public boolean update(String tableName, SqlFieldList fields, String whereClause)
	{
		String sql = "update " + tableName + " set ";
		for (int i = 0; i < fields.size(); i++)
		{
			SqlField field = fields.get(i);
			String tmp = "";
			switch (field.getType())
			{
				case enmFieldTypeInt:
				case enmFieldTypeFloat:
				case enmFieldTypeLong:
					// String concatenation turns a null numeric value into the word null.
					tmp = field.getName() + " = " + field.getValue() + ", ";
					break;
				case enmFieldTypeString:
					tmp = field.getName() + " = " + (field.getValue() != null ? quote(field.getValue()) : "null") + ", ";
					break;
			}
			sql += tmp;
		}
		// Drops the ", " after the last assignment.
		sql = sql.substring(0, sql.length() - 2);
		// The where part is added only when the clause has non-blank text, so a blank clause
		// updates every row.
		if (whereClause.trim().length() != 0)
			sql += " where " + whereClause;
		return execSql(sql);
	}

	/**
	 * 将sql的where语句字段列表转成查询语句脚本，条件以and拼接，可排序字段按降序排序
	 */
	public String buildSelectQuery(String tableName, SqlFieldList fields)
	{
		String sql = "select * from " + tableName;
		StringBuilder whereClause = new StringBuilder();
		StringBuilder orderBy = new StringBuilder();

		for (SqlField field : fields)
		{
			whereClause.append(field.getName()).append("=");
			switch (field.getType())
			{
				case enmFieldTypeInt:
				case enmFieldTypeFloat:
				case enmFieldTypeLong:
					whereClause.append(field.getValue());
					break;
				case enmFieldTypeString:
					whereClause.append(quote(field.getValue()));
					break;
			}
			// Conditions are always joined with and, whatever the field types.
			whereClause.append(" and ");
			if (field.isSortable())
				orderBy.append(field.getName()).append(", ");
		}
		// An empty field list leaves the query as select * from the table.
		if (whereClause.length() != 0)
			sql = String.format("%s where %s", sql, whereClause.substring(0, whereClause.length() - 5));
		if (orderBy.length() != 0)
			sql = String.format("%s order by %s desc", sql, orderBy.substring(0, orderBy.length() - 2));
		return sql;
	}

	/**
	 * 关闭数据库连接
	 */
	public void close()
	{
		try
		{
			this.database.close();
		}
		catch (Exception ex)
		{
			logger.error(ex.getMessage(), ex);
		}
		finally
		{
			// The flag is cleared in finally, so later execSql and rawQuery calls are refused even
			// if closing threw.
			this.isOpen = false;
		}
	}

	/**
	 * 删除指定表名的所有记录
	 */
	public boolean delete(String tableName)
	{
		// With no where clause, every row of the table is removed.
		return this.execSql("delete from " + tableName);
	}

	/**
	 * 根据sql查询语句，执行查询，并返回游标
	 */
	public Cursor rawQuery(String sql)
	{
		Cursor cursor = null;
		if (this.isOpen)
		{
			try
			{
				// The caller owns the returned cursor and can release it with closeCursor.
				cursor = this.database.rawQuery(sql, null);
			}
			catch (Exception ex)
			{
				logger.error(ex.getMessage(), ex);
			}
		}
		return cursor;
	}

}
