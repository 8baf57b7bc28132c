/*
 * Checks each request SealClient sends against one SealService on a local port. Each reply is read
 * as a Receipt, which lists the operation and the form fields in the order the server received
 * them. Most arguments travel in Base64, so the expected values are wrapped with b64, while
 * numbers, ids, keyTypes and a few names go as plain text. Separate tests cover timeouts, HTTP
 * errors and URLs that are not http or https.
 */
package cfca.seal.servlet;

import static cfca.Receipt.b64;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cfca.Receipt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.SealService;

class SealClientTest {

    /**
     * These bytes are arbitrary and are compared only after Base64. PFX also serves as a second
     * PDF, a certificate and a signature in later calls.
     */
    static final byte[] PDF = { (byte) 0xFB, (byte) 0xFF, '%', 'P', 'D', 'F' };
    static final byte[] PFX = { (byte) 0xFB, (byte) 0xEF, 0x3E };
    static final byte[] IMAGE = { (byte) 0xFF, (byte) 0xFF };
    /**
     * Contains non-ASCII text and an ampersand, both of which must reach the server unchanged.
     */
    static final String XML = "<Request><SealPerson>张三 & Co</SealPerson></Request>";

    /**
     * Shared by all tests: start creates one server and one client, and stop ends the server after
     * the last test.
     */
    static HttpServer server;
    static String url;
    static SealClient client;

