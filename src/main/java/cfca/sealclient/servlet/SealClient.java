/*
 * Builds request strings for a remote seal service and sends them over HTTP or HTTPS. Each public
 * operation Base64-encodes its XML and binary inputs from UTF-8 and joins them into a
 * functionType=...&key=value string that names the operation. It then passes that string, with the
 * configured URL, to reqAndRes, which chooses plain or two-way-authenticated transport from the
 * URL scheme. Connection settings live in instance fields set only by the constructors, so one
 * instance can serve repeated calls. Each operation returns the response text from reqAndRes as it
 * is.
 */
package cfca.sealclient.servlet;

import cfca.seal.util.Base64;
import cfca.seal.util.HttpClientUtil;
import cfca.seal.util.StringUtil;

public class SealClient {

    /**
     * 统一分发Servlet
     */
    public static final String DISPATCHER_SERVLET = "DispatcherServlet";
    /**
     * 编码字符集
     */
    public static final String DEFAULT_CHARSET = "UTF-8";
    /**
     * 斜杠
     */
    public static final String SLASH = "/";
    /**
     * Target URL used by every operation method; its scheme decides the transport in reqAndRes.
     */
    private String urlString;
    /**
     * Both timeouts default to 300000, are changed only by the three-argument constructor, and are
     * passed to both the http and https transports.
     */
    private int connectTimeout = 300000;
    private int readTimeout = 300000;
    /**
     * Key store and trust store settings are read only on the https branch; the one- and
     * three-argument constructors leave them as empty strings.
     */
    private String keyStorePath = "";
    private String keyStorePassword = "";
    private String trustStorePath = "";
    private String trustStorePassword = "";

    /**
     * Sets up an instance for https with client and trust stores, keeping the default timeouts.
     */
    public SealClient(String urlString, String keyStorePath, String keyStorePassword, String trustStorePath, String trustStorePassword) {
        this.keyStorePath = keyStorePath;
        this.keyStorePassword = keyStorePassword;
        this.trustStorePath = trustStorePath;
        this.trustStorePassword = trustStorePassword;
        this.urlString = urlString;
    }

    public SealClient(String urlString) {
        this.urlString = urlString;
    }

