/*
 * Describes where a signature goes. It can be placed by blank field name, by page and coordinates,
 * or by keyword, with an occurrence index, a locating style and X and Y offsets; every value is
 * stored as the string given.
 */
package cfca.sealclient.bean;

/**
 * 签章位置。type "1" 按空白签名域名称，"2" 按页码和坐标，"3" 按关键字定位；其余字段只在对应的
 * type 下写入策略XML。
 */
public class SignLocation {

	// 定位方式
	private String type;
	// 空白签名域名称
	private String blankFieldName;
	// 页码
	private String page;
	// X坐标
	private String lx;
	// Y坐标
	private String ly;
	// 关键字
	private String keyword;
	// 关键字出现的序号
	private String keywordPositionIndex;
	// 关键字定位方式
	private String locationStyle;
	// X偏移
	private String offsetX;
	// Y偏移
	private String offsetY;

	/**
	 * These are ten positional Strings; pass null for any field the chosen type doesn't use. For
	 * example, a signature on page 1 at 100, 100 is built as ("2", null, "1", "100", "100", null,
	 * null, null, null, null).
	 */
	public SignLocation(String type, String blankFieldName, String page, String lx, String ly, String keyword,
			String keywordPositionIndex, String locationStyle, String offsetX, String offsetY) {
		super();
		this.type = type;
		this.blankFieldName = blankFieldName;
		this.page = page;
		this.lx = lx;
		this.ly = ly;
		this.keyword = keyword;
		this.keywordPositionIndex = keywordPositionIndex;
		this.locationStyle = locationStyle;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public String getType() {
		return type;
	}

	public String getBlankFieldName() {
		return blankFieldName;
	}

	public String getPage() {
		return page;
	}

	public String getLx() {
		return lx;
	}

	public String getLy() {
		return ly;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getKeywordPositionIndex() {
		return keywordPositionIndex;
	}

	public String getLocationStyle() {
		return locationStyle;
	}

	public String getOffsetX() {
		return offsetX;
	}

	public String getOffsetY() {
		return offsetY;
	}
}
