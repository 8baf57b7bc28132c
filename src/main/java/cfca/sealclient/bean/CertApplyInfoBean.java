package cfca.sealclient.bean;

/**
 * Carries one certificate application. Fields are package-private, so classes in this package can
 * read and write them directly, bypassing the setters.
 */
public class CertApplyInfoBean {
	
	/**
	 * Six-argument form: privateKeyPassword keeps its empty-string initializer and certPeriod
	 * stays null.
	 */
	public CertApplyInfoBean(String customerType, String keyAlg,
			String keyLength, String userName, String identificationType,
			String identificationNo) {
		super();
		this.customerType = customerType;
		this.keyAlg = keyAlg;
		this.keyLength = keyLength;
		this.userName = userName;
		this.identificationType = identificationType;
		this.identificationNo = identificationNo;
	}
	
	/**
	 * 制作用户证书申请对象
	 * @param customerType 客户类别 
	 * @param keyAlg 密钥算法
	 * @param keyLength 密钥长度
	 * @param userName 用户名称
	 * @param identificationType 证件类型
	 * @param identificationNo 证件号
	 * @param privateKeyPassword 私钥密码
	 * @param certPeriod 证书有效期
	 */
	public CertApplyInfoBean(String customerType, String keyAlg,
			String keyLength, String userName, String identificationType,
			String identificationNo, String privateKeyPassword, String certPeriod) {
		super();
		this.customerType = customerType;
		this.keyAlg = keyAlg;
		this.keyLength = keyLength;
		this.userName = userName;
		this.identificationType = identificationType;
		this.identificationNo = identificationNo;
		// Field initializers run after super() and before these assignments, so passing null here
		// replaces the empty-string default with null.
		this.privateKeyPassword = privateKeyPassword;
		this.certPeriod = certPeriod;
	}

	/**
	 * Sets only certPeriod. Every other field is null except privateKeyPassword, which keeps its
	 * empty-string initializer.
	 */
	public CertApplyInfoBean(String certPeriod) {
		super();
		this.certPeriod = certPeriod;
	}
	
	/*
	 * 客户类别
	 */
	String customerType;
	/*
	 * 密钥算法
	 */
	String keyAlg;
	
	/*
	 * 密钥长度
	 */
	String keyLength;
	
	/*
	 * 用户名称
	 */
	String userName;
	/*
	 * 证件类型
	 */
	String identificationType;
	/*
	 * 证件号码
	 */
	String identificationNo;
	/*
	 * 私钥存储密码
	 */
	String privateKeyPassword ="";
	
	/*
	 *  证书有效期
	 */
	String certPeriod;
	
	
	/**
	 * @return the customerType
	 */
	public String getCustomerType() {
		return customerType;
	}

	/**
	 * @param customerType the customerType to set
	 */
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	/**
	 * @return the keyAlg
	 */
	public String getKeyAlg() {
		return keyAlg;
	}

	/**
	 * @param keyAlg the keyAlg to set
	 */
	public void setKeyAlg(String keyAlg) {
		this.keyAlg = keyAlg;
	}

	/**
	 * @return the keyLength
	 */
	public String getKeyLength() {
		return keyLength;
	}

	/**
	 * @param keyLength the keyLength to set
	 */
	public void setKeyLength(String keyLength) {
		this.keyLength = keyLength;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return the identificationType
	 */
	public String getIdentificationType() {
		return identificationType;
	}

	/**
	 * @param identificationType the identificationType to set
	 */
	public void setIdentificationType(String identificationType) {
		this.identificationType = identificationType;
	}

	/**
	 * @return the identificationNo
	 */
	public String getIdentificationNo() {
		return identificationNo;
	}

	/**
	 * @param identificationNo the identificationNo to set
	 */
	public void setIdentificationNo(String identificationNo) {
		this.identificationNo = identificationNo;
	}

	public String getPrivateKeyPassword() {
		return privateKeyPassword;
	}

	public void setPrivateKeyPassword(String privateKeyPassword) {
		this.privateKeyPassword = privateKeyPassword;
	}

	public String getCertPeriod() {
		return certPeriod;
	}

	public void setCertPeriod(String certPeriod) {
		this.certPeriod = certPeriod;
	}

}
