/*
 * Lists asset-class constants and resolves strings to them by code or by label through
 * StringCodedLabeledEnumImpl. When a lookup throws, it logs a warning and returns a new instance
 * instead. Each constant also keeps a separate short code that plays no part in either lookup.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IsdaAssetClass extends AbstractTZeroEnum {

  private static final long serialVersionUID = 1975217210683949832L;
  private final static Logger log = LoggerFactory.getLogger(IsdaAssetClass.class);


  public static final IsdaAssetClass CREDIT = new IsdaAssetClass("CR", "Credit");
  public static final IsdaAssetClass INTEREST_RATE = new IsdaAssetClass("IR", "InterestRate");
  public static final IsdaAssetClass COMMODITY = new IsdaAssetClass("CO", "Commodity");
  public static final IsdaAssetClass FOREIGN_EXCHANGE = new IsdaAssetClass("FX", "ForeignExchange");
  public static final IsdaAssetClass EQUITY = new IsdaAssetClass("EQ", "Equity");

  private String shortCode;

  /**
   * The label is passed as both code and label, so the code that valueOf matches is the long name:
   * valueOf("Credit") returns CREDIT, while valueOf("CR") matches no code and yields a new
   * instance whose short code, code and label are all "CR".
   */
  private IsdaAssetClass(String shortCode, String label) {
    super(label, label);
    this.shortCode = shortCode;
  }

  public static Set<IsdaAssetClass> getValues() {
    return StringCodedLabeledEnumImpl.getEnumSet(IsdaAssetClass.class);
  }

  public String getShortCode() {
    return shortCode;
  }

  public static IsdaAssetClass valueOf(String status) {
    IsdaAssetClass item;
    try {
      item = StringCodedLabeledEnumImpl.getByCode(IsdaAssetClass.class, status);
    } catch (Exception e) {
      log.warn("Unknown enum code " + status + " for " + IsdaAssetClass.class.getName(), e);
      item = new IsdaAssetClass(status, status);
    }
    return item;
  }

  public static IsdaAssetClass valueOfLabel(final String label) {
    IsdaAssetClass item;
    try {
      item = StringCodedLabeledEnumImpl.getByLabel(IsdaAssetClass.class, label);
    } catch (Exception e) {
      log.warn("Unknown enum code " + label + " for " + IsdaAssetClass.class.getName(), e);
      item = new IsdaAssetClass(label, label);
    }
    return item;
  }
}
