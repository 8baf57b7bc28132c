/*
 * Holds a user bound to a certificate. The constructor stores the certificate DN, the certificate
 * serial number, the user name and the real name as given, and the class offers getters only, with
 * no setters.
 */
package cfca.seal.bean;

/**
 * 绑定用户信息
 */
public class BindUserInfo {

	// 证书DN
	private String certDN;
	// 证书序列号
	private String certSN;
	// 用户名
	private String name;
	// 真实姓名
	private String realName;

	public BindUserInfo(String certDN, String certSN, String name, String realName) {
		super();
		this.certDN = certDN;
		this.certSN = certSN;
		this.name = name;
		this.realName = realName;
	}

	public String getCertDN() {
		return certDN;
	}

	public String getCertSN() {
		return certSN;
	}

	public String getName() {
		return name;
	}

	public String getRealName() {
		return realName;
	}
}
