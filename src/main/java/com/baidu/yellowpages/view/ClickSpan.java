/*
 * A clickable text span that carries a phone number, a city code and a type. It draws itself in
 * the paint's link color without an underline, and on click hands the number and city code to an
 * optional listener. The parcel methods write nothing and report type id 0.
 */
package com.baidu.yellowpages.view;

import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickSpan extends ClickableSpan implements ParcelableSpan {
    
    public int type;
    public String phoneNumber;
    public int cityCode;
    
    public ClickSpan(int type, String phonoNumber, int cityCode) {
        this.type = type;
        this.phoneNumber = phonoNumber;
        this.cityCode = cityCode;
    }
    
    public OnSpanClickListener listener;
    public void setListener(OnSpanClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getSpanTypeId() {
        return 0;
    }

    public int getSpanTypeIdInternal() {
        return 0;
    }

    public void writeToParcelInternal(Parcel dest, int flags) {
    }

    @Override
    public void onClick(View widget) {
        // Without a listener, a click does nothing.
        if (listener != null) {
            listener.onSpanClick(phoneNumber, cityCode);
        }
    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        // Reuses the paint's current link color, so the span follows the widget's link styling;
        // underline is turned off explicitly.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

}
