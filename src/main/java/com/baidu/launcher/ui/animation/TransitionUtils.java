/*
 * Static helpers that run view Animations for folder and layer transitions, each lasting 250 ms.
 * Every animated path goes through run, which raises a shared counter before starting and lowers
 * it in the end listener. isAnimating therefore reports whether any transition is in flight. The
 * end actions then set the final visibility and call the caller's runnable.
 */
package com.baidu.launcher.ui.animation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.ui.workspace.LauncherViewManager;

/**
 * The launcher's screen transitions: folders growing out of their icon, the home fading behind an
 * open folder, and the location layer fading in and out. While one runs, isAnimating is true.
 */
public final class TransitionUtils {
    private static final long DURATION = 250L;
    /**
     * Count of transitions started through run that have not yet ended.
     */
    private static int running;

    private TransitionUtils() {
    }

    public static boolean isAnimating() {
        return running > 0;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Where the view sits in its window. */
    public static int[] getWindowLocation(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    private static void run(View view, Animation animation, final Runnable endAction) {
        running++;
        // This replaces any listener the animation already had, so callers pass their follow-up
        // work as endAction instead.
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation a) {
                running--;
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Opens the folder on its layer, growing from position (the icon's place in the window)
     * unless immediate; endAction runs when it is shown.
     */
    public static void animateFolder(LauncherViewManager viewManager, Launcher launcher, Object icon,
            View layer, View folder, int[] position, Runnable endAction, boolean immediate) {
        layer.setVisibility(View.VISIBLE);
        folder.setVisibility(View.VISIBLE);
        // Without a start point, or when immediate is set, the folder simply appears and endAction
        // runs at once. The counter is not touched in that case.
        if (immediate || position == null) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        // The pivot is given relative to the folder, so the icon's window position is shifted by
        // the folder's. Example: an icon at (300, 800) and a folder at (100, 200) give a pivot of
        // (200, 600), so the folder grows out of the icon.
        int[] folderLocation = getWindowLocation(folder);
        // Passing true makes the scale and the fade share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.ABSOLUTE,
                position[0] - folderLocation[0], Animation.ABSOLUTE, position[1] - folderLocation[1]));
        set.addAnimation(new AlphaAnimation(0.0f, 1.0f));
        set.setDuration(DURATION);
        run(folder, set, endAction);
    }

    /**
     * Fades the folder layer in (open) or out (then hides it); runnable runs at the end.
     */
    public static void animateHomeForFolder(LauncherViewManager viewManager, Launcher launcher,
            final View layer, final Runnable runnable, final boolean open) {
        // The layer is made visible before fading in either direction. A fade-out hides it again
        // in its end action.
        layer.setVisibility(View.VISIBLE);
        Animation fade = open ? new AlphaAnimation(0.0f, 1.0f) : new AlphaAnimation(1.0f, 0.0f);
        fade.setDuration(DURATION);
        run(layer, fade, new Runnable() {
            @Override
            public void run() {
                // Only a closing fade hides the layer, and only after the fade has finished, so
                // the layer stays drawn while it fades.
                if (!open) {
                    layer.setVisibility(View.GONE);
                }
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    public static void showLocationLayer(Launcher launcher, View layer) {
        layer.setVisibility(View.VISIBLE);
        Animation fade = new AlphaAnimation(0.0f, 1.0f);
        fade.setDuration(DURATION);
        run(layer, fade, null);
    }

    public static void hideLocationLayer(Launcher launcher, final View layer) {
        // A layer that is not VISIBLE, including one that is INVISIBLE, is set to GONE at once
        // without animating, and isAnimating is not raised.
        if (layer.getVisibility() != View.VISIBLE) {
            layer.setVisibility(View.GONE);
            return;
        }
        Animation fade = new AlphaAnimation(1.0f, 0.0f);
        fade.setDuration(DURATION);
        run(layer, fade, new Runnable() {
            @Override
            public void run() {
                layer.setVisibility(View.GONE);
            }
        });
    }
}
