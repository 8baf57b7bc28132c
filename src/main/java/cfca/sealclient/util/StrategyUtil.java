/*
 * Builds the XML request strings for seal operations by concatenating elements into a fresh
 * StringBuilder on each call; the class holds no state. Text values go through
 * StringUtil.escapeXml, and seal image bytes are Base64-encoded instead. The output of
 * createSealImageStyleXML is meant to be nested, unescaped, by createSealImageStrategyXML. The
 * short createClientSealStrategyXml overload fills in defaults and delegates to the long one.
 * Across the builders, some elements are always written and others only when a null or isNotEmpty
 * check passes, so which elements appear depends on the inputs.
 */
package cfca.sealclient.util;

import cfca.seal.util.Base64;
import cfca.seal.util.StringUtil;
import cfca.sealclient.bean.CertApplyInfoBean;
import cfca.sealclient.bean.CrossSealInfoBean;
import cfca.sealclient.bean.SealUserInfo;
import cfca.sealclient.bean.SignLocation;
import cfca.sealclient.bean.UserTreeInfo;

import java.io.UnsupportedEncodingException;

/**
 * 印章策略工具类
 */
public class StrategyUtil {

	/**
	 * 生成印章样式策略参数
	 * <Request><ImageName></ImageName><ImageCode></ImageCode><ImageParams></ImageParams></Request>
	 */
	public static String createSealImageStyleXML(String imageName, String imageCode, String imageParams) {
		// All three elements are written whatever the inputs are. For example, ("a", "b", "c")
		// yields
		// <Request><ImageName>a</ImageName><ImageCode>b</ImageCode><ImageParams>c</ImageParams></Request>.
		StringBuilder imageStrategyXML = new StringBuilder();
		imageStrategyXML.append("<Request>");
		imageStrategyXML.append("<ImageName>").append(StringUtil.escapeXml(imageName)).append("</ImageName>");
		imageStrategyXML.append("<ImageCode>").append(StringUtil.escapeXml(imageCode)).append("</ImageCode>");
		imageStrategyXML.append("<ImageParams>").append(StringUtil.escapeXml(imageParams)).append("</ImageParams>");
		imageStrategyXML.append("</Request>");
		return imageStrategyXML.toString();
	}

	/**
	 * 生成印章策略参数
	 *
	 * <SealImage>
	 * <SealImageStyle>创建印章图像样式xml</SealImageStyle>
	 * <SealImageData>Base64印章图片数据</SealImageData>
	 * </SealImage>
	 */
	public static String createSealImageStrategyXML(String sealImageStyleXML, String sealImageData) {
		StringBuilder imageStrategyXML = new StringBuilder();
		imageStrategyXML.append("<SealImage>");
		// The style argument is inserted as is, not escaped, so that XML from
		// createSealImageStyleXML becomes child markup of SealImageStyle. It must therefore
		// already be well-formed XML, and its text must already be escaped.
		imageStrategyXML.append("<SealImageStyle>").append(sealImageStyleXML).append("</SealImageStyle>");
		// The image data arrives as text, such as a Base64 string, and is escaped like any other
		// value; only the style element is inserted without escaping.
		imageStrategyXML.append("<SealImageData>").append(StringUtil.escapeXml(sealImageData)).append("</SealImageData>");
		imageStrategyXML.append("</SealImage>");
		return imageStrategyXML.toString();
	}

	/**
	 * 生成印章策略参数
	 *
	 * <SealImage>
	 * <SealImageData>Base64印章图片数据</SealImageData>
	 * </SealImage>
	 */
	public static String createSealImageXML(String sealImageData) {
		// Same wrapper as createSealImageStrategyXML but with no SealImageStyle child, for callers
		// that supply only the image data.
		StringBuilder imageStrategyXML = new StringBuilder();
		imageStrategyXML.append("<SealImage>");
		imageStrategyXML.append("<SealImageData>").append(StringUtil.escapeXml(sealImageData)).append("</SealImageData>");
		imageStrategyXML.append("</SealImage>");
		return imageStrategyXML.toString();
	}

