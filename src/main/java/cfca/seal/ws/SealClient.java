package cfca.seal.ws;

import cfca.seal.util.StringUtil;

import javax.xml.namespace.QName;

import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.rpc.client.RPCServiceClient;
import org.apache.axis2.transport.http.HTTPConstants;

/**
 * Client for the seal web services. Each public method forwards its arguments to one remote
 * operation under one of six service names and returns that operation's result. No arguments are
 * checked here, so null or empty inputs are passed on unchanged.
 */
public class SealClient {

    /**
     * Each service name is appended after /services/ to form the endpoint, so it must match the
     * deployed service name exactly.
     */
    private static final String ASSIST_SEAL_SERVICE = "AssistSealService";
    private static final String MAKE_SEAL_SERVICE = "MakeSealService";
    private static final String WEB_SEAL_SERVICE = "WebSealService";
    private static final String PDF_SEAL_SERVICE = "PdfSealService";
    private static final String BUSINESS_SEAL_SERVICE = "BusinessSealService";
    private static final String OFFICE_WORD_SEAL_SERVICE = "OfficeWordSealService";

    /**
     * Used as the namespace of every operation QName built in sendAndGetResponse.
     */
    private static final String NAME_SPACE = "http://impl.ws.service.front.seal.cfca";
    /**
     * Seconds. sendAndGetResponse converts this to milliseconds for all three timeouts.
     */
    private static final int TIME_OUT = 300;
    public static final String SLASH = "/";

    private String urlString;

    private String keyStorePath = "";
    private String keyStorePassword = "";
    private String trustStorePath = "";
    private String trustStorePassword = "";

    public SealClient(String urlString, String keyStorePath, String keyStorePassword, String trustStorePath,
            String trustStorePassword) {
        super();
        this.keyStorePath = keyStorePath;
        this.keyStorePassword = keyStorePassword;
        this.trustStorePath = trustStorePath;
        this.trustStorePassword = trustStorePassword;
        this.urlString = urlString;
    }

    /**
     * Only the base URL is set; the store fields keep their initial values.
     */
    public SealClient(String host) {
        super();
        this.urlString = host;
    }

    // -----------------------------------------MakeSealService implements------------------------------------

    /**
     * 制作印章
     * @return String
     */
    public String makeSeal(byte[] pfx, String pfxPassword, byte[] image, String sealInfoXML) throws Exception {
        return (String) sendAndGetResponse(MAKE_SEAL_SERVICE, "makeSeal",
                new Object[] { pfx, pfxPassword, image, sealInfoXML }, String.class);
    }

    /**
     * 全自动方式制作印章
     * @return String
     */
    public String makeSealAutomation(String certApplyXML, byte[] image, String sealInfoXML) throws Exception {
        return (String) sendAndGetResponse(MAKE_SEAL_SERVICE, "makeSealAutomation",
                new Object[] { certApplyXML, image, sealInfoXML }, String.class);
    }

    /**
     * 制作实名印章
     * @return String
     */
    public String makeNamedSeal(byte[] pfx, String pfxPassword, String sealInfoXML) throws Exception {
        return (String) sendAndGetResponse(MAKE_SEAL_SERVICE, "makeNamedSeal",
                new Object[] { pfx, pfxPassword, sealInfoXML }, String.class);
    }

    /**
     * 全自动方式制作实名印章
     * @return String
     */
    public String makeNamedSealAutomation(String certApplyXML, String sealInfoXML) throws Exception {
        return (String) sendAndGetResponse(MAKE_SEAL_SERVICE, "makeNamedSealAutomation",
                new Object[] { certApplyXML, sealInfoXML }, String.class);
    }

    /**
     * 更新证书序列号
     * @return String
     */
    public String updateSeal(byte[] pfx, String pfxPassword, byte[] image, String sealInfoXML) throws Exception {
        return (String) sendAndGetResponse(MAKE_SEAL_SERVICE, "updateSeal",
                new Object[] { pfx, pfxPassword, image, sealInfoXML }, String.class);
    }

    /**
     * 自动更新证书序列号
     * @return String
     */
    public String autoUpdateSeal(byte[] image, String sealInfoXML) throws Exception {
        // The remote operation is updateSealAutomation, not the Java method name. Here it receives
        // an empty certificate update XML ahead of the image and the seal info XML.
        return (String) sendAndGetResponse(MAKE_SEAL_SERVICE, "updateSealAutomation", new Object[] { "", image, sealInfoXML },
                String.class);
    }

