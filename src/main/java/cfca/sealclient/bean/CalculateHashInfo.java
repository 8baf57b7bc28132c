package cfca.sealclient.bean;

/**
 * Holds the input for one hash calculation. The constructor chosen decides the seal kind: the
 * image form leaves sealLayer2Text and sealLayer2TextStyle null, and the text form leaves
 * imageBase64 null.
 */
public class CalculateHashInfo {

    /*
     * 印章编码
     */
    private String  clientSealCode;
    
    /*
     * 图片Base64
     */
    private String imageBase64;
    
    /**
     * 篆字印章文字
     */
    private String sealLayer2Text;
    
    /*
     * 篆字印章文字风格
     */
    private String sealLayer2TextStyle;
    
    
    /*
     * 签章位置
     */
    private SignLocation signLocation;
    
    /**
     * 杂凑算法
     */
    private String hashAlg;


    /**
     * 制作图片印章签章位置对象
     * 
     * @param clientSealCode
     *            印章编码
     * @param imageBase64
     *            图片Base64
     * @param signLocation
     *            签章位置
     * @param hashAlg
     *            杂凑算法
     */
    public CalculateHashInfo(String clientSealCode, String imageBase64,
			SignLocation signLocation, String hashAlg) {
		// Image variant: only the code, image, location and algorithm are set; both sealLayer2
		// fields stay null.
		super();
		this.clientSealCode = clientSealCode;
		this.imageBase64 = imageBase64;
		this.signLocation = signLocation;
		this.hashAlg = hashAlg;
	}
    
    /**
     * 制作篆字印章签章位置对象
     * 
     * @param clientSealCode
     *            印章编码
     * @param sealLayer2Text
     *            篆字印章文字
     * @param sealLayer2TextStyle
     *            篆字印章文字风格
     * @param signLocation
     *            签章位置
     * @param hashAlg
     *            杂凑算法
     */
    public CalculateHashInfo(String clientSealCode, String sealLayer2Text,
			  String sealLayer2TextStyle, SignLocation signLocation, String hashAlg) {
		// Text variant: imageBase64 stays null. Both constructors take String arguments in
		// overlapping positions, so argument count alone picks the variant.
		super();
		this.clientSealCode = clientSealCode;
		this.sealLayer2Text = sealLayer2Text;
		this.sealLayer2TextStyle = sealLayer2TextStyle;
		this.signLocation = signLocation;
		this.hashAlg = hashAlg;
	}

	/**
     * @return the clientSealCode
     */
    public String getClientSealCode() {
        return clientSealCode;
    }

    /**
     * @param clientSealCode the clientSealCode to set
     */
    public void setClientSealCode(String clientSealCode) {
        this.clientSealCode = clientSealCode;
    }


    public String getImageBase64() {
		return imageBase64;
	}

	public void setImageBase64(String imageBase64) {
		this.imageBase64 = imageBase64;
	}

	/**
     * @return the signLocation
     */
    public SignLocation getSignLocation() {
        return signLocation;
    }
    /**
     * @param signLocation the signLocation to set
     */
    public void setSignLocation(SignLocation signLocation) {
        this.signLocation = signLocation;
    }

    /**
     * @return the hashAlg
     */
    public String getHashAlg() {
        return hashAlg;
    }

    /**
     * @param hashAlg the hashAlg to set
     */
    public void setHashAlg(String hashAlg) {
        this.hashAlg = hashAlg;
    }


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
