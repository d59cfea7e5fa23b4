package com.altato;

/**
 * One day's insurance state, shown by PayStatusViewLayout.setData2 like WorkDayItem's pay state.
 */
public class SafeItem {
    public SafeStatus safeStatusEnum;
    public boolean isSel;

    public enum SafeStatus {
        HasInsure(1), ToInsure(2), UnInsure(3), CanInsure(4), NoApply(5);

        private final int code;

        SafeStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
