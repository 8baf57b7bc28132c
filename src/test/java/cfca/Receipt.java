package cfca;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The stand-in's receipt of one request, read back from a client's reply. */
public class Receipt {

    public final String path;
    public final String operation;
    public final List<String> fields = new ArrayList<>();

    private Receipt(Element root) {
        path = root.getElementsByTagName("Path").item(0).getTextContent();
        operation = root.getElementsByTagName("Operation").item(0).getTextContent();
        NodeList list = root.getElementsByTagName("Field");
        for (int i = 0; i < list.getLength(); i++) {
            Element field = (Element) list.item(i);
            fields.add(field.getAttribute("name"));
            fields.add(field.getTextContent());
        }
    }

    /** Reads a reply, a String or the bytes of one. */
    public static Receipt of(Object reply) throws Exception {
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply : ((String) reply).getBytes(StandardCharsets.UTF_8);
        return new Receipt(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(bytes)).getDocumentElement());
    }

    /** Checks the operation and every field, as name, value, name, value..., in the order sent. */
    public Receipt expect(String operation, String... namesAndValues) {
        assertEquals(operation, this.operation);
        assertEquals(List.of(namesAndValues), fields, operation);
        return this;
    }

    public static String b64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static String b64(String text) {
        return b64(text.getBytes(StandardCharsets.UTF_8));
    }
}
