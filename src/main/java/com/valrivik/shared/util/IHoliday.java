/*
 * Gives access to only the holiday date of an implementing type.
 */
package com.valrivik.shared.util;

import java.util.Date;

public interface IHoliday {
	public Date getHoliday();

}
