/*
 * Handles a tap on a template cell. When the template's background is available, it puts the
 * template in the result as the freehome_template extra, sets RESULT_OK on the hosting activity
 * and finishes it; otherwise the tap does nothing.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.lightos.log.LightLog;

class TemplateClickListener implements View.OnClickListener {

	final FreeHomeTemplate template;
	final Context context;
	final TemplateAdapter outer;
	
	TemplateClickListener(TemplateAdapter outer, FreeHomeTemplate template, Context context) {
		this.outer = outer;
		this.template = template;
		this.context = context;
	}

	@Override
	public void onClick(final View v) {
		LightLog.debug("ConstellationFragment", "selected template:" + template.name + ",ref=" + template.thumbnail);
		if (template.isBackgroundAvailable(context)) {
			Intent data = new Intent();
			data.putExtra("freehome_template",
					template);
			data.putExtra("baidu_widget_id", 9);
			// outer.fragment must still be attached to an activity here, because getActivity is
			// dereferenced.
			outer.fragment.getActivity().setResult(Activity.RESULT_OK, data);
			outer.fragment.getActivity().finish();
		}
	}
	
}
