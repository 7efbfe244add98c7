/*
 * Keeps a process-wide, in-memory map from a key string to lists of photos, plus loaded and
 * refreshing flags that callers set and read to coordinate loading. The single instance is created
 * lazily on the first getInstance call.
 */
package unnamed;

import com.torvevan.photo.realm.Photo;

import java.util.ArrayList;
import java.util.HashMap;

public final class PhotoCache {

    private boolean loaded;
    private boolean refreshing;
    private final HashMap<String, ArrayList<Photo>> photos;

    private PhotoCache() {
        this.loaded = false;
        this.refreshing = false;
        this.photos = new HashMap<>();
    }

    public static PhotoCache getInstance(){
        if(instance == null){
            instance = new PhotoCache();
        }
        return instance;
    }

    private static PhotoCache instance = null;

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Replaces any list already stored under the same key; HashMap stores the reference to the
     * given list.
     */
    public void putPhotos(String attached, ArrayList<Photo> photos){
        this.photos.put(attached, photos);
    }

    /**
     * Returns null when no list has been stored for the key.
     */
    public ArrayList<Photo> getPhotos(String attached) {
        return photos.get(attached);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
