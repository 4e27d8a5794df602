/*
 * Immutable description of one download: an id, the source URL, the target file path and whether
 * callbacks are posted to the main thread, built through Builder.
 */
package app.net.base;

public class DownloadConfig {

    public final String id;
    public final String url;
    public final String path;
    public final boolean postToMain;

    private DownloadConfig(Builder builder) {
        this.id = builder.id;
        this.url = builder.url;
        this.path = builder.path;
        this.postToMain = builder.postToMain;
    }

    public static class Builder {
        public String id;
        public String url;
        public String path;
        public boolean postToMain;

        /**
         * postToMain stays false unless the public field is set before build().
         */
        public Builder(String id, String url, String path) {
            this.id = id;
            this.url = url;
            this.path = path;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
