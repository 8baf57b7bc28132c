/*
 * Builds the XML strategy strings that go into interface requests. Each static method reads one
 * bean, one string or one list, then appends open tag, value and close tag to a StringBuilder in a
 * fixed element order. Nearly every value is first passed through StringUtil.escapeXml. The
 * exceptions are the Base64 text of PDFs and the entries of a batch list, which are appended as
 * they are. No method keeps state between calls, so single-item strategies can be built first and
 * then handed as strings to createBatchSealStrategyXML, which wraps them in a <List> without
 * changing them.
 */
package cfca.seal.util;

import cfca.seal.bean.BindUserInfo;
import cfca.seal.bean.BlankSignatureBean;
import cfca.seal.bean.CalculateHashInfo;
import cfca.sealclient.bean.CertApplyInfoBean;
import cfca.sealclient.bean.CrossSealInfoBean;
import cfca.seal.bean.FieldInfoBean;
import cfca.seal.bean.ImageInfoBean;
import cfca.seal.bean.NamedSealInfoBean;
import cfca.seal.bean.QRCodeInfoBean;
import cfca.seal.bean.SealInfoBean;
import cfca.sealclient.bean.SealUserInfo;
import cfca.seal.bean.SignInfoBean;
import cfca.sealclient.bean.SignLocation;
import cfca.sealclient.bean.UserTreeInfo;
import cfca.seal.bean.WaterMarkBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 拼装接口请求中的策略XML的工具类<br>
 * 
 */
public class StrategyUtil {

	/**
	 * 默认字符集
	 */
	private static final String DEFAULT_CHARSET = "utf-8";

	/**
	 * 创建多签名位置BlankSignatureStrategyXML的策略<br>
	 * 
	 * @param blankSignatureBean 多签名位置的属性对象
	 * @return
	 */
	public static String createBlankSignatureStrategyXML(BlankSignatureBean blankSignatureBean) {
		// 拼装多签名位置BlankSignatureStrategyXML
		StringBuilder blankSignatureStrategyXml = new StringBuilder("<BlankSignature>");
		// The root element here is <BlankSignature>, unlike the <Request> root used by most
		// builders in this class. A null bean fails on this first getter with a
		// NullPointerException.
		blankSignatureStrategyXml.append("<FieldName>").append(StringUtil.escapeXml(blankSignatureBean.getFieldName()))
				.append("</FieldName>");
		// No value is checked for presence, so all six elements are always written in this order:
		// FieldName, Page, LX, LY, Width, Height.
		blankSignatureStrategyXml.append("<Page>").append(StringUtil.escapeXml(blankSignatureBean.getPage())).append("</Page>");
		blankSignatureStrategyXml.append("<LX>").append(StringUtil.escapeXml(blankSignatureBean.getlX())).append("</LX>");
		blankSignatureStrategyXml.append("<LY>").append(StringUtil.escapeXml(blankSignatureBean.getlY())).append("</LY>");
		blankSignatureStrategyXml.append("<Width>").append(StringUtil.escapeXml(blankSignatureBean.getWidth())).append("</Width>");
		blankSignatureStrategyXml.append("<Height>").append(StringUtil.escapeXml(blankSignatureBean.getHeight())).append("</Height>");
		blankSignatureStrategyXml.append("</BlankSignature>");
		return blankSignatureStrategyXml.toString();
	}

	/**
	 * 创建PDF水印的策略<br>
	 * 
	 * @param waterMarkBean 水印参数bean对象
	 * @return
	 */
	public static String createWaterMarkStrategyXml(WaterMarkBean waterMarkBean) {
		// Twelve elements, from FromPage through TextColor, are written in this fixed order. None
		// of them has an isNotEmpty check, so the image elements and the text elements are both
		// present in every result.
		StringBuilder waterMarkStrategyXml = new StringBuilder("<Request>");
		waterMarkStrategyXml.append("<FromPage>").append(StringUtil.escapeXml(waterMarkBean.getFromPage())).append("</FromPage>");
		waterMarkStrategyXml.append("<ToPage>").append(StringUtil.escapeXml(waterMarkBean.getToPage())).append("</ToPage>");
		waterMarkStrategyXml.append("<AbsoluteX>").append(StringUtil.escapeXml(waterMarkBean.getAbsoluteX())).append("</AbsoluteX>");
		waterMarkStrategyXml.append("<AbsoluteY>").append(StringUtil.escapeXml(waterMarkBean.getAbsoluteY())).append("</AbsoluteY>");
		waterMarkStrategyXml.append("<Alpha>").append(StringUtil.escapeXml(waterMarkBean.getAlpha())).append("</Alpha>");
		waterMarkStrategyXml.append("<FitWidth>").append(StringUtil.escapeXml(waterMarkBean.getFitWidth())).append("</FitWidth>");
		waterMarkStrategyXml.append("<FitHeight>").append(StringUtil.escapeXml(waterMarkBean.getFitHeight())).append("</FitHeight>");
		waterMarkStrategyXml.append("<RotationDegree>").append(StringUtil.escapeXml(waterMarkBean.getRotationDegree()))
				.append("</RotationDegree>");
		waterMarkStrategyXml.append("<WaterMarkImage>").append(StringUtil.escapeXml(waterMarkBean.getWaterMarkImage()))
				.append("</WaterMarkImage>");
		waterMarkStrategyXml.append("<WaterMarkText>").append(StringUtil.escapeXml(waterMarkBean.getWaterMarkText()))
				.append("</WaterMarkText>");
		waterMarkStrategyXml.append("<TextFontSize>").append(StringUtil.escapeXml(waterMarkBean.getTextFontSize())).append("</TextFontSize>");
		waterMarkStrategyXml.append("<TextColor>").append(StringUtil.escapeXml(waterMarkBean.getTextColor())).append("</TextColor>");
		waterMarkStrategyXml.append("</Request>");
		return waterMarkStrategyXml.toString();
	}

