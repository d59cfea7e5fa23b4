package com.ixnotro.stubserver.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnotro.stubserver.ApiError;
import com.ixnotro.stubserver.Call;
import com.ixnotro.stubserver.HandlerSet;
import com.ixnotro.stubserver.Registry;

/**
 * The chat tools' codes not in ImHandlers: the user's own settings (custom_info type 1, the quick-reply lists
 * as a JSON object), which getClientCustomInfo hands back.
 */
public class ImToolsHandlers implements HandlerSet {
    @Override
    public void register(Registry r) {
        r.register("postClientCustomInfo", this::postCustomInfo);
    }

    private JsonElement postCustomInfo(Call c) throws ApiError {
        JsonObject user = c.user();
        if (c.intv("custom_info_type", 0) != 1) throw new ApiError(59, "custom_info_type有误");
        String content = c.str("data_content");
        try {
            JsonParser.parseString(content == null ? "" : content).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(59, "data_content格式有误");
        }
        user.addProperty("custom_info", content);
        JsonObject o = new JsonObject();
        o.addProperty("data_md5", BaseHandlers.md5Hex(content));
        return o;
    }
}
