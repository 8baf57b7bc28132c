/*
 * Holds the parameters for a cross-page seal: seal code and password, the image bytes and their
 * size, the user sealing, the page range from fromPage to toPage, a style, and the starting X and
 * Y coordinates. All are set once by the constructor.
 */
package cfca.sealclient.bean;

/**
 * 骑缝章参数
 */
public class CrossSealInfoBean {

	// 印章编码
	private String sealCode;
	// 印章密码
	private String sealPassword;
	// 印章图片，二进制数据
	private byte[] sealImage;
	// 印章图片大小
	private String sealImageSize;
	// 盖章人信息
	private SealUserInfo sealUserInfo;
	// 起始页
	private String fromPage;
	// 结束页
	private String toPage;
	// 骑缝章样式
	private String crossStyle;
	// 起始X坐标
	private String startX;
	// 起始Y坐标
	private String startY;

	public CrossSealInfoBean(String sealCode, String sealPassword, byte[] sealImage, String sealImageSize,
			SealUserInfo sealUserInfo, String fromPage, String toPage, String crossStyle, String startX,
			String startY) {
		super();
		this.sealCode = sealCode;
		this.sealPassword = sealPassword;
		// The array is kept by reference, not copied, so a caller that changes it afterwards also
		// changes what getSealImage returns.
		this.sealImage = sealImage;
		this.sealImageSize = sealImageSize;
		// The SealUserInfo is stored as passed, and nothing here checks it for null.
		this.sealUserInfo = sealUserInfo;
		this.fromPage = fromPage;
		this.toPage = toPage;
		this.crossStyle = crossStyle;
		this.startX = startX;
		this.startY = startY;
	}

	public String getSealCode() {
		return sealCode;
	}

	public String getSealPassword() {
		return sealPassword;
	}

	public byte[] getSealImage() {
		return sealImage;
	}

	public String getSealImageSize() {
		return sealImageSize;
	}

	public SealUserInfo getSealUserInfo() {
		return sealUserInfo;
	}

	public String getFromPage() {
		return fromPage;
	}

	public String getToPage() {
		return toPage;
	}

	public String getCrossStyle() {
		return crossStyle;
	}

	public String getStartX() {
		return startX;
	}

	public String getStartY() {
		return startY;
	}
}
