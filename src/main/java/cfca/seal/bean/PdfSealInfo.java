/*
 * Holds the parameters for stamping a PDF, either by seal code and password or by PDF URL, with an
 * optional custom image and display options, and builds the request XML from them. Four
 * constructors fill different subsets of fields and leave the rest null, and setters can fill or
 * replace any field afterwards. createSealStrategyXml emits Type first, then the seal and display
 * options that pass their checks, then the three signer elements unconditionally, then the
 * business codes, and finally the position elements chosen by the location type. escapeXml handles
 * every text element; only the image bytes skip it and go through Base64.
 */
package cfca.seal.bean;

import cfca.seal.util.Base64;
import cfca.seal.util.StringUtil;
import cfca.sealclient.bean.SealUserInfo;
import cfca.sealclient.bean.SignLocation;

/**
 * pdf盖章（自定义图片章、默认印章盖章）接口参数
 *
 */
public class PdfSealInfo {
	/**
	 * Sent as PdfURL right after Type; among the constructors, the full one and the URL-based one
	 * fill it.
	 */
	private String pdfUrl;  
	private String sealCode;
	private String sealPassword;
	private byte[] sealImage;
	private String sealLayer2Text;
	private String sealLayer2TextStyle;
	private String fillOpacity;
	private String visible;
	private String sealImageSize;
	private String businessCode;
	private String businessCodeStyle;
	private SealUserInfo sealUserInfo;
	private SignLocation signLocation;
	
	/**
	 * Seal-code variant with a location: pdfUrl, image and display options stay null until set.
	 */
	public PdfSealInfo(String sealCode, String sealPassword,
			SealUserInfo sealUserInfo, SignLocation signLocation) {
		super();
		this.sealCode = sealCode;
		this.sealPassword = sealPassword;
		this.sealUserInfo = sealUserInfo;
		this.signLocation = signLocation;
	}
	
	
	
	/**
	 * Sets every field at once; sealImage is stored by reference, not copied.
	 */
	public PdfSealInfo(String pdfUrl, String sealCode, String sealPassword,
			byte[] sealImage, String sealLayer2Text,
			String sealLayer2TextStyle, String fillOpacity, String visible,
			String sealImageSize, String businessCode,
			String businessCodeStyle, SealUserInfo sealUserInfo,
			SignLocation signLocation) {
		this.pdfUrl = pdfUrl;
		this.sealCode = sealCode;
		this.sealPassword = sealPassword;
		this.sealImage = sealImage;
		this.sealLayer2Text = sealLayer2Text;
		this.sealLayer2TextStyle = sealLayer2TextStyle;
		this.fillOpacity = fillOpacity;
		this.visible = visible;
		this.sealImageSize = sealImageSize;
		this.businessCode = businessCode;
		this.businessCodeStyle = businessCodeStyle;
		this.sealUserInfo = sealUserInfo;
		this.signLocation = signLocation;
	}



    /**
     * 按pdf地址盖章的参数
     */
	public PdfSealInfo(String pdfUrl, SealUserInfo sealUserInfo, SignLocation signLocation) {
		// Only pdfUrl, signer and location are set here, so SealCode and SealPassword stay null
		// unless their setters are called.
		super();
		this.pdfUrl = pdfUrl;
		this.sealUserInfo = sealUserInfo;
		this.signLocation = signLocation;
	}

	/**
	 * 仅含印章编号、印章密码和盖章人信息的参数
	 */
	public PdfSealInfo(String sealCode, String sealPassword,
			SealUserInfo sealUserInfo) {
		// No location is set here, so createSealStrategyXml emits neither Type nor any position
		// element for this variant unless setSignLocation is called first.
		this.sealCode = sealCode;
		this.sealPassword = sealPassword;
		this.sealUserInfo = sealUserInfo;
	}
	
    public SealUserInfo getSealUserInfo() {
        return sealUserInfo;
    }


    public void setSealUserInfo(SealUserInfo sealUserInfo) {
        this.sealUserInfo = sealUserInfo;
    }


