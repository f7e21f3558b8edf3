/*
 * Keeps SqlField entries in an ArrayList in the order they were added, and the SQL builders emit
 * columns and conditions in that order. Duplicate fields are kept as separate entries.
 */
package com.dalvilia.streamgo.database2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SqlFieldList implements Iterable<SqlField>
{
    private List<SqlField> fields = new ArrayList<SqlField>();

    public int size()
    {
        return fields.size();
    }

    public SqlField get(int index)
    {
        return fields.get(index);
    }

    public void add(SqlField sqlField)
    {
        fields.add(sqlField);
    }

    /**
     * Creates the field with the default length and sortable flag from SqlField, sets name, type
     * and value, then appends it.
     */
    public void addField(String fieldName, FieldType type, Object value)
    {
        SqlField sqlField = new SqlField();
        sqlField.setName(fieldName);
        sqlField.setType(type);
        sqlField.setValue(value);
        fields.add(sqlField);
    }

    @Override
    public Iterator<SqlField> iterator()
    {
        return fields.iterator();
    }

}
