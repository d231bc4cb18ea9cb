/*
 * Checks the wildcard search of Search.getMatchList against a seven-word dictionary written to a
 * temporary folder before each test. Expected lists follow the order of the words in that file, so
 * changing the written order changes what the tests expect.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests the crossword search over a word file.
 */
public class SearchTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String dictionaryFile;

	@Before
	public void writeDictionary() throws Exception {
		File file = folder.newFile("words.dict");
		// bide and goods sit beside the shorter matches so the tests can show that a pattern must
		// fit the whole word.
		Files.write(file.toPath(), Arrays.asList("bad", "bed", "bid", "bide", "good", "goods", "hood"), StandardCharsets.UTF_8);
		dictionaryFile = file.getPath();
	}

	@Test
	public void questionMarkMatchesOneCharacterInWordsOfTheSameLength() {
		// bide is left out although it begins with bid, so ? matches exactly one character; the
		// second call expects the pattern's case to be ignored.
		assertEquals(Arrays.asList("bad", "bed", "bid"), Search.getMatchList(dictionaryFile, "b?d"));
		assertEquals(Arrays.asList("bad", "bed", "bid"), Search.getMatchList(dictionaryFile, "B?d"));
	}

	@Test
	public void starMatchesAnySequence() {
		assertEquals(Arrays.asList("good", "hood"), Search.getMatchList(dictionaryFile, "*ood"));
		// goods comes back with good, so * may also match an empty sequence.
		assertEquals(Arrays.asList("good", "goods"), Search.getMatchList(dictionaryFile, "good*"));
	}

	@Test
	public void maxMatchesCapsTheList() {
		// With a cap of 2 the first two matches in file order are kept and bid is dropped.
		assertEquals(Arrays.asList("bad", "bed"), Search.getMatchList(dictionaryFile, "b?d", 2));
	}

	@Test
	public void missingFileGivesNoMatches() {
		// Expects an empty list, not an exception, when the file does not exist.
		assertTrue(Search.getMatchList(new File(folder.getRoot(), "missing.dict").getPath(), "b?d").isEmpty());
	}

	@Test(expected = IllegalArgumentException.class)
	public void nullPatternIsRefused() {
		Search.getMatchList(dictionaryFile, null);
	}
}
