/*
 * Second half of a flip, run from the owner view's queue after the outgoing rotation. It shows one
 * face, hides the other, restyles the shown face according to style, and starts the incoming
 * rotation. A side of 1 reveals frontView, and any other value reveals backView. The closing 400
 * ms rotation turns from -90 to 0 degrees about the owner's centre. It ends in
 * FlipCompletionListener, which calls the helper's flipListener.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarex.contacts.R;

final class FlipViewsRunnable implements Runnable {
    final DialpadAnimator2 helper;

    private Context context;
    private final int side;

    private final View view;

    private final View frontView;

    private final View backView;

    private final String frontText;

    private final String backText;

    private final int frontBackground;

    private final int backBackground;

    private final int style;

    public FlipViewsRunnable(final DialpadAnimator2 helper, Context context, int index,
            final View owner, final View viewA, final View viewB, final String textA,
            final String textB, final int colorA, final int colorB, final int decimalpadStyleIndex) {
        this.helper = helper;
        this.context = context;
        side = index;
        view = owner;
        frontView = viewA;
        backView = viewB;
        frontText = textA;
        backText = textB;
        frontBackground = colorA;
        backBackground = colorB;
        style = decimalpadStyleIndex;
    }

    @Override
    public void run() {
        Rotate3dAnimation end = null;
        // The centre is measured again here instead of being reused from the first half, so a
        // resize in between moves the pivot.
        float centerX = view.getWidth() / 2.0f;
        float centerY = view.getHeight() / 2.0f;

        // The hidden face is set to GONE before the incoming rotation, so only the revealed face
        // is drawn during it.
        if (side == 1) {
            frontView.setVisibility(View.VISIBLE);
            backView.setVisibility(View.GONE);

            // Styles 1 and 4 do the same thing here. frontView must be a LinearLayout containing
            // dialButtonGreen_txt, or the cast or the setText call throws.
            if (style == 1) {
                LinearLayout temp = (LinearLayout) frontView;
                temp.setBackgroundResource(frontBackground);
                TextView textView1 = (TextView) temp.findViewById(R.id.dialButtonGreen_txt);
                textView1.setText(frontText);
            } else if (style == 2) {
                ((ImageView) (frontView))
                        .setImageResource(R.drawable.ic_call_dial1_btn_call_flip_transparent);
                // Raises the face in its parent's drawing order so it is drawn over its sibling.
                frontView.bringToFront();
            } else if (style == 4) {
                LinearLayout temp = (LinearLayout) frontView;
                temp.setBackgroundResource(frontBackground);
                TextView textView1 = (TextView) temp.findViewById(R.id.dialButtonGreen_txt);
                textView1.setText(frontText);
            }
            // Key focus moves to the face that has just been shown.
            frontView.requestFocus();

            // The face starts edge-on at -90 degrees and turns flat to 0. Both branches use these
            // same angles.
            end = new Rotate3dAnimation(-90, 0, centerX, centerY);
        } else {
            backView.setVisibility(View.VISIBLE);
            frontView.setVisibility(View.GONE);

            if (style == 1) {
                // The back face uses dialButtonBlue_txt and needs the same LinearLayout structure
                // as the front face.
                LinearLayout temp = (LinearLayout) backView;
                temp.setBackgroundResource(backBackground);
                TextView textView1 = (TextView) temp.findViewById(R.id.dialButtonBlue_txt);
                textView1.setText(backText);
            } else if (style == 2) {
                ((ImageView) (backView))
                        .setImageResource(R.drawable.ic_call_dial2_btn_call_flip_transparent);
                backView.bringToFront();
            } else if (style == 4) {
                LinearLayout temp = (LinearLayout) backView;
                temp.setBackgroundResource(backBackground);
                TextView textView1 = (TextView) temp.findViewById(R.id.dialButtonBlue_txt);
                textView1.setText(backText);
            }
            backView.requestFocus();

            end = new Rotate3dAnimation(-90, 0, centerX, centerY);
        }

        end.setDuration(400);
        // fillAfter keeps the final flat pose after the animation stops.
        end.setFillAfter(true);
        // The owner, front and back are passed in the same order for either side, so argument
        // order does not tell the listener which face is showing.
        end.setAnimationListener(new FlipCompletionListener(helper, view, frontView, backView));
        end.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(end);
    }
}
