package com.altato;

public class ImageCaptureHelper {
}
