package com.ralvonia.utillibrary;

public class BitmapUtil {
}
