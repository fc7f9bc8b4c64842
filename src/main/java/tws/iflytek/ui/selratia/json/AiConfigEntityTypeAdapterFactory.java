package tws.iflytek.ui.selratia.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import tws.iflytek.ui.selratia.entity.AiConfigEntity;
import tws.iflytek.ui.selratia.entity.SelectConfigEntity;
import tws.iflytek.ui.selratia.entity.SwitchConfigEntity;
import tws.iflytek.ui.selratia.entity.TextConfigEntity;

/**
 * AI配置实体的反序列化器
 * 根据JSON中的type字段选择具体的实体类
 */
public class AiConfigEntityTypeAdapterFactory implements JsonDeserializer<AiConfigEntity> {

    /**
     * The base entity for any other type. It does not carry this deserializer (the annotation is
     * not inherited), so Gson reads its fields directly instead of coming back here.
     */
    private static class PlainConfigEntity extends AiConfigEntity {
    }

    @Override
    public AiConfigEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // The type field picks the concrete subclass, so each config object in the JSON must carry
        // it as a string.
        String type = jsonObject.get("type").getAsString();
        
        switch (type) {
            case "select":
                return context.deserialize(json, SelectConfigEntity.class);
            case "text":
                return context.deserialize(json, TextConfigEntity.class);
            case "switch":
                return context.deserialize(json, SwitchConfigEntity.class);
            default:
                // Any other type value falls back to the base entity class instead of failing.
                return context.deserialize(json, PlainConfigEntity.class);
        }
    }
}
