/*
 * Draws a launcher icon with its label and can show a glow bitmap around the icon while the view
 * is pressed, focused or held pressed. It hands that bitmap to the nearest enclosing DragLayer so
 * the layer can paint it. Touch events, drawable-state changes and the calls setPressedState,
 * clearPressedState and setStayPressed all create or drop the same pressedBackground field. They
 * then call notifyDragLayer, which registers this view while the bitmap exists and clears the
 * registration once it is null. Drawing adds a decoration chosen by the styled action attribute, a
 * status badge read from an ItemInfo tag and, while hidden, a faded marker at the icon's lower
 * right corner.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.operation.font.CustomTextView;
import com.baidu.launcher.ui.dragdrop.DragLayer;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.IconUtils;
import com.baidu.launcher.util.ShadowRenderer;

public class ActionTextView extends CustomTextView implements PressedOrFocusedView {
    /**
     * One canvas is reused to paint every glow bitmap, and one rect is reused by drawClipped, so
     * no drawing objects are allocated per press.
     */
    private final Canvas pressCanvas = new Canvas();
    private final Rect clipRect = new Rect();
    public BadgeDrawer badgeDrawer;
    /**
     * When false, touch and drawable-state changes leave the glow bitmap and the DragLayer
     * registration untouched.
     */
    public boolean pressEnabled = true;
    private TouchDrawCallback decorateAction;

    private Bitmap pressedBackground; // The background for press or focus.
    private boolean stayPressed; // Whether show this view's background all the time.
    /**
     * initAction sets all four colors to the same icon_press color. createPressBitmap passes each
     * pair to drawShadow in B, A order.
     */
    private int pressColorA;
    private int pressColorB;
    private int focusColorA;
    private int focusColorB;
    /**
     * Records whether ACTION_DOWN found the view already pressed and notified the DragLayer
     * itself. While it is true, drawableStateChanged skips its own notify for the pressed state.
     */
    private boolean pressHandled;

    private boolean hidden;
    private boolean hideSuppressed = false;

    public ActionTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ActionView, defStyle, 0);
        initAction(typedArray.getInt(R.styleable.ActionView_action, 0));
    }

    public ActionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ActionView, 0, 0);
        initAction(typedArray.getInt(R.styleable.ActionView_action, 0));
    }

    public ActionTextView(Context context) {
        super(context);
    }

    /**
     * The bitmap is dp12 wider and taller than the view, and the icon is drawn dp12/2 in from each
     * edge. For a 100x120 view with dp12 = 24, the bitmap is 124x144 and the icon starts 12px in,
     * which matches getPressedOrFocusedBackgroundPadding.
     */
    private Bitmap createPressBitmap(Canvas canvas, int colorA, int colorB) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth() + LauncherApp.dp12, getHeight()
                + LauncherApp.dp12, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawClipped(canvas, LauncherApp.dp12);

        ShadowRenderer renderer = ShadowRenderer.getInstance();
        renderer.drawShadow(bitmap, canvas, colorB, colorA);

        // On API 14 and later, the shared canvas is detached so it no longer draws into the
        // returned bitmap.
        if (LauncherApp.isAtLeastApi14()) {
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * Action 1 selects the new-install prompt decoration with offsets from dimension resources,
     * and any other value selects the default decoration. This method also creates the badge
     * drawer and the press colors, so it must run before draw or any press handling.
     */
    private void initAction(int action) {
        if (action == 1) {
            decorateAction = new NewInstallPromptDecorate();
            int offsetx = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.new_install_prompt_offsetx);
            int offsety = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.new_install_prompt_offsety);
            ((NewInstallPromptDecorate) decorateAction).setOffsetX(offsetx);
            ((NewInstallPromptDecorate) decorateAction).setOffsetY(offsety);
        } 
        else if (action == 2) {
            decorateAction = new DefaultDecorate();
        }
        else {
            decorateAction = new DefaultDecorate();
        }
        badgeDrawer = new BadgeDrawer(mContext);

        pressColorA = pressColorB = focusColorA = focusColorB = getContext().getResources()
                .getColor(R.color.icon_press);
    }

    /**
     * Paints only the icon part of this view into canvas, shifted by half the margin. It needs a
     * non-null layout, because the clip bottom is one pixel above the top of the first text line.
     */
    private void drawClipped(Canvas canvas, int dp12) {
        Rect clipRect = this.clipRect;

        this.getDrawingRect(clipRect);
        // Take only the top icon part into consideration.
        clipRect.bottom = -1 + this.getExtendedPaddingTop() + this.getLayout().getLineTop(0);

        dp12 /= 2;
        int layer = canvas.save();
        canvas.translate(-this.getScrollX() + dp12, -this.getScrollY() + dp12);
        // REPLACE sets the clip to exactly this rect, whatever clip the canvas held before.
        canvas.clipRect(clipRect, Region.Op.REPLACE);
        draw(canvas);
        // Restoring the saved count undoes both the translate and the clip, because pressCanvas is
        // reused.
        canvas.restoreToCount(layer);
    }

    /**
     * Below API 14 the bitmap is recycled explicitly. In every case the field becomes null, which
     * notifyDragLayer then reports as a cleared registration.
     */
    private void recycleBitmap() {
        if (!LauncherApp.isAtLeastApi14()) {
            if (pressedBackground != null) {
                pressedBackground.recycle();
            }
        }
        pressedBackground = null;
    }

    private void notifyDragLayer() {
        DragLayer dragLayer;

        // The walk up the parents stops at the first DragLayer. It passes this view while a bitmap
        // exists and null otherwise.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof DragLayer) {
                dragLayer = (DragLayer) parent;
                if (dragLayer != null) {
                    dragLayer.setPressedOrFocusedIcon(pressedBackground == null ? null : this);
                    break;
                }
            }
        }
    }

    /** Shows the press glow, as while a drag hovers over this icon. */
    public void setPressedState() {
        // An existing bitmap is reused, so repeated calls during a drag do not redraw it.
        if (pressedBackground == null) {
            pressedBackground = createPressBitmap(pressCanvas, pressColorA, pressColorB);
        }
        notifyDragLayer();
    }

    @Override
    public void clearPressedState() {
        recycleBitmap();
        notifyDragLayer();
    }

    public void setScrollPosition(int sx, int sy) {
        // The scroll fields are written directly, without invalidating.
        mScrollX = sx;
        mScrollY = sy;
    }

    @Override
    public void draw(Canvas canvas) {
        if (hidden || hideSuppressed) {
            super.draw(canvas);
        } else {
            super.draw(canvas);
        }

        // The decoration and badge are drawn after the view's own content, so they sit on top.
        // With width 100, paddingLeft 10 and paddingTop 8 and no scroll, the badge point is x =
        // 90, y = -4.
        decorateAction.drawOverlay(canvas, this);
        Object tag = this.getTag();
        if (tag instanceof ItemInfo) {
            int status = ((ItemInfo) tag).status;
            int x = getScrollX() + getWidth() - getPaddingLeft();
            int y = getScrollY() - getPaddingTop() / 2;
            badgeDrawer.drawBadge(canvas, status, x, y);
        }

        if (hidden) {
            Drawable drawable = IconUtils.getHideDrawable(getContext());

            int srcWidth = drawable.getIntrinsicWidth();
            int srcHeight = drawable.getIntrinsicHeight();

            int iconWidth = IconUtils.getIconWidth();
            drawable.setBounds(0, 0, srcWidth, srcHeight);
            // An alpha of 76 out of 255 draws the marker at about 30% opacity.
            drawable.setAlpha(76);

            // The drawable's right and bottom edges are placed near the icon's lower right corner,
            // with a 3px overhang.
            int dx = getScrollX() + getWidth() / 2 + iconWidth / 2 - srcWidth + 3;
            int dy = getScrollY() + getPaddingTop() + iconWidth - srcHeight + 3;
            canvas.translate(dx, dy);
            drawable.draw(canvas);
            // The translate is undone so later drawing on this canvas is not shifted.
            canvas.translate(-dx, -dy);
        }
    }

    @Override
    protected void drawableStateChanged() {
        if (pressEnabled) {
            if (isPressed()) {
                if (!pressHandled)
                    notifyDragLayer();

            } else {
                // On release, the code remembers whether a bitmap existed so it can report a
                // removal once at the end.
                boolean nullOld = (pressedBackground == null);
                if (!stayPressed)
                    recycleBitmap();

                // Focus rebuilds the bitmap with the focus colors and clears stayPressed.
                if (isFocused()) {

                    if (getLayout() == null) {
                        // The layout has not been initialized yet.
                        recycleBitmap();
                    } else {
                        pressedBackground = createPressBitmap(pressCanvas, focusColorA,
                                focusColorB);
                    }

                    stayPressed = false;
                    notifyDragLayer();
                }

                boolean nullNew = (pressedBackground == null);
                // The DragLayer is notified only when a bitmap went from present to absent. A kept
                // or newly built bitmap is not reported here.
                if (!nullOld && nullNew)
                    notifyDragLayer();
            }
        }
        super.drawableStateChanged();
    }

    public Object getActionInfo() {
        return this.getTag();
    }

    public float getActionScale() {
        return AppSettings.scaleIcon;
    }

    public TouchDrawCallback getDecorateAction() {
        return decorateAction;
    }

    @Override
    public Bitmap getPressedOrFocusedBackground() {
        return pressedBackground;
    }

    /**
     * @see PressedOrFocusedView#getPressedOrFocusedBackgroundPadding()
     */
    @Override
    public int getPressedOrFocusedBackgroundPadding() {
        // This is half of the dp12 margin, the same offset createPressBitmap uses to draw the
        // icon.
        return LauncherApp.dp12 / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The decoration sees every event before the view's own touch handling changes the pressed
        // state.
        decorateAction.onTouchEventHandled(ev);
        boolean result = super.onTouchEvent(ev);
        if (!pressEnabled) {
            // do nothing
        } else if (AppSettings.appListState == 0 || AppSettings.appListState == 3) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The bitmap is built on every down. The DragLayer is notified here only if
                // super.onTouchEvent already marked the view pressed.
                if (pressedBackground == null)
                    pressedBackground = createPressBitmap(pressCanvas, pressColorA, pressColorB);

                if (isPressed()) {
                    pressHandled = true;
                    notifyDragLayer();
                } else {
                    pressHandled = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A view that is still pressed keeps its glow. No DragLayer notify is made from
                // here.
                if (!isPressed())
                    recycleBitmap();
                break;
            }
        }
        return result;
    }

    public void setHide(boolean hidden) {
        this.hidden = hidden;
        // Setting hide resets hideSuppressed. postInvalidate lets this be called from any thread.
        hideSuppressed = false;
        postInvalidate();
    }

    public void setStayPressed(boolean stayPressed) {
        this.stayPressed = stayPressed;
        // Turning stayPressed off drops the bitmap at once. The DragLayer is notified either way.
        if (!stayPressed)
            recycleBitmap();
        notifyDragLayer();
    }
}
