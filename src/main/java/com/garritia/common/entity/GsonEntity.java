package com.garritia.common.entity;

import java.io.Serializable;

/**
 * Gson实体基础类
 */
public class GsonEntity implements Serializable {
}
