/*
 * Holds the inputs for a seal image strategy request and turns them into one flat XML string. The
 * constructors fill different subsets of the fields, and any field they skip stays null until a
 * setter fills it. createImageStrategyXml reads the fields at the moment it is called, so every
 * setter call must come before it. That method writes ImageName and ImageCode with no check, and
 * writes each other field only when StringUtil.isNotEmpty accepts it. The element order comes from
 * the method, not from the order in which fields were set.
 */
package cfca.sealclient.bean;

import cfca.seal.util.StringUtil;

/**
 * Parameters for a seal image strategy request. Offsets, arcs and the count are held as strings
 * and are escaped into the request XML, with no range or format check here.
 */
public class SpecialInfoBean {
	/**
	 * Leaves every field null, so the setters must supply at least imageName and imageCode before
	 * the XML is built.
	 */
	public SpecialInfoBean() {
		super();
	}
	/**
	 * Sets only the two values that createImageStrategyXml writes without a check; every optional
	 * element stays out unless a setter fills it later.
	 */
	public SpecialInfoBean(String imageName, String imageCode) {
		super();
		this.imageName = imageName;
		this.imageCode = imageCode;
	}

	/**
	 * Adds the main text, code and bottom code, while the arcs, offsets and times stay null and
	 * their elements are left out of the XML.
	 */
	public SpecialInfoBean(String imageName, String imageCode,
			String inoviceName, String inoviceCode, String inoviceBottomCode) {
		super();
		this.imageName = imageName;
		this.imageCode = imageCode;
		this.inoviceName = inoviceName;
		this.inoviceCode = inoviceCode;
		this.inoviceBottomCode = inoviceBottomCode;
	}

	/**
	 * Same as the five-argument form plus times, which becomes the Times element.
	 */
	public SpecialInfoBean(String imageName, String imageCode,
			String inoviceName, String inoviceCode, String inoviceBottomCode,
			String times) {
		super();
		this.imageName = imageName;
		this.imageCode = imageCode;
		this.inoviceName = inoviceName;
		this.inoviceCode = inoviceCode;
		this.inoviceBottomCode = inoviceBottomCode;
		this.times = times;
	}

