/*
 * Three string type codes, "1" to "3", held in mutable static fields.
 */
package com.altato;

public class TypeConstants {
	public static String typeOne = "1";
	public static String typeTwo = "2";
	public static String typeThree = "3";
}
