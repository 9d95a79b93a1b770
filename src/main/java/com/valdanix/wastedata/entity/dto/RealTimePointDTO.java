package com.valdanix.wastedata.entity.dto;

/**
 *类描述：实时点位
 */
public class RealTimePointDTO {
}
