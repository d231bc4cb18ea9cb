package api;

import file.FileUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import message.Messages;

import net.didion.jwnl.JWNL;
import net.didion.jwnl.JWNLException;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.POS;
import net.didion.jwnl.data.PointerType;
import net.didion.jwnl.data.PointerUtils;
import net.didion.jwnl.data.Synset;
import net.didion.jwnl.data.Word;
import net.didion.jwnl.data.list.PointerTargetNode;
import net.didion.jwnl.data.list.PointerTargetNodeList;
import net.didion.jwnl.dictionary.Dictionary;

import utils.Args;

/**
 * Implements the interface for a Thesaurus. It uses the moderately well-known
 * jwnl library that is based on WordNet.
 * <p>
 * Also note that the acronym WNN sometimes appears in the comments. This stands
 * for WordNet Navigator.
 */
public class ThesaurusImplementation implements ThesaurusInterface {
	
	/**
	 * Configures the thesaurus. It is assumed that the file is well-formed!!
	 * 
	 * @param propertyFile
	 *            the configuration file as XML
	 */
	@Override
	public void configure(String propertyFile) {
		// A missing file throws, unlike a file that fails to load, which is only logged.
		if (!FileUtils.exists(propertyFile))
			throw new IllegalArgumentException("Cannot find configuration file '" + propertyFile + "'");

		// Initialisation happens once per JVM. A later call with a different file is ignored while
		// the library is still initialised.
		if (!JWNL.isInitialized()) {
			try {
				// Failures are only logged, not thrown. The thesaurus then stays unconfigured, and
				// later lookups depend on the Dictionary null checks.
				JWNL.initialize(new FileInputStream(propertyFile));
			} catch (JWNLException ex) {
				Logger.logMessage("Problem initialising thesaurus dictionary from file '" + propertyFile + "'\n\n" + ThesaurusImplementation.class.getName()
						+ "\n" + ex);
			} catch (FileNotFoundException ex) {
				Logger.logMessage("Problem finding file '" + propertyFile + "'\n\n" + ThesaurusImplementation.class.getName() + "\n" + ex);
			}
		}
	}

	/**
	 * Gets the words related to the given word, all POSs the pointer type
	 * applies to.
	 * 
	 * @param word
	 *            single, lower-case, string form of the word
	 * @param pointerType
	 *            the type of the pointer to use
	 * @return the list of words the word points to as a related word
	 **/
	public List<Word> getRelatedWords(String word, PointerType pointerType) {
		List<Word> result = new ArrayList<Word>();

		List<POS> poses = POS.getAllPOS();
		for (POS pos : poses) {
			// Skipping parts of speech the pointer type does not apply to keeps unsupported
			// lookups out of the per-POS calls.
			if (pointerType.appliesTo(pos))
				result.addAll(getRelatedWords(word, pos, pointerType));
		}
		return result;
	}

	/**
	 * Gets the related words for a specific POS.
	 * 
	 * @param word
	 *            must be specific to the POS argument
	 * @param pos
	 *            the part of speech to look the word up in
	 * @param pointerType
	 *            the type of the pointer to use
	 * @return the related words
	 * 
	 * @require pointerType != null
	 * 
	 */
	public List<Word> getRelatedWords(String word, POS pos, PointerType pointerType) {

		Args.checkForNull(Dictionary.getInstance(), "Set dictionary before calling getRelatedWords");
		List<Word> result = new ArrayList<Word>();

		try {
			IndexWord indexWord = Dictionary.getInstance().getIndexWord(pos, word);
			// A word unknown in this POS yields an empty list, not an error.
			if (indexWord != null)
				result.addAll(getRelatedWords(indexWord, pointerType));
		} catch (JWNLException ex) {
			Logger.logMessage(ThesaurusImplementation.class.getName() + "\n" + ex);
		}
		return result;
	}

