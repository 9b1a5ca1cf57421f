/*
 * Represents a product classification as four parts (asset class, product type, sub product and
 * transaction type) and a colon-separated full name built from them. valueOf(String) parses that
 * colon form, the four-part valueOf builds an instance directly, and populate and toMessageAdapter
 * copy the four parts through a message. equals, hashCode, compareTo and toString all go through
 * getFullName, so two instances behave as equal whenever their built names match.
 */
package com.valrivik.shared.businessobject;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.shared.enumtype.IsdaAssetClass;
import com.valrivik.shared.enumtype.IsdaProductType;

import java.util.StringTokenizer;

public class IsdaTaxonomy implements Messageable, Comparable<IsdaTaxonomy> {

	/**
	 * Message keys used by both populate and toMessageAdapter; the full name is never messaged and
	 * is rebuilt from these parts.
	 */
	public static final String ASSET_CLASS = "assetClass";
	public static final String PRODUCT_TYPE = "productType";
	public static final String SUB_PRODUCT = "subProduct";
	public static final String TRANSACTION_TYPE = "transactionType";

	private IsdaAssetClass assetClass;
	private IsdaProductType productType;
	private String subProduct;
	private String transactionType;

	/**
	 * Prebuilt full name; each setter and populate reset it to null, so that getFullName assembles
	 * it again from the current parts.
	 */
	private String fullName;

	public IsdaTaxonomy() {
	}

	/**
	 * Used by the four-part valueOf; fullName starts null.
	 */
	private IsdaTaxonomy(IsdaAssetClass assetClass, IsdaProductType productType, String subProduct, String transactionType) {
		super();
		this.assetClass = assetClass;
		this.productType = productType;
		this.subProduct = subProduct;
		this.transactionType = transactionType;
	}

	public static IsdaTaxonomy valueOf(IsdaAssetClass assetClass, IsdaProductType productType, String subProduct, String transactionType) {

		return new IsdaTaxonomy(assetClass, productType, subProduct, transactionType);
	}

	/**
	 * Splits on ':' and takes up to four tokens in order; missing tokens stay null and any beyond
	 * the fourth are ignored. StringTokenizer skips empty tokens, so "A::B" yields asset class A
	 * and product type B with no sub product. The asset class is looked up by label and the
	 * product type through IsdaProductType.valueOf.
	 */
	public static IsdaTaxonomy valueOf(String fullName) {

		if (fullName == null) {
			return null;
		}

		String assetClass = null;
		String baseProductTypeStr = null;
		String subProductTypeStr = null;
		String transactionTypeStr = null;

		StringTokenizer tok = new StringTokenizer(fullName, ":");

		if (tok.hasMoreTokens()) {
			assetClass = tok.nextToken();
		}

		if (tok.hasMoreTokens()) {
			baseProductTypeStr = tok.nextToken();
		}

		if (tok.hasMoreTokens()) {
			subProductTypeStr = tok.nextToken();
		}

		if (tok.hasMoreTokens()) {
			transactionTypeStr = tok.nextToken();
		}

		return IsdaTaxonomy.valueOf(IsdaAssetClass.valueOfLabel(assetClass), IsdaProductType.valueOf(baseProductTypeStr), subProductTypeStr, transactionTypeStr);
	}

	/**
	 * Returns fullName when it is non-null. Otherwise it joins the asset class code and the
	 * product type code with ':', then appends ':subProduct' only when subProduct is set, and
	 * ':transactionType' only inside that branch. A transaction type with no sub product therefore
	 * builds the same name as neither, e.g. "A:B".
	 */
	private String getFullName() {
		if (fullName != null) {
			return fullName;
		}
		StringBuilder buf = new StringBuilder(128);
		buf.append(assetClass.getStringCode());
		buf.append(":");
		buf.append(productType.getStringCode());
		if (subProduct != null) {
			buf.append(":");
			buf.append(subProduct);
			if (transactionType != null) {
				buf.append(":");
				buf.append(transactionType);
			}
		}
		return buf.toString();
	}

	public IsdaAssetClass getAssetClass() {
		return assetClass;
	}

	public IsdaProductType getProductType() {
		return productType;
	}

	public String getSubProduct() {
		return subProduct;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setAssetClass(IsdaAssetClass assetClass) {
		this.assetClass = assetClass;
		this.fullName = null;
	}

	public void setProductType(IsdaProductType productType) {
		this.productType = productType;
		this.fullName = null;
	}

	public void setSubProduct(String subProduct) {
		this.subProduct = subProduct;
		this.fullName = null;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
		this.fullName = null;
	}

	/**
	 * Hashes the built name, so it agrees with equals.
	 */
	@Override
	public int hashCode() {
		return getFullName().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Requires the exact same class, then compares built names; parts left out of the name,
		// such as a transaction type without a sub product, do not affect equality.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		IsdaTaxonomy other = (IsdaTaxonomy) obj;
		if (getFullName() == null) {
			if (other.getFullName() != null)
				return false;
		}
		else if (!getFullName().equals(other.getFullName()))
			return false;
		return true;
	}

	@Override
	public void populate(MessageableReader msg) {
		// Reads the four parts, then clears fullName so the next getFullName reflects them.
		this.assetClass = msg.getLabeledEnum(ASSET_CLASS, IsdaAssetClass.class);
		this.productType = msg.getLabeledEnum(PRODUCT_TYPE, IsdaProductType.class);
		this.subProduct = msg.getString(SUB_PRODUCT);
		this.transactionType = msg.getString(TRANSACTION_TYPE);
		this.fullName = null;
	}

	@Override
	public void toMessageAdapter(MessageableWriter msg) {
		msg.setLabeledEnum(ASSET_CLASS, this.assetClass);
		msg.setLabeledEnum(PRODUCT_TYPE, this.productType);
		msg.setString(SUB_PRODUCT, this.subProduct);
		msg.setString(TRANSACTION_TYPE, this.transactionType);

	}

	@Override
	public String toString() {
		return getFullName();
	}

	/**
	 * Orders by the built names' string order; a null argument returns 1, placing null before this
	 * instance.
	 */
	@Override
	public int compareTo(IsdaTaxonomy o) {
		if (o==null){
			return 1;
		}
		return getFullName().compareTo(o.getFullName());
	}

}
