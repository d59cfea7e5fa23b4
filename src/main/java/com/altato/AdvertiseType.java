/*
 * Three promotion kinds identified only by constant name, with no codes attached.
 */
package com.altato;

/**
 * 岗位增值服务（推广）类型
 */
public enum AdvertiseType {
	TopVas,
	RefreshVas,
	PushVas
}
