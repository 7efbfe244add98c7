/*
 * Builds the list of banners for the feed: four fixed promotional banners, then one extra banner
 * for each of the current user's tags that matches a known interest. The interest names and the
 * banner list are static, so every instance shares them, and a refresh through any instance
 * changes what all holders of getBanners see. The constructor fills the list only when the profile
 * is complete. refreshBanners rebuilds the fixed banners and then adds interest banners, using
 * each tag's position in the interest list as the case number in createBanner.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.torvevan.R;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.UserTags;

import java.util.ArrayList;
import java.util.List;

public final class FeedBannerProvider {

    /**
     * Positions 0 to 9 must match createBanner's cases. Each constructor call with a complete
     * profile adds the names again, but indexOf returns the first match, so repeats never shift a
     * position.
     */
    private static final ArrayList<String> interests = new ArrayList<>();
    /**
     * getBanners returns this same list and not a copy, so callers see every rebuild.
     */
    private static final ArrayList<Banner> banners = new ArrayList<>();
    /**
     * Used for string lookups; createBanner returns null when it is null.
     */
    private final Context context;

    public FeedBannerProvider(Context context, boolean profileCompleted) {
        this.context = context;
        if(profileCompleted){
            interests.add("movies");
            interests.add("music");
            interests.add("travel");
            interests.add("party");
            interests.add("romance");
            interests.add("sports");
            interests.add("nature");
            interests.add("eating out");
            interests.add("walking");
            interests.add("fitness");
            buildBanners();
        }
    }

    /**
     * Clears the list, then adds the three titled banners and a fourth that has only a button
     * label (shared with the third) and an image.
     */
    private void buildBanners(){
        banners.clear();
        banners.add(new Banner(context.getString(R.string.viral_feed_banner_first_title), context.getString(R.string.viral_feed_banner_first_subtitle),
                context.getString(R.string.viral_feed_banner_share_button), R.drawable.ic_viral_feed_background_second));
        banners.add(new Banner(context.getString(R.string.viral_feed_banner_second_title), context.getString(R.string.viral_feed_banner_second_subtitle),
                context.getString(R.string.viral_feed_banner_second_button), R.drawable.ic_viral_feed_background_third));
        banners.add(new Banner(context.getString(R.string.viral_feed_banner_third_title), context.getString(R.string.viral_feed_banner_third_subtitle),
                context.getString(R.string.viral_feed_banner_third_button), R.drawable.ic_viral_feed_background));
        banners.add(new Banner(null, null, context.getString(R.string.viral_feed_banner_third_button), R.drawable.ic_welcome_zombies));

    }

    /**
     * Rebuilds first so interest banners from an earlier refresh do not pile up. With no user, no
     * tags, or an empty tag list, only the four fixed banners remain. Example: tags "music",
     * "hiking", "fitness" give music at index 1 and fitness at index 9, while hiking is skipped,
     * so the list ends up with 6 banners. Matching is exact and case-sensitive. If the interest
     * list was never filled, because no instance was built with a complete profile, no interest
     * banners are added.
     */
    public void refreshBanners(){
        buildBanners();
        CurrentUser user = AccountManager2.getInstance().getCurrentUser();
        if(user != null){
            UserTags userTags = user.getTags();
            if(userTags == null){
                return;
            }
            List<Tag> tags = userTags.getList();
            if(tags == null || tags.isEmpty()) {
                return;
            }
            for(Tag tag : tags){
                String interest = tag.getName();
                if(!TextUtils.isEmpty(interest) && interests != null && interests.contains(interest)){
                    Banner banner = createBanner(interests.indexOf(interest));
                    if(banner != null) {
                        banners.add(banner);
                    }
                }
            }
        }
    }

    /**
     * Returns the shared static list itself.
     */
    public ArrayList<Banner> getBanners(){
        return banners;
    }

    /**
     * Maps an interest position to its banner; the walking banner has no subtitle. An index
     * outside 0 to 9, or a null context, returns null, and refreshBanners then skips it.
     */
    public Banner createBanner(int id){
        if(context != null) {
            switch (id) {
                case 0:
                    return new Banner(context.getString(R.string.feed_banner_movies_title), context.getString(R.string.feed_banner_movies_subtitle),
                            context.getString(R.string.feed_banner_movies_button), R.drawable.ic_banner_movies);
                case 1:
                    return new Banner(context.getString(R.string.feed_banner_music_title), context.getString(R.string.feed_banner_music_subtitle),
                            context.getString(R.string.feed_banner_music_button), R.drawable.ic_banner_music);
                case 2:
                    return new Banner(context.getString(R.string.feed_banner_travel_title), context.getString(R.string.feed_banner_travel_subtitle),
                            context.getString(R.string.feed_banner_travel_button), R.drawable.ic_banner_travel);
                case 3:
                    return new Banner(context.getString(R.string.feed_banner_party_title), context.getString(R.string.feed_banner_party_subtitle),
                            context.getString(R.string.feed_banner_party_button), R.drawable.ic_banner_party);
                case 4:
                    return new Banner(context.getString(R.string.feed_banner_romance_title), context.getString(R.string.feed_banner_romance_subtitle),
                            context.getString(R.string.feed_banner_romance_button), R.drawable.ic_banner_romance);
                case 5:
                    return new Banner(context.getString(R.string.feed_banner_sports_title), context.getString(R.string.feed_banner_sports_subtitle),
                            context.getString(R.string.feed_banner_sports_button), R.drawable.ic_banner_sports);
                case 6:
                    return new Banner(context.getString(R.string.feed_banner_nature_title), context.getString(R.string.feed_banner_nature_subtitle),
                            context.getString(R.string.feed_banner_nature_button), R.drawable.ic_banner_nature);
                case 7:
                    return new Banner(context.getString(R.string.feed_banner_eating_out_title), context.getString(R.string.feed_banner_eating_out_subtitle),
                            context.getString(R.string.feed_banner_eating_out_button), R.drawable.ic_banner_eating_out);
                case 8:
                    return new Banner(context.getString(R.string.feed_banner_walking_title), null,
                            context.getString(R.string.feed_banner_walking_button), R.drawable.ic_banner_walking);
                case 9:
                    return new Banner(context.getString(R.string.feed_banner_fitness_title), context.getString(R.string.feed_banner_fitness_subtitle),
                            context.getString(R.string.feed_banner_fitness_button), R.drawable.ic_banner_fitness);
            }
        }
        return null;
    }

    /**
     * Immutable value; title and subtitle may be null, as in the fourth fixed banner and the
     * walking banner.
     */
    public final static class Banner{
        public final String title;
        public final String subtitle;
        public final String buttonText;
        public final int imageResId;

        public Banner(String title, String subtitle, String button, int iconRes){
            this.title = title;
            this.subtitle = subtitle;
            this.buttonText = button;
            this.imageResId = iconRes;
        }
    }

}
