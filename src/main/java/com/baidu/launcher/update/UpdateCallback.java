package com.baidu.launcher.update;

/**
 * 回调接口
 */
public interface UpdateCallback {

}
