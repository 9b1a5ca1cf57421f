package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearingCalendarType  extends AbstractTZeroEnum {

	private static final Logger log = LoggerFactory.getLogger(ClearingCalendarType.class);

  /**
   * Code and label are the same capitalised word, e.g. "Trading".
   */
  public static final ClearingCalendarType TRADING = new ClearingCalendarType("Trading", "Trading");
  public static final ClearingCalendarType PAYMENT = new ClearingCalendarType("Payment", "Payment");
  public static final ClearingCalendarType CLEARING = new ClearingCalendarType("Clearing", "Clearing");

  private ClearingCalendarType(String code, String label) {
		super(code, label);
	}

	/**
	 * Returns the enum associated with this code, if one does not exist it creates one
	 *
	 * @return the status associated with this code
	 */
	public static ClearingCalendarType valueOf(String status) {
		try {
			return StringCodedLabeledEnumImpl.getByCode(ClearingCalendarType.class, status);
		} catch (Exception e) {
			// Any lookup failure is logged and answered with a new instance labelled with the
			// code, so == against TRADING, PAYMENT or CLEARING is false for it.
			log.warn("Unknown enum code " + status + " for " + ClearingCalendarType.class.getName(), e);
			return new ClearingCalendarType(status, status);
		}
	}
}
