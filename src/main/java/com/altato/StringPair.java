/*
 * Holds two mutable public strings, both null until assigned.
 */
package com.altato;

public class StringPair {
    public String first;
    public String second;
}
