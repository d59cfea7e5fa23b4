package com.ralvonia.utillibrary;

public class CommonUtil {
}
