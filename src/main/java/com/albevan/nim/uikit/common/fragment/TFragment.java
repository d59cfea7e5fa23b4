package com.albevan.nim.uikit.common.fragment;

import androidx.fragment.app.Fragment;

/**
 * A kit fragment that knows the container view it is placed in.
 */
public abstract class TFragment extends Fragment {
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
}
