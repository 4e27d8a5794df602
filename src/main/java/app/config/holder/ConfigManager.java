package app.config.holder;

import com.sun.shu.bean.AppConfig;

/**
 * Holds the remote config and the timings the answer replies set.
 */
public class ConfigManager {
    public static volatile ConfigManager instance;

    public AppConfig config;
    /**
     * Seconds a treasure box waits before it can be opened again (ad_wait_time).
     */
    public int intervalSeconds = 60;
    /**
     * Seconds the reward dialog counts down before its claim button (tips_countdown_time).
     */
    public int countdownSeconds = 3;
    /**
     * The config's banner_img, kept exactly as received.
     */
    public String encryptedPath;

    /**
     * Double-checked locking: it relies on instance being volatile, so another thread never sees a
     * half-built manager.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never null: before a config arrives, an empty one stands in for it.
     */
    public AppConfig getConfig() {
        AppConfig current = config;
        return current != null ? current : new AppConfig();
    }

    public void handleEncryptedPath(String value) {
        encryptedPath = value;
    }
}
