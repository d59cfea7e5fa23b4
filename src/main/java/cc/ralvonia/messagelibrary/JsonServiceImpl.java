package cc.ralvonia.messagelibrary;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The router's JSON service: withObject extras (the job list for IMJobElectActivity, the word to edit for
 * IMAddCommonWordActivity) are written as JSON and read back by the pages' @Autowired injection.
 */
@Route(path = "/IM/JsonService")
public class JsonServiceImpl implements SerializationService {
    private final Gson gson = new Gson();

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