    @BeforeAll
    static void start() throws Exception {
        // Plain http on a free port chosen by the system.
        server = SealService.start(0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/Seal/PdfSealServlet";
        client = new SealClient(url);
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    static Receipt of(Object reply) throws Exception {
        return Receipt.of(reply);
    }

    @Test
    void postsOverHttpAndOnlyToHttpOrHttpsUrls() throws Exception {
        // This client sets connect and read timeouts of 2000 ms each; the path check shows the
        // servlet path arrives as written in the URL.
        Receipt receipt = of(new SealClient(url, 2000, 2000).getSealInfo("S1"));
        assertEquals("/Seal/PdfSealServlet", receipt.path);
        receipt.expect("getSealInfo", "sealCode", b64("S1"));

        // For a URL that is neither http nor https, the client sends nothing and returns an empty
        // String or empty array, as asserted below; a null URL behaves the same.
        SealClient other = new SealClient("ftp://127.0.0.1:" + server.getAddress().getPort() + "/Seal");
        assertEquals("", other.reqAndRes("ftp://127.0.0.1/Seal", "type=getSealInfo"));
        assertEquals("", other.getSealInfo("S1"));
        assertArrayEquals(new byte[0], other.sealAutoPdf(PDF, XML));
        assertArrayEquals(new byte[0], new SealClient(null).reqAndResData(null, "type=sealAutoPdf"));
    }

    @Test
    void transportErrorsReachTheCaller() throws Exception {
        // The body has no type field, so SealService answers 400, and the client raises it as an
        // IOException whose message carries the status.
        IOException status = assertThrows(IOException.class, () -> client.reqAndRes(url, "sealCode=S1"));
        assertTrue(status.getMessage().contains("400"), status.getMessage());

        // This socket accepts connections into its backlog of 5 but never answers, so connecting
        // succeeds and only the read timeout can end the call.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            String silentUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/Seal";
            long start = System.nanoTime();
            // The 300 ms read timeout must surface as SocketTimeoutException, and well within five
            // seconds.
            assertThrows(SocketTimeoutException.class, () -> new SealClient(silentUrl, 2000, 300).getSealInfo("S1"));
            assertTrue(System.nanoTime() - start < 5_000_000_000L);
            // A null password fails while the arguments are encoded: were anything sent, the read would time out.
            assertThrows(NullPointerException.class, () -> new SealClient(silentUrl, 2000, 300).makeSeal(PFX, null, IMAGE, XML));
        }
    }

    /**
     * For each make and update call, the type names the method, and the binary data, passwords and
     * XML all go in Base64 in parameter order.
     */
    @Test
    void makesAndUpdatesSeals() throws Exception {
        // The PFX password is Base64-encoded like the rest, so b64("pw") is expected rather than
        // the plain text.
        of(client.makeSeal(PFX, "pw", IMAGE, XML)).expect("makeSeal",
                "pfx", b64(PFX), "pfxPassword", b64("pw"), "image", b64(IMAGE), "sealInfoXML", b64(XML));
        of(client.makeSealAutomation("<Cert/>", IMAGE, XML)).expect("makeSealAutomation",
                "certApplyXML", b64("<Cert/>"), "image", b64(IMAGE), "sealInfoXML", b64(XML));
        of(client.makeNamedSeal(PFX, "pw", XML)).expect("makeNamedSeal",
                "pfx", b64(PFX), "pfxPassword", b64("pw"), "namedSealInfoXML", b64(XML));
        of(client.makeNamedSealAutomation("<Cert/>", XML)).expect("makeNamedSealAutomation",
                "certApplyXML", b64("<Cert/>"), "sealInfoXML", b64(XML));
        of(client.updateSeal(PFX, "pw", IMAGE, XML)).expect("updateSeal",
                "pfx", b64(PFX), "pfxPassword", b64("pw"), "image", b64(IMAGE), "sealInfoXML", b64(XML));
        of(client.updateSealAutomation("<Update/>", IMAGE, XML)).expect("updateSealAutomation",
                "certUpdateXML", b64("<Update/>"), "image", b64(IMAGE), "sealInfoXML", b64(XML));
        of(client.updateNamedSeal(PFX, "pw", XML)).expect("updateNamedSeal",
                "pfx", b64(PFX), "pfxPassword", b64("pw"), "namedSealInfoXML", b64(XML));
        of(client.updateNamedSealAutomation("<Update/>", XML)).expect("updateNamedSealAutomation",
                "certUpdateXML", b64("<Update/>"), "sealInfoXML", b64(XML));
    }

    @Test
    void sealsDocuments() throws Exception {
        of(client.sealAutoPdf(PDF, XML)).expect("sealAutoPdf", "pdf", b64(PDF), "sealStrategyXML", b64(XML));
        of(client.batchSealAutoPdf(PDF, XML)).expect("batchSealAutoPdf", "pdf", b64(PDF), "batchSealStrategyXML", b64(XML));
        of(client.batchSealAutoUncheckedPdf(PDF, XML)).expect("batchSealAutoUncheckedPdf",
                "pdf", b64(PDF), "batchSealUncheckedStrategyXML", b64(XML));
        // This batch call takes a list XML instead of PDF bytes and sends it as pdfListXML.
        of(client.batchSealAutoPdfList("<List/>", XML)).expect("batchSealAutoPdfList",
                "pdfListXML", b64("<List/>"), "batchSealStrategyXML", b64(XML));
        // The tests run with a default charset other than UTF-8; the reply is UTF-8 all the same.
        String list = new SealClient(url.replace("/Seal/", "/%E5%8D%B0%E7%AB%A0/")).batchSealAutoPdfList("<List/>", XML);
        // The server reports the path decoded, so the percent-escaped segment sent on the line
        // above comes back here as its UTF-8 text.
        assertEquals("/印章/PdfSealServlet", of(list).path);
        // This one reply comes back as the service sent it, still in Base64.
        String reply = client.sealBase64PdfFunction(b64(PDF), b64(PFX), "pw", b64(IMAGE), XML);
        // The reply must be decoded before parsing. Arguments passed in already as Base64 are
        // encoded a second time on the wire, hence b64(b64(...)).
        of(cfca.seal.util.Base64.decode(reply)).expect("sealBase64PdfFunction", "pdfBase64", b64(b64(PDF)),
                "pfxBase64", b64(b64(PFX)), "pfxPassword", b64("pw"), "imageBase64", b64(b64(IMAGE)),
                "sealFunctionStrategyXML", b64(XML));
        // The byte-array form of the same call encodes each input once, so single b64 values are
        // expected.
        of(client.sealPdfFunction(PDF, PFX, "pw", IMAGE, XML)).expect("sealPdfFunction", "pdf", b64(PDF), "pfx", b64(PFX),
                "pfxPassword", b64("pw"), "image", b64(IMAGE), "sealFunctionStrategyXML", b64(XML));
        of(client.sealAutoCrossPdf(PDF, XML)).expect("sealAutoCrossPdf", "pdf", b64(PDF), "crossSealStrategyXML", b64(XML));
        // businessXML is sent between the PDF and the strategy, in parameter order.
        of(client.sealAutoSynthesizedBusinessPdf(PDF, "<Business/>", XML)).expect("sealAutoSynthesizedBusinessPdf",
                "pdf", b64(PDF), "businessXML", b64("<Business/>"), "sealStrategyXML", b64(XML));
        // Here certApplyXML comes first because it is the first parameter, ahead of the PDF.
        of(client.compoundSealAutoPdf("<Cert/>", PDF, XML)).expect("compoundSealAutoPdf",
                "certApplyXML", b64("<Cert/>"), "pdf", b64(PDF), "sealStrategyXML", b64(XML));
        // The Word calls reuse the PDF bytes as the file body, sent under the field name wordFile.
        of(client.sealAutoOfficeWord(PDF, XML)).expect("sealAutoOfficeWord",
                "wordFile", b64(PDF), "officeWordSealStrategyXML", b64(XML));
        of(client.sealOfficeWordFunction(PDF, PFX, "pw", XML)).expect("sealOfficeWordFunction", "wordFile", b64(PDF),
                "pfx", b64(PFX), "pfxPassword", b64("pw"), "officeWordSealStrategyXML", b64(XML));
        // The field name here is sealStrategyXml with a lower-case "ml", unlike sealStrategyXML in
        // the other calls.
        of(client.signWebSeal(b64(PDF), XML)).expect("signWebSeal", "sourceBase64", b64(b64(PDF)), "sealStrategyXml", b64(XML));
    }

    @Test
    void verifiesAndSigns() throws Exception {
        of(client.verifyPdfSeal(PDF, XML)).expect("verifyPdfSeal", "sealedPdf", b64(PDF), "verifyStrategyXML", b64(XML));
        of(client.verifyOfficeWordSeal(PDF, XML)).expect("verifyOfficeWordSeal",
                "sealedWord", b64(PDF), "officeWordVerifyStrategyXML", b64(XML));
        // The web seal source is text encoded once, while the Base64 source document is encoded
        // again.
        of(client.verifyWebSeal("<WebSeal/>", b64(PDF), XML)).expect("verifyWebSeal",
                "webSealSource", b64("<WebSeal/>"), "sourceBase64", b64(b64(PDF)), "verifyStrategyXML", b64(XML));
        of(client.p1Sign(PDF, XML)).expect("p1Sign", "source", b64(PDF), "signStrategyXML", b64(XML));
        of(client.p7SignDetached(PDF, XML)).expect("p7SignDetached", "source", b64(PDF), "signStrategyXML", b64(XML));
        // The detached signature arrives as Base64 text and is encoded again; the raw source is
        // encoded once.
        of(client.p7VerifyDetached(b64(PFX), PDF, XML)).expect("p7VerifyDetached",
                "signatureBase64", b64(b64(PFX)), "source", b64(PDF), "verifyStrategyXML", b64(XML));
    }

    @Test
    void worksOnPdfs() throws Exception {
        of(client.addWaterMark2Pdf(PDF, XML)).expect("addWaterMark2Pdf", "pdf", b64(PDF), "waterMarkStrategyXML", b64(XML));
        of(client.addBlankSignature2Pdf(PDF, XML)).expect("addBlankSignature2Pdf",
                "pdf", b64(PDF), "blankSignatureStrategyXML", b64(XML));
        of(client.synthesizeAutoBusinessPdf(PDF, "<FieldList/>", "<ImageList/>")).expect("synthesizeAutoBusinessPdf",
                "pdf", b64(PDF), "fieldListXML", b64("<FieldList/>"), "imageListXML", b64("<ImageList/>"));
        of(client.transformToPdf(PDF, "docx")).expect("transformToPdf", "source", b64(PDF), "fileType", b64("docx"));
        // The two arrays go as pdf1 and pdf2, in argument order.
        of(client.autoConcatPdfs(PDF, PFX)).expect("autoConcatPdfs", "pdf1", b64(PDF), "pdf2", b64(PFX));
        of(client.autoConcatPdfList("<List/>", "/out/a.pdf")).expect("autoConcatPdfList",
                "pdfBase64List", b64("<List/>"), "outputFilePath", b64("/out/a.pdf"));
        // The count goes as plain decimal text, "-1" here, not in Base64.
        of(client.revokePdfSeal(PDF, -1)).expect("revokePdfSeal", "pdf", b64(PDF), "count", "-1");
        of(client.getPdfPageCount(PDF)).expect("getPdfPageCount", "pdf", b64(PDF));
        // The keyword goes as plain text and ahead of pdf, although it is the second argument; its
        // ampersand arrives at the server whole.
        of(client.getKeywordLocationsInPdf(PDF, "甲方&B")).expect("getKeywordLocationsInPdf",
                "keyword", "甲方&B", "pdf", b64(PDF));
    }

    @Test
    void managesSealRecordsAndImages() throws Exception {
        of(client.getSealApplyInfo(XML)).expect("getSealApplyInfo", "requestXML", b64(XML));
        of(client.bindSeal(XML)).expect("bindSeal", "bindSealXML", b64(XML));
        of(client.getBindedSealInfo("CN=张三", "0A1B")).expect("getBindedSealInfo",
                "certDN", b64("CN=张三"), "certSN", b64("0A1B"));
        of(client.makeAndBindClientSeal(IMAGE, XML, "<User/>", "O1")).expect("makeAndBindClientSeal",
                "imageData", b64(IMAGE), "clientSealXML", b64(XML), "userXML", b64("<User/>"), "orgCode", b64("O1"));
        // The method named BindClientSeal, with a capital B, sends the type bindClientSeal.
        of(client.BindClientSeal("C1", "<User/>", "O1")).expect("bindClientSeal",
                "clientSealCode", b64("C1"), "userXML", b64("<User/>"), "orgCode", b64("O1"));
        of(client.autoGenerateImage(XML)).expect("autoGenerateImage", "imageStrategyXML", b64(XML));
        of(client.autoGenerateCircleImage(XML)).expect("autoGenerateCircleImage", "imageStrategyXML", b64(XML));
        // Only the strategy XML is Base64; specialSealType, orgCode and userName travel as plain
        // text.
        of(client.autoGenerateSpecialSealImage(XML, "2", "O1", "zhang")).expect("autoGenerateSpecialSealImage",
                "imageStrategyXML", b64(XML), "specialSealType", "2", "orgCode", "O1", "userName", "zhang");
    }

    @Test
    void sealsWithASignatureMadeOutside() throws Exception {
        String hash = "autoCalculatePdfHash";
        // The four-argument form sends keyType as given, in plain text.
        of(client.autoCalculatePdfHash(PDF, PFX, XML, "1")).expect(hash,
                "pdf", b64(PDF), "x509Cert", b64(PFX), "strategyXML", b64(XML), "keyType", "1");
        // Without a keyType argument the field is still sent, empty.
        of(client.autoCalculatePdfHash(PDF, PFX, XML)).expect(hash,
                "pdf", b64(PDF), "x509Cert", b64(PFX), "strategyXML", b64(XML), "keyType", "");
        // Without a certificate, x509Cert is also sent as an empty value.
        of(client.autoCalculatePdfHash(PDF, XML)).expect(hash,
                "pdf", b64(PDF), "x509Cert", "", "strategyXML", b64(XML), "keyType", "");
        String synthesize = "synthesizeOuterSignature";
        // Only the signature is Base64-encoded; id and keyType travel as plain text.
        of(client.synthesizeOuterSignature(PFX, "sid-1", "2")).expect(synthesize,
                "signature", b64(PFX), "id", "sid-1", "keyType", "2");
        // The byte-array overload without keyType sends that field empty, whereas the String
        // overload below leaves keyType out of the request entirely.
        of(client.synthesizeOuterSignature(PFX, "sid-1")).expect(synthesize,
                "signature", b64(PFX), "id", "sid-1", "keyType", "");
        // This overload sends the text as given, so the caller URL-encodes it.
        of(client.synthesizeOuterSignature(URLEncoder.encode(b64(PFX), "UTF-8"), "sid-1")).expect(synthesize,
                "signature", b64(PFX), "id", "sid-1");
    }
}
