/*
 * Represents one HTTP request and builds up its response body as progress events arrive. execute
 * clears the progress counters and buffer, then hands the task to the TaskQueue singleton.
 * notifyListener reads progress.state, buffer and receivedBytes, grows the body in responseStream,
 * and reports each terminal state to a weakly held TaskListener.
 */
package com.baidu.launcher.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import com.baidu.lightos.log.LightLog;

public class HttpTask {

    public Integer priority = 0;
    public RequestState requestState = new RequestState();
    public TaskProgress progress = new TaskProgress(this);
    /**
     * Weak, so the task does not keep a listener alive; a collected listener simply gets no
     * callback.
     */
    protected WeakReference<TaskListener> listenerRef;
    public byte[] buffer;
    public int receivedBytes = 0;
    public String url = null;

    private ByteArrayOutputStream responseStream = new ByteArrayOutputStream();

    protected String getUrl(){
        return url;
    }

    protected void notifyListener(){
        // Idle and Sending return here. Start matches no branch below, so it changes nothing
        // either.
        if (TaskState.Idle == progress.state
                || TaskState.Sending == progress.state){
            return;
        }
        if(TaskState.StartReceive == progress.state){
            // Drops bytes from any earlier run before the new body arrives.
            responseStream.reset();
        }else if(TaskState.Receiving == progress.state){
            // Appends only the first receivedBytes bytes of buffer.
            responseStream.write(buffer, 0, receivedBytes);
        }else if (TaskState.Finished == progress.state){
            try {
                // Closing a ByteArrayOutputStream has no effect, so getResponseText still works
                // afterwards.
                responseStream.flush();
                responseStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                LightLog.error("HttpTask", "");
            }

            if(null != listenerRef){
                TaskListener l = listenerRef.get();
                if(null != l){
                    l.onFinished(this);
                }
            }
        }else if(TaskState.Failed == progress.state){
            if(null != listenerRef){
                TaskListener l = listenerRef.get();
                if(null != l){
                    l.onFailed(this);
                }
            }
        }else if(TaskState.Cancelled == progress.state){
            if(null != listenerRef){
                TaskListener l = listenerRef.get();
                if(null != l){
                    l.onCancelled(this);
                }
            }
        }
    }

    public final boolean execute() {
        // Leaves progress.state as it was; only total and receivedCount are cleared.
        progress.reset();
        buffer = null;
        // Returns whatever TaskQueue.enqueue reports.
        return TaskQueue.getInstance().enqueue(this);
    }

    public String getResponseText(){
        return responseStream.toString();
    }
}
