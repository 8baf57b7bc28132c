package cfca.seal.util;

public class StringUtil {

	/**
	 * @return true when the text is neither null nor ""
	 */
	public static boolean isNotEmpty(String text) {
		return text != null && !text.isEmpty();
	}
}
