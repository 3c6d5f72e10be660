package com.umeng.message.common.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method takes a JSONObject and may pass a JSONException up to its caller.
 */
public interface b {

    void o(JSONObject jsonObject) throws JSONException;

    void a(JSONObject jsonObject, String fileName, int version) throws JSONException;

    void p(JSONObject jsonObject) throws JSONException;
}
