/*
 * Starts SealService over https with the server and trust stores from TlsStores. Both SealClient
 * classes then post using the client certificate, and the test checks what the server received.
 */
package cfca;

import static cfca.Receipt.b64;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.SealService;

/** The two form clients over https, each showing the stand-in a client certificate. */
class TwoWayTlsTest {

    @Test
    void formClientsPostOverTwoWayTls(@TempDir Path dir) throws Exception {
        TlsStores stores = new TlsStores(dir);
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = SealService.start(0, stores.server, TlsStores.PASSWORD, stores.trust, TlsStores.PASSWORD);
        try {
            String url = "https://127.0.0.1:" + server.getAddress().getPort() + "/Seal";
            Receipt.of(new cfca.seal.servlet.SealClient(url, stores.client, TlsStores.PASSWORD, stores.trust,
                    TlsStores.PASSWORD).getSealInfo("S1")).expect("getSealInfo", "sealCode", b64("S1"));
            // This client, from cfca.sealclient.servlet, Base64-encodes its XML arguments but
            // sends organizationCode as plain text.
            Receipt receipt = Receipt.of(new cfca.sealclient.servlet.SealClient(url, stores.client, TlsStores.PASSWORD,
                    stores.trust, TlsStores.PASSWORD).getSeal("<Seal/>", "<User/>", "O1"));
            assertEquals("/Seal", receipt.path);
            receipt.expect("getSeal", "sealInfo", b64("<Seal/>"), "userInfo", b64("<User/>"), "organizationCode", "O1");
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
