/*
 * Abstract base for text elements, adding content, font family, size, colour, bold flag, letter
 * gap and alpha to ShapeVo's isValid flag. Its constructor chains to ShapeVo and then sets textGap
 * to 10, the one non-zero default; size and alpha start at 0, bold at false and the strings at
 * null. ArcTextVo extends it, so ring text inherits these defaults.
 */
package cfca.seal.bean.sealImage;

import java.io.Serializable;

public abstract class TextVo extends ShapeVo implements Serializable {
	
	private static final long serialVersionUID = 726161510739875971L;

	/**
	 * 文字内容
	 */
	private String content;
	/**
	 * 字体
	 */
	private String textFontFamily;
	/**
	 * 文字大小
	 */
	private int textFontSize;
	/**
	 * 字体颜色
	 */
	private String textFontColor;
	/**
	 * 是否加粗
	 */
	private boolean textBold;

	/**
	 * 文字间距
	 */
	private int textGap;

	/**
	 * 透明度
	 */
	private float textAlpha;
	
	public TextVo() {
		super();
		// Subclass constructors run after this line, so they or later callers can replace the 10
		// through setTextGap.
		this.textGap = 10;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTextFontFamily() {
		return textFontFamily;
	}

	public void setTextFontFamily(String textFontFamily) {
		this.textFontFamily = textFontFamily;
	}

	public int getTextFontSize() {
		return textFontSize;
	}

	public void setTextFontSize(int textFontSize) {
		this.textFontSize = textFontSize;
	}

	public String getTextFontColor() {
		return textFontColor;
	}

	public void setTextFontColor(String textFontColor) {
		this.textFontColor = textFontColor;
	}

	public boolean getTextBold() {
		return textBold;
	}

	public void setTextBold(boolean textBold) {
		this.textBold = textBold;
	}

	public int getTextGap() {
		return textGap;
	}

	public void setTextGap(int textGap) {
		this.textGap = textGap;
	}

	public float getTextAlpha() {
		return textAlpha;
	}

	public void setTextAlpha(float textAlpha) {
		this.textAlpha = textAlpha;
	}

}
