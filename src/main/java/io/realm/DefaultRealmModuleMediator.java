/*
 * Routes schema setup and object handling for the default Realm module to the generated proxy
 * class of whichever model is involved. MODEL_CLASSES lists the models this mediator answers for.
 * Most overrides first settle on a model class, either passed in or read from an object (taking
 * the superclass when the object is a RealmObjectProxy). They then walk an if-else chain of exact
 * class comparisons and call a static method on the matching proxy, throwing the exception from
 * missingClassException when nothing matches. The only shared state is that read-only class set,
 * plus the per-thread object context that newInstance fills before building a proxy and clears
 * afterwards.
 */
package io.realm;

import com.torvevan.api.torvevan.response.user.Favourite;
import com.torvevan.chat.model.realm.ChatItem;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;
import com.torvevan.events.model.realm.Author;
import com.torvevan.events.model.realm.Event;
import com.torvevan.events.model.realm.EventPlace;
import com.torvevan.events.model.realm.EventTag;
import com.torvevan.events.model.realm.EventTags;
import com.torvevan.events.model.realm.EventWrapper;
import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentAuthor;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.CommentUsers;
import com.torvevan.feed.model.realm.FavUser;
import com.torvevan.feed.model.realm.FeedComment;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.LocalUser;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.feed.model.realm.PostLike;
import com.torvevan.feed.model.realm.Range;
import com.torvevan.feed.model.realm.Suffix;
import com.torvevan.feed.model.realm.UserMention;
import com.torvevan.feed.model.realm.Video;
import com.torvevan.feed.model.realm.VideoMeta;
import com.torvevan.feed.model.realm.VideoSize;
import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.CurrentLocations;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.locations.model.realm.Icon;
import com.torvevan.locations.model.realm.Location;
import com.torvevan.locations.model.realm.LocationPlace;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.locations.model.realm.UserLocation;
import com.torvevan.notifications.model.Notification;
import com.torvevan.notifications.model.NotificationItem;
import com.torvevan.photo.realm.Photo;
import com.torvevan.settings.model.realm.UserPrivacy;
import com.torvevan.settings.model.realm.UserPushSettings;
import com.torvevan.tags.model.realm.PostTags;
import com.torvevan.tags.model.realm.SuperTag;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.tags.model.realm.TrendingTags;
import com.torvevan.user.model.realm.Count;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.Privacy;
import com.torvevan.user.model.realm.SocialProfile;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserPlace;
import com.torvevan.user.model.realm.UserTags;
import com.torvevan.utils.realm.RealmFloat;
import com.torvevan.utils.realm.RealmString;
import com.torvevan.xmpp.model.realm.ChatImageInfo;
import com.torvevan.xmpp.model.realm.ChatLink;
import com.torvevan.xmpp.model.realm.ChatLocation;
import com.torvevan.xmpp.model.realm.ChatMedia;
import com.torvevan.xmpp.model.realm.ChatMessage;
import com.torvevan.xmpp.model.realm.ChatPermission;
import com.torvevan.xmpp.model.realm.ChatPermissions;
import com.torvevan.xmpp.model.realm.ChatPlace;

