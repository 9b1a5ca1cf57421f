/*
 * Sends a tabular message holding a two-by-three table through CxTextWireFormat and reads it back.
 * The middle cell of the first row is an empty string. Vector equality compares cell by cell, so a
 * lost empty cell would shift "c" into the second column and fail the assertion.
 */
package com.velterio.message;

import static org.junit.Assert.assertEquals;

import com.velterio.realtime.wireformat.CxTextWireFormat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * A table sent in the default wire format comes back with every cell in its column.
 */
public class AbstractTabularDataMessageTest {

	/**
	 * Gives the test a concrete message type that carries the table.
	 */
	public static class TableMessage extends AbstractTabularDataMessage {
	}

	@Test
	public void emptyCellKeepsLaterCellsInTheirColumns() throws Exception {
		Vector rows = new Vector();
		rows.add(new Vector(Arrays.asList("a", "", "c")));
		rows.add(new Vector(Arrays.asList("d", "e", "f")));
		TableMessage msg = new TableMessage();
		msg.setMessageId(Integer.valueOf(1));
		msg.setTabularData(rows);
		CxTextWireFormat wireFormat = new CxTextWireFormat();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wireFormat.marshal(new AbstractMessage[] { msg }, out);

		AbstractMessage[] msgs = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));

		// The whole table is compared, so the second row is checked as well.
		assertEquals(rows, ((TableMessage) msgs[0]).getTabularData());
	}
}
