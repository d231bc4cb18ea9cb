package ui;

import api.Search;
import api.ThesaurusImplementation;
import api.ThesaurusInterface;

import file.FileUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import message.Messages;

import net.didion.jwnl.data.POS;
import net.miginfocom.swing.MigLayout;

/**
 * A panel for searching through a thesaurus. The thesaurus must be WNN format.
 */
@SuppressWarnings("serial")
public class ThesaurusPanel extends JPanel {

	private JTextField text;
	private JButton lookup;
	/**
	 * Pane showing the results as HTML.
	 */
	private JTextPane results;

	/**
	 * Thesaurus engine constructed once in init() method of this thesaurus.
	 */
	private ThesaurusInterface thesaurusEngine;

	/**
	 * Configuration file for this thesaurus.
	 */
	private final String configurationFile;

	/**
	 * Font used to write text templates in the edit panel
	 */
	private String fontName = "Arial";

	/**
	 * Point size of the font
	 */
	private int fontPointSize = 16;

	private String dictionaryFile = "./dictionary/en_US.dict";

	/** Maximum number of matches for a wildcard search */
	static final int MAX_WORDS = 100;

	/**
	 * Creates a new thesaurus panel.
	 * 
	 * @param configurationFile
	 *            the configuration file for the thesaurus
	 * 
	 */
	public ThesaurusPanel(String configurationFile) {
		this.configurationFile = configurationFile;
		init();
		setLayout();
	}

