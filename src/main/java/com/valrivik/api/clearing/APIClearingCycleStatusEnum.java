package com.valrivik.api.clearing;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

/**
 * Used for identifying the status of the clearing cycle for a particular clearing house.
 */
public class APIClearingCycleStatusEnum extends AbstractTZeroEnum {
   /**
    * The clearing house is open and will accept trade submissions.
    */
   public static final APIClearingCycleStatusEnum OPEN = new APIClearingCycleStatusEnum("O", "Open");

   /**
    * The clearing house is closing.
    */
   public static final APIClearingCycleStatusEnum CLOSING = new APIClearingCycleStatusEnum("P", "Closing");

   /**
    * The clearing house is closed.
    */
   public static final APIClearingCycleStatusEnum CLOSED = new APIClearingCycleStatusEnum("C", "Closed");

   /**
    * Constructor
    * 
    * @param code
    *           single char code for description.
    * @param description
    *           description of the status.
    */
   public APIClearingCycleStatusEnum(String code, String description) {
      // The constructor is public, so instances beyond the three constants can be built. Codes are
      // single characters, and Closing uses "P".
      super(code, description);
   }
   
   /**
    * Looks up the instance with the given code.
    *
    * @param value
    *           The enum code being sought.
    * @return The instance for {@code value}.
    */
   public static APIClearingCycleStatusEnum valueOf(String value) {
      // Unlike DayCountConvention, there is no fallback. Whatever getByCode does with an unknown
      // code reaches the caller.
      return StringCodedLabeledEnumImpl.getByCode(APIClearingCycleStatusEnum.class, value);
   }
}
