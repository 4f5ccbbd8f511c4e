/*
 * Stops background loading when a slide view in the slideshow list is recycled. It uses the
 * presenter that SlideshowAdapter stores as the view's tag; views that are not SlideViews are
 * ignored.
 */
package com.baidu.mms.ui.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.android.mms.ui.SlideView;
import com.android.mms.ui.SlideshowPresenter;

class SlideRecycleListener
  implements AbsListView.RecyclerListener
{
  final SlideshowAdapter adapter;

  SlideRecycleListener(SlideshowAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onMovedToScrapHeap(View view)
  {
    if ((view instanceof SlideView))
      ((SlideshowPresenter)view.getTag()).cancelBackgroundLoading();
  }
}
