/*
 * Every public method writes an int or long as decimal text into a StringBuilder, either at the
 * end or at a given index, optionally with a separator between groups of three digits. Each method
 * writes any minus sign directly, gets the digit count from the cutoffs table, fills the shared
 * workspace from right to left, then copies that slice into the builder in one call.
 */
package com.selsatia.utils;

/*
 * Appends and inserts numbers into a StringBuilder without allocating
 * wrapper objects or intermediate strings.
 */

public class Appender {

	/**
	 * Entry n is the largest number with n+1 digits, so the first entry a magnitude does not
	 * exceed gives its length. For example, 450 passes 9 and 99 and stops at 999, giving length 3.
	 * The last entry is Long.MAX_VALUE so the scan always ends.
	 */
	private static final long[] cutoffs = new long[] { 9, 99, 999, 9999, 99999,
			999999, 9999999, 99999999, 999999999, 9999999999L, 99999999999L,
			999999999999L, 9999999999999L, 99999999999999L, 999999999999999L,
			9999999999999999L, 99999999999999999L, 999999999999999999L,
			Long.MAX_VALUE };
	private static final char[] chars = new char[] { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9' };
	/**
	 * This buffer is shared by every method, so calls must come from one thread at a time. It holds
	 * the longest result, 19 digits and 6 separators.
	 */
	private static final char[] workspace = new char[25];

	public static void append(StringBuilder sb, int i)
	{
		// For Integer.MIN_VALUE the absolute value stays negative. Taking Math.abs of each
		// remainder still yields the right digit, because the negative quotient shrinks toward
		// zero just as a positive one would.
		int ia = Math.abs(i);
		if (i < 0)
		{
			sb.append('-');
		}
		// Zero gets length 1 and prints as a single '0'.
		int len = getStringLength(ia);
		for (int n = len - 1; n >= 0; n--)
		{
			workspace[n] = chars[Math.abs(ia % 10)];
			ia /= 10;
		}
		sb.append(workspace, 0, len);
	}

	public static void append(StringBuilder sb, int i, char separator)
	{
		int ia = Math.abs(i);
		if (i < 0)
		{
			sb.append('-');
		}
		int len = getStringLength(ia);
		// Adds one separator per full group of three after the first digit: 7 digits give 7 + 6/3
		// = 9 chars, while 3 digits give 3 + 2/3 = 3, so no separator.
		len = len + ((len - 1) / 3);
		for (int n = len - 1; n >= 0; n--)
		{
			// Counting from the right end, every fourth slot is a separator. Tracing 1234567, the
			// slots from the right hold 7, 6, 5, separator, 4, 3, 2, separator, 1, which reads as
			// 1,234,567.
			if ((len - n) % 4 == 0)
			{
				workspace[n] = separator;
			}
			else
			{
				workspace[n] = chars[Math.abs(ia % 10)];
				ia /= 10;
			}
		}
		sb.append(workspace, 0, len);
	}

	public static void append(StringBuilder sb, long l)
	{
		long la = Math.abs(l);
		if (l < 0)
		{
			sb.append('-');
		}
		int len = getStringLength(la);
		for (int n = len - 1; n >= 0; n--)
		{
			workspace[n] = chars[(int) Math.abs(la % 10)];
			la /= 10;
		}
		sb.append(workspace, 0, len);
	}

	public static void append(StringBuilder sb, long i, char separator)
	{
		long la = Math.abs(i);
		if (i < 0)
		{
			sb.append('-');
		}
		int len = getStringLength(la);
		len = len + ((len - 1) / 3);
		for (int n = len - 1; n >= 0; n--)
		{
			if ((len - n) % 4 == 0)
			{
				workspace[n] = separator;
			}
			else
			{
				workspace[n] = chars[(int) Math.abs(la % 10)];
				la /= 10;
			}
		}
		sb.append(workspace, 0, len);
	}

	public static void insert(StringBuilder sb, int index, int i)
	{
		int ia = Math.abs(i);
		if (i < 0)
		{
			// The sign is inserted first and the index moves past it, so the digits land after the
			// sign instead of in front of it.
			sb.insert(index, '-');
			index++;
		}
		int len = getStringLength(ia);
		for (int n = len - 1; n >= 0; n--)
		{
			workspace[n] = chars[Math.abs(ia % 10)];
			ia /= 10;
		}
		sb.insert(index, workspace, 0, len);
	}

	public static void insert(StringBuilder sb, int index, int i, char separator)
	{
		int ia = Math.abs(i);
		if (i < 0)
		{
			sb.insert(index, '-');
			index++;
		}
		int len = getStringLength(ia);
		len = len + ((len - 1) / 3);
		for (int n = len - 1; n >= 0; n--)
		{
			if ((len - n) % 4 == 0)
			{
				workspace[n] = separator;
			}
			else
			{
				workspace[n] = chars[Math.abs(ia % 10)];
				ia /= 10;
			}
		}
		sb.insert(index, workspace, 0, len);
	}

	public static void insert(StringBuilder sb, int index, long l)
	{
		long la = Math.abs(l);
		if (l < 0)
		{
			sb.insert(index, '-');
			index++;
		}
		int len = getStringLength(la);
		for (int n = len - 1; n >= 0; n--)
		{
			workspace[n] = chars[(int) Math.abs(la % 10)];
			la /= 10;
		}
		sb.insert(index, workspace, 0, len);
	}

	public static void insert(StringBuilder sb, int index, long i, char separator)
	{
		long la = Math.abs(i);
		if (i < 0)
		{
			sb.insert(index, '-');
			index++;
		}
		int len = getStringLength(la);
		len = len + ((len - 1) / 3);
		for (int n = len - 1; n >= 0; n--)
		{
			if ((len - n) % 4 == 0)
			{
				workspace[n] = separator;
			}
			else
			{
				workspace[n] = chars[(int) Math.abs(la % 10)];
				la /= 10;
			}
		}
		sb.insert(index, workspace, 0, len);
	}

	private static int getStringLength(int i)
	{
		// Widening to long before Math.abs turns Integer.MIN_VALUE into 2147483648, which counts
		// as 10 digits.
		long ia = Math.abs((long) i);
		for (int n = 0; n < cutoffs.length; n++)
		{
			if (ia <= cutoffs[n])
				return n + 1;
		}
		return 0;
	}

	private static int getStringLength(long l)
	{
		// Math.abs(Long.MIN_VALUE) stays negative; read unsigned it is 2^63, past every cutoff,
		// and has 19 digits.
		long la = Math.abs(l);
		for (int n = 0; n < cutoffs.length; n++)
		{
			if (Long.compareUnsigned(la, cutoffs[n]) <= 0)
				return n + 1;
		}
		return cutoffs.length;
	}
}
