package com.garvirex.callback;

/**
 * 获取防沉迷信息回调
 */
public interface GetAntiAddictionInfoCallback {

    /**
     * 防沉迷信息
     *
     * @param isRealName 是否已实名认证
     * @param isAdult    是否成年
     */
    void onResult(boolean isRealName, boolean isAdult);
}
