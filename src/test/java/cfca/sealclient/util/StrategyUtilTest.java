/*
 * Checks the XML that StrategyUtil and SpecialInfoBean build for seal requests by comparing each
 * builder's output with one whole expected string. Most cases share the USER bean, its USER_XML
 * fragment and the location helper, so a change to the user elements shows up in almost every
 * test. Together the tests pin the element order, which elements drop out on null or empty values,
 * how a signing location's type picks its child elements, and how text is escaped.
 */
package cfca.sealclient.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cfca.sealclient.bean.CertApplyInfoBean;
import cfca.sealclient.bean.CrossSealInfoBean;
import cfca.sealclient.bean.SealUserInfo;
import cfca.sealclient.bean.SignLocation;
import cfca.sealclient.bean.SpecialInfoBean;
import cfca.sealclient.bean.UserTreeInfo;

import org.junit.jupiter.api.Test;

class StrategyUtilTest {

    /**
     * The first four values come out as the USER_XML elements. The last three come out separately
     * as SealPerson, SealLocation and SealReason, later in each request.
     */
    static final SealUserInfo USER = new SealUserInfo("Zhang", "0", "110", "F1", "Li", "Beijing", "Contract");
    static final String USER_XML = "<UserName>Zhang</UserName><IdentificationType>0</IdentificationType>"
            + "<IdentificationNo>110</IdentificationNo><SealFlag>F1</SealFlag>";

    /**
     * Arguments are positional. Type 1 uses "Sig1" as the blank field name, and type 2 uses "2",
     * "100" and "200" as PageNo, LX and LY. Type 3 uses "Party A" as the keyword, "1" as the
     * position index, "C" as the style and "5", "-5" as the offsets.
     */
    static SignLocation location(String type) {
        return new SignLocation(type, "Sig1", "2", "100", "200", "Party A", "1", "C", "5", "-5");
    }

