/*
 * Checks the StatusCode envelope of each reply before turning it into the entity class xUtils
 * asked for. Every class annotated with @HttpResponse(parser = JsonResponsParser.class) is parsed
 * here.
 */
package com.example.administrator.yiluxue.http;

import com.example.administrator.yiluxue.utils.JsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

/**
 * 把接口返回的 JSON 解析成实体, StatusCode 不是 200 时以 Info 作为错误信息
 */
public class JsonResponsParser implements ResponseParser<String> {

    @Override
    public void beforeRequest(UriRequest request) {
    }

    @Override
    public void afterRequest(UriRequest request) {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        JsonObject object = JsonParser.parseString(result).getAsJsonObject();
        // Any code other than 200 fails the request, and Info becomes the exception message that
        // onError forwards to the page.
        if (object.get("StatusCode").getAsInt() != 200) {
            throw new IllegalStateException(object.get("Info").getAsString());
        }
        return JsonUtils.fromJson(result, resultClass);
    }
}
