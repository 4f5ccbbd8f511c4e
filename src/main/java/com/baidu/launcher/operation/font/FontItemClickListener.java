/*
 * Handles taps on a font row's action button. It reads the AppDownloadItem from the button's tag
 * and builds a fading, rising thumbnail inside the adapter's animation container. It then acts on
 * the item's state: it starts a download with the animation, cancels the task in states 2 and 6,
 * applies a ready font, moves state 8 back to 3, or launches by package name. In most branches the
 * button is disabled at once, so further taps wait until the row is bound again.
 */
package com.baidu.launcher.operation.font;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.AppDownloadTask;
import com.baidu.launcher.operation.util.DownloadLauncher;

class FontItemClickListener implements View.OnClickListener {

    final FontListAdapter adapter;

    FontItemClickListener(FontListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppDownloadItem item = (AppDownloadItem) v.getTag();

        // 创建用于动画的View对象
        final ImageView viewContent = new ImageView(adapter.context);
        int[] location = new int[2];
        // 获取当前目标view距离屏幕左上角的坐标
        v.getLocationOnScreen(location);
        // The title bar height is reused as the thumbnail side. Example: with 48 px and the button
        // at (300, 900), x = 300 + 16 = 316 and y = 900 - 96 + 16 = 820.
        int thumbnailSize = adapter.context.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        int x = location[0] + thumbnailSize / 3;
        int y = location[1] - thumbnailSize * 2 + thumbnailSize / 3;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(thumbnailSize, thumbnailSize);
        layoutParams.setMargins(x, y, x + thumbnailSize, y + thumbnailSize);
        viewContent.setLayoutParams(layoutParams);

        // 将整个动画的部分放在container上面
        adapter.animationContainer.addView(viewContent);
        // The thumbnail is added hidden. ImageVisibilityAnimationListener shows it when the
        // animation starts and hides it when the animation ends.
        viewContent.setVisibility(View.GONE);

        // 设置位移动画
        Animation translateAnimation = new TranslateAnimation(0, 0, 0, -location[1]);
        translateAnimation.setDuration(1000);

        // 设置透明动画
        Animation alphaAnimation = new AlphaAnimation(1, 0.4f);
        alphaAnimation.setDuration(1000);

        // true makes both animations share the set's interpolator; they run together for 1000 ms.
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setAnimationListener(new ImageVisibilityAnimationListener(this, viewContent));

        switch (item.getItemState()) {
        // 未下载
        case 0:
        // Progress is reset to 0 before a fresh download starts, and the button switches to the
        // waiting text.
        case 1:
            viewContent.startAnimation(animationSet);
            item.setProgress(0.0);
            DownloadLauncher.startDownload(adapter.context, item);
            // 现在进行更换，改变文字提示和状态位置
            ((Button) v).setEnabled(false);
            ((Button) v).setText(FontListAdapter.waitLabel);
            break;

        // 下载中
        case 2:
            // The running task is looked up by item and cancelled. The button stays disabled until
            // getView binds the row again with the new state.
            AppDownloadTask task = adapter.downloadManager.findTask(item);
            adapter.downloadManager.cancelTask(task);
            // 暂停时设置为不可用
            ((Button) v).setEnabled(false);
            break;

        // 下载失败或者暂停
        case 5:
            ((Button) v).setEnabled(false);
            ((Button) v).setText(FontListAdapter.waitLabel);
            // Unlike states 0 and 1, progress is not reset here before the download restarts.
            viewContent.startAnimation(animationSet);
            DownloadLauncher.startDownload(adapter.context, item);
            break;

        case 6:
            AppDownloadTask pausedTask = adapter.downloadManager.findTask(item);
            // 暂停的时候
            adapter.downloadManager.cancelTask(pausedTask);
            ((Button) v).setEnabled(false);
            break;

        case 3:
        case 11:
            // Only resource type 3 is applied directly; other types do nothing in these states.
            if (item.getResourceType() == 3) {
                FontUtils.applyFont(adapter.context, item);
            }
            break;

        case 8:
            ((Button) v).setEnabled(false);
            ((Button) v).setText(FontListAdapter.waitLabel);
            // The state is set to 3 and AppDownloadManager.notifyUpdate is called; no download is
            // started in this branch.
            item.setItemState(3);
            AppDownloadManager.notifyUpdate();
            break;

        case 9:
            // Starts the installed package through the download manager rather than downloading.
            adapter.downloadManager.launchApp(item.getPackagename());
            break;
        }

    }
}
