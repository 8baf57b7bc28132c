/*
 * Wraps a remote seal service behind one Java method per operation, each sending a form-style text
 * body over HTTP or HTTPS and decoding the reply. Every operation method follows the same path. It
 * turns each argument into Base64 text, using UTF-8 bytes for strings, URL-encodes that text and
 * joins the pieces into a "type=<operation>&key=value..." body. It then hands the body to
 * reqAndRes and Base64-decodes the reply into bytes or a UTF-8 string. reqAndRes picks plain or
 * TLS transport from the URL prefix and adds the timeouts and store settings held in the fields.
 * Those fields are set only in the constructors, so one instance keeps one endpoint and one
 * transport setup for its whole life.
 */
package cfca.seal.servlet;

import cfca.seal.util.Base64;
import cfca.seal.util.HttpClientUtil;
import cfca.seal.util.StringUtil;

import java.net.URLEncoder;

/**
 * Operations differ on the wire only by the type value that opens the body and the keys that
 * follow it; every one of them targets the same urlString field.
 */
public class SealClient {

    public static final String ASSIST_SEAL_SERVLET      = "AssistSealServlet";
    public static final String MAKE_SEAL_SERVLET        = "MakeSealServlet";
    public static final String WEB_SEAL_SERVLET         = "WebSealServlet";
    public static final String PDF_SEAL_SERVLET         = "PdfSealServlet";
    public static final String OFFICE_WORD_SEAL_SERVLET = "OfficeWordSealServlet";
    public static final String BUSINESS_SEAL_SERVLET    = "BusinessSealServlet";
    public static final String CLIENT_SEAL_SERVLET      = "ClientSealServlet";

    /**
     * Used for every string-to-byte step, every byte-to-string step and every URLEncoder call, so
     * non-ASCII characters in XML arguments travel as UTF-8; a receiver decoding with another
     * charset would read them differently.
     */
    public static final String DEFAULT_CHARSET =  "UTF-8";
    public static final String SLASH = "/";
    
    private String urlString;
    /** 请求超时 */
    private int connectTimeout=30000;
    /** 响应超时 */
    private int readTimeout=30000;

    /**
     * These four settings reach HttpClientUtil only on the https branch of reqAndRes and
     * reqAndResData; the one-argument and timeout constructors leave all of them as empty strings,
     * which are passed through unchanged.
     */
    private String keyStorePath = "";
    private String keyStorePassword = "";
    private String trustStorePath = "";
    private String trustStorePassword = "";

    /**
     * Sets the endpoint and both stores but not the timeouts, which therefore keep their 30000
     * defaults.
     */
    public SealClient(String urlString, String keyStorePath, String keyStorePassword, String trustStorePath, String trustStorePassword) {
        this.keyStorePath = keyStorePath;
        this.keyStorePassword = keyStorePassword;
        this.trustStorePath = trustStorePath;
        this.trustStorePassword = trustStorePassword;
        this.urlString = urlString;
    }

    /**
     * Endpoint only: timeouts stay 30000 and the store settings stay empty strings, which the http
     * branch never reads but the https branch would pass on as they are.
     */
    public SealClient(String urlString){
        this.urlString = urlString;
    }

