/*
 * Abstract serializable base of the shape and text classes in this package, holding one isValid
 * flag that the constructor sets true, so each subclass instance starts valid until
 * setIsValid(false).
 */
package cfca.seal.bean.sealImage;

import java.io.Serializable;

public abstract class ShapeVo implements Serializable{

	private static final long serialVersionUID = 8341412448529498274L;
	/**
	 * 切换删除的印章，是否有效
	 */
	private boolean isValid;
	
	public ShapeVo() {
		isValid = true;
	}

	public boolean getIsValid() {
		return isValid;
	}

	public void setIsValid(boolean isValid) {
		this.isValid = isValid;
	}
	
}