	/**
	 * 创建图形印章的策略<br>
	 * 
	 * @param imageInfoBean 图形印章参数bean对象
	 * @return
	 */
	public static String createImageStrategyXml(ImageInfoBean imageInfoBean) {
		// 拼装策略
		StringBuilder imageStrategyXML = new StringBuilder("<Request>");
		// Both image names are always written, whatever the size elements below do.
		imageStrategyXML.append("<ImageName>").append(StringUtil.escapeXml(imageInfoBean.getImageName())).append("</ImageName>");
		imageStrategyXML.append("<ImageName2>").append(StringUtil.escapeXml(imageInfoBean.getImageName2())).append("</ImageName2>");
		// ImageWidth and ImageHeight are the only optional elements in this method. Each is left
		// out entirely when StringUtil.isNotEmpty rejects its value, so the output can skip either
		// one and go straight on to ImageShape.
		if (StringUtil.isNotEmpty(imageInfoBean.getImageWidth())) {
			imageStrategyXML.append("<ImageWidth>").append(StringUtil.escapeXml(imageInfoBean.getImageWidth())).append("</ImageWidth>");
		}
		if (StringUtil.isNotEmpty(imageInfoBean.getImageHeight())) {
			imageStrategyXML.append("<ImageHeight>").append(StringUtil.escapeXml(imageInfoBean.getImageHeight())).append("</ImageHeight>");
		}
		// ImageShape, Color and FontSize have no check and are always emitted after whichever size
		// elements passed.
		imageStrategyXML.append("<ImageShape>").append(StringUtil.escapeXml(imageInfoBean.getImageShape())).append("</ImageShape>");
		imageStrategyXML.append("<Color>").append(StringUtil.escapeXml(imageInfoBean.getColor())).append("</Color>");
		imageStrategyXML.append("<FontSize>").append(StringUtil.escapeXml(imageInfoBean.getFontSize())).append("</FontSize>");
		imageStrategyXML.append("</Request>");
		return imageStrategyXML.toString();
	}

	/**
	 * 创建带编号印章的策略<br>
	 * 
	 * @param namedSealInfoBean 编号印章Bean对象
	 * @return
	 */
	public static String createNamedSealInfoXml(NamedSealInfoBean namedSealInfoBean) {
		// Twelve elements are always written. Compared with creatSealInfoXML this carries
		// ImageShape, ImageWidth, ImageHeight, Color and FontSize in place of SealType and
		// ImageCode. The width and height here are unconditional, unlike in
		// createImageStrategyXml.
		StringBuilder namedSealInfoXML = new StringBuilder("<Request>");
		namedSealInfoXML.append("<SealPerson>").append(StringUtil.escapeXml(namedSealInfoBean.getSealPerson())).append("</SealPerson>");
		namedSealInfoXML.append("<SealOrg>").append(StringUtil.escapeXml(namedSealInfoBean.getSealOrg())).append("</SealOrg>");
		namedSealInfoXML.append("<SealName>").append(StringUtil.escapeXml(namedSealInfoBean.getSealName())).append("</SealName>");
		namedSealInfoXML.append("<SealCode>").append(StringUtil.escapeXml(namedSealInfoBean.getSealCode())).append("</SealCode>");
		namedSealInfoXML.append("<SealPassword>").append(StringUtil.escapeXml(namedSealInfoBean.getSealPassword())).append("</SealPassword>");
		namedSealInfoXML.append("<ImageShape>").append(StringUtil.escapeXml(namedSealInfoBean.getImageShape())).append("</ImageShape>");
		namedSealInfoXML.append("<ImageWidth>").append(StringUtil.escapeXml(namedSealInfoBean.getImageWidth())).append("</ImageWidth>");
		namedSealInfoXML.append("<ImageHeight>").append(StringUtil.escapeXml(namedSealInfoBean.getImageHeight())).append("</ImageHeight>");
		namedSealInfoXML.append("<Color>").append(StringUtil.escapeXml(namedSealInfoBean.getColor())).append("</Color>");
		namedSealInfoXML.append("<FontSize>").append(StringUtil.escapeXml(namedSealInfoBean.getFontSize())).append("</FontSize>");
		namedSealInfoXML.append("<OrgCode>").append(StringUtil.escapeXml(namedSealInfoBean.getOrgCode())).append("</OrgCode>");
		namedSealInfoXML.append("<SealFlag>").append(StringUtil.escapeXml(namedSealInfoBean.getSealFlag())).append("</SealFlag>");
		namedSealInfoXML.append("</Request>");
		return namedSealInfoXML.toString();
	}

