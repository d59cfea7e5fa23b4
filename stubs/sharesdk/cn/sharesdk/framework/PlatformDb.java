// Stand-in for ShareSDK (cn.sharesdk.framework): the signed-in account a platform keeps. Nothing signs
// in here, so it stays empty.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
