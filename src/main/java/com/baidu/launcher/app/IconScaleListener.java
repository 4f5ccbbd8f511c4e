/*
 * Applies the icon size picked in a dialog. The chosen index maps to a scale factor that depends
 * on screen density. The factor is stored in AppSettings and in preferences, and the preference
 * summary is updated to match.
 */
package com.baidu.launcher.app;

import android.content.DialogInterface;
import android.util.DisplayMetrics;

import com.baidu.launcher.util.AppSettings;

/**
 * Dialog on click listener.
 *
 */
class IconScaleListener implements DialogInterface.OnClickListener {

    private final HomeAppearanceSetting setting;

    IconScaleListener(HomeAppearanceSetting setting) {
        super();
        this.setting = setting;
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onClick(DialogInterface dialog, int which) {
    	DisplayMetrics displayMetrics = new DisplayMetrics();
         setting.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
         int res = displayMetrics.densityDpi;

         // Screens denser than DENSITY_HIGH use a wider range. For example, at 320 dpi index 0
         // gives 1.0926 and index 2 gives 0.8148, while at 240 dpi the same indexes give 1.073 and
         // 0.878; index 1 is 1.0 on both.
         if (res > DisplayMetrics.DENSITY_HIGH) {
       	  if (which == 0)
       		AppSettings.scaleIcon = 1.0926F;
       	  else if (which == 1)
       		AppSettings.scaleIcon = 1.0f;
       	  else
       		AppSettings.scaleIcon = 0.8148F;
         }else{
       	  if (which == 0)
       		AppSettings.scaleIcon = 1.073F;
       	  else if (which == 1)
       		AppSettings.scaleIcon = 1.0f;
       	  else
       		AppSettings.scaleIcon = 0.878F;               	   	  
         }
        
        // Writing scale_icon fires the launcher preference listener, which reloads the dock and
        // app list icons.
        setting.preferences.edit().putFloat("scale_icon", AppSettings.scaleIcon).commit();

        // which also indexes scaleIconNames, so the names must line up with the choices; any index
        // above 1 maps to the smallest scale.
        setting.scaleIconPreference.setSummary(setting.scaleIconNames[which]);
        dialog.dismiss();
    }

}
