package ui;

import file.FileUtils;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;

import message.Messages;

/**
 * Dialog for thesaurus panel.
 * <p>
 * Thesaurus needs a configuration file and a dictionary file. They must exist
 * prior to creating the thesaurus.
 */
public class ThesaurusDialog extends JDialog {

	private ThesaurusPanel panel;

	public ThesaurusDialog(JFrame frame, String title, String configurationFile, String dictionaryFile) {
		super(frame);
		setTitle(title);

		if (!FileUtils.exists(configurationFile))
			throw new IllegalArgumentException("Cannot create thesaurus with invalid configuration file\n'" + configurationFile + "'");

		if (!FileUtils.exists(dictionaryFile))
			throw new IllegalArgumentException("Cannot create thesaurus with invalid dictionary file\n'" + dictionaryFile + "'");

		try {
			init(configurationFile, dictionaryFile);
		} catch (NullPointerException npe) {
			Messages.showError("Problem with configuration file.\n" + npe);
		}
		setLayout();
	}

	private void init(String configurationFile, String dictionaryFile) {

		panel = new ThesaurusPanel(configurationFile);
		// The panel's constructor has already checked its own default dictionary path. The file
		// given here replaces it only afterwards.
		panel.setDictionaryFile(dictionaryFile);
		setModal(true);
	}

	private void setLayout() {
		setLayout(new BorderLayout());
		add(panel, BorderLayout.CENTER);

	}

	public static void main(String[] args) {
		final String configurationFile = "data/file_properties.xml";

		final String dictionaryFile = "dictionary/en_US.dict";

		ThesaurusDialog dialog = new ThesaurusDialog(null, "Thesaurus", configurationFile, dictionaryFile);
		dialog.setSize(800, 600);
		dialog.setLocationRelativeTo(null);
		// This runs the wildcard search at once, before the dialog is shown.
		dialog.setText("*g?od*");
		// The dialog is modal, so setVisible blocks until it closes, and only then does the
		// process exit.
		dialog.setVisible(true);
		System.exit(0);
	}

	public void setText(String selectedWord) {
		panel.setText(selectedWord);
	}

	/**
	 * Sets the font used in this panel.
	 * 
	 * @param fontName
	 *            the font name
	 */
	public void setFontName(String fontName) {
		panel.setFontName(fontName);
	}

	/**
	 * Sets the point size of the font used in this panel.
	 * 
	 * @param fontSize
	 *            the font size
	 */
	public void setFontSize(int fontSize) {
		panel.setFontSize(fontSize);
	}
}
