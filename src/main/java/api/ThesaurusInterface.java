package api;

import java.util.List;

import net.didion.jwnl.data.POS;
import net.didion.jwnl.data.Word;

/**
 * Interface for a Thesaurus. For lack of a better term, a thesaurus is a word
 * database of synonyms and antonyms, where words are ranked by specificity.
 * <p>
 * There are many nuances to synonymicity, as one would think that a synonym
 * would be exactly the same word meaning wise. For example, the root word scent
 * has the synonym aroma, just to pick one. The following examples indicate that
 * like anything in the field of Natural Language, one can never be sure of a
 * specific dependency type. All we improve as we learn is the probabilities.
 * <ol>
 * <li>The three main synonyms for scent are aroma, odor and smell. Scientists
 * use the term smell, doctors use the term odor and people pursuing the good
 * life use the word aroma.
 * <li>Imagine a lip liner gone awry. Or dear Brutus lights a fire throwing
 * ghostly shadows onto the wall. And there will be a trail of blood in the
 * lobby. And Stanley bought a box of chocolates. Lip liner could mean rim,
 * margin, flash, border, edging, edge. Shadow could mean shade, or shade (the
 * act). A trail could be a path, a trace, or tracks. While this sort of
 * story-like list could go on into the blood, spilt blood, spilt milk (Forrest
 * Gump, Matisse), the point is that to many these are all synonyms but they are
 * superficially different. And what if Brutus was brutish, and Stanley was
 * stony?
 * </ol>
 */
public interface ThesaurusInterface {

	/**
	 * Configures the thesaurus. It is assumed that the file is well-formed!!
	 * 
	 * @param propertyFile
	 *            the configuration file
	 */
	public void configure(String propertyFile);

	/**
	 * Gets all synonyms for a word, all POSs.
	 * 
	 * @param word
	 *            the word to look up. Note that in WordNet, most plurals are
	 *            converted to singular prior to search!
	 * @return a list of synonyms.
	 * 
	 */
	public List<Word> getSynonyms(String word);

	/**
	 * Gets all synonyms for a specific POS.
	 * 
	 * @param word
	 *            the word to look up, regularised for that POS. Note that in
	 *            WordNet, most plurals are converted to singular prior to
	 *            search!
	 * @param pos
	 *            the part of speech related to the synonyms desired
	 * @return a list of synonyms relevant to the specific pos.
	 * 
	 */
	public List<Word> getSynonyms(String word, POS pos);

	/**
	 * Gets all antonyms for a word, all POSs.
	 * 
	 * @param word
	 *            the word to look up. Note that in WordNet, most plurals are
	 *            converted to singular prior to search!
	 * @return a list of antonyms.
	 */
	public List<Word> getAntonyms(String word);

	/**
	 * Gets all antonyms for a specific POS.
	 * 
	 * @param word
	 *            the word to look up, regularised for that POS. Note that in
	 *            WordNet, most plurals are converted to singular prior to
	 *            search!
	 * @param pos
	 *            the part of speech related to the antonyms desired
	 * @return a list of antonyms relevant to the specific pos.
	 * 
	 */
	public List<Word> getAntonyms(String word, POS pos);

	/**
	 * Gets the glosses for a given word, any POS.
	 * <p>
	 * A gloss is a definition plus some examples of usage.
	 * <p>
	 * Use this with a dictionary object.
	 * 
	 * 
	 * @param word
	 *            a single word
	 * @return all glosses found. For example, "Old Yeller died" is an
	 *         example [of the usage of the word 'die'].
	 * 
	 */
	public List<String> getGlosses(String word);

	/**
	 * Gets the glosses for a given word in a given POS.
	 * <p>
	 * A gloss is a definition plus some examples of usage.
	 * <p>
	 * Use this with a dictionary object.
	 * 
	 * 
	 * @param word
	 *            a single word
	 * @param pos
	 *            the part of speech of this word
	 * @return all glosses found. For example, "Old Yeller died" is an example
	 *         [of the usage of the word 'die'].
	 * 
	 */
	public List<String> getGlosses(String word, POS pos);
}
