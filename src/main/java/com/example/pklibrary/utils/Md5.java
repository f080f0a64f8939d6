/*
 * Hashes a string with MD5 and returns the digest as lower-case hex text; the input is encoded
 * with the platform default charset, so non-ASCII text can hash differently between platforms.
 */
package com.example.pklibrary.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {
    //MD5摘要，32位十六进制
    public static String digest(String srcStr) {
        String result = "";
        try {
            // 创建具有指定算法名称的信息摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
            byte[] b = md.digest(srcStr.getBytes());
            // 将得到的字节数组变成字符串返回
            StringBuilder buf = new StringBuilder();
            for (int aB : b) {
                // Masking maps a negative byte into 0–255, so -1 becomes 255 and prints "ff"; 0x0A
                // prints "a" and is padded to "0a".
                int i = aB & 0xff;
                String temp = Integer.toHexString(i);
                if (temp.length() == 1) {
                    buf.append("0" + temp);
                } else {
                    buf.append(temp);
                }
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        return result;
    }
}
