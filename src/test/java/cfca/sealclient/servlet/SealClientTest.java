/*
 * Exercises the servlet SealClient against a local HTTP server shared by all its tests, checking
 * for each call the operation name and the named fields the server received. start creates the
 * server and the client once, and stop shuts the server down after the last test. Most text and
 * byte fields are expected as Base64 via b64, while organizationCode, type and id are expected as
 * plain text. Null or zero-length inputs are expected as empty values.
 */
package cfca.sealclient.servlet;

import static cfca.Receipt.b64;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cfca.Receipt;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.SealService;

class SealClientTest {

    /**
     * Bytes above 0x7F ahead of the PDF header show whether binary data survives the transfer
     * unchanged.
     */
    static final byte[] PDF = { (byte) 0xFB, (byte) 0xFF, '%', 'P', 'D', 'F' };
    /**
     * Non-ASCII text and an ampersand check encoding and form escaping of XML fields.
     */
    static final String XML = "<Request><SealPerson>张三 & Co</SealPerson></Request>";

    static HttpServer server;
    static SealClient client;

    @BeforeAll
    static void start() throws Exception {
        server = SealService.start(0);
        // The client is pointed at the dispatcher path under /Seal on the free port.
        client = new SealClient("http://127.0.0.1:" + server.getAddress().getPort() + "/Seal/DispatcherServlet");
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    @Test
    void managesSeals() throws Exception {
        // Each field name is expected next to its value, so a renamed or reordered field fails.
        Receipt.of(client.autoMakeSeal(XML, "<User/>", "<Image/>", "O1")).expect("autoMakeSeal",
                "sealInfo", b64(XML), "userInfo", b64("<User/>"), "sealImageStrategy", b64("<Image/>"), "organizationCode", "O1");
        Receipt.of(client.makeSeal(XML, "<Image/>", "<Pkcs12/>", "O1")).expect("makeSeal",
                "sealInfo", b64(XML), "sealImage", b64("<Image/>"), "pkcs12", b64("<Pkcs12/>"), "organizationCode", "O1");
        Receipt.of(client.updateSeal(XML, "<Image/>", "<Pkcs12/>", "O1")).expect("updateSeal",
                "updateSealInfo", b64(XML), "sealImage", b64("<Image/>"), "pkcs12", b64("<Pkcs12/>"), "organizationCode", "O1");
        Receipt.of(client.getSeal(XML, "<User/>", "O1")).expect("getSeal",
                "sealInfo", b64(XML), "userInfo", b64("<User/>"), "organizationCode", "O1");
        // type and organizationCode are sent as plain text; only the image strategy is Base64.
        Receipt.of(client.autoGenerateSealImage("2", "<Image/>", "O1")).expect("autoGenerateSealImage",
                "type", "2", "sealImageStrategy", b64("<Image/>"), "organizationCode", "O1");
    }

    @Test
    void worksOnPdfs() throws Exception {
        Receipt.of(client.sealAutoPdf(PDF, "<Bean/>", XML, "O1")).expect("sealAutoPdf",
                "pdf", b64(PDF), "pdfBean", b64("<Bean/>"), "sealStrategyList", b64(XML), "organizationCode", "O1");
        Receipt.of(client.verifyPdfSeal(PDF, "/in/a.pdf", XML, "O1")).expect("verifyPdfSeal",
                "pdf", b64(PDF), "inputFilePath", b64("/in/a.pdf"), "verifyStrategy", b64(XML), "organizationCode", "O1");
        Receipt.of(client.appendWaterMark(PDF, "/in/a.pdf", XML, "O1")).expect("appendWaterMark",
                "pdf", b64(PDF), "inputFilePath", b64("/in/a.pdf"), "waterMarkStrategy", b64(XML), "organizationCode", "O1");
        Receipt.of(client.getPdfParams(PDF, "/in/a.pdf", "甲方", "O1")).expect("getPdfParams",
                "pdf", b64(PDF), "inputFilePath", b64("/in/a.pdf"), "keyword", b64("甲方"), "organizationCode", "O1");
        Receipt.of(client.autoCalculatePdfSealHash(PDF, new byte[] { 1, 2 }, XML, "O1")).expect("autoCalculatePdfSealHash",
                "pdf", b64(PDF), "x509Cert", b64(new byte[] { 1, 2 }), "strategyXml", b64(XML), "organizationCode", "O1");
        // The signature bytes are expected as their own text, not Base64-encoded again.
        Receipt.of(client.compoundPdfSealWithOuterSignature("MIIB/w==".getBytes("UTF-8"), "sid-1", "O1"))
                .expect("compoundPdfSealWithOuterSignature", "signature", "MIIB/w==", "id", "sid-1", "organizationCode", "O1");
    }

    @Test
    void optionalFieldsGoOutEmpty() throws Exception {
        // Null byte and string inputs both go out as empty fields, while the required XML keeps
        // its Base64 value.
        Receipt.of(client.sealAutoPdf(null, null, XML, "O1")).expect("sealAutoPdf",
                "pdf", "", "pdfBean", "", "sealStrategyList", b64(XML), "organizationCode", "O1");
        // A zero-length array and an empty string also give empty fields, the same as null.
        Receipt.of(client.verifyPdfSeal(new byte[0], "", XML, "O1")).expect("verifyPdfSeal",
                "pdf", "", "inputFilePath", "", "verifyStrategy", b64(XML), "organizationCode", "O1");
        Receipt.of(client.getPdfParams(null, null, "", "O1")).expect("getPdfParams",
                "pdf", "", "inputFilePath", "", "keyword", "", "organizationCode", "O1");
        Receipt.of(client.autoCalculatePdfSealHash(null, null, XML, "O1")).expect("autoCalculatePdfSealHash",
                "pdf", "", "x509Cert", "", "strategyXml", b64(XML), "organizationCode", "O1");
        Receipt.of(client.updateSeal(XML, null, null, "O1")).expect("updateSeal",
                "updateSealInfo", b64(XML), "sealImage", "", "pkcs12", "", "organizationCode", "O1");
        // A URL with an unsupported scheme gives an empty string here instead of an exception.
        assertEquals("", new SealClient("ftp://127.0.0.1/Seal").getSeal(XML, "<User/>", "O1"));
    }
}
