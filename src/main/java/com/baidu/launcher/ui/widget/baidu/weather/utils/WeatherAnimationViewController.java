/*
 * Creates four ImageViews, three effect layers behind and the icon in front, and plays one-shot
 * effects chosen by the icon's resource id. initWeatherLayout must run before any other call,
 * because setAnimationResource, startAnimation and getShinningOffset use the views it creates.
 * mRunning counts the effects still playing: each play adds one and its end listener takes one
 * away, which is how isAnimationFinished knows when all have ended.
 */
package com.baidu.launcher.ui.widget.baidu.weather.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.widget.baidu.weather.ui.factory.WeatherAnimationFactory;

/**
 * The weather icon on the widget's front and the light effects behind it. A sunny day gets a
 * pulsing halo, a swinging ray and a star; a clear night the moon's glow, a twinkling star and a
 * meteor; other weather the icon alone.
 */
public class WeatherAnimationViewController {
    private final Context mContext;
    private final FrameLayout mWeatherLayout;
    private final FrameLayout mBehindLayout;
    private ImageView mWeatherIcon;
    private ImageView mHalo;
    private ImageView mRay;
    private ImageView mStar;
    /**
     * The last resource given to setAnimationResource. startAnimation matches it against the sun
     * and night drawables.
     */
    private int mResId;
    /**
     * Effects started and not yet ended. Zero when idle.
     */
    private int mRunning;

    public WeatherAnimationViewController(Context context, FrameLayout weatherLayout,
            FrameLayout behindWeatherIconLayout) {
        mContext = context;
        mWeatherLayout = weatherLayout;
        mBehindLayout = behindWeatherIconLayout;
    }

    public void initWeatherLayout() {
        // The order of addView sets the stacking: the halo is lowest and the star is on top of the
        // behind layer.
        mHalo = addImage(mBehindLayout);
        mRay = addImage(mBehindLayout);
        mStar = addImage(mBehindLayout);
        mWeatherIcon = addImage(mWeatherLayout);
        mWeatherIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Each view starts hidden, sized to wrap its content and centred in its parent, so every
     * effect lines up on the icon's centre.
     */
    private ImageView addImage(FrameLayout parent) {
        ImageView view = new ImageView(mContext);
        view.setVisibility(View.GONE);
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    public void setAnimationResource(int resId) {
        mResId = resId;
        mWeatherIcon.setImageResource(resId);
    }

    public ImageView getWeatherIcon() {
        return mWeatherIcon;
    }

    public boolean isAnimationFinished() {
        return mRunning == 0;
    }

    /** How far the halo reaches above the icon; the risen icon stops that far below the top. */
    public float getShinningOffset() {
        // Half the height difference. For example, a 120 px halo over an 80 px icon gives 20, and
        // the result is 0 when the halo is no taller than the icon.
        return Math.max(0, (mHalo.getHeight() - mWeatherIcon.getHeight()) / 2f);
    }

    /** Plays the effects of the current icon once. */
    public void startAnimation() {
        // The offsets are a third of the icon's size, so they scale with it. Before layout, width
        // and height are 0 and every offset collapses to the centre.
        float dx = mWeatherIcon.getWidth() / 3f;
        float dy = mWeatherIcon.getHeight() / 3f;
        // Any other resource plays nothing and leaves mRunning unchanged.
        if (mResId == R.drawable.tpwidget_weather_sun) {
            play(mHalo, R.drawable.tpwidget_weather_sun_light_a,
                    WeatherAnimationFactory.getSunALightAnimation());
            play(mRay, R.drawable.tpwidget_weather_sun_light_b,
                    WeatherAnimationFactory.getSunLightBAnimator(mRay, 0, 0));
            play(mStar, R.drawable.tpwidget_weather_sun_star,
                    WeatherAnimationFactory.getSunStarAnimation(mStar, dx, -dy));
        } else if (mResId == R.drawable.tpwidget_weather_night) {
            play(mHalo, R.drawable.tpwidget_weather_night_moon_light,
                    WeatherAnimationFactory.getNightMoonAnimation());
            play(mStar, R.drawable.tpwidget_weather_night_star_l,
                    WeatherAnimationFactory.getNightStarAnimation(-dx, -dy));
            // At night mRay is reused as the meteor layer.
            play(mRay, R.drawable.tpwidget_weather_night_meteor_l,
                    WeatherAnimationFactory.getNightMeteorAnimation(mRay, dx, -dx, -dy, dy));
        }
    }

    /**
     * View-animation variant: the layer is hidden again and uncounted when the animation ends.
     */
    private void play(final ImageView view, int resId, Animation animation) {
        view.setImageResource(resId);
        view.setVisibility(View.VISIBLE);
        mRunning++;
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
            }

            public void onAnimationEnd(Animation a) {
                view.setVisibility(View.GONE);
                mRunning--;
            }

            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Property-animator variant. Alpha is reset to 1 first because an earlier run may have left
     * the layer faded, and unlike the other overload, the end listener does not hide the view.
     */
    private void play(ImageView view, int resId, AnimatorSet animator) {
        view.setImageResource(resId);
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        mRunning++;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRunning--;
            }
        });
        animator.start();
    }
}
