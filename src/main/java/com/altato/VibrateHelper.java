package com.altato;

public class VibrateHelper {
}
