package com.dalvilia.streamgo.database2;

/**
 * sql的字段类型枚举
 */
public enum FieldType
{
	/**
	 * 表示字符串字段类型
	 */
	enmFieldTypeString,
	/**
	 * 表示integer字段类型
	 */
	enmFieldTypeInt,
	/**
	 * 表示浮点字段类型
	 */
	enmFieldTypeFloat,
	/**
	 * 表示long型字段类型
	 */
	enmFieldTypeLong,
}