    @Test
    void buildersWriteTheirRequests() throws Exception {
        String style = StrategyUtil.createSealImageStyleXML("Org", "IMG", "p=1");
        assertEquals("<Request><ImageName>Org</ImageName><ImageCode>IMG</ImageCode><ImageParams>p=1</ImageParams></Request>", style);
        // "AQID" is the standard Base64 of the bytes 1, 2, 3, so this case and the byte-array
        // cases below agree on the image text.
        assertEquals("<SealImage><SealImageStyle>" + style + "</SealImageStyle><SealImageData>AQID</SealImageData></SealImage>",
                StrategyUtil.createSealImageStrategyXML(style, "AQID"));
        assertEquals("<SealImage><SealImageData>AQID</SealImageData></SealImage>", StrategyUtil.createSealImageXML("AQID"));
        // KeyAlg and KeyLength come from the certificate bean, and the user elements from the tree
        // bean. The bean's last three values ("Wang", "9", "999") do not appear in this output.
        assertEquals("<UserInfo><CustomerType>1</CustomerType><KeyAlg>RSA</KeyAlg><KeyLength>2048</KeyLength>" + USER_XML
                + "</UserInfo>", StrategyUtil.createUserInfoXML(new UserTreeInfo("Zhang", "0", "110", "F1"),
                        new CertApplyInfoBean("1", "RSA", "2048", "Wang", "9", "999")));
        // The password follows the code and precedes the user elements, while the image comes
        // right after them. A type 2 location writes only PageNo, LX and LY.
        assertEquals("<Request><SealCode>S1</SealCode><SealPassword>pw</SealPassword>" + USER_XML + "<SealImage>AQID</SealImage>"
                + "<SealLayer2Text>L2</SealLayer2Text><SealLayer2TextStyle>ST</SealLayer2TextStyle><SealPerson>Li</SealPerson>"
                + "<SealLocation>Beijing</SealLocation><SealReason>Contract</SealReason><FillOpacity>0.5</FillOpacity>"
                + "<Visible>1</Visible><SealImageSize>80</SealImageSize><BusinessCode>B1</BusinessCode>"
                + "<BusinessCodeStyle>BS</BusinessCodeStyle><Location><Type>2</Type><PageNo>2</PageNo><LX>100</LX><LY>200</LY>"
                + "</Location></Request>",
                StrategyUtil.createSealStrategyXML("S1", "pw", new byte[] { 1, 2, 3 }, "L2", "ST", "80", "B1", "BS", USER,
                        location("2"), "0.5", "1"));
        assertEquals("<Request><SealCode>S1</SealCode><SealPassword>pw</SealPassword>" + USER_XML + "<SealImage>AQID</SealImage>"
                + "<SealImageSize>80</SealImageSize><SealPerson>Li</SealPerson><SealLocation>Beijing</SealLocation>"
                + "<SealReason>Contract</SealReason><FromPage>1</FromPage><ToPage>4</ToPage><CrossStyle>0</CrossStyle>"
                + "<StartX>10</StartX><StartY>20</StartY></Request>",
                StrategyUtil.createCrossSealStrategyXML(new CrossSealInfoBean("S1", "pw", new byte[] { 1, 2, 3 }, "80", USER,
                        "1", "4", "0", "10", "20")));
        assertEquals("<Request><SealReason>Contract</SealReason><SealLocation>Beijing</SealLocation><SealImage>AQID</SealImage>"
                + "<SealCode>C1</SealCode><SealLayer2Text>L2</SealLayer2Text><SealLayer2TextStyle>ST</SealLayer2TextStyle>"
                + "<Location><Type>2</Type><PageNo>2</PageNo><LX>100</LX><LY>200</LY></Location><HashAlg>SHA256</HashAlg>"
                + "<SourceType>1</SourceType></Request>",
                StrategyUtil.createClientSealStrategyXml("Contract", "Beijing", new byte[] { 1, 2, 3 }, "C1", "L2", "ST",
                        location("2"), Constants.SHA256, "1"));
        // The null image and null location leave out SealImage and Location, and the empty source
        // type leaves out SourceType.
        assertEquals("<Request><SealReason>Contract</SealReason><SealLocation>Beijing</SealLocation>"
                + "<HashAlg>SM3</HashAlg></Request>",
                StrategyUtil.createClientSealStrategyXml("Contract", "Beijing", null, null, Constants.SM3, ""));
        assertEquals("<Request><ImageName>Org</ImageName><ImageCode>IMG</ImageCode><InoviceName>Name</InoviceName>"
                + "<InoviceNameArc>3</InoviceNameArc><InoviceCode>123</InoviceCode><InoviceCodeOffset>4</InoviceCodeOffset>"
                + "<FixNameTopOffset>5</FixNameTopOffset><InoviceBottomCode>789</InoviceBottomCode>"
                + "<InoviceBottomCodeArc>6</InoviceBottomCodeArc><Times>2</Times></Request>",
                new SpecialInfoBean("Org", "IMG", "Name", "3", "123", "4", "5", "789", "6", "2").createImageStrategyXml());
    }

    @Test
    void sealPasswordIsWrittenOnce() {
        // The null location leaves out the whole Location element, not just its children.
        String xml = StrategyUtil.createSealStrategyXML("S1", "pw", null, null, null, null, null, null, USER, null, null, null);
        assertEquals("<Request><SealCode>S1</SealCode><SealPassword>pw</SealPassword>" + USER_XML
                + "<SealPerson>Li</SealPerson><SealLocation>Beijing</SealLocation><SealReason>Contract</SealReason></Request>", xml);
        // A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
        // SealPassword tags, here one.
        assertEquals(1, xml.split("<SealPassword>", -1).length - 1);
    }

