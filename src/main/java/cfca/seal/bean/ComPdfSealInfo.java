/*
 * Holds the parameters for stamping an ordinary image seal on a PDF and turns them into a flat
 * request XML string. The constructor sets the image code, image bytes, organisation code, signer
 * info and location. The other options (second-layer text and style, opacity, visibility, business
 * code and style) stay null until their setters run. createSealStrategyXml reads every field
 * through the getters and writes one element per accepted value inside a Request root. Text goes
 * through escapeXml, while the seal image is Base64-encoded instead; the object is read once and
 * no state is kept.
 */
package cfca.seal.bean;

import cfca.seal.util.Base64;
import cfca.seal.util.StringUtil;
import cfca.sealclient.bean.SealUserInfo;
import cfca.sealclient.bean.SignLocation;

/**
 * 基本印章盖章（盖普通图章）接口参数
 *
 */
public class ComPdfSealInfo {
	private String imageCode;
	private byte[] sealImage;
	private String sealLayer2Text;
	private String sealLayer2TextStyle;
	private String fillOpacity;  
	private String visible;
	private String orgCode;
	private String businessCode;
	private String businessCodeStyle;
	private SealUserInfo sealUserInfo;
	private SignLocation signLocation;
	
	/**
	 * Stores the caller's sealImage array by reference without copying, so later changes to that
	 * array show up in the XML built afterwards.
	 */
	public ComPdfSealInfo(String imageCode, byte[] sealImage, String orgCode,
			SealUserInfo sealUserInfo, SignLocation signLocation) {
		this.imageCode = imageCode;
		this.sealImage = sealImage;
		this.orgCode = orgCode;
		this.sealUserInfo = sealUserInfo;
		this.signLocation = signLocation;
	}
	
	public String getImageCode() {
		return imageCode;
	}
	public byte[] getSealImage() {
		return sealImage;
	}
	public String getSealLayer2Text() {
		return sealLayer2Text;
	}
	public String getSealLayer2TextStyle() {
		return sealLayer2TextStyle;
	}
	public String getFillOpacity() {
		return fillOpacity;
	}
	public String getVisible() {
		return visible;
	}
	public String getOrgCode() {
		return orgCode;
	}
	public String getBusinessCode() {
		return businessCode;
	}
	public String getBusinessCodeStyle() {
		return businessCodeStyle;
	}
	public SealUserInfo getSealUserInfo() {
		return sealUserInfo;
	}
	public SignLocation getSignLocation() {
		return signLocation;
	}
	public void setImageCode(String imageCode) {
		this.imageCode = imageCode;
	}
	public void setSealImage(byte[] sealImage) {
		this.sealImage = sealImage;
	}
	public void setSealLayer2Text(String sealLayer2Text) {
		this.sealLayer2Text = sealLayer2Text;
	}
	public void setSealLayer2TextStyle(String sealLayer2TextStyle) {
		this.sealLayer2TextStyle = sealLayer2TextStyle;
	}
	public void setFillOpacity(String fillOpacity) {
		this.fillOpacity = fillOpacity;
	}
	public void setVisible(String visible) {
		this.visible = visible;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}
	public void setBusinessCodeStyle(String businessCodeStyle) {
		this.businessCodeStyle = businessCodeStyle;
	}
	public void setSealUserInfo(SealUserInfo sealUserInfo) {
		this.sealUserInfo = sealUserInfo;
	}
	public void setSignLocation(SignLocation signLocation) {
		this.signLocation = signLocation;
	}