	/**
	 * 生成“申请证书”的参数
	 * <UserInfo>
	 * <CustomerType></CustomerType>
	 * <KeyAlg></KeyAlg><KeyLength></KeyLength>
	 * <UserName></UserName>
	 * <IdentificationType></IdentificationType>
	 * <IdentificationNo></IdentificationNo>
	 * <SealFlag></SealFlag>
	 * </UserInfo>
	 */
	public static String createUserInfoXML(UserTreeInfo userTreeInfo, CertApplyInfoBean certInfoBean) {
		// Combines key parameters taken from certInfoBean with identity fields taken from
		// userTreeInfo. All seven elements are always written, so both arguments must be non-null.
		StringBuilder requestXml = new StringBuilder();
		requestXml.append("<UserInfo>");
		requestXml.append("<CustomerType>").append(StringUtil.escapeXml(certInfoBean.getCustomerType())).append("</CustomerType>");
		requestXml.append("<KeyAlg>").append(StringUtil.escapeXml(certInfoBean.getKeyAlg())).append("</KeyAlg>");
		requestXml.append("<KeyLength>").append(StringUtil.escapeXml(certInfoBean.getKeyLength())).append("</KeyLength>");
		requestXml.append("<UserName>").append(StringUtil.escapeXml(userTreeInfo.getUserName())).append("</UserName>");
		requestXml.append("<IdentificationType>").append(StringUtil.escapeXml(userTreeInfo.getIdentificationType())).append("</IdentificationType>");
		requestXml.append("<IdentificationNo>").append(StringUtil.escapeXml(userTreeInfo.getIdentificationNo())).append("</IdentificationNo>");
		requestXml.append("<SealFlag>").append(StringUtil.escapeXml(userTreeInfo.getSealFlag())).append("</SealFlag>");
		requestXml.append("</UserInfo>");
		return requestXml.toString();
	}

