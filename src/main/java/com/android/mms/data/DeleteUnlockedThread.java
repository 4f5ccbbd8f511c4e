/*
 * Background thread that deletes rows under MessageProvider.CONTENT_URI through the application's
 * content resolver and logs how many were removed.
 */
package com.android.mms.data;

import android.util.Log;

import com.tordarex.contacts.ContactsApplication;
import com.tordarex.lite.provider.MessageProvider;

final class DeleteUnlockedThread extends Thread {
	final boolean deleteLocked;

	DeleteUnlockedThread(boolean deleteLocked) {
		this.deleteLocked = deleteLocked;
	}

    @Override
    public void run()
    {
      try
      {
        // A false deleteLocked flag keeps locked messages.
        String where = null;
        if (!deleteLocked)
          where = "locked=0";
        // A null where clause deletes every row. Any exception from the delete is swallowed, so a
        // failure leaves no count in the log.
        int count = ContactsApplication.getInstance().getAppContext().getContentResolver().delete(MessageProvider.CONTENT_URI, where, null);
        Log.d("MmsData", "delete all count = " + count);
      }
      catch (Exception e)
      {
      }
      super.run();
    }
}
