/*
 * Holds the parameters for an ordinary seal: user, organisation, name, code, password, seal type,
 * the code of an existing image, an organisation code and a customer seal code. All are set once
 * in the constructor.
 */
package cfca.seal.bean;

/**
 * 普通印章参数
 */
public class SealInfoBean {

	// 印章使用人
	private String sealPerson;
	// 印章所属机构
	private String sealOrg;
	// 印章名称
	private String sealName;
	// 印章编码
	private String sealCode;
	// 印章密码
	private String sealPassword;
	// 印章类型
	private String sealType;
	// 图片编码
	private String imageCode;
	// 机构编码
	private String orgCode;
	// 客户签章编码
	private String sealFlag;

	/**
	 * The nine String parameters are positional, so two swapped values compile without complaint.
	 * imageCode comes seventh, after sealType, and sealFlag comes last.
	 */
	public SealInfoBean(String sealPerson, String sealOrg, String sealName, String sealCode,
			String sealPassword, String sealType, String imageCode, String orgCode, String sealFlag) {
		super();
		this.sealPerson = sealPerson;
		this.sealOrg = sealOrg;
		this.sealName = sealName;
		this.sealCode = sealCode;
		this.sealPassword = sealPassword;
		this.sealType = sealType;
		this.imageCode = imageCode;
		this.orgCode = orgCode;
		this.sealFlag = sealFlag;
	}

	public String getSealPerson() {
		return sealPerson;
	}

	public String getSealOrg() {
		return sealOrg;
	}

	public String getSealName() {
		return sealName;
	}

	public String getSealCode() {
		return sealCode;
	}

	public String getSealPassword() {
		return sealPassword;
	}

	public String getSealType() {
		return sealType;
	}

	public String getImageCode() {
		return imageCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public String getSealFlag() {
		return sealFlag;
	}
}
