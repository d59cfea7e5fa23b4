// Stand-in for HMS (com.huawei.hms.support.common): keeps the application HMS tracks activities of;
// no HMS here.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}
