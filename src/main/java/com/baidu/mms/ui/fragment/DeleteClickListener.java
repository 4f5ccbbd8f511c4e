/*
 * Confirms a multi-select delete. Constructing it opens a progress dialog whose maximum is the
 * number of selected ids. Clicking the dialog button dismisses the dialog, resets the fragment's
 * cancel flag, marks a delete as running and starts a DeleteThread over the selected ids.
 */
package com.baidu.mms.ui.fragment;

import android.content.AsyncQueryHandler;
import android.content.DialogInterface;

import com.baidu.mms.ui.ProgressQueryHandler;
import com.tordarex.contacts.R;

import java.util.ArrayList;

class DeleteClickListener
  implements DialogInterface.OnClickListener
{
  /**
   * Set through setDeleteAll before the click; DeleteThread passes it to every delete call it
   * makes.
   */
  boolean deleteAll;
  final MsgListMultiActionFragment fragment;
  private final AsyncQueryHandler queryHandler;
  final ArrayList<Long> selectedIds;

  public DeleteClickListener(MsgListMultiActionFragment fragment, ArrayList selectedIds, AsyncQueryHandler queryHandler)
  {
    this.fragment = fragment;
    this.selectedIds = selectedIds;
    this.queryHandler = queryHandler;
    if ((queryHandler instanceof ProgressQueryHandler))
    {
      ProgressQueryHandler progressHandler = (ProgressQueryHandler)queryHandler;
      progressHandler.showProgress(fragment.context, fragment.getString(R.string.deleting_msg));
      if (selectedIds != null)
        progressHandler.setProgressMax(selectedIds.size());
    }
  }

  public void setDeleteAll(boolean deleteAll)
  {
    this.deleteAll = deleteAll;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    if ((this.queryHandler instanceof ProgressQueryHandler))
      ((ProgressQueryHandler)this.queryHandler).showProgressDelayed(500);
    dialog.dismiss();
    // The cancel flag is reset before the thread starts, so a flag left over from an earlier
    // cancelled delete cannot stop the new one at its first id.
    this.fragment.resetDeleteCancelled();
    this.fragment.deleteRunning = true;
    new DeleteThread(this).start();
  }
}
