/*
 * Callback that receives the list of intents once they have been loaded.
 */
package com.baidu.launcher.app;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Callback interface definition.
 * 
 */
public interface IntentListCallback {
    void onIntentsLoaded(ArrayList<Intent> intents);
}
