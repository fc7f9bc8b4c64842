/*
 * Groups the configs of three engines for one language (ting, transfer and tts) and turns the
 * first two into AsrConfig objects. getIatConfig and getAsrConfig each build a new AsrConfig from
 * the nested Config of their engine. When that engine or its Config is null they return the
 * AsrConfig still empty, so neither returns null. Lombok adds accessors, a builder, and equals and
 * hashCode that also take in GsonEntity's fields.
 */
package tws.retrofit.bean.responsebody;

import com.garritia.asr.config.AsrConfig;
import com.garritia.common.entity.GsonEntity;

import java.util.HashMap;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class EnginesConfigEntity extends GsonEntity {

    public static final int TYPE_XF=0;
    public static final int TYPE_MICROSOFT=1;
    public static final int TYPE_MS_TRANS=2;
    public static final int TYPE_VI=3;
    /**
     * Shares the value 1 with TYPE_MICROSOFT, so a type of 1 matches both constants.
     */
    public static final int TYPE_MS=1;
    private String language;
    private EngineIatConfig ting;
    private EngineAsrConfig transfer;
    private EngineTtsConfig  tts;


    /**
     * Takes the four fields in declaration order, the order in which the Lombok builder passes its
     * arguments.
     */
    public EnginesConfigEntity(String language, EngineIatConfig ting, EngineAsrConfig transfer, EngineTtsConfig tts) {
        this.language = language;
        this.ting = ting;
        this.transfer = transfer;
        this.tts = tts;
    }


    /**
     * Always returns a non-null AsrConfig. It stays empty when ting or its config is null, and the
     * language is set only when a config exists.
     */
    public AsrConfig getIatConfig(){
        EngineIatConfig.Config config =null ;
        AsrConfig iatConfig=new AsrConfig();
        if(ting!=null){
                config=ting.getConfig();
                if(config==null){
                        return iatConfig;
                }
                iatConfig.setUrl(config.getUrl());
                iatConfig.setKey(config.getKey());
                iatConfig.setSecret(config.getSecret());
                iatConfig.setApp_id(config.getApp_id());
                iatConfig.setDomain(config.getDomain());
                iatConfig.setAccent(config.getAccent());
                // The language comes from the outer ting record, because EngineIatConfig.Config
                // has no language field.
                iatConfig.setLanguage(ting.getLanguage());
        }
        return iatConfig;
    }


    /**
     * Returns early at each null level, so a transfer with language "en" but a null Config still
     * yields an AsrConfig with no language set.
     */
    public AsrConfig getAsrConfig(){
        AsrConfig asrConfig=new AsrConfig();
        EngineAsrConfig.Config config=null;
        if(transfer==null){
                return asrConfig;
        }
         config = transfer.getConfig();
        if(config==null){
                return asrConfig;
        }
        HashMap<String, Object> extra = config.getExtra();
        // A null map is skipped, so AsrConfig keeps its own initial extra value rather than
        // receiving null.
        if(extra!=null){
            asrConfig.setExtra(extra);
        }
        asrConfig.setLanguage(transfer.getLanguage());
        asrConfig.setUrl(config.getUrl());
        asrConfig.setKey(config.getKey());
        asrConfig.setSecret(config.getSecret());
        asrConfig.setApp_id(config.getApp_id());
        // Unlike getIatConfig, this also copies the token flag and the extra map.
        asrConfig.setUse_token(config.getUse_token());
        asrConfig.setDomain(config.getDomain());
        asrConfig.setAccent(config.getAccent());
        return asrConfig;
    }
}
