package utils;

/**
 * Checks of method arguments.
 */
public class Args {

	/**
	 * Checks that a value is not null.
	 * 
	 * @param value
	 *            the value to check
	 * @param message
	 *            the message of the exception
	 * @throws IllegalArgumentException
	 *             if the value is null
	 */
	public static void checkForNull(Object value, String message) {
		// Only null fails; empty strings and any other value pass.
		if (value == null)
			throw new IllegalArgumentException(message);
	}

	/**
	 * Checks that a value lies in a range.
	 * 
	 * @param value
	 *            the value to check
	 * @param min
	 *            the lowest value allowed
	 * @param max
	 *            the highest value allowed
	 * @throws IllegalArgumentException
	 *             if the value is outside the range
	 */
	public static void checkInRange(int value, int min, int max) {
		// Both bounds are inclusive: with min 1 and max 3, the values 1 and 3 pass, while 0 and 4
		// throw.
		if (value < min || value > max)
			throw new IllegalArgumentException("Value " + value + " is not in range " + min + " to " + max);
	}
}
