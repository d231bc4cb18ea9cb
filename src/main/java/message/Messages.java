package message;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * Shows messages to the user.
 */
public class Messages {

	/**
	 * Shows an error message in a modal dialog, or on standard error when
	 * there is no screen.
	 * 
	 * @param message
	 *            the message to show
	 */
	public static void showError(String message) {
		// With no screen a dialog cannot open, so the message goes to standard error.
		if (GraphicsEnvironment.isHeadless())
			System.err.println(message);
		else
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	}
}
