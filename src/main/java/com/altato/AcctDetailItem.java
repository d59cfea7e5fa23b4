package com.altato;

public class AcctDetailItem {
}
