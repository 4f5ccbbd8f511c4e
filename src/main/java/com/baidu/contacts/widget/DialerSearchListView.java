/*
 * A call-log list that hosts an inflated filter header, which the user can pull into view with a
 * drag. Touch moves drive the integer headerState, and applyHeaderState turns that state into
 * padding on the header and the filter container: state 3 hides both with padding of minus
 * headerHeight, and state 2 shows them at zero padding. Releasing a pull of at least headerHeight
 * leaves the header shown in state 2 and notifies the RefreshListener; a shorter pull snaps back
 * to hidden. showHeader instead runs a timed expand-then-collapse through SlideHandler,
 * SlideAnimatorListener and PaddingAnimatorUpdateListener. setCallLogListFilter must run first,
 * since it adds the header and measures headerHeight.
 */
package com.baidu.contacts.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.contacts.calllog.CallLogActionsController;
import com.android.contacts.dialpad.DialpadFragment;
import com.tordarex.contacts.R;

import java.lang.ref.WeakReference;

/**
 * 通话记录、最近联系人列表
 */
public class DialerSearchListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Set while a shown header is dragged up by less than its height on a list that cannot scroll;
	 * read on release and cleared after every ACTION_UP.
	 */
	private boolean slidUp;
	/**
	 * False when every adapter item is visible at once, as reported by onScroll.
	 */
	private boolean canScroll;
	/**
	 * Set when a pull reaches state 0; cleared by applying state 1 and on every release.
	 */
	private boolean pullRefresh;
	/**
	 * When true, state 0 pads by the raw drag distance instead of the distance minus headerHeight;
	 * it is set when dragging down from an already shown header.
	 */
	private boolean headerAutoOffset;
	/**
	 * Whether touchStartY holds the origin of the current drag; it is only set while the first
	 * visible item is 0.
	 */
	private boolean dragStarted;
	private boolean multiDeleteMode;
	private boolean filterEnabled;

	private int firstVisibleItem;
	/**
	 * Upper bound for the filter container's bottom padding in state 0.
	 */
	private int maxHeaderPadding;
	private int touchStartY;
	private int headerWidth;

    /**
     * Measured natural height of the header; it stays 0 until setCallLogListFilter runs.
     */
    int headerHeight;
    /**
     * Values 0 to 4 as handled by applyHeaderState; starts at 3, hidden.
     */
    int headerState;

	public LinearLayout header;

	private RefreshListener refreshListener;

    private CallLogActionsController callLogFilter;
	private LayoutInflater inflater;
	private View callLogEmptyView;

	/**
	 * Held weakly so the list does not keep the fragment alive; scroll state changes are forwarded
	 * only while it is still reachable.
	 */
	private WeakReference<DialpadFragment> dialpadFragment;

	LinearLayout filterContainer;

	/**
	 * Runs the expand and collapse animations requested by showHeader and SlideAnimatorListener.
	 */
	final SlideHandler handler = new SlideHandler(this);

	public DialerSearchListView(Context context) {
		super(context);
		initHeader(context);
	}

	public DialerSearchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader(context);
	}

	public DialerSearchListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHeader(context);
	}

	/**
	 * Scrolls to the first row so the header is on screen, then runs the padding animation for
	 * 2000 ms. showOnEnd decides whether SlideAnimatorListener schedules a collapse or hides the
	 * header when the animation ends.
	 */
	final void animateHeader(ObjectAnimator animator, boolean showOnEnd) {
		setSelection(0);
		animator.setDuration(2000);
		animator.addListener(new SlideAnimatorListener(this, showOnEnd));
		animator.addUpdateListener(new PaddingAnimatorUpdateListener(this));
		animator.start();
	}

	private void initHeader(Context context) {
		// A zero cache color hint is transparent, so scrolling does not paint a solid background
		// behind the rows.
		setCacheColorHint(0);
		this.inflater = LayoutInflater.from(context);
		// The header is inflated without a parent; it joins the list only in setCallLogListFilter.
		this.header = (LinearLayout) this.inflater.inflate(R.layout.call_log_filter_header, null);
		this.header.setOnClickListener(new FilterHeaderClickListener(this));
		this.filterContainer = ((LinearLayout) this.header.findViewById(R.id.filter_call_type_container));

		setOnScrollListener(this);
		// Start hidden; no padding is applied here because headerHeight is still 0.
		this.headerState = 3;
		this.filterEnabled = true;
	}

	/**
	 * Measures the detached header so its height is known before the first layout pass. A header
	 * without params is measured as MATCH_PARENT by WRAP_CONTENT.
	 */
	private void measureView(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// A parent spec of 0 is UNSPECIFIED with no size, so the width is not held to the list's
		// width.
		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int heightSpec = params.height;
		if (heightSpec > 0) {
			// A positive layout height is measured as an exact size, anything else as
			// UNSPECIFIED so the header reports its natural height.
			heightSpec = View.MeasureSpec.makeMeasureSpec(heightSpec, View.MeasureSpec.EXACTLY);
		} else {
			heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}

		view.measure(widthSpec, heightSpec);
	}

	final void applyHeaderState() {
        switch(this.headerState) {
            // In the pulling state this only clears pullRefresh; onTouchEvent sets the padding
            // from the drag distance.
            case 1:
                if (pullRefresh) {
                    pullRefresh = false;
                }
                break;
            case 2:
                // 显示筛选按钮
                this.header.setPadding(0, 0, 0, 0);
                this.filterContainer.setPadding(0, 0, 0, 0);
                break;
            case 3:
                // 隐藏筛选按钮
                this.headerAutoOffset = false;
                // Negative top padding equal to the measured height pushes the header fully above
                // the list top; for example, headerHeight 120 gives padding -120.
                this.header.setPadding(0, this.headerHeight * -1, 0, 0);
                this.filterContainer.setPadding(0, this.headerHeight * -1, 0, 0);
                break;
            // State 4 and unknown values leave the padding as it is.
            case 4:
            default:
            	break;
        }
	}

	private void notifyRefresh() {
		if (this.refreshListener != null)
			this.refreshListener.onRefresh();
	}

	public void refreshHeaderPadding() {
		applyHeaderState();
	}

	public void refreshFilterList() {
		// Requires setCallLogListFilter to have run first.
		this.callLogFilter.refreshFilters();
	}

	public void showHeader() {
        // what 0 makes SlideHandler start the expand animation; the collapse follows after the
        // expand ends.
        Message message = new Message();
        message.what = 0;
		this.handler.sendMessage(message);
	}

	public View getCallLogEmptyView() {
		return this.callLogEmptyView;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		// Equal counts mean all rows fit, so the list cannot scroll and upward drags move the
		// header instead.
		this.canScroll = (visibleItemCount != totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		DialpadFragment fragment = this.dialpadFragment.get();
		if (fragment != null){
			fragment.onScrollStateChanged(view, scrollState);
		}
	}


    /**
     * In multi-delete mode the pull logic is skipped. Otherwise each event first updates the
     * header state and is then still passed to ListView, so normal scrolling and clicks keep
     * working. The return value is always the ListView's.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
		boolean handled;

		if (this.multiDeleteMode) {
			handled = super.onTouchEvent(event);
		} else {
			if (this.filterEnabled) {
                int height = 0;
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					height = (int) event.getY();
					// A move can start the drag when no DOWN did, for example when the list
					// reaches row 0 in the middle of a gesture.
					if ((!this.dragStarted) && (this.firstVisibleItem == 0)) {
						this.dragStarted = true;
						this.touchStartY = height;
					}

					// States 0, 1 and 3 follow the pull; state 2 has its own branch below, and
					// state 4 ignores drags.
					if ((this.headerState != 2) && (this.dragStarted) && (this.headerState != 4)) {
						if (this.headerState == 0) {
							setSelection(0);
							// In state 0, a drag back to the origin or above hides the header. A
							// drag still short of headerHeight, with the header bottom above
							// headerHeight, falls back to pulling.
							if (this.header.getBottom() >= this.headerHeight
									|| ((height - this.touchStartY) >= this.headerHeight)
									|| ((height - this.touchStartY) <= 0)) {
								if ((height - this.touchStartY) <= 0) {
									this.headerState = 3;
									applyHeaderState();
								}
							} else {
								this.headerState = 1;
								applyHeaderState();
							}
						}
						// 下拉
						if (this.headerState == 1) {
							setSelection(0);
							// Example with headerHeight 120 and touchStartY 100: y 160 gives delta
							// 60 and stays pulling, while y 230 gives 130, which is at least 120,
							// and switches to state 0 with pullRefresh set.
							if ((height - this.touchStartY) >= this.headerHeight) {
								this.headerState = 0;
								this.pullRefresh = true;
								applyHeaderState();
							} else if ((height - this.touchStartY) <= 0) {
								this.headerState = 3;
			                    applyHeaderState();
							}
						}
						// 隐藏状态下向下拖动时转为下拉
						if (this.headerState == 3 && (height - this.touchStartY) > 0) {
							this.headerState = 1;
			                applyHeaderState();
						}

						// 过渡中
						if (this.headerState == 1) {
							// The filter container's top padding tracks the drag, so delta 60
							// gives padding 60.
							this.filterContainer.setPadding(0, height - this.touchStartY, 0, 0);
						}
						// 完全显示情况
						if (this.headerState == 0) {
							header.setPadding(0, 0, 0, 0);

							int top;
							if (this.headerAutoOffset)
								top = height - this.touchStartY;
							else
								top = height - this.touchStartY - this.headerHeight;

							if (top >= this.maxHeaderPadding) {
								top = this.maxHeaderPadding;
							}

							this.filterContainer.setPadding(0, 0, 0, top);
						}
					}
                    // 筛选栏已显示时的拖动
					else {
						if (this.headerState == 2) {
							// Scrolling the list past the first row hides a shown header.
							if (this.firstVisibleItem > 0) {
								this.headerState = 3;
			                    applyHeaderState();
							} else if ((!this.canScroll)
									&& ((height - this.touchStartY) < 0)) {
								// Dragging up further than the header's height hides it. A shorter
								// upward drag, such as -40, shifts the header up by 40 and sets
								// slidUp so release can snap it back.
								if (-(height - this.touchStartY) > this.headerHeight) {
									this.headerState = 3;
									this.slidUp = false;
			                        applyHeaderState();
								} else {
									this.slidUp = true;
									header.setPadding(0, height - this.touchStartY, 0, 0);
								}
							} else if ((this.firstVisibleItem == 0)
									&& ((height - this.touchStartY) > 0)) {
								// Dragging down from a shown header re-enters state 0 with
								// headerAutoOffset, so the padding uses the raw delta.
								this.headerState = 0;
								this.headerAutoOffset = true;
							}

						}
					}
					break;
				case MotionEvent.ACTION_DOWN:
					if ((this.firstVisibleItem == 0) && (!this.dragStarted)) {
						this.dragStarted = true;
						this.touchStartY = (int) event.getY();
					}
					break;
				case MotionEvent.ACTION_UP:
					// On release in state 2 after a short upward slide, reapplying state 2
					// restores zero padding.
					if (this.headerState == 2 || this.headerState == 4||this.headerState==3) {
						if ((this.headerState == 2)
								&& (!this.canScroll && (this.slidUp))) {
							this.headerState = 2;
			                applyHeaderState();
						}
					}
					else if (this.headerState == 1) {
		                this.headerState = 3;
		                applyHeaderState();
					}
					// A release in state 0 leaves the header shown and fires the refresh callback.
					if (this.headerState == 0) {
		                this.headerState = 2;
		                applyHeaderState();
		                notifyRefresh();
					}

					// Clears the drag flags so the next gesture measures from a new origin.
					this.dragStarted = false;
					this.pullRefresh = false;
					this.slidUp = false;
					this.headerAutoOffset = false;
				}
			}
			handled = super.onTouchEvent(event);
		}
		return handled;
	}
    
	public void setAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}

	public void setCallLogEmptyView(View view) {
		this.callLogEmptyView = view;
	}

	public void setCallLogListFilter(CallLogActionsController callLogFilter) {
		this.callLogFilter = callLogFilter;
		this.callLogFilter.attachListView(this);
		this.callLogFilter.setupFilters();
		this.callLogFilter.refreshFilters();

		// Added as a non-selectable header with no data object.
		addHeaderView(this.header, null, false);
		measureView(this.header);
		this.headerHeight = this.header.getMeasuredHeight();
		// For a compact header, the pull beyond the header is capped at 30% of its height (120
		// gives 36); otherwise the cap is the full height.
		if (this.callLogFilter.isCompactHeader())
			this.maxHeaderPadding = ((int) (this.headerHeight * 0.3D));
		else
			this.maxHeaderPadding = this.headerHeight;
		this.headerWidth = this.header.getMeasuredWidth();
		// Start hidden, matching the initial state 3.
		this.header.setPadding(0, this.headerHeight * -1, 0, 0);
		this.filterContainer.setPadding(0, this.headerHeight * -1, 0, 0);
		this.header.invalidate();
	}

	public void setDialpadFragment(DialpadFragment dialpadFragment) {
		this.dialpadFragment = new WeakReference<DialpadFragment>(dialpadFragment);
	}

	public void setMultiDeleteMode(boolean multiDeleteMode) {
		this.multiDeleteMode = multiDeleteMode;
		if (multiDeleteMode) {
	        // Entering multi-delete forces the hidden state directly; leaving it does not show the
	        // header again.
	        this.headerState = 3;
            this.header.setPadding(0, this.headerHeight * -1, 0, 0);
            this.filterContainer.setPadding(0, this.headerHeight * -1, 0, 0);
		}
	}

	@Override
	public void setOverScrollMode(int overScrollMode) {
		// The argument is ignored, so the platform's over-scroll glow never competes with the
		// pull gesture.
		super.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	public void setonRefreshListener(RefreshListener refreshListener) {
		// filterEnabled is already true after initHeader, so this keeps pulling enabled.
		this.refreshListener = refreshListener;
		this.filterEnabled = true;
	}
}