	/**
	 * 创建签发证书的策略<br>
	 * 
	 * @param certApplyInfoBean 证书bean对象
	 * @return
	 */
	public static String createCertApplyXml(CertApplyInfoBean certApplyInfoBean) {
		// 拼装策略
		StringBuilder certApplyXml = new StringBuilder("<Request>");
		// Eight elements are written in fixed order. The same bean type is also read by
		// createCertUpdateXml, which uses only CertPeriod.
		certApplyXml.append("<CustomerType>").append(StringUtil.escapeXml(certApplyInfoBean.getCustomerType())).append("</CustomerType>");
		certApplyXml.append("<KeyAlg>").append(StringUtil.escapeXml(certApplyInfoBean.getKeyAlg())).append("</KeyAlg>");
		certApplyXml.append("<KeyLength>").append(StringUtil.escapeXml(certApplyInfoBean.getKeyLength())).append("</KeyLength>");
		certApplyXml.append("<UserName>").append(StringUtil.escapeXml(certApplyInfoBean.getUserName())).append("</UserName>");
		certApplyXml.append("<IdentificationType>").append(StringUtil.escapeXml(certApplyInfoBean.getIdentificationType()))
				.append("</IdentificationType>");
		certApplyXml.append("<IdentificationNo>").append(StringUtil.escapeXml(certApplyInfoBean.getIdentificationNo()))
				.append("</IdentificationNo>");
		certApplyXml.append("<PrivateKeyPassword>").append(StringUtil.escapeXml(certApplyInfoBean.getPrivateKeyPassword()))
				.append("</PrivateKeyPassword>");
		certApplyXml.append("<CertPeriod>").append(StringUtil.escapeXml(certApplyInfoBean.getCertPeriod())).append("</CertPeriod>");
		certApplyXml.append("</Request>");
		return certApplyXml.toString();
	}

	/**
	 * 创建普通印章策略<br>
	 * 
	 * @param sealInfoBean 印章InfoBean对象
	 * @return
	 */
	public static String creatSealInfoXML(SealInfoBean sealInfoBean) {
		// 拼装策略
		StringBuilder sealInfoXml = new StringBuilder("<Request>");
		// Nine elements are always written: SealType, ImageCode, OrgCode and SealFlag come after
		// the five person, organisation, name, code and password fields.
		sealInfoXml.append("<SealPerson>").append(StringUtil.escapeXml(sealInfoBean.getSealPerson())).append("</SealPerson>");
		sealInfoXml.append("<SealOrg>").append(StringUtil.escapeXml(sealInfoBean.getSealOrg())).append("</SealOrg>");
		sealInfoXml.append("<SealName>").append(StringUtil.escapeXml(sealInfoBean.getSealName())).append("</SealName>");
		sealInfoXml.append("<SealCode>").append(StringUtil.escapeXml(sealInfoBean.getSealCode())).append("</SealCode>");
		sealInfoXml.append("<SealPassword>").append(StringUtil.escapeXml(sealInfoBean.getSealPassword())).append("</SealPassword>");
		sealInfoXml.append("<SealType>").append(StringUtil.escapeXml(sealInfoBean.getSealType())).append("</SealType>");
		sealInfoXml.append("<ImageCode>").append(StringUtil.escapeXml(sealInfoBean.getImageCode())).append("</ImageCode>");
		sealInfoXml.append("<OrgCode>").append(StringUtil.escapeXml(sealInfoBean.getOrgCode())).append("</OrgCode>");
		sealInfoXml.append("<SealFlag>").append(StringUtil.escapeXml(sealInfoBean.getSealFlag())).append("</SealFlag>");
		sealInfoXml.append("</Request>");
		return sealInfoXml.toString();
	}

