/*
 * Handles clicks on the action button of AppDownloadSpecActivity. It reads the shown item's state
 * and then queues a download, cancels a running task, marks the item for install or launches the
 * installed package. For states 0 and 1 it also flies a temporary image from the button toward the
 * top of the screen. AppDownloadSpecVisibilityListener shows that image only while the animation
 * runs. All the data it uses (downloadItem, downloadManager, actionButton, mainLayout) are fields
 * of the activity, read again on every click.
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

class AppDownloadSpecActionListener implements View.OnClickListener {
    final AppDownloadSpecActivity activity;

    AppDownloadSpecActionListener(
            final AppDownloadSpecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        ImageView cartImage = new ImageView(activity);

        int[] startPos = new int[2]; 
        view.getLocationOnScreen(startPos);

        // The image is a square of side w, taken from the title-bar height. With w = 48 px and a
        // button at (100, 800): left = 100 + 16 = 116 and top = 800 - 96 + 24 = 728.
        int w = activity.getResources().getDimensionPixelSize(R.dimen.title_bar_height);

        int left = startPos[0] + (w / 3);
        int top = startPos[1] - (w * 2) + (w / 2);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, w);
        lp.setMargins(left, top, left + w, top + w);
        cartImage.setLayoutParams(lp);

        // The image is added on every click but starts GONE, so it never shows at its layout
        // position. Only states 0 and 1 start the animation that makes it visible.
        activity.mainLayout.addView(cartImage);
        cartImage.setVisibility(View.GONE);
        // Moves the image left*2 to the right and up by the button's screen y. In the example that
        // is 232 px right and 800 px up.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, left * 2,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, -startPos[1]);

        translateAnimation.setDuration(1000);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.4f);
        alphaAnimation.setDuration(1000);

        // true makes both children share the set's interpolator. Both last 1000 ms, so the move
        // and the fade from 1.0 to 0.4 end together.
        AnimationSet anim = new AnimationSet(true);
        anim.addAnimation(translateAnimation);
        anim.addAnimation(alphaAnimation);

        anim.setAnimationListener(new AppDownloadSpecVisibilityListener(this, cartImage));

        // States with no case here, such as 2 or 11, leave the item and the button unchanged.
        switch(activity.downloadItem.getItemState()){
        case 0:
        case 1:
            cartImage.startAnimation(anim);
            activity.downloadManager.addTask(activity.downloadItem, true, true);
            // The clicked view stays disabled until something else re-enables it, so a quick
            // second click cannot queue the same item twice.
            view.setEnabled(false);
            
            break;
        case 5:
            activity.downloadManager.addTask(activity.downloadItem, true, true);
            view.setEnabled(false);
            break;
        case 6:
            // The task is cancelled and the action button disabled only when a task with the
            // item's request URL exists. With no such task, the click does nothing.
            AppDownloadTask task = activity.downloadManager.findTaskByUrl(activity.downloadItem.getRequestUrl());
            if(task != null){
                activity.downloadManager.cancelTask(task);
                activity.actionButton.setEnabled(false);
            }
            break;
        case 8:
            // This path moves to state 3 but, unlike states 3 and 7, leaves the item operation as
            // it was.
            activity.downloadItem.setItemState(3);
            AppDownloadManager.notifyUpdate();

            activity.actionButton.setText(R.string.btn_installing);
            
            view.setEnabled(false);
            break;
        case 9:
            // Already installed, launch it
            activity.downloadManager.launchApp(activity.downloadItem.getPackagename());
            break;
        case 3:
        case 7:
            activity.downloadItem.setItemState(3);
            // State and operation are both set before notifyUpdate, so anything it reaches reads
            // the new values.
            activity.downloadItem.setItemOperation(2);
            AppDownloadManager.notifyUpdate();

            activity.actionButton.setText(R.string.btn_installing);
            view.setEnabled(false);
            break;
        default:
            //Do nothing
            break;
        }
    }    
}
