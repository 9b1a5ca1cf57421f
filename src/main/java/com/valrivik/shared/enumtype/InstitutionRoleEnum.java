/*
 * Models the roles an institution can take in a deal as a fixed set of instances, each holding a
 * one-letter code and a name, and exposes them through Spring's LabeledEnum interface. The private
 * constructor means the static fields below are the only instances. valueOf maps a code or name
 * back to one of them. toString, getCode and compareTo all work from the one-letter code, while
 * getLabel and getDescription return the name. Since compareTo compares codes, roles sort
 * alphabetically by letter and not in declaration order.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.LabeledEnum;

public class InstitutionRoleEnum implements LabeledEnum {
	/**
	 * The first seven roles keep their codes and names private. The brokered-deal, trader,
	 * clearing-house, server, FCM and backload codes below are public, so callers can compare
	 * against those strings directly.
	 */
	private static final String BACKOFFICE_CODE = "F";
	private static final String BACKOFFICE_CODE_DESC = "Backoffice";

	private static final String ORIGINATOR_CODE = "G";
	private static final String ORIGINATOR_DESC = "Originator";

	private static final String CONTRA_CODE = "C";
	private static final String CONTRA_DESC = "Contra";

	private static final String TRANSFEROR_CODE = "O";
	private static final String TRANSFEROR_DESC = "Transferor";

	private static final String REMAINING_PARTY_CODE = "R";
	private static final String REMAINING_PARTY_DESC = "RemainingParty";

	private static final String TRANSFEREE_CODE = "E";
	private static final String TRANSFEREE_DESC = "Transferee";

	private static final String PRIME_BROKER_CODE = "P";
	private static final String PRIME_BROKER_DESC = "PrimeBroker";

	// initialize codes for broker deals
	public static final String BROKERED_DEAL_BROKER_CODE = "K";
	public static final String BROKERED_DEAL_BROKER_DESC = "Broker";

	public static final String BROKERED_DEAL_BUYER_CODE = "B";
	public static final String BROKERED_DEAL_BUYER_DESC = "Buyer";

	public static final String BROKERED_DEAL_SELLER_CODE = "S";
	public static final String BROKERED_DEAL_SELLER_DESC = "Seller";

	// initialize code for Initiating Trader
	public static final String INITIATING_TRADER_CODE = "I";
	public static final String INITIATING_TRADER_DESC = "InitiatingTrader";

	// initialize code for ClearHouse
	public static final String CLEARHOUSE_CODE = "H";
	public static final String CLEARHOUSE_DESC = "ClearHouse";

    // initialize code for Server
    public static final String SERVER_CODE = "Z";
    public static final String SERVER_DESC = "Server";

    // initialize code for BuyerFcm
    public static final String BUYER_FCM_CODE = "X";
    public static final String BUYER_FCM_DESC = "BuyerFCM";

    // initialize code for SellerFcm
    public static final String SELLER_FCM_CODE = "Y";
    public static final String SELLER_FCM_DESC = "SellerFCM";

    // initialize codes for backload
    public static final String BACKLOACK_ORIGINATOR_FCM_CODE = "N";
    /**
     * These two names, "OriginatorFCM" and "ContraFCM", differ from "BuyerFCM" and "SellerFCM",
     * and their codes N and M differ from X and Y, so valueOf keeps all four roles apart.
     */
    public static final String BACKLOACK_ORIGINATOR_FCM_DESC = "OriginatorFCM";

    public static final String BACKLOACK_CONTRA_FCM_CODE = "M";
    public static final String BACKLOACK_CONTRA_FCM_DESC = "ContraFCM";

	/**
	 * The constructor takes the name first and the code second, the reverse of how the constants
	 * above are declared; swapping them here would make toString and getCode return "Backoffice"
	 * instead of "F".
	 */
	public final static InstitutionRoleEnum Backoffice = new InstitutionRoleEnum(
			BACKOFFICE_CODE_DESC, BACKOFFICE_CODE);

	public final static InstitutionRoleEnum Originator = new InstitutionRoleEnum(
			ORIGINATOR_DESC, ORIGINATOR_CODE);

	public final static InstitutionRoleEnum Contra = new InstitutionRoleEnum(
			CONTRA_DESC, CONTRA_CODE);

	public final static InstitutionRoleEnum Transferor = new InstitutionRoleEnum(
			TRANSFEROR_DESC, TRANSFEROR_CODE);

	public final static InstitutionRoleEnum RemainingParty = new InstitutionRoleEnum(
			REMAINING_PARTY_DESC, REMAINING_PARTY_CODE);

	public final static InstitutionRoleEnum Transferee = new InstitutionRoleEnum(
			TRANSFEREE_DESC, TRANSFEREE_CODE);

	public final static InstitutionRoleEnum PrimeBroker = new InstitutionRoleEnum(
			PRIME_BROKER_DESC, PRIME_BROKER_CODE);

	// initialize enums for broker Deals
	public final static InstitutionRoleEnum BrokeredDealBroker = new InstitutionRoleEnum(
			BROKERED_DEAL_BROKER_DESC, BROKERED_DEAL_BROKER_CODE);

	public final static InstitutionRoleEnum BrokeredDealBuyer = new InstitutionRoleEnum(
			BROKERED_DEAL_BUYER_DESC, BROKERED_DEAL_BUYER_CODE);

	public final static InstitutionRoleEnum BrokeredDealSeller = new InstitutionRoleEnum(
			BROKERED_DEAL_SELLER_DESC, BROKERED_DEAL_SELLER_CODE);

	public final static InstitutionRoleEnum InitiatingTrader = new InstitutionRoleEnum(
			INITIATING_TRADER_DESC, INITIATING_TRADER_CODE);

    public final static InstitutionRoleEnum ClearHouse = new InstitutionRoleEnum(
            CLEARHOUSE_DESC, CLEARHOUSE_CODE);

    public final static InstitutionRoleEnum Server = new InstitutionRoleEnum(
            SERVER_DESC, SERVER_CODE);

    public final static InstitutionRoleEnum BuyerFcm = new InstitutionRoleEnum(
            BUYER_FCM_DESC, BUYER_FCM_CODE);

    public final static InstitutionRoleEnum SellerFcm = new InstitutionRoleEnum(
            SELLER_FCM_DESC, SELLER_FCM_CODE);

    public final static InstitutionRoleEnum Backload_Originator_Fcm = new InstitutionRoleEnum(
            BACKLOACK_ORIGINATOR_FCM_DESC, BACKLOACK_ORIGINATOR_FCM_CODE);

    public final static InstitutionRoleEnum Backload_Contra_Fcm = new InstitutionRoleEnum(
            BACKLOACK_CONTRA_FCM_DESC, BACKLOACK_CONTRA_FCM_CODE);

	/**
	 * Both fields are final and set only by the private constructor, so a role's code and name
	 * never change after class initialisation.
	 */
	private final String description;
	private final String code;

	/**
	 * Matches the argument against each role's code or description, ignoring case. For example,
	 * "o" and "TRANSFEROR" both give Transferor. The first matching branch wins, so a new role
	 * needs a code and a description no other role uses. A null argument throws
	 * NullPointerException. An argument matching no role reaches the IllegalStateException.
	 */
	public static InstitutionRoleEnum valueOf(String code) {
		// Across all 17 roles the codes are distinct single letters and the names are distinct
		// words, even ignoring case. The order of the branches below therefore changes no result,
		// which is why Backoffice can be tested near the end although it is declared first.
		if (code.equalsIgnoreCase(ORIGINATOR_CODE)
				|| code.equalsIgnoreCase(ORIGINATOR_DESC)) {
			return Originator;
		} else if (code.equalsIgnoreCase(CONTRA_CODE)
				|| code.equalsIgnoreCase(CONTRA_DESC)) {
			return Contra;
		} else if (code.equalsIgnoreCase(TRANSFEROR_CODE)
				|| code.equalsIgnoreCase(TRANSFEROR_DESC)) {
			return Transferor;
		} else if (code.equalsIgnoreCase(REMAINING_PARTY_CODE)
				|| code.equalsIgnoreCase(REMAINING_PARTY_DESC)) {
			return RemainingParty;
		} else if (code.equalsIgnoreCase(TRANSFEREE_CODE)
				|| code.equalsIgnoreCase(TRANSFEREE_DESC)) {
			return Transferee;
		} else if (code.equalsIgnoreCase(PRIME_BROKER_CODE)
				|| code.equalsIgnoreCase(PRIME_BROKER_DESC)) {
			return PrimeBroker;
		} else if (code.equalsIgnoreCase(BROKERED_DEAL_BROKER_CODE)
				|| code.equalsIgnoreCase(BROKERED_DEAL_BROKER_DESC)) {
			return BrokeredDealBroker;
		} else if (code.equalsIgnoreCase(BROKERED_DEAL_BUYER_CODE)
				|| code.equalsIgnoreCase(BROKERED_DEAL_BUYER_DESC)) {
			return BrokeredDealBuyer;
		} else if (code.equalsIgnoreCase(BROKERED_DEAL_SELLER_CODE)
				|| code.equalsIgnoreCase(BROKERED_DEAL_SELLER_DESC)) {
			return BrokeredDealSeller;
		} else if (code.equalsIgnoreCase(INITIATING_TRADER_CODE)
				|| code.equalsIgnoreCase(INITIATING_TRADER_DESC)) {
			return InitiatingTrader;
		} else if (code.equalsIgnoreCase(CLEARHOUSE_CODE)
		        || code.equalsIgnoreCase(CLEARHOUSE_DESC)) {
		    return ClearHouse;
		} else if (code.equalsIgnoreCase(SERVER_CODE)
                || code.equalsIgnoreCase(SERVER_DESC)) {
            return Server;
        } else if (code.equalsIgnoreCase(BUYER_FCM_CODE)
                || code.equalsIgnoreCase(BUYER_FCM_DESC)) {
            return BuyerFcm;
        } else if (code.equalsIgnoreCase(SELLER_FCM_CODE)
                || code.equalsIgnoreCase(SELLER_FCM_DESC)) {
            return SellerFcm;
		} else if (code.equalsIgnoreCase(BACKOFFICE_CODE)
				|| code.equalsIgnoreCase(BACKOFFICE_CODE_DESC)) {
			return Backoffice;
		} else if (code.equalsIgnoreCase(BACKLOACK_ORIGINATOR_FCM_CODE)
				|| code.equalsIgnoreCase(BACKLOACK_ORIGINATOR_FCM_DESC)) {
			return Backload_Originator_Fcm;
		} else if (code.equalsIgnoreCase(BACKLOACK_CONTRA_FCM_CODE)
				|| code.equalsIgnoreCase(BACKLOACK_CONTRA_FCM_DESC)) {
			return Backload_Contra_Fcm;
		} else {
			// The message embeds the argument as given. For example, an empty string matches no
			// branch and produces "Unsupported institution role []".
			throw new IllegalStateException("Unsupported institution role ["
					+ code + "]");
		}
	}

	private InstitutionRoleEnum(String description, String code) {
		this.description = description;
		this.code = code;
	}

	/**
	 * Returns the one-letter code and not the name, so concatenation or logging shows "O" for
	 * Transferor. getCode is built on this method.
	 */
	public String toString() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Every instance reports this same class, whichever role it is.
	 */
	public Class getType() {
		return InstitutionRoleEnum.class;
	}

	/**
	 * Delegates to toString, so changing toString would also change the value that compareTo and
	 * LabeledEnum callers get as the code.
	 */
	public Comparable getCode() {
		return this.toString();
	}

	/**
	 * The label is the name, for example "RemainingParty" for the R role.
	 */
	public String getLabel() {
		return getDescription();
	}

	/**
	 * Compares the code strings, so Contra ("C") sorts before Originator ("G"). An argument of
	 * another type throws ClassCastException, and null throws NullPointerException when getCode is
	 * called on it.
	 */
	public int compareTo(Object o) {
		return this.getCode().compareTo(((InstitutionRoleEnum) o).getCode());
	}
}
