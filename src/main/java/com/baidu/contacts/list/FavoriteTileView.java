/*
 * A tile showing one favorite contact's name and photo. onFinishInflate finds both child views and
 * attaches the listener from createClickListener to the photo only. bind fills the tile from data
 * and remembers its lookup URI, which getLookupUri exposes to that listener. The photo loads only
 * if setPhotoManager was called before bind.
 */
package com.baidu.contacts.list;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.contacts.PhotoManager;
import com.tordarex.contacts.R;

public class FavoriteTileView extends FrameLayout {
    private static final String TAG = FavoriteTileView.class.getSimpleName();

    private Uri lookupUri;
    private TextView nameView;
    private ImageView photoView;

    protected LookupUriListener listener;
    private PhotoManager photoManager = null;

    public FavoriteTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Subclasses can override this to attach a different click behavior to the photo.
     */
    protected OnClickListener createClickListener() {
        return new FavoriteTileClickListener(this);
    }

    public void bind(FavoriteTileData data) {
        if (data != null) {
            nameView.setText(data.name);
            lookupUri = data.lookupUri;
            setVisibility(VISIBLE);
            // With no photo manager set, the name is shown but the photo is left as it was.
            if(photoManager != null && photoView != null){
                photoManager.loadPhoto(photoView, data.photoId, false, getContext(), data.contactId);
            }
        } else {
            // Null data hides the tile with INVISIBLE, so it keeps its slot in the layout.
            setVisibility(INVISIBLE);
        }
    }

    public Uri getLookupUri() {
        return lookupUri;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = (TextView) findViewById(R.id.favorite_tile_name);
        photoView = (ImageView) findViewById(R.id.favorite_tile_image);
        // Only the photo is clickable; taps on the name are not handled here.
        photoView.setOnClickListener(createClickListener());
    }

    public void setListener(LookupUriListener listener) {
        this.listener = listener;
    }

    public void setPhotoManager(PhotoManager photoManager) {
        this.photoManager = photoManager;
    }
}
