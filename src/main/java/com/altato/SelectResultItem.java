package com.altato;

public class SelectResultItem {
}
