/*
 * Serves two uses with one class. One constructor fills the drawing parameters of a generated seal
 * image; the other fills the data, hash and sign location of a picture placed in a business PDF.
 * Width and height are shared by both, and every field the chosen constructor doesn't set stays
 * null.
 */
package cfca.seal.bean;

import cfca.sealclient.bean.SignLocation;

/**
 * 图片参数：生成图形印章时用名称、形状、颜色和字号；合成业务PDF时用图片值、HASH和签章位置。
 */
public class ImageInfoBean {

	// 图片名称
	private String imageName;
	// 第二行名称
	private String imageName2;
	// 图片宽度
	private String imageWidth;
	// 图片高度
	private String imageHeight;
	// 图片形状
	private String imageShape;
	// 颜色
	private String color;
	// 字号
	private String fontSize;
	// 图片值
	private String imageValue;
	// 图片HASH
	private String imageHash;
	// 签章位置
	private SignLocation signLocation;

	/**
	 * 生成图形印章的参数
	 */
	public ImageInfoBean(String imageName, String imageName2, String imageWidth, String imageHeight,
			String imageShape, String color, String fontSize) {
		// imageValue, imageHash and signLocation are left null on this path, so getSignLocation
		// returns null for a bean built here.
		super();
		this.imageName = imageName;
		this.imageName2 = imageName2;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.imageShape = imageShape;
		this.color = color;
		this.fontSize = fontSize;
	}

	/**
	 * 图片列表中一张图片的参数
	 */
	public ImageInfoBean(String imageValue, String imageWidth, String imageHeight, String imageHash,
			SignLocation signLocation) {
		// The name, second-line name, shape, color and font size stay null on this path.
		super();
		this.imageValue = imageValue;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.imageHash = imageHash;
		this.signLocation = signLocation;
	}

	public String getImageName() {
		return imageName;
	}

	public String getImageName2() {
		return imageName2;
	}

	public String getImageWidth() {
		return imageWidth;
	}

	public String getImageHeight() {
		return imageHeight;
	}

	public String getImageShape() {
		return imageShape;
	}

	public String getColor() {
		return color;
	}

	public String getFontSize() {
		return fontSize;
	}

	public String getImageValue() {
		return imageValue;
	}

	public String getImageHash() {
		return imageHash;
	}

	public SignLocation getSignLocation() {
		return signLocation;
	}
}
