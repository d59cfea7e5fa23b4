package com.altato;

public class FileUriHelper {
}