	/**
	 * 生成印章策略参数
	 * <Request>
	 * <SealCode></SealCode>
	 * <SealPassword></SealPassword>
	 * <SealImage>二进制图片经过Base64编码(NULL表示无印章图片)</SealImage>
	 * <SealLayer2Text></SealLayer2Text>
	 * <SealLayer2TextStyle></SealLayer2TextStyle>
	 * <SealPerson></SealPerson>
	 * <SealLocation></SealLocation>
	 * <SealReason></SealReason>
	 * <FillOpacity></FillOpacity>
	 * <Visible></Visible>
	 * <SealImageSize></SealImageSize>
	 * <BusinessCode></BusinessCode>
	 * <BusinessCodeStyle></BusinessCodeStyle>
	 * <Location>
	 * <Type>1</Type>
	 * <BlankFieldName></BlankFieldName>
	 * </Location>
	 * </Request>
	 */
	public static String createSealStrategyXML(String sealCode, String sealPassword, byte[] sealImage,
			String sealLayer2Text, String sealLayer2TextStyle, String sealImageSize, String businessCode,
			String businessCodeStyle, SealUserInfo sealUserInfo, SignLocation signLocation, String fillOpacity,
			String visible) {
		// Values are XML-escaped as they are appended. A null String argument in an always-written
		// element becomes the literal text "null".
		StringBuilder sealStrategyXml = new StringBuilder();
		// Optional arguments are written only when isNotEmpty passes. The identity fields and the
		// SealPerson, SealLocation and SealReason elements come from sealUserInfo and are always
		// written.
		sealStrategyXml.append("<Request>");
		if (StringUtil.isNotEmpty(sealCode)) {
			sealStrategyXml.append("<SealCode>").append(StringUtil.escapeXml(sealCode)).append("</SealCode>");
		}
		if (StringUtil.isNotEmpty(sealPassword)) {
			sealStrategyXml.append("<SealPassword>").append(StringUtil.escapeXml(sealPassword)).append("</SealPassword>");
		}

		// sealUserInfo is dereferenced without a check, so callers must pass a non-null object.
		sealStrategyXml.append("<UserName>").append(StringUtil.escapeXml(sealUserInfo.getUserName())).append("</UserName>");
		sealStrategyXml.append("<IdentificationType>").append(StringUtil.escapeXml(sealUserInfo.getIdentificationType()))
				.append("</IdentificationType>");
		sealStrategyXml.append("<IdentificationNo>").append(StringUtil.escapeXml(sealUserInfo.getIdentificationNo()))
				.append("</IdentificationNo>");
		sealStrategyXml.append("<SealFlag>").append(StringUtil.escapeXml(sealUserInfo.getSealFlag())).append("</SealFlag>");
		// The raw image bytes are Base64-encoded here instead of being escaped. new String(byte[])
		// decodes the encoded bytes with the platform default charset, whereas the client builder
		// below names UTF-8 explicitly.
		if (null != sealImage) {
			sealStrategyXml.append("<SealImage>").append(new String(Base64.encode(sealImage))).append("</SealImage>");
		}
		if (StringUtil.isNotEmpty(sealLayer2Text)) {
			sealStrategyXml.append("<SealLayer2Text>").append(StringUtil.escapeXml(sealLayer2Text)).append("</SealLayer2Text>");
		}
		if (StringUtil.isNotEmpty(sealLayer2TextStyle)) {
			sealStrategyXml.append("<SealLayer2TextStyle>").append(StringUtil.escapeXml(sealLayer2TextStyle))
					.append("</SealLayer2TextStyle>");
		}
		// These three values come from sealUserInfo, not from method arguments, and appear even
		// when the optional elements above are skipped.
		sealStrategyXml.append("<SealPerson>").append(StringUtil.escapeXml(sealUserInfo.getSealPerson())).append("</SealPerson>");
		sealStrategyXml.append("<SealLocation>").append(StringUtil.escapeXml(sealUserInfo.getSealLocation())).append("</SealLocation>");
		sealStrategyXml.append("<SealReason>").append(StringUtil.escapeXml(sealUserInfo.getSealReason())).append("</SealReason>");

		if (StringUtil.isNotEmpty(fillOpacity)) {
			sealStrategyXml.append("<FillOpacity>").append(StringUtil.escapeXml(fillOpacity)).append("</FillOpacity>");
		}
		if (StringUtil.isNotEmpty(visible)) {
			sealStrategyXml.append("<Visible>").append(StringUtil.escapeXml(visible)).append("</Visible>");
		}
		if (StringUtil.isNotEmpty(sealImageSize)) {
			sealStrategyXml.append("<SealImageSize>").append(StringUtil.escapeXml(sealImageSize)).append("</SealImageSize>");
		}
		if (StringUtil.isNotEmpty(businessCode)) {
			sealStrategyXml.append("<BusinessCode>").append(StringUtil.escapeXml(businessCode)).append("</BusinessCode>");
		}
		if (StringUtil.isNotEmpty(businessCodeStyle)) {
			sealStrategyXml.append("<BusinessCodeStyle>").append(StringUtil.escapeXml(businessCodeStyle)).append("</BusinessCodeStyle>");
		}
		// With a null signLocation the Location block is left out entirely; otherwise its children
		// depend on the type string.
		if (null != signLocation) {
			sealStrategyXml.append("<Location>");
			sealStrategyXml.append("<Type>" + StringUtil.escapeXml(signLocation.getType()) + "</Type>");
			// getType() must be non-null, because equals is called on it. Type "1" adds
			// BlankFieldName only when that name is non-empty.
			if(signLocation.getType().equals("1")){
				if (StringUtil.isNotEmpty(signLocation.getBlankFieldName())) {
					sealStrategyXml.append("<BlankFieldName>").append(StringUtil.escapeXml(signLocation.getBlankFieldName())).append("</BlankFieldName>");
				}
			}else if(signLocation.getType().equals("2")){
				// Type "2" always writes the page number and the LX and LY coordinates.
				sealStrategyXml.append("<PageNo>").append(StringUtil.escapeXml(signLocation.getPage())).append("</PageNo>");
				sealStrategyXml.append("<LX>").append(StringUtil.escapeXml(signLocation.getLx())).append("</LX>");
				sealStrategyXml.append("<LY>").append(StringUtil.escapeXml(signLocation.getLy())).append("</LY>");
			}else if(signLocation.getType().equals("3")){
				// Type "3" writes the keyword together with its page, index, style and X and Y
				// offsets. Any other type value produces a Location that holds only Type.
				sealStrategyXml.append("<Keyword>" + StringUtil.escapeXml(signLocation.getKeyword()) + "</Keyword>");
				sealStrategyXml.append("<PageNo>").append(StringUtil.escapeXml(signLocation.getPage())).append("</PageNo>");
				sealStrategyXml.append("<KeywordPositionIndex>" + StringUtil.escapeXml(signLocation.getKeywordPositionIndex()) + "</KeywordPositionIndex>");
				sealStrategyXml.append("<LocationStyle>" + StringUtil.escapeXml(signLocation.getLocationStyle()) + "</LocationStyle>");
				sealStrategyXml.append("<OffsetX>" + StringUtil.escapeXml(signLocation.getOffsetX()) + "</OffsetX>");
				sealStrategyXml.append("<OffsetY>" + StringUtil.escapeXml(signLocation.getOffsetY()) + "</OffsetY>");
			}
			sealStrategyXml.append("</Location>");
		}
		sealStrategyXml.append("</Request>");
		return sealStrategyXml.toString();
	}

