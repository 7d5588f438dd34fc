/*
 * Holds four lazily filled static strings: device id, serial, IMSI and MAC. Each getter follows
 * the same two-step pattern. While its cache is empty, it asks SystemInfo for a value keyed by a
 * DeviceStrings entry. If the cache is still empty after that, it stores a fixed DeviceStrings
 * fallback. The fields are shared process-wide, so every caller sees the first value that was
 * stored.
 */
package plugin.device;

import sysinfo.SystemInfo;

import app.AppContext;

import text.DeviceStrings;

import android.text.TextUtils;

/**
 * 用于获取设备信息
 */
public class DeviceIds {

    /**
     * These initial values come from DeviceStrings. When one is non-empty, its getter never
     * queries SystemInfo at all.
     */
    private static String deviceIdCache = DeviceStrings.get(-343597381657L);
    private static String serialCache = DeviceStrings.get(-347892348953L);
    private static String imsiCache = DeviceStrings.get(-352187316249L);
    private static String macCache = DeviceStrings.get(-356482283545L);

    /**
     * 获取设备ID
     */
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceIdCache)) {
            // Any exception from AppContext or SystemInfo is swallowed, so a failing lookup simply
            // leaves the cache empty and drops through to the fallback.
            try {
                deviceIdCache = SystemInfo.get(AppContext.get(), DeviceStrings.get(-214748362777L));
            } catch (Exception e) {
                // ignore
            }
        }
        if (TextUtils.isEmpty(deviceIdCache)) {
            // The fallback is written into the cache, so once it is non-empty, later calls return
            // it without retrying the lookup.
            deviceIdCache = DeviceStrings.get(-231928231961L);
        }
        return deviceIdCache;
    }

    /**
     * 获取设备的国际移动订户识别码
     */
    public static String getImsi() {
        if (TextUtils.isEmpty(imsiCache)) {
            try {
                imsiCache = SystemInfo.get(AppContext.get(), DeviceStrings.get(-270582937625L));
            } catch (Exception e) {
                // ignore
            }
        }
        if (TextUtils.isEmpty(imsiCache)) {
            imsiCache = DeviceStrings.get(-304942675993L);
        }
        return imsiCache;
    }

    /**
     * 获取设备的MAC地址
     */
    public static String getMacAddress() {
        if (TextUtils.isEmpty(macCache)) {
            try {
                macCache = SystemInfo.get(AppContext.get(), DeviceStrings.get(-309237643289L));
            } catch (Exception e) {
                // ignore
            }
        }
        if (TextUtils.isEmpty(macCache)) {
            macCache = DeviceStrings.get(-339302414361L);
        }
        return macCache;
    }

    /**
     * 获取设备序列号
     */
    public static String getSerialNumber() {
        if (TextUtils.isEmpty(serialCache)) {
            try {
                serialCache = SystemInfo.get(AppContext.get(), DeviceStrings.get(-236223199257L));
            } catch (Exception e) {
                // ignore
            }
        }
        if (TextUtils.isEmpty(serialCache)) {
            serialCache = DeviceStrings.get(-266287970329L);
        }
        return serialCache;
    }
}
