/*
 * Turns a 0 to 100 seek bar into an on/off switch whose state lives in checked, with progress 100
 * for on and 0 for off. A short tap flips the state through setToggle. A move beyond touchSlop
 * pixels hands the gesture to the seek bar, and on release settle snaps to the nearer end.
 * OnSwitcherChangeListener hears each real state change from either path.
 */
package ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.SeekBar;

/**
 * 开关View
 */
public class Switcher extends SeekBar implements Checkable,
        SeekBar.OnSeekBarChangeListener {

    public Switcher(Context context) {
        // Each constructor in the chain calls init, so init can run three times; it only sets the
        // same max and listener again.
        this(context, null);
        init();
    }

    public Switcher(Context context, AttributeSet attrs) {
        this(context, attrs, com.tordarex.contacts.R.attr.switcherStyle);
        init();
    }

    public Switcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private OnSwitcherChangeListener listener;
    
    private View.OnClickListener clickListener;
    
    private final int minProgress = 0;

    private boolean checked = false;
    
    private boolean pressed = false;

    private boolean dragging = false;
	
    // 容易发生拖拽的阈值
	private final int touchSlop = 10;
	
    /**
     * Press position saved on ACTION_DOWN, used for the slop test and as the location of the
     * replayed down event.
     */
    private float downX = 0;
    
    private float downY = 0;
    
    private boolean touchable = true;
    
	private void init() {
        setMax(100);
        setOnSeekBarChangeListener(this);
    }

    public boolean isToggled() {
        return checked;
    }

    /**
     * Progress always moves to the matching end, but the listener fires only on a real flip;
     * setToggle(true) on an on switch just resets progress to 100.
     */
    public void setToggle(boolean checked) {
        boolean old = this.checked;
        this.checked = checked;
        if (this.checked) {
        	setProgress(100);
        } else {
            setProgress(minProgress);
        }
        if (listener != null && old != checked) {
            listener.onSwitcherChanged(this, isToggled());
        }
    }

    @Override
    public void toggle() {
        setToggle(!isToggled());
    }

    @Override
    public boolean isChecked() {
        return isToggled();
    }

    @Override
    public void setChecked(boolean checked) {
        setToggle(checked);
    }
    
	@Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    public void setOnSwitcherChangeListener(OnSwitcherChangeListener l) {
        this.listener = l;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    	this.dragging = false;
    	this.pressed = false;
    	if(clickListener != null){
    	}
        settle();
    }
    

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	// A disabled switch still consumes the gesture so it never reaches the parent; a
    	// non-touchable one returns false and lets it pass.
    	if(!isEnabled()){
    		return true;
    	}
    	if(!touchable){
    		return false;
    	}
    	if(dragging){
    		super.onTouchEvent(ev);
    	}else{
    		if(ev.getAction() == MotionEvent.ACTION_DOWN){
        		pressed = true;
    			downX = ev.getX();
    			downY = ev.getY();
    		}else if(ev.getAction() == MotionEvent.ACTION_MOVE){
                // From a down at (20,30), a move to (26,38) is exactly 10 away and stays a tap;
                // (27,38) is about 10.6 away and starts a drag.
                float distance = (float) Math.sqrt((downX - ev.getX()) * (downX - ev.getX()) + (downY - ev.getY()) * (downY - ev.getY()));
                if (distance > touchSlop) {
                    // The seek bar never saw the original press, so a down at the saved position
                    // is replayed before later moves are forwarded.
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    down.setLocation(downX, downY);
                    super.onTouchEvent(down);
                    dragging = true;
                }    		
    		}else{
    			// Only ACTION_UP toggles; a cancel just clears the flags.
    			if(!dragging && ev.getAction() == MotionEvent.ACTION_UP){
    				setToggle(!checked);
    	    		if(clickListener != null){
    	    		}
    			}
        		dragging = false;
        		pressed = false;
    		}
    	}
    	return true;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    private void settle() {
        // Halfway is the cut-off: an off switch released at 63 goes to 100, turns on and notifies,
        // while one released at 40 returns to 0 silently.
        if (!checked) { // 现在为false
            if (getProgress() >= 50) {
                setProgress(100);
                checked = true;
                if (listener != null)
                    listener.onSwitcherChanged(this, isToggled());
            } else {
                setProgress(minProgress);
            }
        } else {
            if (getProgress() < 50) {
                setProgress(minProgress);
                checked = false;
                if (listener != null)
                    listener.onSwitcherChanged(this, isToggled());
            } else {
                setProgress(100);
            }
        }
    }
}