	/**
	 * 创建用户策略<br>
	 * 
	 * @param bindUserInfo 绑定用户信息bean
	 * @return
	 */
	public static String createUserXML(BindUserInfo bindUserInfo) {
		// 创建策略XML
		StringBuilder userXml = new StringBuilder("<User>");
		// The root is <User>, and the four certificate and name elements appear unconditionally.
		userXml.append("<CertDN>").append(StringUtil.escapeXml(bindUserInfo.getCertDN())).append("</CertDN>");
		userXml.append("<CertSN>").append(StringUtil.escapeXml(bindUserInfo.getCertSN())).append("</CertSN>");
		userXml.append("<Name>").append(StringUtil.escapeXml(bindUserInfo.getName())).append("</Name>");
		userXml.append("<RealName>").append(StringUtil.escapeXml(bindUserInfo.getRealName())).append("</RealName>");
		userXml.append("</User>");
		return userXml.toString();
	}

	/**
	 * 创建ESS内部模拟印章策略<br>
	 * 
	 * @param sealUserInfo 用户信息Bean对象
	 * @return
	 */
	public static String createSealApplyInfoXML(SealUserInfo sealUserInfo) {
		// The root is <RequestXML>, not <Request>. SealFlag is read from the bean here, while the
		// UserTreeInfo overload below hard-codes it. Java picks between the two overloads at
		// compile time from the argument's declared type.
		StringBuilder requestXml = new StringBuilder("<RequestXML>");
		requestXml.append("<UserName>").append(StringUtil.escapeXml(sealUserInfo.getUserName())).append("</UserName>");
		requestXml.append("<IdentificationType>").append(StringUtil.escapeXml(sealUserInfo.getIdentificationType()))
				.append("</IdentificationType>");
		requestXml.append("<IdentificationNo>").append(StringUtil.escapeXml(sealUserInfo.getIdentificationNo())).append("</IdentificationNo>");
		requestXml.append("<SealFlag>").append(StringUtil.escapeXml(sealUserInfo.getSealFlag())).append("</SealFlag>");
		requestXml.append("</RequestXML>");
		return requestXml.toString();
	}

	/**
	 * 创建客户端印章策略<br>
	 * 
	 * @param sealInfoBean 印章信息Bean对象
	 * @return
	 */
	public static String createClientSealXML(SealInfoBean sealInfoBean) {
		// This reads the same SealInfoBean as creatSealInfoXML but writes only six elements, with
		// ImageCode first. SealType, OrgCode and SealFlag are not included.
		StringBuilder clientSealXml = new StringBuilder("<Request>");
		clientSealXml.append("<ImageCode>").append(StringUtil.escapeXml(sealInfoBean.getImageCode())).append("</ImageCode>");
		clientSealXml.append("<SealPerson>").append(StringUtil.escapeXml(sealInfoBean.getSealPerson())).append("</SealPerson>");
		clientSealXml.append("<SealOrg>").append(StringUtil.escapeXml(sealInfoBean.getSealOrg())).append("</SealOrg>");
		clientSealXml.append("<SealName>").append(StringUtil.escapeXml(sealInfoBean.getSealName())).append("</SealName>");
		clientSealXml.append("<SealCode>").append(StringUtil.escapeXml(sealInfoBean.getSealCode())).append("</SealCode>");
		clientSealXml.append("<SealPassword>").append(StringUtil.escapeXml(sealInfoBean.getSealPassword())).append("</SealPassword>");
		clientSealXml.append("</Request>");
		return clientSealXml.toString();
	}

	/**
	 * 创建印章签名的策略<br>
	 * 
	 * @param signInfoBean 签名信息对象
	 * @return
	 */
	public static String creatSignStrategyXML(SignInfoBean signInfoBean) {
		// 拼装策略
		StringBuilder signStrategyXml = new StringBuilder("<Request>");
		// Six elements are written in fixed order, with no presence checks.
		signStrategyXml.append("<SealCode>").append(StringUtil.escapeXml(signInfoBean.getSealCode())).append("</SealCode>");
		signStrategyXml.append("<SealPassword>").append(StringUtil.escapeXml(signInfoBean.getSealPassword())).append("</SealPassword>");
		signStrategyXml.append("<SealFileName>").append(StringUtil.escapeXml(signInfoBean.getSealFileName())).append("</SealFileName>");
		signStrategyXml.append("<SealPerson>").append(StringUtil.escapeXml(signInfoBean.getSealPerson())).append("</SealPerson>");
		signStrategyXml.append("<SignLocation>").append(StringUtil.escapeXml(signInfoBean.getSignLocation())).append("</SignLocation>");
		signStrategyXml.append("<SignReason>").append(StringUtil.escapeXml(signInfoBean.getSignReason())).append("</SignReason>");
		signStrategyXml.append("</Request>");
		return signStrategyXml.toString();
	}

