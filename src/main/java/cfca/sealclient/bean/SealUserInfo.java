package cfca.sealclient.bean;

/**
 * Signer details for a seal request. No constructor sets phoneNo; only setPhoneNo fills it, so it
 * is null unless set afterwards.
 */
public class SealUserInfo {


	// 印章使用人姓名
	private String userName;
	// 证件类型
	private String identificationType;
	// 证件号码
	private String identificationNo;
	// 联系电话
	private String phoneNo;

	// 客户签章编码
	private String sealFlag;
	
	// 经办人
	private String sealPerson;
	
	// 印章位置
	private String sealLocation;

	// 印章事由
	private String sealReason;

	/**
	 * Four-argument form fills the identity fields and sealFlag; sealPerson, sealLocation and
	 * sealReason stay null.
	 */
	public SealUserInfo(String userName, String identificationType,
			String identificationNo, String sealFlag) {
		super();
		this.userName = userName;
		this.identificationType = identificationType;
		this.identificationNo = identificationNo;
		this.sealFlag = sealFlag;
	}
	
	/**
	 * 远程签章客户信息
	 * @param userName 用户名
	 * @param identificationType 证件类型
	 * @param identificationNo 证件号码
	 * @param sealFlag 客户签章编号
	 * @param sealPerson 经办人
	 * @param sealLocation 印章位置
	 * @param sealReason 印章事由
	 */
	public SealUserInfo(String userName, String identificationType,
			String identificationNo, String sealFlag, String sealPerson,
			String sealLocation, String sealReason) {
		// Seven-argument form sets every field except phoneNo.
		super();
		this.userName = userName;
		this.identificationType = identificationType;
		this.identificationNo = identificationNo;
		this.sealFlag = sealFlag;
		this.sealPerson = sealPerson;
		this.sealLocation = sealLocation;
		this.sealReason = sealReason;
	}

	/**
	 * 制作签章客户信息对象
	 * 
	 * @param userName
	 *            用户名
	 * @param sealLocation
	 *            印章位置
	 * @param sealReason
	 *            印章事由
	 */
	public SealUserInfo(String userName, String sealLocation, String sealReason) {
		// Three-argument form fills only name, location and reason; identificationType,
		// identificationNo, sealFlag and sealPerson stay null.
		super();
		this.userName = userName;
		this.sealLocation = sealLocation;
		this.sealReason = sealReason;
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
	/**
	 * @return the phoneNo
	 */
	public String getPhoneNo() {
		return phoneNo;
	}
	/**
	 * @param phoneNo the phoneNo to set
	 */
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	/**
	 * @return the sealLocation
	 */
	public String getSealLocation() {
		return sealLocation;
	}
	/**
	 * @param sealLocation the sealLocation to set
	 */
	public void setSealLocation(String sealLocation) {
		this.sealLocation = sealLocation;
	}
	/**
	 * @return the sealReason
	 */
	public String getSealReason() {
		return sealReason;
	}
	/**
	 * @param sealReason the sealReason to set
	 */
	public void setSealReason(String sealReason) {
		this.sealReason = sealReason;
	}

	public String getSealFlag() {
		return sealFlag;
	}

	public void setSealFlag(String sealFlag) {
		this.sealFlag = sealFlag;
	}

	public String getSealPerson() {
		return sealPerson;
	}

	public void setSealPerson(String sealPerson) {
		this.sealPerson = sealPerson;
	}
	
	
}
