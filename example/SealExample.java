import cfca.seal.bean.PdfSealInfo;
import cfca.seal.servlet.SealClient;
import cfca.sealclient.bean.SealUserInfo;
import cfca.sealclient.bean.SignLocation;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Seals a file and reads a seal's record through the servlet client.
 *
 *   java -cp target/classes example/SealExample.java URL FILE
 */
public class SealExample {

    public static void main(String[] args) throws Exception {
        SealUserInfo user = new SealUserInfo("Zhang San", "Beijing", "Contract");
        // Absolute position: page 1, 100 points from the left and 100 from the bottom.
        SignLocation location = new SignLocation("2", null, "1", "100", "100", null, null, null, null, null);
        String strategy = PdfSealInfo.createSealStrategyXml(new PdfSealInfo("SEAL-001", "password", user, location));

        SealClient client = new SealClient(args[0]);
        byte[] sealed = client.sealAutoPdf(Files.readAllBytes(Paths.get(args[1])), strategy);
        System.out.println("sealAutoPdf: " + new String(sealed, StandardCharsets.UTF_8));
        System.out.println("getSealInfo: " + client.getSealInfo("SEAL-001"));
    }
}
