/*
 * Holds one mutable global switch, false until code sets it.
 */
package com.baidu.lightos;

/**
 * lightos分支控制类
 */
public class LightOSFlags {

    public static boolean enabled = false;
}