	/**
	 * 创建盖章策略XML
	 * @return 盖章策略XML
	 */
	public static String createSealStrategyXml(ComPdfSealInfo comPdfSealInfo) {
		// Each string field is guarded by StringUtil.isNotEmpty, so a value it rejects leaves its
		// whole element out rather than producing an empty tag.
		StringBuilder sealStrategyXml = new StringBuilder("<Request>");
		if (StringUtil.isNotEmpty(comPdfSealInfo.getImageCode())) {
			sealStrategyXml.append("<ImageCode>" + escapeXml(comPdfSealInfo.getImageCode()) + "</ImageCode>");
		}
		// Only a null check guards the image, so any non-null array, even an empty one, produces a
		// SealImage element, and its Base64 text is not passed through escapeXml.
		if (null != comPdfSealInfo.getSealImage()) {
			sealStrategyXml.append("<SealImage>").append(new String(Base64.encode(comPdfSealInfo.getSealImage()))).append("</SealImage>");
		}
		if (StringUtil.isNotEmpty(comPdfSealInfo.getSealLayer2Text())) {
			sealStrategyXml.append("<SealLayer2Text>").append(escapeXml(comPdfSealInfo.getSealLayer2Text())).append("</SealLayer2Text>");
		}
		if (StringUtil.isNotEmpty(comPdfSealInfo.getSealLayer2TextStyle())) {
			sealStrategyXml.append("<SealLayer2TextStyle>").append(escapeXml(comPdfSealInfo.getSealLayer2TextStyle())).append("</SealLayer2TextStyle>");
		}
		if (StringUtil.isNotEmpty(comPdfSealInfo.getFillOpacity())) {
			sealStrategyXml.append("<FillOpacity>").append(escapeXml(comPdfSealInfo.getFillOpacity())).append("</FillOpacity>");
		}
		if (StringUtil.isNotEmpty(comPdfSealInfo.getVisible())) {
			sealStrategyXml.append("<Visible>").append(escapeXml(comPdfSealInfo.getVisible())).append("</Visible>");
		}
		if (StringUtil.isNotEmpty(comPdfSealInfo.getOrgCode())) {
			sealStrategyXml.append("<OrgCode>").append(escapeXml(comPdfSealInfo.getOrgCode())).append("</OrgCode>");
		}
		// The three signer elements are written together whenever sealUserInfo is set; a null user
		// name, location or reason inside it is not skipped but written as the text null by
		// escapeXml.
		if (null != comPdfSealInfo.getSealUserInfo()) {
			sealStrategyXml.append("<SealPerson>").append(escapeXml(comPdfSealInfo.getSealUserInfo().getUserName())).append("</SealPerson>");
			sealStrategyXml.append("<SealLocation>").append(escapeXml(comPdfSealInfo.getSealUserInfo().getSealLocation())).append("</SealLocation>");
			sealStrategyXml.append("<SealReason>").append(escapeXml(comPdfSealInfo.getSealUserInfo().getSealReason())).append("</SealReason>");		
		}
		if (StringUtil.isNotEmpty(comPdfSealInfo.getBusinessCode())) {
			sealStrategyXml.append("<BusinessCode>").append(escapeXml(comPdfSealInfo.getBusinessCode())).append("</BusinessCode>");
		}
		if (StringUtil.isNotEmpty(comPdfSealInfo.getBusinessCodeStyle())) {
			sealStrategyXml.append("<BusinessCodeStyle>").append(escapeXml(comPdfSealInfo.getBusinessCodeStyle())).append("</BusinessCodeStyle>");
		}
		if (null != comPdfSealInfo.getSignLocation()) {
			// Type is appended before the branch, so an unknown or null type still yields a Type
			// element (a null type as <Type>null</Type>) with no position elements after it.
			String type = comPdfSealInfo.getSignLocation().getType();
			sealStrategyXml.append("<Type>" + escapeXml(type) + "</Type>");
			// Type 1 adds only a BlankFieldName element, and only when the name passes isNotEmpty.
			if ("1".equals(type)) {
				if (StringUtil.isNotEmpty(comPdfSealInfo.getSignLocation().getBlankFieldName())) {
					sealStrategyXml.append("<BlankFieldName>").append(escapeXml(comPdfSealInfo.getSignLocation().getBlankFieldName())).append("</BlankFieldName>");
				}
			} else if ("2".equals(type)) {
				// Type 2 writes Page, LX and LY with no emptiness check; for page 1, lx 100 and ly
				// 200 the tail reads <Type>2</Type><Page>1</Page><LX>100</LX><LY>200</LY>, and any
				// unset value shows up as null.
				sealStrategyXml.append("<Page>").append(escapeXml(comPdfSealInfo.getSignLocation().getPage())).append("</Page>");
				sealStrategyXml.append("<LX>").append(escapeXml(comPdfSealInfo.getSignLocation().getLx())).append("</LX>");
				sealStrategyXml.append("<LY>").append(escapeXml(comPdfSealInfo.getSignLocation().getLy())).append("</LY>");
			} else if ("3".equals(type)) {
				// Type 3 always writes all four keyword-placement elements, Keyword,
				// LocationStyle, OffsetX and OffsetY, with unset values rendered as the text null.
				sealStrategyXml.append("<Keyword>" + escapeXml(comPdfSealInfo.getSignLocation().getKeyword()) + "</Keyword>");
				sealStrategyXml.append("<LocationStyle>" + escapeXml(comPdfSealInfo.getSignLocation().getLocationStyle()) + "</LocationStyle>");    			
				sealStrategyXml.append("<OffsetX>" + escapeXml(comPdfSealInfo.getSignLocation().getOffsetX()) + "</OffsetX>");
				sealStrategyXml.append("<OffsetY>" + escapeXml(comPdfSealInfo.getSignLocation().getOffsetY()) + "</OffsetY>");    			
			}
		}
		// Closing the root last keeps every conditional element inside Request, whichever branches
		// ran.
		sealStrategyXml.append("</Request>");
		return sealStrategyXml.toString();
	}

	/**
	 * Replaces the five XML special characters with entities and copies every other char
	 * unchanged. For example, A<B&C becomes A&lt;B&amp;C. String.valueOf turns null into the text
	 * null instead of throwing. The builder starts at the input length and grows when entities
	 * lengthen the text.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&apos;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
}
