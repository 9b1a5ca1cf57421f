/*
 * Builds sample credit-default-swap trade terms for single-name, index and brokered deals. Each
 * public method gets a fresh terms object from the transaction manager via TZeroAPIFactory and
 * fills it through overloaded private populate methods. The single-name and index versions cast
 * the object to DealTerms and then CDSTerms before setting their own fields, so the shared deal
 * fields are set before the CDS step reads buyer and seller. Dates come from the current clock, so
 * values change from run to run.
 */
package samples.tzero.api.client.idb;

import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.CDSTerms;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.IndexTerms;
import com.valrivik.api.terms.SingleNameTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.RestructuringTypeEnum;
import com.valrivik.shared.enumtype.SeniorityTypeEnum;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Class to handle all the mock objects.
 *
 */
class TzeroMockObjectHelper {

  public SingleNameTerms createMockSingleNameTerms()  {
    SingleNameTerms singleNameTerms = TZeroAPIFactory.getInstance().getTransactionManager().createSingleNameTerms();
    populate(singleNameTerms);
    return singleNameTerms;
  }
  
  public IndexTerms createMockIndexTerms()
  {
    /**
     * Create a IndexTerms from TransactionManager and then set all the data.
     */
    IndexTerms indexTerms = TZeroAPIFactory.getInstance().getTransactionManager().createIndexTerms();
    populate(indexTerms);
    return indexTerms;
  }
  
  public BrokeredDealTerms createBrokeredDealTerms(String brokerId)
  {
    /**
     * Create a BrokeredDealTerms from TransactionManager and then set all the data.
     */
    BrokeredDealTerms terms = TZeroAPIFactory.getInstance().getTransactionManager().createBrokeredDealTerms();
    populate(terms);
    // The argument is stored as the deal id; populate(BrokeredDealTerms) never sets it, so the
    // order of these two calls does not matter.
    terms.setDealId(brokerId);
    return terms;
  }
  
  private void populate(DealTerms dealTerms)
  {
    // The integer 100 has three digits, well within the eight-digit context, so no rounding occurs
    // and the amount is exactly 100.
    dealTerms.setAmount(new BigDecimal(100, new MathContext(8, RoundingMode.HALF_EVEN)));
    dealTerms.setBuyer("int1_dl2_le1"); 
    dealTerms.setBuyerTrader("buyerTrader");
    dealTerms.setCurrency(Currency.EUR);
    dealTerms.setSeller("int1_dl1_le1");
    dealTerms.setSellerTrader("sellerTrader");
    dealTerms.setTradeDate(new Date());
  }

  private void populate(CDSTerms cdsTerms)
  {
    // Built from a double, but 3.25 is exactly representable in binary, so the value is exactly
    // 3.25.
    cdsTerms.setInitialMargin(new BigDecimal(3.25));
    // Reads the seller, so populate(DealTerms) must already have run or the payer will not be the
    // intended party.
    cdsTerms.setInitialMarginPayer(cdsTerms.getSeller());
    
    // Only index terms get an upfront fee; single-name terms skip this block.
    if (cdsTerms instanceof IndexTerms)
    {
      cdsTerms.setUpfrontFee(new BigDecimal(10864.00));
      cdsTerms.setUpfrontFeeCurrency(Currency.EUR);
      // Three days ahead, moved past a weekend to the following Monday
      GregorianCalendar upfrontFeeDate = new GregorianCalendar();
      upfrontFeeDate.add(Calendar.DAY_OF_YEAR, 3);
      int dayOfWeek = upfrontFeeDate.get(Calendar.DAY_OF_WEEK);
      // dayOfWeek is read once before any shift, so at most one branch fires: Wednesday plus 3 is
      // Saturday, plus 2 gives Monday; Thursday plus 3 is Sunday, plus 1 gives Monday.
      if (dayOfWeek == Calendar.SATURDAY)
        upfrontFeeDate.add(Calendar.DAY_OF_YEAR, 2);
      if (dayOfWeek == Calendar.SUNDAY)
        upfrontFeeDate.add(Calendar.DAY_OF_YEAR, 1);
      
      cdsTerms.setUpfrontFeeDate(upfrontFeeDate.getTime());
      cdsTerms.setUpfrontFeePayer(cdsTerms.getBuyer());
    }
  }

  /**
   * Sets only broker-specific fields; the shared fields from populate(DealTerms) are not applied
   * on this path.
   */
  private void populate(BrokeredDealTerms brokeredDealTerms)
  {
    brokeredDealTerms.setBuyerConfirmation("EUR");
    brokeredDealTerms.setSellerConfirmation("EUR");
    brokeredDealTerms.setSellerFee(new BigDecimal(100));
    brokeredDealTerms.setBuyerFee(new BigDecimal(100));
    brokeredDealTerms.setBuyerFeeCurrency(Currency.EUR);
    brokeredDealTerms.setSellerFeeCurrency(Currency.EUR);
    brokeredDealTerms.setBuyerTradeLocation("LDN");
    brokeredDealTerms.setSellerTradeLocation("LDN");
    brokeredDealTerms.setIsVoiceTrade(false);
    brokeredDealTerms.setSendBuyer(Boolean.TRUE);
    brokeredDealTerms.setSendSeller(Boolean.TRUE);
  }
  
