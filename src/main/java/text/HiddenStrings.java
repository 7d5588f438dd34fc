/*
 * A shared static lookup: get passes the key to StringDecryptor.decrypt and returns its result.
 */
package text;

import app.text.StringDecryptor;

/**
 * 隐藏字符串的查找, 各插件的字符串类共用
 */
public class HiddenStrings {

    public static String get(long key) {
        return StringDecryptor.decrypt(key);
    }
}
