package file;

import java.io.File;

/**
 * Utilities for files on disk.
 */
public class FileUtils {

	/**
	 * Determines if a file exists.
	 * 
	 * @param fileName
	 *            the path of the file
	 * @return true if the file exists
	 */
	public static boolean exists(String fileName) {
		// A directory at the path also counts as existing.
		return new File(fileName).exists();
	}
}
