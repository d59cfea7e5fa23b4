package com.altato;

public class DistrictItem {
}
