/*
 * File helpers for copying a stream into a file, deleting a directory tree, naming files by the
 * MD5 of a URL, and moving files. renameTo falls back on copyTo when a plain rename fails, and
 * copyTo closes the stream it is given, so renameTo needs no close of its own. Failures come back
 * as false or are ignored, not thrown as checked exceptions.
 */
package com.garvirex.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 复制文件
     *
     * @param srcStream 源输入流
     * @param toFile   目标文件
     * @return 是否成功
     */
    public static boolean copyTo(InputStream srcStream, File toFile) {
        if (srcStream == null || toFile == null) {
            return false;
        }

        boolean result = true;

        FileOutputStream output = null;

        try {
            // Missing parent directories are created first; if mkdirs fails, false is returned
            // before any output is opened, and the finally block still closes srcStream.
            if (toFile.getParentFile() != null && !toFile.getParentFile().exists() && !toFile.getParentFile().mkdirs()) {
                return false;
            }

            output = new FileOutputStream(toFile);
            byte[] bytes = new byte[4096];
            int i;
            // With a non-empty buffer, read blocks until at least one byte arrives or returns -1,
            // so > 0 stops exactly at end of stream.
            while ((i = srcStream.read(bytes)) > 0) {
                output.write(bytes, 0, i);
            }
        } catch (Throwable e) {
            // Any Throwable, such as an IOException part way through, gives false; bytes already
            // written stay in toFile.
            result = false;
        } finally {
            // Both streams are closed on every path, so the caller's input stream is consumed and
            // closed by this method.
            tryClose(srcStream);
            tryClose(output);
        }
        return result;
    }

    /**
     * 删除目录
     *
     * @param dir 目录
     */
    public static void deleteDir(File dir) {
        if (dir == null) {
            return;
        }

        // Children are deleted depth first so that each directory is empty before its own delete;
        // failed deletes are ignored.
        if (dir.isDirectory()) {
            File[] list = dir.listFiles();
            if (list != null) {
                for (File file : list) {
                    if (file.isDirectory()) {
                        deleteDir(file);
                    } else {
                        file.delete();
                    }
                }
            }
            dir.delete();
        } else if (dir.isFile()) {
            dir.delete();
        }
    }

    /**
     * 获取文件名
     *
     * @param url url
     * @return 文件名
     */
    public static String getFileName(String url) {
        return Md5Util.encode(url);
    }

    /**
     * 获取临时文件名
     *
     * @param url url
     * @return 临时文件名
     */
    public static String getTempFileName(String url) {
        // Uses the same MD5 stem as getFileName, so the temporary and final names for one URL
        // differ only by the ".temp" suffix.
        return Md5Util.encode(url) + ".temp";
    }

    /**
     * 移动文件
     *
     * @param fromFile 源文件
     * @param toFile   目标文件
     * @return 是否成功
     */
    public static boolean renameTo(File fromFile, File toFile) {
        if (fromFile == null || toFile == null || !fromFile.exists()) {
            return false;
        }
        boolean flag = fromFile.renameTo(toFile);
        // File.renameTo can fail, for example across file systems; the content is then copied and
        // the source deleted.
        if (!flag) {
            // 重命名失败时改为复制内容, 再删除源文件
            FileInputStream in = null;
            try {
                in = new FileInputStream(fromFile);
                // copyTo closes in on every path; the source is deleted only after a successful
                // copy, and if that delete fails the result is false while both files exist.
                flag = copyTo(in, toFile) && fromFile.delete();
            } catch (FileNotFoundException e) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 尝试关闭输入流
     *
     * @param stream 输入流
     */
    public static void tryClose(InputStream stream) {
        if (stream != null)
            try {
                // A failure while closing is swallowed.
                stream.close();
            } catch (Exception ex) {

            }
    }

    /**
     * 尝试关闭输出流
     *
     * @param stream 输出流
     */
    public static void tryClose(OutputStream stream) {
        if (stream != null)
            try {
                // A failure while closing is swallowed.
                stream.close();
            } catch (Exception ex) {

            }
    }
}