	/**
	 * Gets the words related to the given index word over all its senses.
	 * 
	 * @param indexWord
	 *            the dictionary word
	 * @param type
	 *            the type of the pointer to use
	 * @return the list of words the word points to as a related word
	 **/
	public List<Word> getRelatedWords(IndexWord indexWord, PointerType type) {
		List<Word> result = new ArrayList<Word>();

		try {
			assert indexWord != null;
			ArrayList<Synset> relatedList = getRelated(indexWord, type);
			// for each of the words related by the service in the related POS
			for (Synset related : relatedList)
				result.addAll(Arrays.asList(related.getWords()));
		} catch (JWNLException ex) {
			Messages.showError("Could not get related words for '" + indexWord.getLemma() + "'\n" + ex);
		}
		return result;
	}

	/**
	 * Gets the synonyms for a given word, any POS.
	 * 
	 * @param word
	 *            the word to look up
	 * @return the list of synonyms
	 */
	@Override
	public List<Word> getSynonyms(String word) {
		List<Word> result = new ArrayList<>();

		List<POS> list = POS.getAllPOS();
		// Results follow the order of POS.getAllPOS(), and a word found in several POSs appears
		// once per POS.
		for (POS pos : list)
			result.addAll(getSynonyms(word, pos));
		return result;
	}

	/**
	 * Gets the synonyms for a given word in a specific POS.
	 * 
	 * @param word
	 *            the word to look up
	 * @param pos
	 *            must match the word
	 * @return the list of synonyms
	 */
	@Override
	public List<Word> getSynonyms(String word, POS pos) {
		List<Word> result = new ArrayList<Word>();

		try {
			// get the root word and make sure POS matches the word
			IndexWord indexWord = getIndexWord(word, pos);
			if (indexWord != null) {
				Synset[] senses = indexWord.getSenses();
				for (Synset synset : senses) {
					// Only senses that contain the exact word count, and the word itself is among
					// the returned synonyms.
					if (synset.containsWord(word)) {
						// get each word for this disambiguated sense
						Word[] words = synset.getWords();
						if (words != null && words.length > 0)
							for (Word aWord : words) {
								// Duplicates are dropped by lemma and POS, keeping the first hit
								// in sense order.
								if (!listHasWord(result, aWord.getLemma(), pos))
									result.add(aWord);
							}
					}
				}
			}
		} catch (JWNLException ex) {
			Logger.logMessage(ThesaurusImplementation.class.getName() + "\n" + ex);
		}
		return result;
	}

	/**
	 * Gets the antonyms for a given word, any POS.
	 * 
	 * @param word
	 *            the word to look up
	 * @return the list of antonyms
	 */
	@Override
	public List<Word> getAntonyms(String word) {
		// This searches every POS to which ANTONYM applies, so it may return words from several
		// parts of speech.
		return getRelatedWords(word, PointerType.ANTONYM);
	}

	/**
	 * Gets the antonyms for a given word, in a specific POS.
	 * 
	 * @param word
	 *            the word to look up
	 * @param pos
	 *            the part of speech of the word
	 * @return the list of antonyms
	 */
	@Override
	public List<Word> getAntonyms(String word, POS pos) {
		return getRelatedWords(word, pos, PointerType.ANTONYM);
	}

	/**
	 * Gets an IndexWord (a dictionary word) matching the given word and POS. 
	 */
	private IndexWord getIndexWord(String word, POS pos) {
		Args.checkForNull(Dictionary.getInstance(), "Set dictionary before calling getIndexWord");

		IndexWord result = null;
		try {
			result = Dictionary.getInstance().getIndexWord(pos, word);
		} catch (JWNLException ex) {
			Logger.logMessage(ThesaurusImplementation.class.getName() + "\n" + ex);
		}
		return result;
	}

