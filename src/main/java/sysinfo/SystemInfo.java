/*
 * Reads one named value from Settings.Secure, which is null when the setting does not exist.
 */
package sysinfo;

import android.content.Context;
import android.provider.Settings;

/**
 * 读取系统设置
 */
public class SystemInfo {

    public static String get(Context context, String name) {
        return Settings.Secure.getString(context.getContentResolver(), name);
    }
}
