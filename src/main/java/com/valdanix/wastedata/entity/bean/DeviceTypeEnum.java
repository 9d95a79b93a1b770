/*
 * Lists seven device kinds, each carrying a Chinese label that is both its code and its toString
 * text.
 */
package com.valdanix.wastedata.entity.bean;

public enum DeviceTypeEnum {
	GUOLU("锅炉"),
	QIJI("汽机"),
    ZHUBIAN("主变"),
    FADIANJI("发电机"),
    SHANGWANGLIANLUOXIAN("上网联络线"),
    LUPAILU("炉排炉"),
	LIUHUACHUANG("流化床")
    ;

	private String code;

	DeviceTypeEnum(){}

	DeviceTypeEnum(String code){
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	// 返回与给定编码相同的类型编码，找不到时返回 null
	public static String getTypeEnum(String code) {
		// Calling equals on each constant's label means a null argument just falls through to
		// null; a match returns that label, e.g. "锅炉" gives back "锅炉".
		for (DeviceTypeEnum type : values()) {
			String deviceTypeEnum = type.getCode();
	    	if(deviceTypeEnum.equals(code)) {
	    		return deviceTypeEnum;
	    	}
		}
    	return null;
    }
	
	@Override
	public String toString() {
		return this.getCode();
	}
	
}
