/*
 * Formats each logging record as the current Time instance's locale date in brackets, then the
 * message, between CRLF line breaks.
 */
package com.jalvirex.sidiinfo.tools;

import com.jalvirex.sidiinfo.sz.system.Time;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

class MyLogHander extends Formatter {

	@Override
	public String format(LogRecord record) {
		Time time = Time.getInstance();
		return "\r\n[ " + time.getDate().toLocaleString() + " ]     "
				+ record.getMessage() + "\r\n";
	}
}
