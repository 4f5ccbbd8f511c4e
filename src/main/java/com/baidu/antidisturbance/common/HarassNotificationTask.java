/*
 * Builds, or clears, the single blocked-call notification from the calls that the record store
 * still marks as pending notification. run() first merges pending records that BlockedRecord
 * equality treats as the same, raising the kept record's count for each duplicate. On dual-card
 * devices it also notes whether the records came from more than one SIM. One group yields a title
 * with its count and a text of name and number. Several groups yield a total count and a
 * comma-joined name list, with reason-1 entries first. When nothing is pending, the notification
 * is cancelled.
 */
package com.baidu.antidisturbance.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.android.sim.DualSimSwitch;
import com.baidu.antidisturbance.sms.BlockedRecord;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.foreground.HarassInterceptActivity;
import com.baidu.antidisturbance.service.BaiduService;
import com.tordarex.contacts.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

final class HarassNotificationTask implements Runnable {
    final Context context;

    HarassNotificationTask(Context context){
        this.context=context;
    }

    public void run() {
        NotificationManager notificationManager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The store supplies the calls still awaiting notification; the order of this list decides
        // which record's time the notification shows.
        List<BlockedRecord> phoneList= CallRecordStore.getInstance(this.context).getNotifyPendingCalls();
        List<BlockedRecord> blockedRecordsGroup=new ArrayList<BlockedRecord>();
        BlockedRecord blockedRecord2;
        boolean mutipleSim = false;
        int simId =-1;
        int group;
        for(Object aPhoneList : phoneList) {
            blockedRecord2 = (BlockedRecord) aPhoneList;
            if (DualSimSwitch.isDualCard){
                // simId starts at -1, meaning no record seen yet. The flag is set once any
                // record's SIM differs from the one before it, e.g. SIMs 0, 0, 1 set it at the
                // third record.
                if(simId != blockedRecord2.sim && simId != -1){
                    mutipleSim = true;
                }
                simId = blockedRecord2.sim;
            }
            // indexOf relies on BlockedRecord.equals, so each later duplicate adds one to the
            // first matching record already in the list. That mutates the stored record object
            // rather than a copy.
            group=blockedRecordsGroup.indexOf(blockedRecord2);
            if(group==-1){
                blockedRecordsGroup.add(blockedRecord2);
            }else{
                blockedRecordsGroup.get(group).count++;
            }
        }
        // An empty group list means nothing is pending, so the else branch removes any
        // notification shown earlier.
        if(blockedRecordsGroup!=null && blockedRecordsGroup.size()>0){
            String contentTitle;
            String contentText;
            if(blockedRecordsGroup.size()==1){
                blockedRecord2=blockedRecordsGroup.get(0);
                if(blockedRecord2.count>1){
                    contentTitle=this.context.getString(R.string.harass_phone)+"("+blockedRecord2.count+")";//拦截电话(2)
                }else{
                    contentTitle=this.context.getString(R.string.harass_phone);
                }
                String number;
                // A null or empty number is shown as the localized unknown-number text.
                if(!TextUtils.isEmpty(blockedRecord2.number)){
                    number=blockedRecord2.number;
                }else{
                    number = this.context.getString(R.string.phone_number_unkownn);
                }
                if(blockedRecord2.reason==1){
                    // Concatenating the Spanned calls toString, so the HTML styling is dropped and
                    // only its text goes into the notification.
                    Spanned source = Html.fromHtml(this.context.getResources().getString(R.string.xiang_yi_sheng));
                    contentText=blockedRecord2.name+"("+source+") " + number;
                }else{
                    contentText=blockedRecord2.name + " " + number;
                }
            }else{
                List<BlockedRecord> bizxy=new ArrayList<BlockedRecord>();
                String textName = "";
                int callIntercept = 0;
                List<BlockedRecord> normalRecords=new ArrayList<BlockedRecord>();
                for (BlockedRecord blockedRecord : blockedRecordsGroup){
                    // The title total sums counts across groups, e.g. one caller twice and another
                    // once gives (3).
                    callIntercept = callIntercept + blockedRecord.count;
                    if (blockedRecord.reason==1) {
                        bizxy.add(blockedRecord);
                    }else{
                        normalRecords.add(blockedRecord);
                    }
                }
                for (BlockedRecord blockedRecord : bizxy){
                    Spanned source = Html.fromHtml(this.context.getResources().getString(R.string.xiang_yi_sheng));
                    textName += blockedRecord.name +"("+ source +"),";
                }
                for (BlockedRecord blockedRecord : normalRecords){
                    textName += blockedRecord.name + ",";
                }
                contentText = textName;
                // Every name is followed by a comma, so the last one is stripped, e.g. "A,B,"
                // becomes "A,B".
                if(textName.endsWith(",")){
                    contentText = textName.substring(0, textName.length() - 1);
                }
                contentTitle = this.context.getString(R.string.harass_phone)+"("+callIntercept+")";
            }

            // The time shown is that of the first group, which is the first pending record in
            // store order.
            long when = blockedRecordsGroup.get(0).time;
            Notification.Builder builder=new Notification.Builder(this.context);
            builder.setSmallIcon(R.drawable.stat_sys_phone_call_ringing);
            builder.setContentTitle(contentTitle);
            builder.setContentText(contentText);
            builder.setWhen(when);
            builder.setTicker("");
            Notification notification = builder.getNotification();
            Intent intent=new Intent();
            intent.setClass(this.context, HarassInterceptActivity.class);
            intent.putExtra("from_where", "Notification_PHONE");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request codes 1003 and 1004 keep these PendingIntents apart, and FLAG_UPDATE_CURRENT
            // refreshes the extras of an existing one.
            PendingIntent contentIntent = PendingIntent.getActivity(this.context, 1003, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent intentService=new Intent(this.context, BaiduService.class);
            intentService.setAction("action.update.phone.notified");
            // The delete intent fires when the user dismisses the notification and tells
            // BaiduService that the pending calls have been notified.
            PendingIntent deleteIntent = PendingIntent.getService(this.context, 1004, intentService, 0);
            notification.contentIntent = contentIntent;
            notification.deleteIntent = deleteIntent;
            // Auto-cancel, so tapping also removes the notification.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // The SIM tag is set only when every pending record shares one SIM. Reflection looks
            // for a public simId field on Notification; where the class has none, getField throws
            // and the exception is only logged.
            if (DualSimSwitch.isDualCard && !mutipleSim) {
                try {
                    Field field = notification.getClass().getField("simId");
                    field.setAccessible(true);
                    field.setInt(notification, simId);
                }  catch(Exception e) {
                    e.printStackTrace();
                }
            }

            // Cancelling before notify on the same id makes the new notification replace the old
            // one rather than update it in place.
            notificationManager.cancel(NotificationUtils.CALL_ID);
            notificationManager.notify(NotificationUtils.CALL_ID, notification);
        }else{
            notificationManager.cancel(NotificationUtils.CALL_ID);
        }
    }
}
