/*
 * Callback that hands an implementer a long id and a name.
 */
package com.altato;

public interface IdNameCallback {
    /**
     * 赋值id和姓名
     */
    void notifyIdName(long id, String name);
}
