package com.ralvonia.utillibrary;

public class FileDeleter {
}
