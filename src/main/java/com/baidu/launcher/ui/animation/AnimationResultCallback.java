/*
 * Callback that receives an animation's outcome as an untyped object.
 */
package com.baidu.launcher.ui.animation;

/**
 * Told the outcome of an animation.
 */
public interface AnimationResultCallback {
    void onResult(Object result);
}