    /**
     * 更新实名印章证书序列号
     * @return String
     */
    public String updateNamedSeal(byte[] pfx, String pfxPassword, String sealInfoXML) throws Exception {
        return (String) sendAndGetResponse(MAKE_SEAL_SERVICE, "updateNamedSeal",
                new Object[] { pfx, pfxPassword, sealInfoXML }, String.class);
    }

    /**
     * 全自动方式更新实名印章证书序列号
     * @return String
     */
    public String autoUpdateNamedSeal(String sealInfoXML) throws Exception {
        // The remote operation is updateNamedSealAutomation. An empty certificate update XML goes
        // ahead of the seal info XML.
        return (String) sendAndGetResponse(MAKE_SEAL_SERVICE, "updateNamedSealAutomation", new Object[] { "", sealInfoXML },
                String.class);
    }

    // ---------------------------------------------------------------------------------------

    // ---------------------------------------PdfSealService implements------------------------------------------------------

    /**
     * PDF盖章全自动
     * @param pdf byte[]
     * @param sealStrategyXML String
     * @return byte[]
     */
    public byte[] sealAutoPdf(byte[] pdf, String sealStrategyXML) throws Exception {
        return (byte[]) sendAndGetResponse(PDF_SEAL_SERVICE, "sealAutoPdf",
                new Object[] { pdf, sealStrategyXML }, byte[].class);
    }

    /**
     * OfficeWord盖章全自动
     * @param wordFile byte[]
     * @param officeWordSealStrategyXML String
     * @return byte[]
     */
    public byte[] sealAutoOfficeWord(byte[] wordFile, String officeWordSealStrategyXML) throws Exception {
        return (byte[]) sendAndGetResponse(OFFICE_WORD_SEAL_SERVICE, "sealAutoOfficeWord",
                new Object[] { wordFile, officeWordSealStrategyXML }, byte[].class);
    }

    /**
     * PDF批量盖章全自动
     * @param pdf byte[]
     * @param batchSealStrategyXML String
     * @return byte[]
     */
    public byte[] batchSealAutoPdf(byte[] pdf, String batchSealStrategyXML) throws Exception {
        return (byte[]) sendAndGetResponse(PDF_SEAL_SERVICE, "batchSealAutoPdf",
                new Object[] { pdf, batchSealStrategyXML }, byte[].class);
    }

    /**
     * PDF无验证批量盖章全自动
     * @param pdf byte[]
     * @param batchSealUncheckedStrategyXML String
     * @return byte[]
     */
    public byte[] batchSealAutoUncheckedPdf(byte[] pdf, String batchSealUncheckedStrategyXML) throws Exception {
        return (byte[]) sendAndGetResponse(PDF_SEAL_SERVICE, "batchSealAutoUncheckedPdf",
                new Object[] { pdf, batchSealUncheckedStrategyXML }, byte[].class);
    }

    /**
     * PDF批量盖章全自动
     * @param pdfListXML String
     * @param batchSealStrategyXML String
     * @return String
     */
    public String batchSealAutoPdfList(String pdfListXML, String batchSealStrategyXML) throws Exception {
        return (String) sendAndGetResponse(PDF_SEAL_SERVICE, "batchSealAutoPdfList",
                new Object[] { pdfListXML, batchSealStrategyXML }, String.class);
    }

    /**
     * PDF盖章(调用字模方式,可服务器密码方式)
     * @param pdfBase64 String
     * @param pfxBase64 String
     * @param pfxPassword String
     * @param imageBase64 String
     * @param sealFunctionStrategyXML String
     * @return String
     */
    public String sealBase64PdfFunction(String pdfBase64, String pfxBase64, String pfxPassword, String imageBase64,
            String sealFunctionStrategyXML) throws Exception {
        return (String) sendAndGetResponse(PDF_SEAL_SERVICE, "sealBase64PdfFunction",
                new Object[] { pdfBase64, pfxBase64, pfxPassword, imageBase64, sealFunctionStrategyXML },
                String.class);
    }

