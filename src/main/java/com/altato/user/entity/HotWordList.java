/*
 * Wraps the list of HotWordItem entries; null until assigned.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class HotWordList extends BaseResponse implements Serializable  {

    private static final long serialVersionUID = 1179045251775705600L;
    public List<HotWordItem> hotWordList;
}
