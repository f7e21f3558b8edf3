/*
 * Holds one column's name, type and value for the SQL builders in SqlHelper; type defaults to
 * string, length to 50 and sortable to false.
 */
package com.dalvilia.streamgo.database2;

public class SqlField
{

    private String name = "";
    private FieldType type = FieldType.enmFieldTypeString;
    /**
     * Null is allowed; insert writes it as the SQL keyword null.
     */
    private Object value = null;
    private int length = 50;
    private boolean sortable = false;

    public void setLength(int length)
    {
        this.length = length;
    }

    public void setType(FieldType type)
    {
        this.type = type;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public boolean isSortable()
    {
        return sortable;
    }

    public String getName()
    {
        return name;
    }

    public FieldType getType()
    {
        return type;
    }

    public Object getValue()
    {
        return value;
    }

}
