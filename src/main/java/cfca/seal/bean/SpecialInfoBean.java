/*
 * Holds the parameters of a seal image request as strings and turns them into a flat XML request
 * through createImageStrategyXml. Callers fill it through one of the constructors, which cover
 * nested subsets of the fields, or through setters; imageWidth, imageHeight and borderStroke can
 * only be set by setters. Serialization writes ImageName and ImageCode every time, and each other
 * value only when StringUtil.isNotEmpty accepts it, passing every value through escapeXml first.
 * Elements come out in a fixed order that does not depend on the order in which fields were set.
 */
package cfca.seal.bean;

import cfca.seal.util.StringUtil;

public class SpecialInfoBean {

	/**
	 * Every value, including sizes, offsets and counts, is kept as a string and copied into the
	 * XML as text; nothing here parses or range-checks them.
	 */
	private String imageName;
	private String imageCode;
	private String imageWidth;
	private String imageHeight;
	private String inoviceName;
	private String inoviceNameArc;
	private String inoviceCode;
	private String inoviceCodeOffset;
	private String fixNameTopOffset;
	private String inoviceBottomCode;
	private String inoviceBottomCodeArc;
	private String borderStroke;
	private String times;

	public SpecialInfoBean() {
		super();
	}

	/**
	 * Leaves all other fields null, so the XML built from such an instance holds only ImageName
	 * and ImageCode.
	 */
	public SpecialInfoBean(String imageName, String imageCode) {
		super();
		this.imageName = imageName;
		this.imageCode = imageCode;
	}

	/**
	 * The arc and offset fields stay null and are therefore left out of the XML.
	 */
	public SpecialInfoBean(String imageName, String imageCode, String inoviceName, String inoviceCode,
			String inoviceBottomCode) {
		super();
		this.imageName = imageName;
		this.imageCode = imageCode;
		this.inoviceName = inoviceName;
		this.inoviceCode = inoviceCode;
		this.inoviceBottomCode = inoviceBottomCode;
	}

	/**
	 * Same as the five-argument constructor, plus times, which becomes a Times element when not
	 * empty.
	 */
	public SpecialInfoBean(String imageName, String imageCode, String inoviceName, String inoviceCode,
			String inoviceBottomCode, String times) {
		super();
		this.imageName = imageName;
		this.imageCode = imageCode;
		this.inoviceName = inoviceName;
		this.inoviceCode = inoviceCode;
		this.inoviceBottomCode = inoviceBottomCode;
		this.times = times;
	}

	public SpecialInfoBean(String imageName, String imageCode, String inoviceName, String inoviceNameArc,
			String inoviceCode, String inoviceCodeOffset, String fixNameTopOffset, String inoviceBottomCode,
			String inoviceBottomCodeArc) {
		super();
		this.imageName = imageName;
		this.imageCode = imageCode;
		this.inoviceName = inoviceName;
		this.inoviceNameArc = inoviceNameArc;
		this.inoviceCode = inoviceCode;
		this.inoviceCodeOffset = inoviceCodeOffset;
		this.fixNameTopOffset = fixNameTopOffset;
		this.inoviceBottomCode = inoviceBottomCode;
		this.inoviceBottomCodeArc = inoviceBottomCodeArc;
	}

	/**
	 * The widest constructor, yet the three setter-only fields (imageWidth, imageHeight,
	 * borderStroke) still start null.
	 */
	public SpecialInfoBean(String imageName, String imageCode, String inoviceName, String inoviceNameArc,
			String inoviceCode, String inoviceCodeOffset, String fixNameTopOffset, String inoviceBottomCode,
			String inoviceBottomCodeArc, String times) {
		super();
		this.imageName = imageName;
		this.imageCode = imageCode;
		this.inoviceName = inoviceName;
		this.inoviceNameArc = inoviceNameArc;
		this.inoviceCode = inoviceCode;
		this.inoviceCodeOffset = inoviceCodeOffset;
		this.fixNameTopOffset = fixNameTopOffset;
		this.inoviceBottomCode = inoviceBottomCode;
		this.inoviceBottomCodeArc = inoviceBottomCodeArc;
		this.times = times;
	}

	public String getFixNameTopOffset() {
		return fixNameTopOffset;
	}