	/**
	 * 创建验签策略<br>
	 * 
	 * @param certVerifyType 验签类型
	 * @return
	 */
	public static String creatVerifyStrategyXML(String certVerifyType) {
		StringBuilder verifyStrategyXml = new StringBuilder("<Request>");
		// The result holds a single CertVerifyType element, and the string argument goes straight
		// to escapeXml.
		verifyStrategyXml.append("<CertVerifyType>").append(StringUtil.escapeXml(certVerifyType)).append("</CertVerifyType>");
		verifyStrategyXml.append("</Request>");
		return verifyStrategyXml.toString();
	}

	/**
	 * 创建骑缝章签名策略<br>
	 * 
	 * @param crossSealInfoBean 骑缝章bean对象
	 * @return
	 */
	public static String createCrossSealStrategyXML(CrossSealInfoBean crossSealInfoBean) {
		// 拼装策略XML
		StringBuilder crossSealStrategyXml = new StringBuilder("<Request>");
		// SealCode and SealPassword come directly from the cross-seal bean. The next three
		// elements come from its nested user info.
		crossSealStrategyXml.append("<SealCode>").append(StringUtil.escapeXml(crossSealInfoBean.getSealCode())).append("</SealCode>");
		crossSealStrategyXml.append("<SealPassword>").append(StringUtil.escapeXml(crossSealInfoBean.getSealPassword()))
				.append("</SealPassword>");
		// getSealUserInfo() is called again for each of the three elements. If it returns null, a
		// NullPointerException is thrown here, before FromPage, ToPage and CrossStyle are written.
		// SealPerson is filled from the nested user name.
		crossSealStrategyXml.append("<SealPerson>").append(StringUtil.escapeXml(crossSealInfoBean.getSealUserInfo().getUserName()))
				.append("</SealPerson>");
		crossSealStrategyXml.append("<SealLocation>").append(StringUtil.escapeXml(crossSealInfoBean.getSealUserInfo().getSealLocation()))
				.append("</SealLocation>");
		crossSealStrategyXml.append("<SealReason>").append(StringUtil.escapeXml(crossSealInfoBean.getSealUserInfo().getSealReason()))
				.append("</SealReason>");
		// The page range and CrossStyle always close the request, in this order.
		crossSealStrategyXml.append("<FromPage>").append(StringUtil.escapeXml(crossSealInfoBean.getFromPage())).append("</FromPage>");
		crossSealStrategyXml.append("<ToPage>").append(StringUtil.escapeXml(crossSealInfoBean.getToPage())).append("</ToPage>");
		crossSealStrategyXml.append("<CrossStyle>").append(StringUtil.escapeXml(crossSealInfoBean.getCrossStyle())).append("</CrossStyle>");
		crossSealStrategyXml.append("</Request>");
		return crossSealStrategyXml.toString();
	}

	/**
	 * 创建域列表<br>
	 * 
	 * @param fieldInfoList 域列表
	 * @return
	 */
	public static String createFieldListXML(ArrayList<FieldInfoBean> fieldInfoList) {
		// 拼装HashInfo中的域
		StringBuilder FieldListXML = new StringBuilder("<FieldList hashAlg=\"sha1\">");
		// Each bean yields one <Field> block, in list order. For example, two beans give two
		// blocks, and an empty list gives just the opening and closing FieldList tags. The hashAlg
		// attribute is fixed text, not taken from the beans. FieldValueHash is copied from each
		// bean, not computed here. A null list throws at size().
		for (int i = 0; i < fieldInfoList.size(); i++) {
			FieldListXML.append("<Field>");
			FieldListXML.append("<FieldID>").append(StringUtil.escapeXml(fieldInfoList.get(i).getFieldID())).append("</FieldID>");
			FieldListXML.append("<FieldName>").append(StringUtil.escapeXml(fieldInfoList.get(i).getFieldName())).append("</FieldName>");
			FieldListXML.append("<FieldValue>").append(StringUtil.escapeXml(fieldInfoList.get(i).getFieldValue())).append("</FieldValue>");
			FieldListXML.append("<FieldType>").append(StringUtil.escapeXml(fieldInfoList.get(i).getFieldType())).append("</FieldType>");
			FieldListXML.append("<FieldValueHash>").append(StringUtil.escapeXml(fieldInfoList.get(i).getFieldValueHash()))
					.append("</FieldValueHash>");
			FieldListXML.append("</Field>");
		}
		// The closing tag is appended once, after all fields.
		FieldListXML.append("</FieldList>");
		return FieldListXML.toString();
	}

