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
     * Passes each model class in this fixed list to the registry, one call per class. RealmFloat
     * is here because Place holds its location values as RealmFloat, as the casts in
     * PlaceConverter show. A model class reaches the registry only if a line for it is added here.
     */
    public static void registerRealmClasses(Realm registry) {
        registry.register(FeedPost.class);
        registry.register(PostAuthor.class);
        registry.register(CommentUsers.class);
        registry.register(Place.class);
        registry.register(RealmFloat.class);
        registry.register(Direction.class);
        registry.register(Comment.class);
        registry.register(CommentAuthor.class);
        registry.register(FeedComment.class);
        registry.register(FeedMessage.class);
        registry.register(Location.class);
        registry.register(PostLike.class);
        registry.register(PostTags.class);
        registry.register(Range.class);
        registry.register(Suffix.class);
        registry.register(Video.class);
        registry.register(VideoSize.class);
        registry.register(VideoMeta.class);
        registry.register(EventWrapper.class);
        registry.register(Event.class);
        registry.register(EventPlace.class);
        registry.register(Interested.class);
        registry.register(Going.class);
        registry.register(Author.class);
        registry.register(EventTags.class);
    }
}
