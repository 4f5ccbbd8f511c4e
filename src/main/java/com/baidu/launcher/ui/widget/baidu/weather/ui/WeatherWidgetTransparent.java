/*
 * Drives a transparent home-screen weather widget with two faces. The front face shows the clock,
 * date, location, current temperature, condition and air quality. The back face shows today's
 * range, a PM row and three forecast days. After init registers the widget with the weather and
 * date managers, they push data into it through listener callbacks, and the host's lifecycle
 * callbacks attach and detach it. Tapping the weather icon flips faces: sunRise or sunSet starts
 * the first animation, then the shared mAnimationListener starts each next step when the previous
 * one ends, while mEnableFlip blocks new taps. A static last-update time, checked on each time
 * tick, triggers a refresh after six hours or at a day/night change.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.ui.widget.baidu.WidgetCallback;
import com.baidu.launcher.ui.widget.baidu.weather.control.DateManager;
import com.baidu.launcher.ui.widget.baidu.weather.control.DateManager.DateChangeListener;
import com.baidu.launcher.ui.widget.baidu.weather.control.WeatherManager;
import com.baidu.launcher.ui.widget.baidu.weather.control.WeatherManager.WeatherChangeListener;
import com.baidu.launcher.ui.widget.baidu.weather.domain.City;
import com.baidu.launcher.ui.widget.baidu.weather.domain.Forecast;
import com.baidu.launcher.ui.widget.baidu.weather.domain.ForecastPM;
import com.baidu.launcher.ui.widget.baidu.weather.ui.RotationImageView.AnimationEndListener;
import com.baidu.launcher.ui.widget.baidu.weather.ui.factory.WeatherAnimationFactory;
import com.baidu.launcher.ui.widget.baidu.weather.utils.ResUtil;
import com.baidu.launcher.ui.widget.baidu.weather.utils.Utils;
import com.baidu.launcher.ui.widget.baidu.weather.utils.WeatherAnimationViewController;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.util.NetworkUtils;
import com.baidu.lightos.log.LightLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeatherWidgetTransparent extends FrameLayout implements View.OnClickListener,
                                                                     WidgetCallback,
                                                                     DateChangeListener,
                                                                     WeatherChangeListener,
                                                                     AnimationEndListener {
    /**
     * Settings.System key under which onPMDataChanged stores the latest AQI as an int.
     */
    private static final String SETTINGS_SYSTEM_WEATHER_PM = "setting.system.weatherwidget_pm";
    public static final String TAG = "WeatherWidget";
    /**
     * Static, so every instance shares one refresh clock. It is seeded by the first onTimeChanged,
     * reset to now by onWeatherChanged, and pushed an hour ahead whenever an automatic refresh is
     * requested.
     */
    private static Date mLastUpdateTime = null;
    /**
     * Six hours in milliseconds: 6 × 60 × 60 × 1000 = 21,600,000.
     */
    private static long UPDATE_INTERVAL = 6 * 60 * 60 * 1000;

    WeatherAnimationViewController mWeatherAnimationViewController;
    /**
     * Back-face icon resources for the three forecast days, captured by onWeatherChanged and
     * re-applied on each icon tap. The list is either empty or holds exactly three entries,
     * because it is cleared and then filled by three adds. Being static, it holds the last
     * forecast seen by any instance.
     */
    static ArrayList<Integer> mBackSideIconRes  = new ArrayList<Integer>();
    /**
     * Set when an automatic refresh fell due while offline, and cleared when one is actually
     * requested with the network up.
     */
    static private boolean sUpdateIfNetworkConnected = false;

    private FrameLayout mBehindWeatherIconLayout;
    private FrameLayout mWeatherLayout;

    private TextView mDate;
    TextView mLocation;
    private TextView mTemperature;
    private TextView mCondition;
    private TextView mPM25Info;
    private TextView mPMIndex;
    TextView mClock;

    TextView mDayOneDate;
    View mDayOneView;
    ImageView mDayOneIcon;
    private TextView mDayOneTemp;

    TextView mDayTwoDate;
    View mDayTwoView;
    ImageView mDayTwoIcon;
    private TextView mDayTwoTemp;

    TextView mDayThreeDate;
    View mDayThreeView;
    ImageView mDayThreeIcon;
    private TextView mDayThreeTemp;
    TextView mBackPM25Info;
    View mBackPm;
    View mBackTempCondition;
    View mBackBanner;
    ImageView mFrontBannerImageView;

    RotationImageView mUpdate;
    ImageView mWeatherIcon;
    LauncherViewManager mViewManager;
    private TextView mBackTemp;

    View mLeftBottom;
    View mRightBottom;
    View mUpdateZone;

    Animation mClockDisappearAnimation;
    Animation mDownDisappearAnimation;
    Animation mBackTempShowAnimation;
    Animation mBackPmConditionShowAnimation;
    Animation mBackConditionsOneShowAnimation;
    Animation mBackConditionsTwoShowAnimation;
    Animation mBackConditionsThreeShowAnimation;
    Animation mFrontBannerDisappearAnimation;
    Animation mBackBannerShowAnimation;
    Animation mBackBannerDisappearAnimation;
    Animation mBackConditionOneDisappearAnimation;
    Animation mBackConditionTwoDisappearAnimation;
    Animation mBackConditionThreeDisappearAnimation;
    Animation mBackTempDisappearAnimation;
    Animation mBackPmConditionDisappearAnimation;
    Animation mClockShowAnimation;
    Animation mDownShowAnimation;
    Animation mFrontBannerShowAnimation;
    Animation mWeatherIconSunRiseAnimation;
    Animation mWeatherIconSunSetAnimation;
    /**
     * Vertical distance the weather icon rises on a flip. It stays zero until the first sunRise
     * measures it, and that value is reused for every later rise and set.
     */
    private float mSunMoveDistance = 0;
    /**
     * True while the back face is showing. The icon tap reads it to choose sunRise or sunSet, then
     * toggles it.
     */
    boolean mIsSunRised = false;
    /**
     * Guard against overlapping flips. The icon tap clears it, and it is set again when a chain
     * finishes, when new weather arrives, or by clearAllInfo.
     */
    boolean mEnableFlip = true;
    Context mContext;

    /**
     * One listener sequences both flip directions by comparing the finished animation with each
     * field by identity. Rise: icon up → back banner in → day rows in, staggered → temperature and
     * PM rows in. Set: day rows out, day one last → temperature, PM and banner out → clock in →
     * bottom rows and front banner in.
     */
    private AnimationListener mAnimationListener = new AnimationListener() {

        @Override
        public void onAnimationRepeat(Animation ani) {
        }

        @Override
        public void onAnimationStart(Animation ani) {
        }

        @Override
        public void onAnimationEnd(Animation ani) {
            // Once the icon has risen, the back banner fades in and the controller starts its
            // weather animation. The icon tap also waits for that animation to finish before it
            // allows another flip.
            if (ani == mWeatherIconSunRiseAnimation) {
                mBackBanner.setVisibility(View.VISIBLE);
                mBackBanner.startAnimation(mBackBannerShowAnimation);
                mWeatherAnimationViewController.startAnimation();
            }
            // A row whose date text is empty has never received a forecast, so it is removed
            // instead of animated.
            if (ani == mBackBannerShowAnimation) {
                if(TextUtils.isEmpty(mDayOneDate.getText())) {
                    mDayOneView.setVisibility(View.GONE);
                }else {
                    mDayOneView.setVisibility(View.VISIBLE);
                    mDayOneView.startAnimation(mBackConditionsOneShowAnimation);
                }

                if(TextUtils.isEmpty(mDayTwoDate.getText())) {
                    mDayTwoView.setVisibility(View.GONE);
                }else {
                    mDayTwoView.setVisibility(View.VISIBLE);
                    mDayTwoView.startAnimation(mBackConditionsTwoShowAnimation);
                }

                // Day three's show animation normally re-enables flipping. With that row gone its
                // end never fires, so the flag is restored here instead.
                if(TextUtils.isEmpty(mDayThreeDate.getText())) {
                    mDayThreeView.setVisibility(View.GONE);
                    mEnableFlip = true;
                }else {
                    mDayThreeView.setVisibility(View.VISIBLE);
                    mDayThreeView.startAnimation(mBackConditionsThreeShowAnimation);
                }
            }
            // Flipping is allowed again once the icon has finished descending, even though the
            // rest of the set chain keeps running.
            if (ani == mWeatherIconSunSetAnimation) {
                mEnableFlip = true;
            }

            if (ani == mClockDisappearAnimation) {
                mClock.setVisibility(View.GONE);
            }

            if (ani == mDownDisappearAnimation) {
                mLeftBottom.setVisibility(View.GONE);
                mRightBottom.setVisibility(View.GONE);
            }

            // Day three has the largest start offset, so its end marks the last day row in place;
            // the temperature and PM rows follow it.
            if (ani == mBackConditionsThreeShowAnimation) {
                mBackTempCondition.setVisibility(View.VISIBLE);
                mBackTempCondition.startAnimation(mBackTempShowAnimation);

                // The PM row is hidden only when its text is empty. clearAllInfo writes "N/A", so
                // after a location change the row still shows.
                if(TextUtils.isEmpty(mBackPM25Info.getText()))
                    mBackPm.setVisibility(View.GONE);
                else
                    mBackPm.setVisibility(View.VISIBLE);
                mBackPm.startAnimation(mBackPmConditionShowAnimation);
                mEnableFlip = true;
            }

            if (ani == mFrontBannerDisappearAnimation) {
                mFrontBannerImageView.setVisibility(View.GONE);
            }

            // Day one leaves last (offset 100, against 50 and 0), so its end starts removing the
            // temperature row, the PM row and the back banner together.
            if (ani == mBackConditionOneDisappearAnimation) {
                mDayOneView.setVisibility(View.INVISIBLE);
                mBackTempCondition.startAnimation(mBackTempDisappearAnimation);
                startBackPmDisappear();
                mBackBanner.startAnimation(mBackBannerDisappearAnimation);
            }

            if (ani == mBackConditionTwoDisappearAnimation) {
                mDayTwoView.setVisibility(View.INVISIBLE);
            }

            if (ani == mBackConditionThreeDisappearAnimation) {
                mDayThreeView.setVisibility(View.INVISIBLE);
            }

            if (ani == mBackTempDisappearAnimation) {
                mBackTempCondition.setVisibility(View.GONE);
            }

            // The PM row's exit closes the back face: the banner and PM row are removed and the
            // clock fades back in. startBackPmDisappear calls this branch directly when the PM row
            // is not visible, so the set chain always reaches this step.
            if (ani == mBackPmConditionDisappearAnimation) {
                mBackPm.setVisibility(View.GONE);
                mBackBanner.setVisibility(View.GONE);
                mClock.setVisibility(View.VISIBLE);
                mClock.startAnimation(mClockShowAnimation);
            }

            // The clock's return brings back the bottom rows, the front banner and the update zone
            // that sunRise hid.
            if (ani == mClockShowAnimation) {
                mLeftBottom.startAnimation(mDownShowAnimation);
                mRightBottom.startAnimation(mDownShowAnimation);
                mFrontBannerImageView.startAnimation(mFrontBannerShowAnimation);
                mLeftBottom.setVisibility(View.VISIBLE);
                mRightBottom.setVisibility(View.VISIBLE);
                mUpdateZone.setVisibility(View.VISIBLE);
            }

            if (ani == mFrontBannerShowAnimation) {
                mFrontBannerImageView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Builds every flip animation once. onFinishInflate calls this before wiring any tap, because
     * the listener matches by identity. Only animations whose end advances the chain or changes
     * visibility get mAnimationListener; the back-temperature show, the first two day-row shows
     * and the bottom-row show carry none.
     */
    final private void initAnimation() {
        mClockDisappearAnimation = WeatherAnimationFactory.getAlphaAnimation(1.0F, 0F, 200);
        mClockDisappearAnimation.setAnimationListener(mAnimationListener);
        // One instance is started on both bottom rows, and its end hides both of them.
        mDownDisappearAnimation = WeatherAnimationFactory.getTranslateDisappearAnimation(
                0F, 0F, 0F, 50F, 200);
        mDownDisappearAnimation.setAnimationListener(mAnimationListener);

        // The temperature and PM rows get offsets of opposite sign, so they enter from opposite
        // sides; the disappear pair further down mirrors this.
        mBackTempShowAnimation = WeatherAnimationFactory.getTranslateShowAnimation(
                -50F, 0F, 0F, 0F, 200);
        mBackPmConditionShowAnimation = WeatherAnimationFactory.getTranslateShowAnimation(
                50F, 0F, 0F, 0F, 200);
        mBackPmConditionShowAnimation.setAnimationListener(mAnimationListener);

        mBackConditionsOneShowAnimation = WeatherAnimationFactory.getTranslateShowAnimation(
                0F, 0F, -50F, 0F, 200);

        mBackConditionsTwoShowAnimation = WeatherAnimationFactory.getTranslateShowAnimation(
                0F, 0F, -50F, 0F, 200);
        // Start offsets of 0, 50 and 100 for rows one to three cascade them top to bottom, so day
        // three finishes last.
        mBackConditionsTwoShowAnimation.setStartOffset(50);

        mBackConditionsThreeShowAnimation = WeatherAnimationFactory
                .getTranslateShowAnimation(0F, 0F, -50F, 0F, 200);
        mBackConditionsThreeShowAnimation.setStartOffset(100);
        mBackConditionsThreeShowAnimation.setAnimationListener(mAnimationListener);

        mFrontBannerDisappearAnimation = WeatherAnimationFactory.getAlphaAnimation(1.0F, 0F, 200);
        mFrontBannerDisappearAnimation.setAnimationListener(mAnimationListener);

        mBackBannerShowAnimation = WeatherAnimationFactory
                .getAlphaAnimation(0F, 1.0F, 200);
        mBackBannerShowAnimation.setAnimationListener(mAnimationListener);

        mBackConditionOneDisappearAnimation =  WeatherAnimationFactory.getTranslateDisappearAnimation(
                0F, 0F, 0F, -50F, 200);
        // Exit offsets run the other way (100, 50, 0), so day one leaves last and its end drives
        // the next step.
        mBackConditionOneDisappearAnimation.setStartOffset(100);

        mBackConditionTwoDisappearAnimation =  WeatherAnimationFactory.getTranslateDisappearAnimation(
                0F, 0F, 0F, -50F, 200);
        mBackConditionTwoDisappearAnimation.setStartOffset(50);

        mBackConditionThreeDisappearAnimation =  WeatherAnimationFactory.getTranslateDisappearAnimation(
                0F, 0F, 0F, -50F, 200);

        mBackConditionOneDisappearAnimation.setAnimationListener(mAnimationListener);
        mBackConditionTwoDisappearAnimation.setAnimationListener(mAnimationListener);
        mBackConditionThreeDisappearAnimation.setAnimationListener(mAnimationListener);

        mBackTempDisappearAnimation =  WeatherAnimationFactory.getTranslateDisappearAnimation(
                0F, -50F, 0F, 0F, 200);
        mBackPmConditionDisappearAnimation =  WeatherAnimationFactory.getTranslateDisappearAnimation(
                0F, 50F, 0F, 0F, 200);

        mBackTempDisappearAnimation.setAnimationListener(mAnimationListener);
        mBackPmConditionDisappearAnimation.setAnimationListener(mAnimationListener);

        mClockShowAnimation = WeatherAnimationFactory
                .getAlphaAnimation(0F, 1.0F, 200);
        mClockShowAnimation.setAnimationListener(mAnimationListener);

        mDownShowAnimation = WeatherAnimationFactory.getTranslateShowAnimation(
                0F, 0F, 50F, 0F, 200);

        mFrontBannerShowAnimation = WeatherAnimationFactory.getAlphaAnimation(0F, 1.0F, 200);
        mFrontBannerShowAnimation.setAnimationListener(mAnimationListener);

        mBackBannerDisappearAnimation = WeatherAnimationFactory.getAlphaAnimation(1.0F, 0F, 200);
        mBackBannerDisappearAnimation.setAnimationListener(mAnimationListener);
    }

    public WeatherWidgetTransparent(Context context) {
        super(context);
        // Kept for the Launcher cast in onFinishInflate and for receiver registration, so the
        // widget must be created with the Launcher activity as its context.
        this.mContext = context;
    }

    public WeatherWidgetTransparent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public WeatherWidgetTransparent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * Returns true only when a last time exists and more than UPDATE_INTERVAL separates it from
     * now in either direction. Because of abs, a clock moved back by over six hours also counts.
     * Example: last update 08:00, now 14:00:01, gap 21,601,000 > 21,600,000, so the result is
     * true. A null argument always yields false.
     */
    private boolean needAutoUpdate(Date lastUpdateTime) {
        boolean ret = false;
        if (lastUpdateTime != null) {
            Date now = new Date();
            long gap = Math.abs(now.getTime() - lastUpdateTime.getTime());
            if (gap > UPDATE_INTERVAL) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Looks up the child views, wires the click handlers and creates the weather animation
     * controller. The controller's initWeatherLayout must run before setAnimationResource and
     * getWeatherIcon, because the weather icon comes from the controller rather than from this
     * layout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initAnimation();
        // The cast requires the hosting context to be the Launcher activity; any other context
        // throws ClassCastException here.
        mViewManager = ((Launcher) mContext).getHomeView();
        mClock = (TextView) findViewById(R.id.clock);
        Typeface face = Typeface.createFromAsset(getContext()
                .getAssets(), "fonts/AndroidClockMono-Light.ttf");
        mClock.setTypeface(face);
        mClock.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // A clock tap launches a clock app when one resolves; a failing startActivity is
                // printed and otherwise ignored.
                Intent customIntent = Utils.queryClockLaunchIntent(getContext());
                if (customIntent != null) {
                    try {
                        getContext().startActivity(customIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        mDayOneView = findViewById(R.id.dayone);
        mDayTwoView = findViewById(R.id.daytwo);
        mDayThreeView = findViewById(R.id.daythree);
        mDayOneView.setOnClickListener(this);
        mDayTwoView.setOnClickListener(this);
        mDayThreeView.setOnClickListener(this);

        mBackPm = findViewById(R.id.back_pm);
        mBackTempCondition = findViewById(R.id.back_tmpcondition);

        mDate = (TextView) findViewById(R.id.date);
        mLocation = (TextView) findViewById(R.id.location);
        mTemperature = (TextView) findViewById(R.id.temperature);
        mCondition = (TextView) findViewById(R.id.condition);
        mPM25Info = (TextView) findViewById(R.id.pmvalue);
        mBackPM25Info = (TextView) findViewById(R.id.back_pmvalue);

        mRightBottom = findViewById(R.id.rightbottom);

        mBackTemp = (TextView) findViewById(R.id.back_temperature);
        mFrontBannerImageView = (ImageView) findViewById(R.id.front_banner);
        mBackBanner = findViewById(R.id.back_banner);
        mRightBottom.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The current location text is handed to the location layer so it can start from
                // it.
                String location = mLocation.getText().toString();
                mViewManager.openSetLocationLayer(location);
            }
        });

        mLeftBottom = findViewById(R.id.leftbottom);
        mUpdate = (RotationImageView) findViewById(R.id.update);
        mUpdate.setListener(this);
        mWeatherLayout = (FrameLayout) findViewById(R.id.weather_layout);
        mBehindWeatherIconLayout = (FrameLayout) findViewById(R.id.behind_weather_icon_layout);

        mWeatherAnimationViewController = new WeatherAnimationViewController(mContext,
                mWeatherLayout, mBehindWeatherIconLayout);

        mWeatherAnimationViewController.initWeatherLayout();
        mWeatherAnimationViewController.setAnimationResource(R.drawable.tpwidget_weather_sun);

        mWeatherIcon = mWeatherAnimationViewController.getWeatherIcon();
        mWeatherIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a flip chain is running or while the controller's weather
                // animation is still playing.
                if (mEnableFlip && mWeatherAnimationViewController.isAnimationFinished()) {
                    mEnableFlip = false;
                    if (!mIsSunRised) {
                        sunRise();
                        mIsSunRised = true;
                    }else {
                        sunSet();
                        mIsSunRised = false;
                    }
                    // A size above zero means exactly three entries, so indices 0 to 2 are
                    // present.
                    if (mBackSideIconRes.size() > 0) {
                        mDayOneIcon.setBackgroundResource(mBackSideIconRes.get(0));
                        mDayTwoIcon.setBackgroundResource(mBackSideIconRes.get(1));
                        mDayThreeIcon.setBackgroundResource(mBackSideIconRes.get(2));
                    }
                }
            }
        });
        mDayOneDate = (TextView) findViewById(R.id.dayonedate);
        mDayTwoDate = (TextView) findViewById(R.id.daytwodate);
        mDayThreeDate = (TextView) findViewById(R.id.daythreedate);
        mDayOneTemp = (TextView) findViewById(R.id.dayonetemp);
        mDayTwoTemp = (TextView) findViewById(R.id.daytwotemp);
        mDayThreeTemp = (TextView) findViewById(R.id.daythreetemp);
        mDayOneIcon = (ImageView) findViewById(R.id.dayoneicon);
        mDayTwoIcon = (ImageView) findViewById(R.id.daytwoicon);
        mDayThreeIcon = (ImageView) findViewById(R.id.daythreeicon);
        mPMIndex = (TextView) findViewById(R.id.pmindex);

        mUpdateZone = findViewById(R.id.updatezone);
        mUpdateZone.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The spinner starts before the network check. Offline, it stops at once and a
                // failure toast shows. Online, it keeps turning until onWeatherChanged, onError or
                // AnimationEnd stops it.
                mUpdate.startAnimation();
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    mUpdate.startAnimation();
                    WeatherManager.getInstance(getContext()).requestUpdateWeather();
                }else {
                    mUpdate.stopAnimation();
                    Toast.makeText(getContext(), getContext().getString(R.string.updatefail), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mLeftBottom.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                mUpdate.startAnimation();
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    mUpdate.startAnimation();
                    WeatherManager.getInstance(getContext()).requestUpdateWeather();
                }else {
                    mUpdate.stopAnimation();
                    Toast.makeText(getContext(), getContext().getString(R.string.updatefail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

   /**
    * getX and setX need API 11, hence the target annotation. The update zone is hidden, and on
    * first use the rise distance is the icon's y minus the controller's shining offset; both icon
    * animations are built then. For example, y 120 and offset 20 give a distance of 100, so the
    * icon is placed at y 20. The clock, bottom rows and front banner animate out, and their ends
    * hide them.
    */
   @TargetApi(Build.VERSION_CODES.HONEYCOMB)
   final void sunRise() {
       mUpdateZone.setVisibility(View.GONE);
       mWeatherIcon.setVisibility(View.VISIBLE);
        float x = mWeatherIcon.getX();
        float y = mWeatherIcon.getY();
        if (mSunMoveDistance == 0) {
            mSunMoveDistance = y - mWeatherAnimationViewController.getShinningOffset();
            mWeatherIconSunRiseAnimation = WeatherAnimationFactory.getTranslateAnimation(
                    0F, 0F, mSunMoveDistance, 0F, 600);
            mWeatherIconSunRiseAnimation.setInterpolator(new DecelerateInterpolator());
            mWeatherIconSunRiseAnimation.setAnimationListener(mAnimationListener);

            mWeatherIconSunSetAnimation = WeatherAnimationFactory.getTranslateAnimation(
                    0F, 0F, -mSunMoveDistance, 0F, 600);
            mWeatherIconSunSetAnimation.setAnimationListener(mAnimationListener);
            mWeatherIconSunSetAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        mWeatherIcon.setX(x);
        mWeatherIcon.setY(y-mSunMoveDistance);
        mWeatherIcon.startAnimation(mWeatherIconSunRiseAnimation);

        mClock.startAnimation(mClockDisappearAnimation);
        mLeftBottom.startAnimation(mDownDisappearAnimation);
        mRightBottom.startAnimation(mDownDisappearAnimation);
        mFrontBannerImageView.startAnimation(mFrontBannerDisappearAnimation);
        UbcReport.reportSunRiseClick(mContext);
    }

    /**
     * Moves the icon back down by the distance that sunRise measured. This runs only after a
     * sunRise, since mIsSunRised starts false, so the distance and the set animation already
     * exist. clearAnimation drops any leftover rise animation before the set animation starts.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void sunSet() {
        float x = mWeatherIcon.getX();
        float y = mWeatherIcon.getY();
        mWeatherIcon.setX(x);
        mWeatherIcon.setY(y + mSunMoveDistance);
        mWeatherIcon.clearAnimation();
        mWeatherIcon.startAnimation(mWeatherIconSunSetAnimation);
        // Day one's date text stands for all three rows. If it is set, the staggered exits run and
        // day one's end continues the chain; otherwise the rows are hidden at once and the next
        // step starts directly.
        if (!TextUtils.isEmpty(mDayOneDate.getText())) {
            mDayOneView.startAnimation(mBackConditionOneDisappearAnimation);
            mDayTwoView.startAnimation(mBackConditionTwoDisappearAnimation);
            mDayThreeView.startAnimation(mBackConditionThreeDisappearAnimation);
        }else {
            mDayOneView.setVisibility(View.INVISIBLE);
            mDayTwoView.setVisibility(View.INVISIBLE);
            mDayThreeView.setVisibility(View.INVISIBLE);
            mBackTempCondition.startAnimation(mBackTempDisappearAnimation);
            startBackPmDisappear();
            mBackBanner.startAnimation(mBackBannerDisappearAnimation);
        }
    }

    /**
     * Hides the PM row. A GONE row cannot run its animation, so the step that follows it is taken
     * at once instead.
     */
    private void startBackPmDisappear() {
        if (mBackPm.getVisibility() == View.VISIBLE) {
            mBackPm.startAnimation(mBackPmConditionDisappearAnimation);
        } else {
            mAnimationListener.onAnimationEnd(mBackPmConditionDisappearAnimation);
        }
    }

    /**
     * Returns the hour of day in the range 0 to 23; at 21:40 it returns 21.
     */
    private int getHour(final Context context) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int hour;

        // Get hour; the 24-hour value is always used
        Boolean.valueOf(android.text.format.DateFormat.is24HourFormat(context));
        final Boolean is24h = Boolean.valueOf(true);
        if (is24h.booleanValue()) {
            hour = c.get(Calendar.HOUR_OF_DAY);
        } else {
            hour = c.get(Calendar.HOUR);
            if (hour == 0) {
                hour = 12;
            }
        }
        return hour;
    }

    private String getResString(int did) {
        return getContext().getResources().getString(did);
    }

    /**
     * Ignores the passed date and formats the current time with the localized pattern resource.
     * That pattern must yield at least three parts separated by "-", or split[2] throws. Parts one
     * and two are joined with no separator and part three follows a space, so "A-B-C" becomes "AB
     * C".
     */
    @Override
    public void onDateChanged(Date date) {
        Date now = new Date();
        String formatStr = getResString(R.string.dateformat);
        String weekday = DateFormat.format(formatStr, now).toString();
        String[] split = weekday.split("-");
        String yearAndMonth = split[0];
        String monthAndDay = split[1];
        mDate.setText(yearAndMonth + monthAndDay + " " + split[2]);
    }

    @Override
    public void onWeatherChanged(City city, Forecast forecast) {
        mUpdate.stopAnimation();
        mEnableFlip = true;
        if (Utils.isEnglish()) {
            mLocation.setText(city.mLocationNameShortEn);
        } else {
            mLocation.setText(city.mLocationNameShort);
        }
        if (forecast.forecastOneDays.get(0).tempLow != Integer.MIN_VALUE &&
            forecast.forecastOneDays.get(0).tempHigh != Integer.MIN_VALUE) {

            mBackTemp.setText(forecast.forecastOneDays.get(0).tempLow
                    + getResString(R.string.delimiter)
                    + forecast.forecastOneDays.get(0).tempHigh
                    + getResString(R.string.temperaturemeasure));
        }else {
            mBackTemp.setText(forecast.tempCur + getResString(R.string.temperaturemeasure));
        }
        mTemperature.setText(forecast.tempCur + getResString(R.string.temperaturemeasure));
        String condition = getConditionByLanguage(forecast.forecastOneDays.get(0).conditions);
        // Conditions longer than six characters get two thirds of the back temperature's text
        // size; for example, 36 px becomes 24 px.
        if (!TextUtils.isEmpty(condition) && condition.length()>6) {
            mCondition.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBackTemp.getTextSize()*2/3);
        }else {
            mCondition.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBackTemp.getTextSize());
        }
        mCondition.setText(condition);
        mWeatherAnimationViewController.setAnimationResource(ResUtil
                .getTransparentWeatherIcon(forecast.forecastOneDays.get(0).conditions,
                        getContext()));
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(":mm M/d");
        // Restarts the auto-refresh clock, so needAutoUpdate measures six hours from this success.
        mLastUpdateTime = new Date();
        int hour = getHour(getContext());
        mDayOneIcon.setBackgroundResource(ResUtil.getWeatherTransparentBackSideIcon(
                forecast.forecastOneDays.get(1).conditions, getContext(),false));
        mDayTwoIcon.setBackgroundResource(ResUtil.getWeatherTransparentBackSideIcon(
                forecast.forecastOneDays.get(2).conditions, getContext(),false));
        mDayThreeIcon.setBackgroundResource(ResUtil.getWeatherTransparentBackSideIcon(
                forecast.forecastOneDays.get(3).conditions, getContext(),false));

        // Captured so the icon tap can re-apply the same back-side icons.
        mBackSideIconRes.clear();
        mBackSideIconRes.add(ResUtil.getWeatherTransparentBackSideIcon(
                forecast.forecastOneDays.get(1).conditions, getContext(),false));
        mBackSideIconRes.add(ResUtil.getWeatherTransparentBackSideIcon(
                forecast.forecastOneDays.get(2).conditions, getContext(),false));
        mBackSideIconRes.add(ResUtil.getWeatherTransparentBackSideIcon(
                forecast.forecastOneDays.get(3).conditions, getContext(),false));

        if (forecast.forecastOneDays.get(1).tempLow != Integer.MIN_VALUE && forecast.forecastOneDays.get(1).tempHigh != Integer.MIN_VALUE) {
            mDayOneTemp.setText(forecast.forecastOneDays.get(1).tempLow + getResString(R.string.delimiter) + forecast.forecastOneDays.get(1).tempHigh + getResString(R.string.temperaturemeasure));
        }else {
            mDayOneTemp.setText("N/A");
        }
        if (forecast.forecastOneDays.get(2).tempLow != Integer.MIN_VALUE && forecast.forecastOneDays.get(2).tempHigh != Integer.MIN_VALUE) {
            mDayTwoTemp.setText(forecast.forecastOneDays.get(2).tempLow + getResString(R.string.delimiter) + forecast.forecastOneDays.get(2).tempHigh + getResString(R.string.temperaturemeasure));
        }else {
            mDayTwoTemp.setText("N/A");
        }
        if (forecast.forecastOneDays.get(3).tempLow != Integer.MIN_VALUE && forecast.forecastOneDays.get(3).tempHigh != Integer.MIN_VALUE) {
            mDayThreeTemp.setText(forecast.forecastOneDays.get(3).tempLow + getResString(R.string.delimiter) + forecast.forecastOneDays.get(3).tempHigh + getResString(R.string.temperaturemeasure));
        }else {
            mDayThreeTemp.setText("N/A");
        }
        // Each date label is set non-empty here, which is what lets the flip chain show the day
        // rows.
        mDayOneDate.setText(getResString(R.string.tomorrow));
        if (Utils.isEnglish()) {
            // In English, day two shows an abbreviated weekday plus month/day; other languages use
            // a fixed resource string. Day three always gets month/day, such as "3/7".
            mDayTwoDate.setText(getDateString(forecast.forecastOneDays.get(2).date));
        } else {
            mDayTwoDate.setText(getResString(R.string.the_day_after_tomorrow));
        }
        mDayThreeDate.setText(getShortDateString(forecast.forecastOneDays.get(3).date));

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("action_widget_refresh"));
    }

    /**
     * Does the same display work for a forecast restored from storage. It leaves mLastUpdateTime,
     * the static back-side icon list and the refresh broadcast untouched.
     */
    @Override
    public void onWeatherRestored(City city, Forecast forecast) {
        mUpdate.stopAnimation();
        mEnableFlip = true;
        if (Utils.isEnglish()) {
            mLocation.setText(city.mLocationNameShortEn);
        } else {
            mLocation.setText(city.mLocationNameShort);
        }
        if (forecast.forecastOneDays.get(0).tempLow != Integer.MIN_VALUE &&
            forecast.forecastOneDays.get(0).tempHigh != Integer.MIN_VALUE) {

            mBackTemp.setText(forecast.forecastOneDays.get(0).tempLow
                    + getResString(R.string.delimiter)
                    + forecast.forecastOneDays.get(0).tempHigh
                    + getResString(R.string.temperaturemeasure));
        }else {
            mBackTemp.setText(forecast.tempCur + getResString(R.string.temperaturemeasure));
        }

        mTemperature.setText(forecast.tempCur + getResString(R.string.temperaturemeasure));

        String condition = getConditionByLanguage(forecast.forecastOneDays.get(0).conditions);
        if (!TextUtils.isEmpty(condition) && condition.length()>6) {
            mCondition.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBackTemp.getTextSize()*2/3);
        }else {
            mCondition.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBackTemp.getTextSize());
        }
        mCondition.setText(condition);

        mWeatherAnimationViewController.setAnimationResource(ResUtil
                .getTransparentWeatherIcon(forecast.forecastOneDays.get(0).conditions,
                        getContext()));
        SimpleDateFormat mSimpleDateFormat;
        if (DateFormat.is24HourFormat(getContext())) {
            mSimpleDateFormat = new SimpleDateFormat("HH:mm M/d");
        } else {
            mSimpleDateFormat = new SimpleDateFormat("hh:mm M/d");
        }
        mDayOneIcon.setBackgroundResource(ResUtil.getWeatherTransparentBackSideIcon(
                forecast.forecastOneDays.get(1).conditions, getContext(),false));
        mDayTwoIcon.setBackgroundResource(ResUtil.getWeatherTransparentBackSideIcon(
                forecast.forecastOneDays.get(2).conditions, getContext(),false));
        mDayThreeIcon.setBackgroundResource(ResUtil.getWeatherTransparentBackSideIcon(
                forecast.forecastOneDays.get(3).conditions, getContext(),false));

        if (forecast.forecastOneDays.get(1).tempLow != Integer.MIN_VALUE && forecast.forecastOneDays.get(1).tempHigh != Integer.MIN_VALUE) {
            mDayOneTemp.setText(forecast.forecastOneDays.get(1).tempLow + getResString(R.string.delimiter) + forecast.forecastOneDays.get(1).tempHigh + getResString(R.string.temperaturemeasure));
        }else {
            mDayOneTemp.setText("N/A");
        }
        if (forecast.forecastOneDays.get(2).tempLow != Integer.MIN_VALUE && forecast.forecastOneDays.get(2).tempHigh != Integer.MIN_VALUE) {
            mDayTwoTemp.setText(forecast.forecastOneDays.get(2).tempLow + getResString(R.string.delimiter) + forecast.forecastOneDays.get(2).tempHigh + getResString(R.string.temperaturemeasure));
        }else {
            mDayTwoTemp.setText("N/A");
        }
        if (forecast.forecastOneDays.get(3).tempLow != Integer.MIN_VALUE && forecast.forecastOneDays.get(3).tempHigh != Integer.MIN_VALUE) {
            mDayThreeTemp.setText(forecast.forecastOneDays.get(3).tempLow + getResString(R.string.delimiter) + forecast.forecastOneDays.get(3).tempHigh + getResString(R.string.temperaturemeasure));
        }else {
            mDayThreeTemp.setText("N/A");
        }
        mDayOneDate.setText(getResString(R.string.tomorrow));
        if (Utils.isEnglish()) {
            mDayTwoDate.setText(getDateString(forecast.forecastOneDays.get(2).date));
        } else {
            mDayTwoDate.setText(getResString(R.string.the_day_after_tomorrow));
        }
        mDayThreeDate.setText(getShortDateString(forecast.forecastOneDays.get(3).date));
    }

    /**
     * Updates the clock text and decides on an automatic refresh. A null shared time is seeded
     * with now, so the first tick is never stale. On a day/night change or a stale time with the
     * network up, it requests weather and moves mLastUpdateTime one hour forward. Example: last
     * 08:00 and a tick at 14:01 store 09:00, so the next tick is not stale. If the request fails,
     * the retry comes after 15:00; a success resets the time through onWeatherChanged.
     */
    @Override
    public void onTimeChanged(int hour, int minute, String amOrPm) {
        mClock.setText(getContext().getString(R.string.clock, hour, minute));
        if (mLastUpdateTime == null) {
            mLastUpdateTime = new Date();
        }
        if (ResUtil
                .dayAndNightChange() || needAutoUpdate(mLastUpdateTime)) {
            if(NetworkUtils.isNetworkAvailable(getContext())) {
                mUpdate.startAnimation();
                WeatherManager.getInstance(getContext()).requestUpdateWeather();
                sUpdateIfNetworkConnected = false;
                long updateTiem = mLastUpdateTime.getTime() + 60 * 60 * 1000;
                mLastUpdateTime = new Date(updateTiem);
            }else {
                sUpdateIfNetworkConnected = true;
                // Offline at a day/night change, the icon is re-picked from the cached forecast so
                // it still switches. This needs a cached forecast with at least one day.
                if (ResUtil.dayAndNightChange()) {
                    mWeatherAnimationViewController
                            .setAnimationResource(ResUtil.getTransparentWeatherIcon(
                                    WeatherManager.getInstance(getContext()).getForecast().forecastOneDays.get(0).conditions,
                                    getContext()));
                }
            }
        }
    }

    /**
     * In English the condition is mapped through Utils.getWeatherEn; other languages show it as
     * received.
     */
    private String getConditionByLanguage(String conditionStr) {
        String condition = conditionStr;
        if (Utils.isEnglish()) {
            condition = Utils.getWeatherEn(conditionStr, getContext());
        }
        return condition;
    }

    /**
     * Shows the new city's short name and wipes the old readings so they are not shown for the new
     * place. It then requests weather, or offline stops the spinner and shows the failure toast.
     */
    @Override
    public void onLocationChanged(City mCity, String locationKey) {
        if (Utils.isEnglish()) {
            mLocation.setText(mCity.mLocationNameShortEn);
        } else {
            mLocation.setText(mCity.mLocationNameShort);
        }
        clearAllInfo();
        LightLog.debug(TAG, "onLocationChanged,locationCode=" + locationKey
                + ",city.name=" + mCity.mLocationNameShort);
        mUpdate.startAnimation();
        if(!NetworkUtils.isNetworkAvailable(getContext())) {
            mUpdate.stopAnimation();
            Toast.makeText(getContext(), getContext().getString(R.string.updatefail), Toast.LENGTH_SHORT).show();
        }else {
            WeatherManager.getInstance(getContext()).requestUpdateWeather();
        }
        UbcReport.reportLocationChange(mContext);
    }

    /**
     * The front temperature and both PM labels become "N/A", while the condition, back temperature
     * and index become empty. The day rows keep their old labels, and flipping is allowed again.
     */
    private void clearAllInfo() {
        mCondition.setText("");
        mTemperature.setText("N/A");
        mBackTemp.setText("");
        mPM25Info.setText("N/A");
        mBackPM25Info.setText("N/A");
        mPMIndex.setText("");
        mEnableFlip = true;
    }

    /**
     * Maps the AQI to a band label: 0–50, 51–100, 101–150, 151–200 and 201–300. Any other value,
     * including a negative one, takes the last band; for example, aqi 120 gives
     * aqislightunhealthy. The label goes to both faces and the raw number to the index. A
     * background thread then stores the value in system settings, keeping the content-resolver
     * write off the calling thread.
     */
    @Override
    public void onPMDataChanged(City mCity, ForecastPM pmDatas) {
        String config = pmDatas.quality;
        if (pmDatas.aqi >= 0 && pmDatas.aqi <= 50) {
            config = getResString(R.string.aqigood);
        } else if (pmDatas.aqi >= 51 && pmDatas.aqi <= 100) {
            config = getResString(R.string.aqimoderate);
        } else if (pmDatas.aqi >= 101 && pmDatas.aqi <= 150) {
            config = getResString(R.string.aqislightunhealthy);
        } else if (pmDatas.aqi >= 151 && pmDatas.aqi <= 200) {
            config = getResString(R.string.aqiunhealthy);
        } else if (pmDatas.aqi >= 201 && pmDatas.aqi <= 300) {
            config = getResString(R.string.aqiveryunhealthy);
        } else {
            config = getResString(R.string.aqihazardous);
        }

        mPM25Info.setText(config);
        mBackPM25Info.setText(config);
        mPMIndex.setText("" + pmDatas.aqi);
        // Copied into a final local so the anonymous thread can read it.
        final int aqi = pmDatas.aqi;
        new Thread() {
            public void run() {
                Settings.System.putInt(mContext.getContentResolver(),
                        SETTINGS_SYSTEM_WEATHER_PM, aqi);
            }
        }.start();
    }

    /**
     * Detaches from both managers and from the receiver. unregisterReceiver throws
     * IllegalArgumentException when the receiver is not registered, for example if init never ran,
     * so that exception is swallowed.
     */
    @Override
    public void onWidgetDestory() {
        LightLog.info(TAG, "onDestory");
        DateManager.getInstance(getContext()).removeListener(this);
        WeatherManager.getInstance(getContext()).removeListener(this);
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Runs the same teardown as onWidgetDestory.
     */
    @Override
    public void onWidgetRemove(PendingAppWidgetItemInfo model,
                               boolean isUninstall) {
        LightLog.info(TAG, "onWidgetRemoved");
        DateManager.getInstance(getContext()).removeListener(this);
        WeatherManager.getInstance(getContext()).removeListener(this);
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Registers through init, then restores the last stored weather and shows the default location
     * when nothing was restored. With the network up it also requests fresh data; offline it keeps
     * what was restored and shows no toast.
     */
    @Override
    public void onWidgetBind(PendingAppWidgetItemInfo model) {
        init();
        LightLog.info(TAG, "onWidgetBinded");
        WeatherManager weatherManager = WeatherManager
                .getInstance(getContext());
        boolean isRestore = weatherManager.restoreLastWeather();
        if (!isRestore) {
            mLocation.setText(R.string.locationdefault);
        }
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            mUpdate.startAnimation();
            weatherManager.requestUpdateWeather();
        }
    }

    /**
     * For a newly placed widget, it registers through init and starts the spinner. Offline, it
     * shows the city's full name (not the short name used elsewhere), or the default when that
     * name is null or empty, then stops the spinner with a failure toast.
     */
    @Override
    public void onWidgetAdd(PendingAppWidgetItemInfo model, Intent intent) {
        init();
        LightLog.info(TAG, "onWidgetAdded");
        mUpdate.startAnimation();
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            String name = null;
            City city = WeatherManager.getInstance(getContext()).getCity();
            if (city != null) {
                if (Utils.isEnglish()) {
                    name = city.mLocationNameEn;
                } else {
                    name = city.mLocationName;
                }
            }
            if (name == null || name.equals("")) {
                mLocation.setText(R.string.locationdefault);
            } else {
                mLocation.setText(name);
            }
            mUpdate.stopAnimation();
            Toast.makeText(getContext(), getContext().getString(R.string.updatefail), Toast.LENGTH_SHORT).show();
        }else {
            WeatherManager.getInstance(getContext()).requestUpdateWeather();
        }
    }

    @Override
    public void onWidgetUpdate(Intent intent) {
    }

    /**
     * Month/day without zero padding in the default time zone; March 7 gives "3/7".
     */
    private String getShortDateString(long dateStamp) {
        SimpleDateFormat ft = new SimpleDateFormat("M/d");
        return ft.format(new Date(dateStamp));
    }

    /**
     * Adds an abbreviated weekday in the default locale; in English this gives something like "Sat
     * 3/7".
     */
    private String getDateString(long dateStamp) {
        SimpleDateFormat ft = new SimpleDateFormat("EE M/d");
        return ft.format(new Date(dateStamp));

    }

    /**
     * Registered in init for the user-present and workspace-fling actions. On a fling, the icon is
     * animated horizontally from a fifth of the fling delta back to rest over 300 ms. The division
     * is integer, so a delta of 250 starts at 50 px and a delta of 4 gives no movement.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {

            if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                int[] point = new int[2];
                mWeatherIcon.getLocationInWindow(point);

            } else if ("com.baidu.home.intent.action.WORKSPACE_FLING".equals(intent.getAction())) {
                final boolean moveToRight = intent
                        .getBooleanExtra("move_to_right", false);
                final int moveDelta = intent.getIntExtra("move_delta", 0);
                final long moveEndTime = intent.getLongExtra("move_time", 0);
                Handler mHandler = new Handler();
                // Nudge the weather icon in step with the workspace fling
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Animation ani = new TranslateAnimation(moveDelta / 5, 0, 0, 0);
                        ani.setDuration(300);
                        ani.setInterpolator(new AnticipateOvershootInterpolator(
                                0.0f));
                        mWeatherIcon.startAnimation(ani);

                    }
                });
            }
        }
    };

    /**
     * The managers are initialized before the widget is added as a listener, and the receiver is
     * registered on mContext. onWidgetBind and onWidgetAdd call this; both teardown callbacks undo
     * it.
     */
    private void init() {
        WeatherManager.getInstance(getContext()).init();
        DateManager.getInstance(getContext()).init();
        WeatherManager.getInstance(getContext()).addListener(this);
        DateManager.getInstance(getContext()).addListener(this);
        final IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(Intent.ACTION_USER_PRESENT);
        ifilter.addAction("com.baidu.home.intent.action.WORKSPACE_FLING");
        mContext.registerReceiver(mReceiver, ifilter);
    }

    /**
     * Errors tagged "update_pm_end" are left out, so a failed air-quality fetch neither stops the
     * spinner nor shows a toast. Every other error ends the spinner and reports failure. action
     * must not be null.
     */
    @Override
    public void onError(City city, String action) {
        LightLog.debug(TAG, "onError,action="+action);
        if (!action.equals("update_pm_end")) {
            mUpdate.stopAnimation();
            Toast.makeText(getContext(), getContext().getString(R.string.updatefail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void enterEditMode() {
    }

    @Override
    public void exitEidtMode() {
    }

    @Override
    public void onNetworkConnected() {
    }

    /**
     * Only the three day rows use this listener; a tap is reported to UbcReport and does nothing
     * else.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.dayone:
        case R.id.daytwo:
        case R.id.daythree:
            UbcReport.reportThreeDaysClick(mContext);
            break;
        default:
            break;
        }
    }

    /**
     * When the update icon reports through AnimationEndListener that its rotation ended, the
     * refresh counts as failed: the spinner stops and the failure toast shows.
     */
    @Override
    public void AnimationEnd() {
        mUpdate.stopAnimation();
        Toast.makeText(getContext(), getContext().getString(R.string.updatefail), Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends in the same state as other failures: spinner stopped and failure toast shown.
     */
    @Override
    public void onAutoLocationFail() {
        LightLog.debug(TAG, "WeatherWidget:onAutoLocationFail");
        mUpdate.stopAnimation();
        Toast.makeText(getContext(), getContext().getString(R.string.updatefail), Toast.LENGTH_SHORT).show();
    }
}
