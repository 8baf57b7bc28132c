/*
 * Pins the exact XML text built from bean fields by the static StrategyUtil builders and by the
 * createSealStrategyXml and createImageStrategyXml methods on PdfSealInfo, ComPdfSealInfo and
 * SpecialInfoBean. Every check compares whole strings, so element order, the fixed root attributes
 * and any skipped element are all part of what is tested. One test fills every field of every
 * builder. Another loops over sign-location types to show which position elements each builder
 * picks. A third shows elements dropping out for empty or null values, and the last two show that
 * text is XML-escaped.
 */
package cfca.seal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cfca.seal.bean.BindUserInfo;
import cfca.seal.bean.BlankSignatureBean;
import cfca.seal.bean.CalculateHashInfo;
import cfca.seal.bean.ComPdfSealInfo;
import cfca.seal.bean.FieldInfoBean;
import cfca.seal.bean.ImageInfoBean;
import cfca.seal.bean.NamedSealInfoBean;
import cfca.seal.bean.PdfSealInfo;
import cfca.seal.bean.QRCodeInfoBean;
import cfca.seal.bean.SealInfoBean;
import cfca.seal.bean.SignInfoBean;
import cfca.seal.bean.SpecialInfoBean;
import cfca.seal.bean.WaterMarkBean;
import cfca.sealclient.bean.CertApplyInfoBean;
import cfca.sealclient.bean.CrossSealInfoBean;
import cfca.sealclient.bean.SealUserInfo;
import cfca.sealclient.bean.SignLocation;
import cfca.sealclient.bean.UserTreeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class StrategyUtilTest {

    /**
     * Shared signer: its first four fields feed the UserName, IdentificationType, IdentificationNo
     * and SealFlag of the seal-apply request, and its last two become SealLocation and SealReason
     * in the seal builders.
     */
    static final SealUserInfo USER = new SealUserInfo("Zhang", "0", "110", "F1", "Li", "Beijing", "Contract");

    /**
     * Only the type varies between calls; the rest fixes field name Sig1, page 2 at LX 100 and LY
     * 200, keyword Party A, style C and offsets 5 and -5, so each type's expected elements can be
     * read straight off these values.
     */
    static SignLocation location(String type) {
        return new SignLocation(type, "Sig1", "2", "100", "200", "Party A", "1", "C", "5", "-5");
    }

    @Test
    void buildersWriteTheirRequests() throws Exception {
        assertEquals("<BlankSignature><FieldName>Sig1</FieldName><Page>1</Page><LX>10</LX><LY>20</LY>"
                + "<Width>30</Width><Height>40</Height></BlankSignature>",
                StrategyUtil.createBlankSignatureStrategyXML(new BlankSignatureBean("Sig1", "1", "10", "20", "30", "40")));
        // Each element follows the WaterMarkBean constructor argument in the same position, from
        // FromPage through TextColor.
        assertEquals("<Request><FromPage>1</FromPage><ToPage>3</ToPage><AbsoluteX>10</AbsoluteX><AbsoluteY>20</AbsoluteY>"
                + "<Alpha>0.5</Alpha><FitWidth>100</FitWidth><FitHeight>50</FitHeight><RotationDegree>45</RotationDegree>"
                + "<WaterMarkImage>AQID</WaterMarkImage><WaterMarkText>Copy</WaterMarkText><TextFontSize>12</TextFontSize>"
                + "<TextColor>red</TextColor></Request>",
                StrategyUtil.createWaterMarkStrategyXml(new WaterMarkBean("1", "3", "10", "20", "0.5", "100", "50", "45",
                        "AQID", "Copy", "12", "red")));
        assertEquals("<Request><ImageName>Org</ImageName><ImageName2>Dept</ImageName2><ImageWidth>80</ImageWidth>"
                + "<ImageHeight>60</ImageHeight><ImageShape>1</ImageShape><Color>red</Color><FontSize>12</FontSize></Request>",
                StrategyUtil.createImageStrategyXml(new ImageInfoBean("Org", "Dept", "80", "60", "1", "red", "12")));
        assertEquals("<Request><SealPerson>Li</SealPerson><SealOrg>Org</SealOrg><SealName>Seal</SealName><SealCode>S1</SealCode>"
                + "<SealPassword>pw</SealPassword><ImageShape>1</ImageShape><ImageWidth>80</ImageWidth><ImageHeight>60</ImageHeight>"
                + "<Color>red</Color><FontSize>12</FontSize><OrgCode>O1</OrgCode><SealFlag>F1</SealFlag></Request>",
                StrategyUtil.createNamedSealInfoXml(new NamedSealInfoBean("Li", "Org", "Seal", "S1", "pw", "1", "80", "60",
                        "red", "12", "O1", "F1")));
        // One bean serves two builders; the apply request writes all eight fields in constructor
        // order.
        CertApplyInfoBean cert = new CertApplyInfoBean("1", "RSA", "2048", "Zhang", "0", "110", "kpw", "12");
        assertEquals("<Request><CustomerType>1</CustomerType><KeyAlg>RSA</KeyAlg><KeyLength>2048</KeyLength>"
                + "<UserName>Zhang</UserName><IdentificationType>0</IdentificationType><IdentificationNo>110</IdentificationNo>"
                + "<PrivateKeyPassword>kpw</PrivateKeyPassword><CertPeriod>12</CertPeriod></Request>",
                StrategyUtil.createCertApplyXml(cert));
        // The update request writes only CertPeriod from the same bean, so the other seven fields
        // do not reach it.
        assertEquals("<Request><CertPeriod>12</CertPeriod></Request>", StrategyUtil.createCertUpdateXml(cert));
        SealInfoBean seal = new SealInfoBean("Li", "Org", "Seal", "S1", "pw", "2", "IMG", "O1", "F1");
        // creatSealInfoXML writes all nine SealInfoBean fields, with SealType between SealPassword
        // and ImageCode.
        assertEquals("<Request><SealPerson>Li</SealPerson><SealOrg>Org</SealOrg><SealName>Seal</SealName><SealCode>S1</SealCode>"
                + "<SealPassword>pw</SealPassword><SealType>2</SealType><ImageCode>IMG</ImageCode><OrgCode>O1</OrgCode>"
                + "<SealFlag>F1</SealFlag></Request>", StrategyUtil.creatSealInfoXML(seal));
        // From the same bean, the client-seal request moves ImageCode to the front and leaves out
        // SealType, OrgCode and SealFlag.
        assertEquals("<Request><ImageCode>IMG</ImageCode><SealPerson>Li</SealPerson><SealOrg>Org</SealOrg><SealName>Seal</SealName>"
                + "<SealCode>S1</SealCode><SealPassword>pw</SealPassword></Request>", StrategyUtil.createClientSealXML(seal));
        assertEquals("<User><CertDN>CN=Zhang</CertDN><CertSN>0A1B</CertSN><Name>zhang</Name><RealName>Zhang</RealName></User>",
                StrategyUtil.createUserXML(new BindUserInfo("CN=Zhang", "0A1B", "zhang", "Zhang")));
        // For a SealUserInfo, SealFlag is taken from the bean, here F1.
        assertEquals("<RequestXML><UserName>Zhang</UserName><IdentificationType>0</IdentificationType>"
                + "<IdentificationNo>110</IdentificationNo><SealFlag>F1</SealFlag></RequestXML>",
                StrategyUtil.createSealApplyInfoXML(USER));
        // For a UserTreeInfo, SealFlag is written as 0 although the bean was given F2, so this
        // overload does not carry that field through.
        assertEquals("<RequestXML><UserName>Wang</UserName><IdentificationType>1</IdentificationType>"
                + "<IdentificationNo>220</IdentificationNo><SealFlag>0</SealFlag></RequestXML>",
                StrategyUtil.createSealApplyInfoXML(new UserTreeInfo("Wang", "1", "220", "F2")));
        assertEquals("<Request><SealCode>S1</SealCode><SealPassword>pw</SealPassword><SealFileName>s.pfx</SealFileName>"
                + "<SealPerson>Li</SealPerson><SignLocation>Beijing</SignLocation><SignReason>Contract</SignReason></Request>",
                StrategyUtil.creatSignStrategyXML(new SignInfoBean("S1", "pw", "s.pfx", "Li", "Beijing", "Contract")));
        assertEquals("<Request><CertVerifyType>1</CertVerifyType></Request>", StrategyUtil.creatVerifyStrategyXML("1"));
        // The signer, location and reason come from USER, and the pages and style come from the
        // three arguments after it, giving pages 1 to 4 and style 0; the two nulls and the last
        // two arguments add no element here.
        assertEquals("<Request><SealCode>S1</SealCode><SealPassword>pw</SealPassword><SealPerson>Zhang</SealPerson>"
                + "<SealLocation>Beijing</SealLocation><SealReason>Contract</SealReason><FromPage>1</FromPage><ToPage>4</ToPage>"
                + "<CrossStyle>0</CrossStyle></Request>",
                StrategyUtil.createCrossSealStrategyXML(new CrossSealInfoBean("S1", "pw", null, null, USER, "1", "4", "0", "0", "0")));
        // The root always carries hashAlg="sha1", and each FieldInfoBean becomes one Field with
        // its five values in constructor order.
        assertEquals("<FieldList hashAlg=\"sha1\"><Field><FieldID>1</FieldID><FieldName>name</FieldName><FieldValue>Zhang</FieldValue>"
                + "<FieldType>text</FieldType><FieldValueHash>H1</FieldValueHash></Field></FieldList>",
                StrategyUtil.createFieldListXML(new ArrayList<>(Arrays.asList(new FieldInfoBean("1", "name", "Zhang", "text", "H1")))));
        // All images are written before any QR code, and each QR code sits in its own QRCodeXML
        // element inside the same ImageList. A type-2 image writes PageNo, where the
        // calculate-hash request below writes Page for the same location.
        assertEquals("<ImageList hashAlg=\"sha1\"><Image><ImageValue>AQID</ImageValue><ImageWidth>80</ImageWidth>"
                + "<ImageHeight>60</ImageHeight><ImageHash>H2</ImageHash><Type>2</Type><PageNo>2</PageNo><LX>100</LX><LY>200</LY>"
                + "</Image><QRCodeXML><QRCodeContent>https://q</QRCodeContent><Width>50</Width><Height>50</Height><PageNo>1</PageNo>"
                + "<LX>10</LX><LY>20</LY></QRCodeXML></ImageList>",
                StrategyUtil.createImageAndQRCodeListXML(
                        new ArrayList<>(Arrays.asList(new ImageInfoBean("AQID", "80", "60", "H2", location("2")))),
                        new ArrayList<>(Arrays.asList(new QRCodeInfoBean("https://q", "50", "50", "1", "10", "20")))));
        // The location elements go between ImageBase64 and HashAlg, so the hash algorithm is
        // always last.
        assertEquals("<Request><ClientSealCode>C1</ClientSealCode><ImageBase64>AQID</ImageBase64><Type>2</Type><Page>2</Page>"
                + "<LX>100</LX><LY>200</LY><HashAlg>SHA256</HashAlg></Request>",
                StrategyUtil.createCalculateHashStrategyXML(new CalculateHashInfo("C1", "AQID", location("2"), "SHA256")));
        // The items are inserted verbatim, not escaped, since each one is already a request
        // element.
        assertEquals("<List><Request>1</Request><Request>2</Request></List>",
                StrategyUtil.createBatchSealStrategyXML(new ArrayList<>(Arrays.asList("<Request>1</Request>", "<Request>2</Request>"))));
        // Each byte array is Base64-encoded into its own Pdf element; the two-byte array shows the
        // trailing = padding.
        assertEquals("<List><Pdf>AQID</Pdf><Pdf>BAU=</Pdf></List>",
                StrategyUtil.createAutoConcatPdfList(new ArrayList<>(Arrays.asList(new byte[] { 1, 2, 3 }, new byte[] { 4, 5 }))));
        // Paths go in as given, one Pdf element each, in list order.
        assertEquals("<List><Pdf>/a.pdf</Pdf><Pdf>/b.pdf</Pdf></List>",
                StrategyUtil.createAutoConcatPdfPathList(new ArrayList<>(Arrays.asList("/a.pdf", "/b.pdf"))));
        // Type leads, then PdfURL and the seal fields, with the signer elements after
        // BusinessCodeStyle and the page position last; the seal image bytes are Base64-encoded
        // just as in the concat list.
        assertEquals("<Request><Type>2</Type><PdfURL>http://h/a.pdf</PdfURL><SealCode>S1</SealCode><SealPassword>pw</SealPassword>"
                + "<SealImage>AQID</SealImage><SealLayer2Text>L2</SealLayer2Text><SealLayer2TextStyle>ST</SealLayer2TextStyle>"
                + "<FillOpacity>0.5</FillOpacity><Visible>1</Visible><SealImageSize>80</SealImageSize><SealPerson>Zhang</SealPerson>"
                + "<SealLocation>Beijing</SealLocation><SealReason>Contract</SealReason><BusinessCode>B1</BusinessCode>"
                + "<BusinessCodeStyle>BS</BusinessCodeStyle><Page>2</Page><LX>100</LX><LY>200</LY></Request>",
                PdfSealInfo.createSealStrategyXml(new PdfSealInfo("http://h/a.pdf", "S1", "pw", new byte[] { 1, 2, 3 }, "L2", "ST",
                        "0.5", "1", "80", "B1", "BS", USER, location("2"))));
        // Unlike PdfSealInfo, this builder puts Type after the signer elements, directly before
        // the page position.
        assertEquals("<Request><ImageCode>IMG</ImageCode><SealImage>AQID</SealImage><OrgCode>O1</OrgCode><SealPerson>Zhang</SealPerson>"
                + "<SealLocation>Beijing</SealLocation><SealReason>Contract</SealReason><Type>2</Type><Page>2</Page><LX>100</LX>"
                + "<LY>200</LY></Request>",
                ComPdfSealInfo.createSealStrategyXml(new ComPdfSealInfo("IMG", new byte[] { 1, 2, 3 }, "O1", USER, location("2"))));
        // An instance method on the bean; the Inovice element names are spelled as the builder
        // writes them, and Times comes last.
        assertEquals("<Request><ImageName>Org</ImageName><ImageCode>IMG</ImageCode><InoviceName>Name</InoviceName>"
                + "<InoviceNameArc>3</InoviceNameArc><InoviceCode>123</InoviceCode><InoviceCodeOffset>4</InoviceCodeOffset>"
                + "<FixNameTopOffset>5</FixNameTopOffset><InoviceBottomCode>789</InoviceBottomCode>"
                + "<InoviceBottomCodeArc>6</InoviceBottomCodeArc><Times>2</Times></Request>",
                new SpecialInfoBean("Org", "IMG", "Name", "3", "123", "4", "5", "789", "6", "2").createImageStrategyXml());
    }

    @Test
    void signLocationTypePicksTheLocationElements() {
        // Both seal builders copy these three USER values in this order.
        String person = "<SealPerson>Zhang</SealPerson><SealLocation>Beijing</SealLocation><SealReason>Contract</SealReason>";
        String[][] cases = {
                { "1", "<BlankFieldName>Sig1</BlankFieldName>", "", "" },
                { "2", "<Page>2</Page><LX>100</LX><LY>200</LY>", "<PageNo>2</PageNo><LX>100</LX><LY>200</LY>",
                        "<Page>2</Page><LX>100</LX><LY>200</LY>" },
                { "3", "<Keyword>Party A</Keyword><LocationStyle>C</LocationStyle><OffsetX>5</OffsetX><OffsetY>-5</OffsetY>",
                        "<Keyword>Party A</Keyword><LocationStyle>C</LocationStyle><OffsetX>5</OffsetX><OffsetY>-5</OffsetY>",
                        "<Keyword>Party A</Keyword><LocationStyle>C</LocationStyle><OffsetX>5</OffsetX><OffsetY>-5</OffsetY>" },
                { "9", "", "", "" } };
        for (String[] c : cases) {
            String type = "<Type>" + c[0] + "</Type>";
            // The empty password drops SealPassword, yet Type is written for every type, 9
            // included, and stays before SealCode.
            assertEquals("<Request>" + type + "<SealCode>S1</SealCode>" + person + c[1] + "</Request>",
                    PdfSealInfo.createSealStrategyXml(new PdfSealInfo("S1", "", USER, location(c[0]))), c[0]);
            // Null image code, image and organization code drop their elements, leaving the signer
            // first and then Type.
            assertEquals("<Request>" + person + type + c[1] + "</Request>",
                    ComPdfSealInfo.createSealStrategyXml(new ComPdfSealInfo(null, null, null, USER, location(c[0]))), c[0]);
            // The image and hash builders leave Type out for types 1 and 9. For example, type 1
            // yields an Image with no Type and no position, while type 2 keeps the Type element
            // followed by PageNo in the image list or Page in the hash request.
            String imageType = c[0].equals("1") || c[0].equals("9") ? "" : type;
            // The empty QR list adds no QRCodeXML element.
            assertEquals("<ImageList hashAlg=\"sha1\"><Image><ImageValue>AQID</ImageValue><ImageWidth>80</ImageWidth>"
                    + "<ImageHeight>60</ImageHeight><ImageHash>H2</ImageHash>" + imageType + c[2] + "</Image></ImageList>",
                    StrategyUtil.createImageAndQRCodeListXML(
                            new ArrayList<>(Arrays.asList(new ImageInfoBean("AQID", "80", "60", "H2", location(c[0])))),
                            new ArrayList<>()), c[0]);
            assertEquals("<Request><ClientSealCode>C1</ClientSealCode><ImageBase64>AQID</ImageBase64>" + imageType + c[3]
                    + "<HashAlg>SHA256</HashAlg></Request>",
                    StrategyUtil.createCalculateHashStrategyXML(new CalculateHashInfo("C1", "AQID", location(c[0]), "SHA256")), c[0]);
        }
    }

    @Test
    void optionalElementsAreLeftOutWhenEmpty() {
        // Width "" and height null both drop out, so ImageShape follows ImageName2 directly.
        assertEquals("<Request><ImageName>Org</ImageName><ImageName2>Dept</ImageName2><ImageShape>1</ImageShape><Color>red</Color>"
                + "<FontSize>12</FontSize></Request>",
                StrategyUtil.createImageStrategyXml(new ImageInfoBean("Org", "Dept", "", null, "1", "red", "12")));
        // With layer-2 text and style given, those two elements sit where the position would go,
        // and type 9 adds no Type or position.
        assertEquals("<Request><ClientSealCode>C1</ClientSealCode><ImageBase64>null</ImageBase64><SealLayer2Text>Zhang Seal</SealLayer2Text>"
                + "<SealLayer2TextStyle>1</SealLayer2TextStyle><HashAlg>SM3</HashAlg></Request>",
                StrategyUtil.createCalculateHashStrategyXML(new CalculateHashInfo("C1", "Zhang Seal", "1", location("9"), "SM3")));
        // With no SignLocation, neither Type nor any position is written, unlike type 9, which
        // still writes Type in this builder.
        assertEquals("<Request><SealCode>S1</SealCode><SealPassword>pw</SealPassword><SealPerson>Zhang</SealPerson>"
                + "<SealLocation>Beijing</SealLocation><SealReason>Contract</SealReason></Request>",
                PdfSealInfo.createSealStrategyXml(new PdfSealInfo("S1", "pw", USER)));
        // Type 1 with an empty field name keeps Type but drops BlankFieldName.
        assertEquals("<Request><Type>1</Type><SealPerson>Zhang</SealPerson><SealLocation>Beijing</SealLocation>"
                + "<SealReason>Contract</SealReason></Request>",
                PdfSealInfo.createSealStrategyXml(new PdfSealInfo("", USER,
                        new SignLocation("1", "", null, null, null, null, null, null, null, null))));
        // With every field empty or null, including the user and location, only the bare Request
        // element is left.
        assertEquals("<Request></Request>", ComPdfSealInfo.createSealStrategyXml(new ComPdfSealInfo("", null, "", null, null)));
        // The three empty or null Special fields drop their elements, leaving the two names.
        assertEquals("<Request><ImageName>Org</ImageName><ImageCode>IMG</ImageCode></Request>",
                new SpecialInfoBean("Org", "IMG", "", "", null).createImageStrategyXml());
        // Even with no images or QR codes, the root and its hashAlg attribute are written.
        assertEquals("<ImageList hashAlg=\"sha1\"></ImageList>",
                StrategyUtil.createImageAndQRCodeListXML(new ArrayList<>(), new ArrayList<>()));
        // An empty batch still yields the List wrapper.
        assertEquals("<List></List>", StrategyUtil.createBatchSealStrategyXML(new ArrayList<>(Collections.emptyList())));
    }

    @Test
    void pdfSealBuildersEscapeText() {
        // The three-argument SealUserInfo feeds SealPerson, SealLocation and SealReason in that
        // order, each holding a different special character.
        SealUserInfo user = new SealUserInfo("A&B", "\"Here\"", "<why>");
        SignLocation keyword = new SignLocation("3", null, null, null, null, "Tom's", null, "C", "1", "2");
        String tail = "<SealPerson>A&amp;B</SealPerson><SealLocation>&quot;Here&quot;</SealLocation><SealReason>&lt;why&gt;</SealReason>";
        String location = "<Keyword>Tom&apos;s</Keyword><LocationStyle>C</LocationStyle><OffsetX>1</OffsetX><OffsetY>2</OffsetY>";
        // The ampersand in the URL query is escaped too, since PdfURL is element text.
        assertEquals("<Request><Type>3</Type><PdfURL>http://h/a?x=1&amp;y=2</PdfURL>" + tail + location + "</Request>",
                PdfSealInfo.createSealStrategyXml(new PdfSealInfo("http://h/a?x=1&y=2", user, keyword)));
        // The image code and the keyword pass through the same escaping.
        assertEquals("<Request><ImageCode>a&lt;b</ImageCode>" + tail + "<Type>3</Type>" + location + "</Request>",
                ComPdfSealInfo.createSealStrategyXml(new ComPdfSealInfo("a<b", null, null, user, keyword)));
        assertEquals("<Request><ImageName>A&amp;B</ImageName><ImageCode>&lt;1&gt;</ImageCode></Request>",
                new SpecialInfoBean("A&B", "<1>").createImageStrategyXml());
    }

    @Test
    void strategyBuildersEscapeText() {
        assertEquals("<Request><SealPerson>A&amp;B</SealPerson><SealOrg>&lt;Org&gt;</SealOrg><SealName>Seal</SealName>"
                + "<SealCode>S1</SealCode><SealPassword>p&amp;w</SealPassword><ImageShape>1</ImageShape><ImageWidth>80</ImageWidth>"
                + "<ImageHeight>60</ImageHeight><Color>red</Color><FontSize>12</FontSize><OrgCode>O1</OrgCode><SealFlag>F1</SealFlag>"
                + "</Request>", StrategyUtil.createNamedSealInfoXml(new NamedSealInfoBean("A&B", "<Org>", "Seal", "S1", "p&w", "1",
                        "80", "60", "red", "12", "O1", "F1")));
        SignLocation keyword = new SignLocation("3", null, null, null, null, "A&B", null, "C", "1", "2");
        // Only the keyword holds a special character; the style and offsets pass through
        // unchanged.
        assertEquals("<Request><ClientSealCode>C1</ClientSealCode><ImageBase64>AQID</ImageBase64><Type>3</Type>"
                + "<Keyword>A&amp;B</Keyword><LocationStyle>C</LocationStyle><OffsetX>1</OffsetX><OffsetY>2</OffsetY>"
                + "<HashAlg>SHA256</HashAlg></Request>",
                StrategyUtil.createCalculateHashStrategyXML(new CalculateHashInfo("C1", "AQID", keyword, "SHA256")));
    }
}
