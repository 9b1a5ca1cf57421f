/*
 * Names the parties of a transaction by role code: buyer and seller, and for a transfer the
 * remaining party, transferee and transferor. Lookup is by code through the shared registry.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class TransactionRoleEnum extends AbstractTZeroEnum {

	
	private static final long serialVersionUID = -5064329566780458822L;

	public static final TransactionRoleEnum BUYER = new TransactionRoleEnum("B", "Buyer");
	public static final TransactionRoleEnum SELLER = new TransactionRoleEnum("S", "Seller");
	/**
	 * The transfer roles use two-letter codes while buyer and seller use one letter, so role codes
	 * here are one or two characters long.
	 */
	public static final TransactionRoleEnum RP = new TransactionRoleEnum("RP", "Remaining Party");
	public static final TransactionRoleEnum EE = new TransactionRoleEnum("EE", "Transferee");
	public static final TransactionRoleEnum OR = new TransactionRoleEnum("OR", "Transferor");


	public TransactionRoleEnum(String code, String label) {
		super(code, label);
	}

	public static TransactionRoleEnum valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(TransactionRoleEnum.class, code);
	}


}
