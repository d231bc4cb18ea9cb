package logging;

/**
 * Logs messages for the developer.
 */
public class Logger {

	/**
	 * Logs a message to standard error.
	 * 
	 * @param message
	 *            the message to log
	 */
	public static void logMessage(String message) {
		// Standard error keeps log lines apart from output printed to standard output.
		System.err.println(message);
	}
}
