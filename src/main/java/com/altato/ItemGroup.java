package com.altato;

public class ItemGroup {
}
