/*
 * Defines a fixed set of transaction operations, each a code plus an integer sort order, built on
 * AbstractTZeroEnum. valueOf turns a code into a declared constant when the shared lookup
 * succeeds, and otherwise builds a new instance so callers still get an object.
 */
package com.valrivik.api.transactions;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

public class TransactionOperation extends AbstractTZeroEnum
{
   private static final long serialVersionUID = 5050304171516156442L;
   
   public static String CONTEXT_KEY = "TransactionOperation_CONTEXT_KEY";

   /**
    * Sort orders are not unique. REJECT, RECALL and ACK_ATTACHMENT share 4, VOID, MISCLEAR and
    * DEEM share 5, and ALLEGE and ENRICH share 1, so ordering by it alone leaves ties.
    */
   public static final TransactionOperation REJECT = new TransactionOperation("REJECT", 4);
   public static final TransactionOperation RECALL = new TransactionOperation("RECALL", 4);
   public static final TransactionOperation VOID = new TransactionOperation("VOID", 5);
   public static final TransactionOperation ALLOCATE = new TransactionOperation("ALLOCATE", 3);
   public static final TransactionOperation AFFIRM = new TransactionOperation("AFFIRM", 2);
   public static final TransactionOperation ALLEGE = new TransactionOperation("ALLEGE", 1);
   public static final TransactionOperation ACTION = new TransactionOperation("ACTION", 6);
   public static final TransactionOperation MODIFY = new TransactionOperation("MODIFY", 7);
   public static final TransactionOperation ACK_ATTACHMENT = new TransactionOperation("ACK_ATTACHMENT", 4);
   
   public static final TransactionOperation ENRICH = new TransactionOperation("ENRICH", 1);
   public static final TransactionOperation MISCLEAR = new TransactionOperation("MISCLEAR", 5);
   public static final TransactionOperation DEEM = new TransactionOperation("DEEM", 5);

   private int sortOrder;
   
   private TransactionOperation(String code, int sortOrder)
   {
      super(code);
      this.sortOrder = sortOrder;
   }

   public static TransactionOperation valueOf(final String operation)
   {
      try {
         return StringCodedLabeledEnumImpl.getByCode(TransactionOperation.class, operation);
      }
      catch (Exception ex) {
         // Any failure of the lookup yields a new instance with sort order 10, after every
         // declared constant (the highest is MODIFY at 7). Each call makes a fresh object, so two
         // such results are never == to each other.
         return new TransactionOperation(operation, 10);
      }
   }

   public int getSortOrder()
   {
      return this.sortOrder;
   }

}
