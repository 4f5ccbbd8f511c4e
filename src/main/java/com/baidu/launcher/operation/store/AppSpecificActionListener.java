/*
 * Handles clicks on the action button of AppSpecificActivity. The item's state decides whether to
 * queue a download, cancel a running task, apply a type-3 item through FontUtils, mark the item
 * for install or launch its package. For states 0 and 1 it flies a temporary image up from the
 * button. AppSpecificVisibilityListener shows that image only while the animation runs. Item,
 * download manager, layout and button are all read from the activity's package-private fields.
 */
package com.baidu.launcher.operation.store;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.AppDownloadTask;
import com.baidu.launcher.operation.font.FontUtils;
import com.baidu.launcher.ubc.UbcReport;

class AppSpecificActionListener implements View.OnClickListener {
    final AppSpecificActivity activity;

    AppSpecificActionListener(
            final AppSpecificActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        ImageView cartImage = new ImageView(activity);

        int[] startPos = new int[2]; 
        view.getLocationOnScreen(startPos);

        // Example: w = 48 and a button at (100, 800) give left = 116 and top = 728. The animation
        // below then moves the image 232 px right and 800 px up.
        int w = activity.getResources().getDimensionPixelSize(R.dimen.title_bar_height);

        int left = startPos[0] + (w / 3);
        int top = startPos[1] - (w * 2) + (w / 2);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, w);
        lp.setMargins(left, top, left + w, top + w);
        cartImage.setLayoutParams(lp);

        activity.mainLayout.addView(cartImage);
        // Kept GONE until the animation starts it. In states other than 0 and 1 the image is added
        // but stays hidden.
        cartImage.setVisibility(View.GONE);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, left * 2,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, -startPos[1]);

        translateAnimation.setDuration(1000);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.4f);
        alphaAnimation.setDuration(1000);

        // Move and fade (1.0 to 0.4) both last 1000 ms and share the set's interpolator.
        AnimationSet anim = new AnimationSet(true);
        anim.addAnimation(translateAnimation);
        anim.addAnimation(alphaAnimation);

        anim.setAnimationListener(new AppSpecificVisibilityListener(this, cartImage));

        switch(activity.item.getItemState()){
        case 0:
        case 1:
            cartImage.startAnimation(anim);
            activity.downloadManager.addTask(activity.item, true, true);
            // The clicked view stays disabled, which blocks a second click from queuing the item
            // again.
            view.setEnabled(false);
            
            break;
        case 5:
            activity.downloadManager.addTask(activity.item, true, true);
            view.setEnabled(false);
            break;
        case 6:
            // Cancels and disables appButton only if a task with this request URL is found.
            // Otherwise the click has no effect.
            AppDownloadTask task = activity.downloadManager.findTaskByUrl(activity.item.getRequestUrl());
            if(task != null){
                activity.downloadManager.cancelTask(task);
                activity.appButton.setEnabled(false);
            }
            break;
        case 3:
        case 11:
            // A type-3 item is applied, the apply is reported, and the break leaves the switch.
            // Any other type has no break here and falls into case 7, so it is marked state 3 with
            // operation 2.
            if (activity.item.getResourceType() == 3) {
                FontUtils.applyFont(activity, activity.item);
                UbcReport.reportFontApply(activity, activity.item);
                break;
            }

        case 7:
            activity.item.setItemState(3);
            activity.item.setItemOperation(2);
            AppDownloadManager.notifyUpdate();

            activity.appButton.setText(R.string.btn_installing);
            view.setEnabled(false);
            break;
        case 8:
            // Unlike case 7, this path keeps the current item operation.
            activity.item.setItemState(3);
            AppDownloadManager.notifyUpdate();

            activity.appButton.setText(R.string.btn_installing);
            view.setEnabled(false);
            break;
        case 9:
            // Already installed, launch it
            activity.downloadManager.launchApp(activity.item.getPackagename());
            break;

        // States 2, 10, 12 and any others not listed leave the item and the button as they are.
        default:
            //Do nothing
            break;
        }
    }    
}