	public void setFixNameTopOffset(String fixNameTopOffset) {
		this.fixNameTopOffset = fixNameTopOffset;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getImageCode() {
		return imageCode;
	}

	public void setImageCode(String imageCode) {
		this.imageCode = imageCode;
	}

	public String getInoviceName() {
		return inoviceName;
	}

	public void setInoviceName(String inoviceName) {
		this.inoviceName = inoviceName;
	}

	public String getInoviceNameArc() {
		return inoviceNameArc;
	}

	public void setInoviceNameArc(String inoviceNameArc) {
		this.inoviceNameArc = inoviceNameArc;
	}

	public String getInoviceCode() {
		return inoviceCode;
	}

	public void setInoviceCode(String inoviceCode) {
		this.inoviceCode = inoviceCode;
	}

	public String getInoviceCodeOffset() {
		return inoviceCodeOffset;
	}

	public void setInoviceCodeOffset(String inoviceCodeOffset) {
		this.inoviceCodeOffset = inoviceCodeOffset;
	}

	public String getInoviceBottomCode() {
		return inoviceBottomCode;
	}

	public void setInoviceBottomCode(String inoviceBottomCode) {
		this.inoviceBottomCode = inoviceBottomCode;
	}

	public String getInoviceBottomCodeArc() {
		return inoviceBottomCodeArc;
	}

	public void setInoviceBottomCodeArc(String inoviceBottomCodeArc) {
		this.inoviceBottomCodeArc = inoviceBottomCodeArc;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	// Escapes XML special characters; null is passed through unchanged
	private static String escapeXml(String value) {
		// Returning null means that StringBuffer.append later writes the text null for a null
		// ImageName or ImageCode, because those two are appended without an emptiness check.
		if (value == null) {
			return null;
		}
		// The ampersand has to be replaced first. Otherwise the ampersands in entities added by
		// the later replacements would be escaped again, so "<" would end up as "&amp;lt;" instead
		// of "&lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Builds the request in one pass with no indentation or XML declaration. For imageName "a<b",
	 * imageCode "01" and all else null, the result is
	 * <Request><ImageName>a&lt;b</ImageName><ImageCode>01</ImageCode></Request>.
	 */
	public String createImageStrategyXml() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("<Request>");
		// ImageName and ImageCode are written unconditionally, even when empty, so the request
		// always contains both elements.
		stringBuffer.append("<ImageName>").append(escapeXml(imageName)).append("</ImageName>");
		stringBuffer.append("<ImageCode>").append(escapeXml(imageCode)).append("</ImageCode>");
		// From here on, an element appears only for a value StringUtil.isNotEmpty accepts; a
		// skipped value leaves no empty tag behind.
		if (StringUtil.isNotEmpty(imageWidth)) {
			stringBuffer.append("<ImageWidth>").append(escapeXml(imageWidth)).append("</ImageWidth>");
		}
		if (StringUtil.isNotEmpty(imageHeight)) {
			stringBuffer.append("<ImageHeight>").append(escapeXml(imageHeight)).append("</ImageHeight>");
		}
		if (StringUtil.isNotEmpty(inoviceName)) {
			stringBuffer.append("<InoviceName>").append(escapeXml(inoviceName)).append("</InoviceName>");
		}
		if (StringUtil.isNotEmpty(inoviceNameArc)) {
			stringBuffer.append("<InoviceNameArc>").append(escapeXml(inoviceNameArc)).append("</InoviceNameArc>");
		}
		if (StringUtil.isNotEmpty(inoviceCode)) {
			stringBuffer.append("<InoviceCode>").append(escapeXml(inoviceCode)).append("</InoviceCode>");
		}

		if (StringUtil.isNotEmpty(inoviceCodeOffset)) {
			stringBuffer.append("<InoviceCodeOffset>").append(escapeXml(inoviceCodeOffset)).append("</InoviceCodeOffset>");
		}
		if (StringUtil.isNotEmpty(fixNameTopOffset)) {
			stringBuffer.append("<FixNameTopOffset>").append(escapeXml(fixNameTopOffset)).append("</FixNameTopOffset>");
		}
		if (StringUtil.isNotEmpty(inoviceBottomCode)) {
			stringBuffer.append("<InoviceBottomCode>").append(escapeXml(inoviceBottomCode)).append("</InoviceBottomCode>");
		}
		if (StringUtil.isNotEmpty(inoviceBottomCodeArc)) {
			stringBuffer.append("<InoviceBottomCodeArc>").append(escapeXml(inoviceBottomCodeArc)).append("</InoviceBottomCodeArc>");
		}
		// Times is written before BorderStroke although borderStroke is declared first; the output
		// follows this code order, not field order.
		if (StringUtil.isNotEmpty(times)) {
			stringBuffer.append("<Times>").append(escapeXml(times)).append("</Times>");
		}
		if (StringUtil.isNotEmpty(borderStroke)) {
			stringBuffer.append("<BorderStroke>").append(escapeXml(borderStroke)).append("</BorderStroke>");
		}
		stringBuffer.append("</Request>");

		return stringBuffer.toString();
	}

	public String getBorderStroke() {
		return borderStroke;
	}

	public void setBorderStroke(String borderStroke) {
		this.borderStroke = borderStroke;
	}

	public String getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(String imageWidth) {
		this.imageWidth = imageWidth;
	}

	public String getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(String imageHeight) {
		this.imageHeight = imageHeight;
	}

}
