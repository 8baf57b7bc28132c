/*
 * Carries one blank signature field's name, page, X and Y coordinates, width and height, set once
 * by the constructor and read back through getters.
 */
package cfca.seal.bean;

/**
 * 空白签名域参数
 */
public class BlankSignatureBean {

	// 签名域名称
	private String fieldName;
	// 页码
	private String page;
	// X坐标
	private String lX;
	// Y坐标
	private String lY;
	// 宽度
	private String width;
	// 高度
	private String height;

	/**
	 * Every value stays a String, and nothing here parses or range-checks the page, the
	 * coordinates or the size.
	 */
	public BlankSignatureBean(String fieldName, String page, String lX, String lY, String width, String height) {
		super();
		this.fieldName = fieldName;
		this.page = page;
		this.lX = lX;
		this.lY = lY;
		this.width = width;
		this.height = height;
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getPage() {
		return page;
	}

	public String getlX() {
		return lX;
	}

	public String getlY() {
		return lY;
	}

	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}
}
