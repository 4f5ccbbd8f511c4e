/*
 * Eases progress x so that 0 maps to 0 and 1 maps to 1, rising fastest near the start.
 */
package com.baidu.launcher.ui.homeview;

import android.view.animation.Interpolator;

class TensionInterpolator implements Interpolator {
        private float tension;

        public TensionInterpolator(float tension) {
            this.tension = tension;
        }

        @Override
        public float getInterpolation(float x) {
            // With tension 1, x = 0.5 gives (1 - 1/1.5) / (1 - 1/2) ≈ 0.667.
            return (1 - tension / (tension + x)) / (1 - tension / (tension + 1));
        }
    }
