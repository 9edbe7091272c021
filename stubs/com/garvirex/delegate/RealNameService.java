package com.garvirex.delegate;

import android.app.Activity;

import com.garvirex.callback.GetAntiAddictionInfoCallback;

/**
 * Stand-in for the publisher's real-name sign-in service, which is not rebuilt. It answers for a
 * player who has not verified: not real-name verified, not known to be an adult.
 */
public class RealNameService {

    public static void getAntiAddictionInfo(Activity activity, GetAntiAddictionInfoCallback callback) {
        callback.onResult(false, false);
    }
}
