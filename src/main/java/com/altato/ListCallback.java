/*
 * Reports success with a list of maps, or failure with two strings.
 */
package com.altato;

import java.util.List;
import java.util.Map;

public interface ListCallback {
    void onSuccess(List<Map<String, Object>> data);
    void onFailure(String action, String responseString);
}
