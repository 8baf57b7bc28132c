/*
 * Builds fresh stores in the given directory by running the JDK's keytool and records their paths
 * for the tests. Each of the two names gets a key pair in its own PKCS12 file. Its certificate is
 * then exported to a .cer file and imported into the shared trust.jks, so either side trusts the
 * other.
 */
package cfca;

import java.io.File;
import java.nio.file.Path;

/**
 * Key stores for two-way TLS on 127.0.0.1, made with the JDK's keytool: server.p12 and client.p12
 * (PKCS12), and trust.jks (JKS) trusting both certificates. Every password is {@link #PASSWORD}.
 */
public class TlsStores {

    public static final String PASSWORD = "changeit";

    public final String server;
    public final String client;
    public final String trust;

    public TlsStores(Path dir) throws Exception {
        server = dir.resolve("server.p12").toString();
        client = dir.resolve("client.p12").toString();
        trust = dir.resolve("trust.jks").toString();
        for (String name : new String[] { "server", "client" }) {
            String store = dir.resolve(name + ".p12").toString();
            String cert = dir.resolve(name + ".cer").toString();
            keytool("-genkeypair", "-alias", name, "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=" + name, "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", store, "-storepass", PASSWORD, "-keypass", PASSWORD);
            keytool("-exportcert", "-alias", name, "-keystore", store, "-storepass", PASSWORD, "-file", cert);
            // The first pass of the loop creates trust.jks, and the second adds to it.
            keytool("-importcert", "-noprompt", "-alias", name, "-file", cert, "-storetype", "JKS", "-keystore", trust,
                    "-storepass", PASSWORD);
        }
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        // Uses the keytool of the running JVM's home, so no PATH lookup is involved.
        command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        System.arraycopy(args, 0, command, 1, args.length);
        // Merging stderr into stdout and reading everything before waitFor keeps the child from
        // blocking on a full pipe; a non-zero exit throws with that output.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + output);
        }
    }
}
