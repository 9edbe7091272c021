/*
 * String helpers for blank checks, joining, lenient integer parsing, and reading or writing a
 * whole file or stream as text. The readers build the text one char at a time and return null when
 * the source is missing or a read fails. writeTo lets IO errors reach its caller. FileReader,
 * InputStreamReader and FileWriter all use the platform default charset.
 */
package com.garvirex.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringUtil {

    /**
     * 字符串是否为空
     *
     * @param str 字符串
     * @return 如果为{@code null}或空字符串返回{@code true}, 否则返回{@code false}
     */
    public static boolean isEmpty(String str) {
        // Because of trim, whitespace-only input such as "  " also counts as empty.
        return str == null || str.trim().length() == 0;
    }


    /**
     * 根据分隔符连接字段
     *
     * @param sep     分隔符
     * @param strings 字符串数组
     * @return 连接后的字符串
     */
    public static String join(String sep, String[] strings) {
        StringBuffer result = new StringBuffer();
        if (strings != null) {
            for (int i = 0; i < strings.length; i++) {
                // The separator goes before every element but the first, so "," with {"a","b","c"}
                // gives "a,b,c"; a null sep concatenates directly, and a null element appends
                // "null".
                if (sep != null && i != 0) {
                    result.append(sep);
                }

                result.append(strings[i]);
            }
        }

        // A null or empty array gives "".
        return result.toString();
    }

    /**
     * 将字符串转成整形,如果转换错误放回defaultVal
     *
     * @param str        字符串
     * @param defaultVal 默认值
     * @return 转换后的整形值
     */
    public static int parseInteger(String str, int defaultVal) {
        try {
            // Null or malformed input falls back to defaultVal: "12" gives 12, while "1.5" and "
            // 7" give defaultVal because parseInt does not trim.
            return Integer.parseInt(str);
        } catch (Throwable t) {
            return defaultVal;
        }
    }

    /**
     * 一次读取文件所有内容,如果读取过程出现异常,则返回{@code null}
     *
     * @param file 文件
     * @return 文件所有内容.
     * @throws IOException 打开文件失败
     */
    public static String readAll(File file) throws IOException {
        String result = null;

        // A null or missing file gives null rather than an exception.
        if (file != null && file.exists()) {
            BufferedReader reader = null;

            try {
                // If opening fails, FileNotFoundException escapes through the throws clause; only
                // read errors are caught by the inner try.
                reader = new BufferedReader(new FileReader(file));
                try {
                    StringBuilder builder = new StringBuilder();
                    int ch;
                    while ((ch = reader.read()) != -1) {
                        builder.append((char) ch);
                    }
                    result = builder.toString();
                } catch (IOException e) {
                    // After a read error, result stays null, so the caller gets null rather than
                    // partial text.
                    e.printStackTrace();
                }
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        return result;
    }

    /**
     * 一次读取输入流所有内容,如果出现异常返回,则返回{@code null}
     *
     * @param inStream 输入流
     * @return 所有内容
     * @throws IOException IO异常
     */
    public static String readAll(InputStream inStream) throws IOException {
        String result = null;

        if (inStream != null) {
            InputStreamReader inputReader = null;
            BufferedReader bufferReader = null;

            try {
                // Read errors are caught below, so despite the throws clause this method returns
                // null on failure.
                inputReader = new InputStreamReader(inStream);
                bufferReader = new BufferedReader(inputReader);

                StringBuilder builder = new StringBuilder();
                int ch;
                while ((ch = bufferReader.read()) != -1) {
                    builder.append((char) ch);
                }
                result = builder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferReader != null) {
                    try {
                        // Closing the BufferedReader also closes the InputStreamReader and the
                        // caller's inStream.
                        bufferReader.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        return result;
    }

    /**
     * 把字符串写入文件中,如果文件名为空,则抛出IOException
     *
     * @param content 文件内容
     * @param file    文件
     * @throws IOException IO异常
     */
    public static void writeTo(String content, File file) throws IOException {
        if (file == null) {
            throw new IOException("Target File Can not be null in StringUtil.writeTo");
        }

        File parentFile = file.getParentFile();

        if (parentFile != null && !parentFile.exists()) {
            // The mkdirs result is not checked; if the directory cannot be made, the FileWriter
            // constructor throws.
            parentFile.mkdirs();
        }

        // FileWriter truncates an existing file, and the finally block closes it even when write
        // throws.
        FileWriter fileWrite = new FileWriter(file);
        try {
            fileWrite.write(content);
        } finally {
            fileWrite.close();
        }
    }
}
