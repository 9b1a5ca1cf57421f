/*
 * Defines transaction states, each with a code, a one-letter code and a priority, plus a
 * comparator that orders states by that priority. valueOf and parse resolve a code to a declared
 * state, and fall back to a new instance when the lookup fails.
 */
package com.valrivik.api.transactions;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

import java.util.Comparator;

public class TransactionState extends AbstractTZeroEnum 
{
   private static final long serialVersionUID = 8521391181492677452L;
   /**
    * Orders by ascending priority, with null before any state. For example, AFFIRMED (4) against
    * MATCHED (8) gives 4 - 8 = -4, so AFFIRMED sorts first.
    */
   public static final Comparator<TransactionState> PRIORITY_COMPARATOR = new Comparator<TransactionState>()
   {
      public int compare(final TransactionState o1, final TransactionState o2)
      {
         if (o1 == o2)
            return 0;
         if (null == o1)
            return -1;
         if (null == o2)
            return 1;
         return o1.getPriority() - o2.getPriority();
      }
   };
   
   public static final TransactionState REJECTED = new TransactionState("REJECTED","R",1);
   public static final TransactionState RECALLED = new TransactionState("RECALLED","E",2);
   public static final TransactionState ALLEGEDVOID = new TransactionState("ALLEGEDVOID","L",5);
   public static final TransactionState VOID = new TransactionState("VOID", "V",3);
   public static final TransactionState AFFIRMED = new TransactionState("AFFIRMED","A",4);
   public static final TransactionState ALLEGED = new TransactionState("ALLEGED","P",7);
   public static final TransactionState CNOSALLEGED = new TransactionState("CNOS ALLEGED","O",6);
   public static final TransactionState MATCHED = new TransactionState("MATCHED","M",8);
   
   private String letterCode;
   private int priority;

   private TransactionState(String code, String shortCode, int priority)
   {
      super(code);
      letterCode = shortCode;
      this.priority = priority;
   }
   
   public static final TransactionState valueOf(final String code)
   {
      // The one code containing a space is matched here, and its constant is returned without
      // going through the shared lookup.
      if ("CNOS ALLEGED".equals(code))
         return CNOSALLEGED;
      
      try {
         return StringCodedLabeledEnumImpl.getByCode(TransactionState.class, code);
      }
      catch (Exception ex) {
         // Fallback states use the code as their letter code too and get priority 0, so the
         // comparator puts them before REJECTED (1).
         return new TransactionState(code, code, 0);
      }
   }
   
   public static final TransactionState parse(final String code)
   {
      return valueOf(code);
   }

   public String getLetterCode()
   {
      return this.letterCode;
   }

   public int getPriority()
   {
      return this.priority;
   }
}
