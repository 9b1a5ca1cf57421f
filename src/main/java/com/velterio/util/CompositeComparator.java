/*
 * Compares objects by a chain of comparators in list order: the first comparator that returns
 * non-zero decides, and 0 means every comparator found the two objects equal.
 */
package com.velterio.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CompositeComparator implements Comparator
{
	private List comparators;

	public CompositeComparator()
	{
	}

	public CompositeComparator(List comparators)
	{
		this.comparators = comparators;
	}

	public void addComparator(Comparator comparator)
	{
		if (comparators == null)
		{
			comparators = new ArrayList(2);
		}
		comparators.add(comparator);
	}

	/**
	 * Identical references, including two nulls, compare as 0, and a single null sorts before any
	 * non-null object without consulting the chain. For example, with a name comparator followed
	 * by an age comparator, two objects with equal names are ordered by age.
	 */
	public int compare(Object o1, Object o2)
	{
		if (o1 == o2)
		{
			return 0;
		}
		if (o1 == null)
		{
			return -1;
		}
		if (o2 == null)
		{
			return 1;
		}
		Iterator it = comparators.iterator();
		Comparator comp;
		int res = 0;
		while (it.hasNext())
		{
			comp = (Comparator) it.next();
			res = comp.compare(o1, o2);
			if (res != 0)
			{
				return res;
			}
		}
		return 0;
	}
}
