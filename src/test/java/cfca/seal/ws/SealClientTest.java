/*
 * Checks by reflection that every public method of the ws SealClient posts to the right service
 * path and operation, sending its arguments in order. A local HTTP server from
 * SealService.start(0) receives the calls, and each reply is turned into a Receipt, whose path is
 * compared and whose expect call is given the operation and the expected argument name/value
 * pairs. ROUTES pairs each method with its service and, where the operation name differs from the
 * method name, a third token naming the operation. The test also requires the number of routes to
 * equal the number of public methods.
 */
package cfca.seal.ws;

import static cfca.Receipt.b64;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cfca.Receipt;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.SealService;

class SealClientTest {

    /** Each public method of the client, and the service and operation it must reach. */
    static final String[] ROUTES = {
            "makeSeal MakeSealService", "makeSealAutomation MakeSealService", "makeNamedSeal MakeSealService",
            "makeNamedSealAutomation MakeSealService", "updateSeal MakeSealService",
            "autoUpdateSeal MakeSealService updateSealAutomation", "updateNamedSeal MakeSealService",
            "autoUpdateNamedSeal MakeSealService updateNamedSealAutomation", "updateSealAutomation MakeSealService",
            "updateNamedSealAutomation MakeSealService",
            "sealAutoPdf PdfSealService", "batchSealAutoPdf PdfSealService", "batchSealAutoUncheckedPdf PdfSealService",
            "batchSealAutoPdfList PdfSealService", "sealBase64PdfFunction PdfSealService", "sealPdfFunction PdfSealService",
            "sealAutoCrossPdf PdfSealService", "sealAutoSynthesizedBusinessPdf PdfSealService",
            "addWaterMark2Pdf PdfSealService", "verifyPdfSeal PdfSealService", "autoCalculatePdfHash PdfSealService",
            "synthesizeOuterSignature PdfSealService", "compoundSealAutoPdf PdfSealService",
            "sealAutoOfficeWord OfficeWordSealService", "sealOfficeWordFunction OfficeWordSealService",
            "verifyOfficeWordSeal OfficeWordSealService",
            "signWebSeal WebSealService", "verifyWebSeal WebSealService",
            "synthesizeAutoBusinessPdf BusinessSealService", "transformToPdf BusinessSealService",
            "autoConcatPdfs BusinessSealService", "autoConcatPdfList BusinessSealService",
            "addBlankSignature2Pdf BusinessSealService", "getSealApplyInfo BusinessSealService",
            "p1Sign AssistSealService", "p7SignDetached AssistSealService", "p7VerifyDetached AssistSealService",
            "getSealInfo AssistSealService", "revokePdfSeal AssistSealService", "getPdfPageCount AssistSealService",
            "makeAndBindClientSeal AssistSealService", "BindClientSeal AssistSealService bindClientSeal",
            "getBindedSealInfo AssistSealService", "bindSeal AssistSealService", "autoGenerateImage AssistSealService",
            "autoGenerateSpecialSealImage AssistSealService", "getKeywordLocationsInPdf AssistSealService" };

    @Test
    void eachMethodReachesItsServiceAndOperation() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server address for
        // the client URL.
        HttpServer server = SealService.start(0);
        try {
            SealClient client = new SealClient("http://127.0.0.1:" + server.getAddress().getPort() + "/Seal");
            // Methods are keyed by name, so each name appears once; the TreeMap orders them, but
            // lookups below go through ROUTES.
            Map<String, Method> methods = new TreeMap<>();
            for (Method method : SealClient.class.getDeclaredMethods()) {
                if (Modifier.isPublic(method.getModifiers())) {
                    methods.put(method.getName(), method);
                }
            }
            // A public method with no route, or a route with no method, makes the counts differ.
            assertEquals(ROUTES.length, methods.size());
            for (String route : ROUTES) {
                String[] parts = route.split(" ");
                Method method = methods.get(parts[0]);
                Object[] args = new Object[method.getParameterCount()];
                List<String> expected = new ArrayList<>();
                // The auto update wrappers send an empty certificate update XML ahead of their own arguments.
                int shift = parts[0].startsWith("autoUpdate") ? 1 : 0;
                // In that case the method's own parameter i is sent as arg(i+1), with arg0 left
                // empty.
                if (shift == 1) {
                    expected.add("arg0");
                    expected.add("");
                }
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    // Values depend on the position, so swapped arguments show: an int parameter
                    // gets i+7, so the third gets 9. A byte array ends with its index, and a
                    // string carries markup, an ampersand and a non-ASCII character to test
                    // escaping and encoding.
                    args[i] = type == int.class ? (Object) (i + 7)
                            : type == byte[].class ? new byte[] { (byte) 0xFB, (byte) i } : "<arg" + i + "/> & 张";
                    expected.add("arg" + (i + shift));
                    // Byte arguments are expected as their Base64 text; the others as
                    // String.valueOf, which gives the decimal for ints.
                    expected.add(type == byte[].class ? b64((byte[]) args[i]) : String.valueOf(args[i]));
                }
                Object reply = method.invoke(client, args);
                // The reply's runtime class must equal the declared return type.
                assertEquals(method.getReturnType(), reply.getClass(), route);
                Receipt receipt = Receipt.of(reply);
                assertEquals("/Seal/services/" + parts[1], receipt.path, route);
                // With no third token, the operation name is the method name.
                receipt.expect(parts.length > 2 ? parts[2] : parts[0], expected.toArray(new String[0]));
            }
        } finally {
            // Stopped in finally so a failed route does not leave the port bound.
            server.stop(0);
        }
    }
}
