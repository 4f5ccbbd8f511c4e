/*
 * AsyncTask that applies one list operation, described by a RuleRequest, against the contact,
 * call-record and blocked-message stores and then refreshes InterceptListAdapter. onPreExecute
 * schedules a progress dialog through ProgressHandler after one second, and doInBackground runs
 * applyRules off the main thread. onPostExecute cancels the pending dialog or dismisses a visible
 * one, shows a toast for add operations, and reloads the list. Only the first request passed to
 * execute is read.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.tordarex.contacts.R;

class RuleUpdateTask extends AsyncTask<RuleRequest, Void, Boolean> {
    /**
     * Copied from the request in applyRules and read afterwards to choose the dialog text and
     * decide on the toast.
     */
    private int operationType;

    final InterceptListAdapter controller;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the task.
     */
    private Handler uiHandler = new ProgressHandler(this);

    /**
     * ProgressHandler sets this only if the delayed message fires, so it stays null when the work
     * finishes within one second.
     */
    ProgressDialog progressDialog;

    RuleUpdateTask(InterceptListAdapter controller) {
        this.controller = controller;
    }

    /**
     * Runs on the background thread and returns false only when the request, or the record its
     * branch needs, is null; otherwise it returns true, including for unknown types.
     */
    protected Boolean applyRules(RuleRequest... rules) {
        boolean result = true;
        // Only the first element is used, and an empty array makes this index throw.
        RuleRequest param = rules[0];
        if (param == null) {
            return false;
        }
        operationType = param.type;
        // 1000 updates record rule.id with the request's number and name and the value 0, then
        // clears the number's calls or messages when the rule's phone or msg field is 1.
        if (param.type == 1000) {
            if (param.rule == null) {
                return false;
            }
            // 更新电话库
            ContactManager.getInstance(controller.context).updateRecord(
                    param.rule.id, param.number, 0, param.name);

            if (param.rule.phone == 1) {
                CallRecordStore.getInstance(controller.context).deleteNumberRecords(param.number, true);
            }
            if (param.rule.msg == 1) {
                BlockedMessageStore.getInstance(controller.context).deleteByNumber(param.number, true);
            }
        } else if (param.type == 1001) {
            ContactManager.getInstance(controller.context).insertRecord(param.number, 0,
                    param.name, -1, -1);

            CallRecordStore.getInstance(controller.context).deleteNumberRecords(param.number, true);
            BlockedMessageStore.getInstance(controller.context).deleteByNumber(param.number, true);

        } else if (param.type == 1002) {
            if (param.rule == null) {
                return false;
            }
            ContactManager.getInstance(controller.context).deleteByNumber(param.rule.number,
                    param.rule.type);
        } else if (param.type == 1003) {
            if (param.rule == null) {
                return false;
            }
            // 更新电话库
            ContactManager.getInstance(controller.context).updateRecordWithFlags(param.rule.id,
                    param.number, 1, param.name, 1, 1);

            CallRecordStore.getInstance(controller.context).markNumberFiltered(param.number,
                    3, true);
            BlockedMessageStore.getInstance(controller.context).restoreByNumber(param.number,
                    2, true);
        } else if (param.type == 1004) {

            ContactManager.getInstance(controller.context).insertRecord(param.number, 1,
                    param.name, 1, 1);

            CallRecordStore.getInstance(controller.context).markNumberFiltered(param.number,
                    3, true);
            BlockedMessageStore.getInstance(controller.context).restoreByNumber(param.number,
                    2, true);
        } else if (param.type == 1005) {
            if (param.rule == null) {
                return false;
            }
            ContactManager.getInstance(controller.context).deleteByNumber(param.rule.number,
                    param.rule.type);

            if (param.rule.phone == 1) {
                CallRecordStore.getInstance(controller.context).deleteNumberRecords(
                        param.rule.number, true);
            }

            if (param.rule.msg == 1) {
                BlockedMessageStore.getInstance(controller.context).deleteByNumber(
                        param.rule.number, true);
            }
        } else if (param.type == 1006) {
            if (param.entry == null) {
                return false;
            }
            CallRecordStore.getInstance(controller.context).removeNumber(param.entry.number);

        } else if (param.type == 1007) {
            if (param.entry == null) {
                return false;
            }
            BlockedMessageStore.getInstance(controller.context).deleteRecord(param.entry.id);
        } else if (param.type == 1008) {
            if (param.entry == null) {
                return false;
            }
            // 操作数据库
            BlockedMessageStore.getInstance(controller.context).deleteRecord(param.entry.id, true);
        }
        return result;
    }

    /**
     * Runs on the main thread after the work finishes, and the list is reloaded whatever result
     * applyRules returned.
     */
    protected void onRulesApplied(Boolean result) {
        // Removing message 0 keeps a dialog that has not appeared yet from showing after the work
        // is already done.
        uiHandler.removeMessages(0);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only the four add operations show a toast, and deletes and restores finish without one.
        if (operationType == 1000
                || operationType == 1003
                || operationType == 1004
                || operationType == 1001) {
            // 展示Toast
            ToastUtil.showToast(controller.context, R.string.add_suc);
        }
        // 更新视图
        controller.reloadData();
    }

    @Override
    protected Boolean doInBackground(RuleRequest... params) {
        return applyRules(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onRulesApplied(result);
    }

    /**
     * 显示对话框
     */
    @Override
    protected void onPreExecute() {
        int resId = R.string.processing;
        // Chooses the dialog text from operationType and falls back to the processing string for 0
        // or any unknown code.
        switch (operationType) {
        case 1000:
            resId = R.string.whitelist_adding;
            break;
        case 1003:
            resId = R.string.blacklist_adding;
            break;
        case 1004:
            resId = R.string.blacklist_adding;
            break;
        case 1001:
            resId = R.string.whitelist_adding;
            break;
        case 1005:
            resId = R.string.blacklist_deleting;
            break;
        case 1006:
        case 1007:
            resId = R.string.deleting;
            break;
        case 1008:
            resId = R.string.restoring;
            break;
        case 1002:
            resId = R.string.whitelist_deleting;
            break;
        default:
            break;
        }
        // 显示进度对话框
        uiHandler.removeMessages(0);
        // arg1 carries the string resource to ProgressHandler, and the one-second delay keeps
        // short operations from flashing a dialog.
        Message msg = uiHandler.obtainMessage(0, resId, 0);
        uiHandler.sendMessageDelayed(msg, 1000);
    }
}