	/**
	 * 创建图片以及二维码列表<br>
	 * 
	 * @param imageInfoList 图片列表信息
	 * @param qRCodeInfoList 二维码列表
	 * @return
	 */
	public static String createImageAndQRCodeListXML(ArrayList<ImageInfoBean> imageInfoList,
			ArrayList<QRCodeInfoBean> qRCodeInfoList) {
		/* 拼装hashInfo字串 */
		StringBuilder imageAndQRCodeListXml = new StringBuilder("<ImageList hashAlg=\"sha1\">");
		// All <Image> blocks are written before any <QRCodeXML> block, inside the one <ImageList>.
		// size() is called on both lists, so neither may be null, even when one of them is empty.
		for (int i = 0; i < imageInfoList.size(); i++) {
			imageAndQRCodeListXml.append("<Image>");
			imageAndQRCodeListXml.append("<ImageValue>").append(StringUtil.escapeXml(imageInfoList.get(i).getImageValue()))
					.append("</ImageValue>");
			imageAndQRCodeListXml.append("<ImageWidth>").append(StringUtil.escapeXml(imageInfoList.get(i).getImageWidth()))
					.append("</ImageWidth>");
			imageAndQRCodeListXml.append("<ImageHeight>").append(StringUtil.escapeXml(imageInfoList.get(i).getImageHeight()))
					.append("</ImageHeight>");
			imageAndQRCodeListXml.append("<ImageHash>").append(StringUtil.escapeXml(imageInfoList.get(i).getImageHash()))
					.append("</ImageHash>");
			// The location object must be non-null, because getType() is called on it. Comparing
			// with "2".equals lets a null type fall through both branches.
			SignLocation signLocation = imageInfoList.get(i).getSignLocation();
			// Type "2" adds Type, PageNo, LX and LY. The page tag here is PageNo, while
			// createCalculateHashStrategyXML writes Page for the same case.
			if ("2".equals(signLocation.getType())) {
				/* 拼装hashInfo中图片类型 */
				imageAndQRCodeListXml.append("<Type>").append(StringUtil.escapeXml(signLocation.getType())).append("</Type>");
				// 绝对位置拼装绝对位置对应的参数
				imageAndQRCodeListXml.append("<PageNo>").append(StringUtil.escapeXml(signLocation.getPage())).append("</PageNo>");
				imageAndQRCodeListXml.append("<LX>").append(StringUtil.escapeXml(signLocation.getLx())).append("</LX>");
				imageAndQRCodeListXml.append("<LY>").append(StringUtil.escapeXml(signLocation.getLy())).append("</LY>");
			} else if ("3".equals(signLocation.getType())) {
				/* 拼装hashInfo中图片类型 */
				imageAndQRCodeListXml.append("<Type>").append(StringUtil.escapeXml(signLocation.getType())).append("</Type>");
				// 关键字位置
				imageAndQRCodeListXml.append("<Keyword>").append(StringUtil.escapeXml(signLocation.getKeyword())).append("</Keyword>");
				// Type "3" adds Keyword, LocationStyle, OffsetX and OffsetY in place of page
				// coordinates.
				imageAndQRCodeListXml.append("<LocationStyle>").append(StringUtil.escapeXml(signLocation.getLocationStyle()))
						.append("</LocationStyle>");
				imageAndQRCodeListXml.append("<OffsetX>").append(StringUtil.escapeXml(signLocation.getOffsetX())).append("</OffsetX>");
				imageAndQRCodeListXml.append("<OffsetY>").append(StringUtil.escapeXml(signLocation.getOffsetY())).append("</OffsetY>");
			}
			// For any type other than "2" or "3", no Type element is written, and the block holds
			// only ImageValue, ImageWidth, ImageHeight and ImageHash.
			imageAndQRCodeListXml.append("</Image>");
		}
		// 拼装二维码
		for (int i = 0; i < qRCodeInfoList.size(); i++) {
			// QR codes have no type switch. Each one always carries PageNo, LX and LY as a fixed
			// position, after its content and size.
			imageAndQRCodeListXml.append("<QRCodeXML>");
			imageAndQRCodeListXml.append("<QRCodeContent>").append(StringUtil.escapeXml(qRCodeInfoList.get(i).getqRCodeContent()))
					.append("</QRCodeContent>");
			imageAndQRCodeListXml.append("<Width>").append(StringUtil.escapeXml(qRCodeInfoList.get(i).getWidth())).append("</Width>");
			imageAndQRCodeListXml.append("<Height>").append(StringUtil.escapeXml(qRCodeInfoList.get(i).getHeight()))
					.append("</Height>");
			imageAndQRCodeListXml.append("<PageNo>").append(StringUtil.escapeXml(qRCodeInfoList.get(i).getPageNo())).append("</PageNo>");
			imageAndQRCodeListXml.append("<LX>").append(StringUtil.escapeXml(qRCodeInfoList.get(i).getlX())).append("</LX>");
			imageAndQRCodeListXml.append("<LY>").append(StringUtil.escapeXml(qRCodeInfoList.get(i).getlY())).append("</LY>");
			imageAndQRCodeListXml.append("</QRCodeXML>");
		}
		// With both lists empty, the result is just the ImageList opening tag with its sha1
		// attribute, followed by the closing tag.
		imageAndQRCodeListXml.append("</ImageList>");
		return imageAndQRCodeListXml.toString();
	}

