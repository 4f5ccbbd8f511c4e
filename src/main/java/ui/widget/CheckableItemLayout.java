package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewDebug;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

/**
 * A RelativeLayout that also acts as a Checkable list row, drawing its own check mark drawable
 * over the children on the right edge.
 */
@RemoteViews.RemoteView
public class CheckableItemLayout extends RelativeLayout implements
		Checkable {

	private boolean checked;

	private Drawable checkMarkDrawable = null;
	private int checkMarkResId;
	private int checkMarkWidth;
	private int checkMarkPadding = 12;

	// 3: check mark centered vertically at the right side; 4: check mark at the top right corner
	private int layoutMode = 3;

	private int paddingRight = 0;
	
	protected int paddingLeftExtra = 0;
	protected int marginRightExtra = 0;
	protected int marginTop = 0;
	protected int marginBottom = 0;
	
	private int choiceMode = 0;
	
	private static final int[] CHECKED_STATE_SET = {
        android.R.attr.state_checked
    };

    public CheckableItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Drawing is switched on here because a ViewGroup skips drawing by default.
     */
    public CheckableItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /**
     * <p>Changes the checked state of this view.</p>
     *
     * @param checked true to check the view, false to uncheck it
     */
    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    /**
     * <p>Indicates the checked state of the view.</p>
     *
     * @return true if the view is checked, false otherwise
     */
    @Override
    @ViewDebug.ExportedProperty
    public boolean isChecked() {
        return checked;
    }
    
    /**
     * <p>Changes the checked state of the view.</p>
     */
    @Override
    public void toggle() {
        setChecked(!checked);
    }
    
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        boolean populated = super.dispatchPopulateAccessibilityEvent(event);
        if (!populated) {
            event.setChecked(checked);
        }
        return populated;
    }
    
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state can be merged into the array without it
        // overflowing.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
    
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Copied to a local so the null check and the setState call see the same drawable.
        final Drawable checkMarkDrawable = this.checkMarkDrawable;
        if (checkMarkDrawable != null) {
            int[] myDrawableState = getDrawableState();

            // Set the state of the Drawable
            checkMarkDrawable.setState(myDrawableState);

            invalidate();
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mode 3 reserves right padding as wide as the check mark plus its gap, so the children
        // never overlap it; any other mode keeps only the gap.
        if (checkMarkDrawable != null && layoutMode == 3) {
            checkMarkWidth = checkMarkDrawable.getIntrinsicWidth();
            paddingRight = checkMarkWidth + checkMarkPadding;
            // The override below would copy paddingRight into checkMarkPadding and so add the mark's
            // width to the gap on every measure; the gap is kept by calling the base setPadding.
            super.setPadding(getPaddingLeft(), getPaddingTop(), paddingRight, getPaddingBottom());
        } else {
        	paddingRight = checkMarkPadding;
        	setPadding(getPaddingLeft(), getPaddingTop(), paddingRight, getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }  
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the check mark paints on top of them.
        super.dispatchDraw(canvas);
        Drawable checkMarkDrawable = this.checkMarkDrawable;
        if (checkMarkDrawable != null) {
            final int height = checkMarkDrawable.getIntrinsicHeight();
           
            if (layoutMode == 3) {
                // vertically centered between the top and bottom margins
                int y = marginTop + (getHeight() - height - marginTop - marginBottom) / 2;
                final int right = getWidth();
                checkMarkDrawable.setBounds(right - checkMarkWidth - checkMarkPadding - marginRightExtra,
                        y, right - checkMarkPadding - marginRightExtra, y + height);
            } else {
                // In mode 4 the drawable sits flush against the top right corner, with no padding
                // or margins applied.
                checkMarkDrawable.setBounds(getWidth() - checkMarkWidth, 0, getWidth(), height);
            }
            checkMarkDrawable.draw(canvas);
        }
    }

    /**
     * Sets the checkmark to the given Drawable.
     *
     * @param d the Drawable to use
     */
    public void setCheckMarkDrawable(Drawable d) {
        // The old drawable is detached so it stops invalidating or animating this view.
        if (checkMarkDrawable != null) {
            checkMarkDrawable.setCallback(null);
            unscheduleDrawable(checkMarkDrawable);
        }
        if (d != null) {
            d.setCallback(this);
            d.setVisible(getVisibility() == VISIBLE, false);
            // The checked state is applied before the width is read, so the width comes from the
            // checked appearance.
            d.setState(CHECKED_STATE_SET);
            checkMarkWidth = d.getIntrinsicWidth();
            paddingRight = checkMarkWidth + checkMarkPadding;
            // The real current state is restored once the width has been taken.
            d.setState(getDrawableState());
        } else {
        	paddingRight = checkMarkPadding;
        }
        checkMarkDrawable = d;
        requestLayout();
        invalidate();
    }

    /**
     * Set the checkmark to a given resource.
     *
     * @param resId The ID of the Drawable to use.
     */
    public void setCheckMarkDrawable(int resId) {
    	// Id 0 always goes through and clears the drawable; a repeated non-zero id is skipped, so
    	// the drawable is not loaded again.
    	if(resId == 0 || resId != this.checkMarkResId){
    		this.checkMarkResId = resId;
    		setCheckMarkDrawable(this.checkMarkResId != 0 ? getResources().getDrawable(this.checkMarkResId) : null);
    	}
    }
    
    /**
     * Every padding change made through here also resets checkMarkPadding to paddingRight, so the
     * gap follows whatever onMeasure's other-mode branch or the setters last stored there.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        checkMarkPadding = paddingRight;
    }

	@Override
	public void setLayoutMode(int layoutMode) {
		// Any value other than 4 falls back to mode 3.
		if (layoutMode == 4) {
			this.layoutMode = 4;
		} else {
			this.layoutMode = 3;
		}
	}
	
	/**
	 * Single choice uses the theme's radio indicator and multiple choice its checkbox indicator,
	 * with the bundled drawables as fallback when the theme has none; any other mode clears the
	 * check mark.
	 */
	public void setChoiceMode(int choiceMode) {
		Drawable checkMark = null;
		this.choiceMode = choiceMode;
		TypedValue attrValue = new TypedValue();
		if (this.choiceMode == ListView.CHOICE_MODE_SINGLE) {
			this.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorSingle, attrValue, true);
			if(attrValue != null && attrValue.resourceId != 0){
				checkMark = this.getResources().getDrawable(attrValue.resourceId);
			}else{
				checkMark = this.getResources().getDrawable(com.tordarex.contacts.R.drawable.yi_btn_radio);
			}
		} else if (this.choiceMode == ListView.CHOICE_MODE_MULTIPLE) {
			this.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, attrValue, true);
			if(attrValue != null && attrValue.resourceId != 0){
				checkMark = this.getResources().getDrawable(attrValue.resourceId);
			}else{
				checkMark = this.getResources().getDrawable(com.tordarex.contacts.R.drawable.yi_btn_check);
			}
		}else if(this.choiceMode == ListView.CHOICE_MODE_NONE){
			
		}
		this.setCheckMarkDrawable(checkMark);
	}
	
	public int getChoiceMode() {
		return this.choiceMode;
	}
}
