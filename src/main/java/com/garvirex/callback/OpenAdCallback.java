package com.garvirex.callback;

/**
 * 打开广告回调
 */
public interface OpenAdCallback {

    /**
     * 打开广告结果
     *
     * @param isShown 是否已展示
     * @param message 结果说明
     */
    void onResult(boolean isShown, String message);
}
