package com.ixnotro.stubserver;

import com.google.gson.JsonElement;

/** Computes one code's reply content from the request and the server state. */
public interface Handler {
    JsonElement handle(Call call) throws ApiError;
}
