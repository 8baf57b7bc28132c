/*
 * Describes a circle element of a seal image with a show flag, separate width and height, alpha,
 * stroke width and a colour string. New instances start hidden with zero sizes, alpha 0.0f and a
 * null colour, and inherit isValid true from ShapeVo.
 */
package cfca.seal.bean.sealImage;

import java.io.Serializable;

public class CircleVo extends ShapeVo implements Serializable{

	private static final long serialVersionUID = 6927187083072964496L;
	/**
	 * 圆是否显示
	 */
	private boolean circleIsShow;
	/**
	 * 圆的宽
	 */
	private int circleWidth;
	/**
	 * 圆的高
	 */
	private int circleHeight;
	/**
	 * 透明度
	 */
	private float circleAlpha;
	/**
	 * 线宽
	 */
	private int circleStroke;
	/**
	 * 图形颜色
	 */
	private String circleColor;
	
	public CircleVo() {
		super();
	}

	public float getCircleAlpha() {
		return circleAlpha;
	}

	/**
	 * Stored as given; no range check is applied to alpha here.
	 */
	public void setCircleAlpha(float circleAlpha) {
		this.circleAlpha = circleAlpha;
	}

	public int getCircleStroke() {
		return circleStroke;
	}

	public void setCircleStroke(int circleStroke) {
		this.circleStroke = circleStroke;
	}

	public String getCircleColor() {
		return circleColor;
	}

	public void setCircleColor(String circleColor) {
		this.circleColor = circleColor;
	}

	public int getCircleWidth() {
		return circleWidth;
	}

	public void setCircleWidth(int circleWidth) {
		this.circleWidth = circleWidth;
	}

	public int getCircleHeight() {
		return circleHeight;
	}

	public void setCircleHeight(int circleHeight) {
		this.circleHeight = circleHeight;
	}

	public boolean getCircleIsShow() {
		return circleIsShow;
	}

	public void setCircleIsShow(boolean circleIsShow) {
		this.circleIsShow = circleIsShow;
	}
	
}
