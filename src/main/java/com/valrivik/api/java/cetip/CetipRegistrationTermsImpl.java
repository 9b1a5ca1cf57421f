/*
 * Holds the deal ids to register with CETIP and carries them as an object list under the "dealIds"
 * key. Nothing is written when the collection is null or empty, and toString leaves it out in the
 * same case.
 */
package com.valrivik.api.java.cetip;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.cetip.CetipRegistrationTerms;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.core.style.ToStringCreator;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class CetipRegistrationTermsImpl implements CetipRegistrationTerms,
		Messageable {
	protected static final String DEAL_IDS = "dealIds";
	protected Collection<String> dealIds;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valrivik.api.cetip.CetipRegistrationTerms#getDealIds()
	 */
	@Override
	public Collection<String> getDealIds() {
		return dealIds;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.valrivik.api.cetip.CetipRegistrationTerms#setDealIds(java.util.Collection
	 * )
	 */
	@Override
	public void setDealIds(Collection<String> dealIds) {
		this.dealIds = dealIds;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		if (!CollectionUtils.isEmpty(dealIds)) {
			// The ids are copied into a new ArrayList, so the message gets a list even when
			// dealIds is some other kind of Collection.
			ma.setObjectList(DEAL_IDS, new ArrayList<String>(dealIds));
		}
	}

	@Override
	public void populate(MessageableReader ma) {
		// Replaces the whole collection with the reader's list, which includes whatever the reader
		// returns when the sender wrote nothing because the ids were empty.
		dealIds = ma.getObjectList(DEAL_IDS, String.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		ToStringCreator buf = new ToStringCreator(this);
		if (!CollectionUtils.isEmpty(dealIds)) {
			// The ids are shown as a single comma-separated string, for example "D1,D2".
			buf.append("dealIds", StringUtils.collectionToCommaDelimitedString(dealIds));
		}
		return buf.toString();
	}
}
