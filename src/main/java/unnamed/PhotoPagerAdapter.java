/*
 * Pages through a list of photos, creating a FullscreenPhotoFragment for each position with the
 * position and a user string in its arguments. Only the position is passed, not the Photo itself.
 * The page count is the list size, or zero for a null list.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvevan.photo.fragments.FullscreenPhotoFragment;
import com.torvevan.photo.realm.Photo;

import java.util.ArrayList;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Photo> photos;
    private final String user;

    public PhotoPagerAdapter(FragmentManager fragmentManager, ArrayList<Photo> photos, String user) {
        super(fragmentManager);
        setPhotos(photos);
        this.user = user;
    }

    private void setPhotos(ArrayList<Photo> photos) {
        this.photos = photos;
        // Tells the pager to re-read getCount, so a changed list takes effect.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (photos != null) {
            return photos.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // These key strings must match, character for character, the keys the fragment reads back.
        bundle.putInt("com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_POSITION", position);
        bundle.putString(" com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_USER", user);
        return FullscreenPhotoFragment.newInstance(bundle);
    }
}