	/**
	 * 创建计算HASH值的策略<br>
	 * 
	 * @param calculateHashInfo HASH信息Bean对象
	 * @return
	 */
	public static String createCalculateHashStrategyXML(CalculateHashInfo calculateHashInfo) {
		// 拼装策略XML
		StringBuilder calculateHashStrategyXml = new StringBuilder("<Request>");
		// ClientSealCode and ImageBase64 are always written first. The two layer-2 text elements
		// below are optional.
		calculateHashStrategyXml.append("<ClientSealCode>").append(StringUtil.escapeXml(calculateHashInfo.getClientSealCode()))
				.append("</ClientSealCode>");
		calculateHashStrategyXml.append("<ImageBase64>").append(StringUtil.escapeXml(calculateHashInfo.getImageBase64()))
				.append("</ImageBase64>");
		// 如果<SealLayer2Text></SealLayer2Text>元素不为空，则拼装此元素
		if (StringUtil.isNotEmpty(calculateHashInfo.getSealLayer2Text())) {
			calculateHashStrategyXml.append("<SealLayer2Text>").append(StringUtil.escapeXml(calculateHashInfo.getSealLayer2Text()))
					.append("</SealLayer2Text>");
		}
		// 如果<SealLayer2TextStyle></SealLayer2TextStyle>元素不为空，则拼装此元素
		if (StringUtil.isNotEmpty(calculateHashInfo.getSealLayer2TextStyle())) {
			calculateHashStrategyXml.append("<SealLayer2TextStyle>").append(StringUtil.escapeXml(calculateHashInfo.getSealLayer2TextStyle()))
					.append("</SealLayer2TextStyle>");
		}
		// 计算HASH签章位置对应的参数
		SignLocation signLocation = calculateHashInfo.getSignLocation();
		// The location switch matches the one in createImageAndQRCodeListXML except that the page
		// tag is Page. Any type other than "2" or "3" writes no Type and no position elements. A
		// null location throws a NullPointerException here.
		if ("2".equals(signLocation.getType())) {// 绝对位置
			calculateHashStrategyXml.append("<Type>").append(StringUtil.escapeXml(signLocation.getType())).append("</Type>");
			calculateHashStrategyXml.append("<Page>").append(StringUtil.escapeXml(signLocation.getPage())).append("</Page>");
			calculateHashStrategyXml.append("<LX>").append(StringUtil.escapeXml(signLocation.getLx())).append("</LX>");
			calculateHashStrategyXml.append("<LY>").append(StringUtil.escapeXml(signLocation.getLy())).append("</LY>");
		} else if ("3".equals(signLocation.getType())) {// 关键字位置
			// The keyword branch writes Type, Keyword, LocationStyle, OffsetX and OffsetY in that
			// order.
			calculateHashStrategyXml.append("<Type>").append(StringUtil.escapeXml(signLocation.getType())).append("</Type>");
			calculateHashStrategyXml.append("<Keyword>").append(StringUtil.escapeXml(signLocation.getKeyword())).append("</Keyword>");
			calculateHashStrategyXml.append("<LocationStyle>").append(StringUtil.escapeXml(signLocation.getLocationStyle()))
					.append("</LocationStyle>");
			calculateHashStrategyXml.append("<OffsetX>").append(StringUtil.escapeXml(signLocation.getOffsetX())).append("</OffsetX>");
			calculateHashStrategyXml.append("<OffsetY>").append(StringUtil.escapeXml(signLocation.getOffsetY())).append("</OffsetY>");
		}
		// 计算HASH策略中HASH算法对应的参数
		calculateHashStrategyXml.append("<HashAlg>").append(StringUtil.escapeXml(calculateHashInfo.getHashAlg())).append("</HashAlg>");
		// HashAlg, which is taken from the bean rather than fixed as sha1 like the list builders,
		// is always the last element before this closing tag, whichever location branch ran.
		calculateHashStrategyXml.append("</Request>");
		return calculateHashStrategyXml.toString();
	}