	/**
	 * Checks to see if a word/POS combination is already in the list. 
	 */
	private boolean listHasWord(List<Word> words, String lemma, POS pos) {
		boolean result = false;
		for (Word word : words)
			if (word.getPOS().equals(pos) && word.getLemma().equals(lemma)) {
				result = true;
				break;
			}
		return result;
	}

	/**
	 * Gets a list of words with a given relationship based to a given index
	 * word.
	 * 
	 * @throws JWNLException
	 */
	private ArrayList<Synset> getRelated(IndexWord word, PointerType type) throws JWNLException {
		ArrayList<Synset> result = new ArrayList<Synset>();
		Synset[] senses = word.getSenses();
		for (Synset sense : senses)
			result.addAll(getRelated(sense, type));
		return result;
	}

	/**
	 * Gets a list of words with a given relationship based to a given synset
	 * (set of words). Only hypernyms, hyponyms and antonyms are handled.
	 * 
	 * @throws JWNLException
	 * @throws NullPointerException
	 */
	private ArrayList<Synset> getRelated(Synset sense, PointerType type) throws JWNLException, NullPointerException {
		ArrayList<Synset> result = new ArrayList<Synset>();

		PointerTargetNodeList relatedList;
		// Only these three pointer types are handled. Any other throws IllegalStateException,
		// which the JWNLException catches in the callers do not stop.
		if (type == PointerType.HYPERNYM)
			relatedList = PointerUtils.getInstance().getDirectHypernyms(sense);
		else if (type == PointerType.HYPONYM)
			relatedList = PointerUtils.getInstance().getDirectHyponyms(sense);
		else if (type == PointerType.ANTONYM)
			relatedList = PointerUtils.getInstance().getAntonyms(sense);
		else
			throw new IllegalStateException("Should handle " + type.getLabel());

		// skip nodes that have no synset
		for (final Iterator iterator = relatedList.iterator(); iterator.hasNext();) {
			final PointerTargetNode related = (PointerTargetNode) iterator.next();
			if (related.getSynset() != null)
				result.add(related.getSynset());
		}
		return result;
	}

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
	 * @return all glosses found. For example, "Old Yeller died" is an example
	 *         [of the usage of the word 'die'].
	 * 
	 */
	@Override
	public List<String> getGlosses(String word) {
		List<String> result = new ArrayList<String>();

		List<POS> list = POS.getAllPOS();
		for (POS pos : list)
			result.addAll(getGlosses(word, pos));
		return result;
	}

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
	@Override
	public List<String> getGlosses(String word, POS pos) {
		List<String> result = new ArrayList<String>();

		try {
			// get the root word and make sure POS matches the word
			IndexWord indexWord = getIndexWord(word, pos);
			if (indexWord != null) {
				Synset[] senses = indexWord.getSenses();
				for (Synset sense : senses) {
					// The label is empty for a POS label not handled in getShortLabel, giving "()
					// ".
					String text = "(" + getShortLabel(pos) + ") ";

					// This should be a single comma-delimited string
					// like (n) organism, being (often retaining its literal meaning: "a discrete living thing"
					Word[] words = sense.getWords();
					for (int j = 0; j < words.length; j++) {
						text += words[j].getLemma();
						if ((j + 1) < words.length)
							text += ", ";
						else
							text += " ";
					}
					text += sense.getGloss();
					// Identical lines from different senses are shown once.
					if (!result.contains(text))
						result.add(text);
				}
			}
		} catch (JWNLException ex) {
			Logger.logMessage(ThesaurusImplementation.class.getName() + "\n" + ex);
		}
		return result;
	}

	/**
	 * Gets the short label for a given POS. 
	 */
	private String getShortLabel(POS pos) {
		// Any label other than the four below gives "".
		String result = "";
		switch (pos.getLabel().toLowerCase()) {
		case "noun":
			result = "n";
			break;
		case "adjective":
			result = "adj";
			break;
		case "adverb":
			result = "adv";
			break;
		case "verb":
			result = "v";
			break;
		}
		return result;
	}
}
