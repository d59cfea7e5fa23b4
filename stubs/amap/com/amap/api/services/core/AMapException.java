// Stand-in for the AMap search SDK (com.amap.api.services.core): a search failure, and the result codes
// the search listeners receive (1000 is success).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
}
