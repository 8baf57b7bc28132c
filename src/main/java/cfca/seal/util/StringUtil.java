package cfca.seal.util;

public class StringUtil {

	/**
	 * @return true when the text is neither null nor ""
	 */
	public static boolean isNotEmpty(String text) {
		return text != null && !text.isEmpty();
	}

	/**
	 * Escapes the XML special characters for element text; null stays null.
	 */
	public static String escapeXml(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}
}
