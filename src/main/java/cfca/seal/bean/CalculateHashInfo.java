/*
 * Carries the inputs for a PDF hash calculation: a seal code, a signing location, a hash algorithm
 * name, and either a custom seal image or a default seal's second-layer text and style. The
 * 4-argument constructor fills the image variant and the 5-argument one fills the text variant.
 * Fields the chosen constructor skips stay null until a setter fills them. All state is plain
 * mutable fields with getters and setters, and nothing here validates or combines them.
 */
package cfca.seal.bean;

import cfca.sealclient.bean.SignLocation;

/**
 * 计算pdf hash原文请求参数
 *
 */
public class CalculateHashInfo {
    /**
     * 使用默认印章时印章编号
     */
    private String clientSealCode;
    /**
     * 自定义印章图片
     */
    private String imageBase64;
    /**
     * 印章定位信息
     */
    private SignLocation signLocation;
    /**
     * 签名使用的算法
     */
    private String hashAlg;

    /**
     * 自定义印章参数构造函数
     *
     * @param clientSealCode 印章编号
     * @param imageBase64 印章图片
     * @param signLocation 印章定位信息
     * @param hashAlg 签名使用的算法
     */
    public CalculateHashInfo(String clientSealCode, String imageBase64,
            SignLocation signLocation, String hashAlg) {
        // Image variant: sealLayer2Text and sealLayer2TextStyle are not touched here and remain
        // null.
        this.clientSealCode = clientSealCode;
        this.imageBase64 = imageBase64;
        this.signLocation = signLocation;
        this.hashAlg = hashAlg;
    }
    public String getClientSealCode() {
        return clientSealCode;
    }
    public void setClientSealCode(String clientSealCode) {
        this.clientSealCode = clientSealCode;
    }
    public String getImageBase64() {
        return imageBase64;
    }
    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
    public SignLocation getSignLocation() {
        return signLocation;
    }
    public void setSignLocation(SignLocation signLocation) {
        this.signLocation = signLocation;
    }
    
    public String getHashAlg() {
        return hashAlg;
    }
    public void setHashAlg(String hashAlg) {
        this.hashAlg = hashAlg;
    }
    
    /**
     * 默认印章参数构造方法
     */
    public CalculateHashInfo(String clientSealCode, String sealLayer2Text,
            String sealLayer2TextStyle, SignLocation signLocation,
            String hashAlg) {
        super();
        // Text variant: imageBase64 is left null, so the two variants differ by which of these
        // fields is null.
        this.clientSealCode = clientSealCode;
            this.sealLayer2Text = sealLayer2Text;
            this.sealLayer2TextStyle = sealLayer2TextStyle;
       
        this.signLocation = signLocation;
        this.hashAlg = hashAlg;
    }
    
    /**
     * These fields are declared after the constructors but are still ordinary instance fields with
     * no initializer, so both start null and only the second constructor or the setters fill them.
     */
    private String sealLayer2Text;
    private String sealLayer2TextStyle;
    public String getSealLayer2Text() {
        return sealLayer2Text;
    }
    public void setSealLayer2Text(String sealLayer2Text) {
        this.sealLayer2Text = sealLayer2Text;
    }
    public String getSealLayer2TextStyle() {
        return sealLayer2TextStyle;
    }
    public void setSealLayer2TextStyle(String sealLayer2TextStyle) {
        this.sealLayer2TextStyle = sealLayer2TextStyle;
    }
    
}
