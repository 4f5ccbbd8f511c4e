/*
 * Writes the launcher preference data to the private file launcher.preferences on its own named
 * thread, so the file I/O stays off the caller's thread.
 */
package com.baidu.launcher.app;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Preference save thread
 *
 */
final class PreferencesSaveThread extends Thread {
    final Context context; 
    final LauncherPreferenceData data;
    
    PreferencesSaveThread(String threadName, Context context, LauncherPreferenceData data) {
        super(threadName);
        this.context = context;
        this.data = data;
    }
    
    @Override
    public void run() {
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(context.openFileOutput("launcher.preferences",
                    Context.MODE_PRIVATE));
            
            // The record is the name in modified UTF-8, then screen and cell as 4-byte ints; a
            // reader must use the same order.
            out.writeUTF(data.name);
            out.writeInt(data.screen);
            out.writeInt(data.cell);
            out.flush();
        } catch (FileNotFoundException e) {
            // ignored
        } catch (IOException e) {            
            // Reached only for write errors, since FileNotFoundException is caught first; deleting
            // the file leaves no partial record behind.
            context.getFileStreamPath("launcher.preferences").delete();
        } finally {
            // out stays null when opening the file failed, so there is nothing to close.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }
}
