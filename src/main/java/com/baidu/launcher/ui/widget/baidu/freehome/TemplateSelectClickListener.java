/*
 * Click handler that returns the chosen template to the caller. It logs the choice and puts the
 * template and a fixed baidu_widget_id of 9 into a result Intent. It then sets RESULT_OK on the
 * activity reached through host.host and finishes that activity.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.lightos.log.LightLog;

/**
 * 当用户点击选择模板时，回调。
 */
class TemplateSelectClickListener implements View.OnClickListener {

	final FreeHomeTemplateAdapter host;
	final FreeHomeTemplate template;

	TemplateSelectClickListener(FreeHomeTemplateAdapter host,
			FreeHomeTemplate template) {
		this.host = host;
		this.template = template;
	}

	@Override
	public void onClick(View v) {
		LightLog.debug("GraphFragment", "selected template:" + template.name
				+ ",ref=" + template.thumbnail);
		Intent data = new Intent();
		data.putExtra("freehome_template", template);
		data.putExtra("baidu_widget_id", 9);
		host.host.getActivity().setResult(Activity.RESULT_OK, data);
		host.host.getActivity().finish();
	}

}