    public String getPdfUrl() {
		return pdfUrl;
	}
	public String getSealCode() {
		return sealCode;
	}
	public String getSealPassword() {
		return sealPassword;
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
	public String getSealImageSize() {
		return sealImageSize;
	}
	public String getBusinessCode() {
		return businessCode;
	}
	public String getBusinessCodeStyle() {
		return businessCodeStyle;
	}
	public SignLocation getSignLocation() {
		return signLocation;
	}
	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}
	
	public void setSealCode(String sealCode) {
		this.sealCode = sealCode;
	}
	public void setSealPassword(String sealPassword) {
		this.sealPassword = sealPassword;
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
	public void setSealImageSize(String sealImageSize) {
		this.sealImageSize = sealImageSize;
	}
	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}
	public void setBusinessCodeStyle(String businessCodeStyle) {
		this.businessCodeStyle = businessCodeStyle;
	}
	
	public void setSignLocation(SignLocation signLocation) {
		this.signLocation = signLocation;
	}

    /**
     * Uses the same escaping rules as the helper in ComPdfSealInfo, so both request builders
     * escape alike. A&B becomes A&amp;B, and null becomes the text null.
     */
    private static String escapeXml(Object value) {
        // Builder capacity starts at the input length and grows as entities lengthen the text; for
        // example <b> becomes &lt;b&gt;.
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

	/**
     * 创建盖章策略XML
     * @return 盖章策略XML
     */
    public static String createSealStrategyXml(PdfSealInfo pdfSealInfo) {
        // The caller must pass a non-null pdfSealInfo whose sealUserInfo is also non-null, because
        // both are dereferenced without a check; the object itself is only read.
        StringBuilder sealStrategyXml = new StringBuilder("<Request>");
        // Unlike the ComPdfSealInfo builder, Type comes first here, ahead of PdfURL and the seal
        // fields, while the matching position elements are appended near the end.
        if (null != pdfSealInfo.getSignLocation()) {
            sealStrategyXml.append("<Type>" + escapeXml(pdfSealInfo.getSignLocation().getType()) + "</Type>");
        }
        if (StringUtil.isNotEmpty(pdfSealInfo.getPdfUrl())) {
            sealStrategyXml.append("<PdfURL>" + escapeXml(pdfSealInfo.getPdfUrl()) + "</PdfURL>");
        }
        if (StringUtil.isNotEmpty(pdfSealInfo.getSealCode())) {
            sealStrategyXml.append("<SealCode>").append(escapeXml(pdfSealInfo.getSealCode())).append("</SealCode>");
        }
        // The password is written as escaped element text in the same request as the other fields;
        // a password a&b becomes <SealPassword>a&amp;b</SealPassword>.
        if (StringUtil.isNotEmpty(pdfSealInfo.getSealPassword())) {
        	sealStrategyXml.append("<SealPassword>").append(escapeXml(pdfSealInfo.getSealPassword())).append("</SealPassword>");
        }
        // A null check alone decides inclusion, so an empty array still yields a SealImage
        // element, and the Base64 text bypasses escapeXml.
        if (null != pdfSealInfo.getSealImage()) {
        	sealStrategyXml.append("<SealImage>").append(new String(Base64.encode(pdfSealInfo.getSealImage()))).append("</SealImage>");
        }
        if (StringUtil.isNotEmpty(pdfSealInfo.getSealLayer2Text())) {
        	sealStrategyXml.append("<SealLayer2Text>").append(escapeXml(pdfSealInfo.getSealLayer2Text())).append("</SealLayer2Text>");
        }
        if (StringUtil.isNotEmpty(pdfSealInfo.getSealLayer2TextStyle())) {
        	sealStrategyXml.append("<SealLayer2TextStyle>").append(escapeXml(pdfSealInfo.getSealLayer2TextStyle())).append("</SealLayer2TextStyle>");
        }
        if (StringUtil.isNotEmpty(pdfSealInfo.getFillOpacity())) {
        	sealStrategyXml.append("<FillOpacity>").append(escapeXml(pdfSealInfo.getFillOpacity())).append("</FillOpacity>");
        }
        if (StringUtil.isNotEmpty(pdfSealInfo.getVisible())) {
        	sealStrategyXml.append("<Visible>").append(escapeXml(pdfSealInfo.getVisible())).append("</Visible>");
        }
        if (StringUtil.isNotEmpty(pdfSealInfo.getSealImageSize())) {
        	sealStrategyXml.append("<SealImageSize>").append(escapeXml(pdfSealInfo.getSealImageSize())).append("</SealImageSize>");
        }
        
        // These three elements are written on every call with no null check on sealUserInfo, so a
        // null signer throws NullPointerException here; a null name, location or reason inside it
        // becomes the text null.
        sealStrategyXml.append("<SealPerson>").append(escapeXml(pdfSealInfo.getSealUserInfo().getUserName())).append("</SealPerson>");
        sealStrategyXml.append("<SealLocation>").append(escapeXml(pdfSealInfo.getSealUserInfo().getSealLocation())).append("</SealLocation>");
        sealStrategyXml.append("<SealReason>").append(escapeXml(pdfSealInfo.getSealUserInfo().getSealReason())).append("</SealReason>");		
        
        if (StringUtil.isNotEmpty(pdfSealInfo.getBusinessCode())) {
        	sealStrategyXml.append("<BusinessCode>").append(escapeXml(pdfSealInfo.getBusinessCode())).append("</BusinessCode>");
        }
        if (StringUtil.isNotEmpty(pdfSealInfo.getBusinessCodeStyle())) {
        	sealStrategyXml.append("<BusinessCodeStyle>").append(escapeXml(pdfSealInfo.getBusinessCodeStyle())).append("</BusinessCodeStyle>");
        }
        // Position rules match the ComPdfSealInfo builder: type 1 adds an optional BlankFieldName,
        // type 2 always adds Page, LX and LY, type 3 always adds Keyword, LocationStyle, OffsetX
        // and OffsetY, and any other type adds nothing beyond the Type written earlier.
        if (null != pdfSealInfo.getSignLocation()) {
        	if ("1".equals(pdfSealInfo.getSignLocation().getType())) {
        		if (StringUtil.isNotEmpty(pdfSealInfo.getSignLocation().getBlankFieldName())) {
        			sealStrategyXml.append("<BlankFieldName>").append(escapeXml(pdfSealInfo.getSignLocation().getBlankFieldName())).append("</BlankFieldName>");
        		}
    		} else if ("2".equals(pdfSealInfo.getSignLocation().getType())) {
    			sealStrategyXml.append("<Page>").append(escapeXml(pdfSealInfo.getSignLocation().getPage())).append("</Page>");
    			sealStrategyXml.append("<LX>").append(escapeXml(pdfSealInfo.getSignLocation().getLx())).append("</LX>");
    			sealStrategyXml.append("<LY>").append(escapeXml(pdfSealInfo.getSignLocation().getLy())).append("</LY>");
    		} else if ("3".equals(pdfSealInfo.getSignLocation().getType())) {
    			// For keyword Sign, style C and offsets 0 and -10 this appends
    			// <Keyword>Sign</Keyword><LocationStyle>C</LocationStyle><OffsetX>0</OffsetX><OffsetY>-10</OffsetY>.
    			sealStrategyXml.append("<Keyword>" + escapeXml(pdfSealInfo.getSignLocation().getKeyword()) + "</Keyword>");
    			sealStrategyXml.append("<LocationStyle>" + escapeXml(pdfSealInfo.getSignLocation().getLocationStyle()) + "</LocationStyle>");    			
    			sealStrategyXml.append("<OffsetX>" + escapeXml(pdfSealInfo.getSignLocation().getOffsetX()) + "</OffsetX>");
    			sealStrategyXml.append("<OffsetY>" + escapeXml(pdfSealInfo.getSignLocation().getOffsetY()) + "</OffsetY>");    			
    		}
        }
        // Closing the root last keeps every element, including the late position ones, inside
        // Request.
        sealStrategyXml.append("</Request>");
        return sealStrategyXml.toString();
    }	
}
