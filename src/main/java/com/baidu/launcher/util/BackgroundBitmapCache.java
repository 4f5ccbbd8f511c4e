/*
 * Keeps background bitmaps and their average colours in two lists, matched index for index.
 * addBackground appends to both and clear empties both, which keeps them aligned. pickBackground
 * shrinks an icon to 8x8, averages it and returns the background nearest by squared RGB distance.
 */
package com.baidu.launcher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * The plain icon backgrounds of the default style (black, white, yellow, green, blue); an icon
 * gets the one whose colour is nearest to the icon's average colour.
 */
class BackgroundBitmapCache {

    private final ArrayList<Bitmap> backgrounds = new ArrayList<Bitmap>();
    private final ArrayList<Integer> colors = new ArrayList<Integer>();

    void clear() {
        backgrounds.clear();
        colors.clear();
    }

    void addBackground(Bitmap background) {
        backgrounds.add(background);
        colors.add(averageColor(background));
    }

    Bitmap pickBackground(Drawable icon, Context context) {
        // With no backgrounds or no icon, the caller gets null.
        if (backgrounds.isEmpty() || icon == null) {
            return null;
        }
        // The 8x8 copy keeps averaging cheap. setBounds leaves the caller's drawable at 8x8 bounds
        // afterwards.
        final Bitmap small = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(small);
        icon.setBounds(0, 0, 8, 8);
        icon.draw(canvas);
        final int c = averageColor(small);
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < colors.size(); i++) {
            final int b = colors.get(i);
            // Alpha is ignored. Example: an icon averaging (200,200,40) against a background
            // averaging (255,255,0) gives 55²+55²+40² = 7650, far below 200²+200²+40² = 81600
            // against black.
            final long dr = Color.red(c) - Color.red(b);
            final long dg = Color.green(c) - Color.green(b);
            final long db = Color.blue(c) - Color.blue(b);
            final long d = dr * dr + dg * dg + db * db;
            // Strict less-than keeps the earliest entry when two distances tie.
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return backgrounds.get(best);
    }

    private static int averageColor(Bitmap bitmap) {
        // Filtered scaling down to one pixel blends every pixel into a single colour.
        final Bitmap one = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        return one.getPixel(0, 0);
    }
}