    @Test
    void signLocationTypePicksTheLocationElements() throws Exception {
        String keyword = "<Keyword>Party A</Keyword><PageNo>2</PageNo><KeywordPositionIndex>1</KeywordPositionIndex>"
                + "<LocationStyle>C</LocationStyle><OffsetX>5</OffsetX><OffsetY>-5</OffsetY>";
        // Each row holds a type, then the Location children expected from createSealStrategyXML,
        // then those from createClientSealStrategyXml. For type 1 the client builder writes no
        // blank field name, and for type 3 it leaves out PageNo. Type 9 matches no branch, so both
        // builders write only Type.
        String[][] cases = { { "1", "<BlankFieldName>Sig1</BlankFieldName>", "" },
                { "3", keyword, keyword.replace("<PageNo>2</PageNo>", "") }, { "9", "", "" } };
        String head = "<Request><SealReason>Contract</SealReason><SealLocation>Beijing</SealLocation>";
        for (String[] c : cases) {
            String type = "<Location><Type>" + c[0] + "</Type>";
            assertEquals("<Request>" + USER_XML + "<SealPerson>Li</SealPerson><SealLocation>Beijing</SealLocation>"
                    + "<SealReason>Contract</SealReason>" + type + c[1] + "</Location></Request>",
                    StrategyUtil.createSealStrategyXML("", "", null, "", "", "", "", "", USER, location(c[0]), "", ""), c[0]);
            assertEquals(head + type + c[2] + "</Location><HashAlg>SHA1</HashAlg></Request>",
                    StrategyUtil.createClientSealStrategyXml("Contract", "Beijing", null, location(c[0]), "SHA1", null), c[0]);
        }
        // An empty blank field name under type 1 leaves Location holding only its Type.
        assertEquals("<Request>" + USER_XML + "<SealPerson>Li</SealPerson><SealLocation>Beijing</SealLocation>"
                + "<SealReason>Contract</SealReason><Location><Type>1</Type></Location></Request>",
                StrategyUtil.createSealStrategyXML(null, null, null, null, null, null, null, null, USER,
                        new SignLocation("1", "", null, null, null, null, null, null, null, null), null, null));
    }

    @Test
    void optionalImageElementsAreLeftOut() {
        // A null image and an empty size drop both SealImage and SealImageSize, while the rest
        // keeps its usual order.
        assertEquals("<Request><SealCode>S1</SealCode><SealPassword>pw</SealPassword>" + USER_XML + "<SealPerson>Li</SealPerson>"
                + "<SealLocation>Beijing</SealLocation><SealReason>Contract</SealReason><FromPage>1</FromPage><ToPage>4</ToPage>"
                + "<CrossStyle>0</CrossStyle><StartX>10</StartX><StartY>20</StartY></Request>",
                StrategyUtil.createCrossSealStrategyXML(new CrossSealInfoBean("S1", "pw", null, "", USER, "1", "4", "0", "10", "20")));
        // With the five-argument bean, the empty invoice name and the null and empty values after
        // it add no elements.
        assertEquals("<Request><ImageName>Org</ImageName><ImageCode>IMG</ImageCode></Request>",
                new SpecialInfoBean("Org", "IMG", "", null, "").createImageStrategyXml());
    }

    @Test
    void buildersEscapeText() {
        // Ampersands and angle brackets are escaped in every field the bean writes.
        assertEquals("<Request><ImageName>A&amp;B</ImageName><ImageCode>&lt;1&gt;</ImageCode><InoviceName>C&amp;D</InoviceName></Request>",
                new SpecialInfoBean("A&B", "<1>", "C&D", null, null).createImageStrategyXml());
        SealUserInfo user = new SealUserInfo("A&B", "0", "110", "F1", "<Li>", "\"Here\"", "Tom's");
        // Double quotes and apostrophes become &quot; and &apos;, and user text is escaped just
        // like seal text.
        assertEquals("<Request><UserName>A&amp;B</UserName><IdentificationType>0</IdentificationType>"
                + "<IdentificationNo>110</IdentificationNo><SealFlag>F1</SealFlag><SealPerson>&lt;Li&gt;</SealPerson>"
                + "<SealLocation>&quot;Here&quot;</SealLocation><SealReason>Tom&apos;s</SealReason></Request>",
                StrategyUtil.createSealStrategyXML(null, null, null, null, null, null, null, null, user, null, null, null));
    }
}
