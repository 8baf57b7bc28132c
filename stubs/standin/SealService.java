/*
 * A stand-in for the seal service, for the example and the tests. It does no sealing: it answers
 * every request with a receipt of what it received,
 *   <Response><Path>..</Path><Operation>..</Operation><Field name="..">..</Field>...</Response>
 * The receipt goes back as the client reads it: Base64 for a type= form, as it is for a
 * functionType= form, and inside a SOAP response for a request to .../services/<Service>.
 *
 *   java stubs/standin/SealService.java PORT
 *   java stubs/standin/SealService.java PORT KEYSTORE.p12 PASSWORD TRUSTSTORE.jks PASSWORD
 * The second form serves https and requires a client certificate.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SealService {

    /** The web-service operations whose client methods return byte[]: their receipt goes back in Base64. */
    static final Set<String> BYTE_OPERATIONS = Set.of("sealAutoPdf", "sealAutoOfficeWord", "batchSealAutoPdf",
            "batchSealAutoUncheckedPdf", "sealPdfFunction", "sealOfficeWordFunction", "sealAutoCrossPdf",
            "sealAutoSynthesizedBusinessPdf", "addWaterMark2Pdf", "signWebSeal", "synthesizeAutoBusinessPdf",
            "transformToPdf", "autoConcatPdfs", "addBlankSignature2Pdf", "revokePdfSeal", "synthesizeOuterSignature",
            "compoundSealAutoPdf");

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = args.length == 5 ? start(port, args[1], args[2], args[3], args[4]) : start(port);
        System.out.println("seal service stand-in on " + (args.length == 5 ? "https" : "http") + "://127.0.0.1:"
                + server.getAddress().getPort());
    }

    /** Starts an http stand-in on 127.0.0.1; port 0 takes a free port. */
    public static HttpServer start(int port) throws Exception {
        return serve(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    /** Starts an https stand-in that requires a client certificate trusted by the trust store. */
    public static HttpServer start(int port, String keyStore, String keyStorePassword, String trustStore,
            String trustStorePassword) throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(load("PKCS12", keyStore, keyStorePassword), keyStorePassword.toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(load("JKS", trustStore, trustStorePassword));
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters ssl = context.getDefaultSSLParameters();
                ssl.setNeedClientAuth(true);
                params.setSSLParameters(ssl);
            }
        });
        return serve(server);
    }

    private static KeyStore load(String type, String path, String password) throws Exception {
        KeyStore store = KeyStore.getInstance(type);
        try (InputStream in = new FileInputStream(path)) {
            store.load(in, password.toCharArray());
        }
        return store;
    }

    private static HttpServer serve(HttpServer server) {
        server.createContext("/", SealService::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws java.io.IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        String reply = null;
        String contentType = "text/plain; charset=UTF-8";
        try {
            if (path.contains("/services/")) {
                reply = soap(path, body);
                contentType = "text/xml; charset=UTF-8";
            } else {
                reply = form(path, new String(body, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            reply = null;
        }
        byte[] out = (reply == null ? "no operation named" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(reply == null ? 400 : 200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** A form body: type= or functionType= names the operation, every other pair is a field. */
    private static String form(String path, String body) throws Exception {
        String operation = null;
        String key = null;
        List<String[]> fields = new ArrayList<>();
        // A type= form is URL-encoded, so '+' reads as a space there, as in any form; a functionType=
        // form carries Base64 without URL encoding, so there '+' stays '+'.
        boolean plusIsPlus = body.startsWith("functionType=");
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            String name = at < 0 ? pair : pair.substring(0, at);
            String raw = at < 0 ? "" : pair.substring(at + 1);
            String value = URLDecoder.decode(plusIsPlus ? raw.replace("+", "%2B") : raw, "UTF-8");
            if (operation == null && (name.equals("type") || name.equals("functionType"))) {
                operation = value;
                key = name;
            } else {
                fields.add(new String[] { name, value });
            }
        }
        if (operation == null || operation.isEmpty()) {
            return null;
        }
        String receipt = receipt(path, operation, fields);
        return key.equals("type") ? Base64.getEncoder().encodeToString(receipt.getBytes(StandardCharsets.UTF_8)) : receipt;
    }

    /** A SOAP body: its first element names the operation, and that element's children are the fields. */
    private static String soap(String path, byte[] body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
        Element operation = firstChild(firstChild(envelope, "Body"), null);
        if (operation == null) {
            return null;
        }
        List<String[]> fields = new ArrayList<>();
        for (Node n = operation.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                fields.add(new String[] { n.getLocalName(), n.getTextContent() });
            }
        }
        String name = operation.getLocalName();
        String receipt = receipt(path, name, fields);
        String value = BYTE_OPERATIONS.contains(name)
                ? Base64.getEncoder().encodeToString(receipt.getBytes(StandardCharsets.UTF_8)) : escape(receipt);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\""
                + envelope.getNamespaceURI() + "\"><soapenv:Body><ns:" + name + "Response xmlns:ns=\""
                + operation.getNamespaceURI() + "\"><ns:return>" + value + "</ns:return></ns:" + name
                + "Response></soapenv:Body></soapenv:Envelope>";
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String receipt(String path, String operation, List<String[]> fields) {
        StringBuilder receipt = new StringBuilder("<Response><Path>").append(escape(path)).append("</Path><Operation>")
                .append(escape(operation)).append("</Operation>");
        for (String[] field : fields) {
            receipt.append("<Field name=\"").append(escape(field[0])).append("\">").append(escape(field[1]))
                    .append("</Field>");
        }
        return receipt.append("</Response>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
