// Stand-in for the payment SDK's configuration (a billing service, not rebuilt here).
package payconfig;

public class PayConfig {

    public String appName;
    public String appId;
    public String appKey;
    public String apiHost;
    public String version;
    public String code;

    public static class Builder {
        private final PayConfig config = new PayConfig();

        public void setAppName(String appName) {
            config.appName = appName;
        }

        public void setAppId(String appId) {
            config.appId = appId;
        }

        public void setAppKey(String appKey) {
            config.appKey = appKey;
        }

        public void setApiHost(String apiHost) {
            config.apiHost = apiHost;
        }

        public void setVersion(String version) {
            config.version = version;
        }

        public void setCode(String code) {
            config.code = code;
        }

        public PayConfig build() {
            return config;
        }
    }
}