import io.realm.annotations.RealmModule;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Mediator that put all the model classes of module default together.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the model classes this mediator answers for, and getModelClasses hands out this same
     * instance on each call. It is filled once in the static initializer below and then wrapped
     * read-only, so callers cannot add or remove classes through it; an attempt throws
     * UnsupportedOperationException. Each class placed here needs a matching branch in every
     * dispatch chain of this class. A class present here but absent from a chain reaches
     * missingClassException at runtime instead of being handled.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A plain HashSet is filled first because the read-only wrapper applied at the end cannot
        // take additions. Its iteration order comes from hashing, not from the order of the add
        // calls below, so nothing may rely on getModelClasses listing the classes in this
        // sequence.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>();
        // Each add registers one model class. The order of these calls is the same as the order of
        // the branches in the dispatch methods, which keeps the set and the chains easy to compare
        // when a model is added or removed. Adding a class a second time would leave the set
        // unchanged, since a set holds each class once.
        set.add(PostAuthor.class);
        set.add(CurrentUser.class);
        set.add(ChatMedia.class);
        set.add(UserPlace.class);
        set.add(ChatUser.class);
        set.add(Tag.class);
        set.add(Author.class);
        set.add(PostLike.class);
        set.add(ChatLocation.class);
        set.add(Comment.class);
        set.add(ChatLink.class);
        set.add(EventTag.class);
        set.add(CurrentLocations.class);
        set.add(User.class);
        set.add(FeedPost.class);
        set.add(Place.class);
        set.add(Count.class);
        set.add(Direction.class);
        set.add(Privacy.class);
        set.add(SocialProfile.class);
        set.add(VideoMeta.class);
        set.add(Location.class);
        set.add(EventTags.class);
        set.add(NotificationItem.class);
        set.add(Notification.class);
        set.add(CommentItem.class);
        set.add(UserLocation.class);
        set.add(UserPushSettings.class);
        set.add(UserTags.class);
        set.add(PostTags.class);
        set.add(Photo.class);
        set.add(RealmString.class);
        set.add(Category.class);
        set.add(RealmFloat.class);
        set.add(LocalUser.class);
        set.add(Suffix.class);
        set.add(ChatPermission.class);
        set.add(Icon.class);
        set.add(ChatPermissions.class);
        set.add(FavUser.class);
        set.add(ChatMessage.class);
        set.add(Favourite.class);
        set.add(EventPlace.class);
        set.add(EventWrapper.class);
        set.add(TrendingTags.class);
        set.add(Video.class);
        set.add(FeedMessage.class);
        set.add(Interested.class);
        set.add(Range.class);
        set.add(UserPrivacy.class);
        set.add(ChatImageInfo.class);
        set.add(ChatPlace.class);
        set.add(CommentUsers.class);
        set.add(FeedComment.class);
        set.add(LocationPlace.class);
        set.add(ChatItem.class);
        set.add(SuperTag.class);
        set.add(VideoSize.class);
        set.add(UserMention.class);
        set.add(Going.class);
        set.add(Event.class);
        set.add(CommentAuthor.class);
        // Collections.unmodifiableSet wraps the filled set rather than copying it. The local
        // variable goes out of scope right after this, so the wrapper is the only remaining
        // reference and the contents stay fixed for the life of the class.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Builds the storage table for one model class by handing the shared realm to that model's
     * proxy. The class is compared with equals, so only the exact model class matches. A proxy
     * class or any other subtype passed here finds no branch and ends in missingClassException.
     * The Table is returned exactly as the proxy method gives it; this method neither inspects nor
     * keeps it, so every call goes to the proxy again.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // checkClass comes from the base mediator and runs before the comparison chain, so its
        // rule on the argument applies first and the branches below only see a class that passed
        // it.
        checkClass(clazz);

        // Branches are tried from top to bottom, so a class near the end, such as CommentAuthor,
        // is compared against every earlier entry before it matches. Because the test is
        // exact-class equality, no two branches can match the same argument. Reordering them would
        // change only how many comparisons run, not which proxy is called.
        if (clazz.equals(PostAuthor.class)) {
            // Each branch passes the SharedRealm unchanged and returns the proxy's answer
            // directly. Any exception the proxy raises while building the table reaches the caller
            // without being caught or wrapped here.
            return PostAuthorRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(CurrentUser.class)) {
            return CurrentUserRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(ChatMedia.class)) {
            return ChatMediaRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(UserPlace.class)) {
            return UserPlaceRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(ChatUser.class)) {
            return ChatUserRealmProxy.a(sharedRealm);
        } else if (clazz.equals(Tag.class)) {
            return TagRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Author.class)) {
            return AuthorRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(PostLike.class)) {
            return PostLikeRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(ChatLocation.class)) {
            return ChatLocationRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Comment.class)) {
            return CommentRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(ChatLink.class)) {
            return ChatLinkRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(EventTag.class)) {
            return EventTagRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(CurrentLocations.class)) {
            return CurrentLocationsRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(User.class)) {
            return UserRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(FeedPost.class)) {
            return FeedPostRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Place.class)) {
            return PlaceRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Count.class)) {
            return CountRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Direction.class)) {
            return DirectionRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Privacy.class)) {
            return PrivacyRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(SocialProfile.class)) {
            return SocialProfileRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(VideoMeta.class)) {
            return VideoMetaRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Location.class)) {
            return LocationRealmProxy.getOrCreateTable(sharedRealm);
        } else if (clazz.equals(EventTags.class)) {
            return EventTagsRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(NotificationItem.class)) {
            return NotificationItemRealmProxy.a(sharedRealm);
        } else if (clazz.equals(Notification.class)) {
            return NotificationRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(CommentItem.class)) {
            return CommentItemRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(UserLocation.class)) {
            return UserLocationRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(UserPushSettings.class)) {
            return UserPushSettingsRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(UserTags.class)) {
            return UserTagsRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(PostTags.class)) {
            return PostTagsRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Photo.class)) {
            return PhotoRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Category.class)) {
            return CategoryRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(RealmFloat.class)) {
            return RealmFloatRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(LocalUser.class)) {
            return LocalUserRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Suffix.class)) {
            return SuffixRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ChatPermission.class)) {
            return ChatPermissionRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Icon.class)) {
            return IconRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ChatPermissions.class)) {
            return ChatPermissionsRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(FavUser.class)) {
            return FavUserRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(ChatMessage.class)) {
            return ChatMessageRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Favourite.class)) {
            return FavouriteRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(EventPlace.class)) {
            return EventPlaceRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(EventWrapper.class)) {
            return EventWrapperRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(TrendingTags.class)) {
            return TrendingTagsRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Video.class)) {
            return VideoRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(FeedMessage.class)) {
            return FeedMessageRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Interested.class)) {
            return InterestedRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Range.class)) {
            return RangeRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(UserPrivacy.class)) {
            return UserPrivacyRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(ChatImageInfo.class)) {
            return ChatImageInfoRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(ChatPlace.class)) {
            return ChatPlaceRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(CommentUsers.class)) {
            return CommentUsersRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(FeedComment.class)) {
            return FeedCommentRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(LocationPlace.class)) {
            return LocationPlaceRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(ChatItem.class)) {
            return ChatItemRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(SuperTag.class)) {
            return SuperTagRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(VideoSize.class)) {
            return VideoSizeRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(UserMention.class)) {
            return UserMentionRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Going.class)) {
            return GoingRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Event.class)) {
            return EventRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(CommentAuthor.class)) {
            return CommentAuthorRealmProxy.createTable(sharedRealm);
        } else {
            // Reached only when the class passed checkClass yet matches none of the branches
            // above, for example a model class not listed in MODEL_CLASSES. missingClassException
            // builds the exception and this line throws it, so the method never returns null.
            throw missingClassException(clazz);
        }
    }

    /**
     * Asks the matching proxy to describe its model within the given RealmSchema and returns the
     * RealmObjectSchema that the proxy produces. It mirrors createTable branch for branch, but
     * passes realmSchema instead of a SharedRealm and calls the schema-building method of each
     * proxy. The chain uses the same exact class test, so the same subtype rule and the same
     * fall-through to missingClassException apply.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // As in createTable, the base check runs before any branch reads clazz, so its rule on the
        // argument holds here too.
        checkClass(clazz);

        // The branch order follows the list in MODEL_CLASSES. A class added to the set should get
        // its branch in the same position here and in the other chains, which keeps a side-by-side
        // comparison of the chains simple.
        if (clazz.equals(PostAuthor.class)) {
            // The realmSchema reference is passed straight through and the result is returned
            // without being examined. This method adds no schema entries of its own.
            return PostAuthorRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CurrentUser.class)) {
            return CurrentUserRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ChatMedia.class)) {
            return ChatMediaRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(UserPlace.class)) {
            return UserPlaceRealmProxy.createObjectSchema(realmSchema);
        } else if (clazz.equals(ChatUser.class)) {
            return ChatUserRealmProxy.a(realmSchema);
        } else if (clazz.equals(Tag.class)) {
            return TagRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(Author.class)) {
            return AuthorRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(PostLike.class)) {
            return PostLikeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ChatLocation.class)) {
            return ChatLocationRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Comment.class)) {
            return CommentRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ChatLink.class)) {
            return ChatLinkRealmProxy.createObjectSchema(realmSchema);
        } else if (clazz.equals(EventTag.class)) {
            return EventTagRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CurrentLocations.class)) {
            return CurrentLocationsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(User.class)) {
            return UserRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(FeedPost.class)) {
            return FeedPostRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Place.class)) {
            return PlaceRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Count.class)) {
            return CountRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Direction.class)) {
            return DirectionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Privacy.class)) {
            return PrivacyRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(SocialProfile.class)) {
            return SocialProfileRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(VideoMeta.class)) {
            return VideoMetaRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(Location.class)) {
            return LocationRealmProxy.getOrCreateSchema(realmSchema);
        } else if (clazz.equals(EventTags.class)) {
            return EventTagsRealmProxy.initSchema(realmSchema);
        } else if (clazz.equals(NotificationItem.class)) {
            return NotificationItemRealmProxy.a(realmSchema);
        } else if (clazz.equals(Notification.class)) {
            return NotificationRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CommentItem.class)) {
            return CommentItemRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(UserLocation.class)) {
            return UserLocationRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(UserPushSettings.class)) {
            return UserPushSettingsRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(UserTags.class)) {
            return UserTagsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PostTags.class)) {
            return PostTagsRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(Photo.class)) {
            return PhotoRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Category.class)) {
            return CategoryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RealmFloat.class)) {
            return RealmFloatRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(LocalUser.class)) {
            return LocalUserRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Suffix.class)) {
            return SuffixRealmProxy.initSchema(realmSchema);
        } else if (clazz.equals(ChatPermission.class)) {
            return ChatPermissionRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(Icon.class)) {
            return IconRealmProxy.createObjectSchema(realmSchema);
        } else if (clazz.equals(ChatPermissions.class)) {
            return ChatPermissionsRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(FavUser.class)) {
            return FavUserRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ChatMessage.class)) {
            return ChatMessageRealmProxy.createObjectSchema(realmSchema);
        } else if (clazz.equals(Favourite.class)) {
            return FavouriteRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(EventPlace.class)) {
            return EventPlaceRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(EventWrapper.class)) {
            return EventWrapperRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(TrendingTags.class)) {
            return TrendingTagsRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(Video.class)) {
            return VideoRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(FeedMessage.class)) {
            return FeedMessageRealmProxy.createObjectSchema(realmSchema);
        } else if (clazz.equals(Interested.class)) {
            return InterestedRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(Range.class)) {
            return RangeRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(UserPrivacy.class)) {
            return UserPrivacyRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ChatImageInfo.class)) {
            return ChatImageInfoRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(ChatPlace.class)) {
            return ChatPlaceRealmProxy.createObjectSchema(realmSchema);
        } else if (clazz.equals(CommentUsers.class)) {
            return CommentUsersRealmProxy.createObjectSchema(realmSchema);
        } else if (clazz.equals(FeedComment.class)) {
            return FeedCommentRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(LocationPlace.class)) {
            return LocationPlaceRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ChatItem.class)) {
            return ChatItemRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(SuperTag.class)) {
            return SuperTagRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(VideoSize.class)) {
            return VideoSizeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(UserMention.class)) {
            return UserMentionRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(Going.class)) {
            return GoingRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Event.class)) {
            return EventRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CommentAuthor.class)) {
            return CommentAuthorRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // As in createTable, a class without a branch ends here and nothing is returned. Code
            // that walks getModelClasses and calls this method for each entry therefore depends on
            // every set member having a branch above.
            throw missingClassException(clazz);
        }
    }

    /**
     * Checks the stored table of one model against that model's proxy and returns the ColumnInfo
     * the proxy builds. The allowExtraColumns flag goes unchanged to whichever proxy matches, so
     * the decision on columns beyond the model's fields belongs entirely to the proxy method. This
     * method adds no check of its own and only routes by exact class.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The base class's check again comes first, before the class is compared with any model.
        checkClass(clazz);

        // As in the other chains, the proxy's result is returned directly. Any exception raised
        // while validating propagates to the caller unchanged, and no ColumnInfo is built or
        // cached here.
        if (clazz.equals(PostAuthor.class)) {
            // Both arguments are forwarded in their original order; the sharedRealm reference and
            // the boolean are not read by this method at all.
            return PostAuthorRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CurrentUser.class)) {
            return CurrentUserRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ChatMedia.class)) {
            return ChatMediaRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(UserPlace.class)) {
            return UserPlaceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ChatUser.class)) {
            return ChatUserRealmProxy.a(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Tag.class)) {
            return TagRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Author.class)) {
            return AuthorRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PostLike.class)) {
            return PostLikeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ChatLocation.class)) {
            return ChatLocationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Comment.class)) {
            return CommentRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ChatLink.class)) {
            return ChatLinkRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EventTag.class)) {
            return EventTagRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CurrentLocations.class)) {
            return CurrentLocationsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(User.class)) {
            return UserRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FeedPost.class)) {
            return FeedPostRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Place.class)) {
            return PlaceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Count.class)) {
            return CountRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Direction.class)) {
            return DirectionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Privacy.class)) {
            return PrivacyRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SocialProfile.class)) {
            return SocialProfileRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(VideoMeta.class)) {
            return VideoMetaRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Location.class)) {
            return LocationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EventTags.class)) {
            return EventTagsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(NotificationItem.class)) {
            return NotificationItemRealmProxy.a(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Notification.class)) {
            return NotificationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CommentItem.class)) {
            return CommentItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(UserLocation.class)) {
            return UserLocationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(UserPushSettings.class)) {
            return UserPushSettingsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(UserTags.class)) {
            return UserTagsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PostTags.class)) {
            return PostTagsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Photo.class)) {
            return PhotoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Category.class)) {
            return CategoryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmFloat.class)) {
            return RealmFloatRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(LocalUser.class)) {
            return LocalUserRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Suffix.class)) {
            return SuffixRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ChatPermission.class)) {
            return ChatPermissionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Icon.class)) {
            return IconRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ChatPermissions.class)) {
            return ChatPermissionsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FavUser.class)) {
            return FavUserRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ChatMessage.class)) {
            return ChatMessageRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Favourite.class)) {
            return FavouriteRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EventPlace.class)) {
            return EventPlaceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EventWrapper.class)) {
            return EventWrapperRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TrendingTags.class)) {
            return TrendingTagsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Video.class)) {
            return VideoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FeedMessage.class)) {
            return FeedMessageRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Interested.class)) {
            return InterestedRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Range.class)) {
            return RangeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(UserPrivacy.class)) {
            return UserPrivacyRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ChatImageInfo.class)) {
            return ChatImageInfoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ChatPlace.class)) {
            return ChatPlaceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CommentUsers.class)) {
            return CommentUsersRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FeedComment.class)) {
            return FeedCommentRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(LocationPlace.class)) {
            return LocationPlaceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ChatItem.class)) {
            return ChatItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SuperTag.class)) {
            return SuperTagRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(VideoSize.class)) {
            return VideoSizeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(UserMention.class)) {
            return UserMentionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Going.class)) {
            return GoingRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Event.class)) {
            return EventRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CommentAuthor.class)) {
            return CommentAuthorRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // A class without a branch yields no ColumnInfo. The thrown exception takes the place
            // of the return value, so callers never receive null from this method.
            throw missingClassException(clazz);
        }
    }

    /**
     * Returns the name of the table that stores the given model, as reported by that model's
     * proxy. Each branch calls a static method that takes no argument, so this lookup needs no
     * realm, schema or row and only depends on which class was passed.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // The base check runs first, as in the other class-keyed methods, before any name is
        // looked up.
        checkClass(clazz);

        // Exact equality applies here too: passing a proxy class instead of its model class finds
        // no branch, even though the proxy stands for the same model.
        if (clazz.equals(PostAuthor.class)) {
            // The returned string comes straight from the proxy and is not altered, prefixed or
            // cached in this method.
            return PostAuthorRealmProxy.getTableName();
        } else if (clazz.equals(CurrentUser.class)) {
            return CurrentUserRealmProxy.getTableName();
        } else if (clazz.equals(ChatMedia.class)) {
            return ChatMediaRealmProxy.getTableName();
        } else if (clazz.equals(UserPlace.class)) {
            return UserPlaceRealmProxy.getTableName();
        } else if (clazz.equals(ChatUser.class)) {
            return ChatUserRealmProxy.a();
        } else if (clazz.equals(Tag.class)) {
            return TagRealmProxy.getTableName();
        } else if (clazz.equals(Author.class)) {
            return AuthorRealmProxy.getTableName();
        } else if (clazz.equals(PostLike.class)) {
            return PostLikeRealmProxy.getTableName();
        } else if (clazz.equals(ChatLocation.class)) {
            return ChatLocationRealmProxy.getTableName();
        } else if (clazz.equals(Comment.class)) {
            return CommentRealmProxy.getTableName();
        } else if (clazz.equals(ChatLink.class)) {
            return ChatLinkRealmProxy.getTableName();
        } else if (clazz.equals(EventTag.class)) {
            return EventTagRealmProxy.getTableName();
        } else if (clazz.equals(CurrentLocations.class)) {
            return CurrentLocationsRealmProxy.getTableName();
        } else if (clazz.equals(User.class)) {
            return UserRealmProxy.getTableName();
        } else if (clazz.equals(FeedPost.class)) {
            return FeedPostRealmProxy.getTableName();
        } else if (clazz.equals(Place.class)) {
            return PlaceRealmProxy.getTableName();
        } else if (clazz.equals(Count.class)) {
            return CountRealmProxy.getTableName();
        } else if (clazz.equals(Direction.class)) {
            return DirectionRealmProxy.getTableName();
        } else if (clazz.equals(Privacy.class)) {
            return PrivacyRealmProxy.getTableName();
        } else if (clazz.equals(SocialProfile.class)) {
            return SocialProfileRealmProxy.getTableName();
        } else if (clazz.equals(VideoMeta.class)) {
            return VideoMetaRealmProxy.getTableName();
        } else if (clazz.equals(Location.class)) {
            return LocationRealmProxy.getTableName();
        } else if (clazz.equals(EventTags.class)) {
            return EventTagsRealmProxy.getTableName();
        } else if (clazz.equals(NotificationItem.class)) {
            return NotificationItemRealmProxy.a();
        } else if (clazz.equals(Notification.class)) {
            return NotificationRealmProxy.getTableName();
        } else if (clazz.equals(CommentItem.class)) {
            return CommentItemRealmProxy.getTableName();
        } else if (clazz.equals(UserLocation.class)) {
            return UserLocationRealmProxy.getTableName();
        } else if (clazz.equals(UserPushSettings.class)) {
            return UserPushSettingsRealmProxy.getTableName();
        } else if (clazz.equals(UserTags.class)) {
            return UserTagsRealmProxy.getTableName();
        } else if (clazz.equals(PostTags.class)) {
            return PostTagsRealmProxy.getTableName();
        } else if (clazz.equals(Photo.class)) {
            return PhotoRealmProxy.getTableName();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getTableName();
        } else if (clazz.equals(Category.class)) {
            return CategoryRealmProxy.getTableName();
        } else if (clazz.equals(RealmFloat.class)) {
            return RealmFloatRealmProxy.getTableName();
        } else if (clazz.equals(LocalUser.class)) {
            return LocalUserRealmProxy.getTableName();
        } else if (clazz.equals(Suffix.class)) {
            return SuffixRealmProxy.getTableName();
        } else if (clazz.equals(ChatPermission.class)) {
            return ChatPermissionRealmProxy.getTableName();
        } else if (clazz.equals(Icon.class)) {
            return IconRealmProxy.getTableName();
        } else if (clazz.equals(ChatPermissions.class)) {
            return ChatPermissionsRealmProxy.getTableName();
        } else if (clazz.equals(FavUser.class)) {
            return FavUserRealmProxy.getTableName();
        } else if (clazz.equals(ChatMessage.class)) {
            return ChatMessageRealmProxy.getTableName();
        } else if (clazz.equals(Favourite.class)) {
            return FavouriteRealmProxy.getTableName();
        } else if (clazz.equals(EventPlace.class)) {
            return EventPlaceRealmProxy.getTableName();
        } else if (clazz.equals(EventWrapper.class)) {
            return EventWrapperRealmProxy.getTableName();
        } else if (clazz.equals(TrendingTags.class)) {
            return TrendingTagsRealmProxy.getTableName();
        } else if (clazz.equals(Video.class)) {
            return VideoRealmProxy.getTableName();
        } else if (clazz.equals(FeedMessage.class)) {
            return FeedMessageRealmProxy.getTableName();
        } else if (clazz.equals(Interested.class)) {
            return InterestedRealmProxy.getTableName();
        } else if (clazz.equals(Range.class)) {
            return RangeRealmProxy.getTableName();
        } else if (clazz.equals(UserPrivacy.class)) {
            return UserPrivacyRealmProxy.getTableName();
        } else if (clazz.equals(ChatImageInfo.class)) {
            return ChatImageInfoRealmProxy.getTableName();
        } else if (clazz.equals(ChatPlace.class)) {
            return ChatPlaceRealmProxy.getTableName();
        } else if (clazz.equals(CommentUsers.class)) {
            return CommentUsersRealmProxy.getTableName();
        } else if (clazz.equals(FeedComment.class)) {
            return FeedCommentRealmProxy.getTableName();
        } else if (clazz.equals(LocationPlace.class)) {
            return LocationPlaceRealmProxy.getTableName();
        } else if (clazz.equals(ChatItem.class)) {
            return ChatItemRealmProxy.getTableName();
        } else if (clazz.equals(SuperTag.class)) {
            return SuperTagRealmProxy.getTableName();
        } else if (clazz.equals(VideoSize.class)) {
            return VideoSizeRealmProxy.getTableName();
        } else if (clazz.equals(UserMention.class)) {
            return UserMentionRealmProxy.getTableName();
        } else if (clazz.equals(Going.class)) {
            return GoingRealmProxy.getTableName();
        } else if (clazz.equals(Event.class)) {
            return EventRealmProxy.getTableName();
        } else if (clazz.equals(CommentAuthor.class)) {
            return CommentAuthorRealmProxy.getTableName();
        } else {
            // With no branch matching, no table name exists for the class. The exception is thrown
            // instead of returning null or an empty string, so a caller cannot mistake an unknown
            // class for a nameless table.
            throw missingClassException(clazz);
        }
    }

    /**
     * Creates a proxy object of the requested model class bound to an existing row. The proxies
     * are built with no-argument constructors, so the data they need travels through the
     * per-thread object context. The context is filled first, then the matching proxy is
     * constructed, and the finally block empties the context whatever happens. The generic type E
     * ties the return type to clazz, and clazz.cast confirms at runtime that the new proxy is an
     * instance of the requested model class.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once, before the try, so that the finally block clears
        // this same instance even when setting it, checking the class or building the proxy fails.
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        try {
            // The proxy constructors take no arguments, so the realm, row, column info,
            // default-value flag and excluded fields are put in this thread's context data just
            // before the proxy is built. baseRealm must be a BaseRealm, or the cast
            // throws before anything is stored.
            contextData.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs only after the context has been filled. If it rejects the class, the
            // finally block still clears the values that were just set.
            checkClass(clazz);

            // Each branch builds a fresh proxy immediately after set. Nothing else runs between
            // filling the context and the constructor call, so the constructor finds exactly the
            // realm, row, column info, default-value flag and excluded fields of this call.
            if (clazz.equals(PostAuthor.class)) {
                // The cast succeeds because the proxy class extends the model class. copyOrUpdate
                // relies on the same relationship when it takes the superclass of a proxy. A proxy
                // that did not extend the requested class would fail here with ClassCastException
                // rather than be returned as the wrong type.
                return clazz.cast(new PostAuthorRealmProxy());
            } else if (clazz.equals(CurrentUser.class)) {
                return clazz.cast(new CurrentUserRealmProxy());
            } else if (clazz.equals(ChatMedia.class)) {
                return clazz.cast(new ChatMediaRealmProxy());
            } else if (clazz.equals(UserPlace.class)) {
                return clazz.cast(new UserPlaceRealmProxy());
            } else if (clazz.equals(ChatUser.class)) {
                return clazz.cast(new ChatUserRealmProxy());
            } else if (clazz.equals(Tag.class)) {
                return clazz.cast(new TagRealmProxy());
            } else if (clazz.equals(Author.class)) {
                return clazz.cast(new AuthorRealmProxy());
            } else if (clazz.equals(PostLike.class)) {
                return clazz.cast(new PostLikeRealmProxy());
            } else if (clazz.equals(ChatLocation.class)) {
                return clazz.cast(new ChatLocationRealmProxy());
            } else if (clazz.equals(Comment.class)) {
                return clazz.cast(new CommentRealmProxy());
            } else if (clazz.equals(ChatLink.class)) {
                return clazz.cast(new ChatLinkRealmProxy());
            } else if (clazz.equals(EventTag.class)) {
                return clazz.cast(new EventTagRealmProxy());
            } else if (clazz.equals(CurrentLocations.class)) {
                return clazz.cast(new CurrentLocationsRealmProxy());
            } else if (clazz.equals(User.class)) {
                return clazz.cast(new UserRealmProxy());
            } else if (clazz.equals(FeedPost.class)) {
                return clazz.cast(new FeedPostRealmProxy());
            } else if (clazz.equals(Place.class)) {
                return clazz.cast(new PlaceRealmProxy());
            } else if (clazz.equals(Count.class)) {
                return clazz.cast(new CountRealmProxy());
            } else if (clazz.equals(Direction.class)) {
                return clazz.cast(new DirectionRealmProxy());
            } else if (clazz.equals(Privacy.class)) {
                return clazz.cast(new PrivacyRealmProxy());
            } else if (clazz.equals(SocialProfile.class)) {
                return clazz.cast(new SocialProfileRealmProxy());
            } else if (clazz.equals(VideoMeta.class)) {
                return clazz.cast(new VideoMetaRealmProxy());
            } else if (clazz.equals(Location.class)) {
                return clazz.cast(new LocationRealmProxy());
            } else if (clazz.equals(EventTags.class)) {
                return clazz.cast(new EventTagsRealmProxy());
            } else if (clazz.equals(NotificationItem.class)) {
                return clazz.cast(new NotificationItemRealmProxy());
            } else if (clazz.equals(Notification.class)) {
                return clazz.cast(new NotificationRealmProxy());
            } else if (clazz.equals(CommentItem.class)) {
                return clazz.cast(new CommentItemRealmProxy());
            } else if (clazz.equals(UserLocation.class)) {
                return clazz.cast(new UserLocationRealmProxy());
            } else if (clazz.equals(UserPushSettings.class)) {
                return clazz.cast(new UserPushSettingsRealmProxy());
            } else if (clazz.equals(UserTags.class)) {
                return clazz.cast(new UserTagsRealmProxy());
            } else if (clazz.equals(PostTags.class)) {
                return clazz.cast(new PostTagsRealmProxy());
            } else if (clazz.equals(Photo.class)) {
                return clazz.cast(new PhotoRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new RealmStringRealmProxy());
            } else if (clazz.equals(Category.class)) {
                return clazz.cast(new CategoryRealmProxy());
            } else if (clazz.equals(RealmFloat.class)) {
                return clazz.cast(new RealmFloatRealmProxy());
            } else if (clazz.equals(LocalUser.class)) {
                return clazz.cast(new LocalUserRealmProxy());
            } else if (clazz.equals(Suffix.class)) {
                return clazz.cast(new SuffixRealmProxy());
            } else if (clazz.equals(ChatPermission.class)) {
                return clazz.cast(new ChatPermissionRealmProxy());
            } else if (clazz.equals(Icon.class)) {
                return clazz.cast(new IconRealmProxy());
            } else if (clazz.equals(ChatPermissions.class)) {
                return clazz.cast(new ChatPermissionsRealmProxy());
            } else if (clazz.equals(FavUser.class)) {
                return clazz.cast(new FavUserRealmProxy());
            } else if (clazz.equals(ChatMessage.class)) {
                return clazz.cast(new ChatMessageRealmProxy());
            } else if (clazz.equals(Favourite.class)) {
                return clazz.cast(new FavouriteRealmProxy());
            } else if (clazz.equals(EventPlace.class)) {
                return clazz.cast(new EventPlaceRealmProxy());
            } else if (clazz.equals(EventWrapper.class)) {
                return clazz.cast(new EventWrapperRealmProxy());
            } else if (clazz.equals(TrendingTags.class)) {
                return clazz.cast(new TrendingTagsRealmProxy());
            } else if (clazz.equals(Video.class)) {
                return clazz.cast(new VideoRealmProxy());
            } else if (clazz.equals(FeedMessage.class)) {
                return clazz.cast(new FeedMessageRealmProxy());
            } else if (clazz.equals(Interested.class)) {
                return clazz.cast(new InterestedRealmProxy());
            } else if (clazz.equals(Range.class)) {
                return clazz.cast(new RangeRealmProxy());
            } else if (clazz.equals(UserPrivacy.class)) {
                return clazz.cast(new UserPrivacyRealmProxy());
            } else if (clazz.equals(ChatImageInfo.class)) {
                return clazz.cast(new ChatImageInfoRealmProxy());
            } else if (clazz.equals(ChatPlace.class)) {
                return clazz.cast(new ChatPlaceRealmProxy());
            } else if (clazz.equals(CommentUsers.class)) {
                return clazz.cast(new CommentUsersRealmProxy());
            } else if (clazz.equals(FeedComment.class)) {
                return clazz.cast(new FeedCommentRealmProxy());
            } else if (clazz.equals(LocationPlace.class)) {
                return clazz.cast(new LocationPlaceRealmProxy());
            } else if (clazz.equals(ChatItem.class)) {
                return clazz.cast(new ChatItemRealmProxy());
            } else if (clazz.equals(SuperTag.class)) {
                return clazz.cast(new SuperTagRealmProxy());
            } else if (clazz.equals(VideoSize.class)) {
                return clazz.cast(new VideoSizeRealmProxy());
            } else if (clazz.equals(UserMention.class)) {
                return clazz.cast(new UserMentionRealmProxy());
            } else if (clazz.equals(Going.class)) {
                return clazz.cast(new GoingRealmProxy());
            } else if (clazz.equals(Event.class)) {
                return clazz.cast(new EventRealmProxy());
            } else if (clazz.equals(CommentAuthor.class)) {
                return clazz.cast(new CommentAuthorRealmProxy());
            } else {
                // The throw happens inside the try, so it still passes through finally. An unknown
                // class therefore leaves no realm or row behind in this thread's context.
                throw missingClassException(clazz);
            }
        } finally {
            // Clearing here means the values set for this call do not stay in the thread's context
            // after return. The next proxy built on this thread starts from an empty context
            // instead of this call's realm and row.
            contextData.clear();
        }
    }

    /**
     * Returns the shared read-only set built in the static block, not a copy. Every caller sees
     * the same object, and none can change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Because the set is unmodifiable, the listing is the same on each call and agrees with
        // the classes the dispatch chains recognise.
        return MODEL_CLASSES;
    }

    /**
     * Finds the model class of obj and hands obj, the realm, the update flag and the cache to that
     * model's proxy, returning the proxy's result cast back to E. This method receives an object
     * instead of a class, so the class is derived from obj itself. A null obj fails at getClass
     * with NullPointerException, because instanceof is false for null, so no branch is reached.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy)
                                                                        ? obj.getClass().getSuperclass()
                                                                        : obj.getClass());

        // For example, when obj is a PostAuthorRealmProxy, getSuperclass gives PostAuthor and the
        // first branch matches. When obj is a plain PostAuthor created with new, getClass gives
        // PostAuthor directly and the same branch matches. Managed and unmanaged instances
        // therefore reach the same proxy method.
        if (clazz.equals(PostAuthor.class)) {
            // The downcast to PostAuthor cannot fail after the equality test, and clazz.cast
            // checks the returned object against the model class. The update flag and the cache
            // map are forwarded without being read here, so their effect is decided entirely in
            // the proxy method.
            return clazz.cast(PostAuthorRealmProxy.copyOrUpdate(realm, (PostAuthor) obj, update, cache));
        } else if (clazz.equals(CurrentUser.class)) {
            return clazz.cast(CurrentUserRealmProxy.copyOrUpdate(realm, (CurrentUser) obj, update, cache));
        } else if (clazz.equals(ChatMedia.class)) {
            return clazz.cast(ChatMediaRealmProxy.copyOrUpdate(realm, (ChatMedia) obj, update, cache));
        } else if (clazz.equals(UserPlace.class)) {
            return clazz.cast(UserPlaceRealmProxy.copyOrUpdate(realm, (UserPlace) obj, update, cache));
        } else if (clazz.equals(ChatUser.class)) {
            return clazz.cast(ChatUserRealmProxy.a(realm, (ChatUser) obj, update, cache));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(TagRealmProxy.copyOrUpdate(realm, (Tag) obj, update, cache));
        } else if (clazz.equals(Author.class)) {
            return clazz.cast(AuthorRealmProxy.copyOrUpdate(realm, (Author) obj, update, cache));
        } else if (clazz.equals(PostLike.class)) {
            return clazz.cast(PostLikeRealmProxy.copyOrUpdate(realm, (PostLike) obj, update, cache));
        } else if (clazz.equals(ChatLocation.class)) {
            return clazz.cast(ChatLocationRealmProxy.copyOrUpdate(realm, (ChatLocation) obj, update, cache));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(CommentRealmProxy.copyOrUpdate(realm, (Comment) obj, update, cache));
        } else if (clazz.equals(ChatLink.class)) {
            return clazz.cast(ChatLinkRealmProxy.copyOrUpdate(realm, (ChatLink) obj, update, cache));
        } else if (clazz.equals(EventTag.class)) {
            return clazz.cast(EventTagRealmProxy.copyOrUpdate(realm, (EventTag) obj, update, cache));
        } else if (clazz.equals(CurrentLocations.class)) {
            return clazz.cast(CurrentLocationsRealmProxy.copyOrUpdate(realm, (CurrentLocations) obj, update, cache));
        } else if (clazz.equals(User.class)) {
            // As with every branch, the class check compares exact classes. A subclass of User
            // that is neither User nor its direct proxy would not match this branch.
            return clazz.cast(UserRealmProxy.copyOrUpdate(realm, (User) obj, update, cache));
        } else if (clazz.equals(FeedPost.class)) {
            return clazz.cast(FeedPostRealmProxy.copyOrUpdate(realm, (FeedPost) obj, update, cache));
        } else if (clazz.equals(Place.class)) {
            return clazz.cast(PlaceRealmProxy.copyOrUpdate(realm, (Place) obj, update, cache));
        } else if (clazz.equals(Count.class)) {
            return clazz.cast(CountRealmProxy.copyOrUpdate(realm, (Count) obj, update, cache));
        } else if (clazz.equals(Direction.class)) {
            return clazz.cast(DirectionRealmProxy.copyOrUpdate(realm, (Direction) obj, update, cache));
        } else if (clazz.equals(Privacy.class)) {
            return clazz.cast(PrivacyRealmProxy.copyOrUpdate(realm, (Privacy) obj, update, cache));
        } else if (clazz.equals(SocialProfile.class)) {
            return clazz.cast(SocialProfileRealmProxy.copyOrUpdate(realm, (SocialProfile) obj, update, cache));
        } else if (clazz.equals(VideoMeta.class)) {
            return clazz.cast(VideoMetaRealmProxy.copyOrUpdate(realm, (VideoMeta) obj, update, cache));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(LocationRealmProxy.copyOrUpdate(realm, (Location) obj, update, cache));
        } else if (clazz.equals(EventTags.class)) {
            return clazz.cast(EventTagsRealmProxy.copyOrUpdate(realm, (EventTags) obj, update, cache));
        } else if (clazz.equals(NotificationItem.class)) {
            return clazz.cast(NotificationItemRealmProxy.a(realm, (NotificationItem) obj, update, cache));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(NotificationRealmProxy.copyOrUpdate(realm, (Notification) obj, update, cache));
        } else if (clazz.equals(CommentItem.class)) {
            return clazz.cast(CommentItemRealmProxy.copyOrUpdate(realm, (CommentItem) obj, update, cache));
        } else if (clazz.equals(UserLocation.class)) {
            return clazz.cast(UserLocationRealmProxy.copyOrUpdate(realm, (UserLocation) obj, update, cache));
        } else if (clazz.equals(UserPushSettings.class)) {
            return clazz.cast(UserPushSettingsRealmProxy.copyOrUpdate(realm, (UserPushSettings) obj, update, cache));
        } else if (clazz.equals(UserTags.class)) {
            return clazz.cast(UserTagsRealmProxy.copyOrUpdate(realm, (UserTags) obj, update, cache));
        } else if (clazz.equals(PostTags.class)) {
            return clazz.cast(PostTagsRealmProxy.copyOrUpdate(realm, (PostTags) obj, update, cache));
        } else if (clazz.equals(Photo.class)) {
            return clazz.cast(PhotoRealmProxy.copyOrUpdate(realm, (Photo) obj, update, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) obj, update, cache));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(CategoryRealmProxy.copyOrUpdate(realm, (Category) obj, update, cache));
        } else if (clazz.equals(RealmFloat.class)) {
            return clazz.cast(RealmFloatRealmProxy.copyOrUpdate(realm, (RealmFloat) obj, update, cache));
        } else if (clazz.equals(LocalUser.class)) {
            return clazz.cast(LocalUserRealmProxy.copyOrUpdate(realm, (LocalUser) obj, update, cache));
        } else if (clazz.equals(Suffix.class)) {
            return clazz.cast(SuffixRealmProxy.copyOrUpdate(realm, (Suffix) obj, update, cache));
        } else if (clazz.equals(ChatPermission.class)) {
            return clazz.cast(ChatPermissionRealmProxy.copyOrUpdate(realm, (ChatPermission) obj, update, cache));
        } else if (clazz.equals(Icon.class)) {
            return clazz.cast(IconRealmProxy.copyOrUpdate(realm, (Icon) obj, update, cache));
        } else if (clazz.equals(ChatPermissions.class)) {
            return clazz.cast(ChatPermissionsRealmProxy.copyOrUpdate(realm, (ChatPermissions) obj, update, cache));
        } else if (clazz.equals(FavUser.class)) {
            return clazz.cast(FavUserRealmProxy.copyOrUpdate(realm, (FavUser) obj, update, cache));
        } else if (clazz.equals(ChatMessage.class)) {
            return clazz.cast(ChatMessageRealmProxy.copyOrUpdate(realm, (ChatMessage) obj, update, cache));
        } else if (clazz.equals(Favourite.class)) {
            return clazz.cast(FavouriteRealmProxy.copyOrUpdate(realm, (Favourite) obj, update, cache));
        } else if (clazz.equals(EventPlace.class)) {
            return clazz.cast(EventPlaceRealmProxy.copyOrUpdate(realm, (EventPlace) obj, update, cache));
        } else if (clazz.equals(EventWrapper.class)) {
            return clazz.cast(EventWrapperRealmProxy.copyOrUpdate(realm, (EventWrapper) obj, update, cache));
        } else if (clazz.equals(TrendingTags.class)) {
            return clazz.cast(TrendingTagsRealmProxy.copyOrUpdate(realm, (TrendingTags) obj, update, cache));
        } else if (clazz.equals(Video.class)) {
            return clazz.cast(VideoRealmProxy.copyOrUpdate(realm, (Video) obj, update, cache));
        } else if (clazz.equals(FeedMessage.class)) {
            return clazz.cast(FeedMessageRealmProxy.copyOrUpdate(realm, (FeedMessage) obj, update, cache));
        } else if (clazz.equals(Interested.class)) {
            return clazz.cast(InterestedRealmProxy.copyOrUpdate(realm, (Interested) obj, update, cache));
        } else if (clazz.equals(Range.class)) {
            return clazz.cast(RangeRealmProxy.copyOrUpdate(realm, (Range) obj, update, cache));
        } else if (clazz.equals(UserPrivacy.class)) {
            return clazz.cast(UserPrivacyRealmProxy.copyOrUpdate(realm, (UserPrivacy) obj, update, cache));
        } else if (clazz.equals(ChatImageInfo.class)) {
            return clazz.cast(ChatImageInfoRealmProxy.copyOrUpdate(realm, (ChatImageInfo) obj, update, cache));
        } else if (clazz.equals(ChatPlace.class)) {
            return clazz.cast(ChatPlaceRealmProxy.copyOrUpdate(realm, (ChatPlace) obj, update, cache));
        } else if (clazz.equals(CommentUsers.class)) {
            return clazz.cast(CommentUsersRealmProxy.copyOrUpdate(realm, (CommentUsers) obj, update, cache));
        } else if (clazz.equals(FeedComment.class)) {
            return clazz.cast(FeedCommentRealmProxy.copyOrUpdate(realm, (FeedComment) obj, update, cache));
        } else if (clazz.equals(LocationPlace.class)) {
            return clazz.cast(LocationPlaceRealmProxy.copyOrUpdate(realm, (LocationPlace) obj, update, cache));
        } else if (clazz.equals(ChatItem.class)) {
            return clazz.cast(ChatItemRealmProxy.copyOrUpdate(realm, (ChatItem) obj, update, cache));
        } else if (clazz.equals(SuperTag.class)) {
            return clazz.cast(SuperTagRealmProxy.copyOrUpdate(realm, (SuperTag) obj, update, cache));
        } else if (clazz.equals(VideoSize.class)) {
            return clazz.cast(VideoSizeRealmProxy.copyOrUpdate(realm, (VideoSize) obj, update, cache));
        } else if (clazz.equals(UserMention.class)) {
            return clazz.cast(UserMentionRealmProxy.copyOrUpdate(realm, (UserMention) obj, update, cache));
        } else if (clazz.equals(Going.class)) {
            return clazz.cast(GoingRealmProxy.copyOrUpdate(realm, (Going) obj, update, cache));
        } else if (clazz.equals(Event.class)) {
            return clazz.cast(EventRealmProxy.copyOrUpdate(realm, (Event) obj, update, cache));
        } else if (clazz.equals(CommentAuthor.class)) {
            return clazz.cast(CommentAuthorRealmProxy.copyOrUpdate(realm, (CommentAuthor) obj, update, cache));
        } else {
            // A class with no branch here, such as an unmanaged subclass of a model, ends in the
            // thrown exception. The realm and the cache are left untouched by this method in that
            // case.
            throw missingClassException(clazz);
        }
    }

    /**
     * Writes a single object through its proxy's insert method and returns nothing. The cache,
     * which maps model objects to long values, is the caller's own map and is passed to the proxy
     * as is. The model class is resolved exactly as in copyOrUpdate: the superclass for a proxy
     * instance and the object's own class otherwise.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass());

        // For example, an unmanaged Comment resolves to Comment.class and is sent to
        // CommentRealmProxy.insert. A CommentRealmProxy instance resolves to the same class
        // through its superclass and takes the same branch.
        if (clazz.equals(PostAuthor.class)) {
            // Routing looks only at the exact class. An object whose class is neither a model
            // class nor the direct proxy of one, such as an unmanaged subclass of a model, matches
            // no branch.
            PostAuthorRealmProxy.insert(realm, (PostAuthor) object, cache);
        } else if (clazz.equals(CurrentUser.class)) {
            CurrentUserRealmProxy.insert(realm, (CurrentUser) object, cache);
        } else if (clazz.equals(ChatMedia.class)) {
            ChatMediaRealmProxy.insert(realm, (ChatMedia) object, cache);
        } else if (clazz.equals(UserPlace.class)) {
            UserPlaceRealmProxy.insert(realm, (UserPlace) object, cache);
        } else if (clazz.equals(ChatUser.class)) {
            ChatUserRealmProxy.a(realm, (ChatUser) object, cache);
        } else if (clazz.equals(Tag.class)) {
            TagRealmProxy.insert(realm, (Tag) object, cache);
        } else if (clazz.equals(Author.class)) {
            AuthorRealmProxy.insert(realm, (Author) object, cache);
        } else if (clazz.equals(PostLike.class)) {
            PostLikeRealmProxy.insert(realm, (PostLike) object, cache);
        } else if (clazz.equals(ChatLocation.class)) {
            ChatLocationRealmProxy.insert(realm, (ChatLocation) object, cache);
        } else if (clazz.equals(Comment.class)) {
            CommentRealmProxy.insert(realm, (Comment) object, cache);
        } else if (clazz.equals(ChatLink.class)) {
            ChatLinkRealmProxy.insert(realm, (ChatLink) object, cache);
        } else if (clazz.equals(EventTag.class)) {
            EventTagRealmProxy.insert(realm, (EventTag) object, cache);
        } else if (clazz.equals(CurrentLocations.class)) {
            CurrentLocationsRealmProxy.insert(realm, (CurrentLocations) object, cache);
        } else if (clazz.equals(User.class)) {
            // The object is passed in its declared model type, and nothing about its managed or
            // unmanaged state is checked here; that distinction is left to the proxy method.
            UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(FeedPost.class)) {
            FeedPostRealmProxy.insert(realm, (FeedPost) object, cache);
        } else if (clazz.equals(Place.class)) {
            PlaceRealmProxy.insert(realm, (Place) object, cache);
        } else if (clazz.equals(Count.class)) {
            CountRealmProxy.insert(realm, (Count) object, cache);
        } else if (clazz.equals(Direction.class)) {
            DirectionRealmProxy.insert(realm, (Direction) object, cache);
        } else if (clazz.equals(Privacy.class)) {
            PrivacyRealmProxy.insert(realm, (Privacy) object, cache);
        } else if (clazz.equals(SocialProfile.class)) {
            SocialProfileRealmProxy.insert(realm, (SocialProfile) object, cache);
        } else if (clazz.equals(VideoMeta.class)) {
            VideoMetaRealmProxy.insert(realm, (VideoMeta) object, cache);
        } else if (clazz.equals(Location.class)) {
            LocationRealmProxy.insert(realm, (Location) object, cache);
        } else if (clazz.equals(EventTags.class)) {
            EventTagsRealmProxy.insert(realm, (EventTags) object, cache);
        } else if (clazz.equals(NotificationItem.class)) {
            NotificationItemRealmProxy.a(realm, (NotificationItem) object, cache);
        } else if (clazz.equals(Notification.class)) {
            NotificationRealmProxy.insert(realm, (Notification) object, cache);
        } else if (clazz.equals(CommentItem.class)) {
            CommentItemRealmProxy.insert(realm, (CommentItem) object, cache);
        } else if (clazz.equals(UserLocation.class)) {
            UserLocationRealmProxy.insert(realm, (UserLocation) object, cache);
        } else if (clazz.equals(UserPushSettings.class)) {
            UserPushSettingsRealmProxy.insert(realm, (UserPushSettings) object, cache);
        } else if (clazz.equals(UserTags.class)) {
            UserTagsRealmProxy.insert(realm, (UserTags) object, cache);
        } else if (clazz.equals(PostTags.class)) {
            PostTagsRealmProxy.insert(realm, (PostTags) object, cache);
        } else if (clazz.equals(Photo.class)) {
            PhotoRealmProxy.insert(realm, (Photo) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(Category.class)) {
            CategoryRealmProxy.insert(realm, (Category) object, cache);
        } else if (clazz.equals(RealmFloat.class)) {
            RealmFloatRealmProxy.insert(realm, (RealmFloat) object, cache);
        } else if (clazz.equals(LocalUser.class)) {
            LocalUserRealmProxy.insert(realm, (LocalUser) object, cache);
        } else if (clazz.equals(Suffix.class)) {
            SuffixRealmProxy.insert(realm, (Suffix) object, cache);
        } else if (clazz.equals(ChatPermission.class)) {
            ChatPermissionRealmProxy.insert(realm, (ChatPermission) object, cache);
        } else if (clazz.equals(Icon.class)) {
            IconRealmProxy.insert(realm, (Icon) object, cache);
        } else if (clazz.equals(ChatPermissions.class)) {
            ChatPermissionsRealmProxy.insert(realm, (ChatPermissions) object, cache);
        } else if (clazz.equals(FavUser.class)) {
            FavUserRealmProxy.insert(realm, (FavUser) object, cache);
        } else if (clazz.equals(ChatMessage.class)) {
            ChatMessageRealmProxy.insert(realm, (ChatMessage) object, cache);
        } else if (clazz.equals(Favourite.class)) {
            FavouriteRealmProxy.insert(realm, (Favourite) object, cache);
        } else if (clazz.equals(EventPlace.class)) {
            EventPlaceRealmProxy.insert(realm, (EventPlace) object, cache);
        } else if (clazz.equals(EventWrapper.class)) {
            EventWrapperRealmProxy.insert(realm, (EventWrapper) object, cache);
        } else if (clazz.equals(TrendingTags.class)) {
            TrendingTagsRealmProxy.insert(realm, (TrendingTags) object, cache);
        } else if (clazz.equals(Video.class)) {
            VideoRealmProxy.insert(realm, (Video) object, cache);
        } else if (clazz.equals(FeedMessage.class)) {
            FeedMessageRealmProxy.insert(realm, (FeedMessage) object, cache);
        } else if (clazz.equals(Interested.class)) {
            InterestedRealmProxy.insert(realm, (Interested) object, cache);
        } else if (clazz.equals(Range.class)) {
            RangeRealmProxy.insert(realm, (Range) object, cache);
        } else if (clazz.equals(UserPrivacy.class)) {
            UserPrivacyRealmProxy.insert(realm, (UserPrivacy) object, cache);
        } else if (clazz.equals(ChatImageInfo.class)) {
            ChatImageInfoRealmProxy.insert(realm, (ChatImageInfo) object, cache);
        } else if (clazz.equals(ChatPlace.class)) {
            ChatPlaceRealmProxy.insert(realm, (ChatPlace) object, cache);
        } else if (clazz.equals(CommentUsers.class)) {
            CommentUsersRealmProxy.insert(realm, (CommentUsers) object, cache);
        } else if (clazz.equals(FeedComment.class)) {
            FeedCommentRealmProxy.insert(realm, (FeedComment) object, cache);
        } else if (clazz.equals(LocationPlace.class)) {
            LocationPlaceRealmProxy.insert(realm, (LocationPlace) object, cache);
        } else if (clazz.equals(ChatItem.class)) {
            ChatItemRealmProxy.insert(realm, (ChatItem) object, cache);
        } else if (clazz.equals(SuperTag.class)) {
            SuperTagRealmProxy.insert(realm, (SuperTag) object, cache);
        } else if (clazz.equals(VideoSize.class)) {
            VideoSizeRealmProxy.insert(realm, (VideoSize) object, cache);
        } else if (clazz.equals(UserMention.class)) {
            UserMentionRealmProxy.insert(realm, (UserMention) object, cache);
        } else if (clazz.equals(Going.class)) {
            GoingRealmProxy.insert(realm, (Going) object, cache);
        } else if (clazz.equals(Event.class)) {
            EventRealmProxy.insert(realm, (Event) object, cache);
        } else if (clazz.equals(CommentAuthor.class)) {
            CommentAuthorRealmProxy.insert(realm, (CommentAuthor) object, cache);
        } else {
            // The exception is raised before the cache is handed to any proxy, so an unrecognised
            // object leaves the caller's map as it was.
            throw missingClassException(clazz);
        }
    }

    /**
     * Resolves the class of obj the same way as the single-object insert and forwards obj with the
     * caller's cache to the matching proxy. For each model, the proxy method called here differs
     * from the one that insert calls. Which method a model gets is fixed by its branch below.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy)
                ? obj.getClass().getSuperclass()
                : obj.getClass());

        // The cache uses the same Map<RealmModel, Long> type as in insert, so a map passed to one
        // of these methods has the shape the other expects.
        if (clazz.equals(PostAuthor.class)) {
            // As elsewhere, the equality test has already fixed the concrete type, so the downcast
            // to PostAuthor cannot throw.
            PostAuthorRealmProxy.insertOrUpdate(realm, (PostAuthor) obj, cache);
        } else if (clazz.equals(CurrentUser.class)) {
            CurrentUserRealmProxy.insertOrUpdate(realm, (CurrentUser) obj, cache);
        } else if (clazz.equals(ChatMedia.class)) {
            ChatMediaRealmProxy.insertOrUpdate(realm, (ChatMedia) obj, cache);
        } else if (clazz.equals(UserPlace.class)) {
            UserPlaceRealmProxy.insertOrUpdate(realm, (UserPlace) obj, cache);
        } else if (clazz.equals(ChatUser.class)) {
            ChatUserRealmProxy.b(realm, (ChatUser) obj, cache);
        } else if (clazz.equals(Tag.class)) {
            TagRealmProxy.insertOrUpdate(realm, (Tag) obj, cache);
        } else if (clazz.equals(Author.class)) {
            AuthorRealmProxy.insertOrUpdate(realm, (Author) obj, cache);
        } else if (clazz.equals(PostLike.class)) {
            PostLikeRealmProxy.insertOrUpdate(realm, (PostLike) obj, cache);
        } else if (clazz.equals(ChatLocation.class)) {
            ChatLocationRealmProxy.insertOrUpdate(realm, (ChatLocation) obj, cache);
        } else if (clazz.equals(Comment.class)) {
            CommentRealmProxy.insertRow(realm, (Comment) obj, cache);
        } else if (clazz.equals(ChatLink.class)) {
            ChatLinkRealmProxy.insertOrUpdate(realm, (ChatLink) obj, cache);
        } else if (clazz.equals(EventTag.class)) {
            EventTagRealmProxy.insertOrUpdate(realm, (EventTag) obj, cache);
        } else if (clazz.equals(CurrentLocations.class)) {
            CurrentLocationsRealmProxy.insertOrUpdate(realm, (CurrentLocations) obj, cache);
        } else if (clazz.equals(User.class)) {
            UserRealmProxy.insertOrUpdate(realm, (User) obj, cache);
        } else if (clazz.equals(FeedPost.class)) {
            FeedPostRealmProxy.insertOrUpdate(realm, (FeedPost) obj, cache);
        } else if (clazz.equals(Place.class)) {
            PlaceRealmProxy.insertOrUpdate(realm, (Place) obj, cache);
        } else if (clazz.equals(Count.class)) {
            CountRealmProxy.insertOrUpdate(realm, (Count) obj, cache);
        } else if (clazz.equals(Direction.class)) {
            DirectionRealmProxy.insertOrUpdate(realm, (Direction) obj, cache);
        } else if (clazz.equals(Privacy.class)) {
            PrivacyRealmProxy.insertOrUpdate(realm, (Privacy) obj, cache);
        } else if (clazz.equals(SocialProfile.class)) {
            SocialProfileRealmProxy.insertOrUpdate(realm, (SocialProfile) obj, cache);
        } else if (clazz.equals(VideoMeta.class)) {
            VideoMetaRealmProxy.insertOrUpdate(realm, (VideoMeta) obj, cache);
        } else if (clazz.equals(Location.class)) {
            LocationRealmProxy.insertRow(realm, (Location) obj, cache);
        } else if (clazz.equals(EventTags.class)) {
            EventTagsRealmProxy.insertOrUpdate(realm, (EventTags) obj, cache);
        } else if (clazz.equals(NotificationItem.class)) {
            NotificationItemRealmProxy.b(realm, (NotificationItem) obj, cache);
        } else if (clazz.equals(Notification.class)) {
            NotificationRealmProxy.insertOrUpdate(realm, (Notification) obj, cache);
        } else if (clazz.equals(CommentItem.class)) {
            CommentItemRealmProxy.insertOrUpdate(realm, (CommentItem) obj, cache);
        } else if (clazz.equals(UserLocation.class)) {
            UserLocationRealmProxy.insertOrUpdate(realm, (UserLocation) obj, cache);
        } else if (clazz.equals(UserPushSettings.class)) {
            UserPushSettingsRealmProxy.insertOrUpdate(realm, (UserPushSettings) obj, cache);
        } else if (clazz.equals(UserTags.class)) {
            UserTagsRealmProxy.insertOrUpdate(realm, (UserTags) obj, cache);
        } else if (clazz.equals(PostTags.class)) {
            PostTagsRealmProxy.insertOrUpdate(realm, (PostTags) obj, cache);
        } else if (clazz.equals(Photo.class)) {
            PhotoRealmProxy.insertOrUpdate(realm, (Photo) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(Category.class)) {
            CategoryRealmProxy.insertOrUpdate(realm, (Category) obj, cache);
        } else if (clazz.equals(RealmFloat.class)) {
            RealmFloatRealmProxy.insertOrUpdate(realm, (RealmFloat) obj, cache);
        } else if (clazz.equals(LocalUser.class)) {
            LocalUserRealmProxy.insertOrUpdate(realm, (LocalUser) obj, cache);
        } else if (clazz.equals(Suffix.class)) {
            SuffixRealmProxy.insertOrUpdate(realm, (Suffix) obj, cache);
        } else if (clazz.equals(ChatPermission.class)) {
            ChatPermissionRealmProxy.insertOrUpdate(realm, (ChatPermission) obj, cache);
        } else if (clazz.equals(Icon.class)) {
            IconRealmProxy.insertOrUpdate(realm, (Icon) obj, cache);
        } else if (clazz.equals(ChatPermissions.class)) {
            ChatPermissionsRealmProxy.insertOrUpdate(realm, (ChatPermissions) obj, cache);
        } else if (clazz.equals(FavUser.class)) {
            FavUserRealmProxy.insertOrUpdate(realm, (FavUser) obj, cache);
        } else if (clazz.equals(ChatMessage.class)) {
            ChatMessageRealmProxy.insertOrUpdate(realm, (ChatMessage) obj, cache);
        } else if (clazz.equals(Favourite.class)) {
            FavouriteRealmProxy.insertOrUpdate(realm, (Favourite) obj, cache);
        } else if (clazz.equals(EventPlace.class)) {
            EventPlaceRealmProxy.insertOrUpdate(realm, (EventPlace) obj, cache);
        } else if (clazz.equals(EventWrapper.class)) {
            EventWrapperRealmProxy.insertOrUpdate(realm, (EventWrapper) obj, cache);
        } else if (clazz.equals(TrendingTags.class)) {
            TrendingTagsRealmProxy.insertOrUpdate(realm, (TrendingTags) obj, cache);
        } else if (clazz.equals(Video.class)) {
            VideoRealmProxy.insertOrUpdate(realm, (Video) obj, cache);
        } else if (clazz.equals(FeedMessage.class)) {
            FeedMessageRealmProxy.insertOrUpdate(realm, (FeedMessage) obj, cache);
        } else if (clazz.equals(Interested.class)) {
            InterestedRealmProxy.insertOrUpdate(realm, (Interested) obj, cache);
        } else if (clazz.equals(Range.class)) {
            RangeRealmProxy.insertOrUpdate(realm, (Range) obj, cache);
        } else if (clazz.equals(UserPrivacy.class)) {
            UserPrivacyRealmProxy.insertOrUpdate(realm, (UserPrivacy) obj, cache);
        } else if (clazz.equals(ChatImageInfo.class)) {
            ChatImageInfoRealmProxy.insertOrUpdate(realm, (ChatImageInfo) obj, cache);
        } else if (clazz.equals(ChatPlace.class)) {
            ChatPlaceRealmProxy.insertOrUpdate(realm, (ChatPlace) obj, cache);
        } else if (clazz.equals(CommentUsers.class)) {
            CommentUsersRealmProxy.insertOrUpdate(realm, (CommentUsers) obj, cache);
        } else if (clazz.equals(FeedComment.class)) {
            FeedCommentRealmProxy.insertOrUpdate(realm, (FeedComment) obj, cache);
        } else if (clazz.equals(LocationPlace.class)) {
            LocationPlaceRealmProxy.insertOrUpdate(realm, (LocationPlace) obj, cache);
        } else if (clazz.equals(ChatItem.class)) {
            ChatItemRealmProxy.insertOrUpdate(realm, (ChatItem) obj, cache);
        } else if (clazz.equals(SuperTag.class)) {
            SuperTagRealmProxy.insertOrUpdate(realm, (SuperTag) obj, cache);
        } else if (clazz.equals(VideoSize.class)) {
            VideoSizeRealmProxy.insertOrUpdate(realm, (VideoSize) obj, cache);
        } else if (clazz.equals(UserMention.class)) {
            UserMentionRealmProxy.insertOrUpdate(realm, (UserMention) obj, cache);
        } else if (clazz.equals(Going.class)) {
            GoingRealmProxy.insertOrUpdate(realm, (Going) obj, cache);
        } else if (clazz.equals(Event.class)) {
            EventRealmProxy.insertOrUpdate(realm, (Event) obj, cache);
        } else if (clazz.equals(CommentAuthor.class)) {
            CommentAuthorRealmProxy.insertOrUpdate(realm, (CommentAuthor) obj, cache);
        } else {
            // An object whose class matches no branch is rejected here without any write being
            // attempted through a proxy.
            throw missingClassException(clazz);
        }
    }

    /**
     * Handles a whole collection in two steps. The first element alone decides which proxy handles
     * the batch and is processed by itself. The rest of the collection, still inside the same
     * iterator, is then handed in one call to a per-proxy method that takes an iterator. Both
     * steps receive the one cache map created here, so the map passed to the second step is the
     * same object the first step received.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator serves both steps. The first element is consumed from it below, so the
        // second step starts at the second element and never sees the first again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if so it is in scope for the branch below. It stays null only when
        // the collection is empty, and then nothing reads it.
        RealmModel object = null;
        // The map is created with the collection's size as its initial capacity, for example 3 for
        // a three-element list. For an empty collection the map is still created but is discarded
        // when the method returns.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is resolved, no proxy is called and the
        // method returns without touching the realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy)
                    ? object.getClass().getSuperclass()
                    : object.getClass());

            // For example, with three Tag objects, the first Tag resolves to Tag.class and is
            // passed alone to TagRealmProxy.insertOrUpdate, leaving two in the iterator for the
            // second step. Only the first element's class is examined, so that class routes the
            // whole collection.
            if (clazz.equals(PostAuthor.class)) {
                PostAuthorRealmProxy.insertOrUpdate(realm, (PostAuthor) object, cache);
            } else if (clazz.equals(CurrentUser.class)) {
                CurrentUserRealmProxy.insertOrUpdate(realm, (CurrentUser) object, cache);
            } else if (clazz.equals(ChatMedia.class)) {
                ChatMediaRealmProxy.insertOrUpdate(realm, (ChatMedia) object, cache);
            } else if (clazz.equals(UserPlace.class)) {
                UserPlaceRealmProxy.insertOrUpdate(realm, (UserPlace) object, cache);
            } else if (clazz.equals(ChatUser.class)) {
                ChatUserRealmProxy.b(realm, (ChatUser) object, cache);
            } else if (clazz.equals(Tag.class)) {
                TagRealmProxy.insertOrUpdate(realm, (Tag) object, cache);
            } else if (clazz.equals(Author.class)) {
                AuthorRealmProxy.insertOrUpdate(realm, (Author) object, cache);
            } else if (clazz.equals(PostLike.class)) {
                PostLikeRealmProxy.insertOrUpdate(realm, (PostLike) object, cache);
            } else if (clazz.equals(ChatLocation.class)) {
                ChatLocationRealmProxy.insertOrUpdate(realm, (ChatLocation) object, cache);
            } else if (clazz.equals(Comment.class)) {
                CommentRealmProxy.insertRow(realm, (Comment) object, cache);
            } else if (clazz.equals(ChatLink.class)) {
                ChatLinkRealmProxy.insertOrUpdate(realm, (ChatLink) object, cache);
            } else if (clazz.equals(EventTag.class)) {
                EventTagRealmProxy.insertOrUpdate(realm, (EventTag) object, cache);
            } else if (clazz.equals(CurrentLocations.class)) {
                CurrentLocationsRealmProxy.insertOrUpdate(realm, (CurrentLocations) object, cache);
            } else if (clazz.equals(User.class)) {
                UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else if (clazz.equals(FeedPost.class)) {
                FeedPostRealmProxy.insertOrUpdate(realm, (FeedPost) object, cache);
            } else if (clazz.equals(Place.class)) {
                PlaceRealmProxy.insertOrUpdate(realm, (Place) object, cache);
            } else if (clazz.equals(Count.class)) {
                CountRealmProxy.insertOrUpdate(realm, (Count) object, cache);
            } else if (clazz.equals(Direction.class)) {
                DirectionRealmProxy.insertOrUpdate(realm, (Direction) object, cache);
            } else if (clazz.equals(Privacy.class)) {
                PrivacyRealmProxy.insertOrUpdate(realm, (Privacy) object, cache);
            } else if (clazz.equals(SocialProfile.class)) {
                SocialProfileRealmProxy.insertOrUpdate(realm, (SocialProfile) object, cache);
            } else if (clazz.equals(VideoMeta.class)) {
                VideoMetaRealmProxy.insertOrUpdate(realm, (VideoMeta) object, cache);
            } else if (clazz.equals(Location.class)) {
                LocationRealmProxy.insertRow(realm, (Location) object, cache);
            } else if (clazz.equals(EventTags.class)) {
                EventTagsRealmProxy.insertOrUpdate(realm, (EventTags) object, cache);
            } else if (clazz.equals(NotificationItem.class)) {
                NotificationItemRealmProxy.b(realm, (NotificationItem) object, cache);
            } else if (clazz.equals(Notification.class)) {
                NotificationRealmProxy.insertOrUpdate(realm, (Notification) object, cache);
            } else if (clazz.equals(CommentItem.class)) {
                CommentItemRealmProxy.insertOrUpdate(realm, (CommentItem) object, cache);
            } else if (clazz.equals(UserLocation.class)) {
                UserLocationRealmProxy.insertOrUpdate(realm, (UserLocation) object, cache);
            } else if (clazz.equals(UserPushSettings.class)) {
                UserPushSettingsRealmProxy.insertOrUpdate(realm, (UserPushSettings) object, cache);
            } else if (clazz.equals(UserTags.class)) {
                UserTagsRealmProxy.insertOrUpdate(realm, (UserTags) object, cache);
            } else if (clazz.equals(PostTags.class)) {
                PostTagsRealmProxy.insertOrUpdate(realm, (PostTags) object, cache);
            } else if (clazz.equals(Photo.class)) {
                PhotoRealmProxy.insertOrUpdate(realm, (Photo) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
            } else if (clazz.equals(Category.class)) {
                CategoryRealmProxy.insertOrUpdate(realm, (Category) object, cache);
            } else if (clazz.equals(RealmFloat.class)) {
                RealmFloatRealmProxy.insertOrUpdate(realm, (RealmFloat) object, cache);
            } else if (clazz.equals(LocalUser.class)) {
                LocalUserRealmProxy.insertOrUpdate(realm, (LocalUser) object, cache);
            } else if (clazz.equals(Suffix.class)) {
                SuffixRealmProxy.insertOrUpdate(realm, (Suffix) object, cache);
            } else if (clazz.equals(ChatPermission.class)) {
                ChatPermissionRealmProxy.insertOrUpdate(realm, (ChatPermission) object, cache);
            } else if (clazz.equals(Icon.class)) {
                IconRealmProxy.insertOrUpdate(realm, (Icon) object, cache);
            } else if (clazz.equals(ChatPermissions.class)) {
                ChatPermissionsRealmProxy.insertOrUpdate(realm, (ChatPermissions) object, cache);
            } else if (clazz.equals(FavUser.class)) {
                FavUserRealmProxy.insertOrUpdate(realm, (FavUser) object, cache);
            } else if (clazz.equals(ChatMessage.class)) {
                ChatMessageRealmProxy.insertOrUpdate(realm, (ChatMessage) object, cache);
            } else if (clazz.equals(Favourite.class)) {
                FavouriteRealmProxy.insertOrUpdate(realm, (Favourite) object, cache);
            } else if (clazz.equals(EventPlace.class)) {
                EventPlaceRealmProxy.insertOrUpdate(realm, (EventPlace) object, cache);
            } else if (clazz.equals(EventWrapper.class)) {
                EventWrapperRealmProxy.insertOrUpdate(realm, (EventWrapper) object, cache);
            } else if (clazz.equals(TrendingTags.class)) {
                TrendingTagsRealmProxy.insertOrUpdate(realm, (TrendingTags) object, cache);
            } else if (clazz.equals(Video.class)) {
                VideoRealmProxy.insertOrUpdate(realm, (Video) object, cache);
            } else if (clazz.equals(FeedMessage.class)) {
                FeedMessageRealmProxy.insertOrUpdate(realm, (FeedMessage) object, cache);
            } else if (clazz.equals(Interested.class)) {
                InterestedRealmProxy.insertOrUpdate(realm, (Interested) object, cache);
            } else if (clazz.equals(Range.class)) {
                RangeRealmProxy.insertOrUpdate(realm, (Range) object, cache);
            } else if (clazz.equals(UserPrivacy.class)) {
                UserPrivacyRealmProxy.insertOrUpdate(realm, (UserPrivacy) object, cache);
            } else if (clazz.equals(ChatImageInfo.class)) {
                ChatImageInfoRealmProxy.insertOrUpdate(realm, (ChatImageInfo) object, cache);
            } else if (clazz.equals(ChatPlace.class)) {
                ChatPlaceRealmProxy.insertOrUpdate(realm, (ChatPlace) object, cache);
            } else if (clazz.equals(CommentUsers.class)) {
                CommentUsersRealmProxy.insertOrUpdate(realm, (CommentUsers) object, cache);
            } else if (clazz.equals(FeedComment.class)) {
                FeedCommentRealmProxy.insertOrUpdate(realm, (FeedComment) object, cache);
            } else if (clazz.equals(LocationPlace.class)) {
                LocationPlaceRealmProxy.insertOrUpdate(realm, (LocationPlace) object, cache);
            } else if (clazz.equals(ChatItem.class)) {
                ChatItemRealmProxy.insertOrUpdate(realm, (ChatItem) object, cache);
            } else if (clazz.equals(SuperTag.class)) {
                SuperTagRealmProxy.insertOrUpdate(realm, (SuperTag) object, cache);
            } else if (clazz.equals(VideoSize.class)) {
                VideoSizeRealmProxy.insertOrUpdate(realm, (VideoSize) object, cache);
            } else if (clazz.equals(UserMention.class)) {
                UserMentionRealmProxy.insertOrUpdate(realm, (UserMention) object, cache);
            } else if (clazz.equals(Going.class)) {
                GoingRealmProxy.insertOrUpdate(realm, (Going) object, cache);
            } else if (clazz.equals(Event.class)) {
                EventRealmProxy.insertOrUpdate(realm, (Event) object, cache);
            } else if (clazz.equals(CommentAuthor.class)) {
                CommentAuthorRealmProxy.insertOrUpdate(realm, (CommentAuthor) object, cache);
            } else {
                // The first element's class matched no model. The throw happens before the
                // iterator is read further, so the remaining elements are never looked at.
                throw missingClassException(clazz);
            }
            // The batch step runs only when a second element exists, so a one-element collection
            // ends after the first call. In the Tag example, two elements are left, hasNext is
            // true, and those two go to the second chain.
            if (iterator.hasNext()) {
                // The second chain reuses the class found from the first element. No later element
                // has its class checked here, so a collection must hold objects of one model class
                // for the iterator casts below to match what the iterator yields.
                Class<RealmModel> secondClazz = clazz;

                // Each branch casts the shared iterator to an iterator of the model type. That
                // generic cast is unchecked, so element types are not verified at this point; a
                // mismatch would only show up as a ClassCastException when the proxy uses an
                // element as that type.
                if (secondClazz.equals(PostAuthor.class)) {
                    // The cache passed here is the same map the first element's call received, and
                    // the iterator arrives already positioned at the second element. For the Tag
                    // example, TagRealmProxy.insertAll receives an iterator with two elements
                    // remaining.
                    PostAuthorRealmProxy.insertOrUpdateAll(realm, (Iterator<PostAuthor>)iterator, cache);
                } else if (secondClazz.equals(CurrentUser.class)) {
                    CurrentUserRealmProxy.insertList(realm, (Iterator<CurrentUser>)iterator, cache);
                } else if (secondClazz.equals(ChatMedia.class)) {
                    ChatMediaRealmProxy.insertOrUpdate(realm, (Iterator<ChatMedia>)iterator, cache);
                } else if (secondClazz.equals(UserPlace.class)) {
                    UserPlaceRealmProxy.insertList(realm, (Iterator<UserPlace>)iterator, cache);
                } else if (secondClazz.equals(ChatUser.class)) {
                    ChatUserRealmProxy.a(realm, (Iterator<ChatUser>)iterator, cache);
                } else if (secondClazz.equals(Tag.class)) {
                    TagRealmProxy.insertAll(realm, (Iterator<Tag>)iterator, cache);
                } else if (secondClazz.equals(Author.class)) {
                    AuthorRealmProxy.insertList(realm, (Iterator<Author>)iterator, cache);
                } else if (secondClazz.equals(PostLike.class)) {
                    PostLikeRealmProxy.insertList(realm, (Iterator<PostLike>)iterator, cache);
                } else if (secondClazz.equals(ChatLocation.class)) {
                    ChatLocationRealmProxy.insertAll(realm, (Iterator<ChatLocation>)iterator, cache);
                } else if (secondClazz.equals(Comment.class)) {
                    CommentRealmProxy.insertAll(realm, (Iterator<Comment>)iterator, cache);
                } else if (secondClazz.equals(ChatLink.class)) {
                    ChatLinkRealmProxy.insertList(realm, (Iterator<ChatLink>)iterator, cache);
                } else if (secondClazz.equals(EventTag.class)) {
                    EventTagRealmProxy.insertAll(realm, (Iterator<EventTag>)iterator, cache);
                } else if (secondClazz.equals(CurrentLocations.class)) {
                    CurrentLocationsRealmProxy.insertList(realm, (Iterator<CurrentLocations>)iterator, cache);
                } else if (secondClazz.equals(User.class)) {
                    UserRealmProxy.insertAll(realm, (Iterator<User>)iterator, cache);
                } else if (secondClazz.equals(FeedPost.class)) {
                    FeedPostRealmProxy.insertList(realm, (Iterator<FeedPost>)iterator, cache);
                } else if (secondClazz.equals(Place.class)) {
                    PlaceRealmProxy.insertAll(realm, (Iterator<Place>)iterator, cache);
                } else if (secondClazz.equals(Count.class)) {
                    CountRealmProxy.insertList(realm, (Iterator<Count>)iterator, cache);
                } else if (secondClazz.equals(Direction.class)) {
                    DirectionRealmProxy.insertList(realm, (Iterator<Direction>)iterator, cache);
                } else if (secondClazz.equals(Privacy.class)) {
                    PrivacyRealmProxy.insertAll(realm, (Iterator<Privacy>)iterator, cache);
                } else if (secondClazz.equals(SocialProfile.class)) {
                    SocialProfileRealmProxy.insertAll(realm, (Iterator<SocialProfile>)iterator, cache);
                } else if (secondClazz.equals(VideoMeta.class)) {
                    VideoMetaRealmProxy.insertList(realm, (Iterator<VideoMeta>)iterator, cache);
                } else if (secondClazz.equals(Location.class)) {
                    LocationRealmProxy.insertAll(realm, (Iterator<Location>)iterator, cache);
                } else if (secondClazz.equals(EventTags.class)) {
                    EventTagsRealmProxy.insertAll(realm, (Iterator<EventTags>)iterator, cache);
                } else if (secondClazz.equals(NotificationItem.class)) {
                    NotificationItemRealmProxy.a(realm, (Iterator<NotificationItem>)iterator, cache);
                } else if (secondClazz.equals(Notification.class)) {
                    NotificationRealmProxy.insertAll(realm, (Iterator<Notification>)iterator, cache);
                } else if (secondClazz.equals(CommentItem.class)) {
                    CommentItemRealmProxy.insertOrUpdate(realm, (Iterator<CommentItem>)iterator, cache);
                } else if (secondClazz.equals(UserLocation.class)) {
                    UserLocationRealmProxy.insert(realm, (Iterator<UserLocation>)iterator, cache);
                } else if (secondClazz.equals(UserPushSettings.class)) {
                    UserPushSettingsRealmProxy.insertAll(realm, (Iterator<UserPushSettings>)iterator, cache);
                } else if (secondClazz.equals(UserTags.class)) {
                    UserTagsRealmProxy.insertList(realm, (Iterator<UserTags>)iterator, cache);
                } else if (secondClazz.equals(PostTags.class)) {
                    PostTagsRealmProxy.insertAll(realm, (Iterator<PostTags>)iterator, cache);
                } else if (secondClazz.equals(Photo.class)) {
                    PhotoRealmProxy.insertList(realm, (Iterator<Photo>)iterator, cache);
                } else if (secondClazz.equals(RealmString.class)) {
                    RealmStringRealmProxy.insertAll(realm, (Iterator<RealmString>)iterator, cache);
                } else if (secondClazz.equals(Category.class)) {
                    CategoryRealmProxy.insertAll(realm, (Iterator<Category>)iterator, cache);
                } else if (secondClazz.equals(RealmFloat.class)) {
                    RealmFloatRealmProxy.insertList(realm, (Iterator<RealmFloat>)iterator, cache);
                } else if (secondClazz.equals(LocalUser.class)) {
                    LocalUserRealmProxy.insertList(realm, (Iterator<LocalUser>)iterator, cache);
                } else if (secondClazz.equals(Suffix.class)) {
                    SuffixRealmProxy.insertList(realm, (Iterator<Suffix>)iterator, cache);
                } else if (secondClazz.equals(ChatPermission.class)) {
                    ChatPermissionRealmProxy.insertOrUpdate(realm, (Iterator<ChatPermission>)iterator, cache);
                } else if (secondClazz.equals(Icon.class)) {
                    IconRealmProxy.insertAll(realm, (Iterator<Icon>)iterator, cache);
                } else if (secondClazz.equals(ChatPermissions.class)) {
                    ChatPermissionsRealmProxy.insertOrUpdate(realm, (Iterator<ChatPermissions>)iterator, cache);
                } else if (secondClazz.equals(FavUser.class)) {
                    FavUserRealmProxy.insertAll(realm, (Iterator<FavUser>)iterator, cache);
                } else if (secondClazz.equals(ChatMessage.class)) {
                    ChatMessageRealmProxy.insertOrUpdateList(realm, (Iterator<ChatMessage>)iterator, cache);
                } else if (secondClazz.equals(Favourite.class)) {
                    FavouriteRealmProxy.insertList(realm, (Iterator<Favourite>)iterator, cache);
                } else if (secondClazz.equals(EventPlace.class)) {
                    EventPlaceRealmProxy.insertOrUpdate(realm, (Iterator<EventPlace>)iterator, cache);
                } else if (secondClazz.equals(EventWrapper.class)) {
                    EventWrapperRealmProxy.insertList(realm, (Iterator<EventWrapper>)iterator, cache);
                } else if (secondClazz.equals(TrendingTags.class)) {
                    TrendingTagsRealmProxy.insert(realm, (Iterator<TrendingTags>)iterator, cache);
                } else if (secondClazz.equals(Video.class)) {
                    VideoRealmProxy.insertList(realm, (Iterator<Video>)iterator, cache);
                } else if (secondClazz.equals(FeedMessage.class)) {
                    FeedMessageRealmProxy.insertOrUpdateAll(realm, (Iterator<FeedMessage>)iterator, cache);
                } else if (secondClazz.equals(Interested.class)) {
                    InterestedRealmProxy.insertOrUpdateList(realm, (Iterator<Interested>)iterator, cache);
                } else if (secondClazz.equals(Range.class)) {
                    RangeRealmProxy.insertList(realm, (Iterator<Range>)iterator, cache);
                } else if (secondClazz.equals(UserPrivacy.class)) {
                    UserPrivacyRealmProxy.insert(realm, (Iterator<UserPrivacy>)iterator, cache);
                } else if (secondClazz.equals(ChatImageInfo.class)) {
                    ChatImageInfoRealmProxy.insertAll(realm, (Iterator<ChatImageInfo>)iterator, cache);
                } else if (secondClazz.equals(ChatPlace.class)) {
                    ChatPlaceRealmProxy.insertOrUpdateList(realm, (Iterator<ChatPlace>)iterator, cache);
                } else if (secondClazz.equals(CommentUsers.class)) {
                    CommentUsersRealmProxy.insertAll(realm, (Iterator<CommentUsers>)iterator, cache);
                } else if (secondClazz.equals(FeedComment.class)) {
                    FeedCommentRealmProxy.insertList(realm, (Iterator<FeedComment>)iterator, cache);
                } else if (secondClazz.equals(LocationPlace.class)) {
                    LocationPlaceRealmProxy.insert(realm, (Iterator<LocationPlace>)iterator, cache);
                } else if (secondClazz.equals(ChatItem.class)) {
                    ChatItemRealmProxy.insertList(realm, (Iterator<ChatItem>)iterator, cache);
                } else if (secondClazz.equals(SuperTag.class)) {
                    SuperTagRealmProxy.insertAll(realm, (Iterator<SuperTag>)iterator, cache);
                } else if (secondClazz.equals(VideoSize.class)) {
                    VideoSizeRealmProxy.insertList(realm, (Iterator<VideoSize>)iterator, cache);
                } else if (secondClazz.equals(UserMention.class)) {
                    UserMentionRealmProxy.insertAll(realm, (Iterator<UserMention>)iterator, cache);
                } else if (secondClazz.equals(Going.class)) {
                    GoingRealmProxy.insertList(realm, (Iterator<Going>)iterator, cache);
                } else if (secondClazz.equals(Event.class)) {
                    EventRealmProxy.insertAll(realm, (Iterator<Event>)iterator, cache);
                } else if (secondClazz.equals(CommentAuthor.class)) {
                    CommentAuthorRealmProxy.insertAll(realm, (Iterator<CommentAuthor>)iterator, cache);
                } else {
                    throw missingClassException(secondClazz);
                }

            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object by delegating to the proxy of its model. The
     * copy starts at depth 0, and maxDepth and the caller's cache are passed unchanged. The class
     * is always taken from the superclass, so realmObject is expected to be a proxy instance. For
     * a plain model object the superclass is whatever that model extends, which in general is not
     * the model class itself and so finds no branch.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // For example, a managed PostAuthor read from a realm is a PostAuthorRealmProxy. Its
        // superclass is PostAuthor, so this first branch matches and
        // PostAuthorRealmProxy.createDetachedCopy receives it with current depth 0 and the
        // caller's maxDepth, say 2.
        if (clazz.equals(PostAuthor.class)) {
            // The literal 0 marks the object being copied as the top of the graph, measured
            // against maxDepth. The cache, whose values are RealmObjectProxy.CacheData, is
            // forwarded as given; this method neither reads nor clears it.
            return clazz.cast(PostAuthorRealmProxy.createDetachedCopy((PostAuthor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CurrentUser.class)) {
            return clazz.cast(CurrentUserRealmProxy.createDetachedCopy((CurrentUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatMedia.class)) {
            return clazz.cast(ChatMediaRealmProxy.createDetachedCopy((ChatMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserPlace.class)) {
            return clazz.cast(UserPlaceRealmProxy.createDetachedCopy((UserPlace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatUser.class)) {
            return clazz.cast(ChatUserRealmProxy.a((ChatUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(TagRealmProxy.createDetachedCopy((Tag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Author.class)) {
            return clazz.cast(AuthorRealmProxy.createDetachedCopy((Author) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostLike.class)) {
            return clazz.cast(PostLikeRealmProxy.createDetachedCopy((PostLike) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatLocation.class)) {
            return clazz.cast(ChatLocationRealmProxy.createDetachedCopy((ChatLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(CommentRealmProxy.createDetachedCopy((Comment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatLink.class)) {
            return clazz.cast(ChatLinkRealmProxy.createDetachedCopy((ChatLink) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventTag.class)) {
            return clazz.cast(EventTagRealmProxy.createDetachedCopy((EventTag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CurrentLocations.class)) {
            return clazz.cast(CurrentLocationsRealmProxy.createDetachedCopy((CurrentLocations) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedPost.class)) {
            return clazz.cast(FeedPostRealmProxy.createDetachedCopy((FeedPost) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Place.class)) {
            return clazz.cast(PlaceRealmProxy.createDetachedCopy((Place) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Count.class)) {
            return clazz.cast(CountRealmProxy.createDetachedCopy((Count) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Direction.class)) {
            return clazz.cast(DirectionRealmProxy.createDetachedCopy((Direction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Privacy.class)) {
            return clazz.cast(PrivacyRealmProxy.createDetachedCopy((Privacy) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SocialProfile.class)) {
            return clazz.cast(SocialProfileRealmProxy.createDetachedCopy((SocialProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VideoMeta.class)) {
            return clazz.cast(VideoMetaRealmProxy.createDetachedCopy((VideoMeta) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(LocationRealmProxy.createDetachedCopy((Location) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventTags.class)) {
            return clazz.cast(EventTagsRealmProxy.createDetachedCopy((EventTags) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationItem.class)) {
            return clazz.cast(NotificationItemRealmProxy.a((NotificationItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(NotificationRealmProxy.createDetachedCopy((Notification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommentItem.class)) {
            return clazz.cast(CommentItemRealmProxy.createDetachedCopy((CommentItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserLocation.class)) {
            return clazz.cast(UserLocationRealmProxy.createDetachedCopy((UserLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserPushSettings.class)) {
            return clazz.cast(UserPushSettingsRealmProxy.createDetachedCopy((UserPushSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserTags.class)) {
            return clazz.cast(UserTagsRealmProxy.createDetachedCopy((UserTags) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostTags.class)) {
            return clazz.cast(PostTagsRealmProxy.createDetachedCopy((PostTags) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Photo.class)) {
            return clazz.cast(PhotoRealmProxy.createDetachedCopy((Photo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(CategoryRealmProxy.createDetachedCopy((Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmFloat.class)) {
            return clazz.cast(RealmFloatRealmProxy.createDetachedCopy((RealmFloat) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalUser.class)) {
            return clazz.cast(LocalUserRealmProxy.createDetachedCopy((LocalUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Suffix.class)) {
            return clazz.cast(SuffixRealmProxy.createDetachedCopy((Suffix) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatPermission.class)) {
            return clazz.cast(ChatPermissionRealmProxy.createDetachedCopy((ChatPermission) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Icon.class)) {
            return clazz.cast(IconRealmProxy.createDetachedCopy((Icon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatPermissions.class)) {
            return clazz.cast(ChatPermissionsRealmProxy.createDetachedCopy((ChatPermissions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FavUser.class)) {
            return clazz.cast(FavUserRealmProxy.createDetachedCopy((FavUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatMessage.class)) {
            return clazz.cast(ChatMessageRealmProxy.createDetachedCopy((ChatMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Favourite.class)) {
            return clazz.cast(FavouriteRealmProxy.createDetachedCopy((Favourite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventPlace.class)) {
            return clazz.cast(EventPlaceRealmProxy.createDetachedCopy((EventPlace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventWrapper.class)) {
            return clazz.cast(EventWrapperRealmProxy.createDetachedCopy((EventWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TrendingTags.class)) {
            return clazz.cast(TrendingTagsRealmProxy.createDetachedCopy((TrendingTags) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Video.class)) {
            return clazz.cast(VideoRealmProxy.createDetachedCopy((Video) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedMessage.class)) {
            return clazz.cast(FeedMessageRealmProxy.createDetachedCopy((FeedMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Interested.class)) {
            return clazz.cast(InterestedRealmProxy.createDetachedCopy((Interested) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Range.class)) {
            return clazz.cast(RangeRealmProxy.createDetachedCopy((Range) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserPrivacy.class)) {
            return clazz.cast(UserPrivacyRealmProxy.createDetachedCopy((UserPrivacy) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatImageInfo.class)) {
            return clazz.cast(ChatImageInfoRealmProxy.createDetachedCopy((ChatImageInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatPlace.class)) {
            return clazz.cast(ChatPlaceRealmProxy.createDetachedCopy((ChatPlace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommentUsers.class)) {
            return clazz.cast(CommentUsersRealmProxy.createDetachedCopy((CommentUsers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedComment.class)) {
            return clazz.cast(FeedCommentRealmProxy.createDetachedCopy((FeedComment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationPlace.class)) {
            return clazz.cast(LocationPlaceRealmProxy.createDetachedCopy((LocationPlace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatItem.class)) {
            return clazz.cast(ChatItemRealmProxy.createDetachedCopy((ChatItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SuperTag.class)) {
            return clazz.cast(SuperTagRealmProxy.createDetachedCopy((SuperTag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VideoSize.class)) {
            return clazz.cast(VideoSizeRealmProxy.createDetachedCopy((VideoSize) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserMention.class)) {
            return clazz.cast(UserMentionRealmProxy.createDetachedCopy((UserMention) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Going.class)) {
            return clazz.cast(GoingRealmProxy.createDetachedCopy((Going) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Event.class)) {
            return clazz.cast(EventRealmProxy.createDetachedCopy((Event) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommentAuthor.class)) {
            return clazz.cast(CommentAuthorRealmProxy.createDetachedCopy((CommentAuthor) realmObject, 0, maxDepth, cache));
        } else {
            // A realmObject whose superclass is not a listed model ends here. Nothing is copied,
            // and the cache is not passed to any proxy.
            throw missingClassException(clazz);
        }
    }

    /**
     * Answers true on every call. It takes no argument and reads no state, so the answer cannot
     * vary between models, realms or threads.
     */
    @Override
    public boolean isTransformed() {
        return true;
    }
}
