/*
 * Copies a byte array into a shared static buffer and decodes it as a string in the platform's
 * default charset.
 */
package com.selsatia.utils;

import java.io.ByteArrayOutputStream;

public class Utils {

	private static ByteArrayOutputStream buf = new ByteArrayOutputStream();

	public static String byteArrayToString(byte[] data) {

		buf.reset();
		for (int i = 0; i < data.length; i++)
			buf.write(data[i]);
		return buf.toString();
	}

}
