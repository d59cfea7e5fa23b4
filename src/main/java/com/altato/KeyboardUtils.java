package com.altato;

public class KeyboardUtils {
}