	/**
	 * 拼装批量信息<br>
	 * 
	 * @param strategyList 策略列表
	 * @return
	 */
	public static String createBatchSealStrategyXML(ArrayList<String> strategyList) {
		// 拼装批量服务的策略
		StringBuilder batchSealStrategyXML = new StringBuilder("<List>");
		// 遍历策略列表
		for (int i = 0; i < strategyList.size(); i++) {
			// 拼装每一条策略记录
			batchSealStrategyXML.append(strategyList.get(i));
		}
		// The entries were appended with no escaping and no per-item wrapper. For example, the
		// entries "<Request>a</Request>" and "<Request>b</Request>" give
		// "<List><Request>a</Request><Request>b</Request></List>". An empty list gives
		// "<List></List>".
		batchSealStrategyXML.append("</List>");
		return batchSealStrategyXML.toString();
	}

	/**
	 * 创建合并PDF的List列表<br>
	 * 
	 * @param pdfList PDF列表
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String createAutoConcatPdfList(ArrayList<byte[]> pdfList)
			throws UnsupportedEncodingException {
		// 拼装PDF列表
		StringBuilder pdfBase64List = new StringBuilder("<List>");
		// 遍历文件列表，将每一个PDF文件拼装到合并后的文件列表中
		for (int i = 0; i < pdfList.size(); i++) {
			// 每遍历一个原始PDF文件，就对其进行拼装
			pdfBase64List.append("<Pdf>").append(new String(Base64.encode(pdfList.get(i)), DEFAULT_CHARSET))
					.append("</Pdf>");
		}
		// Each PDF's bytes were Base64-encoded and turned into text with DEFAULT_CHARSET. That
		// conversion is where the declared UnsupportedEncodingException can come from. The text is
		// not passed through escapeXml, and an empty list gives "<List></List>".
		pdfBase64List.append("</List>");
		return pdfBase64List.toString();
	}

	/**
	 * 创建合并PDF的List列表<br>
	 * 
	 * @param pdfPathList PDF文件路径列表
	 * @return
	 */
	public static String createAutoConcatPdfPathList(ArrayList<String> pdfPathList) {
		// 拼装PDF列表
		StringBuilder pdfBase64List = new StringBuilder("<List>");
		// 遍历文件列表，将每一个PDF文件拼装到合并后的文件列表中
		for (int i = 0; i < pdfPathList.size(); i++) {
			// 每遍历一个原始PDF文件，就对其进行拼装
			pdfBase64List.append("<Pdf>").append(StringUtil.escapeXml(pdfPathList.get(i))).append("</Pdf>");
		}
		// This uses the same List and Pdf layout as createAutoConcatPdfList, but each entry is the
		// path string run through escapeXml. No charset conversion happens, so no checked
		// exception is declared.
		pdfBase64List.append("</List>");
		return pdfBase64List.toString();
	}

	/**
	 * 创建延期证书的策略<br>
	 * 
	 * @param certApplyInfoBean 证书Bean对象
	 * @return
	 */
	public static String createCertUpdateXml(CertApplyInfoBean certApplyInfoBean) {
		// 拼装策略
		StringBuilder certUpDateXml = new StringBuilder("<Request>");
		// Only CertPeriod is read from the bean. Its other fields, used by createCertApplyXml, are
		// ignored here.
		certUpDateXml.append("<CertPeriod>").append(StringUtil.escapeXml(certApplyInfoBean.getCertPeriod())).append("</CertPeriod>");
		certUpDateXml.append("</Request>");
		return certUpDateXml.toString();
	}

	/**
	 * 创建ESS内部模拟印章信息策略<br>
	 * 
	 * @param userTreeInfo 用户树信息Bean对象
	 * @return
	 */
	public static String createSealApplyInfoXML(UserTreeInfo userTreeInfo) {
		// This overload writes the same four elements under <RequestXML> as the SealUserInfo
		// version, but reads only the name and identification fields from the bean.
		StringBuilder requestXml = new StringBuilder("<RequestXML>");
		requestXml.append("<UserName>").append(StringUtil.escapeXml(userTreeInfo.getUserName())).append("</UserName>");
		requestXml.append("<IdentificationType>").append(StringUtil.escapeXml(userTreeInfo.getIdentificationType()))
				.append("</IdentificationType>");
		requestXml.append("<IdentificationNo>").append(StringUtil.escapeXml(userTreeInfo.getIdentificationNo())).append("</IdentificationNo>");
		// SealFlag is always the literal "0" here, whatever the bean holds. The SealUserInfo
		// overload takes it from its bean instead.
		requestXml.append("<SealFlag>").append("0").append("</SealFlag>");
		requestXml.append("</RequestXML>");
		return requestXml.toString();
	}

}
