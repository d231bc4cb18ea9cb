/*
 * Checks ThesaurusImplementation against the database named by data/file_properties.xml, so the
 * expected words come from that data rather than from the test. One shared instance is configured
 * once for the class, and each test reduces the returned Word lists to their lemma strings before
 * checking them.
 */
package api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.didion.jwnl.data.POS;
import net.didion.jwnl.data.PointerType;
import net.didion.jwnl.data.Word;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the thesaurus on the WordNet 3.0 database.
 */
public class ThesaurusImplementationTest {

	private static ThesaurusImplementation thesaurus = new ThesaurusImplementation();

	@BeforeClass
	public static void configure() {
		thesaurus.configure("data/file_properties.xml");
	}

	/**
	 * Keeps each word's lemma in returned order so assertions can use plain string contains.
	 */
	private static List<String> lemmas(List<Word> words) {
		List<String> result = new ArrayList<String>();
		for (Word word : words)
			result.add(word.getLemma());
		return result;
	}

	@Test
	public void synonymsOverAllPartsOfSpeechAndInOne() {
		assertTrue(lemmas(thesaurus.getSynonyms("scent")).contains("aroma"));
		// Limiting to verbs must drop the noun sense aroma yet keep nose, showing the one-argument
		// form spans all parts of speech.
		List<String> verbs = lemmas(thesaurus.getSynonyms("scent", POS.VERB));
		assertTrue(verbs.contains("nose"));
		assertFalse(verbs.contains("aroma"));
	}

	@Test
	public void antonyms() {
		assertTrue(lemmas(thesaurus.getAntonyms("good")).contains("bad"));
	}

	@Test
	public void glossesInOnePartOfSpeechStartWithItsLabel() {
		List<String> glosses = thesaurus.getGlosses("scent", POS.VERB);
		assertFalse(glosses.isEmpty());
		// The gloss is passed as the assertion message so a failure shows the offending text.
		for (String gloss : glosses)
			assertTrue(gloss, gloss.startsWith("(v) "));
	}

	@Test
	public void hypernyms() {
		assertTrue(lemmas(thesaurus.getRelatedWords("dog", PointerType.HYPERNYM)).contains("canine"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void missingConfigurationFileIsRefused() {
		// Expects a missing configuration file to be rejected with IllegalArgumentException.
		thesaurus.configure("data/missing.xml");
	}
}
