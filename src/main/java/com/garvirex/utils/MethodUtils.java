package com.garvirex.utils;

import com.garvirex.LogUtils;

import java.lang.reflect.Method;

public class MethodUtils {

    /**
     * 获取目标类自身声明的方法
     *
     * @param target 目标对象
     * @param name   方法名
     * @param types  参数类型
     * @return 方法, 找不到时返回{@code null}
     */
    public static Method getDeclaredMethod(Object target, String name, Class<?>... types) {
        try {
            return target.getClass().getDeclaredMethod(name, types);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 调用方法
     *
     * @param target 目标对象
     * @param method 方法
     * @param args   参数
     * @return 方法返回值, 方法为{@code null}或调用出错时返回{@code null}
     */
    public static Object invoke(Object target, Method method, Object... args) {
        if (method == null) {
            return null;
        }

        try {
            return method.invoke(target, args);
        } catch (Throwable e) {
            LogUtils.log(e);
            return null;
        }
    }
}
