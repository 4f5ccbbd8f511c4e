/*
 * Parcelable description of a free-home template: its order, names and background and thumbnail
 * keys. Its helpers resolve a background key either to a drawable resource of that name in the app
 * package or, as a fallback, to templates_bg/<key>.png under the app's files directory.
 * TemplateCreator rebuilds instances from a Parcel, so it has to read the fields in the order
 * writeToParcel writes them.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.baidu.lightos.log.LightLog;

import java.io.File;

public class FreeHomeTemplate implements Parcelable {

    public int order;

    public String name;
    public String label;
    public String background;
    public String thumbnail;

    public static final Parcelable.Creator<FreeHomeTemplate> CREATOR = new TemplateCreator();

    public static Drawable loadBackground(Context context, String background) {
        Drawable ret = null;
        if (background != null) {
            // getIdentifier returns 0 when no drawable of that name exists, and that sends the
            // lookup to the file fallback.
            int bgRes = context.getResources().getIdentifier(background,
                    "drawable", context.getPackageName());
            // Any exception, and running out of memory while decoding, leaves ret null instead of
            // propagating; a null key also returns null.
            try {
                if (bgRes > 0) {
                    ret = context.getResources().getDrawable(bgRes);
                } else {
                    File file = getBackgroundFile(context, background);
                    if (file != null && file.exists() && file.isFile()) {
                        ret = Drawable.createFromPath(file.getPath());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError oom) {
                LightLog.error("FreeHomeTemplate",
                        "OutOfMemoryError happens in getBgRes:", oom);
            }
        }
        return ret;
    }

    public static File getBackgroundFile(Context context, String backgroundRes) {
        // Example: the key sky resolves to <filesDir>/templates_bg/sky.png; a null key gives null.
        return (backgroundRes != null) ? new File(context.getFilesDir()
                .getPath()
                + File.separator
                + "templates_bg"
                + File.separator
                + backgroundRes + ".png") : null;
    }

    /**
     * Follows the same resource-then-file order as loadBackground but checks only that the target
     * exists, so true does not promise that decoding will succeed.
     */
    public boolean isBackgroundAvailable(Context context) {
        boolean ret = false;
        if (background != null) {
            final int id = context.getResources().getIdentifier(background,
                    "drawable", context.getPackageName());
            ret = id > 0;
            if (!ret) {
                File file = getBackgroundFile(context, background);
                ret = (file != null && file.exists() && file.isFile());
            }
        }
        Log.d("FreeHomeTemplate", "isBgResAvailable:background =" + background
                + " ret=" + ret);
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel layout: one int, then name, label, background and
        // thumbnail strings.
        dest.writeInt(order);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(background);
        dest.writeString(thumbnail);
    }

}
