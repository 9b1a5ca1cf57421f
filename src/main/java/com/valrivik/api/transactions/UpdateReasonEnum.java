/*
 * Defines three update reasons, each a one-letter code with a label, and converts codes back into
 * them.
 */
package com.valrivik.api.transactions;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

public class UpdateReasonEnum extends AbstractTZeroEnum
{
   private static final long serialVersionUID = 4876411273704199658L;
   
   public static final UpdateReasonEnum Upsize = new UpdateReasonEnum("U", "Upsize");
   public static final UpdateReasonEnum Error = new UpdateReasonEnum("E", "Error");
   public static final UpdateReasonEnum Other = new UpdateReasonEnum("O",  "Other");
   
   private UpdateReasonEnum(String code, String label)
   {
      super(code, label);
   }
   
   /**
    * Converts a string into an update reason.
    * @param code
    * @return
    */
   public static UpdateReasonEnum valueOf(String code)
   {
      // Unlike the other transaction enums here, this has no fallback: whatever the lookup does
      // with an unknown or null code reaches the caller.
      return StringCodedLabeledEnumImpl.getByCode(UpdateReasonEnum.class, code);
   }
}