    /**
     * No range check is done here, so zero or negative timeouts go straight to HttpClientUtil; the
     * store settings stay empty.
     */
    public SealClient(String urlString, int connectTimeout, int readTimeout) {
        this.urlString = urlString;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * The urlString parameter shadows the field; the operation methods in this class all pass the
     * field, but a caller may aim one request at another endpoint while reusing this instance's
     * timeouts and stores.
     */
    public String reqAndRes(String urlString, String parameterData) throws Exception {
        String result = "";

        // Plain branch: only the body and the two timeouts are handed over.
        if (StringUtil.isNotEmpty(urlString) && urlString.startsWith("http://")) {
            result = HttpClientUtil.reqAndRes(urlString,  parameterData,connectTimeout,readTimeout);
        } else if (StringUtil.isNotEmpty(urlString) && urlString.startsWith("https://")) {
            result = HttpClientUtil.reqAndRes(urlString,  parameterData,
                    keyStorePath, keyStorePassword, trustStorePath, trustStorePassword,connectTimeout,readTimeout);
        }
        return result;
    }

    /**
     * Same prefix dispatch as reqAndRes, but hands back the raw reply bytes instead of a String,
     * for replies that should not pass through a charset.
     */
    public byte[] reqAndResData(String urlString, String parameterData) throws Exception {
        // Zero-length array when neither prefix matches; getBytes() uses the platform charset
        // here, which makes no difference for an empty string.
        byte[] result = "".getBytes();

        if (StringUtil.isNotEmpty(urlString) && urlString.startsWith("http://")) {
            result = HttpClientUtil.reqAndResData(urlString,  parameterData,connectTimeout,readTimeout);
        } else if (StringUtil.isNotEmpty(urlString) && urlString.startsWith("https://")) {
            result = HttpClientUtil.reqAndResData(urlString,  parameterData,
                    keyStorePath, keyStorePassword, trustStorePath, trustStorePassword,connectTimeout,readTimeout);
        }
        return result;
    }

    /**
     * Sends a certificate container, its password, a seal image and the seal description XML; the
     * password is Base64-encoded from its UTF-8 bytes like any other string, so any character
     * survives the form body.
     */
    public String makeSeal(byte[] pfx, String pfxPassword, byte[] image, String sealInfoXML) throws Exception {
        try{
            // Base64 text can contain '+', '/' and '=', which URLEncoder turns into %2B, %2F and
            // %3D; for example bytes FB FF become "+/8=" and then "%2B%2F8%3D", so a form parser
            // neither reads '+' as a space nor splits on '='.
            String pfxString=new String(Base64.encode(pfx),DEFAULT_CHARSET);
            pfxString=URLEncoder.encode(pfxString,DEFAULT_CHARSET);
            // A null password fails here with a NullPointerException from getBytes, which reaches
            // the catch block like any other failure.
            pfxPassword=new String(Base64.encode(pfxPassword.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            pfxPassword=URLEncoder.encode(pfxPassword,DEFAULT_CHARSET);
            String imageString=new String(Base64.encode(image),DEFAULT_CHARSET);
            imageString=URLEncoder.encode(imageString,DEFAULT_CHARSET);
            // The parameter is reassigned to its encoded form, so after this line sealInfoXML no
            // longer holds the caller's XML.
            sealInfoXML=new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealInfoXML=URLEncoder.encode(sealInfoXML,DEFAULT_CHARSET);
            // The literal keys and the type value are what the receiving side reads, so their
            // spelling must stay exactly as written; the order of the pairs carries no meaning in
            // a form body.
            String parameterData="type=makeSeal&pfx="+pfxString+"&pfxPassword="+pfxPassword+"&image="+imageString+"&sealInfoXML="+sealInfoXML;
            String resultString=reqAndRes(urlString,parameterData);
            // The reply is Base64 text; decoding it gives bytes that are read as UTF-8, e.g.
            // "PHI+" decodes to the three characters "<r>".
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Same body shape as makeSeal, except that a certificate application XML replaces the
     * container bytes and password.
     */
    public String makeSealAutomation(String certApplyXML, byte[] image, String sealInfoXML) throws Exception {
        try{
            // Only the XML text is encoded here; the original certApplyXML parameter is left
            // untouched because the encoded form goes into a new local.
            String certApply=new String(Base64.encode(certApplyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            certApply=URLEncoder.encode(certApply,DEFAULT_CHARSET);
            String imageString=new String(Base64.encode(image),DEFAULT_CHARSET);
            imageString=URLEncoder.encode(imageString,DEFAULT_CHARSET);
            String sealInfo=new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealInfo=URLEncoder.encode(sealInfo,DEFAULT_CHARSET);
            // The key is certApplyXML for this operation, while the image and seal description use
            // the same keys as makeSeal.
            String parameterData="type=makeSealAutomation&certApplyXML="+certApply+"&image="+imageString+"&sealInfoXML="+sealInfo;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Mirrors makeSealAutomation but sends certificate update XML under its own key and uses type
     * updateSealAutomation.
     */
    public String updateSealAutomation(String certUpdateXML, byte[] image, String sealInfoXML) throws Exception {
        try{
            String certUpdate=new String(Base64.encode(certUpdateXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            certUpdate=URLEncoder.encode(certUpdate,DEFAULT_CHARSET);
            String imageString=new String(Base64.encode(image),DEFAULT_CHARSET);
            imageString=URLEncoder.encode(imageString,DEFAULT_CHARSET);
            String sealInfo=new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealInfo=URLEncoder.encode(sealInfo,DEFAULT_CHARSET);
            // Each value was encoded on its own before this join, so an '&' inside the XML can
            // only appear as %26 and cannot break the body apart.
            String parameterData="type=updateSealAutomation&certUpdateXML="+certUpdate+"&image="+imageString+"&sealInfoXML="+sealInfo;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * No image is sent for this operation; only the container, its password and the seal
     * description.
     */
    public String makeNamedSeal(byte[] pfx, String pfxPassword, String sealInfoXML) throws Exception {
        try{
            String pfxString=new String(Base64.encode(pfx),DEFAULT_CHARSET);
            pfxString=URLEncoder.encode(pfxString,DEFAULT_CHARSET);
            pfxPassword=new String(Base64.encode(pfxPassword.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            pfxPassword=URLEncoder.encode(pfxPassword,DEFAULT_CHARSET);
            sealInfoXML=new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealInfoXML=URLEncoder.encode(sealInfoXML,DEFAULT_CHARSET);
            // The description travels under namedSealInfoXML, not under sealInfoXML as in
            // makeSeal, even though the Java parameter has the same name.
            String parameterData="type=makeNamedSeal&pfx="+pfxString+"&pfxPassword="+pfxPassword+"&namedSealInfoXML="+sealInfoXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Only two XML strings are sent, each Base64-encoded from UTF-8 and then URL-encoded; no
     * binary argument is involved.
     */
    public String makeNamedSealAutomation(String certApplyXML, String sealInfoXML) throws Exception {
        try{
            String certApply=new String(Base64.encode(certApplyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            certApply=URLEncoder.encode(certApply,DEFAULT_CHARSET);
            String sealInfo=new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealInfo=URLEncoder.encode(sealInfo,DEFAULT_CHARSET);
            // Body holds exactly two data pairs after the type value.
            String parameterData="type=makeNamedSealAutomation&certApplyXML="+certApply+"&sealInfoXML="+sealInfo;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Seal info is encoded before the certificate XML, yet the body lists certUpdateXML first;
     * since each value is encoded independently, the order of encoding has no effect on the
     * result.
     */
    public String updateNamedSealAutomation(String certUpdateXML, String sealInfoXML) throws Exception {
        try{
            // A null sealInfoXML fails here before certUpdateXML is even looked at.
            String sealInfo=new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealInfo=URLEncoder.encode(sealInfo,DEFAULT_CHARSET);
            String certUpdate=new String(Base64.encode(certUpdateXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            certUpdate=URLEncoder.encode(certUpdate,DEFAULT_CHARSET);
            String parameterData="type=updateNamedSealAutomation&certUpdateXML="+certUpdate+"&sealInfoXML="+sealInfo;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Identical in encoding to makeSeal; only the type value differs, so any change to one should
     * be weighed against the other.
     */
    public String updateSeal(byte[] pfx, String pfxPassword, byte[] image, String sealInfoXML) throws Exception {
        try{
            String pfxString=new String(Base64.encode(pfx),DEFAULT_CHARSET);
            pfxString=URLEncoder.encode(pfxString,DEFAULT_CHARSET);
            pfxPassword=new String(Base64.encode(pfxPassword.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            pfxPassword=URLEncoder.encode(pfxPassword,DEFAULT_CHARSET);
            String imageString=new String(Base64.encode(image),DEFAULT_CHARSET);
            imageString=URLEncoder.encode(imageString,DEFAULT_CHARSET);
            sealInfoXML=new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealInfoXML=URLEncoder.encode(sealInfoXML,DEFAULT_CHARSET);
            // Same four keys as makeSeal, under type updateSeal.
            String parameterData="type=updateSeal&pfx="+pfxString+"&pfxPassword="+pfxPassword+"&image="+imageString+"&sealInfoXML="+sealInfoXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Like makeNamedSeal but under type updateNamedSeal; the description again goes under
     * namedSealInfoXML.
     */
    public String updateNamedSeal(byte[] pfx, String pfxPassword, String sealInfoXML) throws Exception {
        try{
            String pfxString=new String(Base64.encode(pfx),DEFAULT_CHARSET);
            pfxString=URLEncoder.encode(pfxString,DEFAULT_CHARSET);
            pfxPassword=new String(Base64.encode(pfxPassword.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            pfxPassword=URLEncoder.encode(pfxPassword,DEFAULT_CHARSET);
            sealInfoXML=new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealInfoXML=URLEncoder.encode(sealInfoXML,DEFAULT_CHARSET);
            // Key set matches makeNamedSeal exactly, so only the type value separates the two
            // operations on the wire.
            String parameterData="type=updateNamedSeal&pfx="+pfxString+"&pfxPassword="+pfxPassword+"&namedSealInfoXML="+sealInfoXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns bytes because the reply carries a document rather than text.
     */
    public byte[] sealAutoPdf(byte[] pdf, String sealStrategyXML) throws Exception {
        try{
            // The whole document is held in memory three times over: raw, as Base64 text and as
            // its URL-encoded copy, which grows roughly four thirds and then more for each escaped
            // character.
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            sealStrategyXML=new String(Base64.encode(sealStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealStrategyXML=URLEncoder.encode(sealStrategyXML,DEFAULT_CHARSET);
            String parameterData="type=sealAutoPdf&pdf="+pdfString+"&sealStrategyXML="+sealStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            // The decoded bytes are returned without any charset step, so binary content such as a
            // PDF reaches the caller unaltered.
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Same pattern as sealAutoPdf for a word-processing document, with its own strategy key.
     */
    public byte[] sealAutoOfficeWord(byte[] wordFile, String officeWordSealStrategyXML) throws Exception {
        try{
            String wordFileString=new String(Base64.encode(wordFile),DEFAULT_CHARSET);
            wordFileString=URLEncoder.encode(wordFileString,DEFAULT_CHARSET);
            officeWordSealStrategyXML=new String(Base64.encode(officeWordSealStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            officeWordSealStrategyXML=URLEncoder.encode(officeWordSealStrategyXML,DEFAULT_CHARSET);
            // The document goes under wordFile and the strategy under officeWordSealStrategyXML.
            String parameterData="type=sealAutoOfficeWord&wordFile="+wordFileString+"&officeWordSealStrategyXML="+officeWordSealStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * One document plus a batch strategy; the reply is decoded straight to bytes.
     */
    public byte[] batchSealAutoPdf(byte[] pdf, String batchSealStrategyXML) throws Exception {
        try{
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            batchSealStrategyXML=new String(Base64.encode(batchSealStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            batchSealStrategyXML=URLEncoder.encode(batchSealStrategyXML,DEFAULT_CHARSET);
            // Key batchSealStrategyXML distinguishes this body from sealAutoPdf besides the type
            // value.
            String parameterData="type=batchSealAutoPdf&pdf="+pdfString+"&batchSealStrategyXML="+batchSealStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Same shape as batchSealAutoPdf but with its own type value and strategy key.
     */
    public byte[] batchSealAutoUncheckedPdf(byte[] pdf, String batchSealUncheckedStrategyXML) throws Exception {
        try{
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            batchSealUncheckedStrategyXML=new String(Base64.encode(batchSealUncheckedStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            batchSealUncheckedStrategyXML=URLEncoder.encode(batchSealUncheckedStrategyXML,DEFAULT_CHARSET);
            // The strategy is sent under batchSealUncheckedStrategyXML.
            String parameterData="type=batchSealAutoUncheckedPdf&pdf="+pdfString+"&batchSealUncheckedStrategyXML="+batchSealUncheckedStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The inputs are already Base64 text, yet each is Base64-encoded again from its UTF-8
     * characters; for example "QQ==" becomes "UVE9PQ==" and then "UVE9PQ%3D%3D" after URL
     * encoding.
     */
    public String sealBase64PdfFunction(String pdfBase64, String pfxBase64, String pfxPassword, String imageBase64, String sealFunctionStrategyXML) throws Exception {
        try{

            // Five values are encoded one by one; a null in any of them stops the method at its
            // getBytes call.
            pdfBase64=new String(Base64.encode(pdfBase64.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            pdfBase64=URLEncoder.encode(pdfBase64,DEFAULT_CHARSET);
            pfxBase64=new String(Base64.encode(pfxBase64.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            pfxBase64=URLEncoder.encode(pfxBase64,DEFAULT_CHARSET);
            pfxPassword=new String(Base64.encode(pfxPassword.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            pfxPassword=URLEncoder.encode(pfxPassword,DEFAULT_CHARSET);
            imageBase64=new String(Base64.encode(imageBase64.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            imageBase64=URLEncoder.encode(imageBase64,DEFAULT_CHARSET);
            sealFunctionStrategyXML=new String(Base64.encode(sealFunctionStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealFunctionStrategyXML=URLEncoder.encode(sealFunctionStrategyXML,DEFAULT_CHARSET);
            String parameterData="type=sealBase64PdfFunction&pdfBase64="+pdfBase64+"&pfxBase64="+pfxBase64+"&pfxPassword="+pfxPassword+"&imageBase64="+imageBase64+"&sealFunctionStrategyXML="+sealFunctionStrategyXML;
            // The reply is returned exactly as received, without the Base64 decode that the other
            // String operations apply.
            return reqAndRes(urlString,parameterData);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Takes raw bytes for the document, the container and the image, unlike sealBase64PdfFunction,
     * which takes Base64 strings.
     */
    public byte[] sealPdfFunction(byte[] pdf, byte[] pfx, String pfxPassword, byte[] image, String sealFunctionStrategyXML) throws Exception {
        try{
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            String pfxString=new String(Base64.encode(pfx),DEFAULT_CHARSET);
            pfxString=URLEncoder.encode(pfxString,DEFAULT_CHARSET);
            pfxPassword=new String(Base64.encode(pfxPassword.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            pfxPassword=URLEncoder.encode(pfxPassword,DEFAULT_CHARSET);
            String imageString=new String(Base64.encode(image),DEFAULT_CHARSET);
            imageString=URLEncoder.encode(imageString,DEFAULT_CHARSET);
            sealFunctionStrategyXML=new String(Base64.encode(sealFunctionStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealFunctionStrategyXML=URLEncoder.encode(sealFunctionStrategyXML,DEFAULT_CHARSET);
            String parameterData="type=sealPdfFunction&pdf="+pdfString+"&pfx="+pfxString+"&pfxPassword="+pfxPassword+"&image="+imageString+"&sealFunctionStrategyXML="+sealFunctionStrategyXML;
            // Decodes through the String overload of Base64.decode rather than first taking UTF-8
            // bytes as most methods here do; the result is the document bytes.
            return Base64.decode(reqAndRes(urlString,parameterData));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * No image argument here; the document, container, password and strategy make up the body.
     */
    public byte[] sealOfficeWordFunction(byte[] wordFile, byte[] pfx, String pfxPassword, String officeWordSealStrategyXML) throws Exception {
        try{
            String wordFileString=new String(Base64.encode(wordFile),DEFAULT_CHARSET);
            wordFileString=URLEncoder.encode(wordFileString,DEFAULT_CHARSET);
            String pfxString=new String(Base64.encode(pfx),DEFAULT_CHARSET);
            pfxString=URLEncoder.encode(pfxString,DEFAULT_CHARSET);
            pfxPassword=new String(Base64.encode(pfxPassword.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            pfxPassword=URLEncoder.encode(pfxPassword,DEFAULT_CHARSET);
            officeWordSealStrategyXML=new String(Base64.encode(officeWordSealStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            officeWordSealStrategyXML=URLEncoder.encode(officeWordSealStrategyXML,DEFAULT_CHARSET);
            // Document under wordFile, container under pfx, password under pfxPassword and
            // strategy under officeWordSealStrategyXML.
            String parameterData="type=sealOfficeWordFunction&wordFile="+wordFileString+"&pfx="+pfxString+"&pfxPassword="+pfxPassword+"&officeWordSealStrategyXML="+officeWordSealStrategyXML;
            return Base64.decode(reqAndRes(urlString,parameterData));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Document bytes plus a cross-seal strategy; the reply is decoded to bytes.
     */
    public byte[] sealAutoCrossPdf(byte[] pdf, String crossSealStrategyXML) throws Exception {
        try{
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            crossSealStrategyXML=new String(Base64.encode(crossSealStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            crossSealStrategyXML=URLEncoder.encode(crossSealStrategyXML,DEFAULT_CHARSET);
            // Strategy key is crossSealStrategyXML.
            String parameterData="type=sealAutoCrossPdf&pdf="+pdfString+"&crossSealStrategyXML="+crossSealStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Sends three values: the document, a business XML and a seal strategy, each encoded
     * separately.
     */
    public byte[] sealAutoSynthesizedBusinessPdf(byte[] pdf, String businessXML, String sealStrategyXML) throws Exception {
        try{
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            businessXML=new String(Base64.encode(businessXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            businessXML=URLEncoder.encode(businessXML,DEFAULT_CHARSET);
            sealStrategyXML=new String(Base64.encode(sealStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealStrategyXML=URLEncoder.encode(sealStrategyXML,DEFAULT_CHARSET);
            // businessXML sits between the document and the strategy in the body; the position has
            // no meaning, only the key does.
            String parameterData="type=sealAutoSynthesizedBusinessPdf&pdf="+pdfString+"&businessXML="+businessXML+"&sealStrategyXML="+sealStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Document bytes plus a watermark strategy, with the reply decoded to bytes.
     */
    public byte[] addWaterMark2Pdf(byte[] pdf, String waterMarkStrategyXML) throws Exception {
        try{
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            waterMarkStrategyXML=new String(Base64.encode(waterMarkStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            waterMarkStrategyXML=URLEncoder.encode(waterMarkStrategyXML,DEFAULT_CHARSET);
            // Strategy key is waterMarkStrategyXML.
            String parameterData="type=addWaterMark2Pdf&pdf="+pdfString+"&waterMarkStrategyXML="+waterMarkStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * sourceBase64 is treated as plain text, so its characters are Base64-encoded a second time
     * before URL encoding; the reply is returned as decoded bytes.
     */
    public byte[] signWebSeal(String sourceBase64, String sealStrategyXml) throws Exception {
        try{
            // Both string arguments are reassigned to their encoded forms, so the caller's
            // originals are no longer reachable inside the method after this point.
            sourceBase64=new String(Base64.encode(sourceBase64.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sourceBase64=URLEncoder.encode(sourceBase64,DEFAULT_CHARSET);
            sealStrategyXml=new String(Base64.encode(sealStrategyXml.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealStrategyXml=URLEncoder.encode(sealStrategyXml,DEFAULT_CHARSET);
            String parameterData="type=signWebSeal&sourceBase64="+sourceBase64+"&sealStrategyXml="+sealStrategyXml;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * Returns the decoded reply as UTF-8 text rather than bytes, since a verification answer is
     * text.
     */
    public String verifyPdfSeal(byte[] sealedPdf, String verifyStrategyXML) throws Exception {
        try{
            String sealedPdfString=new String(Base64.encode(sealedPdf),DEFAULT_CHARSET);
            sealedPdfString=URLEncoder.encode(sealedPdfString,DEFAULT_CHARSET);
            verifyStrategyXML=new String(Base64.encode(verifyStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            verifyStrategyXML=URLEncoder.encode(verifyStrategyXML,DEFAULT_CHARSET);
            String parameterData="type=verifyPdfSeal&sealedPdf="+sealedPdfString+"&verifyStrategyXML="+verifyStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            // An empty reply decodes through the same path as any other; no check on its content
            // is made here.
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Same shape as verifyPdfSeal for a word-processing document, with keys sealedWord and
     * officeWordVerifyStrategyXML.
     */
    public String verifyOfficeWordSeal(byte[] sealedWord, String officeWordVerifyStrategyXML) throws Exception {
        try{
            String sealedWordString=new String(Base64.encode(sealedWord),DEFAULT_CHARSET);
            sealedWordString=URLEncoder.encode(sealedWordString,DEFAULT_CHARSET);
            officeWordVerifyStrategyXML=new String(Base64.encode(officeWordVerifyStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            officeWordVerifyStrategyXML=URLEncoder.encode(officeWordVerifyStrategyXML,DEFAULT_CHARSET);
            // Type value verifyOfficeWordSeal selects this check.
            String parameterData="type=verifyOfficeWordSeal&sealedWord="+sealedWordString+"&officeWordVerifyStrategyXML="+officeWordVerifyStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * All three arguments are strings, each Base64-encoded from its UTF-8 bytes even when it
     * already holds Base64 text.
     */
    public String verifyWebSeal(String webSealSource,String sourceBase64,String verifyStrategyXML) throws Exception {
        try{
            webSealSource=new String(Base64.encode(webSealSource.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            webSealSource=URLEncoder.encode(webSealSource,DEFAULT_CHARSET);
            sourceBase64=new String(Base64.encode(sourceBase64.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sourceBase64=URLEncoder.encode(sourceBase64,DEFAULT_CHARSET);
            verifyStrategyXML=new String(Base64.encode(verifyStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            verifyStrategyXML=URLEncoder.encode(verifyStrategyXML,DEFAULT_CHARSET);
            // Keys are webSealSource, sourceBase64 and verifyStrategyXML, in that order.
            String parameterData="type=verifyWebSeal&webSealSource="+webSealSource+"&sourceBase64="+sourceBase64+"&verifyStrategyXML="+verifyStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Sends a document and two XML lists, one of fields and one of images, and returns the decoded
     * document bytes.
     */
    public byte[] synthesizeAutoBusinessPdf(byte[] pdf, String fieldListXML, String imageListXML) throws Exception {
        try{
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            fieldListXML=new String(Base64.encode(fieldListXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            fieldListXML=URLEncoder.encode(fieldListXML,DEFAULT_CHARSET);
            imageListXML=new String(Base64.encode(imageListXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            imageListXML=URLEncoder.encode(imageListXML,DEFAULT_CHARSET);
            // Keys fieldListXML and imageListXML follow the document.
            String parameterData="type=synthesizeAutoBusinessPdf&pdf="+pdfString+"&fieldListXML="+fieldListXML+"&imageListXML="+imageListXML;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * fileType is Base64-encoded too, although it is usually a short token; the receiver therefore
     * has to decode it like every other value.
     */
    public byte[] transformToPdf(byte[] source, String fileType) throws Exception {
        try{
            String sourceString=new String(Base64.encode(source),DEFAULT_CHARSET);
            sourceString=URLEncoder.encode(sourceString,DEFAULT_CHARSET);
            // A null fileType fails at getBytes.
            fileType=new String(Base64.encode(fileType.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            fileType=URLEncoder.encode(fileType,DEFAULT_CHARSET);
            String parameterData="type=transformToPdf&source="+sourceString+"&fileType="+fileType;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Two documents go under pdf1 and pdf2; which is first is carried only by these key names.
     */
    public byte[] autoConcatPdfs(byte[] pdf1, byte[] pdf2) throws Exception {
        try{
            String pdf1String=new String(Base64.encode(pdf1),DEFAULT_CHARSET);
            pdf1String=URLEncoder.encode(pdf1String,DEFAULT_CHARSET);
            String pdf2String=new String(Base64.encode(pdf2),DEFAULT_CHARSET);
            pdf2String=URLEncoder.encode(pdf2String,DEFAULT_CHARSET);
            // The body grows with both documents, since each is sent in full as URL-encoded
            // Base64.
            String parameterData="type=autoConcatPdfs&pdf1="+pdf1String+"&pdf2="+pdf2String;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Both values are strings and are encoded from their UTF-8 bytes; the reply comes back as
     * decoded text rather than document bytes.
     */
    public String autoConcatPdfList(String pdfBase64List, String outputFilePath) throws Exception {
        try{
            pdfBase64List=new String(Base64.encode(pdfBase64List.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            pdfBase64List=URLEncoder.encode(pdfBase64List,DEFAULT_CHARSET);
            outputFilePath=new String(Base64.encode(outputFilePath.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            outputFilePath=URLEncoder.encode(outputFilePath,DEFAULT_CHARSET);
            // Keys are pdfBase64List and outputFilePath.
            String parameterData="type=autoConcatPdfList&pdfBase64List="+pdfBase64List+"&outputFilePath="+outputFilePath;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Sends raw source bytes and a signing strategy; the decoded reply is read as UTF-8 text.
     */
    public String p1Sign(byte[] source, String signStrategyXML) throws Exception {
        try{
            String sourceString=new String(Base64.encode(source),DEFAULT_CHARSET);
            sourceString=URLEncoder.encode(sourceString,DEFAULT_CHARSET);
            signStrategyXML=new String(Base64.encode(signStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            signStrategyXML=URLEncoder.encode(signStrategyXML,DEFAULT_CHARSET);
            // Type value p1Sign selects this operation.
            String parameterData="type=p1Sign&source="+sourceString+"&signStrategyXML="+signStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Same body as p1Sign except for the type value p7SignDetached.
     */
    public String p7SignDetached(byte[] source, String signStrategyXML) throws Exception {
        try{
            String sourceString=new String(Base64.encode(source),DEFAULT_CHARSET);
            sourceString=URLEncoder.encode(sourceString,DEFAULT_CHARSET);
            signStrategyXML=new String(Base64.encode(signStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            signStrategyXML=URLEncoder.encode(signStrategyXML,DEFAULT_CHARSET);
            // Keys match p1Sign, so only the type value separates the two calls.
            String parameterData="type=p7SignDetached&source="+sourceString+"&signStrategyXML="+signStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The signature arrives as Base64 text and is encoded once more from its characters, while the
     * source arrives as bytes and is encoded once.
     */
    public String p7VerifyDetached(String signatureBase64, byte[] source, String verifyStrategyXML) throws Exception {
        try{
            // This double encoding means the receiver sees the caller's Base64 text only after its
            // own decoding step.
            signatureBase64=new String(Base64.encode(signatureBase64.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            signatureBase64=URLEncoder.encode(signatureBase64,DEFAULT_CHARSET);
            String sourceString=new String(Base64.encode(source),DEFAULT_CHARSET);
            sourceString=URLEncoder.encode(sourceString,DEFAULT_CHARSET);
            verifyStrategyXML=new String(Base64.encode(verifyStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            verifyStrategyXML=URLEncoder.encode(verifyStrategyXML,DEFAULT_CHARSET);
            String parameterData="type=p7VerifyDetached&signatureBase64="+signatureBase64+"&source="+sourceString+"&verifyStrategyXML="+verifyStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Single value lookup: the seal code is Base64-encoded from UTF-8 and URL-encoded.
     */
    public String getSealInfo(String sealCode) throws Exception {
        try{
            sealCode=new String(Base64.encode(sealCode.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealCode=URLEncoder.encode(sealCode,DEFAULT_CHARSET);
            // Body holds one data pair after the type value.
            String parameterData="type=getSealInfo&sealCode="+sealCode;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * count is appended as a decimal number with no encoding, which is enough because digits and
     * '-' need no escaping; e.g. 3 gives "&count=3" and -1 gives "&count=-1".
     */
    public byte[] revokePdfSeal(byte[] pdf,int count) throws Exception {
        try{
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            // Only the document goes through Base64 and URL encoding.
            String parameterData="type=revokePdfSeal&pdf="+pdfString+"&count="+count;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The page count comes back as decoded text, not as a number, so the caller has to parse it,
     * e.g. with Integer.parseInt.
     */
    public String getPdfPageCount(byte[] pdf) throws Exception {
        try{
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            String parameterData="type=getPdfPageCount&pdf="+pdfString;
            String resultString=reqAndRes(urlString,parameterData);
            // A reply like "Mw==" decodes to the one-character string "3".
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * One XML value is sent; the reply is decoded to UTF-8 text.
     */
    public String bindSeal(String bindSealXML) throws Exception {
        try{
            bindSealXML=new String(Base64.encode(bindSealXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            bindSealXML=URLEncoder.encode(bindSealXML,DEFAULT_CHARSET);
            String parameterData="type=bindSeal&bindSealXML="+bindSealXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * One strategy XML in, decoded text out; differs from autoGenerateCircleImage only in the type
     * value.
     */
    public String autoGenerateImage(String imageStrategyXML) throws Exception {
        try{
            imageStrategyXML=new String(Base64.encode(imageStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            imageStrategyXML=URLEncoder.encode(imageStrategyXML,DEFAULT_CHARSET);
            String parameterData="type=autoGenerateImage&imageStrategyXML="+imageStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Body shape is identical to autoGenerateImage.
     */
    public String autoGenerateCircleImage(String imageStrategyXML) throws Exception {
        try{
            imageStrategyXML=new String(Base64.encode(imageStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            imageStrategyXML=URLEncoder.encode(imageStrategyXML,DEFAULT_CHARSET);
            String parameterData="type=autoGenerateCircleImage&imageStrategyXML="+imageStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Only imageStrategyXML is encoded; specialSealType, orgCode and userName are appended exactly
     * as given.
     */
    public String autoGenerateSpecialSealImage(String imageStrategyXML,String specialSealType, String orgCode, String userName) throws Exception {
        try{
            imageStrategyXML=new String(Base64.encode(imageStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            imageStrategyXML=URLEncoder.encode(imageStrategyXML,DEFAULT_CHARSET);

            // Because these three values skip every encoding step, the caller must supply text
            // already fit for a form body, and a null becomes the literal text "null" through
            // string concatenation.
            String parameterData="type=autoGenerateSpecialSealImage&imageStrategyXML="+imageStrategyXML+"&specialSealType="+specialSealType+"&orgCode="+orgCode+"&userName="+userName;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The keyword is URL-encoded but not Base64-encoded, unlike almost every other string here;
     * for example "a b" is sent as "a+b".
     */
    public String getKeywordLocationsInPdf(byte[] pdf, String keyword) throws Exception {
        try{
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            // A null keyword makes URLEncoder.encode throw a NullPointerException.
            keyword= URLEncoder.encode(keyword,DEFAULT_CHARSET);
            String parameterData="type=getKeywordLocationsInPdf&keyword="+keyword+"&pdf="+pdfString;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Both certificate fields are strings, each Base64-encoded from UTF-8 and then URL-encoded.
     */
    public String getBindedSealInfo(String certDN, String certSN) throws Exception {
        try{
            certDN=new String(Base64.encode(certDN.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            certDN=URLEncoder.encode(certDN,DEFAULT_CHARSET);
            certSN=new String(Base64.encode(certSN.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            certSN=URLEncoder.encode(certSN,DEFAULT_CHARSET);
            // Keys certDN and certSN follow the type value.
            String parameterData="type=getBindedSealInfo&certDN="+certDN+"&certSN="+certSN;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Sends image bytes and three strings; here orgCode is Base64-encoded, unlike in
     * autoGenerateSpecialSealImage.
     */
    public String makeAndBindClientSeal(byte[] imageData, String clientSealXML, String userXML, String orgCode) throws Exception {
        try{
            String imageDataString=new String(Base64.encode(imageData),DEFAULT_CHARSET);
            imageDataString=URLEncoder.encode(imageDataString,DEFAULT_CHARSET);
            clientSealXML=new String(Base64.encode(clientSealXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            clientSealXML=URLEncoder.encode(clientSealXML,DEFAULT_CHARSET);
            userXML=new String(Base64.encode(userXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            userXML=URLEncoder.encode(userXML,DEFAULT_CHARSET);
            orgCode=new String(Base64.encode(orgCode.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            orgCode=URLEncoder.encode(orgCode,DEFAULT_CHARSET);
            // Keys are imageData, clientSealXML, userXML and orgCode.
            String parameterData="type=makeAndBindClientSeal&imageData="+imageDataString+"&clientSealXML="+clientSealXML+"&userXML="+userXML+"&orgCode="+orgCode;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Delegates with an empty keyType, so the body ends with "&keyType=" carrying no value.
     */
    public String autoCalculatePdfHash(byte[] pdf, byte[] x509Cert, String strategyXML) throws Exception {
        return autoCalculatePdfHash(pdf, x509Cert, strategyXML,"");
    }

    /**
     * Passes a null certificate, which the four-argument overload turns into an empty x509Cert
     * value.
     */
    public String autoCalculatePdfHash(byte[] pdf, String strategyXML) throws Exception {
        return autoCalculatePdfHash(pdf, null, strategyXML);
    }

    /**
     * Delegates with an empty keyType, so "&keyType=" is sent with no value.
     */
    public byte[] synthesizeOuterSignature(byte[] signature, String sessionId) throws Exception {
        return synthesizeOuterSignature(signature, sessionId,"");
    }

    /**
     * Unlike the byte[] overload, signatureBase64 and sessionId go into the body exactly as given,
     * with no Base64 or URL encoding step and no keyType pair.
     */
    public byte[] synthesizeOuterSignature(String signatureBase64, String sessionId) throws Exception {
        try{
            // With a null argument, string concatenation writes the literal text "null".
            String parameterData="type=synthesizeOuterSignature&signature="+signatureBase64+"&id="+sessionId;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The Java name starts with a capital letter, but the type value sent is bindClientSeal.
     */
    public String BindClientSeal(String clientSealCode, String userXML, String orgCode) throws Exception {
        try{
            clientSealCode=new String(Base64.encode(clientSealCode.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            clientSealCode=URLEncoder.encode(clientSealCode,DEFAULT_CHARSET);
            userXML=new String(Base64.encode(userXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            userXML=URLEncoder.encode(userXML,DEFAULT_CHARSET);
            orgCode=new String(Base64.encode(orgCode.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            orgCode=URLEncoder.encode(orgCode,DEFAULT_CHARSET);
            // All three values are Base64-encoded and then URL-encoded before this join.
            String parameterData="type=bindClientSeal&clientSealCode="+clientSealCode+"&userXML="+userXML+"&orgCode="+orgCode;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * A single request XML is sent; the reply is decoded to UTF-8 text.
     */
    public String getSealApplyInfo(String requestXML) throws Exception {
        try{
            requestXML=new String(Base64.encode(requestXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            requestXML=URLEncoder.encode(requestXML,DEFAULT_CHARSET);
            String parameterData="type=getSealApplyInfo&requestXML="+requestXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Document bytes plus a blank-signature strategy; the reply is decoded to document bytes.
     */
    public byte[] addBlankSignature2Pdf(byte[] pdf, String blankSignatureStrategyXML) throws Exception{
        try {
            String pdfString = new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString = URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            blankSignatureStrategyXML = new String(Base64.encode(blankSignatureStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            blankSignatureStrategyXML = URLEncoder.encode(blankSignatureStrategyXML,DEFAULT_CHARSET);
            String parameterData = "type=addBlankSignature2Pdf&pdf="+pdfString+"&blankSignatureStrategyXML="+ blankSignatureStrategyXML;
            String resultString = reqAndRes(urlString,parameterData);
            // Decoded from the UTF-8 bytes of the reply text, in the same way as sealAutoPdf.
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        } catch (Exception e){
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * The document list is one XML string, not bytes, and the reply comes back as decoded text
     * rather than documents.
     */
    public String batchSealAutoPdfList(String pdfListXML,String batchSealStrategyXML) throws Exception{
        try{
            pdfListXML=new String(Base64.encode(pdfListXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            pdfListXML=URLEncoder.encode(pdfListXML,DEFAULT_CHARSET);
            batchSealStrategyXML=new String(Base64.encode(batchSealStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            batchSealStrategyXML=URLEncoder.encode(batchSealStrategyXML,DEFAULT_CHARSET);
            String parameterData="type=batchSealAutoPdfList&pdfListXML="+pdfListXML+"&batchSealStrategyXML="+batchSealStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Combines a certificate application with sealing a document in one request; the decoded reply
     * is document bytes.
     */
    public byte[] compoundSealAutoPdf(String certApplyXML, byte[] pdf, String sealStrategyXML) throws Exception{
        try{
            certApplyXML=new String(Base64.encode(certApplyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            certApplyXML=URLEncoder.encode(certApplyXML,DEFAULT_CHARSET);
            String pdfString=new String(Base64.encode(pdf),DEFAULT_CHARSET);
            pdfString=URLEncoder.encode(pdfString,DEFAULT_CHARSET);
            sealStrategyXML=new String(Base64.encode(sealStrategyXML.getBytes(DEFAULT_CHARSET)),DEFAULT_CHARSET);
            sealStrategyXML=URLEncoder.encode(sealStrategyXML,DEFAULT_CHARSET);
            // certApplyXML is placed first, then the document and the strategy.
            String parameterData="type=compoundSealAutoPdf&certApplyXML="+certApplyXML+"&pdf="+pdfString+"&sealStrategyXML="+sealStrategyXML;
            String resultString=reqAndRes(urlString,parameterData);
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The pdf, certificate and strategy values are Base64- then URL-encoded here, and keyType is
     * appended as given.
     */
    public String autoCalculatePdfHash(byte[] pdf, byte[] x509Cert, String strategyXML,String keyType) throws Exception {
        // The two- and three-argument overloads both end up here, with a null certificate or an
        // empty keyType respectively.
        try{
            String pdfData = new String(Base64.encode(pdf), DEFAULT_CHARSET);
            pdfData = URLEncoder.encode(pdfData, DEFAULT_CHARSET);

            // Stays empty unless a certificate is given, so a null certificate still sends the key
            // as "x509Cert=" with no value rather than leaving it out.
            String certBase64 = "";
            if (null != x509Cert) {
                certBase64 = new String(Base64.encode(x509Cert), DEFAULT_CHARSET);
                certBase64 = URLEncoder.encode(certBase64, DEFAULT_CHARSET);
            }

            strategyXML = new String(Base64.encode(strategyXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            strategyXML = URLEncoder.encode(strategyXML, DEFAULT_CHARSET);
            // keyType is appended as given, with no encoding; a null keyType becomes the text
            // "null".
            String parameterData = "type=autoCalculatePdfHash&pdf=" + pdfData + "&x509Cert=" + certBase64
                    + "&strategyXML=" + strategyXML+"&keyType="+keyType;
            String resultString = reqAndRes(urlString, parameterData);

            // The hash result comes back as decoded UTF-8 text.
            return new String(Base64.decode(resultString.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
        } catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The signature bytes are Base64- then URL-encoded; sessionId and keyType are appended as
     * given under "id" and "keyType".
     */
    public byte[] synthesizeOuterSignature(byte[] signature, String sessionId, String keyType) throws Exception {
        // The three-argument form is the target of the two-argument byte[] overload, which passes
        // an empty keyType.
        try {
            String base64P7SignedData = new String(Base64.encode(signature), DEFAULT_CHARSET);
            base64P7SignedData = URLEncoder.encode(base64P7SignedData, DEFAULT_CHARSET);

            // sessionId travels under the key "id"; neither it nor keyType is encoded.
            String parameterData = "type=synthesizeOuterSignature&signature="+base64P7SignedData+"&id="+sessionId
                    +"&keyType="+keyType;
            String resultString = reqAndRes(urlString, parameterData);

            // The decoded reply is returned as raw bytes with no charset step.
            return Base64.decode(resultString.getBytes(DEFAULT_CHARSET));
        } catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }
}
