/*
 * Holds a QR code to place in a document: its content, width and height, page number, and X and Y
 * position, all set once by the constructor and read through getters.
 */
package cfca.seal.bean;

/**
 * 二维码参数
 */
public class QRCodeInfoBean {

	// 二维码内容
	private String qRCodeContent;
	// 宽度
	private String width;
	// 高度
	private String height;
	// 页码
	private String pageNo;
	// X坐标
	private String lX;
	// Y坐标
	private String lY;

	/**
	 * Nothing is parsed here; the page and coordinates pass on as the text given.
	 */
	public QRCodeInfoBean(String qRCodeContent, String width, String height, String pageNo, String lX,
			String lY) {
		super();
		this.qRCodeContent = qRCodeContent;
		this.width = width;
		this.height = height;
		this.pageNo = pageNo;
		this.lX = lX;
		this.lY = lY;
	}

	public String getqRCodeContent() {
		return qRCodeContent;
	}

	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}

	public String getPageNo() {
		return pageNo;
	}

	public String getlX() {
		return lX;
	}

	public String getlY() {
		return lY;
	}
}
