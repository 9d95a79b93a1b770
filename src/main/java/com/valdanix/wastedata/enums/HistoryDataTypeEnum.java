/*
 * Three granularities of history data: minute, hour and day.
 */
package com.valdanix.wastedata.enums;

public enum HistoryDataTypeEnum {

    MINUTE,
    HOUR,
    DAY

}
