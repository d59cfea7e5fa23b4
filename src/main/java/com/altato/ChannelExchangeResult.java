package com.altato;

public class ChannelExchangeResult {
}
