package com.garritia.extension.guide.model;

/**
 * 引导页的提示配置，GuidePage.getTipConfig 返回它
 */
public class TipConfig {
}
