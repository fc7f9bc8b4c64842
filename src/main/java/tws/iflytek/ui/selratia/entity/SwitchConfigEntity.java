/*
 * A switch-type item whose userValue is VALUE_OPEN or VALUE_CLOSE.
 */
package tws.iflytek.ui.selratia.entity;

/**
 * 开关配置项实体类
 */

public class SwitchConfigEntity extends AiConfigEntity {


    @Override
    public String getType() {
        return SWITCH_TYPE;
    }
}
