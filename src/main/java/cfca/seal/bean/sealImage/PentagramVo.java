/*
 * Describes a star element of a seal image by a show flag, one radius, alpha, a colour string and
 * stroke width. The empty constructor implicitly runs ShapeVo's, so a new instance is valid but
 * hidden, with zero radius and stroke, alpha 0.0f and no colour.
 */
package cfca.seal.bean.sealImage;

import java.io.Serializable;

public class PentagramVo extends ShapeVo implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized instances readable across builds only while
	 * field changes remain compatible.
	 */
	private static final long serialVersionUID = -2801490860678946297L;
	/**
	 * 五角星是否显示
	 */
	private boolean pentagramIsShow;
	/**
	 * 半径
	 */
	private int pentagramRadius;
	/**
	 * 透明度
	 */
	private float pentagramAlpha;
	/**
	 * 颜色
	 */
	private String pentagramColor;

	/**
	 * 线宽
	 */
	private int pentagramStroke;

	public PentagramVo() {
	}


	public int getPentagramStroke() {
		return pentagramStroke;
	}

	public void setPentagramStroke(int pentagramStroke) {
		this.pentagramStroke = pentagramStroke;
	}

	public int getPentagramRadius() {
		return pentagramRadius;
	}

	public void setPentagramRadius(int pentagramRadius) {
		this.pentagramRadius = pentagramRadius;
	}

	public float getPentagramAlpha() {
		return pentagramAlpha;
	}

	public void setPentagramAlpha(float pentagramAlpha) {
		this.pentagramAlpha = pentagramAlpha;
	}

	public String getPentagramColor() {
		return pentagramColor;
	}

	public void setPentagramColor(String pentagramColor) {
		this.pentagramColor = pentagramColor;
	}

	public boolean getPentagramIsShow() {
		return pentagramIsShow;
	}

	public void setPentagramIsShow(boolean pentagramIsShow) {
		this.pentagramIsShow = pentagramIsShow;
	}

}
