/*
 * Click handler for the tip's delete button; it removes the overlay and clears the service's
 * reference so no other path removes it again.
 */
package com.baidu.antidisturbance.service;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
    final SpamStateMonitorService service;

    DismissClickListener(SpamStateMonitorService service)
    {
        this.service = service;
    }

    public void onClick(View view)
    {
        if(service.tipView != null)
        {
            service.windowManager.removeView(service.tipView);
            service.tipView = null;
        }
    }
}
