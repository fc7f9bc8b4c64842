/*
 * Gson-mapped debug report holding a firmware version string and a list of type/function entries;
 * Lombok's @Data generates the accessors.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.common.entity.GsonEntity;

import java.util.List;

import lombok.Data;

@Keep
@Data
public class DebugBean extends GsonEntity {

    private List<DebugDetailBean> data;

    private String firmVersion;

    @Data
    public static class DebugDetailBean extends GsonEntity {
        private String type;

        private String function;
    }
}
