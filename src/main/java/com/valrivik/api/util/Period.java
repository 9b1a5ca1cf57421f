package com.valrivik.api.util;

import com.valrivik.shared.enumtype.PeriodTypeEnum;

import java.io.Serializable;

/**
 * Represents a time "period".
 * 
 * @see PeriodTypeEnum
 *
 */
public final class Period implements Serializable, Comparable<Period>
{
    private int count;
    private PeriodTypeEnum type;
    /**
     * Set in the constructor and recomputed, with text, days and years, by setCount and setType.
     */
    private int hashCode;
    private Period basePeriod;
    private String textRep;
    private double days;
    private double years;
    
    public static final Period ONE_DAY = new Period(1, PeriodTypeEnum.DAY);
    public static final Period ONE_MONTH = new Period(1, PeriodTypeEnum.MONTH);
    public static final Period ONE_YEAR = new Period(1, PeriodTypeEnum.YEAR);
    
    /**
     * Constructs a new period.
     * @param count
     * @param type
     */
    public Period(final int count, final PeriodTypeEnum type)
    {
        if (null == type)
            throw new IllegalArgumentException("type cannot be null");
                
        this.count = count;
        this.type = type;
        this.hashCode = count + type.hashCode( );
        this.textRep = String.valueOf(count) + type.getStringCode();
        // For example, count 2 with a type of 7 days gives 14.0 days.
        this.days = count * type.getDays( );
        this.years = count * type.getYears( );
    }        
    
    /**
     * Bean property setter.
     * @param count
     */
    public void setCount(int count)
    {
    	this.count = count;
    	refreshDerived();
    }
    
    /**
     * Bean property setter.
     * @param type
     */
    public void setType(final PeriodTypeEnum type)
    {
    	this.type = type;
    	refreshDerived();
    }
    
    private void refreshDerived()
    {
        this.hashCode = this.count + this.type.hashCode( );
        this.textRep = String.valueOf(this.count) + this.type.getStringCode();
        this.days = this.count * this.type.getDays( );
        this.years = this.count * this.type.getYears( );
    }
    
    /**
     * Bean property getter.
     * @return count
     */
    public int getCount() 
    {
        return this.count;
    }
    
    /**
     * Bean property getter.
     * @return type
     */
    public PeriodTypeEnum getType() 
    {
        return this.type;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() 
    {
        return this.textRep;
    }
    
    /**
     * Creates a new period with the same type as this,
     * but with the count negated.
     */
    public Period negate()
    {
        // Negating Integer.MIN_VALUE overflows back to Integer.MIN_VALUE.
        return new Period(-getCount(), getType()); 
    }
    
    /**
     * If the count and type are the same, or both counts are zero,
     * this method returns true.
     */
    @Override
    public boolean equals(Object other)
    {
      // Any two zero-count periods are equal whatever their types.
      if ((other != null && other instanceof Period)
         && (getCount() == 0 && (((Period)other).getCount()) == 0))  
         return true;
     
        return ((other != null && other instanceof Period)
                && (getCount() == (((Period)other).getCount()))
                && (getType().equals(((Period)other).getType())));
    }
    
    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Zero-count periods are all equal, so they share one hash code.
        return this.count == 0 ? 0 : this.hashCode;
    }
    
    /**
     * @return number of days this represents 
     */
    public double getDays()
    {
        return this.days; 
    }
    
    /**
     * @return approximate number of years this represents
     */
    public double getYears()
    {
        return this.years;
    }

    /**
     * Period does NOT implement equals() consistent with compareTo.
     */
    public int compareTo(Period other)
    {
        // Orders by day count only, so periods of different types with equal days compare as 0.
        double d1 = this.getDays();
        double d2 = other.getDays();
        
        if (d1 < d2)
            return -1;
        else if (d2 < d1)
            return 1;
        else
            return 0;
    }
    
    /**
     * Static factory method for instances.
     * @param text
     * @return period represented by text.
     * @throws IllegalArgumentException
     */
    public static Period valueOf(String text)
    {
        // Null input yields null rather than an exception.
        if (null == text)
            return null;
        
        text = text.trim();
        
        // Needs at least two characters: the last is the type letter and the rest is the count, so
        // "12x" splits into 12 and "x".
        if (text.length() > 1) {
            
            int len = text.length();
            
            // The letter is lowercased first, so upper- and lower-case type letters resolve alike.
            PeriodTypeEnum typeCode = 
                PeriodTypeEnum.valueOf(text.substring(len-1, len).toLowerCase());
            
            if (null != typeCode) {
                
                text = text.substring(0, len - 1);
                text = text.trim();
                
                try {
                    // Accepts a leading sign. Non-numeric or out-of-range counts are caught and
                    // end in the exception below.
                    Integer count = Integer.valueOf(text);
                
                    return new Period(count, typeCode);
                }
                catch (Exception ex) {
                    // ignore errors here and throw our own exception
                }
            }
        }
    
        // After a failed count parse, text has already lost its type letter, so the message shows
        // only the count part.
        throw new IllegalArgumentException("Invalid period: " + text);
    }
}
