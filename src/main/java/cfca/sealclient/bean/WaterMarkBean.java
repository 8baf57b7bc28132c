package cfca.sealclient.bean;

/**
 * Watermark placement settings. Pages, coordinates, spacing, alpha, sizes and rotation are all
 * strings, so no range or format is checked here. Fields are package-private.
 */
public class WaterMarkBean {
	/**
	 * Leaves every field null; callers fill them through setters.
	 */
	public WaterMarkBean() {
		super();
    }
	 
	/**
	 * Ten-argument form leaves apartX and apartY null. The twelve-argument form inserts them
	 * between absoluteY and alpha. Because every parameter is a String, moving a call from one
	 * form to the other without reordering compiles and shifts alpha into apartX.
	 */
	public WaterMarkBean(String fromPage, String toPage, String absoluteX,
			String absoluteY, String alpha, String fitWidth, String fitHeight,
			String rotationDegree, String waterMarkImage, String waterMarkText) {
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
	}

	public WaterMarkBean(String fromPage, String toPage, String absoluteX,
			String absoluteY, String apartX, String apartY, String alpha,
			String fitWidth, String fitHeight, String rotationDegree,
			String waterMarkImage, String waterMarkText) {
		super();
		this.fromPage = fromPage;
		this.toPage = toPage;
		this.absoluteX = absoluteX;
		this.absoluteY = absoluteY;
		this.apartX = apartX;
		this.apartY = apartY;
		this.alpha = alpha;
		this.fitWidth = fitWidth;
		this.fitHeight = fitHeight;
		this.rotationDegree = rotationDegree;
		this.waterMarkImage = waterMarkImage;
		this.waterMarkText = waterMarkText;
	}



	// 起始页 
	String fromPage;
	
	// 结束页
	String toPage;
	
	// 绝对X
    String absoluteX;
    
    // 绝对Y
    String absoluteY;
    
    // X 间隔
    String apartX;
    
    // Y 间隔
    String apartY;
    
    // 透明度
    String alpha;
    
    // 适合宽度
    String fitWidth;
    
    // 适合高度
    String fitHeight;
    
    // 旋转度数
    String rotationDegree;
    
    // 水印图
    String waterMarkImage;
    
    // 水印文字
    String waterMarkText;

    
    
	/**
	 * @return the fromPage
	 */
	public String getFromPage() {
		return fromPage;
	}

	/**
	 * @param fromPage the fromPage to set
	 */
	public void setFromPage(String fromPage) {
		this.fromPage = fromPage;
	}

	/**
	 * @return the toPage
	 */
	public String getToPage() {
		return toPage;
	}

	/**
	 * @param toPage the toPage to set
	 */
	public void setToPage(String toPage) {
		this.toPage = toPage;
	}

	/**
	 * @return the absoluteX
	 */
	public String getAbsoluteX() {
		return absoluteX;
	}

	/**
	 * @param absoluteX the absoluteX to set
	 */
	public void setAbsoluteX(String absoluteX) {
		this.absoluteX = absoluteX;
	}

	/**
	 * @return the absoluteY
	 */
	public String getAbsoluteY() {
		return absoluteY;
	}

	/**
	 * @param absoluteY the absoluteY to set
	 */
	public void setAbsoluteY(String absoluteY) {
		this.absoluteY = absoluteY;
	}

	/**
	 * @return the apartX
	 */
	public String getApartX() {
		return apartX;
	}

	/**
	 * @param apartX the apartX to set
	 */
	public void setApartX(String apartX) {
		this.apartX = apartX;
	}

	/**
	 * @return the apartY
	 */
	public String getApartY() {
		return apartY;
	}

	/**
	 * @param apartY the apartY to set
	 */
	public void setApartY(String apartY) {
		this.apartY = apartY;
	}

	/**
	 * @return the alpha
	 */
	public String getAlpha() {
		return alpha;
	}

	/**
	 * @param alpha the alpha to set
	 */
	public void setAlpha(String alpha) {
		this.alpha = alpha;
	}

	/**
	 * @return the fitWidth
	 */
	public String getFitWidth() {
		return fitWidth;
	}

	/**
	 * @param fitWidth the fitWidth to set
	 */
	public void setFitWidth(String fitWidth) {
		this.fitWidth = fitWidth;
	}

	/**
	 * @return the fitHeight
	 */
	public String getFitHeight() {
		return fitHeight;
	}

	/**
	 * @param fitHeight the fitHeight to set
	 */
	public void setFitHeight(String fitHeight) {
		this.fitHeight = fitHeight;
	}

	/**
	 * @return the rotationDegree
	 */
	public String getRotationDegree() {
		return rotationDegree;
	}

	/**
	 * @param rotationDegree the rotationDegree to set
	 */
	public void setRotationDegree(String rotationDegree) {
		this.rotationDegree = rotationDegree;
	}

	/**
	 * @return the waterMarkImage
	 */
	public String getWaterMarkImage() {
		return waterMarkImage;
	}

	/**
	 * @param waterMarkImage the waterMarkImage to set
	 */
	public void setWaterMarkImage(String waterMarkImage) {
		this.waterMarkImage = waterMarkImage;
	}

	/**
	 * @return the waterMarkText
	 */
	public String getWaterMarkText() {
		return waterMarkText;
	}

	/**
	 * @param waterMarkText the waterMarkText to set
	 */
	public void setWaterMarkText(String waterMarkText) {
		this.waterMarkText = waterMarkText;
	}

	@Override
	public String toString() {
		// Lists all twelve fields, printing null ones as "null". A field added to the class must
		// be added here by hand to appear.
		return "WaterMarkBean [fromPage=" + fromPage + ", toPage=" + toPage
				+ ", absoluteX=" + absoluteX + ", absoluteY=" + absoluteY
				+ ", apartX=" + apartX + ", apartY=" + apartY + ", alpha="
				+ alpha + ", fitWidth=" + fitWidth + ", fitHeight=" + fitHeight
				+ ", rotationDegree=" + rotationDegree + ", waterMarkImage="
				+ waterMarkImage + ", waterMarkText=" + waterMarkText + "]";
	}

}
