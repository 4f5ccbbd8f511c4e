package com.baidu.contacts.util;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordarex.contacts.R;

/**
 * Exactly one of text or uri is set. The uri takes priority as the cache key.
 */
final class PhotoRequest {
    final Uri uri;
    private int placeholderRes;
    final String text;

    private PhotoRequest(String str, Uri u, int r) {
        this.text = str;
        this.uri = u;
        this.placeholderRes = r;
    }

    public static PhotoRequest forUri(Uri u, int r) {
        return new PhotoRequest(null, u, r);
    }

    public static PhotoRequest forText(String str, int r) {
        return new PhotoRequest(str, null, r);
    }

    public void showPlaceholder(ImageView imageView) {
        imageView.setBackgroundDrawable(null);
        imageView.setImageResource(R.drawable.yi_ic_yellow_pages_holo_light);
    }

    /**
     * An empty str falls back to the request text, so the number shows until a name is known.
     */
    public void setTextOrDefault(TextView textView, String str) {
        if (textView != null) {
            String str2;
            if (TextUtils.isEmpty(str)) {
                str2 = text;
            } else {
                str2 = str;
            }
            textView.setText(str2);
        }
    }

    public boolean hasUri() {
        return uri != null;
    }

    public Object getKey() {
        if (uri == null) {
            return text;
        }
        return uri;
    }

    /**
     * A placeholderRes of zero or less leaves the current image unchanged.
     */
    public void applyPlaceholder(ImageView imageView) {
        if (placeholderRes > 0) {
            imageView.setBackgroundDrawable(null);
            imageView.setImageResource(placeholderRes);
        }
    }
}
