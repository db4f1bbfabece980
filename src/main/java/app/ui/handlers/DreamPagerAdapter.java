/*
 * A pager adapter over a list of DreamModelCopy items. It keeps the caller's own list, so
 * replacePhotos and any outside change act on the same object. Each page is a new
 * ImageDetailFragment that gets the photo's path, description and thumbnail path as arguments.
 * getItemPosition lets the pager drop pages whose item has left the list, and findPhotoByPath
 * falls back to the first photo or to an empty DreamModelCopy.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fensatro.visualization.bizlogic.model.DreamModelCopy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import visu.core.DebugLog;

public final class DreamPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<DreamModelCopy> photos;

    public DreamPagerAdapter(FragmentManager supportFragmentManager, ArrayList<DreamModelCopy> list) {
        super(supportFragmentManager);
        // The list is stored as given, not copied, so the caller and this adapter share it.
        this.photos = list;
    }

    @Override
    public int getCount() {
        return this.photos.size();
    }

    public final DreamModelCopy getDream(int index)
    {
        // An out-of-range index throws IndexOutOfBoundsException from ArrayList.get.
        DreamModelCopy dream = this.photos.get(index); 
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dream, "photosFromDb[idx]");
        return  dream;   
    }

    @Override
    public int getItemPosition(Object item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
          
        if( this.photos.isEmpty())
        {
            return POSITION_NONE; // no photos, so no page keeps its position
        }       

        if(!this.photos.contains(item))
        {
            return POSITION_NONE; // the item is gone: its page is removed at once
        }

        // contains has already matched the item, so indexOf cannot return -1 here. The match uses
        // equals, not identity.
        return ( this.photos.indexOf(item));
    }    

    @Override
    public final void finalize() {        
        DebugLog.Companion.debug("GC deinit - finalize");      
    }

    public final DreamModelCopy findPhotoByPath(String searchPath) {
        // A null or empty path selects the first photo, and an empty list gives a new
        // DreamModelCopy.
        if (!TextUtils.isEmpty(searchPath)) {
            Iterator iterator = this.photos.iterator();
            DreamModelCopy photo;
            do {
                if (!iterator.hasNext()) {
                    // When no photo matches, a new empty DreamModelCopy is returned instead of
                    // null.
                    return new DreamModelCopy();
                }

                photo = (DreamModelCopy) iterator.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(photo.getPath(), searchPath));

            return photo;
        } else {
            DreamModelCopy result;
            if (this.photos.isEmpty()) {
                result = new DreamModelCopy();
            } else {
                DreamModelCopy first = this.photos.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, "photosFromDb[0]");
                result = first;
            }

            return result;
        }
    }

    @Override
    public Fragment getItem(int position) {
        DreamModelCopy photo = this.photos.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photo, "photosFromDb[position]");
        String path = photo.getPath();
        String description = photo.getDescription();
        String thumbnailPath = photo.getThumbnailPath();

        Fragment fragment = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        // These three keys are how the fragment receives its data, so they must match the keys it
        // reads.
        bundle.putString("extra_image_path", path);
        bundle.putString("extra_image_description", description);
        bundle.putString("extra_image_thumbnail_res", thumbnailPath);
        fragment.setArguments(bundle);
        
        return fragment;
    }

    public final void replacePhotos(List<DreamModelCopy> newPhotos) {
        this.photos.clear();
        // Nothing here notifies the pager, so the pager shows the new list only after its owner
        // calls notifyDataSetChanged.
        this.photos.addAll(newPhotos);
    }

    public final int getDreamCount() {
        return this.photos.size();
    }
}
