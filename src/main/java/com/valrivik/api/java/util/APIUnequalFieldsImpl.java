/*
 * Collects unequal-field entries keyed by field name, so adding an entry whose name is already
 * present replaces the earlier one. The whole set is sent and received as one messageable list
 * under a single key.
 */
package com.valrivik.api.java.util;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.util.UnequalField;
import com.valrivik.api.util.UnequalFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class APIUnequalFieldsImpl implements UnequalFields, Messageable
{ private static final String UNEQUAL_FIELDS="UNEQUAL_FIELDS";
  private Map unequalFieldsMap = new HashMap();

  /**
   * Returns a new list of the names, so changing it does not touch the map; its order follows the
   * HashMap and is not fixed.
   */
  public List getFields()
  { return new ArrayList(unequalFieldsMap.keySet());
  }
  public UnequalField get(String fieldName)
  { return (UnequalField)unequalFieldsMap.get(fieldName);
  }
  public void addUnequalField( UnequalField unequalField )
  { unequalFieldsMap.put(unequalField.getField(), unequalField);
  }
  /**
   * The field must have been added: an unknown name gives null from the map, and the call then
   * fails with a NullPointerException.
   */
  public Object getBaseValue(String field)
  { return ((UnequalField)unequalFieldsMap.get(field)).getBaseValue();
  }
  public Object getOtherValue(String field)
  { return ((UnequalField)unequalFieldsMap.get(field)).getOtherValue();
  }
  /**
   * Entries read here are added to whatever the map already holds, since nothing is cleared first.
   */
  public void populate(MessageableReader ma)
  {
    List unequalFields =  ma.getMessageableList(UNEQUAL_FIELDS);
    if(unequalFields !=null)
    {
      Iterator iter = unequalFields.iterator();
      while(iter.hasNext())
      {
        UnequalField field = (UnequalField)iter.next();
        unequalFieldsMap.put(field.getField(),field);
      }
    }
  }
  public void toMessageAdapter(MessageableWriter ma)
  { ma.setMessageableList(UNEQUAL_FIELDS,unequalFieldsMap.values());
  }
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    List fieldNames = getFields();
    int fcount = fieldNames.size();
    if (fcount == 0)
    { return "None.";
    }
    else
    { for (int i = 0; i < fcount; i ++)
      { String fieldName = (String)fieldNames.get(i);
        // Each stored entry must be an APIUnequalFieldImpl, or this cast fails.
        sb.append("\n").append( ((APIUnequalFieldImpl)unequalFieldsMap.get(fieldName)).toString() );
      }
    }

    return sb.toString();
  }

}
