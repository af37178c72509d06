package com.huawei.agconnect.config;

import android.content.Context;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

/**
 * Stand-in for Huawei AppGallery Connect core `AGConnectServicesConfig`: values of the app's
 * assets/agconnect-services.json by slash-separated path, e.g. "client/app_id"; null when absent.
 */
public class AGConnectServicesConfig {
    private final JSONObject json;

    private AGConnectServicesConfig(JSONObject json) {
        this.json = json;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            return new AGConnectServicesConfig(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return new AGConnectServicesConfig(new JSONObject());
        }
    }

    public String getString(String path) {
        String[] keys = path.split("/");
        JSONObject node = json;
        for (int i = 0; i < keys.length - 1 && node != null; i++) node = node.optJSONObject(keys[i]);
        return node == null ? null : node.optString(keys[keys.length - 1], null);
    }
}
