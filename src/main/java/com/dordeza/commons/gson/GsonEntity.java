package com.dordeza.commons.gson;

import java.io.Serializable;

/**
 * 这个类是用来存放如何定义Gson对象的类
 *
 */
public class GsonEntity implements Serializable {

}
