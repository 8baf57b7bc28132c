/*
 * Holds two key-type code strings, "1" and "2", as public constants.
 */
package cfca.seal.common;

/*
 * 接口中的公共常量
 */
public class Constants {
	public static final String KEYTYPE_1 = "1";
	public static final String KEYTYPE_2 = "2";
}
