/*
 * Supports the update plugin: checkUpdate compares dotted numeric versions, and applyUpdate
 * applies a jbsdiff patch to the old APK in a temporary .patched file, moves it into place, then
 * writes the channel as the ZIP comment. Every failure leaves as a PluginCallException carrying
 * the cause's message.
 */
package com.garbetra.update;

import android.text.TextUtils;

import bridge.PluginCallException;

import io.sigpipe.jbsdiff.Patch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import plugin.update.FileUtils;

/**
 * 更新管理: 版本比较与差分更新
 */
public class UpdateManager {

    /**
     * ZIP 中央目录结束记录的签名
     */
    private static final int END_OF_CENTRAL_DIRECTORY = 0x06054b50;
    /**
     * Length of the end-of-central-directory record without its comment; its last two bytes hold
     * the comment length.
     */
    private static final int END_OF_CENTRAL_DIRECTORY_SIZE = 22;

    /**
     * 检测更新: 按点分隔的各段数字逐一比较
     *
     * @return 新版本高于旧版本时为 true
     */
    public static boolean checkUpdate(String newVersionCode, String oldVersionCode) {
        long[] newParts;
        long[] oldParts;
        try {
            newParts = parseVersion(newVersionCode);
            oldParts = parseVersion(oldVersionCode);
        } catch (NumberFormatException e) {
            // Input that will not parse, such as "", "2.x" or "1..2", counts as no update.
            return false;
        }
        // Missing parts count as 0, so "1.2.0" against "1.2" ties and is not newer, while "1.10"
        // against "1.9" compares 10 with 9 and is newer.
        for (int i = 0; i < Math.max(newParts.length, oldParts.length); i++) {
            long newPart = i < newParts.length ? newParts[i] : 0;
            long oldPart = i < oldParts.length ? oldParts[i] : 0;
            if (newPart != oldPart) {
                return newPart > oldPart;
            }
        }
        return false;
    }

    private static long[] parseVersion(String versionCode) {
        // The limit of -1 keeps trailing empty parts, so "1." fails to parse instead of reading as
        // "1".
        String[] parts = versionCode.split("\\.", -1);
        long[] numbers = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Long.parseLong(parts[i]);
        }
        return numbers;
    }

    /**
     * 获取更新: 用差分包修补旧 apk 得到新 apk, 并写入渠道
     *
     * @param oldApkPath    旧 apk 路径
     * @param newApkPath    新 apk 路径
     * @param diffPath      差分包路径
     * @param vendorChannel 渠道, 写为新 apk 的 ZIP 注释
     */
    public static void applyUpdate(String oldApkPath, String newApkPath, String diffPath,
                                   String vendorChannel) throws PluginCallException {
        File newApk = new File(newApkPath);
        // A patch that fails midway leaves the file at newApkPath untouched.
        File patched = new File(newApk.getParentFile(), newApk.getName() + ".patched");
        try {
            try (OutputStream out = new FileOutputStream(patched)) {
                Patch.patch(readFile(new File(oldApkPath)), readFile(new File(diffPath)), out);
            }
            if (!FileUtils.moveFile(patched, newApk)) {
                throw new IOException("cannot move " + patched + " to " + newApk);
            }
            if (!TextUtils.isEmpty(vendorChannel)) {
                writeComment(newApk, vendorChannel.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // If writeComment is the step that failed, the moved newApk stays in place.
            patched.delete();
            throw new PluginCallException(e.getMessage());
        }
    }

    private static byte[] readFile(File file) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // The length is cast to int, so files must be under 2 GiB.
            byte[] bytes = new byte[(int) in.length()];
            in.readFully(bytes);
            return bytes;
        }
    }

    /**
     * 替换 ZIP 中央目录结束记录里的注释
     */
    private static void writeComment(File zip, byte[] comment) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(zip, "rw")) {
            // 注释最长 0xffff 字节, 记录只在文件末尾这一段中, 一次读入
            byte[] tail = new byte[(int) Math.min(file.length(), END_OF_CENTRAL_DIRECTORY_SIZE + 0xffff)];
            // Files shorter than 65557 bytes (22 + 0xffff) are read whole, with tailStart 0.
            long tailStart = file.length() - tail.length;
            file.seek(tailStart);
            file.readFully(tail);
            ByteBuffer buffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
            // The scan runs backwards from the last spot where a whole record fits; a 1000-byte
            // ZIP with no comment has its signature at 978.
            int end = tail.length - END_OF_CENTRAL_DIRECTORY_SIZE;
            while (end >= 0 && buffer.getInt(end) != END_OF_CENTRAL_DIRECTORY) {
                end--;
            }
            if (end < 0) {
                throw new IOException(zip + " is not a zip file");
            }
            // Moves to the comment-length field, which is the record's last two bytes.
            file.seek(tailStart + end + END_OF_CENTRAL_DIRECTORY_SIZE - 2);
            file.write(comment.length & 0xff);
            // The length is written little-endian: "channel-42" is 10 bytes, written as 0x0A then
            // 0x00.
            file.write(comment.length >> 8);
            file.write(comment);
            // Truncating right after the new comment drops any longer old comment.
            file.setLength(file.getFilePointer());
        }
    }
}
