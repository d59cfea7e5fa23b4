package com.altato;

public class KeyValueItem {
}
