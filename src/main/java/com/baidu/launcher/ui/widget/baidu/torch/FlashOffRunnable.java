/*
 * Turns the torch off on the view's message queue by stopping the preview and releasing the camera
 * held in TorchView's static field; if any step throws, it releases and clears that camera.
 */
package com.baidu.launcher.ui.widget.baidu.torch;

import android.hardware.Camera;

class FlashOffRunnable implements Runnable {

	final TorchView torchView;

	FlashOffRunnable(TorchView view) {
		torchView = view;
	}

	@Override
	public void run() {
		try {
			Camera.Parameters p = TorchView.camera.getParameters();
			p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			TorchView.camera.stopPreview();
			TorchView.camera.release();
		} catch (Exception e) {
			if (TorchView.camera != null) {
				TorchView.camera.release();
				TorchView.camera = null;
			}
			e.printStackTrace();
		}
	}

}
