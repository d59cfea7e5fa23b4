/*
 * Empty class with no fields, methods or explicit constructor.
 */
package com.altato;

public class Placeholder {
}
