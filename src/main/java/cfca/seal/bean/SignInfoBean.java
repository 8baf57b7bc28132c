/*
 * Holds what signing with a seal needs: the seal code and password, the seal file name, the
 * signer, and the place and reason of signing, all set once by the constructor.
 */
package cfca.seal.bean;

/**
 * 印章签名参数
 */
public class SignInfoBean {

	// 印章编码
	private String sealCode;
	// 印章密码
	private String sealPassword;
	// 印章文件名
	private String sealFileName;
	// 签名人
	private String sealPerson;
	// 签名地点
	private String signLocation;
	// 签名事由
	private String signReason;

	/**
	 * signLocation here is free text for the place of signing, a plain String, not the
	 * SignLocation type used for positions on a page.
	 */
	public SignInfoBean(String sealCode, String sealPassword, String sealFileName, String sealPerson,
			String signLocation, String signReason) {
		super();
		this.sealCode = sealCode;
		this.sealPassword = sealPassword;
		this.sealFileName = sealFileName;
		this.sealPerson = sealPerson;
		this.signLocation = signLocation;
		this.signReason = signReason;
	}

	public String getSealCode() {
		return sealCode;
	}

	public String getSealPassword() {
		return sealPassword;
	}

	public String getSealFileName() {
		return sealFileName;
	}

	public String getSealPerson() {
		return sealPerson;
	}

	public String getSignLocation() {
		return signLocation;
	}

	public String getSignReason() {
		return signReason;
	}
}
