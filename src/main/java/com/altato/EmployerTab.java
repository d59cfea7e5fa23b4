package com.altato;

/**
 * Tabs of the employer profile header (LibEmployerInfoTop).
 */
public enum EmployerTab {
    HomePage, JObList, SuccCase
}
