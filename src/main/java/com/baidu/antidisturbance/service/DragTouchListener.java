/*
 * Lets the user drag the floating tip. Each move shifts the service's tipParams by the finger's
 * raw screen offset since the previous event and reapplies the layout through the window manager.
 */
package com.baidu.antidisturbance.service;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements android.view.View.OnTouchListener {
    final SpamStateMonitorService service;
    int downX;
    int downY;

    DragTouchListener(SpamStateMonitorService service)
    {
        downX = 0;
        downY = 0;
        this.service = service;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        switch(event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            downX = (int)event.getRawX();
            downY = (int)event.getRawY();
            break;

        case MotionEvent.ACTION_MOVE: // move the overlay by the finger's offset
            int moveX = (int)event.getRawX();
            int moveY = (int)event.getRawY();
            int offsetX = moveX - downX;
            int offsetY = moveY - downY;
            // Raw coordinates are used because the view itself moves, which would make
            // view-relative positions shift under the finger.
            service.tipParams.x = service.tipParams.x + offsetX;
            service.tipParams.y = service.tipParams.y + offsetY;
            if(service.tipView != null && service.tipParams != null)
                service.windowManager.updateViewLayout(service.tipView, service.tipParams);
            // Resetting the anchor makes each offset incremental; e.g. a touch down at x=100 that
            // moves to 110 and then 115 shifts the window by 10 and then by 5.
            downX = (int)event.getRawX();
            downY = (int)event.getRawY();
            break;

        default:
            break;
        }
        // Returning true consumes the DOWN event, so the MOVE events that follow keep arriving
        // here.
        return true;
    }
}
