/*
 * Holds one EQ preset for Gson serialization, with Lombok generating the accessors, equals and
 * hashCode, where equals and hashCode ignore superclass fields. The hand-written builder sets only
 * name, id, index and nameString.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.common.entity.GsonEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Keep
@Data
@EqualsAndHashCode(callSuper = false)
public class NanoEqEntity extends GsonEntity {

    private String name;
    private int id;
    private int index;
    private String nameString;
    private String nameStringSimple;
    private String imgId;
    private List<EqGainEntity> list;
    private int type;

    private boolean isSelect;

    /**
     * Returns a fresh builder; build leaves nameStringSimple, imgId and list null, type 0 and
     * isSelect false.
     */
    public static NanoEqEntityBuilder builder() {
        return new NanoEqEntityBuilder();
    }

    @Keep
    public static class NanoEqEntityBuilder {
        public int id;
        public int index;
        public String name;
        public String nameString;

        /**
         * Each call creates a new entity, so one builder can produce several entities with the
         * same values; the setters return the builder for chaining.
         */
        public NanoEqEntity build() {
            NanoEqEntity entity = new NanoEqEntity();
            entity.name = name;
            entity.id = id;
            entity.index = index;
            entity.nameString = nameString;
            return entity;
        }

        public NanoEqEntityBuilder id(int id) {
            this.id = id;
            return this;
        }

        public NanoEqEntityBuilder index(int index) {
            this.index = index;
            return this;
        }

        public NanoEqEntityBuilder name(String name) {
            this.name = name;
            return this;
        }

        public NanoEqEntityBuilder nameString(String nameString) {
            this.nameString = nameString;
            return this;
        }
    }

}
