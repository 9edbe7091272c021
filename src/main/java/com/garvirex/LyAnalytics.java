package com.garvirex;

import android.content.Context;

import com.garvirex.delegate.PM;

import java.util.HashMap;

/**
 * 数据统计类
 */
public class LyAnalytics {

    /**
     * 玩家帐户登录
     *
     * @param context  Context (Activity)
     * @param playerId 玩家Id
     */
    public static void profileSignIn(Context context, String playerId) {
        // Every method in this class forwards to the analytics API from PM with no null check. The
        // docs ask for an Activity as the context.
        PM.getInstence().getAnalyticsApi().profileSignIn(context, playerId);
    }

    /**
     * 玩家帐户登录
     *
     * @param context      Context (Activity)
     * @param providerName 提供者Id
     * @param playerId     玩家Id
     */
    public static void profileSignIn(Context context, String providerName, String playerId) {
        // This overload also names the account provider along with the player id.
        PM.getInstence().getAnalyticsApi().profileSignIn(context, providerName, playerId);
    }

    /**
     * 玩家帐户登出
     *
     * @param context Context (Activity)
     */
    public static void profileSignOff(Context context) {
        // This ends the sign-in made through profileSignIn.
        PM.getInstence().getAnalyticsApi().profileSignOff(context);
    }

    /**
     * 设置玩家级别
     *
     * @param context Context (Activity)
     * @param level   玩家级别
     */
    public static void setPlayerLevel(Context context, int level) {
        // The level is a number here, while startLevel takes a string.
        PM.getInstence().getAnalyticsApi().setPlayerLevel(context, level);
    }

    /**
     * 充值
     *
     * @param context Context (Activity)
     * @param amount  金额
     * @param coin    游戏币
     * @param payType 支付方式
     */
    public static void pay(Context context, int amount, double coin, String payType) {
        // The amount is an int and the game coins are a double, and both are passed through
        // unchanged.
        PM.getInstence().getAnalyticsApi().pay(context, amount, coin, payType);
    }

    /**
     * 充值
     *
     * @param context Context (Activity)
     * @param amount  金额
     * @param item    道具
     * @param number  数量
     * @param price   价格
     * @param payType 支付方式
     */
    public static void pay(Context context, int amount, String item, int number, double price, String payType) {
        // This overload records the item, the number bought and the unit price along with the
        // amount paid.
        PM.getInstence().getAnalyticsApi().pay(context, amount, item, number, price, payType);
    }

    /**
     * 购买
     *
     * @param context Context (Activity)
     * @param item    道具
     * @param number  数量
     * @param coin    价格
     */
    public static void buy(Context context, String item, int number, double coin) {
        // Here coin is the price paid in game coins for the items.
        PM.getInstence().getAnalyticsApi().buy(context, item, number, coin);
    }

    /**
     * 使用
     *
     * @param context Context (Activity)
     * @param item    道具
     * @param number  数量
     * @param coin    价格
     */
    public static void use(Context context, String item, int number, double coin) {
        // This records using items, with the same argument layout as buy.
        PM.getInstence().getAnalyticsApi().use(context, item, number, coin);
    }

    /**
     * 奖励
     *
     * @param context Context (Activity)
     * @param coin    游戏币
     * @param trigger 触发器
     */
    public static void bonus(Context context, double coin, int trigger) {
        // The trigger is an int code passed through unchanged.
        PM.getInstence().getAnalyticsApi().bonus(context, coin, trigger);
    }

    /**
     * 奖励
     *
     * @param context Context (Activity)
     * @param item    道具
     * @param number  数量
     * @param coin    价格
     * @param trigger 触发器
     */
    public static void bonus(Context context, String item, int number, double coin, int trigger) {
        // This overload records an item reward with its number and price along with the trigger.
        PM.getInstence().getAnalyticsApi().bonus(context, item, number, coin, trigger);
    }

    /**
     * 开始级别
     *
     * @param context Context (Activity)
     * @param level   级别
     */
    public static void startLevel(Context context, String level) {
        // Levels are named by strings. The same string should be passed to finishLevel or
        // failLevel for the same level.
        PM.getInstence().getAnalyticsApi().startLevel(context, level);
    }

    /**
     * 完成级别
     *
     * @param context Context (Activity)
     * @param level   级别
     * @param score   得分
     */
    public static void finishLevel(Context context, String level, String score) {
        // The score is a string here.
        PM.getInstence().getAnalyticsApi().finishLevel(context, level, score);
    }

    /**
     * 失败级别
     *
     * @param context Context (Activity)
     * @param level   级别
     * @param score   得分
     */
    public static void failLevel(Context context, String level, String score) {
        // This takes the same arguments as finishLevel but marks the level as failed.
        PM.getInstence().getAnalyticsApi().failLevel(context, level, score);
    }

    /**
     * 统计
     *
     * @param context Context (Activity)
     * @param id      事件Id
     */
    public static void event(Context context, String id) {
        // This is the simplest event, with an id only.
        PM.getInstence().getAnalyticsApi().event(context, id);
    }

    /**
     * 统计
     *
     * @param context Context (Activity)
     * @param id      事件Id
     * @param label   标签
     */
    public static void event(Context context, String id, String label) {
        // This sends one label along with the event id.
        PM.getInstence().getAnalyticsApi().event(context, id, label);
    }

    /**
     * 统计
     *
     * @param context    Context (Activity)
     * @param id         事件Id
     * @param paramValue 参数值
     */
    public static void event(Context context, String id, HashMap<String, String> paramValue) {
        // The map of parameter values is handed on as the same object, not a copy made here.
        PM.getInstence().getAnalyticsApi().event(context, id, paramValue);
    }

    /**
     * 统计
     *
     * @param context    Context (Activity)
     * @param id         事件Id
     * @param paramValue 参数值
     * @param num        时长
     */
    public static void event(Context context, String id, HashMap<String, String> paramValue, int num) {
        // num is documented as a duration and is passed with the parameter map.
        PM.getInstence().getAnalyticsApi().event(context, id, paramValue, num);
    }

}
