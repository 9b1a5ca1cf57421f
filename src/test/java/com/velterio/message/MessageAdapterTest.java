/*
 * Writes beans into a MessageAdapter under a key and reads them back with the matching getter,
 * comparing each property. One test writes a map of beans with setSerializableMap; the other
 * writes a single bean with setSerializable. The two nested classes are public static beans with
 * getter and setter pairs. RankedItem adds the primitive types short and char.
 */
package com.velterio.message;

import static org.junit.Assert.assertEquals;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Beans written into a MessageAdapter, alone or as the values of a map, read back with the same
 * properties.
 */
public class MessageAdapterTest {

	/**
	 * Item keeps count as a boxed Integer.
	 */
	public static class Item implements Serializable {
		private String name;
		private Integer count;

		/**
		 * Declaring the two-argument constructor removes Java's default one, so this keeps Item
		 * constructible without arguments.
		 */
		public Item() {
		}

		public Item(String name, Integer count) {
			this.name = name;
			this.count = count;
		}

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public Integer getCount() { return count; }
		public void setCount(Integer count) { this.count = count; }
	}

	public static class RankedItem implements Serializable {
		private String name;
		private short rank;
		private char grade;

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public short getRank() { return rank; }
		public void setRank(short rank) { this.rank = rank; }
		public char getGrade() { return grade; }
		public void setGrade(char grade) { this.grade = grade; }
	}

	@Test
	public void mapOfBeansReadsBackOneBeanPerKey() {
		Map<String, Item> map = new HashMap<String, Item>();
		map.put("k1", new Item("x", 1));
		map.put("k2", new Item("y", 2));
		MessageAdapter ma = new MessageAdapter();
		ma.setSerializableMap("MAP", map);

		// The map comes back raw, so its values are cast. The casts also check that each value
		// returns as an Item, one per key.
		Map back = ma.getSerializableMap("MAP");

		assertEquals(2, back.size());
		assertEquals("x", ((Item) back.get("k1")).getName());
		assertEquals(Integer.valueOf(1), ((Item) back.get("k1")).getCount());
		assertEquals("y", ((Item) back.get("k2")).getName());
		assertEquals(Integer.valueOf(2), ((Item) back.get("k2")).getCount());
	}

	@Test
	public void beanWithShortAndCharPropertiesReadsBack() {
		RankedItem item = new RankedItem();
		item.setName("z");
		item.setRank((short) 7);
		item.setGrade('B');
		MessageAdapter ma = new MessageAdapter();
		ma.setSerializable("ITEM", item);

		RankedItem back = (RankedItem) ma.getSerializable("ITEM");

		// The short rank and char grade are widened for comparison, so 7 and 'B' must match
		// exactly.
		assertEquals(7, back.getRank());
		assertEquals('B', back.getGrade());
		assertEquals("z", back.getName());
	}
}
