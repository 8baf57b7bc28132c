/*
 * Holds the parameters for a named seal: user, organisation, name, code and password; the image's
 * shape, width, height, color and font size; an organisation code; and a customer seal code.
 * Unlike SealInfoBean, which refers to an existing image by its code, this class describes the
 * image by drawing parameters.
 */
package cfca.seal.bean;

/**
 * 带编号的印章参数
 */
public class NamedSealInfoBean {

	// 印章使用人
	private String sealPerson;
	// 印章所属机构
	private String sealOrg;
	// 印章名称
	private String sealName;
	// 印章编码
	private String sealCode;
	// 印章密码
	private String sealPassword;
	// 图片形状
	private String imageShape;
	// 图片宽度
	private String imageWidth;
	// 图片高度
	private String imageHeight;
	// 颜色
	private String color;
	// 字号
	private String fontSize;
	// 机构编码
	private String orgCode;
	// 客户签章编码
	private String sealFlag;

	/**
	 * All twelve parameters are Strings, so swapped arguments still compile. The order is person,
	 * org, name, code, password, shape, width, height, color, font size, org code, then seal flag.
	 */
	public NamedSealInfoBean(String sealPerson, String sealOrg, String sealName, String sealCode,
			String sealPassword, String imageShape, String imageWidth, String imageHeight, String color,
			String fontSize, String orgCode, String sealFlag) {
		super();
		this.sealPerson = sealPerson;
		this.sealOrg = sealOrg;
		this.sealName = sealName;
		this.sealCode = sealCode;
		this.sealPassword = sealPassword;
		this.imageShape = imageShape;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.color = color;
		this.fontSize = fontSize;
		this.orgCode = orgCode;
		this.sealFlag = sealFlag;
	}

	public String getSealPerson() {
		return sealPerson;
	}

	public String getSealOrg() {
		return sealOrg;
	}

	public String getSealName() {
		return sealName;
	}

	public String getSealCode() {
		return sealCode;
	}

	public String getSealPassword() {
		return sealPassword;
	}

	public String getImageShape() {
		return imageShape;
	}

	public String getImageWidth() {
		return imageWidth;
	}

	public String getImageHeight() {
		return imageHeight;
	}

	public String getColor() {
		return color;
	}

	public String getFontSize() {
		return fontSize;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public String getSealFlag() {
		return sealFlag;
	}
}
