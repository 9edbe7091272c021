package com.garvirex.delegate;

import android.content.Context;

import com.garvirex.LogUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Stand-in for the analytics service, which is not rebuilt. It records each event with its values
 * through LogUtils, one line an event.
 */
public class AnalyticsApi {

    public void profileSignIn(Context context, String uid) {
        record("profileSignIn", uid);
    }

    public void profileSignIn(Context context, String provider, String uid) {
        record("profileSignIn", provider, uid);
    }

    public void profileSignOff(Context context) {
        record("profileSignOff");
    }

    public void setPlayerLevel(Context context, int level) {
        record("setPlayerLevel", level);
    }

    public void pay(Context context, int money, double coin, String platform) {
        record("pay", money, coin, platform);
    }

    public void pay(Context context, int money, String item, int number, double price, String platform) {
        record("pay", money, item, number, price, platform);
    }

    public void buy(Context context, String item, int number, double price) {
        record("buy", item, number, price);
    }

    public void use(Context context, String item, int number, double price) {
        record("use", item, number, price);
    }

    public void bonus(Context context, double coins, int source) {
        record("bonus", coins, source);
    }

    public void bonus(Context context, String item, int number, double price, int source) {
        record("bonus", item, number, price, source);
    }

    public void startLevel(Context context, String level) {
        record("startLevel", level);
    }

    public void finishLevel(Context context, String level, String time) {
        record("finishLevel", level, time);
    }

    public void failLevel(Context context, String level, String time) {
        record("failLevel", level, time);
    }

    public void event(Context context, String eventId) {
        record("event", eventId);
    }

    public void event(Context context, String eventId, String label) {
        record("event", eventId, label);
    }

    public void event(Context context, String eventId, HashMap<String, String> attributes) {
        record("event", eventId, attributes);
    }

    public void event(Context context, String eventId, HashMap<String, String> attributes, int value) {
        record("event", eventId, attributes, value);
    }

    private static void record(String event, Object... values) {
        LogUtils.log("AnalyticsApi." + event + " " + Arrays.toString(values));
    }
}
