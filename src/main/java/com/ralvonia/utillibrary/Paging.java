package com.ralvonia.utillibrary;

public class Paging {
}
