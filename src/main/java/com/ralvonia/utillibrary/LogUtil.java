package com.ralvonia.utillibrary;

public class LogUtil {
}
