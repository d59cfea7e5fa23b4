package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

/**
 * Answer of shijianke_entRefreshJobQrCode: the content of the job's QR code and how long it is
 * valid, in milliseconds.
 */
public class MakeupInfo extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public String qr_code;
    public long expire_time;
}
