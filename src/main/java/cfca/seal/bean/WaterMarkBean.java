/*
 * Carries one watermark's settings as twelve strings: page range, absolute position, alpha, fit
 * size, rotation, and an image or text with its font size and colour. The only constructor takes
 * all twelve in that order and checks none of them, so null or unparsed text passes straight
 * through to whoever reads the getters.
 */
package cfca.seal.bean;

public class WaterMarkBean {

	/**
	 * Fields have package access, so other classes in cfca.seal.bean can read or change them
	 * without going through the accessors.
	 */
	String fromPage;

	String toPage;

	String absoluteX;

	String absoluteY;

	String alpha;

	String fitWidth;

	String fitHeight;

	String rotationDegree;

	String waterMarkImage;

	String waterMarkText;

	String textFontSize;

	String textColor;

	/**
	 * Arguments are assigned by position; swapping two neighbouring strings, such as absoluteX and
	 * absoluteY, still compiles because all parameters share the String type.
	 */
	public WaterMarkBean(String fromPage, String toPage, String absoluteX, String absoluteY, String alpha,
			String fitWidth, String fitHeight, String rotationDegree, String waterMarkImage, String waterMarkText,
			String textFontSize, String textColor) {
		super();
		this.fromPage = fromPage;
		this.toPage = toPage;
		this.absoluteX = absoluteX;
		this.absoluteY = absoluteY;
		this.alpha = alpha;
		this.fitWidth = fitWidth;
		this.fitHeight = fitHeight;
		this.rotationDegree = rotationDegree;
		this.waterMarkImage = waterMarkImage;
		this.waterMarkText = waterMarkText;
		this.textFontSize = textFontSize;
		this.textColor = textColor;
	}

	public String getFromPage() {
		return fromPage;
	}

	public void setFromPage(String fromPage) {
		this.fromPage = fromPage;
	}

	public String getToPage() {
		return toPage;
	}

	public void setToPage(String toPage) {
		this.toPage = toPage;
	}

	public String getAbsoluteX() {
		return absoluteX;
	}

	public void setAbsoluteX(String absoluteX) {
		this.absoluteX = absoluteX;
	}

	public String getAbsoluteY() {
		return absoluteY;
	}

	public void setAbsoluteY(String absoluteY) {
		this.absoluteY = absoluteY;
	}

	public String getAlpha() {
		return alpha;
	}

	public void setAlpha(String alpha) {
		this.alpha = alpha;
	}

	public String getFitWidth() {
		return fitWidth;
	}

	public void setFitWidth(String fitWidth) {
		this.fitWidth = fitWidth;
	}

	public String getFitHeight() {
		return fitHeight;
	}

	public void setFitHeight(String fitHeight) {
		this.fitHeight = fitHeight;
	}

	public String getRotationDegree() {
		return rotationDegree;
	}

	public void setRotationDegree(String rotationDegree) {
		this.rotationDegree = rotationDegree;
	}

	public String getWaterMarkImage() {
		return waterMarkImage;
	}

	public void setWaterMarkImage(String waterMarkImage) {
		this.waterMarkImage = waterMarkImage;
	}

	public String getWaterMarkText() {
		return waterMarkText;
	}

	public void setWaterMarkText(String waterMarkText) {
		this.waterMarkText = waterMarkText;
	}

	public String getTextFontSize() {
		return textFontSize;
	}

	public void setTextFontSize(String textFontSize) {
		this.textFontSize = textFontSize;
	}

	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

}
