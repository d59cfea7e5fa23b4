package com.ralvonia.utillibrary;

public class FirstStrUtil {
}
