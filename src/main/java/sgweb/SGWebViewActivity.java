package sgweb;

import fullweb.FullWebViewActivity;

/**
 * 保留状态栏的网页界面 (主题见清单)
 */
public class SGWebViewActivity
        extends FullWebViewActivity {
}
