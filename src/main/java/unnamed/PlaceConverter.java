/*
 * Turns a Place into other forms: a VenueObject, a UserPlace, or a JSON string. toVenueObject and
 * toJson both read location entries 0 and 1 as latitude and longitude. toJson writes the venue
 * shape: name, id, nested direction, categories with icon prefix and suffix, location and address.
 * The methods share no state and can be called in any order.
 */
package unnamed;

import com.torvevan.locations.model.Stats;
import com.torvevan.locations.model.VenueLocation;
import com.torvevan.locations.model.VenueObject;
import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.locations.model.realm.Icon;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.user.model.realm.UserPlace;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public final class PlaceConverter {

    public static VenueObject toVenueObject(Place place) {
        VenueObject object = new VenueObject();
        object.setName(place.getName());
        object.setId(place.getId());
        if (place.getCategories() != null) {
            ArrayList<Category> categories = new ArrayList<>();
            categories.addAll(place.getCategories());
            object.setCategories(categories);
        }
        VenueLocation vl = new VenueLocation();
        // The location list must hold at least two entries, latitude first and longitude second;
        // otherwise get throws IndexOutOfBoundsException here, since this method does not catch
        // it.
        vl.setLatitude(place.getLocation().get(0).getValue());
        vl.setLongitude(place.getLocation().get(1).getValue());
        object.setLocation(vl);

        Stats stats = new Stats();
        // Only the check-in count is carried into the stats.
        stats.setCheckInsCount(place.getCheckInsCount());
        object.setStats(stats);
        return object;
    }

    /**
     * Copies the address, categories, check-ins, direction, id, name and type. The location is not
     * carried over.
     */
    public static UserPlace toUserPlace(Place place) {
        UserPlace p = new UserPlace();
        p.setAddress(place.getAddress());
        p.setCategories(place.getCategories());
        p.setCheckInsCount(place.getCheckInsCount());
        p.setDirection(place.getDirection());
        p.setId(place.getId());
        p.setName(place.getName());
        p.setType(place.getType());
        return p;
    }

    /**
     * Returns null for a null place. Each put has its own try, so one failing key does not stop
     * the others from being written. With org.json, putting a null value removes the key, so null
     * fields are simply left out of the output.
     */
    public static String toJson(Place place) {
        if (place == null) {
            return null;
        }

        JSONObject object = new JSONObject();

        try {
            object.put("name", place.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            object.put("id", place.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Direction direction = place.getDirection();
        // Without a direction the "direction" key is omitted entirely. Its seven sub-fields use
        // the same per-key error handling as the top level.
        if (direction != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("address", direction.getAddress());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                obj.put("crossStreet", direction.getCrossStreet());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                obj.put("cc", direction.getCc());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                obj.put("city", direction.getCity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                obj.put("country", direction.getCountry());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                obj.put("postalCode", direction.getPostalCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                obj.put("state", direction.getState());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                object.put("direction", obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        List<Category> categories = place.getCategories();
        // Empty or null category lists produce no "categories" key. Null entries inside the list
        // are skipped, and a category without an icon gets no "icon" object.
        if (categories != null && !categories.isEmpty()) {
            Timber.d("categories: %s", categories.size());
            JSONArray arr = new JSONArray();

            for (Category category : categories) {
                if (category != null) {
                    JSONObject obj = new JSONObject();
                    Icon icon = category.getIcon();
                    if (icon != null) {
                        JSONObject obj1 = new JSONObject();
                        try {
                            obj1.put("prefix", icon.getPrefix());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            obj1.put("suffix", icon.getSuffix());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            obj.put("icon", obj1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        obj.put("id", category.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        obj.put("name", category.getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        obj.put("pluralName", category.getPluralName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        obj.put("primary", category.isPrimary());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    arr.put(obj);
                }
            }
            try {
                object.put("categories", arr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // If the location list has fewer than two entries, the IndexOutOfBoundsException is
            // caught and "location" is left out, while the address below is still written. For
            // example, one with latitude 1.5 and longitude 2.5 becomes [1.5,2.5].
            JSONArray locationArray = new JSONArray();
            locationArray.put(place.getLocation().get(0).getValue());
            locationArray.put(place.getLocation().get(1).getValue());

            try {
                object.put("location", locationArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IndexOutOfBoundsException | JSONException e) {
            e.printStackTrace();
        }
        String address = place.getAddress();
        try {
            object.put("address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

}
