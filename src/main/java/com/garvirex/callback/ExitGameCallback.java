package com.garvirex.callback;

/**
 * 退出游戏回调
 */
public interface ExitGameCallback {

    /**
     * 玩家的选择
     *
     * @param isExit 是否退出游戏
     */
    void onResult(boolean isExit);
}
