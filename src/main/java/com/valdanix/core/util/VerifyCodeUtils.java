package com.valdanix.core.util;

import com.valdanix.common.util.StringUtils;

public class VerifyCodeUtils {
	/**
	 * 验证验证码是否正确（忽略大小写）
	 * @param oldCode 原验证码
	 * @param newCode 输入的验证码
	 * @return 两者均非空且相同时返回true
	 * @throws Exception
	 */
	public static boolean verify(String oldCode,String newCode) throws Exception{
		boolean verifySuccess = true;
		if(StringUtils.isNullOrEmpty(oldCode) || StringUtils.isNullOrEmpty(newCode)){
			verifySuccess = false;
		}else{
			if(!(oldCode.equalsIgnoreCase(newCode))){
				verifySuccess = false;
			}
		}
		return verifySuccess;
	}
}
