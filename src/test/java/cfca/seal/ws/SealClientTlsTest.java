package cfca.seal.ws;

import static cfca.Receipt.b64;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cfca.Receipt;
import cfca.TlsStores;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.SealService;

/**
 * The ws client over https. It sets JVM-wide javax.net.ssl properties, which take hold only where no
 * TLS was used before in the JVM, so this class runs in a JVM of its own (surefire reuseForks=false).
 */
class SealClientTlsTest {

    @Test
    void postsOverTwoWayTls(@TempDir Path dir) throws Exception {
        TlsStores stores = new TlsStores(dir);
        HttpServer server = SealService.start(0, stores.server, TlsStores.PASSWORD, stores.trust, TlsStores.PASSWORD);
        try {
            SealClient client = new SealClient("https://127.0.0.1:" + server.getAddress().getPort() + "/Seal",
                    stores.client, TlsStores.PASSWORD, stores.trust, TlsStores.PASSWORD);
            Receipt receipt = Receipt.of(client.sealAutoPdf(new byte[] { 1, 2, 3 }, "<Request/>"));
            assertEquals("/Seal/services/PdfSealService", receipt.path);
            receipt.expect("sealAutoPdf", "arg0", b64(new byte[] { 1, 2, 3 }), "arg1", "<Request/>");
        } finally {
            server.stop(0);
        }
    }
}