	/**
	 * Initializes this panel.
	 * <p>
	 * The thesaurus navigator engine cannot be used without this method call.
	 */
	private void init() {
		// This checks the default path, because setDictionaryFile can only be called after
		// construction.
		if (!FileUtils.exists(dictionaryFile)) {
			Messages.showError("Cannot find dictionary file " + dictionaryFile);
		}

		thesaurusEngine = new ThesaurusImplementation();
		// This throws IllegalArgumentException if the configuration file is missing, so no panel
		// is built.
		thesaurusEngine.configure(configurationFile);
		text = new JTextField("");
		lookup = new JButton("Lookup");
		lookup.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				updateResults();
			}
		});

		text.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					updateResults();
				}
			}
		});
		results = new JTextPane();
		results.setEditable(false);
		results.setBorder(null);
		// Specify we are writing text in HTML format
		results.setContentType("text/html");
		results.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Clicking with text selected in the results looks up that text.
				String selectedText = results.getSelectedText();
				if (selectedText != null && selectedText.length() > 0) {
					text.setText(selectedText);
					updateResults();
				}
			}
		});
	}

	/**
	 * Updates the panel after a look up of the text in the text field.
	 */
	private void updateResults() {
		String lemma = text.getText();

		String result;
		// Any '?' or '*' switches to wildcard search instead of gloss lookup.
		if (lemma.contains("?") || lemma.contains("*"))
			result = getCrosswordsAsHTML(lemma);
		else
			result = getAllMatches(lemma);

		// For an empty result, the message depends on whether anything was typed; otherwise the
		// result is rendered.
		if (!(result.trim().length() > 0))
			// If there is no such word
			if (lemma.trim().length() > 0)
				results.setText(getFontText("No match for '" + lemma + "'", getFontSize()));
			else
				results.setText(getFontText("Please type in a word to look up.", getFontSize()));

		else
			// The word exists in the thesaurus
			results.setText(getHTML(result, lemma));

		// Caret put at the top of the result
		results.setCaretPosition(0);
	}

	private String getCrosswordsAsHTML(String pattern) {
		List<String> matches = getCrosswordWords(pattern);

		String result = "";
		if (!matches.isEmpty()) {
			result = "<table border=0>";

			// Special case, the search was capped at MAX_WORDS words
			if (MAX_WORDS == matches.size()) {
				result += "<tr><td colspan=2><b>" + getFontText("First " + matches.size() + " " + getWordWords(matches.size()) + " matching '" + pattern, getFontSize() + 1)
						+ "'</b></td></tr>";
			} // Typical case
			else {
				result += "<tr><td colspan=2><b>"
						+ getFontText(matches.size() + " " + getWordWords(matches.size()) + " matching <font color=\"#FF0000\">" + pattern + "</font>",
								getFontSize() + 1) + "</b></td></tr>";
			}
			int n = 1;

			StringBuilder resultBuilder = new StringBuilder(result);

			for (String match : matches) {
				resultBuilder.append("<tr><td width=10>").append(n).append(".</td><td>").append(getFontText(match, getFontSize())).append("</td></tr>");
				n++;
			}

			result = resultBuilder.toString();
			result += "</table>";
		}

		return result;
	}

	/**
	 * Finds the dictionary words matching a wildcard pattern. For example,
	 * ?uick matches the word quick.
	 * 
	 * @param rawPattern
	 *            the pattern, ? matching any single character and * matching
	 *            any sequence
	 * @return the list of matching words, at most MAX_WORDS
	 */
	private List<String> getCrosswordWords(String rawPattern) {
		checkDictionaryFile(dictionaryFile);

		// Trimming matters because Search compares line lengths with the pattern's length.
		// Lowercasing with a fixed locale keeps letters stable whatever the default locale.
		String pattern = rawPattern.toLowerCase(Locale.ENGLISH).trim();

		return Search.getMatchList(getDictionaryFile(), pattern, MAX_WORDS);
	}

	// Return possible alternative words for a word that was not found in the
	// dictionary.
	public List<String> getAlternativeWords(String inputWord) {
		List<String> result = new ArrayList<>();

		// Every ending that matches adds a candidate, in table order, and the first with glosses
		// is used. For example, "batting" gives "bat" then "batt", and "watches" gives "watche"
		// then "watch".
		String[][] endings = new String[][] { { "s", "" }, { "'s", "" }, { "d", "" }, { "ed", "" }, { "er", "" }, { "tter", "t" }, { "tted", "t" },
				{ "tting", "t" }, { "hes", "h" }, { "est", "" }, { "gest", "" }, { "test", "" }, { "ating", "ate" }, { "ing", "" }, { "ly", "" },
				{ "lled", "l" } };

		// Replace each matching ending by its stem ending
		for (String[] entry : endings) {
			String ending = entry[0];
			if (inputWord.endsWith(ending)) {
				// A word equal to an ending, such as "s", gives an empty alternative.
				String alternative = inputWord.substring(0, inputWord.length() - ending.length()) + entry[1];
				result.add(alternative);
			}
		}
		return result;
	}

	/**
	 * Lays out the panel.
	 */
	private void setLayout() {
		setLayout(new MigLayout("", "[grow,fill][]", "[][grow,fill][]"));
		add(text);
		add(lookup, "wrap");
		JScrollPane scroll = new JScrollPane(results);
		add(scroll, "spanx,wrap");
		add(new JLabel(""), "wrap");
	}

	/**
	 * Gets the glosses for a given word, any POS.
	 * 
	 * @param lemma
	 *            a known dictionary word
	 * @return glosses as noun glosses, then verb, adjective and adverb glosses,
	 *         as a single string of HTML tables.
	 */
	private String getGlosses(String lemma) {
		StringBuilder result = new StringBuilder(100);
		List<String> nounGlosses = thesaurusEngine.getGlosses(lemma, POS.NOUN);
		List<String> verbGlosses = thesaurusEngine.getGlosses(lemma, POS.VERB);
		List<String> adjectiveGlosses = thesaurusEngine.getGlosses(lemma, POS.ADJECTIVE);
		List<String> adverbGlosses = thesaurusEngine.getGlosses(lemma, POS.ADVERB);
		List<String> glosses = new ArrayList<String>();

		// Sections appear as noun, verb, adjective, adverb, and a POS with no glosses gets no
		// table.
		if (!nounGlosses.isEmpty())
			addAsTable(glosses, "Noun", nounGlosses);
		if (!verbGlosses.isEmpty())
			addAsTable(glosses, "Verb", verbGlosses);
		if (!adjectiveGlosses.isEmpty())
			addAsTable(glosses, "Adjective", adjectiveGlosses);
		if (!adverbGlosses.isEmpty())
			addAsTable(glosses, "Adverb", adverbGlosses);

		if (!glosses.isEmpty())
			for (String gloss : glosses)
				result.append(gloss);
		return result.toString();
	}

	/**
	 * Sets the word prompt and updates the results.
	 * 
	 * @param selectedWord
	 *            the word to prompt on
	 */
	void setText(String selectedWord) {
		text.setText(selectedWord);
		updateResults();
	}

	/**
	 * Gets the HTML equivalent of the given search result.
	 * <p>
	 * Underscores are replaced by spaces and the search word is highlighted in
	 * blue.
	 * 
	 * @param text
	 *            the search result
	 * @param word
	 *            the search word
	 */
	private String getHTML(String text, String word) {
		String result = text.replace("_", " ");

		// Highlight the search word
		result = colorText(result, " " + word + " ", "#0000FF");
		return getFontText(result, getFontSize());
	}

	/**
	 * Gets the HTML font tag with the specified typeface.
	 * 
	 * @param fontSize
	 *            the font size
	 * 
	 * @require fontSize > 0
	 */
	private String getFontStartTag(int fontSize) {
		return "<FONT face='" + getFontName() + "' size=" + fontSize + ">";
	}

	private String getFontEndTag() {
		return "</FONT>";
	}

	/**
	 * Gets the font name.
	 * 
	 * @return the font name
	 */
	private String getFontName() {
		return fontName;
	}

	/**
	 * Gets the HTML font size (1 to 7) using the point size.
	 * 
	 * @return the font size
	 */
	private int getFontSize() {
		// Maps point size to HTML size 1 to 7. For example, the default 16 pt gives 4, and
		// headings use one more, giving 5.
		if (fontPointSize <= 8)
			return 1;
		if (fontPointSize <= 10)
			return 2;
		if (fontPointSize <= 14)
			return 3;
		if (fontPointSize <= 18)
			return 4;
		if (fontPointSize <= 22)
			return 5;
		if (fontPointSize <= 28)
			return 6;
		return 7;
	}

	/**
	 * Gets the HTML text.
	 * 
	 * @param text
	 *            the original text
	 * @param fontSize
	 *            the font size
	 * 
	 * @require fontSize > 0
	 */
	private String getFontText(String text, int fontSize) {
		return getFontStartTag(fontSize) + text + getFontEndTag();
	}

	/**
	 * Adds the lines provided as an HTML table under the given title, one
	 * bulleted row per line.
	 */
	private void addAsTable(List<String> dest, String title, List<String> lines) {
		dest.add("<table border=0>");

		// Display a title above the list
		dest.add("<tr><td></td><td><b>" + getFontText(title, getFontSize() + 1) + "</b></td></tr>");

		for (String line : lines) {
			// Put HTML italic tags around " marks
			String htmledText = italiciseLine(line);
			// These are the labels getGlosses puts at the start of each line. Colouring after
			// italicising leaves them outside the quote handling.
			htmledText = colorText(htmledText, "(n)", "#FF0000");
			htmledText = colorText(htmledText, "(v)", "#FF0000");
			htmledText = colorText(htmledText, "(adj)", "#FF0000");
			htmledText = colorText(htmledText, "(adv)", "#FF0000");
			dest.add("<tr><td>\u2022</td><td>" + getFontText(htmledText, getFontSize()) + "</td></tr>");
		}

		// Wrap up the table
		dest.add("</table>");
	}

	/**
	 * Puts italic tags around quoted text.
	 * <p>
	 * It is assumed that ' is never used as a quote since it can also be part
	 * of the text, for example, if someone can't handle the truth.
	 * 
	 * @param line
	 *            the text to put italic tags on
	 * 
	 * @require line != null
	 */
	private String italiciseLine(String line) {
		// An opening quote must follow a space and a closing quote must precede one to get the
		// tags.
		String result = line.replace(" \"", " <i>\"");
		result = result.replace("\" ", "\"</i> ");
		return result;
	}

	/**
	 * Sets the font used in this panel.
	 * 
	 * @param fontName
	 *            the font name
	 */
	void setFontName(String fontName) {
		this.fontName = fontName;
	}

	void setFontSize(int fontSize) {
		fontPointSize = fontSize;
	}

	private String colorText(String htmledText, String posText, String colorValue) {
		htmledText = htmledText.replace(posText, "<font color=" + colorValue + ">" + posText + "</font>");
		return htmledText;
	}

	/**
	 * A buffer holding only whitespace counts as empty.
	 */
	private boolean bufferEmpty(StringBuilder output) {
		return output.toString().trim().length() == 0;
	}

	/**
	 * Gets all matches, which if none for the word used occur can return
	 * matches for other similar words.
	 * 
	 * @param lemma
	 *            the word to check on
	 */
	private String getAllMatches(String lemma) {
		// Get all matches (if any)
		StringBuilder output = new StringBuilder(getGlosses(lemma));

		// Check for alternate like glosses
		if (bufferEmpty(output)) {
			List<String> alternatives = getAlternativeWords(lemma);
			if (!alternatives.isEmpty()) {
				// The first alternative that has glosses wins, and the rest are not tried.
				for (String word : alternatives) {
					String glosses = getGlosses(word);
					if (glosses.trim().length() > 0) {
						output.append("No match for '").append(lemma).append("' so matching '").append(word).append("'<br>");
						output.append(glosses);
						break;
					}
				}// end for
			}
		}
		return output.toString();
	}

	/**
	 * Get the dictionary file
	 */
	protected String getDictionaryFile() {
		return dictionaryFile;
	}

	/**
	 * Set the dictionary file
	 */
	protected void setDictionaryFile(String dictionaryFile) {
		// This only warns, and the path is stored even if the file is missing.
		checkDictionaryFile(dictionaryFile);
		this.dictionaryFile = dictionaryFile;
	}

	private void checkDictionaryFile(String file) {
		if (!FileUtils.exists(file))
			Messages.showError("Dictionary file '" + file + "' does not exist");
	}

	private String getWordWords(int size) {
		return size == 1 ? "word" : "words";
	}
}
