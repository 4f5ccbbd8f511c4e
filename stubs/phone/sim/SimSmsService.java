// Stand-in for the phone's SMS service ("isms", com.android.internal.telephony.ISms), through which the
// framework's SmsManager reaches the SIM cards: a message copied to a card is kept in that card's store,
// which the phone's SMS provider shows at sms/icc (first slot) and sms/icc2 (second slot). Robolectric has
// no SIM; only the call the app makes (copyMessageToIcc) is answered, the rest keep AIDL's defaults.
package phone.sim;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.SmsMessage;
import android.telephony.SubscriptionManager;

import com.android.internal.telephony.ISms;

public class SimSmsService extends ISms.Default {
    private final Context context;
    private final Binder binder = new Binder();

    public SimSmsService(Context context) {
        this.context = context;
        binder.attachInterface(this, ISms.class.getName());
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Keeps the record as the card holds it (the service centre's address, or none, before the PDU)
     * in the store of the subscription's slot, decoded as the phone's provider lists it.
     */
    @Override
    public boolean copyMessageToIccEfForSubscriber(int subId, String callingPkg, int status, byte[] pdu, byte[] smsc) {
        byte[] sc = smsc != null ? smsc : new byte[] { 0 };
        byte[] record = new byte[sc.length + pdu.length];
        System.arraycopy(sc, 0, record, 0, sc.length);
        System.arraycopy(pdu, 0, record, sc.length, pdu.length);
        SmsMessage message = SmsMessage.createFromPdu(record, "3gpp");
        int slot = SubscriptionManager.getSlotIndex(subId);
        if (message == null || slot < 0 || slot > 1) {
            return false;
        }
        ContentValues values = new ContentValues();
        String from = message.getDisplayOriginatingAddress();
        values.put("address", from != null ? from : message.getRecipientAddress());
        values.put("body", message.getMessageBody());
        values.put("date", message.getTimestampMillis());
        values.put("status", status);
        values.put("service_center_address", message.getServiceCenterAddress());
        return context.getContentResolver().insert(Uri.parse(slot == 0 ? "content://sms/icc" : "content://sms/icc2"),
                values) != null;
    }
}
