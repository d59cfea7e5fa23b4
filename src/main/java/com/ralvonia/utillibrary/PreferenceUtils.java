package com.ralvonia.utillibrary;

public class PreferenceUtils {
}
