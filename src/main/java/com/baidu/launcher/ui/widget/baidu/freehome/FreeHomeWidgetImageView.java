/*
 * An ImageView for widget items. When pressed or focused it builds a highlight bitmap and hands it
 * to the nearest DragLayer ancestor for drawing. In edit mode it also paints a delete icon in its
 * bottom-right corner. The highlight comes from drawing the view into an offscreen bitmap enlarged
 * by LauncherApp.dp12, then letting ShadowRenderer add a colored glow; the DragLayer fetches it
 * through getPressedOrFocusedBackground. onTouchEvent, drawableStateChanged, setStayPressed and
 * clearPressedState create or release that cached bitmap, then tell the DragLayer whether this
 * view still has one.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.ui.common.PressedOrFocusedView;
import com.baidu.launcher.ui.dragdrop.DragLayer;
import com.baidu.launcher.util.ShadowRenderer;

/**
 * 小部件图片视图：按下或聚焦时生成高亮背景，编辑状态下在右下角绘制删除图标。
 */
public class FreeHomeWidgetImageView extends ImageView implements
        PressedOrFocusedView {
	
	private boolean editMode = false;
	/**
	 * Shared by all instances and measured once, as a third of the delete icon's intrinsic size.
	 * -1 means not yet measured.
	 */
	private static int editIconWidth = -1;
	private static int editIconHeight = -1;

	public FreeHomeWidgetImageView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        if (editIconWidth < 0 || editIconHeight < 0) {
            Resources res = getResources();
            Drawable draw = res.getDrawable(R.drawable.edit_delete);
            editIconWidth = draw.getIntrinsicWidth() / 3;
            editIconHeight = draw.getIntrinsicHeight() / 3;
        }
        // Right and bottom padding shrink the image area. A 60 by 60 icon, for example, gives 20
        // pixels on each side.
        this.setPadding(0, 0, editIconWidth, editIconHeight);
        pressedColor = context.getResources().getColor(R.color.pressed_view_color);
        // Every state color equals the pressed color, so press and focus highlights look the same.
        selectedColor = focusedColor = pressedColor;
        activeColor = selectedColor;
    }

    public FreeHomeWidgetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FreeHomeWidgetImageView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    

    private Bitmap cachedBitmap;
    private boolean touchPressed;
    /**
     * When true, losing the pressed state keeps the cached highlight instead of releasing it.
     */
    private boolean stayPressed;
    private int pressedColor;
    private int focusedColor;
    private int selectedColor;
    private int activeColor;
    private final Canvas cacheCanvas = new Canvas();
    private final Rect drawingRect = new Rect();
    
    /**
     * The bitmap is paddingSize wider and taller than the view, leaving half of that as a margin
     * on each side for the shadow. On API 14 and up the canvas is detached from the bitmap before
     * returning.
     */
    private Bitmap createPressedBitmap(Canvas canvas, int selColor, int activeColor) {
        final int paddingSize = LauncherApp.dp12;
        Bitmap bmp = Bitmap.createBitmap(getWidth() + paddingSize, getHeight() + paddingSize,
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bmp);

        drawToCanvas(canvas, paddingSize);
        ShadowRenderer.getInstance().drawAlphaShadow(bmp, canvas, activeColor, selColor);

        if (LauncherApp.isAtLeastApi14()) {
            canvas.setBitmap(null);
        }
        return bmp;
    }

    private void drawToCanvas(Canvas canvas, int paddingSize) {
        final Rect drawingRect = this.drawingRect;
        getDrawingRect(drawingRect);
        final int saveCount = canvas.save();
        // The translation cancels the scroll offset and shifts the content by half the padding,
        // centring it in the larger bitmap. The REPLACE clip limits drawing to the view's own
        // rectangle.
        canvas.translate(-getScrollX() + paddingSize / 2, -getScrollY() + paddingSize / 2);

        canvas.clipRect(drawingRect, Region.Op.REPLACE);
        draw(canvas);
        canvas.restoreToCount(saveCount);
    }
    
    private void releaseCachedBitmap() {
        // Before API 14 the bitmap is recycled explicitly. On later versions the reference is only
        // dropped.
        if (!LauncherApp.isAtLeastApi14() && cachedBitmap != null) {
            cachedBitmap.recycle();
        }
        cachedBitmap = null;
    }
    
    private void notifyDragLayer() {
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof DragLayer) {
                DragLayer dragLayer = (DragLayer)p;
                if (dragLayer != null) {
                    // Passing null tells the DragLayer to stop drawing a highlight for this view.
                    // Only the first DragLayer ancestor is told.
                    dragLayer.setPressedOrFocusedIcon(cachedBitmap == null ? null : this);
                }
                break;
            }
        }
    }
    
    @Override
    public void clearPressedState() {
        releaseCachedBitmap();
        notifyDragLayer();
    }

	@Override
    protected void drawableStateChanged() {
        if (isPressed()) {
            // A touch press already notified the DragLayer in onTouchEvent, so only presses from
            // other sources notify here.
            if (!touchPressed) {
                notifyDragLayer();
            }
        } else {
            // Records whether a bitmap existed before this change, so a release can be reported to
            // the DragLayer below.
            boolean createBitmap = cachedBitmap == null;
            if (!stayPressed) {
                releaseCachedBitmap();
            }
            final boolean focused = isFocused();

            if (focused) {
                // Focus always rebuilds the bitmap with the selected colors and clears
                // stayPressed.
                cachedBitmap = createPressedBitmap(cacheCanvas, selectedColor, activeColor);
                stayPressed = false;
                notifyDragLayer();
            }

            boolean clearBitmap = cachedBitmap == null;

            // Notifies only on the change from having a bitmap to having none.
            if (!createBitmap && clearBitmap) {
                notifyDragLayer();
            }
        }
        
        super.drawableStateChanged();
    }

    @Override
    public Bitmap getPressedOrFocusedBackground() {
        return cachedBitmap;
    }

    @Override
    public int getPressedOrFocusedBackgroundPadding() {
        return LauncherApp.dp12 / 2;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The icon is drawn at full intrinsic size, only for views tagged with a WidgetItem that
        // has an intent. The translation is undone afterwards so later drawing on the canvas is
        // not shifted.
        if (editMode) {
            Object tag = this.getTag();
            if (tag instanceof WidgetItem && ((WidgetItem) tag).intent != null) {
                Resources res = this.getResources();
                Drawable drawable = res.getDrawable(R.drawable.edit_delete);
                int dropWidth = drawable.getIntrinsicWidth();
                int dropHeight = drawable.getIntrinsicHeight();

                canvas.translate(this.getWidth() - dropWidth, this.getHeight() - dropHeight);
                drawable.setBounds(0, 0, dropWidth, dropHeight);
                drawable.draw(canvas);
                canvas.translate(-(this.getWidth() - dropWidth), -(this.getHeight() - dropHeight));
            }

        }
    }
    
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        int action = ev.getAction();

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // The bitmap is built on ACTION_DOWN, after super has run but whether or not the view
            // ended up pressed, so a quick tap has its highlight ready.
            if (cachedBitmap == null) {
                cachedBitmap = createPressedBitmap(cacheCanvas, 
                        pressedColor, focusedColor);
            }

            if (isPressed()) {
                touchPressed = true;
                notifyDragLayer();
            } else {
                touchPressed = false;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Released only if super has left the view unpressed.
            boolean clearBitmap = !isPressed();
            if (clearBitmap) {
                releaseCachedBitmap();
            }
        }
        
        return result;
    }
    
    /**
     * 设置编辑状态
     * @param edit 是否编辑
     */
    protected void setEdit(boolean edit) {
        this.editMode = edit;
        this.invalidate();
    }

    /**
     * Turning stayPressed off drops the bitmap at once. In either case the DragLayer is told the
     * current state.
     */
    public void setStayPressed(boolean stayPressed) {
        this.stayPressed = stayPressed;
        if (!stayPressed) {
            releaseCachedBitmap();
        }
        notifyDragLayer();
    }
}
