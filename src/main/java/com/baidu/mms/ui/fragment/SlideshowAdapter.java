package com.baidu.mms.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.android.mms.model.LayoutModel;
import com.android.mms.model.RegionModel;
import com.android.mms.model.Slideshow;
import com.android.mms.ui.SlideView;
import com.android.mms.ui.SlideshowPresenter;
import com.baidu.mms.ui.SlideshowGifPresenter;

/**
 * Shows one slide per row. Every row is laid out with the region sizes read once when the adapter
 * is built.
 */
class SlideshowAdapter extends BaseAdapter
{
  private Context context;
  private int bottomHeight;
  private int bottomWidth;
  private Slideshow slideModel;
  private int topHeight;
  private int topWidth;

  public SlideshowAdapter(Context paramContext, Slideshow paramSlideshow, ListView paramListView)
  {
    this.context = paramContext;
    this.slideModel = paramSlideshow;
    loadDimensions();
    // The listener stops background loading when a row is recycled.
    paramListView.setRecyclerListener(new SlideRecycleListener(this));
  }

  /**
   * Each missing layout or region leaves its width and height at 0. For example, with no bottom
   * region and a 320x240 top region, the top is 320x240 and the bottom is 0x0.
   */
  private void loadDimensions()
  {
    int j = 0;
    LayoutModel localLayoutModel = this.slideModel.getLayout();
    int i;
    int n;
    int m;
    if (localLayoutModel != null)
    {
      RegionModel localTopRegion = localLayoutModel.getTopRegion();
      if (localTopRegion != null)
      {
        n = localTopRegion.getWidth();
        i = localTopRegion.getHeight();
      }
      else
      {
        i = 0;
        n = 0;
      }
      RegionModel localBottomRegion = localLayoutModel.getBottomRegion();
      if (localBottomRegion != null)
      {
        m = localBottomRegion.getWidth();
        j = localBottomRegion.getHeight();
      }
      else
      {
        m = 0;
      }
    }
    else
    {
      m = 0;
      i = 0;
      n = 0;
    }
    this.bottomWidth = m;
    this.bottomHeight = j;
    this.topWidth = n;
    this.topHeight = i;
  }

  public int getCount()
  {
    return this.slideModel.size();
  }

  public Object getItem(int paramInt)
  {
    return this.slideModel.getSlide(paramInt);
  }

  public long getItemId(int paramInt)
  {
    // The id is the position, since slides have no stable id of their own.
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    SlideshowPresenter localSlideshowPresenter;
    // Only a SlideView carries a presenter tag, so any other recycled view is replaced.
    if ((paramView == null) || (!(paramView instanceof SlideView)))
    {
      SlideView localSlideView = new SlideView(this.context);
      localSlideView.setRegionDimensions(this.bottomWidth, this.bottomHeight, this.topWidth, this.topHeight);
      // Each new view gets its own presenter, stored in its tag so it can be reused when the view
      // is recycled.
      localSlideshowPresenter = new SlideshowGifPresenter(this.context, localSlideView, this.slideModel);
      localSlideView.setTag(localSlideshowPresenter);
      paramView = localSlideView;
    }
    else
    {
      localSlideshowPresenter = (SlideshowPresenter)paramView.getTag();
    }
    // A reused presenter is pointed at the new slide before present is called.
    localSlideshowPresenter.setLocation(paramInt);
    localSlideshowPresenter.present(null);
    return paramView;
  }
}
