/*
 * Holds one field that differed between two compared objects: the field's name, its base and other
 * values, and the runtime class of those values. The setters take that class from whichever value
 * was set non-null last. populate and toMessageAdapter use the class to pick a typed read or write
 * for both values. The class name is also sent under its own key, so the receiving populate can
 * choose the same branch. Dates are the exception: they travel as formatted text, with the type
 * replaced by String.
 */
package com.valrivik.api.java.util;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.util.UnequalField;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;
import com.valrivik.shared.enumtype.BusinessCenterEnum;
import com.valrivik.shared.enumtype.CounterpartyRoleEnum;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.RestructuringTypeEnum;
import com.valrivik.shared.enumtype.SeniorityTypeEnum;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class APIUnequalFieldImpl implements UnequalField, Messageable
{ 
  /**
   * Message keys; populate and toMessageAdapter must use the same four so that a written entry can
   * be read back.
   */
  private static final String FIELD = "Field";
  private static final String TYPE = "Type";
  private static final String BASE_VALUE = "BaseValue";
  private static final String OTHER_VALUE = "OtherValue";
    private String field = null;
    /**
     * Class of the compared values, used only to choose the serialisation branch; it stays null
     * until a non-null value is set or a type name is read.
     */
    private Class type = null;
    private Object baseValue = null;
    private Object otherValue = null;
    private SimpleDateFormat format = null;

    /**
     * Base is set before other, so when both are non-null the other value's class becomes the
     * type.
     */
    public APIUnequalFieldImpl(String fieldName, Object baseValue, Object otherValue)
    { this.field = fieldName;
      setBaseValue(baseValue);
      setOtherValue(otherValue);
    }
    public APIUnequalFieldImpl()
    {
    }
    public String getField()
    { return field;
    }
    public Object getBaseValue()
    { return baseValue;
    }
    public Object getOtherValue()
    { return otherValue;
    }
    public void setField(String field)
    {
      this.field = field;
    }
    /**
     * A null value leaves type untouched, so a field whose base is null still keeps the class of
     * the other value.
     */
    public void setBaseValue(Object baseValue)
    {
      this.baseValue = baseValue;
      if (baseValue != null)
        type = baseValue.getClass();
    }
    /**
     * Follows the same rule as setBaseValue; because both setters write type, the last non-null
     * value set decides the class.
     */
    public void setOtherValue(Object otherValue)
    {
      this.otherValue = otherValue;
      if (otherValue != null)
        type = otherValue.getClass();
    }
    /**
     * Reads the field name first because the List branch checks its suffix, then resolves the type
     * name and reads both values with the getter that matches it.
     */
    public void populate(MessageableReader ma)
    {

      field = ma.getString(FIELD);
      
      try
      {
        // If the name cannot be resolved, the trace is printed and type keeps whatever it held
        // before, so the branches below run on that earlier class.
        type = Class.forName( ma.getString(TYPE) );
      }
      catch(ClassNotFoundException e)
      { 
       e.printStackTrace();
      }
      // Exact class matches are tested first; the two isAssignableFrom tests at the end catch any
      // subclass of AbstractTZeroEnum and any List implementation.
      if(BigDecimal.class.equals(type))
      {
        baseValue = ma.getBigDecimal(BASE_VALUE);
        otherValue = ma.getBigDecimal(OTHER_VALUE);
      }
      else if(Boolean.class.equals(type))
      {
        baseValue = ma.getBoolean(BASE_VALUE);
        otherValue = ma.getBoolean(OTHER_VALUE);
      }
      else if(Double.class.equals(type))
      {
        baseValue = ma.getDouble(BASE_VALUE);
        otherValue = ma.getDouble(OTHER_VALUE);
      }
      else if(String.class.equals(type))
      {
        baseValue = ma.getString(BASE_VALUE);
        otherValue = ma.getString(OTHER_VALUE);
      }
      else if(Integer.class.equals(type))
      {
        baseValue = ma.getInteger(BASE_VALUE);
        otherValue = ma.getInteger(OTHER_VALUE);
      }
      else if(Date.class.equals(type) || java.sql.Date.class.equals(type))
      {
        baseValue = ma.getDate(BASE_VALUE);
        otherValue = ma.getDate(OTHER_VALUE);
      }
      else if(CounterpartyRoleEnum.class.equals(type))
      {
        baseValue = CounterpartyRoleEnum.valueOf(ma.getString(BASE_VALUE));
        otherValue = CounterpartyRoleEnum.valueOf(ma.getString(OTHER_VALUE));
      }
      else if(AbstractTZeroEnum.class.isAssignableFrom(type))
      {
        String baseValueStr = ma.getString(BASE_VALUE);
        String otherValueStr = ma.getString(OTHER_VALUE);
        // Codes are turned back into labeled enum instances through Spring's static resolver for
        // the recorded type; a missing code stays null and is not looked up.
        baseValue = baseValueStr == null ? null : 
          StaticLabeledEnumResolver.instance().getLabeledEnumByCode(type,baseValueStr);
        otherValue =  otherValueStr == null ? null : 
          StaticLabeledEnumResolver.instance().getLabeledEnumByCode(type,otherValueStr);
      }
      else if(List.class.isAssignableFrom(type))
      {
        // Only lists whose field name ends in ".businessCenters" are read as BusinessCenterEnum
        // lists; every other list goes through the generic serializable list reader.
        if (field != null && field.endsWith(".businessCenters"))
        {//WIRECODE: hack to set List of businesscenters into baseValue and other value
          baseValue = ma.getLabeledEnumList(BASE_VALUE, BusinessCenterEnum.class);
          otherValue = ma.getLabeledEnumList(OTHER_VALUE, BusinessCenterEnum.class);
        }
        else 
        {
          baseValue = ma.getSerializableList(BASE_VALUE);
          otherValue = ma.getSerializableList(OTHER_VALUE);
        }
      }
    }
    /**
     * Writes the field and type name first, then both values with the setter matching type; type
     * must be non-null here because its name is always written. A value whose class matches no
     * branch is sent with no value entries at all.
     */
    public void toMessageAdapter(MessageableWriter ma)
    { ma.setString(FIELD, field);
      ma.setString(TYPE, type.getName());
      if(BigDecimal.class.equals(type))
      {
        ma.setBigDecimal(BASE_VALUE,(BigDecimal)baseValue);
        ma.setBigDecimal(OTHER_VALUE,(BigDecimal)otherValue);
      }
      else if(Boolean.class.equals(type))
      {
        ma.setBoolean(BASE_VALUE,(Boolean)baseValue);
        ma.setBoolean(OTHER_VALUE,(Boolean)otherValue);
      }
      else if(Double.class.equals(type))
      {
        ma.setDouble(BASE_VALUE,(Double)baseValue);
        ma.setDouble(OTHER_VALUE,(Double)otherValue);
      }
      else if(String.class.equals(type))
      {
        ma.setString(BASE_VALUE,(String)baseValue);
        ma.setString(OTHER_VALUE,(String)otherValue);
      }
      else if(Integer.class.equals(type))
      {
        ma.setInteger(BASE_VALUE,(Integer)baseValue);
        ma.setInteger(OTHER_VALUE,(Integer)otherValue);
      }
      else if(Date.class.equals(type) || java.sql.Date.class.equals(type))
      {
        // Dates leave as text: TYPE is rewritten to String, so a populate on the receiving side
        // takes the String branch and gets the formatted text, not a Date. The pattern gives a
        // two-digit day, the month abbreviation in the default locale and a four-digit year,
        // joined by hyphens.
        ma.setString(TYPE, String.class.getName());
        format = new SimpleDateFormat("dd-MMM-yyyy");
          // A null date writes nothing under its key, whereas the other branches pass null to the
          // writer.
          if (baseValue != null)
              ma.setString(BASE_VALUE, format.format((Date) baseValue));
          if (otherValue != null)
              ma.setString(OTHER_VALUE, format.format((Date) otherValue));
      }
      else if(CounterpartyRoleEnum.class.equals(type))
      {
        // These enum types are sent as their toString text rather than as a code.
        ma.setString(BASE_VALUE, baseValue != null ? baseValue.toString() :null);
        ma.setString(OTHER_VALUE, otherValue != null ? otherValue.toString() :null);
      }
      else if(RestructuringTypeEnum.class.equals(type))
      {
        ma.setString(BASE_VALUE, baseValue != null ? baseValue.toString() :null);
        ma.setString(OTHER_VALUE, otherValue != null ? otherValue.toString() :null);
      }
      else if(SeniorityTypeEnum.class.equals(type))
      {
        ma.setString(BASE_VALUE, baseValue != null ? baseValue.toString() :null);
        ma.setString(OTHER_VALUE, otherValue != null ? otherValue.toString() :null);
      }
      else if(Currency.class.equals(type))
      {
        ma.setString(BASE_VALUE, baseValue != null ? baseValue.toString() :null);
        ma.setString(OTHER_VALUE, otherValue != null ? otherValue.toString() :null);
      }
      else if(AbstractTZeroEnum.class.isAssignableFrom(type))
      {
        // Other labeled enums are sent by their string code, the same code populate passes to the
        // resolver to rebuild the instance.
        ma.setString(BASE_VALUE, baseValue != null ? ((AbstractTZeroEnum)baseValue).getStringCode() :null);
        ma.setString(OTHER_VALUE, otherValue != null ? ((AbstractTZeroEnum)otherValue).getStringCode() :null);
      }
      else if(List.class.isAssignableFrom(type))
      {
        if (field != null && field.endsWith(".businessCenters"))
        {//WIRECODE: hack to set List of businesscenters into baseValue and other value
          ma.setLabeledEnumList(BASE_VALUE, (List) baseValue);
          ma.setLabeledEnumList(OTHER_VALUE, (List) otherValue);
        }
        else 
        {
          ma.setSerializableList(BASE_VALUE, baseValue != null ? (List)baseValue :null);
          ma.setSerializableList(OTHER_VALUE, otherValue != null ? (List)otherValue :null);
      }
      }    }
    /**
     * Starts from Object's class-name-and-hash text and appends one labeled line per property,
     * printing "null" for any that are unset.
     */
    public String toString()
    {
      StringBuffer sb = new StringBuffer(super.toString());
      sb.append("\nField: ");
      sb.append(field == null ? "null" : "" + field);
      sb.append("\nType: ");
      sb.append(type == null ? "null" : "" + type);
      sb.append("\nBase Value: ");
      sb.append(baseValue == null ? "null" : "" + baseValue);
      sb.append("\nOther Value: ");
      sb.append(otherValue == null ? "null" : "" + otherValue);
      sb.append("\n");

      return sb.toString();
    }
}
