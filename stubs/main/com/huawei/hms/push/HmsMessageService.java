package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Huawei HMS Push Kit `HmsMessageService`: the push service reaches the app's subclass with an
 * intent of action {@link #ACTION_MESSAGING_EVENT}, carrying either a new token ({@link #EXTRA_TOKEN}) or a
 * data message ({@link #EXTRA_MESSAGE}, a Bundle of strings).
 */
public class HmsMessageService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            if (intent.hasExtra(EXTRA_TOKEN)) onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            Bundle message = intent.getBundleExtra(EXTRA_MESSAGE);
            if (message != null) onMessageReceived(new RemoteMessage(message));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}
}
