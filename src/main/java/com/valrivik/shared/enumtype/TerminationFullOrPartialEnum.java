/*
 * Distinguishes full from partial termination by code. It can also map a transaction object to a
 * constant through the transaction interface each constant carries. The class-based lookup scans
 * all registered constants and returns the first whose interface the class implements.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.api.transactions.Termination;
import com.valrivik.api.transactions.Transaction;

import java.util.Iterator;
import java.util.Set;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class TerminationFullOrPartialEnum extends AbstractTZeroEnum {

	public static final TerminationFullOrPartialEnum 	FULL_TERMINATION =		     new TerminationFullOrPartialEnum("F", "Full Termination", Termination.class);
	public static final TerminationFullOrPartialEnum	PARTIAL_TERMINATION =	     new TerminationFullOrPartialEnum("P", "Partial Termination", Termination.class);
	/**
	 * The interface a transaction class must implement for valueOf(Class) to choose this constant.
	 */
	private Class txInterface;
	
	public TerminationFullOrPartialEnum(String code, String label, Class txInterface) {
		super(code, label);
		this.txInterface = txInterface;
	}

	public static TerminationFullOrPartialEnum valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(TerminationFullOrPartialEnum.class, code);
	}

	/**
	 * A null transaction gives null; otherwise the object's runtime class decides the result.
	 */
	public static TerminationFullOrPartialEnum valueOf(Transaction tx) {
		if (tx==null) {
			return null;
		}
		return valueOf(tx.getClass());
	}
	/**
	 * Walks the resolver's set for this type in its iteration order. Returns the first constant
	 * whose interface is a supertype of txClass, or null if none fits.
	 */
	public static TerminationFullOrPartialEnum valueOf(Class txClass) {
		// find enum with implemented interface pointing to the given tx instance
		Set<TerminationFullOrPartialEnum> set = (Set) StaticLabeledEnumResolver.instance().getLabeledEnumSet(TerminationFullOrPartialEnum.class);
		for (Iterator<TerminationFullOrPartialEnum> iter = set.iterator(); iter.hasNext();) {
			TerminationFullOrPartialEnum le = iter.next();
			if (le.getTransactionInterface().isAssignableFrom(txClass)) {
				return le;
			}
		}
		return null;
	}
	
	public Class getTransactionInterface() {
		return this.txInterface;
	}

}
