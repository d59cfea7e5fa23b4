package com.altato;

/**
 * Paid promotions of a job: top placement, refresh and push.
 */
public enum AdvertiseType {
    TopVas, RefreshVas, PushVas
}
