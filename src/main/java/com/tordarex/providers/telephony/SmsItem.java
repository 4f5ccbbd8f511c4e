package com.tordarex.providers.telephony;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;

import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim.SimSettings;
import com.tordarex.lite.sim.ItemInfoNetwork;
import com.tordarex.lite.sim.SlotIdResolver;

/**
 * A snapshot of one SMS row that can be written back as ContentValues. simSlot holds a SIM info
 * row id or -1, and stays 0 when no SIM column was read.
 */
public class SmsItem extends SmsBaseItem {
    int person;
    long dateSent;
    int protocol;
    int read;
    int status;
    int type;
    int replyPathPresent;
    String subject;
    String body;
    String serviceCenter;
    int locked;
    int errorCode;
    int seen;

    int simSlot;

    public SmsItem(Context context, Cursor c, ColumnIndexes colsIndex) {
        this.address = c.getString(colsIndex.addressColumn);
        // The address is stored formatted, so the value written back may differ from the raw
        // cursor text.
        this.address = PhoneNumberUtils.formatNumber(this.address);
        this.person = c.getInt(colsIndex.personColumn);
        this.date = c.getLong(colsIndex.dateColumn);
        this.dateSent = c.getLong(colsIndex.dateSentColumn);
        this.protocol = c.getInt(colsIndex.protocolColumn);
        this.read = c.getInt(colsIndex.readColumn);
        this.status = c.getInt(colsIndex.statusColumn);
        this.type = c.getInt(colsIndex.typeColumn);
        this.replyPathPresent = c.getInt(colsIndex.replyPathPresentColumn);
        this.subject = c.getString(colsIndex.subjectColumn);
        this.body = c.getString(colsIndex.bodyColumn);
        this.serviceCenter = c.getString(colsIndex.serviceCenterColumn);
        this.locked = c.getInt(colsIndex.lockedColumn);
        this.errorCode = c.getInt(colsIndex.errorCodeColumn);
        this.seen = c.getInt(colsIndex.seenColumn);
        // This check relies on ColumnIndexes leaving simIdColumn at -1 whenever no SIM column was
        // found.
        if (DualSimSwitch.isDualCard && colsIndex.simIdColumn > -1) {
            this.simSlot = resolveSimSlot(context, c.getInt(colsIndex.simIdColumn));
        }
    }

    public static SmsItem create(Context context, Cursor cursor, ColumnIndexes colsIndex) {
        return new SmsItem(context, cursor, colsIndex);
    }

    /**
     * Plain ids 0 and 1 that the resolver could not place are taken as slot numbers.
     */
    private boolean isUnresolvedSim(int simId, int slotId) {
        return slotId == -1 && (simId == 0 || simId == 1);
    }

    /**
     * Turns a raw SIM id from the row into a SimInfo row id, or -1 when no slot can be found.
     */
    private int resolveSimSlot(Context context, int simId) {
        int slot = SlotIdResolver.resolveSlotId(context, simId);
        Log.d("SyncSmsItem", "sms simId = " + simId + ", slotId = " + slot);
        // On device type 11, the network type overrides the resolver. Type 1 forces slot 0 and
        // type 2 forces slot 1; any other value keeps the resolver's result.
        if (SyncMmsSmsManager.carrierType == 11) {
            int networkType = ItemInfoNetwork.queryNetworkType(context, simId);
            if (networkType == 1) {
                slot = 0;
            } else if (networkType == 2) {
                slot = 1;
            }
        }
        if (isUnresolvedSim(simId, slot)) {
            slot = simId;
        }
        // map the slot to the stored SIM info row id
        if (slot != -1) {
            SimInfo simInfo = SimInfo.fromSlot(context, slot);
            slot = simInfo != null ? (int)simInfo.rowId : -1;
        }
        return slot;
    }

    /**
     * keepSimColumnName writes the SIM value under SimSettings.simIdColumn. Otherwise the cached
     * discovered name is used, and the SIM value is omitted when that name is still empty.
     */
    public ContentValues toContentValues(boolean keepSimColumnName) {
        ContentValues ret = new ContentValues();
        ret.put("address", this.address);
        ret.put("person", this.person);
        ret.put("date", this.date);
        ret.put("date_sent", this.dateSent);
        ret.put("protocol", this.protocol);
        ret.put("read", this.read);
        ret.put("status", this.status);
        ret.put("type", this.type);
        ret.put("reply_path_present", this.replyPathPresent);
        ret.put("subject", this.subject);
        ret.put("body", this.body);
        ret.put("service_center", this.serviceCenter);
        ret.put("locked", this.locked);
        ret.put("error_code", this.errorCode);
        ret.put("seen", this.seen);
        if (DualSimSwitch.isDualCard) {
            if (keepSimColumnName) {
                ret.put(SimSettings.simIdColumn, this.simSlot);
            } else if (!TextUtils.isEmpty(SyncMmsSmsManager.defaultTag)) {
                ret.put(SyncMmsSmsManager.defaultTag, this.simSlot);
            }
        }
        return ret;
    }

    @Override
    public String toString() {
        return "SmsItem{" +
                "address='" + this.address + '\'' +
                ", person=" + this.person +
                ", date=" + this.date +
                ", date_send=" + this.dateSent +
                ", protocol=" + this.protocol +
                ", read=" + this.read +
                ", status=" + this.status +
                ", type=" + this.type +
                ", reply_path_present=" + this.replyPathPresent +
                ", subject='" + this.subject + '\'' +
                ", body='" + this.body + '\'' +
                ", service_center='" + this.serviceCenter + '\'' +
                ", locked=" + this.locked +
                ", error_code=" + this.errorCode +
                ", seen=" + this.seen +
                '}';
    }
}
