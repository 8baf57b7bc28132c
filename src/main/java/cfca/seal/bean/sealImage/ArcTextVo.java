/*
 * Adds ring-text layout to TextVo: a show flag, plus distance, radius and position as whole
 * numbers. The empty constructor leaves these at false and 0, while the inherited constructors set
 * textGap to 10 and isValid to true.
 */
package cfca.seal.bean.sealImage;

import java.io.Serializable;

public class ArcTextVo extends TextVo implements Serializable {

	private static final long serialVersionUID = 4813142873683337118L;
	/**
	 * 环形文字是否显示
	 */
	private boolean arcTextIsShow;
	/**
	 * 左右间距
	 */
	private int textDistance;

	/**
	 * 半径
	 */
	private int textRadius;

	/**
	 * 偏移位置
	 */
	private int textPosition;

	public ArcTextVo() {
	}

	public int getTextDistance() {
		return textDistance;
	}

	public void setTextDistance(int textDistance) {
		this.textDistance = textDistance;
	}

	public int getTextRadius() {
		return textRadius;
	}

	public void setTextRadius(int textRadius) {
		this.textRadius = textRadius;
	}

	public int getTextPosition() {
		return textPosition;
	}

	public void setTextPosition(int textPosition) {
		this.textPosition = textPosition;
	}

	public boolean getArcTextIsShow() {
		return arcTextIsShow;
	}

	public void setArcTextIsShow(boolean arcTextIsShow) {
		this.arcTextIsShow = arcTextIsShow;
	}

}
