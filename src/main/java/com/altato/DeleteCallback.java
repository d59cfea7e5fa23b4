package com.altato;

import com.altato.lib.ManualMakeupItemLayout;

public interface DeleteCallback {
    void onDelete(ManualMakeupItemLayout item);
}
