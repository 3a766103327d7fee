// Stand-in for Pangle (ByteDance) TTAdConfig: the SDK settings.
package com.bytedance.sdk.openadsdk;

/**
 * Each Builder setter writes appId, debug or coppa into one config object, and build returns that
 * same object on every call.
 */
public class TTAdConfig {
    private String appId;
    private boolean debug;
    private int coppa;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder coppa(int coppa) {
            config.coppa = coppa;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
