package com.huawei.hms.push;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/** Stand-in for Huawei HMS Push Kit `RemoteMessage`: a data message, key-value strings. */
public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle data) {
        for (String key : data.keySet()) this.data.put(key, String.valueOf(data.get(key)));
    }

    public Map<String, String> getDataOfMap() {
        return new HashMap<>(data);
    }

    public String getData() {
        return new JSONObject(data).toString();
    }
}