	public static String createCrossSealStrategyXML(CrossSealInfoBean crossSealInfoBean) {
		// Unlike createSealStrategyXML, SealCode and SealPassword are written unconditionally
		// here, with no emptiness check.
		StringBuilder crossSealStrategyXml = new StringBuilder();
		crossSealStrategyXml.append("<Request>");
		crossSealStrategyXml.append("<SealCode>").append(StringUtil.escapeXml(crossSealInfoBean.getSealCode())).append("</SealCode>");
		crossSealStrategyXml.append("<SealPassword>").append(StringUtil.escapeXml(crossSealInfoBean.getSealPassword())).append("</SealPassword>");
		// getSealUserInfo() must return non-null; it is used here and fetched again for
		// SealPerson, SealLocation and SealReason further down.
		SealUserInfo sealUserInfo = crossSealInfoBean.getSealUserInfo();
		crossSealStrategyXml.append("<UserName>").append(StringUtil.escapeXml(sealUserInfo.getUserName())).append("</UserName>");
		crossSealStrategyXml.append("<IdentificationType>").append(StringUtil.escapeXml(sealUserInfo.getIdentificationType())).append("</IdentificationType>");
		crossSealStrategyXml.append("<IdentificationNo>").append(StringUtil.escapeXml(sealUserInfo.getIdentificationNo())).append("</IdentificationNo>");
		crossSealStrategyXml.append("<SealFlag>").append(StringUtil.escapeXml(sealUserInfo.getSealFlag())).append("</SealFlag>");
		// The image element appears only when bytes are supplied; otherwise no SealImage element
		// is written.
		if(null != crossSealInfoBean.getSealImage()){
			crossSealStrategyXml.append("<SealImage>").append(new String(Base64.encode(crossSealInfoBean.getSealImage()))).append("</SealImage>");
		}
		if (StringUtil.isNotEmpty(crossSealInfoBean.getSealImageSize())) {
			crossSealStrategyXml.append("<SealImageSize>").append(StringUtil.escapeXml(crossSealInfoBean.getSealImageSize())).append("</SealImageSize>");
		}
		crossSealStrategyXml.append("<SealPerson>").append(StringUtil.escapeXml(crossSealInfoBean.getSealUserInfo().getSealPerson())).append("</SealPerson>");
		crossSealStrategyXml.append("<SealLocation>").append(StringUtil.escapeXml(crossSealInfoBean.getSealUserInfo().getSealLocation())).append("</SealLocation>");
		crossSealStrategyXml.append("<SealReason>").append(StringUtil.escapeXml(crossSealInfoBean.getSealUserInfo().getSealReason())).append("</SealReason>");
		// The page range and the StartX and StartY positions are always written, as are CrossStyle
		// and the three seal-user fields above.
		crossSealStrategyXml.append("<FromPage>").append(StringUtil.escapeXml(crossSealInfoBean.getFromPage())).append("</FromPage>");
		crossSealStrategyXml.append("<ToPage>").append(StringUtil.escapeXml(crossSealInfoBean.getToPage())).append("</ToPage>");
		crossSealStrategyXml.append("<CrossStyle>").append(StringUtil.escapeXml(crossSealInfoBean.getCrossStyle())).append("</CrossStyle>");
		crossSealStrategyXml.append("<StartX>").append(StringUtil.escapeXml(crossSealInfoBean.getStartX())).append("</StartX>");
		crossSealStrategyXml.append("<StartY>").append(StringUtil.escapeXml(crossSealInfoBean.getStartY())).append("</StartY>");
		crossSealStrategyXml.append("</Request>");
		return crossSealStrategyXml.toString();
	}

