/*
 * Describes a transcription engine: the outer record carries type, inner and language, and the
 * nested Config carries endpoint, credentials, a token flag and a free-form extra map.
 * EnginesConfigEntity.getAsrConfig copies every Config field and the outer language into an
 * AsrConfig; inner and type are not read there.
 */
package tws.retrofit.bean.responsebody;

import java.util.HashMap;

import lombok.Data;

@Data
public class EngineAsrConfig {
    private Config config;
    private int inner;
    private String language;
    private int type;

    public static class Config {
        private String secret;
        private String url;
        private String key;
        /**
         * Passed as-is to AsrConfig.setUse_token; it stays 0 when never set.
         */
        private int use_token;
        private String app_id;
        private String accent;
        private String domain;

        /**
         * getExtra returns this same map instance, and getAsrConfig hands that reference on, so
         * changes made through either side are seen by the other.
         */
        private HashMap<String, Object> extra;


        public String getAccent() {
            return accent;
        }
        public String getApp_id() {
            return app_id;
        }
        public String getDomain() {
            return domain;
        }
        public HashMap<String, Object> getExtra() {
            return extra;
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
        public int getUse_token() {
            return use_token;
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
        public void setExtra(HashMap<String, Object> extra) {
            this.extra = extra;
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
        public void setUse_token(int use_token) {
            this.use_token = use_token;
        }
    }

}
