/*
 * Holds a block deal's id, notional and leg count together with its allocation legs, and moves
 * them to and from a message, writing the legs as a nested list of messageable items. Equality and
 * hashing use only the id, notional and leg count, so two blocks with different allocation legs
 * still compare equal. equals and hashCode use the same three fields, so they stay consistent.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AllocationLegTerms;
import com.valrivik.api.terms.BlockTerms;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Basic block deal terms.
 */
public class BlockTermsImpl implements BlockTerms, Messageable, Cloneable {

	public static final String BLOCK_ID = "BLOCK_ID";
	public static final String BLOCK_NOTIONAL = "BLOCK_NOTIONAL";
	public static final String LEG_COUNT = "LEG_COUNT";
	public static final String ALLOC_TERMS = "allocTerms";
	
	private String blockId;
	private BigDecimal blockNotional;
	private Integer legCount;
	/**
	 * Stays null after the default constructor until setAllocTerms runs. After that it is never
	 * null, because the setter swaps in an empty list.
	 */
	private Collection<AllocationLegTerms> allocTerms;
	
	/**
	 * Default constructor.
	 */
	public BlockTermsImpl() {
	}

	@Override
	public String getBlockId() {
		return blockId;
	}

	@Override
	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	@Override
	public BigDecimal getBlockNotional() {
		return blockNotional;
	}

	@Override
	public void setBlockNotional(BigDecimal blockNotional) {
		this.blockNotional = blockNotional;
	}

	@Override
	public Integer getLegCount() {
		return legCount;
	}

	@Override
	public void setLegCount(Integer legCount) {
		this.legCount = legCount;
	}

	@Override
	public Collection<AllocationLegTerms> getAllocTerms() {
		return allocTerms;
	}

	@Override
	public void setAllocTerms(Collection<AllocationLegTerms> allocTerms) {
		// A null argument becomes an empty ArrayList, so after populate the legs can be iterated
		// even if the reader returned null.
		if (allocTerms == null ) {
			this.allocTerms = new ArrayList<>();
		} else {
			this.allocTerms = allocTerms;
		}
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma){
		ma.setString(BLOCK_ID, blockId);
		ma.setBigDecimal(BLOCK_NOTIONAL, blockNotional);
		ma.setInteger(LEG_COUNT, legCount);
		ma.setMessageableList(ALLOC_TERMS, allocTerms);
	}
	
	@Override
	public void populate(MessageableReader ma){
		setBlockId(ma.getString(BLOCK_ID));
		setBlockNotional(ma.getBigDecimal(BLOCK_NOTIONAL));
		setLegCount(ma.getInteger(LEG_COUNT));
		setAllocTerms(ma.getMessageableList(ALLOC_TERMS));
	}
	
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("\nBlockTerms:\n");
		result.append("----------\n");
		result.append("Block ID: ");
		result.append(blockId);
		result.append("\nBlock Notional: ");
		result.append(blockNotional);
		result.append("\nLeg Count: ");
		result.append(legCount);
		// Checks for null as well as empty because the field may never have been set. The leg
		// section is printed only when at least one leg exists.
		if (allocTerms != null && !allocTerms.isEmpty()) {
			result.append("\nAlloc Terms:\n");
			result.append("----------\n");
			for (AllocationLegTerms leg : allocTerms) {
				result.append(leg.toString());
			}
		}
		result.append("\n");
		return result.toString();
	}

	public Object clone() throws CloneNotSupportedException {
		// Object.clone makes a shallow copy, so the clone shares the same allocTerms collection
		// and BigDecimal instance with this object.
		return super.clone();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the usual base-31 combination with 0 for null fields. For example, blockId null,
		// notional null and legCount 2 give 31*1+0=31, then 31*31+0=961, then 961*31+2=29793.
		result = prime * result + ((blockId == null) ? 0 : blockId.hashCode());
		result = prime * result + ((blockNotional == null) ? 0 : blockNotional.hashCode());
		result = prime * result + ((legCount == null) ? 0 : legCount.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		BlockTermsImpl other = (BlockTermsImpl) obj;
		if (blockId == null) {
			if (other.blockId != null) return false;
		} else if (!blockId.equals(other.blockId)) return false;
		
		// BigDecimal.equals also compares scale, so notionals of 100.0 and 100.00 make two blocks
		// unequal. hashCode agrees with this because BigDecimal.hashCode also depends on scale.
		if (blockNotional == null) {
			if (other.blockNotional != null) return false;
		} else if (!blockNotional.equals(other.blockNotional)) return false;
		
		if (legCount == null) {
			if (other.legCount != null) return false;
		} else if (!legCount.equals(other.legCount)) return false;
		
		return true;
	}
}