	public static String createClientSealStrategyXml(String sealReason, String sealLocation, byte[] sealImage,
			SignLocation signLocation, String hashAlg, String sourceType) throws UnsupportedEncodingException {
		// Passes empty strings for seal code and the layer-2 text and style. The full overload
		// tests each of these with isNotEmpty before writing its element.
		return createClientSealStrategyXml(sealReason, sealLocation, sealImage, "", "", "", signLocation, hashAlg, sourceType);
	}

	public static String createClientSealStrategyXml(String sealReason, String sealLocation, byte[] sealImage,
			String sealCode, String sealLayer2Text, String sealLayer2TextStyle, SignLocation signLocation, String hashAlg,
			String sourceType) throws UnsupportedEncodingException {
		// SealReason and SealLocation are always written. Unlike the server-side strategy, this
		// request carries no user identity or password elements.
		StringBuilder sealStrategyXml = new StringBuilder();
		sealStrategyXml.append("<Request>");
		sealStrategyXml.append("<SealReason>").append(StringUtil.escapeXml(sealReason)).append("</SealReason>");
		sealStrategyXml.append("<SealLocation>").append(StringUtil.escapeXml(sealLocation)).append("</SealLocation>");
		if (null != sealImage) {
			// Naming "utf-8" explicitly is what makes this method, and the overload that calls it,
			// declare UnsupportedEncodingException.
			sealStrategyXml.append("<SealImage>").append(new String(Base64.encode(sealImage), "utf-8")).append("</SealImage>");
		}
		if (StringUtil.isNotEmpty(sealCode)) {
			sealStrategyXml.append("<SealCode>").append(StringUtil.escapeXml(sealCode)).append("</SealCode>");
		}
		if (StringUtil.isNotEmpty(sealLayer2Text)) {
			sealStrategyXml.append("<SealLayer2Text>").append(StringUtil.escapeXml(sealLayer2Text)).append("</SealLayer2Text>");
		}
		if (StringUtil.isNotEmpty(sealLayer2TextStyle)) {
			sealStrategyXml.append("<SealLayer2TextStyle>").append(StringUtil.escapeXml(sealLayer2TextStyle)).append("</SealLayer2TextStyle>");
		}
		if (null != signLocation) {
			sealStrategyXml.append("<Location>");
			sealStrategyXml.append("<Type>" + StringUtil.escapeXml(signLocation.getType()) + "</Type>");
			// Only types "2" and "3" add children here. Type "1" produces just the Type element,
			// and unlike createSealStrategyXML the type "3" branch writes no PageNo.
			if(signLocation.getType().equals("2")){
				sealStrategyXml.append("<PageNo>").append(StringUtil.escapeXml(signLocation.getPage())).append("</PageNo>");
				sealStrategyXml.append("<LX>").append(StringUtil.escapeXml(signLocation.getLx())).append("</LX>");
				sealStrategyXml.append("<LY>").append(StringUtil.escapeXml(signLocation.getLy())).append("</LY>");
			}else if(signLocation.getType().equals("3")){
				sealStrategyXml.append("<Keyword>" + StringUtil.escapeXml(signLocation.getKeyword()) + "</Keyword>");
				sealStrategyXml.append("<KeywordPositionIndex>" + StringUtil.escapeXml(signLocation.getKeywordPositionIndex()) + "</KeywordPositionIndex>");
				sealStrategyXml.append("<LocationStyle>" + StringUtil.escapeXml(signLocation.getLocationStyle()) + "</LocationStyle>");
				sealStrategyXml.append("<OffsetX>" + StringUtil.escapeXml(signLocation.getOffsetX()) + "</OffsetX>");
				sealStrategyXml.append("<OffsetY>" + StringUtil.escapeXml(signLocation.getOffsetY()) + "</OffsetY>");
			}
			sealStrategyXml.append("</Location>");
		}
		// HashAlg is written even when its value is empty, whereas SourceType is added only when
		// isNotEmpty passes.
		sealStrategyXml.append("<HashAlg>" + StringUtil.escapeXml(hashAlg) + "</HashAlg>");
		if (StringUtil.isNotEmpty(sourceType)) {
			sealStrategyXml.append("<SourceType>" + StringUtil.escapeXml(sourceType) + "</SourceType>");
		}
		sealStrategyXml.append("</Request>");
		return sealStrategyXml.toString();
	}
}
