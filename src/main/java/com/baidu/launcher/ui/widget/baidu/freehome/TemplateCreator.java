/*
 * Rebuilds a FreeHomeTemplate from a Parcel by reading order, name, label, background and
 * thumbnail. The parcel must hold these values in exactly that sequence, since Parcel reads are
 * positional.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.os.Parcel;
import android.os.Parcelable;

final class TemplateCreator implements Parcelable.Creator<FreeHomeTemplate> {
	
	@Override
	public FreeHomeTemplate createFromParcel(Parcel source) {
		FreeHomeTemplate template = new FreeHomeTemplate();
		template.order = source.readInt();
		template.name = source.readString();
		template.label = source.readString();
		template.background = source.readString();
		template.thumbnail = source.readString();
		return template;
	}

	@Override
	public FreeHomeTemplate[] newArray(int size) {
		return null;
	}
}
