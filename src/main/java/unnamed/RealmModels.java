/*
 * Empties the given Realm of every stored object of 25 feed, comment, video, location, tag and
 * event model classes. Classes not listed here keep their data.
 */
package unnamed;

import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;
import com.torvevan.events.model.realm.Author;
import com.torvevan.events.model.realm.Event;
import com.torvevan.events.model.realm.EventPlace;
import com.torvevan.events.model.realm.EventTags;
import com.torvevan.events.model.realm.EventWrapper;
import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentAuthor;
import com.torvevan.feed.model.realm.CommentUsers;
import com.torvevan.feed.model.realm.FeedComment;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.feed.model.realm.PostLike;
import com.torvevan.feed.model.realm.Range;
import com.torvevan.feed.model.realm.Suffix;
import com.torvevan.feed.model.realm.Video;
import com.torvevan.feed.model.realm.VideoMeta;
import com.torvevan.feed.model.realm.VideoSize;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.locations.model.realm.Location;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.tags.model.realm.PostTags;
import com.torvevan.utils.realm.RealmFloat;
import io.realm.Realm;

public final class RealmModels {

    /**
     * Each call removes all objects of one class from the Realm passed in. Realm allows delete
     * only inside a write transaction, so the caller must open one before calling and commit it
     * afterwards, or the first call throws. Nothing is returned, and a class left off this list is
     * not cleared.
     */
    public static void registerRealmClasses(Realm registry) {
        registry.delete(FeedPost.class);
        registry.delete(PostAuthor.class);
        registry.delete(CommentUsers.class);
        registry.delete(Place.class);
        registry.delete(RealmFloat.class);
        registry.delete(Direction.class);
        registry.delete(Comment.class);
        registry.delete(CommentAuthor.class);
        registry.delete(FeedComment.class);
        registry.delete(FeedMessage.class);
        registry.delete(Location.class);
        registry.delete(PostLike.class);
        registry.delete(PostTags.class);
        registry.delete(Range.class);
        registry.delete(Suffix.class);
        registry.delete(Video.class);
        registry.delete(VideoSize.class);
        registry.delete(VideoMeta.class);
        registry.delete(EventWrapper.class);
        registry.delete(Event.class);
        registry.delete(EventPlace.class);
        registry.delete(Interested.class);
        registry.delete(Going.class);
        registry.delete(Author.class);
        registry.delete(EventTags.class);
    }
}
