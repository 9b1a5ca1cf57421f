/*
 * Classifies transactions by one-letter code and ties each type to the API interface its
 * transaction objects implement. A type can be found in three ways: from its code; from a
 * transaction object or class, by walking the registered constants for a matching interface; or
 * from an attachment type whose string code is reused as a transaction code. The object lookup
 * hands its runtime class to the class lookup, so both share one path.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.api.idb.BatchBrokeredTermination;
import com.valrivik.api.transactions.Amend;
import com.valrivik.api.transactions.BrokeredDealArrangement;
import com.valrivik.api.transactions.BrokeredDealCancel;
import com.valrivik.api.transactions.BrokeredDealUpdate;
import com.valrivik.api.transactions.NewDealArrangement;
import com.valrivik.api.transactions.Novation;
import com.valrivik.api.transactions.Reallocation;
import com.valrivik.api.transactions.Termination;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.Upload;

import java.util.Iterator;
import java.util.Set;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class TransactionTypeEnum extends AbstractTZeroEnum {

	
	private static final long serialVersionUID = -5064329566780458822L;

	/**
	 * Each constant's third argument is the interface that valueOf(Class) tests against.
	 */
	public static final TransactionTypeEnum NEW_DEAL = new TransactionTypeEnum("N", "New Trade", NewDealArrangement.class);
	public static final TransactionTypeEnum NOVATION = new TransactionTypeEnum("A", "Novation", Novation.class);
	public static final TransactionTypeEnum TERMINATION = new TransactionTypeEnum("T", "Termination", Termination.class);
	public static final TransactionTypeEnum AMEND = new TransactionTypeEnum("M", "Amend", Amend.class);
	public static final TransactionTypeEnum UPLOAD = new TransactionTypeEnum("U", "Upload", Upload.class);

	/**
	 * The brokered types have their own codes and interfaces, separate from NEW_DEAL's "N" and
	 * NewDealArrangement.
	 */
	public static final TransactionTypeEnum BROKERED_DEAL = new TransactionTypeEnum("B", "Brokered New Trade", BrokeredDealArrangement.class);
	public static final TransactionTypeEnum BROKERED_DEAL_UPDATE = new TransactionTypeEnum("D", "Brokered Deal Update", BrokeredDealUpdate.class);
	public static final TransactionTypeEnum BROKERED_DEAL_CANCEL = new TransactionTypeEnum("C", "Cancel", BrokeredDealCancel.class);

	//IDB compression termination
	public static final TransactionTypeEnum COMPRESSION = new TransactionTypeEnum("P", "Compression Termination", BatchBrokeredTermination.class);
	public static final TransactionTypeEnum REALLOCATE = new TransactionTypeEnum("R", "Reallocation", Reallocation.class);


	
	private Class txInterface;
	
	public TransactionTypeEnum(String code, String label, Class txInterface) {
		super(code, label);
		this.txInterface = txInterface;
	}

	public static TransactionTypeEnum valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(TransactionTypeEnum.class, code);
	}

	/**
	 * A null transaction gives null; otherwise its runtime class is matched.
	 */
	public static TransactionTypeEnum valueOf(Transaction tx) {
		if (tx==null) {
			return null;
		}
		return valueOf(tx.getClass());
	}
	/**
	 * Scans the resolver's set in its iteration order and returns the first constant whose
	 * interface txClass implements or extends; it returns null when none does. A class
	 * implementing two of these interfaces matches whichever constant is met first.
	 */
	public static TransactionTypeEnum valueOf(Class txClass) {
		// find enum with implemented interface pointing to the given tx instance
		Set<TransactionTypeEnum> set = (Set) StaticLabeledEnumResolver.instance().getLabeledEnumSet(TransactionTypeEnum.class);
		for (Iterator<TransactionTypeEnum> iter = set.iterator(); iter.hasNext();) {
			TransactionTypeEnum le = iter.next();
			if (le.getTransactionInterface().isAssignableFrom(txClass)) {
				return le;
			}
		}
		return null;
	}

	/**
	 * Null input gives null. Otherwise the attachment type's code is looked up as a transaction
	 * code, so an attachment coded "T" yields TERMINATION. An attachment code with no matching
	 * transaction code gets whatever getByCode does.
	 */
	public static TransactionTypeEnum valueOf(TZeroAttachmentTypeEnum attachmentTypeEnum) {
		return (attachmentTypeEnum==null) ? null : TransactionTypeEnum.valueOf(attachmentTypeEnum.getStringCode());
	}

	public Class getTransactionInterface() {
		return this.txInterface;
	}

}
