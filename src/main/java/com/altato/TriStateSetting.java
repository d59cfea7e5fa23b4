/*
 * Holds an enabled flag, set true at construction with no setter, and a state that starts as
 * State.NULL; setState accepts any Enum value.
 */
package com.altato;

public class TriStateSetting {
    public enum State {
        NULL,
        YES,
        NO
    }

    public TriStateSetting() {
        enabled = true;
        state = State.NULL;
    }
    private boolean enabled;
    private Enum state;

    public Enum getState() {
        return state;
    }
    public boolean isEnabled() {
        return enabled;
    }

    public void setState(Enum state) {
        this.state = state;
    }
}
