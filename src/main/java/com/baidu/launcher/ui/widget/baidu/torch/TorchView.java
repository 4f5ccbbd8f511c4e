/*
 * Runs a launcher widget that uses the device flash as a torch through a camera opened on click,
 * with its state held in static fields shared by every instance. A first click opens the camera,
 * attaches the preview to the layout's surface, sets torch flash mode and starts the preview. A
 * second click posts a FlashOffRunnable that stops and releases the camera. Each change is
 * broadcast with the widget id, and onWidgetUpdate repaints the icon from the shared flag.
 * Inflation and detach keep a count of live instances, so the last one detached turns a lit torch
 * off.
 */
package com.baidu.launcher.ui.widget.baidu.torch;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.ui.widget.baidu.WidgetCallback;

@SuppressWarnings(value = { "all" })
public class TorchView extends FrameLayout implements View.OnClickListener,
		WidgetCallback {

	// Static, so every inflated widget instance shows and toggles the same state.
	public static boolean torchOn = false;
	public static Camera camera;
	private ImageView iconView;
	private SurfaceView surfaceView;
	// Goes up in onFinishInflate and down on detach; once it reaches zero or below while the torch
	// is on, the torch is switched off.
	private static int referenceCount = 0;

	// Sent as the ID extra of every state broadcast.
	private static int widgetId = 8;

	public TorchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void broadcastTorchState(Context context, boolean stateOn) {
		Intent i = new Intent(
				"com.baidu.launcher.action.UPDATE_WIDGET");
		i.putExtra("open torch", stateOn);
		i.putExtra("ID", widgetId);
		context.sendBroadcast(i);
	}

	@Override
	public void onClick(View v) {
		if (!torchOn) {
			iconView.setBackgroundResource(R.drawable.flashlight_open);
			// The flag is set before opening so the failure path below can put both icon and flag
			// back.
			torchOn = true;
			try {
				camera = Camera.open();
				// Preview needs a display holder; the layout's SurfaceView supplies it.
				camera.setPreviewDisplay(surfaceView.getHolder());
			} catch (Exception ex) {
				iconView.setBackgroundResource(R.drawable.flashlight_close);
				torchOn = false;
				if (camera != null) {
					camera.release();
					camera = null;
				}
				Toast.makeText(getContext(),
						R.string.flashlight_cant_open, Toast.LENGTH_SHORT)
						.show();
				// Returning here skips the broadcast, so receivers keep the off state.
				return;
			}

			try {
				Camera.Parameters p = camera.getParameters();
				p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(p);
				camera.startPreview();

				UbcReport.reportBaiduWidgetTorch(getContext());
			} catch (Exception e) {
				Toast.makeText(getContext(), R.string.flashlight_cant_open,
						Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			// 关闭LED灯光
			iconView.setBackgroundResource(R.drawable.flashlight_close);
			torchOn = false;
			// Posting defers the camera shutdown until after this click handler returns, on the
			// view's thread.
			post(new FlashOffRunnable(this));
		}
		// Reached after a successful start or a turn-off, carrying the new flag value.
		broadcastTorchState(getContext(), torchOn);
	}

	@Override
	protected void onDetachedFromWindow() {
		referenceCount--;
		// Only the last detached instance turns off a lit torch; detaching an unlit widget only
		// lowers the count.
		if (referenceCount <= 0 && torchOn) {// 如果还在打开的状态，移除之后需要关闭
			try {
				Camera.Parameters p = camera.getParameters();
				p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.stopPreview();
				camera.release();
				torchOn = false;
				broadcastTorchState(getContext(), torchOn);
			} catch (Exception e) {
				if (camera != null) {
					camera.release();
					camera = null;
				}
				e.printStackTrace();
			}

		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onFinishInflate() {
		surfaceView = (SurfaceView) findViewById(R.id.sfv);
		// Sets the push-buffer surface type that older platforms need for a camera preview
		// surface.
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		iconView = (ImageView) findViewById(R.id.widget_torch_icon);
		if (torchOn) {
			iconView.setBackgroundResource(R.drawable.flashlight_open);
		} else {
			iconView.setBackgroundResource(R.drawable.flashlight_close);
		}
		setOnClickListener(this);
		// Pairs with the decrement in onDetachedFromWindow.
		referenceCount++;
		super.onFinishInflate();
	}

	@Override
	public void exitEidtMode() {
	}

	@Override
	public void enterEditMode() {
	}

	@Override
	public void onWidgetBind(PendingAppWidgetItemInfo itemInfo) {
	}

	@Override
	public void onWidgetAdd(PendingAppWidgetItemInfo itemInfo, Intent data) {
	}

	@Override
	public void onWidgetRemove(PendingAppWidgetItemInfo itemInfo,
			boolean removeFromLauncher) {
	}

	@Override
	public void onWidgetUpdate(Intent data) {
		if (data.getBooleanExtra("open torch", false)) {
		}

		// The icon follows the shared static flag rather than the broadcast extra.
		if (torchOn) {
			iconView.setBackgroundResource(R.drawable.flashlight_open);
		} else {
			iconView.setBackgroundResource(R.drawable.flashlight_close);
		}
	}

	@Override
	public void onWidgetDestory() {
	}
}
