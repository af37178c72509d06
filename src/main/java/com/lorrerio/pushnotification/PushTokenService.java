/*
 * Single-method contract for refreshing push tokens; the Android module's factory supplies
 * implementations.
 */
package com.lorrerio.pushnotification;

public interface PushTokenService {
    void refresh();
}
