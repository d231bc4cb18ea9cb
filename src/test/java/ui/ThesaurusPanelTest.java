/*
 * Drives ThesaurusPanel as a user would, by setting the text of its input and reading back the
 * plain text of its results pane. One panel, built once from data/file_properties.xml, serves most
 * tests; one test builds its own panel after moving the dictionary file away and restores it
 * afterwards. The expected strings are the panel's own messages and words from the configured
 * data.
 */
package ui;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.Document;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests the thesaurus panel's look ups, as a user types them.
 */
public class ThesaurusPanelTest {

	private static ThesaurusPanel panel;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void createPanel() {
		panel = new ThesaurusPanel("data/file_properties.xml");
	}

	/**
	 * Looks up the text and gets the plain text of the results pane.
	 */
	private static String lookUp(String text) throws Exception {
		return lookUp(panel, text);
	}

	/**
	 * Looks up the text in the given panel and gets the plain text of its
	 * results pane.
	 */
	private static String lookUp(ThesaurusPanel panel, String text) throws Exception {
		panel.setText(text);
		// Assumes the panel's third child is a JScrollPane whose view is the results JTextPane;
		// the text is read right after setText, so the lookup must have updated the document by
		// the time setText returns.
		Document results = ((JTextPane) ((JScrollPane) panel.getComponent(2)).getViewport().getView()).getDocument();
		return results.getText(0, results.getLength());
	}

	@Test
	public void wordShowsGlossesByPartOfSpeech() throws Exception {
		String results = lookUp("scent");
		assertTrue(results, results.contains("Noun") && results.contains("Verb") && results.contains("(v) scent, nose, wind"));
	}

	@Test
	public void pluralFallsBackToItsStem() throws Exception {
		String results = lookUp("scents");
		// Expects the panel to fall back to the stem scent and say so when scents has no entry of
		// its own.
		assertTrue(results, results.contains("No match for 'scents' so matching 'scent'"));
	}

	@Test
	public void patternListsMatchingWords() throws Exception {
		String results = lookUp("g??d");
		assertTrue(results, results.contains("words matching g??d") && results.contains("good") && results.contains("gold"));
		results = lookUp("s*");
		// A pattern as broad as s* is expected to report a first-100 heading, so the listing is
		// capped.
		assertTrue(results, results.contains("First 100 words matching 's*'"));
	}

	@Test
	public void unknownWordAndEmptyFieldAreSaid() throws Exception {
		String results = lookUp("qwxz");
		assertTrue(results, results.contains("No match for 'qwxz'"));
		results = lookUp("");
		// An empty field is expected to give a prompt rather than a search.
		assertTrue(results, results.contains("Please type in a word to look up."));
	}

	@Test
	public void dictionaryElsewhereIsSearched() throws Exception {
		Path dictionary = new File("dictionary/en_US.dict").toPath();
		// The file is moved before the new panel is built, so the match must come through the path
		// given to setDictionaryFile.
		Path moved = Files.move(dictionary, folder.getRoot().toPath().resolve("words.dict"));
		try {
			ThesaurusPanel other = new ThesaurusPanel("data/file_properties.xml");
			other.setDictionaryFile(moved.toString());
			String results = lookUp(other, "g??d");
			assertTrue(results, results.contains("words matching g??d") && results.contains("good"));
		} finally {
			// Moving the file back in finally matters: the temporary folder is deleted after the
			// test and would otherwise take the dictionary with it, breaking later tests.
			Files.move(moved, dictionary);
		}
	}
}