    /**
     * PDF盖章(调用字模方式,可服务器密码方式)
     * @param pdf byte[]
     * @param pfx byte[]
     * @param pfxPassword String
     * @param image byte[]
     * @param sealFunctionStrategyXML String
     * @return byte[]
     */
    public byte[] sealPdfFunction(byte[] pdf, byte[] pfx, String pfxPassword, byte[] image,
            String sealFunctionStrategyXML) throws Exception {
        return (byte[]) sendAndGetResponse(PDF_SEAL_SERVICE, "sealPdfFunction",
                new Object[] { pdf, pfx, pfxPassword, image, sealFunctionStrategyXML }, byte[].class);
    }

    /**
     * OFFICE WORD盖章
     * @param wordFile byte[]
     * @param pfx byte[]
     * @param pfxPassword String
     * @param officeWordSealStrategyXML String
     * @return byte[]
     * @throws Exception
     */
    public byte[] sealOfficeWordFunction(byte[] wordFile, byte[] pfx, String pfxPassword,
            String officeWordSealStrategyXML) throws Exception {
        return (byte[]) sendAndGetResponse(OFFICE_WORD_SEAL_SERVICE, "sealOfficeWordFunction",
                new Object[] { wordFile, pfx, pfxPassword, officeWordSealStrategyXML }, byte[].class);
    }

    /**
     * PDF骑缝章全自动
     * @param pdf byte[]
     * @param crossSealStrategyXML String
     * @return byte[]
     * @throws Exception
     */
    public byte[] sealAutoCrossPdf(byte[] pdf, String crossSealStrategyXML) throws Exception {
        return (byte[]) sendAndGetResponse(PDF_SEAL_SERVICE, "sealAutoCrossPdf",
                new Object[] { pdf, crossSealStrategyXML }, byte[].class);
    }

    /**
     * 合成业务PDF和印章PDF
     * @param pdf byte[]
     * @param businessXML String
     * @param sealStrategyXML String
     * @return byte[]
     * @throws Exception
     */
    public byte[] sealAutoSynthesizedBusinessPdf(byte[] pdf, String businessXML, String sealStrategyXML)
            throws Exception {
        return (byte[]) sendAndGetResponse(PDF_SEAL_SERVICE, "sealAutoSynthesizedBusinessPdf",
                new Object[] { pdf, businessXML, sealStrategyXML }, byte[].class);
    }

    /**
     * 添加水印
     * @param pdf byte[]
     * @param waterMarkStrategyXML String
     * @return byte[]
     * @throws Exception
     */
    public byte[] addWaterMark2Pdf(byte[] pdf, String waterMarkStrategyXML) throws Exception {
        return (byte[]) sendAndGetResponse(PDF_SEAL_SERVICE, "addWaterMark2Pdf",
                new Object[] { pdf, waterMarkStrategyXML }, byte[].class);
    }

    /**
     * @param sourceBase64 String
     * @param sealStrategyXml String
     * @return byte[]
     * @throws Exception
     */
    public byte[] signWebSeal(String sourceBase64, String sealStrategyXml) throws Exception {
        return (byte[]) sendAndGetResponse(WEB_SEAL_SERVICE, "signWebSeal",
                new Object[] { sourceBase64, sealStrategyXml }, byte[].class);
    }

    /**
     * 验证PDF签章
     * @param sealedPdf byte[]
     * @param verifyStrategyXML String
     * @return String
     * @throws Exception
     */
    public String verifyPdfSeal(byte[] sealedPdf, String verifyStrategyXML) throws Exception {
        return (String) sendAndGetResponse(PDF_SEAL_SERVICE, "verifyPdfSeal",
                new Object[] { sealedPdf, verifyStrategyXML }, String.class);
    }

    /**
     * 验证OFFICE WORD盖章
     * @param sealedOfficeWord byte[]
     * @param officeWordVerifyStrategyXML String
     * @return String
     */
    public String verifyOfficeWordSeal(byte[] sealedOfficeWord, String officeWordVerifyStrategyXML) throws Exception {
        return (String) sendAndGetResponse(OFFICE_WORD_SEAL_SERVICE, "verifyOfficeWordSeal",
                new Object[] { sealedOfficeWord, officeWordVerifyStrategyXML }, String.class);
    }

