/*
 * Enumerates server environments keyed by a string code and converts codes back to constants. Null
 * or unmatched codes give None.
 */
package com.altato;

/**
 * 服务器环境类型
 */
public enum ServerEnv {
    None("-1", ""),
    RalvoNia("RalvoNia", ""),
    ShiRalvoNia("", "外网测试地址"),
    cs153("153", "");

    private String code;
    private String desc;

    ServerEnv(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * A method named valueOf(String) would clash with the one Java generates for every enum, which
     * matches constant names. This one compares codes with equals in declaration order and returns
     * the first match.
     */
    public static ServerEnv myValueOf(String code) {
        if (code == null)
            return ServerEnv.None;
        for (ServerEnv status : ServerEnv.values()) {
            if (status.getCode().equals(code)) {
                return status;
            }
        }
        return ServerEnv.None;
    }

    public String getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * Mutates the shared constant, which changes what myValueOf matches everywhere in the process.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
