package com.valrivik.shared.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves the transaction type values it is configured with (see APIClientResources.xml). Lookups
 * are by exact transaction type; an unknown or null type gives null.
 */
public class TransactionTypeValueServiceImpl implements TransactionTypeValueService {

	private List<TransactionTypeValue> transactionTypeValues = new ArrayList<TransactionTypeValue>();

	public void setTransactionTypeValues(List<TransactionTypeValue> transactionTypeValues) {
		this.transactionTypeValues = transactionTypeValues;
	}

	public List<TransactionTypeValue> getTransactionTypeValues() {
		return Collections.unmodifiableList(transactionTypeValues);
	}

	public TransactionTypeValue getTransactionTypeValue(String type) {
		if (type == null) {
			return null;
		}
		for (TransactionTypeValue value : transactionTypeValues) {
			if (type.equals(value.getTransactionType())) {
				return value;
			}
		}
		return null;
	}

	public List<TransactionTypeValue> getStandardTransactionTypeValues() {
		List<TransactionTypeValue> standard = new ArrayList<TransactionTypeValue>();
		for (TransactionTypeValue value : transactionTypeValues) {
			if (value.isStandard()) {
				standard.add(value);
			}
		}
		return standard;
	}
}