  private void populate(SingleNameTerms snTerms)
  {
    // The casts pick the DealTerms and CDSTerms overloads instead of calling this method again;
    // deal first, since the CDS step reads buyer and seller.
    populate((DealTerms)snTerms);
    populate((CDSTerms)snTerms);
    snTerms.setCUSIP(null);
    // 86400000 ms is 24 hours, so the effective date is this moment tomorrow.
    snTerms.setEffectiveDate(new Date(System.currentTimeMillis() + 86400000L));
    snTerms.setEntityId("014B98");
    snTerms.setFirstPaymentDate(getFirstPaymentDate());
    snTerms.setFixedRate(new BigDecimal(55));
    snTerms.setISIN("US013817AD35");
    snTerms.setFrequency(new Integer(3));
    snTerms.setRestructuring(RestructuringTypeEnum.MMR);
    snTerms.setSeniority(SeniorityTypeEnum.SNR);
    GregorianCalendar scheduledTerminationDate = new GregorianCalendar();
    scheduledTerminationDate.set(Calendar.YEAR, scheduledTerminationDate.get(Calendar.YEAR) + 5);
    // Months are zero-based, so 5 is June; the result is June 20 five years on, keeping the
    // current time of day.
    scheduledTerminationDate.set(Calendar.MONTH, 5);
    scheduledTerminationDate.set(Calendar.DAY_OF_MONTH, 20);
    snTerms.setScheduledTerminationDate(scheduledTerminationDate.getTime());
  }
  
  private void populate(IndexTerms indexTerms)
  {
    populate((DealTerms)indexTerms);
    populate((CDSTerms)indexTerms);
    indexTerms.setRedId("2I667HAB1");
    indexTerms.setTradedFixedRate(new BigDecimal(88));
    // Zero-based month 2 is March; this date is fixed rather than derived from the clock.
    GregorianCalendar scheduledTerminationDate = new GregorianCalendar(2010, 2, 20);
    indexTerms.setScheduledTerminationDate(scheduledTerminationDate.getTime());
  }
  
  /*
   * Next quarterly roll date (the 20th of March, June, September or December);
   * the current quarter's date is used only while at least minDaysB4 days remain.
   */
  private Date getFirstPaymentDate()
  {
    int roleDay = 20;
    int minDaysB4 = 3;

    Calendar cal = new GregorianCalendar();
    // Clearing the time fields makes the result midnight of the roll day.
    cal.set(Calendar.HOUR_OF_DAY,0);
    cal.set(Calendar.MINUTE,0);
    cal.set(Calendar.SECOND,0);
    cal.set(Calendar.MILLISECOND,0);
    
    int month = cal.get(Calendar.MONTH);
    int day = cal.get(Calendar.DAY_OF_MONTH);

    // Day 20 exists in every month, so changing the month afterwards never rolls the date over.
    cal.set(Calendar.DAY_OF_MONTH,roleDay);

    switch(month)
    {
        case Calendar.JANUARY:    case Calendar.FEBRUARY:  case Calendar.MARCH:

            // 20 - 3 = 17: in March, day 17 or earlier keeps March 20, and day 18 onward moves to
            // June 20; January and February always keep March 20.
            if (month != Calendar.MARCH || day <= roleDay - minDaysB4)
            {
                cal.set(Calendar.MONTH, Calendar.MARCH);
            }
            else
            {
                cal.set(Calendar.MONTH, Calendar.JUNE);
            }
            break;
        case Calendar.APRIL:    case Calendar.MAY:  case Calendar.JUNE:

            // Same rule as the March case: June 18 onward moves to September 20.
            if (month != Calendar.JUNE || day <= roleDay - minDaysB4)
            {
                cal.set(Calendar.MONTH, Calendar.JUNE);
            }
            else
            {
                cal.set(Calendar.MONTH, Calendar.SEPTEMBER);
            }
            break;
        case Calendar.JULY:    case Calendar.AUGUST:  case Calendar.SEPTEMBER:

            if (month != Calendar.SEPTEMBER || day <= roleDay - minDaysB4)
            {
                cal.set(Calendar.MONTH, Calendar.SEPTEMBER);
            }
            else
            {
                cal.set(Calendar.MONTH, Calendar.DECEMBER);
            }
            break;
        case Calendar.OCTOBER:    case Calendar.NOVEMBER:  case Calendar.DECEMBER:

            if (month != Calendar.DECEMBER || day <= roleDay - minDaysB4)
            {
                cal.set(Calendar.MONTH, Calendar.DECEMBER);
            }
            else
            {
                cal.set(Calendar.MONTH, Calendar.MARCH);
                // Only the late-December case crosses a year, so only here is the year
                // incremented.
                cal.set(Calendar.YEAR, cal.get(Calendar.YEAR)+1);
            }
            break;
        default:
            throw new RuntimeException("Unable to calculate role date");
    }

    return cal.getTime();
  }
}
