/*
 * Three alarm levels, each with a display name and an integer code from 0 to 2.
 */
package com.valdanix.wastedata.enums;

public enum AlarmLevelEnum {

    YB("一般告警",0),
    ZY("重要告警",1),
    YZ("严重告警",2);
    /*告警等级*/
    private String name;
    /*code*/
    private int code;

    AlarmLevelEnum(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Scans the constants in declaration order and returns the name of the first one whose code
     * matches, so 1 gives the name of ZY; any code outside 0 to 2 returns null.
     */
    public static String getAlarmLevelEnum(int code){
        AlarmLevelEnum[] alarmLevelEnums = AlarmLevelEnum.values();
        for( AlarmLevelEnum alarmLevelEnum :alarmLevelEnums){
            if(alarmLevelEnum.getCode() == code){
                return alarmLevelEnum.getName();
            }
        }
        return  null;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
