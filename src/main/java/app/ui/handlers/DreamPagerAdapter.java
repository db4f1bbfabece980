package app.ui.handlers;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.x_2;

import com.fensatro.visualization.bizlogic.model.DreamModelCopy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import t7.r_2;
import visu.core.DebugLog;

/**
 * Pager adapter over the caller's list. The list is kept by reference, not copied, so
 * replacePhotos changes the caller's list too.
 */
public final class DreamPagerAdapter extends e0_2 {
    public final ArrayList<DreamModelCopy> photos;

    public DreamPagerAdapter(x_2 supportFragmentManager, ArrayList<DreamModelCopy> list) {
        super(supportFragmentManager);
        this.photos = list;
    }

    @Override
    public int c() {
        return this.photos.size();
    }

    public final DreamModelCopy getPhoto(int idx)
    {
        DreamModelCopy event = this.photos.get(idx); 
        b8.j_2.d(event, "photosFromDb[idx]");
        return  event;   
    }

    /**
     * Both checks return -2 before any position is looked up: first for an empty list, then for an
     * item the list no longer holds.
     */
    @Override
    public int d(Object item) {
        b8.j_2.e(item, "item");
          
        if( this.photos.isEmpty())
        {
            return -2; // Мы не знаем текущую позицию текущего фото (Нет фоток)
        }       

        if(!r_2.f( this.photos, item))
        {
            return -2; // Если тот самый объект не найден, просим сразу убить
        }

        return ( r_2.k( this.photos, item));
    }    

    @Override
    public final void finalize() {        
        DebugLog.Companion.debug("GC deinit - finalize");      
    }

    /**
     * A null or empty path returns the first photo. A non-empty path with no match returns a new
     * default model. With no photos, both branches return a default model, never null.
     */
    public final DreamModelCopy findPhotoByPath(String searchPath) {
        if (!TextUtils.isEmpty(searchPath)) {
            Iterator iterator = this.photos.iterator();
            DreamModelCopy photo;
            do {
                if (!iterator.hasNext()) {
                    return new DreamModelCopy((String) null, (String) null, (String) null, false, false, (String) null, (String) null, (String) null, (String) null, 0, (String) null, (String) null, false, 8191, null);
                }

                photo = (DreamModelCopy) iterator.next();
            } while (!b8.j_2.a(photo.getPath(), searchPath));

            return photo;
        } else {
            DreamModelCopy copy;
            if (this.photos.isEmpty()) {
                copy = new DreamModelCopy((String) null, (String) null, (String) null, false, false, (String) null, (String) null, (String) null, (String) null, 0, (String) null, (String) null, false, 8191, null);
            } else {
                Object first = this.photos.get(0);
                b8.j_2.d(first, "photosFromDb[0]");
                copy = (DreamModelCopy) first;
            }

            return copy;
        }
    }

    /**
     * Builds a new detail fragment for each call. It passes path, description and thumbnail path
     * as arguments. The position must be inside the list, or get throws.
     */
    @Override
    public Fragment l(int position) {
        Object item = this.photos.get(position);
        b8.j_2.d(item, "photosFromDb[position]");
        DreamModelCopy photo = (DreamModelCopy) item;
        String path = photo.getPath();
        String description = photo.getDescription();
        String thumbnailPath = photo.getThumbnailPath();

        Fragment fragment = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_image_path", path);
        bundle.putString("extra_image_description", description);
        bundle.putString("extra_image_thumbnail_res", thumbnailPath);
        fragment.setArguments(bundle);
        
        return fragment;
    }

    /**
     * Refills in place, so the list given to the constructor sees the same contents.
     */
    public final void replacePhotos(List<DreamModelCopy> photosNew) {
        this.photos.clear();
        this.photos.addAll(photosNew);
    }

    public final int getPhotoCount() {
        return this.photos.size();
    }
}
