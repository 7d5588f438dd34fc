/*
 * Bridge plugin for app self-update. call dispatches four actions. One returns the app's external
 * files directory path, with a fixed fallback when storage is unavailable. One asks UpdateManager
 * whether a new version code needs an update. One passes old, new and diff APK paths plus a
 * channel to UpdateManager.applyUpdate. One installs an APK through installApk. installApk wraps
 * the file in a FileProvider content URI and starts an installer activity from the Cocos activity,
 * granting it read access to that URI. Actions not matched here go to the Plugin base class.
 */
package plugin.update;

import bridge.JsonBuilder;
import bridge.Plugin;
import bridge.PluginCallException;
import bridge.PluginException;
import bridge.PluginRequest;

import text.UpdateStrings;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.cocos.lib.GlobalObject;
import com.garbetra.update.UpdateManager;

import java.io.File;

import org.json.JSONObject;

/**
 * 更新插件
 */
public class UpdatePlugin
        extends Plugin {
    /**
     * 安装应用程序
     *
     * @param apkAbsolutePath apk文件路径
     */
    private void installApk(String apkAbsolutePath) {
        File file = new File(apkAbsolutePath);
        Intent intent = new Intent(UpdateStrings.get(-1657857374233L));
        // NEW_TASK lets the installer start in its own task. READ_URI_PERMISSION lets the
        // receiving app open the content URI, since it cannot read this app's private files
        // directly.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = UpdateStrings.get(-1773821491225L);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is a format string filled with the package name. It must match a
        // FileProvider declared for that authority, or getUriForFile throws
        // IllegalArgumentException, and the path must lie under one of that provider's configured
        // roots.
        Uri apkUri =
                FileProvider.getUriForFile(
                        GlobalObject.getActivity(),
                        String.format(UpdateStrings.get(-1945620183065L),
                        GlobalObject.getActivity().getPackageName()), file);
        intent.setDataAndType(apkUri, type);
        GlobalObject.getActivity().startActivity(intent);
    }

    /**
     * 插件名称
     */
    @Override
    public String getName() {
        return UpdateStrings.get(-798863915033L);
    }

    @Override
    public JSONObject call(@NonNull PluginRequest request)
            throws PluginException, PluginCallException {
        String command = request.action;
        switch (command.hashCode()) {
            case -1694074427: {
                if (!command.equals(UpdateStrings.get(-846108555289L))) {
                    break;
                }
                // Starts from a fixed UpdateStrings value and is replaced only when
                // getExternalFilesDir returns non-null, which it does not when external storage is
                // unavailable.
                String path = UpdateStrings.get(-1133871364121L);
                File cache = GlobalObject.getActivity().getExternalFilesDir(null);
                if (cache != null) {
                    path = cache.getAbsolutePath();
                }
                return JsonBuilder.create()
                        .putString(UpdateStrings.get(-1138166331417L), path)
                        .build();
            }
            // 检测更新
            case -1964591679: {
                if (!command.equals(UpdateStrings.get(-996432410649L))) {
                    break;
                }
                String newVersionCode = request.params.optString(UpdateStrings.get(-1443109009433L));
                String oldVersionCode = request.params.optString(UpdateStrings.get(-1498943584281L));
                // Both version codes are passed as raw strings, and missing params arrive as empty
                // strings. The comparison itself is left to UpdateManager, and its boolean is
                // returned under a single key.
                boolean hasUpdate = UpdateManager.checkUpdate(newVersionCode, oldVersionCode);
                return JsonBuilder.create()
                        .putBoolean(UpdateStrings.get(-1580547962905L), hasUpdate)
                        .build();
            }
            // 获取更新
            case 1109388773: {
                if (!command.equals(UpdateStrings.get(-940597835801L))) {
                    break;
                }
                String oldApkPath = request.params.optString(UpdateStrings.get(-1159641167897L));
                String newApkPath = request.params.optString(UpdateStrings.get(-1224065677337L));
                String diffPath = request.params.optString(UpdateStrings.get(-1279900252185L));
                String vendorChannel = request.params.optString(UpdateStrings.get(-1361504630809L));
                // Returns null right away. Any result of the update has to reach the JS side some
                // other way, because nothing is returned here.
                UpdateManager.applyUpdate(oldApkPath, newApkPath, diffPath, vendorChannel);
                return null;
            }
            // 安装应用程序
            case 2143848824: {
                if (!command.equals(UpdateStrings.get(-1082331756569L))) {
                    break;
                }
                // A missing path arrives as an empty string. installApk builds no check around it,
                // so any exception from FileProvider or startActivity propagates out of call.
                String filePath = request.params.optString(UpdateStrings.get(-1597727832089L));
                installApk(filePath);
                return null;
            }
            default: {
                break;
            }
        }
        // Unmatched actions, including hash matches that fail equals, are delegated to
        // Plugin.call.
        return super.call(request);
    }
}
