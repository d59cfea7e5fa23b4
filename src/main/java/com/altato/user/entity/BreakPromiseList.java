/*
 * Holds a list of ComplaintRecord entries together with the paging query they belong to.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class BreakPromiseList extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 1016332475973599578L;

    public PageQuery query_param;
    public List<ComplaintRecord> break_promise_list;
   
    
}
