package api;

import file.FileUtils;
import file.UnicodeFileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import message.Messages;

import utils.Args;

/**
 * Class for searching a dictionary. The dictionary must be of a specific
 * format, with a single word per line.
 */
public class Search {

	public static List<String> getMatchList(String dictionaryFile, String pattern) {
		return getMatchList(dictionaryFile, pattern, 50);
	}

	/**
	 * Finds all matches of a wildcard pattern in a given file.
	 * 
	 * @param dictionaryFile
	 *            to search
	 * @param pattern
	 *            the pattern to search for, ? matching any single character
	 *            and * matching any sequence
	 * @param maxMatches
	 *            the maximum number of matches to be returned
	 * @return a list of all matches
	 * 
	 * @require pattern != null && maxMatches > 0
	 */
	public static List<String> getMatchList(String dictionaryFile, String pattern, int maxMatches) {
		Args.checkForNull(pattern, "Cannot find null pattern");
		Args.checkInRange(maxMatches, 1, Integer.MAX_VALUE);
		List<String> matches = new ArrayList<String>();
		int count = 0;

		if (!FileUtils.exists(dictionaryFile)) {
			Messages.showError("File '" + dictionaryFile + "' is missing");
			return matches;
		}

		try {
			// This is the fixed length: '?' counts as one character and '*' as none, so "*g?od*"
			// gives 4.
			int patternLength = pattern.replace("*", "").length();
			boolean quickCheck = false;
			// An empty pattern throws here; the catch below only reports it, and the empty list is
			// returned.
			final char patternStart = pattern.charAt(0);
			if (Character.isLetter(patternStart))
				quickCheck = true;

			// Create the regular expression
			String patternText = getPattern(pattern);
			boolean hasWildCards = wildCardsInPattern(pattern);
			Pattern modPattern = Pattern.compile(patternText, Pattern.CASE_INSENSITIVE);

			UnicodeFileUtils reader = new UnicodeFileUtils();
			List<String> lines = reader.getLines(dictionaryFile);
			for (String line : lines) {
				// Strip line ends left by CRLF files so the length test compares only the word.
				if (line.contains("\r"))
					line = line.replace("\r", "");
				if (line.contains("\n"))
					line = line.replace("\n", "");

				// Without '*', a line must have exactly the fixed length. This makes up for the
				// missing "$" anchor, so "?uick" cannot match "quickly".
				if (line.length() == patternLength || hasWildCards && patternLength <= line.length()) {
					// Compute the match
					Matcher matcher = modPattern.matcher(line);
					if (matcher.find()) {
						matches.add(line);
						count++;
						// The count always equals matches.size(), so the list never exceeds
						// maxMatches.
						if (count >= maxMatches)
							break;
					}
				}

				// Quick return if alphabetical beyond the pattern's start
				if (quickCheck)
					if (line.length() > 0)
						if (Character.toLowerCase(line.charAt(0)) > Character.toLowerCase(patternStart))
							break;
			} // end for
		} catch (Exception e) {
			Messages.showError("Problem reading dictionary file " + dictionaryFile + " " + e);
		}

		return matches;
	}

	/**
	 * Gets the search pattern from the raw text.
	 * 
	 * @param rawPattern
	 *            the text to build the pattern from
	 * @return the pattern
	 * 
	 * @require rawPattern != null
	 */
	private static String getPattern(String rawPattern) {
		String pattern;

		// "?uick" becomes "^.uick" and "*g?od*" becomes "^.*g.od.*$". Characters other than '?'
		// and '*' keep their regex meaning.
		pattern = "^" + rawPattern;
		pattern = pattern.replaceAll("\\?", "\\.");
		if (pattern.indexOf('*') >= 0) {
			pattern = pattern.replaceAll("\\*", "\\.\\*");
			pattern += "$";
		}
		return pattern;
	}

	/**
	 * Determines if there are wildcard characters involved.
	 * 
	 * @param pattern
	 *            the pattern to check for
	 */
	private static boolean wildCardsInPattern(String pattern) {
		boolean hasWildCards = false;
		if (pattern.indexOf('*') >= 0)
			hasWildCards = true;
		return hasWildCards;
	}
}
