package com.ralvonia.utillibrary;

public class DensityUtil {
}
