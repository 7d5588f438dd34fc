/*
 * Static helpers that copy or move a file and report success as a boolean instead of throwing.
 * moveFile tries a rename first and falls back to copyFile followed by deleting the source. Both
 * return false on null arguments or a missing source, and print and swallow any Throwable.
 */
package plugin.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtils {

    /**
     * 拷贝文件
     *
     * @param src 源文件
     * @param des 目标文件
     * @return 拷贝是否成功
     */
    public static boolean copyFile(File src, File des) {
        if (src == null) {
            return false;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            if (!src.exists()) {
                return false;
            }
            // These early returns pass through the finally block, which does nothing here because
            // both streams are still null.
            if (des == null) {
                return false;
            }
            inputStream = new FileInputStream(src);
            // FileOutputStream truncates an existing des, so it is overwritten, not appended to.
            outputStream = new FileOutputStream(des);

            byte[] bytes = new byte[1024];
            int len;
            // The loop copies in 1024-byte chunks and stops when read returns -1 at end of file.
            // For example, a 2500-byte file is written as 1024, 1024 and 452 bytes.
            while ((len = inputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, len);
            }

            outputStream.flush();
            // The stream is closed here so that a close failure is caught and returns false. It is
            // set to null only after a successful close, so finally does not close it again.
            outputStream.close();
            outputStream = null;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 移动文件
     *
     * @param src 源文件
     * @param des 目标文件
     * @return 移动是否成功
     */
    public static boolean moveFile(File src, File des) {
        try {
            if (src == null) {
                return false;
            }
            if (des == null) {
                return false;
            }
            if (!src.exists()) {
                return false;
            }
            // A rename moves the file in one step when it succeeds. On failure, the code falls
            // back to a byte copy.
            if (src.renameTo(des)) {
                return true;
            }
            //如果重命名的方式失败, 则采用拷贝的方式进行移动
            if (copyFile(src, des)) {
                //删除原文件
                try {
                    // The result of delete is not checked, so true is returned even if the source
                    // file remains.
                    src.delete();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                return true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }
}
