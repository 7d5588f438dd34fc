/*
 * Callback contract for reporting a download as it starts, progresses and finishes. url identifies
 * the download in each call, and progress is reported as a pair of current and maximum values.
 */
package plugin.update;

public interface DownloadListener {
    /**
     * 开起下载
     *
     * @param url      下载链接
     * @param savePath 保存路径
     */
    void onStart(String url, String savePath);

    /**
     * 下载中
     *
     * @param url      下载链接
     * @param progress 当前进度
     * @param max      最大进度
     */
    void onProgress(String url, int progress, int max);

    /**
     * 下载完成
     *
     * @param url      下载链接
     * @param savePath 保存路径
     */
    void onFinish(String url, String savePath);
}
