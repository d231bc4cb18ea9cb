package file;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Reads text files encoded as UTF-8.
 */
public class UnicodeFileUtils {

	/**
	 * Gets the lines of a file.
	 * 
	 * @param fileName
	 *            the path of the file
	 * @return the lines of the file, read as UTF-8
	 * @throws IOException
	 *             if the file cannot be read
	 */
	public List<String> getLines(String fileName) throws IOException {
		// Reads the whole file into memory at once; bytes that are not valid UTF-8 raise an
		// IOException.
		return Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8);
	}
}
