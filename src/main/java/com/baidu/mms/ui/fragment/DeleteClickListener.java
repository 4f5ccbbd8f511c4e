package com.baidu.mms.ui.fragment;

import android.content.AsyncQueryHandler;
import android.content.DialogInterface;

import com.baidu.mms.ui.ProgressQueryHandler;
import com.tordarex.contacts.R;

import java.util.ArrayList;

/**
 * Dialog button handler that starts the delete. Building it opens the progress dialog at once,
 * with the maximum set to the number of selected ids.
 */
class DeleteClickListener
  implements DialogInterface.OnClickListener
{
  boolean deleteAll;
  final MsgListMultiActionFragment fragment;
  private final AsyncQueryHandler queryHandler;
  final ArrayList<Long> threadIds;

  public DeleteClickListener(MsgListMultiActionFragment paramMsgListMultiActionFragment, ArrayList paramArrayList, AsyncQueryHandler paramAsyncQueryHandler)
  {
    this.fragment = paramMsgListMultiActionFragment;
    this.threadIds = paramArrayList;
    this.queryHandler = paramAsyncQueryHandler;
    if ((paramAsyncQueryHandler instanceof ProgressQueryHandler))
    {
      ProgressQueryHandler localProgressQueryHandler = (ProgressQueryHandler)paramAsyncQueryHandler;
      localProgressQueryHandler.showProgress(paramMsgListMultiActionFragment.context, paramMsgListMultiActionFragment.getString(R.string.deleting_msg));
      // A null list leaves the progress maximum unset.
      if (paramArrayList != null)
        localProgressQueryHandler.setProgressMax(paramArrayList.size());
    }
  }

  /**
   * Set from the dialog's checkbox before the click; it is passed to each delete call.
   */
  public void setDeleteAll(boolean paramBoolean)
  {
    this.deleteAll = paramBoolean;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if ((this.queryHandler instanceof ProgressQueryHandler))
      ((ProgressQueryHandler)this.queryHandler).showProgressDelayed(500);
    paramDialogInterface.dismiss();
    this.fragment.resetMultiSelect();
    this.fragment.selectModeActive = true;
    // The deletes run on their own thread; each completion comes back through the query handler's
    // callback.
    new DeleteThread(this).start();
  }
}
