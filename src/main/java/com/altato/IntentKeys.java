/*
 * Holds the string keys under which extra data and its type travel.
 */
package com.altato;

public class IntentKeys {
    public static String EXTRA_DATA_KEY = "intent_extra_data_key";
    public static String EXTRA_TYPE_KEY = "intent_extra_type_key";
}
