/*
 * Declares what a multi-touch controller must implement: map touch points to a target of type T,
 * then apply touch state or TransformState values to it.
 */
package com.baidu.launcher.ui.homeview;

public interface TouchController<T> {
    public T toTarget(final MultiTouchPoints touchPoints);

    public void applyState(final T animation, final MultiTouchPoints touchPoints);

    public void applyTransform(final T animation, final TransformState state);

    public boolean applyTransformWithState(
            final T animation, final TransformState state,
            final MultiTouchPoints touchPoints);
}
