/*
 * Describes a listening engine: type, inner flag and language sit on the outer record, and
 * endpoint and credentials sit in a nested Config. Compared with EngineAsrConfig, the Config has
 * no token flag and no extra map, and it adds an ent field. EnginesConfigEntity.getIatConfig reads
 * url, key, secret, app_id, domain and accent from Config, and takes the language from this outer
 * object because Config has no language of its own.
 */
package tws.retrofit.bean.responsebody;

public class EngineIatConfig {

    private Config config;

    /**
     * Neither inner nor type is read by getIatConfig, so their values do not reach the AsrConfig
     * it builds.
     */
    private int inner;
    private String language;
    private int type;

    public Config getConfig() {
        return config;
    }

    public int getInner() {
        return inner;
    }

    public String getLanguage() {
        return language;
    }

    public int getType() {
        return type;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setInner(int inner) {
        this.inner = inner;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holds plain getters and setters, and every field is null until it is set.
     */
    public static class Config {
        private String secret;
        private String url;
        private String key;
        private String app_id;
        private String accent;
        private String domain;
        /**
         * getIatConfig does not copy this field, so any value here stays only on this object.
         */
        private String ent;

        public String getAccent() {
            return accent;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getDomain() {
            return domain;
        }

        public String getEnt() {
            return ent;
        }

        public String getKey() {
            return key;
        }

        public String getSecret() {
            return secret;
        }

        public String getUrl() {
            return url;
        }

        public void setAccent(String accent) {
            this.accent = accent;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setEnt(String ent) {
            this.ent = ent;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
