// Stand-in for the client-update SDK (com.baidu.update): listener of a version check.
package com.baidu.update;

import com.baidu.update.check.CheckState;

import java.util.HashMap;

public interface UpdateCheckListener {
    void onCheckResult(CheckState state, HashMap<String, String> params);
}