    public SealClient(String urlString, int connectTimeout, int readTimeout) {
        this.urlString = urlString;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public String reqAndRes(String urlString, String parameterData) throws Exception {
        String result = "";
        /**
         * 若为http方式,则直接发起请求
         */
        if (StringUtil.isNotEmpty(urlString) && urlString.startsWith("http://")) {
            result = HttpClientUtil.reqAndRes(urlString, parameterData, connectTimeout, readTimeout);
        }/**
         * 若为https方式,则进行双向认证
         */
        else if (StringUtil.isNotEmpty(urlString) && urlString.startsWith("https://")) {
            result = HttpClientUtil.reqAndRes(urlString, parameterData, keyStorePath, keyStorePassword, trustStorePath, trustStorePassword, connectTimeout, readTimeout);
        }
        return result;
    }

    /**
     * Same scheme dispatch as reqAndRes but returns the raw response bytes; when no scheme
     * matches, the result is an empty byte array.
     */
    public byte[] reqAndResData(String urlString, String parameterData) throws Exception {
        byte[] result = "".getBytes();
        /**
         * 若为http方式,则直接发起请求
         */
        if (StringUtil.isNotEmpty(urlString) && urlString.startsWith("http://")) {
            result = HttpClientUtil.reqAndResData(urlString, parameterData, connectTimeout, readTimeout);
        }/**
         * 若为https方式,则进行双向认证
         */
        else if (StringUtil.isNotEmpty(urlString) && urlString.startsWith("https://")) {
            result = HttpClientUtil.reqAndResData(urlString, parameterData, keyStorePath, keyStorePassword, trustStorePath, trustStorePassword, connectTimeout, readTimeout);
        }
        return result;
    }

    public String autoMakeSeal(String sealInfoXML, String userInfoXML, String imageStrategyXML, String organizationCode) throws Exception {
        try {
            // All three XML arguments are encoded unconditionally, so a null one throws
            // NullPointerException from getBytes before any request is sent.
            sealInfoXML = new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            userInfoXML = new String(Base64.encode(userInfoXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            imageStrategyXML = new String(Base64.encode(imageStrategyXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            // organizationCode is appended as given, without encoding, as it is in every operation
            // below.
            String parameterData = "functionType=autoMakeSeal&sealInfo=" + sealInfoXML + "&userInfo=" + userInfoXML + "&sealImageStrategy=" + imageStrategyXML + "&organizationCode=" + organizationCode;
            return reqAndRes(urlString, parameterData);
        } catch (Exception e) {
            // Rethrowing keeps the original exception, so callers see the same type and message.
            throw e;
        }
    }

    /**
     * 手动制章模式，制作结果签名印章
     *
     * @param sealInfoXML
     * @param sealImageXML
     * @param pkcs12XML
     * @return
     * @throws Exception
     */
    public String makeSeal(String sealInfoXML, String sealImageXML, String pkcs12XML, String organizationCode) throws Exception {
        try {
            sealInfoXML = new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            sealImageXML = new String(Base64.encode(sealImageXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            pkcs12XML = new String(Base64.encode(pkcs12XML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            // With organizationCode "X" this reads
            // functionType=makeSeal&sealInfo=<encoded>&sealImage=<encoded>&pkcs12=<encoded>&organizationCode=X.
            String parameterData = "functionType=makeSeal&sealInfo=" + sealInfoXML + "&sealImage=" + sealImageXML + "&pkcs12=" + pkcs12XML + "&organizationCode=" + organizationCode;
            return reqAndRes(urlString, parameterData);
        } catch (Exception e) {
            throw e;
        }
    }

    public String updateSeal(String sealInfoXML, String sealImageXML, String pkcs12XML, String organizationCode) throws Exception {
        try {

            // sealInfoXML is encoded without a check, so a null value fails here.
            sealInfoXML = new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            // Only sealInfoXML is required. An empty or null sealImageXML or pkcs12XML is sent as
            // an empty value.
            if (StringUtil.isNotEmpty(sealImageXML)) {
                sealImageXML = new String(Base64.encode(sealImageXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            } else {
                sealImageXML = "";
            }
            if (StringUtil.isNotEmpty(pkcs12XML)) {
                pkcs12XML = new String(Base64.encode(pkcs12XML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            } else {
                pkcs12XML = "";
            }
            // The seal info goes under the key updateSealInfo, not sealInfo as in makeSeal. With a
            // null sealImageXML the string contains "&sealImage=&pkcs12=" followed by the encoded
            // pkcs12, so the key is still sent with an empty value.
            String parameterData = "functionType=updateSeal&updateSealInfo=" + sealInfoXML + "&sealImage=" + sealImageXML + "&pkcs12=" + pkcs12XML + "&organizationCode=" + organizationCode;
            return reqAndRes(urlString, parameterData);
        } catch (Exception e) {
            // This method and sealAutoPdf print the stack trace before rethrowing, so a failure is
            // both logged here and passed to the caller.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 根据制章策略对pdf进行盖章
     *
     * @param pdf
     * @param pdfBeanXML
     * @param sealStrategyListXML
     * @return
     * @throws Exception
     */
    public String sealAutoPdf(byte[] pdf, String pdfBeanXML, String sealStrategyListXML, String organizationCode) throws Exception {
        try {
            String pdfBase = "";
            // A null or zero-length pdf is sent as an empty pdf value instead of failing.
            if (pdf != null && pdf.length > 0) {
                pdfBase = new String(Base64.encode(pdf), DEFAULT_CHARSET);
            }
            if (StringUtil.isNotEmpty(pdfBeanXML)) {
                pdfBeanXML = new String(Base64.encode(pdfBeanXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            } else {
                pdfBeanXML = "";
            }
            // The strategy list is required; a null value throws here, after the optional inputs
            // are handled.
            sealStrategyListXML = new String(Base64.encode(sealStrategyListXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            String parameterData = "functionType=sealAutoPdf&pdf=" + pdfBase + "&pdfBean=" + pdfBeanXML + "&sealStrategyList=" + sealStrategyListXML + "&organizationCode=" + organizationCode;
            return reqAndRes(urlString, parameterData);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public String autoCalculatePdfSealHash(byte[] pdf, byte[] x509Cert, String strategyXml, String organizationCode) throws Exception {
        try {
            String pdfString = "";
            // Only null is checked here, unlike the other pdf operations; an empty array is still
            // passed to Base64.encode.
            if (pdf != null) {
                pdfString = new String(Base64.encode(pdf), DEFAULT_CHARSET);
            }
            String x509CertString = "";
            // A null certificate is sent as an empty x509Cert value.
            if (x509Cert != null) {
                x509CertString = new String(Base64.encode(x509Cert), DEFAULT_CHARSET);
            }
            strategyXml = new String(Base64.encode(strategyXml.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            String parameterData = "functionType=autoCalculatePdfSealHash&pdf=" + pdfString + "&x509Cert=" + x509CertString + "&strategyXml=" + strategyXml + "&organizationCode=" + organizationCode;
            return reqAndRes(urlString, parameterData);
        } catch (Exception e) {
            throw e;
        }
    }

    public String compoundPdfSealWithOuterSignature(byte[] signature, String id, String organizationCode) throws Exception {
        try {
            // The signature bytes are decoded as UTF-8 text and placed in the string as
            // characters, not Base64-encoded as the other binary inputs are.
            String signatureString = new String(signature, DEFAULT_CHARSET);
            String parameterData = "functionType=compoundPdfSealWithOuterSignature&signature=" + signatureString + "&id=" + id + "&organizationCode=" + organizationCode;
            return reqAndRes(urlString, parameterData);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 根据签章策略验证pdf中的印章
     *
     * @param pdf
     * @param verifyStrategyXML
     * @return
     * @throws Exception
     */
    public String verifyPdfSeal(byte[] pdf, String inputFilePath, String verifyStrategyXML, String organizationCode) throws Exception {
        try {
            String pdfString = "";
            // The document may come as bytes, as a path, or both; a missing one is sent as an
            // empty value, and a given path is Base64-encoded like the XML.
            if (pdf != null && pdf.length > 0) {
                pdfString = new String(Base64.encode(pdf), DEFAULT_CHARSET);
            }
            if (StringUtil.isNotEmpty(inputFilePath)) {
                inputFilePath = new String(Base64.encode(inputFilePath.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            } else {
                inputFilePath = "";
            }
            // verifyStrategyXML is the only required input; a null value throws
            // NullPointerException here.
            verifyStrategyXML = new String(Base64.encode(verifyStrategyXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            String parameterData = "functionType=verifyPdfSeal&pdf=" + pdfString + "&inputFilePath=" + inputFilePath + "&verifyStrategy=" + verifyStrategyXML + "&organizationCode=" + organizationCode;
            return reqAndRes(urlString, parameterData);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 根据策略配置PDF水印
     *
     * @param pdf
     * @param waterMarkStrategyXML
     * @return
     * @throws Exception
     */
    public String appendWaterMark(byte[] pdf, String inputFilePath, String waterMarkStrategyXML, String organizationCode) throws Exception {
        try {
            String pdfString = "";
            // Same pdf and path handling as verifyPdfSeal; only the watermark strategy XML is
            // mandatory.
            if (pdf != null && pdf.length > 0) {
                pdfString = new String(Base64.encode(pdf), DEFAULT_CHARSET);
            }
            if (StringUtil.isNotEmpty(inputFilePath)) {
                inputFilePath = new String(Base64.encode(inputFilePath.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            } else {
                inputFilePath = "";
            }
            waterMarkStrategyXML = new String(Base64.encode(waterMarkStrategyXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            String parameterData = "functionType=appendWaterMark&pdf=" + pdfString + "&inputFilePath=" + inputFilePath + "&waterMarkStrategy=" + waterMarkStrategyXML + "&organizationCode=" + organizationCode;
            return reqAndRes(urlString, parameterData);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 自动生成印章图片
     *
     * @param sealImageStrategyXML
     * @return
     * @throws Exception
     */
    public String autoGenerateSealImage(String type, String sealImageStrategyXML, String organizationCode) throws Exception {
        try {
            sealImageStrategyXML = new String(Base64.encode(sealImageStrategyXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            // type is appended raw like organizationCode; only the strategy XML is encoded.
            String parameterData = "functionType=autoGenerateSealImage&type=" + type + "&sealImageStrategy=" + sealImageStrategyXML + "&organizationCode=" + organizationCode;
            return reqAndRes(urlString, parameterData);
        } catch (Exception e) {
            throw e;
        }
    }

    public String getSeal(String sealInfoXML, String userInfoXML, String organizationCode) throws Exception {
        try {
            // Both XML arguments are required; either being null throws before the request is
            // built.
            sealInfoXML = new String(Base64.encode(sealInfoXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            userInfoXML = new String(Base64.encode(userInfoXML.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            String parameterData = "functionType=getSeal&sealInfo=" + sealInfoXML + "&userInfo=" + userInfoXML + "&organizationCode=" + organizationCode;
            return reqAndRes(urlString, parameterData);
        } catch (Exception e) {
            throw e;
        }
    }

    public String getPdfParams(byte[] pdf, String inputFilePath, String keyword, String organizationCode) throws Exception {
        try {
            String pdfString = "";
            if (pdf != null && pdf.length > 0) {
                pdfString = new String(Base64.encode(pdf), DEFAULT_CHARSET);
            }
            if (StringUtil.isNotEmpty(inputFilePath)) {
                inputFilePath = new String(Base64.encode(inputFilePath.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            } else {
                inputFilePath = "";
            }
            // keyword is optional as well, so every input except organizationCode may be absent
            // and the string then carries empty pdf, inputFilePath and keyword values.
            if (StringUtil.isNotEmpty(keyword)) {
                keyword = new String(Base64.encode(keyword.getBytes(DEFAULT_CHARSET)), DEFAULT_CHARSET);
            } else {
                keyword = "";
            }
            String parameterData = "functionType=getPdfParams&pdf=" + pdfString + "&inputFilePath=" + inputFilePath + "&keyword=" + keyword + "&organizationCode=" + organizationCode;
            return reqAndRes(urlString, parameterData);
        } catch (Exception e) {
            throw e;
        }
    }
}
