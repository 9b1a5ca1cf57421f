/*
 * Represents payment frequencies as a month count plus a letter code, and resolves them either
 * from the numeric string code or from an Integer month count.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Iterator;

public class PaymentFrequency extends AbstractTZeroEnum {
  private static final long serialVersionUID = -5064329566780458822L;

  public static final PaymentFrequency MTH_1 = new PaymentFrequency(1, "M");
  public static final PaymentFrequency MTH_3 = new PaymentFrequency(3, "Q");
  public static final PaymentFrequency MTH_6 = new PaymentFrequency(6, "S");
  public static final PaymentFrequency MTH_12 = new PaymentFrequency(12, "Y");
  private int paymentFrequency;
  private String letterCode;

  // code and label are both the number of months
  public PaymentFrequency(int paymentFrequency, String letterCode) {
    super(Integer.toString(paymentFrequency), Integer.toString(paymentFrequency));
    this.paymentFrequency = paymentFrequency;
    this.letterCode = letterCode;
  }

  public String getLetterCode() {
    return letterCode;
  }
  
  /**
   * Matches on the month count as a string, so valueOf("3") finds MTH_3, while the letter "Q" is
   * not the code of any constant.
   */
  public static PaymentFrequency valueOf(String code) {
  	return StringCodedLabeledEnumImpl.getByCode(PaymentFrequency.class, code);
  }

  /**
   * Scans the registered set comparing month counts; a null input and a count with no constant,
   * such as 2, both return null.
   */
  public static PaymentFrequency valueOf(Integer paymentFrequency){
  	if(paymentFrequency == null)
  		return null;
  	for(Iterator<PaymentFrequency> it = StringCodedLabeledEnumImpl.getEnumSet(PaymentFrequency.class).iterator(); it.hasNext(); ){
  		PaymentFrequency frequency = it.next();
  		if(paymentFrequency.intValue() == frequency.getPaymentFrequency()){
  			return frequency;
  		}
  	}
  	return null;
  }

  public int getPaymentFrequency(){
  	return this.paymentFrequency;
  }
}