    /**
     * @param webSealSource 签章响应
     * @param sourceBase64 原文
     * @param verifyStrategyXML 验证策略XML
     * @return String 验证结果
     * @throws Exception
     */
    public String verifyWebSeal(String webSealSource, String sourceBase64, String verifyStrategyXML) throws Exception {
        return (String) sendAndGetResponse(WEB_SEAL_SERVICE, "verifyWebSeal",
                new Object[] { webSealSource, sourceBase64, verifyStrategyXML }, String.class);
    }

    /**
     * PDF全自动填充
     * @param pdf byte[]
     * @param fieldListXML String
     * @param imageListXML String
     * @return byte[]
     * @throws Exception
     */
    public byte[] synthesizeAutoBusinessPdf(byte[] pdf, String fieldListXML, String imageListXML) throws Exception {
        return (byte[]) sendAndGetResponse(BUSINESS_SEAL_SERVICE, "synthesizeAutoBusinessPdf",
                new Object[] { pdf, fieldListXML, imageListXML }, byte[].class);
    }

    /**
     * 文件转PDF
     * @param source byte[]
     * @param fileType String
     * @return byte[]
     */
    public byte[] transformToPdf(byte[] source, String fileType) throws Exception {
        return (byte[]) sendAndGetResponse(BUSINESS_SEAL_SERVICE, "transformToPdf",
                new Object[] { source, fileType }, byte[].class);
    }

    /**
     * 合并PDF
     * @param pdf1 byte[]
     * @param pdf2 byte[]
     * @return byte[]
     */
    public byte[] autoConcatPdfs(byte[] pdf1, byte[] pdf2) throws Exception {
        return (byte[]) sendAndGetResponse(BUSINESS_SEAL_SERVICE, "autoConcatPdfs",
                new Object[] { pdf1, pdf2 }, byte[].class);
    }

    /**
     * 合并多个PDF
     * @param pdfBase64List String
     * @param outputFilePath String
     * @return String
     */
    public String autoConcatPdfList(String pdfBase64List, String outputFilePath) throws Exception {
        return (String) sendAndGetResponse(BUSINESS_SEAL_SERVICE, "autoConcatPdfList",
                new Object[] { pdfBase64List, outputFilePath }, String.class);
    }

    // -------------------------------------------------------------------------------------------------------

    // ---------------------------------------AssistSealService implements------------------------------------------------------

