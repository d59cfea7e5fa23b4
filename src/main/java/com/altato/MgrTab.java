package com.altato;

/**
 * Tabs of the employer's management header (UserMgrTabTop).
 */
public enum MgrTab {
    Personnel, WorkAttendance, Wage, CDSendBill
}
