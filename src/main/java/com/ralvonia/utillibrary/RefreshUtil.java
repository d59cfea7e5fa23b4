package com.ralvonia.utillibrary;

public class RefreshUtil {
}
