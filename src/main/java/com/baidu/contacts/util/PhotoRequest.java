/*
 * Describes one image request, keyed either by a content Uri or by a text such as a number, and
 * applies placeholders and names to the target views. The manager caches by the value of getKey
 * and chooses the loader path by hasUri.
 */
package com.baidu.contacts.util;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordarex.contacts.R;

final class PhotoRequest {
    final Uri uri;
    private int placeholderRes;
    final String text;

    private PhotoRequest(String text, Uri uri, int placeholderRes) {
        this.text = text;
        this.uri = uri;
        this.placeholderRes = placeholderRes;
    }

    public static PhotoRequest forUri(Uri uri, int placeholderRes) {
        return new PhotoRequest(null, uri, placeholderRes);
    }

    public static PhotoRequest forText(String text, int placeholderRes) {
        return new PhotoRequest(text, null, placeholderRes);
    }

    /**
     * Ignores the stored placeholder and shows a fixed drawable instead; it is used when a cached
     * holder has no bytes.
     */
    public void showPlaceholder(ImageView imageView) {
        imageView.setBackgroundDrawable(null);
        imageView.setImageResource(R.drawable.yi_ic_yellow_pages_holo_light);
    }

    /**
     * An empty name falls back to the request text, so the number shows until a name is known.
     */
    public void setTextOrDefault(TextView textView, String name) {
        if (textView != null) {
            String shown;
            if (TextUtils.isEmpty(name)) {
                shown = text;
            } else {
                shown = name;
            }
            textView.setText(shown);
        }
    }

    public boolean hasUri() {
        return uri != null;
    }

    /**
     * The Uri wins when both are set, but the factories set only one of them, so text is the key
     * for forText requests.
     */
    public Object getKey() {
        if (uri == null) {
            return text;
        }
        return uri;
    }

    public void applyPlaceholder(ImageView imageView) {
        // A zero or negative id leaves the view as it is.
        if (placeholderRes > 0) {
            imageView.setBackgroundDrawable(null);
            imageView.setImageResource(placeholderRes);
        }
    }
}
