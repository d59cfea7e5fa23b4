/*
 * Serializable row of two public strings; both stay null until assigned.
 */
package com.altato;

import java.io.Serializable;

/**
 * 一行“名称：内容”
 */
public class KeyValueItem implements Serializable {
	public String key;
	public String value;
}
