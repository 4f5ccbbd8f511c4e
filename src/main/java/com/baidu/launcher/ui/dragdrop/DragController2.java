/*
 * A View that draws a cropped bitmap of the dragged item at the bitmap's own size. show adds it to
 * the drag layer with a custom position. move repositions it by rewriting its DragLayerParams and
 * asking the layer to lay out again, and remove takes it out. The last touch point, the drop
 * target last reported, a paint, a visual offset and a drag region are kept here for the drag code
 * to read back.
 */
package com.baidu.launcher.ui.dragdrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The floating image of the dragged item, drawn in the DragLayer and following the finger.
 */
public class DragController2 extends View {
    private final Bitmap bitmap;
    private final ViewGroup dragLayer;
    private final int registrationX;
    private final int registrationY;
    private Paint paint;
    private Point dragVisualizeOffset;
    private Rect dragRegion;
    private DropTarget lastDropTarget;
    /** The last touch point the view was moved to. */
    public int touchX;
    public int touchY;

    /**
     * @param registrationX x of the touch point within the bitmap
     * @param registrationY y of the touch point within the bitmap
     */
    public DragController2(ViewGroup dragLayer, Bitmap bitmap, int registrationX, int registrationY,
            int left, int top, int width, int height) {
        super(dragLayer.getContext());
        this.dragLayer = dragLayer;
        // The view keeps only the rect left, top, width, height of the given bitmap; measuring and
        // drawing use that cropped bitmap.
        this.bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
        this.registrationX = registrationX;
        this.registrationY = registrationY;
        // The drag region starts as the whole crop, in the crop's own coordinates, until
        // setDragRegion replaces it.
        dragRegion = new Rect(0, 0, width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // paint is null until setPaint is called, so the bitmap is drawn with default settings.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
        invalidate();
    }

    public void setDragVisualizeOffset(Point p) {
        dragVisualizeOffset = p;
    }

    public Point getDragVisualizeOffset() {
        return dragVisualizeOffset;
    }

    public void setDragRegion(Rect r) {
        dragRegion = r;
    }

    public Rect getDragRegion() {
        return dragRegion;
    }

    public void setLastDropTarget(DropTarget target) {
        lastDropTarget = target;
    }

    public DropTarget getLastDropTarget() {
        return lastDropTarget;
    }

    /**
     * Adds the view to the drag layer with its registration point under (touchX, touchY).
     */
    public void show(int touchX, int touchY) {
        DragLayerParams lp = new DragLayerParams(0, 0);
        lp.width = bitmap.getWidth();
        lp.height = bitmap.getHeight();
        // With customPosition the DragLayer places this view at lp.x, lp.y. move depends on these
        // params, so show must run before move.
        lp.customPosition = true;
        setLayoutParams(lp);
        dragLayer.addView(this);
        move(touchX, touchY);
    }

    public void move(int touchX, int touchY) {
        this.touchX = touchX;
        this.touchY = touchY;
        DragLayerParams lp = (DragLayerParams) getLayoutParams();
        // The registration point stays under the finger: touch (300, 500) with registration (40,
        // 60) puts the view at (260, 440).
        lp.x = touchX - registrationX;
        lp.y = touchY - registrationY;
        // The position lives in the layout params, so the drag layer has to lay out again for the
        // move to show.
        dragLayer.requestLayout();
    }

    public void remove() {
        // Does nothing when the view is not attached, so remove may be called more than once.
        if (getParent() != null) {
            dragLayer.removeView(this);
        }
    }
}
