/*
 * Runs the delayed cleanup that CallManager schedules: a message whose what is 10001 deletes the
 * block-log entries for the number given at construction, and other messages are ignored.
 */
package garvorio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DelayedDeleteHandler extends Handler {
    final Context context;
    final String number;

    DelayedDeleteHandler(Looper looper, Context context, String number) {
        super(looper);
        this.context = context;
        this.number = number;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 10001) {
            CallManager.deleteBlockedCallLogs(this.context, this.number);
        }
    }
}
