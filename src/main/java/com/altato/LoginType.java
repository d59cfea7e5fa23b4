/*
 * Two constants without codes or labels, told apart by identity only.
 */
package com.altato;

/**
 * 登录方式：本应用账号或第三方账号
 */
public enum LoginType {
	JianzhiLogin,
	OtherLogin
}