    /**
     * 数字签名
     * @param source byte[]
     * @param signStrategyXML String
     * @return String
     */
    public String p1Sign(byte[] source, String signStrategyXML) throws Exception {
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "p1Sign",
                new Object[] { source, signStrategyXML }, String.class);
    }

    /**
     * PDF添加空白签名域
     * @param pdf byte[]
     * @param blankSignatureStrategyXML String
     * @return byte[]
     */
    public byte[] addBlankSignature2Pdf(byte[] pdf, String blankSignatureStrategyXML) throws Exception {
        // Although grouped with the assist operations, this call goes to BusinessSealService, as
        // does getSealApplyInfo below.
        return (byte[]) sendAndGetResponse(BUSINESS_SEAL_SERVICE, "addBlankSignature2Pdf",
                new Object[] { pdf, blankSignatureStrategyXML }, byte[].class);
    }

    /**
     * 获取申请信息
     * @param requestXML String
     * @return String
     */
    public String getSealApplyInfo(String requestXML) throws Exception {
        return (String) sendAndGetResponse(BUSINESS_SEAL_SERVICE, "getSealApplyInfo",
                new Object[] { requestXML }, String.class);
    }

    /**
     * Sends the source bytes with the signing strategy XML to the assist service and returns the
     * server's string result.
     */
    public String p7SignDetached(byte[] source, String signStrategyXML) throws Exception {
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "p7SignDetached",
                new Object[] { source, signStrategyXML }, String.class);
    }

    /**
     * Sends the Base64 signature, the original bytes and the verify strategy XML, in that order,
     * and returns the server's string result.
     */
    public String p7VerifyDetached(String signatureBase64, byte[] source, String verifyStrategyXML) throws Exception {
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "p7VerifyDetached",
                new Object[] { signatureBase64, source, verifyStrategyXML }, String.class);
    }

    /**
     * 获取印章信息
     * @param sealCode String
     * @return String
     */
    public String getSealInfo(String sealCode) throws Exception {
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "getSealInfo",
                new Object[] { sealCode }, String.class);
    }

    /**
     * 撤销PDF电子签章
     * @param pdf byte[]
     * @param count int
     * @return byte[]
     */
    public byte[] revokePdfSeal(byte[] pdf, int count) throws Exception {
        // count is boxed to Integer inside the argument array before it is sent.
        return (byte[]) sendAndGetResponse(ASSIST_SEAL_SERVICE, "revokePdfSeal",
                new Object[] { pdf, count }, byte[].class);
    }

    /**
     * 返回PDF页数
     * @param pdf byte[]
     * @return String
     */
    public String getPdfPageCount(byte[] pdf) throws Exception {
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "getPdfPageCount",
                new Object[] { pdf }, String.class);
    }

    /**
     * 生成并绑定客户端印章
     * @param imageData byte[]
     * @param clientSealXML String
     * @param userXML String
     * @param orgCode String
     * @return String
     */
    public String makeAndBindClientSeal(byte[] imageData, String clientSealXML, String userXML, String orgCode)
            throws Exception {
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "makeAndBindClientSeal",
                new Object[] { imageData, clientSealXML, userXML, orgCode }, String.class);
    }

    /**
     * 绑定客户端印章
     * @param clientSealCode String
     * @param userXML String
     * @param orgCode String
     * @return String
     */
    public String BindClientSeal(String clientSealCode, String userXML, String orgCode) throws Exception {
        // The remote operation name starts with a lower-case b, unlike this method.
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "bindClientSeal", new Object[] {
                clientSealCode, userXML, orgCode }, String.class);
    }

    /**
     * 获取绑定印章信息
     * @param certDN String
     * @param certSN String
     * @return String
     */
    public String getBindedSealInfo(String certDN, String certSN) throws Exception {
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "getBindedSealInfo",
                new Object[] { certDN, certSN }, String.class);
    }

    /**
     * 绑定印章
     * @param bindSealXML String
     * @return String
     */
    public String bindSeal(String bindSealXML) throws Exception {
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "bindSeal",
                new Object[] { bindSealXML }, String.class);
    }

    /**
     * 自动生成印章图片
     * @param imageStrategyXML String
     * @return String
     */
    public String autoGenerateImage(String imageStrategyXML) throws Exception {
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "autoGenerateImage",
                new Object[] { imageStrategyXML }, String.class);
    }

    /**
     * @param imageStrategyXML String
     * @param specialSealType String
     * @param orgCode String
     * @param userName String
     * @return String
     */
    public String autoGenerateSpecialSealImage(String imageStrategyXML, String specialSealType, String orgCode,
            String userName) throws Exception {
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "autoGenerateSpecialSealImage",
                new Object[] { imageStrategyXML, specialSealType, orgCode, userName }, String.class);
    }

    /**
     * 获取PDF文件中指定关键字位置
     * @param pdf byte[]
     * @param keyword String
     * @return String
     */
    public String getKeywordLocationsInPdf(byte[] pdf, String keyword) throws Exception {
        return (String) sendAndGetResponse(ASSIST_SEAL_SERVICE, "getKeywordLocationsInPdf",
                new Object[] { pdf, keyword }, String.class);
    }

    /**
     * Goes to PdfSealService rather than the assist service. The certificate is sent as raw bytes
     * alongside the strategy XML and key type.
     */
    public String autoCalculatePdfHash(byte[] pdf, byte[] x509Cert, String strategyXML, String keyType)
            throws Exception {
        return (String) sendAndGetResponse(PDF_SEAL_SERVICE, "autoCalculatePdfHash",
                new Object[] { pdf, x509Cert, strategyXML, keyType }, String.class);
    }

    /**
     * Also goes to PdfSealService. The signature bytes, session id and key type are sent in that
     * order, and the byte[] reply is returned as received.
     */
    public byte[] synthesizeOuterSignature(byte[] signature, String sessionId, String keyType)
            throws Exception {
        return (byte[]) sendAndGetResponse(PDF_SEAL_SERVICE, "synthesizeOuterSignature", new Object[] {
                signature, sessionId, keyType }, byte[].class);
    }

    /**
     * 发送并获取反馈
     * @param serviceName
     *          WebService服务名称
     * @param methodName
     *          WebService接口方法名称
     * @param args
     *          WebService接口方法入参
     * @param returnType
     *          WebService接口方法返回参数
     * @throws Exception
     */
    private Object sendAndGetResponse(String serviceName, String methodName, Object[] args,
            Class<?> returnType) throws Exception {

        // 客户端调用的Url
        String endPoint = urlString + SLASH + "services" + SLASH + serviceName;

        if(StringUtil.isNotEmpty(urlString) && urlString.startsWith("https://")) {
            // 设置信任库
            System.setProperty("javax.net.ssl.trustStore", trustStorePath);
            System.setProperty("javax.net.ssl.trustStorePassword", trustStorePassword);
            // The trust store file must be in JKS format and the key store, set below, in PKCS12
            // format. Both types are fixed here and cannot be chosen through the constructor.
            System.setProperty("javax.net.ssl.trustStoreType", "jks");

            // 设置私钥库
            System.setProperty("javax.net.ssl.keyStore", keyStorePath);
            System.setProperty("javax.net.ssl.keyStorePassword", keyStorePassword);
            System.setProperty("javax.net.ssl.keyStoreType", "PKCS12");
        }

        // A new client is built for every call, so the options set below apply to this one
        // invocation only. Its transport and configuration are cleaned up once the reply is read.
        RPCServiceClient rpcServiceClient = new RPCServiceClient();
        Options options = rpcServiceClient.getOptions();
        // The address is urlString, then /services/, then the service name. For example, a base
        // URL ending in /Seal gives .../Seal/services/PdfSealService. A base URL that already ends
        // with a slash gives a double slash before services.
        EndpointReference targetEPR = new EndpointReference(endPoint);
        options.setTo(targetEPR);
        options.setProperty(HTTPConstants.REUSE_HTTP_CLIENT, Boolean.TRUE);
        // 300 seconds times 1000 gives 300000 ms, so one call may block for up to five minutes.
        // The long multiplier keeps this product from overflowing. The int products below would
        // overflow only if TIME_OUT went above 2147483.
        options.setTimeOutInMilliSeconds(TIME_OUT * 1000L);
        // The connection and socket-read timeouts are passed as Integer milliseconds. They use the
        // same 300000 value as the overall timeout.
        options.setProperty(HTTPConstants.CONNECTION_TIMEOUT, TIME_OUT * 1000);
        options.setProperty(HTTPConstants.SO_TIMEOUT, TIME_OUT * 1000);

        Class<?>[] classes = new Class[] { returnType };
        // The namespace is the same for every operation; only the operation name changes between
        // calls.
        QName operation = new QName(NAME_SPACE, methodName);
        // Arguments are sent by position, so the order in each caller's Object[] must match the
        // parameter order of the remote operation. Exactly one return class is passed, so the
        // result array holds one element, and index 0 is the value each caller casts to its
        // declared return type.
        try {
            return rpcServiceClient.invokeBlocking(operation, args, classes)[0];
        } finally {
            rpcServiceClient.cleanupTransport();
            rpcServiceClient.cleanup();
        }
    }

    /**
     * 自动更新证书(印章ID）
     * @param certUpdateXML String
     * @param image byte[]
     * @param sealInfoXML String
     * @return String
     * @throws Exception
     */
    public String updateSealAutomation(String certUpdateXML, byte[] image, String sealInfoXML) throws Exception {
        return (String) sendAndGetResponse(MAKE_SEAL_SERVICE, "updateSealAutomation", new Object[] {
                certUpdateXML, image, sealInfoXML }, String.class);
    }

    /**
     * 自动更新证书(印章ID）
     * @param certUpdateXML String
     * @param namedSealInfoXML String
     * @return String
     * @throws Exception
     */
    public String updateNamedSealAutomation(String certUpdateXML, String namedSealInfoXML) throws Exception {
        return (String) sendAndGetResponse(MAKE_SEAL_SERVICE, "updateNamedSealAutomation",
                new Object[] { certUpdateXML, namedSealInfoXML }, String.class);
    }

    /**
     * PDF复合章全自动
     * @param certApplyXML String
     * @param pdf byte[]
     * @param sealStrategyXML String
     * @return byte[]
     * @throws Exception
     */
    public byte[] compoundSealAutoPdf(String certApplyXML, byte[] pdf, String sealStrategyXML) throws Exception {
        return (byte[]) sendAndGetResponse(PDF_SEAL_SERVICE, "compoundSealAutoPdf", new Object[] {
                certApplyXML, pdf, sealStrategyXML }, byte[].class);
    }
}
