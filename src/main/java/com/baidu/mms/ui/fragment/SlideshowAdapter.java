/*
 * Supplies one SlideView for each slide of a slideshow to a ListView. Region sizes are read once
 * from the slideshow layout when the adapter is built. Each new view gets a SlideshowGifPresenter
 * stored in its tag; recycled views reuse that presenter and point it at the new position. The
 * adapter registers SlideRecycleListener so slides moved to the scrap heap stop loading.
 */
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

class SlideshowAdapter extends BaseAdapter
{
  private Context context;
  private int bottomHeight;
  private int bottomWidth;
  private Slideshow slideModel;
  private int topHeight;
  private int topWidth;

  public SlideshowAdapter(Context context, Slideshow slideshow, ListView listView)
  {
    this.context = context;
    this.slideModel = slideshow;
    loadDimensions();
    listView.setRecyclerListener(new SlideRecycleListener(this));
  }

  /**
   * Missing layouts or regions give zero sizes. For example, a top region of 320×240 with no
   * bottom region yields top 320×240 and bottom 0×0. Later layout changes are not picked up.
   */
  private void loadDimensions()
  {
    int bottomHeight = 0;
    LayoutModel layout = this.slideModel.getLayout();
    int topHeight;
    int topWidth;
    int bottomWidth;
    if (layout != null)
    {
      RegionModel topRegion = layout.getTopRegion();
      if (topRegion != null)
      {
        topWidth = topRegion.getWidth();
        topHeight = topRegion.getHeight();
      }
      else
      {
        topHeight = 0;
        topWidth = 0;
      }
      RegionModel bottomRegion = layout.getBottomRegion();
      if (bottomRegion != null)
      {
        bottomWidth = bottomRegion.getWidth();
        bottomHeight = bottomRegion.getHeight();
      }
      else
      {
        bottomWidth = 0;
      }
    }
    else
    {
      bottomWidth = 0;
      topHeight = 0;
      topWidth = 0;
    }
    this.bottomWidth = bottomWidth;
    this.bottomHeight = bottomHeight;
    this.topWidth = topWidth;
    this.topHeight = topHeight;
  }

  public int getCount()
  {
    return this.slideModel.size();
  }

  public Object getItem(int position)
  {
    return this.slideModel.getSlide(position);
  }

  public long getItemId(int position)
  {
    // Slides have no ids of their own, so the position serves as the id.
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    SlideshowPresenter presenter;
    // A recycled view that is not a SlideView cannot carry a presenter, so a new SlideView and
    // presenter are created for it.
    if ((convertView == null) || (!(convertView instanceof SlideView)))
    {
      SlideView slideView = new SlideView(this.context);
      slideView.setRegionDimensions(this.bottomWidth, this.bottomHeight, this.topWidth, this.topHeight);
      presenter = new SlideshowGifPresenter(this.context, slideView, this.slideModel);
      slideView.setTag(presenter);
      convertView = slideView;
    }
    else
    {
      presenter = (SlideshowPresenter)convertView.getTag();
    }
    // The location is set before present, so a reused presenter draws the slide for this position
    // and not the one it last showed.
    presenter.setLocation(position);
    presenter.present(null);
    return convertView;
  }
}
