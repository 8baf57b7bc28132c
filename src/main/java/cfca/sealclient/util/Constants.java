/*
 * Holds names of the digest algorithms SHA1, SHA256, SHA512 and SM3 as public static strings.
 */
package cfca.sealclient.util;

public class Constants {
	/**
	 * SHA1
	 */
	public static String SHA1 = "SHA1";
	/**
	 * SHA256
	 */
	public static String SHA256 = "SHA256";
	/**
	 * SHA512
	 */
	public static String SHA512 = "SHA512";
	/**
	 * SM3
	 */
	public static String SM3 = "SM3";
}