	/**
	 * All nine parameters are Strings in the same order as the XML elements, so swapped arguments
	 * still compile and end up silently in the wrong tags.
	 */
	public SpecialInfoBean(String imageName, String imageCode,
			String inoviceName, String inoviceNameArc, String inoviceCode,
			String inoviceCodeOffset, String fixNameTopOffset,
			String inoviceBottomCode, String inoviceBottomCodeArc) {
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
	 * Same as the nine-argument form plus times, which is the last optional element in the XML.
	 */
	public SpecialInfoBean(String imageName, String imageCode,
			String inoviceName, String inoviceNameArc, String inoviceCode,
			String inoviceCodeOffset, String fixNameTopOffset,
			String inoviceBottomCode, String inoviceBottomCodeArc, String times) {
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
	/*
	 * 印章图片名字
	 */
	private String imageName;
	
	/*
	 * 印章编码
	 */
	private String imageCode;
	
	/*
	 * 印章主文
	 */
	private String inoviceName;
	
	// 弧形企业名称水平偏移 (可不填)
	private String inoviceNameArc;
	
	/*
	 * 印章码 (可不填)
	 */
	private String inoviceCode;
	
	/*
	 * 印章码偏移位置 (可不填)
	 */
	private String inoviceCodeOffset;
	
	/*
	 * 印章名字顶部偏移位置 (可不填)
	 */
	private String fixNameTopOffset;
	
	/*
	 * 印章底部码 (可不填)
	 */
	private String inoviceBottomCode;
	
	// 弧形底部码水平偏移 (可不填)
	private String inoviceBottomCodeArc;
	
	/*
	 *  印章生成个数 (可不填)
	 */
	private String times;

	/**
	 * @return the imageName
	 */
	public String getImageName() {
		return imageName;
	}

	/**
	 * @param imageName the imageName to set
	 */
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	/**
	 * @return the imageCode
	 */
	public String getImageCode() {
		return imageCode;
	}

	/**
	 * @param imageCode the imageCode to set
	 */
	public void setImageCode(String imageCode) {
		this.imageCode = imageCode;
	}

	/**
	 * @return the inoviceName
	 */
	public String getInoviceName() {
		return inoviceName;
	}

	/**
	 * @param inoviceName the inoviceName to set
	 */
	public void setInoviceName(String inoviceName) {
		this.inoviceName = inoviceName;
	}

	/**
	 * @return the inoviceNameArc
	 */
	public String getInoviceNameArc() {
		return inoviceNameArc;
	}

	/**
	 * @param inoviceNameArc the inoviceNameArc to set
	 */
	public void setInoviceNameArc(String inoviceNameArc) {
		this.inoviceNameArc = inoviceNameArc;
	}

	/**
	 * @return the inoviceCode
	 */
	public String getInoviceCode() {
		return inoviceCode;
	}

	/**
	 * @param inoviceCode the inoviceCode to set
	 */
	public void setInoviceCode(String inoviceCode) {
		this.inoviceCode = inoviceCode;
	}

	/**
	 * @return the inoviceCodeOffset
	 */
	public String getInoviceCodeOffset() {
		return inoviceCodeOffset;
	}

	/**
	 * @param inoviceCodeOffset the inoviceCodeOffset to set
	 */
	public void setInoviceCodeOffset(String inoviceCodeOffset) {
		this.inoviceCodeOffset = inoviceCodeOffset;
	}

	/**
	 * @return the inoviceBottomCode
	 */
	public String getInoviceBottomCode() {
		return inoviceBottomCode;
	}

	/**
	 * @param inoviceBottomCode the inoviceBottomCode to set
	 */
	public void setInoviceBottomCode(String inoviceBottomCode) {
		this.inoviceBottomCode = inoviceBottomCode;
	}

	/**
	 * @return the inoviceBottomCodeArc
	 */
	public String getInoviceBottomCodeArc() {
		return inoviceBottomCodeArc;
	}

	/**
	 * @param inoviceBottomCodeArc the inoviceBottomCodeArc to set
	 */
	public void setInoviceBottomCodeArc(String inoviceBottomCodeArc) {
		this.inoviceBottomCodeArc = inoviceBottomCodeArc;
	}

	/**
	 * @return the times
	 */
	public String getTimes() {
		return times;
	}

	/**
	 * @param times the times to set
	 */
	public void setTimes(String times) {
		this.times = times;
	}

	// 组装印章图片策略请求报文，空字段不输出
	public String createImageStrategyXml(){
		
		// The result is just a Request element with child elements, with no XML declaration and no
		// attributes.
		StringBuffer stringBuffer=new StringBuffer();
		stringBuffer.append("<Request>");
		// These two lines have no emptiness check, unlike every optional field below, so both tags
		// are written even when the value was never set.
		stringBuffer.append("<ImageName>").append(StringUtil.escapeXml(imageName)).append("</ImageName>");
		stringBuffer.append("<ImageCode>").append(StringUtil.escapeXml(imageCode)).append("</ImageCode>");
		// Each optional field has its own check, so any subset of them can appear. For example, if
		// only imageName, imageCode and times pass, the output holds just ImageName, ImageCode and
		// Times, in that order.
		if(StringUtil.isNotEmpty(inoviceName)){
			stringBuffer.append("<InoviceName>").append(StringUtil.escapeXml(inoviceName)).append("</InoviceName>");
		}
		if(StringUtil.isNotEmpty(inoviceNameArc)){
			stringBuffer.append("<InoviceNameArc>").append(StringUtil.escapeXml(inoviceNameArc)).append("</InoviceNameArc>");
		}
		if(StringUtil.isNotEmpty(inoviceCode)){
			stringBuffer.append("<InoviceCode>").append(StringUtil.escapeXml(inoviceCode)).append("</InoviceCode>");
		}
		if(StringUtil.isNotEmpty(inoviceCodeOffset)){
			stringBuffer.append("<InoviceCodeOffset>").append(StringUtil.escapeXml(inoviceCodeOffset)).append("</InoviceCodeOffset>");
		}
		if(StringUtil.isNotEmpty(fixNameTopOffset)){
			stringBuffer.append("<FixNameTopOffset>").append(StringUtil.escapeXml(fixNameTopOffset)).append("</FixNameTopOffset>");
		}
		if(StringUtil.isNotEmpty(inoviceBottomCode)){
			stringBuffer.append("<InoviceBottomCode>").append(StringUtil.escapeXml(inoviceBottomCode)).append("</InoviceBottomCode>");
		}
		if(StringUtil.isNotEmpty(inoviceBottomCodeArc)){
			stringBuffer.append("<InoviceBottomCodeArc>").append(StringUtil.escapeXml(inoviceBottomCodeArc)).append("</InoviceBottomCodeArc>");
		}
		// times is checked and written last, so Times is always the final child when it is
		// present.
		if(StringUtil.isNotEmpty(times)){
			stringBuffer.append("<Times>").append(StringUtil.escapeXml(times)).append("</Times>");
		}
		// The closing tag is appended without a condition, so the string is a complete element
		// even when no optional field is written.
		stringBuffer.append("</Request>");
		return stringBuffer.toString();
	}
	
}
