/*
 * Describes one field of a business PDF by its ID, name, value, type and a hash of the value, all
 * set once in the constructor and exposed through getters only.
 */
package cfca.seal.bean;

/**
 * 业务PDF中的域
 */
public class FieldInfoBean {

	// 域编号
	private String fieldID;
	// 域名称
	private String fieldName;
	// 域值
	private String fieldValue;
	// 域类型
	private String fieldType;
	// 域值的HASH
	private String fieldValueHash;

	/**
	 * The hash is stored as passed; nothing here computes it from fieldValue or checks that the
	 * two agree.
	 */
	public FieldInfoBean(String fieldID, String fieldName, String fieldValue, String fieldType,
			String fieldValueHash) {
		super();
		this.fieldID = fieldID;
		this.fieldName = fieldName;
		this.fieldValue = fieldValue;
		this.fieldType = fieldType;
		this.fieldValueHash = fieldValueHash;
	}

	public String getFieldID() {
		return fieldID;
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public String getFieldType() {
		return fieldType;
	}

	public String getFieldValueHash() {
		return fieldValueHash;
	}
}
