package com.valrivik.shared.message.sdr;

/**
 * Separate SDR response type; every field, including the encoded payload, comes from the base
 * class.
 */
public class SdrPortfolioCollateralResponseMessage extends BaseSdrResponseMessage {

}
