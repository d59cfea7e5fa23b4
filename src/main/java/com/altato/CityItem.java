package com.altato;

public class CityItem {
}
