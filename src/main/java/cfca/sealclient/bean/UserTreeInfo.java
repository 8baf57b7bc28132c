/*
 * Holds one user's name, identification type and number, and customer seal code. All are set once
 * through the constructor and read back by getters, with no setters.
 */
package cfca.sealclient.bean;

/**
 * 用户信息
 */
public class UserTreeInfo {

	// 用户名称
	private String userName;
	// 证件类型
	private String identificationType;
	// 证件号码
	private String identificationNo;
	// 客户签章编码
	private String sealFlag;

	public UserTreeInfo(String userName, String identificationType, String identificationNo, String sealFlag) {
		super();
		this.userName = userName;
		this.identificationType = identificationType;
		this.identificationNo = identificationNo;
		this.sealFlag = sealFlag;
	}

	public String getUserName() {
		return userName;
	}

	public String getIdentificationType() {
		return identificationType;
	}

	public String getIdentificationNo() {
		return identificationNo;
	}

	public String getSealFlag() {
		return sealFlag;
	}
}
