/*
 * Keeps an ordered list of TZero export columns and carries it across a message as plain strings.
 * toMessageAdapter writes each column's toString() under the COLUMNS key, and populate reads those
 * strings back and turns each one into a TzeroFieldEnum through valueOf. The round trip therefore
 * works only when toString yields a code that TzeroFieldEnum.valueOf accepts.
 */
package com.valrivik.server.export.util;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class
TzeroColumnList implements Messageable
{
    public TzeroColumnList()
    {
        this.columns = new ArrayList();
    }

    public void addColumn(AbstractTZeroEnum column)
    {
        this.columns.add(column);
    }

    public void setColumns(ArrayList columns)
    {
        this.columns = columns;
    }

    public ArrayList getColumns()
    {
        return this.columns;
    }

    public void toMessageAdapter( MessageableWriter ma )
    {
        if (columns != null)
        {
            List columnNames = new ArrayList();

            Iterator ii = columns.iterator();
            while (ii.hasNext())
            {
                AbstractTZeroEnum column = (AbstractTZeroEnum)ii.next();
                columnNames.add(column.toString());
            }
            ma.setSerializableList(COLUMNS, columnNames);
        }
    }

    public void populate( MessageableReader ma )
    {
        ArrayList columnList = new ArrayList();
        List columnNames = ma.getSerializableList(COLUMNS);
        // A missing COLUMNS entry leaves the current list unchanged rather than clearing it, just
        // as a null columns field makes toMessageAdapter write no entry at all.
        if (columnNames != null)
        {
            Iterator ii = columnNames.iterator();
            while (ii.hasNext())
            {
                String columnName = (String)ii.next();
                columnList.add(TzeroFieldEnum.valueOf(columnName));
            }
            setColumns(columnList);
        }
    }

    ArrayList columns;

    public static final String COLUMNS = "COLUMNS";
}
