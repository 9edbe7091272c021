package com.garvirex.delegate;

import android.content.Context;

/**
 * Stand-in for the phone maker's id service (OAID, VAID, AAID). It answers as a phone without that
 * service does: an empty id.
 */
public class DeviceIdService {

    public static String getId(Context context, String idName) {
        return "";
    }
}
