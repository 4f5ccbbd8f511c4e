/*
 * Loads workspace items from the data layer in stages on an AsyncTask worker thread and passes
 * each batch to HomeView on the UI thread. The integer given to execute picks the selection: modes
 * 0 and 1 pick item types 4 and 5, or types 0 and 1, on the default screen; modes 2 and 3 pick the
 * same types on every other screen; mode 4 picks type 2 items or any item whose container is not
 * -100. When mode 3 finishes it starts a new task in mode 4, and when mode 4 finishes it loads
 * presets.
 */
package com.baidu.launcher.ui.homeview;

import android.os.AsyncTask;
import android.os.Process;

import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.util.AppSettings;

import java.util.ArrayList;

class HomeLoadTask extends AsyncTask {
    final HomeView homeView;
    /**
     * Set in the background by queryItems and read in applyResult; AsyncTask delivers the
     * doInBackground result before onPostExecute runs, so applyResult sees this task's own mode.
     */
    private int mode;

    HomeLoadTask(HomeView hv) {
        homeView = hv;
    }

    /**
     * Raises the worker thread to display priority for the query and restores the earlier priority
     * before returning. Only types[0] is read, and an unknown mode sends an empty selection. Modes
     * 0 to 3 skip rows with isPreset of 1 or more. Example: with defaultScreen 2, mode 1 builds
     * "screen=2 and (itemType=0 or itemType=1) and (isPreset<1 or isPreset is null)".
     */
    protected ArrayList<WorkspaceItemInfo> queryItems(Integer... types) {
        int originalPriority = Process.getThreadPriority(Process
                .myTid());
        Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
        ArrayList<WorkspaceItemInfo> items = new ArrayList<WorkspaceItemInfo>();
        mode = types[0];
        int defaultScreen = AppSettings.defaultScreen;
        StringBuilder selection = new StringBuilder();

        switch (mode) {
        case 0:
            selection
                    .append("screen")
                    .append("=").append(defaultScreen).append(" and ")
                    .append("(itemType=4 or itemType=5) and (isPreset<1 or isPreset is null)");
            break;
        case 1:
            selection.append("screen")
                    .append("=").append(defaultScreen).append(" and ")
                    .append("(itemType=0 or itemType=1) and (isPreset<1 or isPreset is null)");
            break;
        case 2:
            selection.append("screen")
                    .append("!=").append(defaultScreen).append(" and ")
                    .append("(itemType=4 or itemType=5) and (isPreset<1 or isPreset is null)");
            break;
        case 3:
            selection.append("screen")
                    .append("!=").append(defaultScreen).append(" and ")
                    .append("(itemType=0 or itemType=1) and (isPreset<1 or isPreset is null)");
            break;
        case 4:
            selection.append("(").append("itemType").append("=").append(2)
                    .append(") or ").append("(container!=-100)");
            break;
        default:
            break;
        }
        DataExecutor dataExecutor = DataExecutor
                .getInstance(homeView.getContext());
        items = dataExecutor.query(selection.toString());
        Process.setThreadPriority(originalPriority);
        return items;
    }

    protected void applyResult(ArrayList<WorkspaceItemInfo> result) {
        homeView.updateItems(result, false);
        // after the last screen query, load folders and items outside the desktop
        if (mode == 3) {
            new HomeLoadTask(homeView)
                    .execute(new Integer[]{4});
        } else if (mode == 4) {
            // the preset rows, which the modes above leave out, come after the home's own items
            DataExecutor.getInstance(homeView.getContext()).loadPresets();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // execute(new Integer[]{4}) passes that Integer[] itself as the varargs array, so this
        // cast succeeds.
        return queryItems((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        applyResult((ArrayList<WorkspaceItemInfo>) result);
    }
}
