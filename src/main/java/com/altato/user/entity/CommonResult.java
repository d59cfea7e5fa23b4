package com.altato.user.entity;

/**
 * Answer with no data of its own; callers read only the common result.
 */
public class CommonResult extends BaseResponse {
}
