/*
 * Finds the current process name by matching this process's pid against the ActivityManager's
 * running-process list. It uses that name to turn a base path into a per-process path.
 * buildNewPathByProcessName takes its Context from PM.getInstence().getContext().
 */
package com.garvirex.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.garvirex.delegate.PM;

import java.util.List;

public class SystemUtil {
    /**
     * 使用当前进程名称,使用Md5摘要改变文件路径,避免产生冲突
     *
     * @param path 默认路径
     * @return 返回新的路径
     */
    public static String buildNewPathByProcessName(String path) {
        if (StringUtil.isEmpty(path)) {
            return path;
        }

        String processName = getProcessName(PM.getInstence().getContext());

        if (StringUtil.isEmpty(processName)) {
            // With no process name found, the path is returned unchanged.
            return path;
        }

        // An underscore and the MD5 of the process name are appended, for example "cache" becomes
        // "cache_" plus the hash; no underscore is inserted when the process name already ends
        // with one.
        return path + (processName.endsWith("_") ? "" : "_") + Md5Util.encode(processName);
    }

    /**
     * 获得当前进程名
     *
     * @return 进程名
     */
    public static String getProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // getRunningAppProcesses may return null; that case and a pid with no match both give
        // null.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();

        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                try {
                    if (processInfo.pid == pid) {
                        return processInfo.processName;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        return null;
    }

}
