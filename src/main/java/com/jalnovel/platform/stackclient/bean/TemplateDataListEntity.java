package com.jalnovel.platform.stackclient.bean;

/**
 * The data part of a TemplateDataiResponse; the analytics replies are read only for their code.
 */
public class TemplateDataListEntity {
}
