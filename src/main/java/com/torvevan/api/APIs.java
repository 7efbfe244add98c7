/*
 * Declares the HTTP endpoints of a REST backend as Retrofit service interfaces, grouped by area:
 * authentication, users, locations, feed messages, comments, photos, tags, search, notifications
 * and push, app defaults, and events. The outer class holds no state and only nests the interfaces
 * and two string constants. A Retrofit instance configured elsewhere must turn each interface into
 * an implementation, and its base URL and converters decide the host and how typed responses are
 * parsed. Each method outside AuthService and DefaultJSON sends a value named token as its first
 * argument, as a query parameter, form field or multipart part depending on the method's encoding.
 * A method only builds a Call; nothing reaches the network until the caller executes or enqueues
 * it, and a Call runs once, so a retry needs clone().
 */
package com.torvevan.api;

import android.support.v4.util.ArrayMap;

import com.torvevan.api.torvevan.response.AnonymousResponse;
import com.torvevan.api.torvevan.response.InviteResponse;
import com.torvevan.api.torvevan.response.SearchResponse;
import com.torvevan.api.torvevan.response.events.EventCommentsResponse;
import com.torvevan.api.torvevan.response.events.EventDeleteCommentResponse;
import com.torvevan.api.torvevan.response.events.EventFollowResponse;
import com.torvevan.api.torvevan.response.events.EventGoingResponse;
import com.torvevan.api.torvevan.response.events.EventInterestedResponse;
import com.torvevan.api.torvevan.response.events.EventNewCommentResponse;
import com.torvevan.api.torvevan.response.events.EventsResponse;
import com.torvevan.api.torvevan.response.feed.CommentLikeResponse;
import com.torvevan.api.torvevan.response.feed.CommentsListResponse;
import com.torvevan.api.torvevan.response.feed.EditFeedMessageResponse;
import com.torvevan.api.torvevan.response.feed.FeedListResponse;
import com.torvevan.api.torvevan.response.feed.FeedPostLikeUsersResponse;
import com.torvevan.api.torvevan.response.feed.FeedsResponse;
import com.torvevan.api.torvevan.response.feed.FollowingItemsResponse;
import com.torvevan.api.torvevan.response.feed.LikeUnlikeResponse;
import com.torvevan.api.torvevan.response.feed.SingleCommentCallback;
import com.torvevan.api.torvevan.response.locations.LocationResponse;
import com.torvevan.api.torvevan.response.locations.PlaceResponse;
import com.torvevan.api.torvevan.response.locations.TrendingLocationsResponse;
import com.torvevan.api.torvevan.response.locations.UserCurrentLocationsResponse;
import com.torvevan.api.torvevan.response.photos.ChangeAvatarResponse;
import com.torvevan.api.torvevan.response.photos.GetPhotosResponse;
import com.torvevan.api.torvevan.response.photos.PostPhotoResponse;
import com.torvevan.api.torvevan.response.settings.DefaultJSONResponse;
import com.torvevan.api.torvevan.response.settings.UpdateResponse;
import com.torvevan.api.torvevan.response.settings.UserPushResponse;
import com.torvevan.api.torvevan.response.tags.SuperTagResponse;
import com.torvevan.api.torvevan.response.tags.TagsResponse;
import com.torvevan.api.torvevan.response.tags.TagsSearchResponse;
import com.torvevan.api.torvevan.response.user.BlockUserResponse;
import com.torvevan.api.torvevan.response.user.BlockedUsersResponse;
import com.torvevan.api.torvevan.response.user.FacebookUserDataResponse;
import com.torvevan.api.torvevan.response.user.FavouriteUsersListResponse;
import com.torvevan.api.torvevan.response.user.OnlineUsersResponse;
import com.torvevan.api.torvevan.response.user.SearchUsersResponse;
import com.torvevan.api.torvevan.response.user.TagUsersResponse;
import com.torvevan.api.torvevan.response.user.UserFavoriteResponse;
import com.torvevan.api.torvevan.response.user.UsersResponse;
import com.torvevan.feed.model.PostPreview;
import com.torvevan.locations.model.realm.CurrentLocations;
import com.torvevan.notifications.model.NotificationItemsResponse;
import com.torvevan.settings.model.realm.UserPrivacy;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no instance state; nested interfaces are implicitly static, so each one can be handed to
 * Retrofit on its own without an enclosing instance.
 */
public class APIs {

    public static final String SUCCESS = "success";

    /**
     * Prefix joined to most service paths. Annotation values must be compile-time constants, which
     * this static final literal is, so API_V2 + "/users/messages" becomes
     * "/api/2.0/users/messages" at compile time. The leading slash makes those paths resolve from
     * the host root and ignore any path in the base URL, and changing this value moves every v2
     * endpoint at once.
     */
    private static final String API_V2 = "/api/2.0";

    /**
     * Sign-in and registration endpoints; none of these methods sends a session token field,
     * unlike every other service except DefaultJSON.
     */
    public interface AuthService {

        /**
         * Posts with no parameters and no body. Unlike the other paths here, this one has no
         * leading slash, so it resolves against the base URL's own path: with a base path of /x/
         * it reaches /x/oauth2/2.0/anonymous, while signIn reaches /oauth2/2.0/signin regardless.
         */
        @POST("oauth2/2.0/anonymous")
        Call<AnonymousResponse> signInAnonymous();

        /**
         * Credentials go in a form-encoded body, not the URL, and a null email or password is left
         * out of the form rather than sent empty. The result is the raw ResponseBody, so the
         * caller must read and parse it itself and close it to release the connection.
         */
        @FormUrlEncoded
        @POST ("/oauth2/2.0/signin")
        Call<ResponseBody> signIn(@Field("email") String email, @Field("password") String password);

        /**
         * Form-encoded with a single field; as with signIn, the reply comes back undecoded and the
         * caller must consume and close it.
         */
        @FormUrlEncoded
        @POST ("/oauth2/2.0/signin/reset/")
        Call<ResponseBody> resetPassword(@Field("email") String email);

        /**
         * Registers a new user, optionally with a social network name and its access token.
         */
        @FormUrlEncoded
        @POST("/oauth2/2.0/signup")
        Call<CurrentUser> signUp(@Field("email") String email,
                                 @Field("password") String password,
                                 @Field("gender") int gender,
                                 @Field("birthday") String birthday,
                                 @Field("birthday_public") int birthdayPublic,
                                 @Field("fullname") String fullName,
                                 @Field("socialNetwork") String socialNetworkName,
                                 @Field("access_token") String socialNetworkToken);

        /**
         * Sends a Facebook access token as the only form field; the reply is decoded into
         * FacebookUserDataResponse by whatever converter the Retrofit instance carries.
         */
        @FormUrlEncoded
        @POST("/oauth2/2.0/facebook/check")
        Call<FacebookUserDataResponse> getFacebookUserDataFormatted(@Field("access_token")String token);
    }

    /**
     * Profile, settings, blocking, reporting, favourites and privacy endpoints. Several of them
     * share a path and differ only by HTTP method or by field name, so the annotation alone
     * selects the server action.
     */
    public interface UsersService {

        /**
         * Each String query is dropped from the URL when null, so paging values are optional:
         * passing null for before and messageId sends only token, userId, largeScreen and places.
         */
        @GET(API_V2 + "/users/messages")
        Call<FeedListResponse> getUserPostsForLocation(@Query("token") String authToken,
                                                       @Query("userId") String userId,
                                                       @Query("largeScreen") String largeScreen,
                                                       @Query("before") String before,
                                                       @Query("id") String messageId,
                                                       @Query("places") String places);

        /**
         * Takes the same parameters as getUserPostsForLocation minus before, and the message id
         * goes out as messageId here rather than id; both calls decode into FeedListResponse.
         */
        @GET(API_V2 + "/users/comments")
        Call<FeedListResponse> getCommentedPosts(@Query("token") String authToken,
                                                           @Query("userId") String userId,
                                                           @Query("largeScreen") String largeScreen,
                                                           @Query("messageId") String messageId,
                                                           @Query("places") String places);

        /**
         * Only two query values; a null userId is left out of the URL, leaving just the token.
         */
        @GET(API_V2 + "/users/")
        Call<User> getUser(@Query("token")String token, @Query("userId") String userId);

        /**
         * The token is a prebuilt RequestBody sent unchanged, while largeScreen and from are plain
         * Strings that the configured converter turns into part bodies. The image must be a
         * MultipartBody.Part built by the caller with its own name and content-disposition,
         * because Retrofit rejects a part name on the annotation for that type.
         */
        @Multipart
        @POST(API_V2 + "/users/avatar/")
        Call<CurrentUser> uploadAvatar(@Part("token") RequestBody authToken,
                                       @Part("largeScreen") String largeScreen,
                                       @Part("from") String from,
                                       @Part MultipartBody.Part data);

        /**
         * Form with only the token; the reply is the same CurrentUser type that uploadAvatar
         * returns.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/users/avatar/remove")
        Call<CurrentUser> removeAvatar(@Field("token") String token);

        /**
         * A null email or phonenumber is left out of the form entirely rather than sent blank.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/users/settings/")
        Call<CurrentUser> updateMySettings(@Field("token") String authToken,
                                           @Field("largeScreen") String largeScreen,
                                           @Field("email") String email,
                                           @Field("phonenumber") String phonenumber);

        /**
         * Argument names differ from wire names: firstNameLastName is sent as fullname and
         * facebookLink as socialProfiles. birthdayPublic and gender are primitive ints, so they
         * are always present even when the String fields are null and dropped.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/users/profile/")
        Call<CurrentUser> updateMyUserInfo(@Field("token") String authToken,
                                           @Field("fullname") String firstNameLastName,
                                           @Field("birthday") String birthday,
                                           @Field("birthday_public") int birthdayPublic,
                                           @Field("aboutMe") String aboutMe,
                                           @Field("gender") int gender,
                                           @Field("socialProfiles") String facebookLink);

        /**
         * Carries both the session token and a separate access_token field; the raw reply must be
         * read and closed by the caller.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/users/settings/password/")
        Call<ResponseBody> changePassword(@Field("token") String authToken,
                                         @Field("largeScreen") String largeScreen,
                                         @Field("oldPassword") String oldPassword,
                                         @Field("newPassword") String newPassword,
                                         @Field("access_token") String accessToken);

        /**
         * Uses the GET method on the same path that blockUser POSTs to; only the method separates
         * reading the block list from changing it.
         */
        @GET (API_V2 + "/users/block/")
        Call<BlockedUsersResponse> getBlockedUsers(@Query("token") String authToken,
                                                   @Query("userId") String userId);

        @FormUrlEncoded
        @POST (API_V2 + "/users/block/")
        Call<BlockUserResponse> blockUser(@Field("token") String authToken,
                                          @Field("userId") String userId);

        /**
         * unblockUser and unblockUsers post to the same path and differ only in field name: one
         * sends a single id as userId, the other sends a caller-built string as users. The format
         * of that string is not fixed here, so it must match what the server parses.
         */
        @FormUrlEncoded
        @POST (API_V2 + "/users/block/remove/")
        Call<ResponseBody> unblockUser(@Field("token") String token,
                                      @Field("userId") String userId);

        @FormUrlEncoded
        @POST (API_V2 + "/users/block/remove/")
        Call<ResponseBody> unblockUsers(@Field("token") String token,
                                  @Field("users") String userIds);

        /**
         * reasonType and source are ints and always sent; the free-text reason goes out as text
         * and is dropped when null. The reply reuses the BlockUserResponse type.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/users/reports/")
        Call<BlockUserResponse> reportUser(@Field("token") String authToken,
                                         @Field("userId") String userId,
                                         @Field("reason") int reasonType,
                                         @Field("text") String reason,
                                         @Field("source") int source);

        /**
         * The ids travel as one query value, so the caller must join them into a single string
         * first; Retrofit URL-encodes that string as a whole.
         */
        @GET (API_V2 + "/users/online/")
        Call<OnlineUsersResponse> areUsersOnline(@Query("token") String authToken,
                                                 @Query("users") String ids);

        /**
         * The session token and the Facebook token go out as separate fields, token and
         * access_token.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/users/facebook/connect/")
        Call<ResponseBody> connectWithFacebook(@Field("token") String authToken,
                                        @Field("access_token") String fbToken);

        /**
         * Multipart like uploadAvatar: the contacts payload is a caller-built MultipartBody.Part,
         * and the token a RequestBody sent as given.
         */
        @Multipart
        @POST(API_V2 + "/users/invite/appinvite")
        Call<InviteResponse> getInviteUrl(@Part("token") RequestBody authToken,
                                          @Part MultipartBody.Part contacts);

        /**
         * Unlike getInviteUrl, the contacts travel here as a single form-encoded string field, not
         * as a multipart part.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/users/contacts")
        Call<ResponseBody> postUserContactsToServer(@Field("token") String authToken,
                                          @Field("contacts") String contacts);

        /**
         * deactivateReason is a primitive int, so a reason code is always sent.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/users/settings/deactivate")
        Call<ResponseBody> deactivateUserAccount(@Field("token") String authToken,
                                                @Field("reason") int deactivateReason);

        /**
         * Shares its path with favorite, which POSTs a user id while this GET reads a list. The
         * messageId argument is sent as id and is omitted when null.
         */
        @GET(API_V2+"/users/favorites/")
        Call<FavouriteUsersListResponse> getFavoriteUsers(@Query("token") String authToken,
                                                      @Query("largeScreen") String largeScreen,
                                                      @Query("id") String messageId);

        @FormUrlEncoded
        @POST(API_V2+"/users/favorites/")
        Call<UserFavoriteResponse> favorite(@Field("token") String authToken,
                                            @Field("userId") String userId);


        /**
         * Decodes into the same FavouriteUsersListResponse as getFavoriteUsers and getFollowers,
         * on its own path with an added userId.
         */
        @GET(API_V2+"/users/favorites/user")
        Call<FavouriteUsersListResponse> getFollowingUsers(@Query("token") String authToken,
                                                      @Query("largeScreen") String largeScreen,
                                                      @Query("userId") String userId,
                                                      @Query("id") String messageId);

        @GET(API_V2+"/users/favorited_me")
        Call<FavouriteUsersListResponse> getFollowers(@Query("token") String authToken,
                                                           @Query("largeScreen") String largeScreen,
                                                           @Query("userId") String userId,
                                                           @Query("id") String messageId);

        /**
         * One boolean and four int flags, all primitives, so every call sends all five settings;
         * there is no way to leave one of them out.
         */
        @FormUrlEncoded
        @POST(API_V2+"/users/settings/privacy/2/")
        Call<ResponseBody> updateUserPrivacy(@Field("token") String authToken,
                                            @Field("sendSeenStatus") boolean sendSeenStatus,
                                            @Field("photosFollowingOnly") int photosFollowingOnly,
                                            @Field("feedsFollowingOnly") int feedsFollowingOnly,
                                            @Field("locationsFollowingOnly") int locationsFollowingOnly,
                                            @Field("privateFollowing") int privateFollowing);

        /**
         * Decoded straight into the UserPrivacy model class instead of a response wrapper.
         */
        @GET(API_V2+"/users/settings/privacy/2")
        Call<UserPrivacy> getUserPrivacy(@Query("token") String authToken);

        @FormUrlEncoded
        @POST(API_V2+"/users/settings/sounds/")
        Call<ResponseBody> updateUserSoundSettings(@Field("token") String authToken, @Field("sounds") boolean enableSounds);

        /**
         * Read side of the sound setting; the raw body is returned, so the caller parses the value
         * itself and must close the body.
         */
        @GET(API_V2+"/users/settings/sounds/")
        Call<ResponseBody> getUserSoundSettings(@Query("token") String authToken);
    }

    /**
     * Endpoints for nearby users, the caller's current location, places and hoods.
     */
    public interface LocationsService {

        /**
         * Besides the token, each entry of params becomes a query parameter. Retrofit throws if
         * the map holds a null key or value, so callers must drop unset entries rather than store
         * nulls in the map.
         */
        @GET (API_V2 + "/locations/users/geo/")
        Call<UsersResponse> getUsers(@Query("token") String authToken,
                                         @QueryMap ArrayMap<String, String> params);

        /**
         * Coordinates are sent as form fields; they are primitive doubles and so always present.
         */
        @FormUrlEncoded
        @POST (API_V2 + "/locations/user/")
        Call<UserCurrentLocationsResponse> getUserCurrentLocation(@Field("token") String token,
                                                                  @Field("latitude") double latitude,
                                                                  @Field("longitude") double longitude);

        @GET(API_V2+"/places/")
        Call<PlaceResponse> getPlace(@Query("token") String authToken,
                                     @Query("placeId") String placeId);

        /**
         * Decodes directly into the CurrentLocations model rather than a response wrapper.
         */
        @GET(API_V2+"/locations/city/hoods/")
        Call<CurrentLocations> getHoods(@Query("token") String authToken,
                                        @Query("placeId") String placeId);
    }

    /**
     * Feed message endpoints: posting, listing, liking, editing, deleting, flagging and following.
     */
    public interface FeedsService {
        /**
         * Each previews entry becomes a part named by its key, with the ArrayList<PostPreview>
         * value serialized by the configured converter; Retrofit throws on a null key or value in
         * that map. The message itself travels in the caller-built feed part, and the token is a
         * RequestBody sent as given.
         */
        @Multipart
        @POST(API_V2 + "/messages/sync")
        Call<ResponseBody> postMessage(@Part("token") RequestBody authToken,
                                      @PartMap Map<String, ArrayList<PostPreview>> previews,
                                      @Part MultipartBody.Part feed);

        /**
         * Fixed token and places plus any extra query parameters from params; as with every
         * QueryMap here, the entries must be non-null.
         */
        @GET(API_V2 + "/feeds/")
        Call<FeedsResponse> getFeeds(@Query("token") String authToken,
                                     @Query("places") String placeIds,
                                     @QueryMap ArrayMap<String, String> params);

        /**
         * The placeId argument goes out on the wire as locationId.
         */
        @GET(API_V2 + "/messages/places/")
        Call<FeedListResponse> getMessagesForPlace(@Query("token") String token,
                                                   @Query("locationId") String placeId,
                                                   @Query("largeScreen") String largeScreen,
                                                   @QueryMap ArrayMap<String, String> params);

        /**
         * reason is an int code and always sent.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/messages/flag")
        Call<ResponseBody> flagPost(@Field("token") String authToken,
                                   @Field("id") String feedId,
                                   @Field("reason") int reason);

        /**
         * likeMessage and unlikeMessage take identical arguments and decode the same
         * LikeUnlikeResponse; only the path chooses the action.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/messages/like/")
        Call<LikeUnlikeResponse> likeMessage(@Field("token") String authToken,
                                             @Field("id") String messageId);

        @FormUrlEncoded
        @POST(API_V2 + "/messages/unlike/")
        Call<LikeUnlikeResponse> unlikeMessage(@Field("token") String authToken,
                                               @Field("id") String messageId);

        /**
         * The userId argument is sent as lastLikeId. fullProfile is a primitive boolean and always
         * present, while any null String among the others is dropped from the URL.
         */
        @GET(API_V2 + "/messages/likes/")
        Call<FeedPostLikeUsersResponse> getLikedUsers(@Query("token") String authToken, @Query("id") String messageId, @Query("largeScreen") String largeScreen, @Query("lastLikeId") String userId,@Query("fullProfile") boolean fullProfile);

        /**
         * The argument tagsToRemove is sent under tags and the argument tags under post_tags, so
         * their positions in the call decide which field each lands in. radius (float) and
         * expiration (int) are primitives and always sent.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/messages/edit/")
        Call<EditFeedMessageResponse> editMessage(@Field("token") String authToken,
                                                  @Field("largeScreen") String largeScreen,
                                                  @Field("id") String messageId,
                                                  @Field("radius") float radius,
                                                  @Field("message") String message,
                                                  @Field("tags") String tagsToRemove,
                                                  @Field("expiration") int expiration,
                                                  @Field("post_tags") String tags);

        /**
         * Removal is requested with a GET, so the token and id ride in the URL query rather than
         * in a body.
         */
        @GET(API_V2 + "/messages/user/delete/")
        Call<ResponseBody> deleteMessage(@Query("token") String authToken,
                                        @Query("id") String messageId);

        /**
         * Returns the raw body, which the caller decodes and closes itself; lastUserId is dropped
         * from the URL when null.
         */
        @GET(API_V2 + "/messages/tagged/")
        Call<ResponseBody> getTaggedUsers(@Query("token") String authToken,
                                         @Query("id") String messageId,
                                         @Query("largeScreen") String largeScreen,
                                         @Query("lastUserId") String lastUserId);

        @GET(API_V2+"/following")
        Call<FollowingItemsResponse> getFollowingItems(@Query("token") String authToken);

        /**
         * before is a primitive long and limit an int, so both always appear in the URL; unlike
         * the String-based paging calls, this one cannot omit them. Decodes into the same
         * FollowingItemsResponse as getFollowingItems.
         */
        @GET(API_V2+"/messages/subscribed/")
        Call<FollowingItemsResponse> getFollowingMessages(@Query("token") String authToken,
                                        @Query("before") long before,
                                        @Query("limit") int limit);

        /**
         * Form post with the message id under id; the reply is returned raw.
         */
        @FormUrlEncoded
        @POST(API_V2+"/messages/subscribe/")
        Call<ResponseBody> subscribeToMessage(@Field("token") String authToken,
                                                           @Field("id") String messageId);
    }

    /**
     * Comment endpoints for feed messages.
     */
    public interface CommentsService {

        /**
         * Every text value is a RequestBody the caller builds, so none goes through the converter;
         * the uuid argument is sent as the token part. Retrofit skips a null part, so media and
         * any of the location parts can be left out by passing null.
         */
        @Multipart
        @POST(API_V2 + "/comments/")
        Call<SingleCommentCallback> postComment(@Part("token") RequestBody uuid,
                                                @Part("comment") RequestBody comment,
                                                @Part("messageId") RequestBody messageId,
                                                @Part MultipartBody.Part media,
                                                @Part("latitude")RequestBody latitude,
                                                @Part("longitude")RequestBody longitude,
                                                @Part("zoom")RequestBody zoom,
                                                @Part("place")RequestBody place);

        /**
         * All ten arguments are Strings, limit included, so any of them can be null and is then
         * dropped from the URL; the uuid argument goes out as token.
         */
        @GET(API_V2 + "/comments/")
        Call<CommentsListResponse> getComments(@Query("token") String uuid,
                                               @Query("messageId") String messageId,
                                               @Query("largeScreen") String largeScreen,
                                               @Query("loadMessage") String loadMessage,
                                               @Query("after") String after,
                                               @Query("before") String before,
                                               @Query("commentId") String commentId,
                                               @Query("limit") String limit,
                                               @Query("loadAll") String loadAll,
                                               @Query("placeId") String placeId);

        /**
         * likeComment and unlikeComment share arguments and response type; the path alone picks
         * the action.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/comments/like/")
        Call<CommentLikeResponse> likeComment(@Field("token") String authToken,
                                              @Field("commentId") String commentId);

        @FormUrlEncoded
        @POST(API_V2 + "/comments/unlike/")
        Call<CommentLikeResponse> unlikeComment(@Field("token") String authToken,
                                                @Field("commentId") String commentId);

        /**
         * A form POST that also carries query parameters. The body names the comment to delete
         * through token, messageId and commentId, while separate arguments fill the URL query,
         * including second token, messageId and commentId values (the last taken from
         * nextCommentId) that need not match the body. limit is an int and always in the query;
         * the other query values are dropped when null.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/comments/delete")
        Call<ResponseBody> deleteComment(@Field("token") String authToken,
                                        @Field("messageId") String messageId,
                                        @Field("commentId") String commentId,
                                        @Query("before") String before,
                                        @Query("commentId") String nextCommentId,
                                        @Query("token") String uuid,
                                        @Query("messageId") String queryMessageId,
                                        @Query("limit") int limit,
                                        @Query("largeScreen") String largeScreen,
                                        @Query("placeId") String placeId);

        /**
         * reason is an int code and always sent; the comment id goes out as commentId.
         */
        @FormUrlEncoded
        @POST(API_V2+"/comments/flag")
        Call<ResponseBody> flagComment(@Field("token") String authToken,
                                      @Field("commentId") String commendId,
                                      @Field("reason") int reason);
    }

    /**
     * User photo gallery, avatar choice, deletion, chat image upload and flagging.
     */
    public interface PhotosService {

        /**
         * limit is a boxed Integer, so null leaves it out: getUserPhotos(t, u, null, b, s, null)
         * yields a URL with only token, userId, before and largeScreen.
         */
        @GET (API_V2 + "/photos/")
        Call<GetPhotosResponse> getUserPhotos(@Query("token") String token,
                                              @Query("userId") String userId,
                                              @Query("lastId") String lastId,
                                              @Query("before") String before,
                                              @Query("largeScreen") String largeScreen,
                                              @Query("limit") Integer limit);

        /**
         * token is a RequestBody sent unchanged, while largeScreen is a String passed through the
         * converter; the photo is the caller-built media part.
         */
        @Multipart
        @POST (API_V2 + "/photos/")
        Call<PostPhotoResponse> postPhoto(@Part("token") RequestBody uuid,
                                            @Part("largeScreen") String largeScreen,
                                            @Part MultipartBody.Part media);

        /**
         * Sends only a photo id and no file, unlike uploadAvatar, which uploads image data.
         */
        @FormUrlEncoded
        @POST (API_V2 + "/photos/avatar/")
        Call<ChangeAvatarResponse> changeAvatar(@Field("token") String authToken,
                                          @Field("photoId") String photoId);

        /**
         * A DELETE with no body: the token and the photo ids both travel in the query, the ids
         * joined by the caller into one string.
         */
        @DELETE (API_V2 + "/photos/")
        Call<ResponseBody> deletePhotos(@Query("token") String authToken, @Query("photos") String photos);

        /**
         * Posts to the mail media path rather than the photos path; the to argument is sent as the
         * id part, after the media part.
         */
        @Multipart
        @POST (API_V2 + "/mail/media/")
        Call<ResponseBody> uploadChatImage(@Part("token") RequestBody uuid,
                                            @Part MultipartBody.Part media, @Part("id") RequestBody to);

        /**
         * reason is an int code and always sent, as in the other flag calls.
         */
        @FormUrlEncoded
        @POST(API_V2+ "/photos/flag/")
        Call<ResponseBody> flagPhoto(@Field("token") String authToken,
                                     @Field("photoId") String photoId,
                                     @Field("reason") int reason);

    }

    /**
     * Tag lists, users for a tag, supertags, trending tags and the profile's tag set.
     */
    public interface TagsService {

        /**
         * All filters for the tag's users come from params, whose entries must be non-null.
         */
        @GET(API_V2+"/tags/users/")
        Call<TagUsersResponse> getUsersForTag(@Query("token") String authToken,
                                         @QueryMap ArrayMap<String, String> params);

        /**
         * followersCount is an int, always sent as followers.
         */
        @GET(API_V2+"/tags/list/")
        Call<TagsResponse> getTags(@Query("token") String authToken,
                                         @Query("id") String tagId,
                                         @Query("followers") int followersCount);

        @GET(API_V2+"/tags/supertags/")
        Call<SuperTagResponse> getSuperTags(@Query("token") String authToken,
                                                   @Query("id") String superTagId,
                                                   @Query("followers") int followersCount);

        @GET(API_V2 + "/tags/trending/")
        Call<TagsResponse> getTrendingTags(@Query("token") String authToken);

        /**
         * addTagsToProfile and removeTagsFromProfile POST to the same path, and the requests
         * differ only in whether the form carries tags or id. Passing null to either sends just
         * the token, with neither field.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/tags/profile/")
        Call<TagsResponse> addTagsToProfile(@Field("token") String authToken,
                                               @Field("tags") String tags);

        /**
         * GET on the same path that the add and remove calls POST to, returning a user's tags.
         */
        @GET(API_V2 + "/tags/profile/")
        Call<TagsResponse> getUserTags(@Query("token") String authToken,
                                       @Query("userId") String userId);

        @FormUrlEncoded
        @POST(API_V2 + "/tags/profile/")
        Call<TagsResponse> removeTagsFromProfile(@Field("token") String authToken,
                                                 @Field("id") String tagId);

        /**
         * Sits in TagsService but uses the messages path; the post id goes out as id.
         */
        @GET(API_V2 + "/messages/tags/")
        Call<TagsResponse> getTagsForFeedPost(@Query("token") String authToken,
                                                 @Query("id") String feedPostId);
    }

    /**
     * Search across content, places, users and tags.
     */
    public interface SearchService {
        @GET(API_V2 + "/search")
        Call<SearchResponse> search(@Query("token") String authToken,
                                    @Query("query") String query);

        /**
         * skip is an int and always sent; cityId and placeId are dropped when null.
         */
        @GET(API_V2 + "/places/search/")
        Call<LocationResponse> searchPlace(@Query("token") String authToken,
                                           @Query("query") String query,
                                           @Query("cityId") String cityId,
                                           @Query("placeId") String placeId,
                                           @Query("skip") int skip);

        /**
         * Coordinates are primitive doubles and always in the URL; only query can be omitted by
         * passing null.
         */
        @GET(API_V2 + "/places/find/")
        Call<TrendingLocationsResponse> findPlace(@Query("token") String authToken,
                                           @Query("latitude") double latitude,
                                           @Query("longitude") double longitude,
                                           @Query("query") String query);

        /**
         * offset and limit are primitive ints, so both always appear in the URL, unlike the String
         * paging values used elsewhere.
         */
        @GET(API_V2 + "/users/search")
        Call<SearchUsersResponse> searchUser(@Query("token") String authToken,
                                        @Query("query") String query,
                                        @Query("largeScreen") String largeScreen,
                                        @Query("offset") int offset,
                                        @Query("limit") int limit);

        /**
         * Paged by page number, an int that is always sent.
         */
        @GET (API_V2+"/tags/search/")
        Call<TagsSearchResponse> searchTags(@Query("token")String token,@Query("query") String query,@Query("page") int page);
    }

    /**
     * Notification list and state changes, plus push registration and push settings.
     */
    public interface NotificationsService {

        /**
         * limit is a boxed Integer and the time bounds and readId are Strings, so any of them may
         * be null and is then left out of the URL.
         */
        @GET(API_V2 + "/notifications/")
        Call<NotificationItemsResponse> getNotifications(@Query("token") String authToken,
                                                         @Query("largeScreen") String largeScreen,
                                                         @Query("limit") Integer limit,
                                                         @Query("beforeTime") String beforeTime,
                                                         @Query("afterTime") String afterTime,
                                                         @Query("readId") String readId);

        @FormUrlEncoded
        @POST (API_V2 + "/notifications/seen/")
        Call<ResponseBody> seen(@Field("token") String token);

        /**
         * markAsRead and delete post the same field, notificationReadId, to different paths.
         */
        @FormUrlEncoded
        @POST (API_V2 + "/notifications/markAsReaded/")
        Call<ResponseBody> markAsRead(@Field("token") String token, @Field("notificationReadId") String notificationId);

        @FormUrlEncoded
        @POST (API_V2 + "/notifications/delete/")
        Call<ResponseBody> delete(@Field("token") String token, @Field("notificationReadId") String notificationId);

        @FormUrlEncoded
        @POST (API_V2 + "/notifications/readAll/")
        Call<ResponseBody> readAll(@Field("token") String token);

        /**
         * Registers a device token together with an OS value; unregisterForPushNotifications sends
         * the same deviceToken without OS.
         */
        @FormUrlEncoded
        @POST(API_V2+"/push/")
        Call<ResponseBody> registerForPushNotifications(@Field("token") String token,@Field("deviceToken") String pushToken,@Field("OS") String OS);

        @FormUrlEncoded
        @POST(API_V2+"/push/remove/")
        Call<ResponseBody> unregisterForPushNotifications(@Field("token") String token,@Field("deviceToken") String pushToken);

        /**
         * Seven booleans and one int, all primitives, so each call sends the full set of push
         * settings; the reply decodes into the same UserPushResponse that getPushSettings returns.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/push/settings/")
        Call<UserPushResponse> updatePushSettings(@Field("token") String authToken,
                                                  @Field("roomMention") boolean roomMention,
                                                  @Field("privateChat") boolean privateChat,
                                                  @Field("feedNewComment") boolean feedNewComment,
                                                  @Field("feedCommentMention") boolean feedCommentMention,
                                                  @Field("feedLike") boolean feedLike,
                                                  @Field("favoriteNewFeed") boolean favoriteNewFeed,
                                                  @Field("photoComment") boolean photoComment,
                                                  @Field("activityEventPost") int activityEventPost);

        @GET(API_V2 + "/push/settings/")
        Call<UserPushResponse> getPushSettings(@Query("token") String authToken);

    }

    /**
     * Endpoints outside the v2 prefix that take no arguments and send no token.
     */
    public interface DefaultJSON {

        /**
         * Uses an absolute path under /api without API_V2, so changes to that prefix do not affect
         * it.
         */
        @GET("/api/defaults.json")
        Call<DefaultJSONResponse> getDefaultJSON();

        @GET("/api/android")
        Call<UpdateResponse> getIsUpdateAvailable();
    }

    /**
     * Event listing, comments and attendance actions.
     */
    public interface EventService {
        /**
         * latitude, longitude, radius, limit and offset are primitives and always sent; order,
         * when, from, to and places are Strings and dropped when null. For example, getEvents(t,
         * lat, lng, 10, 20, 0, null, null, null, null, null) sends token, latitude, longitude,
         * radius=10, limit=20 and offset=0 only.
         */
        @GET (API_V2 + "/events/public")
        Call<EventsResponse> getEvents(@Query("token") String token,
                                       @Query("latitude") double latitude,
                                       @Query("longitude") double longitude,
                                       @Query("radius") int radius,
                                       @Query("limit") int limit,
                                       @Query("offset") int offset,
                                       @Query("order") String order,
                                       @Query("when") String when,
                                       @Query("from") String from,
                                       @Query("to") String to,
                                       @Query("places") String placeIds);

        /**
         * getPastEvents and getUpcomingEvents mirror each other, one bounded by before and the
         * other by after, each with an int limit that is always sent.
         */
        @GET (API_V2 + "/events/past")
        Call<EventsResponse> getPastEvents(@Query("token") String token,
                                           @Query("before") String before,
                                           @Query("limit") int limit);

        @GET (API_V2 + "/events/upcomming")
        Call<EventsResponse> getUpcomingEvents(@Query("token") String token,
                                               @Query("after") String after,
                                               @Query("limit") int limit);

        /**
         * Deleting, flagging, liking and unliking event comments all identify the comment by
         * eventId plus commentId.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/events/comments/delete")
        Call<EventDeleteCommentResponse> deleteEventComment(@Field("token") String token,
                                                            @Field("eventId") String eventId,
                                                            @Field("commentId") String commentId);

        @FormUrlEncoded
        @POST(API_V2 + "/events/comments/flag/")
        Call<ResponseBody> flagEventComment(@Field("token") String token,
                                           @Field("eventId") String eventId,
                                           @Field("commentId") String commentId,
                                           @Field("reason") int reason);

        /**
         * Reuses the feed CommentLikeResponse type for event comments, as unlikeEventComment does.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/events/comments/like/")
        Call<CommentLikeResponse> likeEventComment(@Field("token") String token,
                                                   @Field("eventId") String eventId,
                                                   @Field("commentId") String commentId);

        @FormUrlEncoded
        @POST(API_V2 + "/events/comments/unlike/")
        Call<CommentLikeResponse> unlikeEventComment(@Field("token") String token,
                                                     @Field("eventId") String eventId,
                                                     @Field("commentId") String commentId);

        /**
         * Same part layout as CommentsService.postComment plus eventId, but here the argument
         * named messageId is sent as the comment part. A null RequestBody or a null media part is
         * skipped.
         */
        @Multipart
        @POST(API_V2 + "/events/comments/")
        Call<EventNewCommentResponse> addCommentToEvent(@Part("token") RequestBody token,
                                                        @Part("eventId") RequestBody eventId,
                                                        @Part("comment") RequestBody messageId,
                                                        @Part MultipartBody.Part media,
                                                        @Part("latitude")RequestBody latitude,
                                                        @Part("longitude")RequestBody longitude,
                                                        @Part("zoom")RequestBody zoom,
                                                        @Part("place")RequestBody place);

        /**
         * Unlike getComments, limit is a primitive int and always sent; the String values are
         * dropped when null.
         */
        @GET (API_V2 + "/events/comments")
        Call<EventCommentsResponse> getEventComments(@Query("token") String token,
                                                     @Query("eventId") String eventId,
                                                     @Query("after") String after,
                                                     @Query("before") String before,
                                                     @Query("commentId") String commentId,
                                                     @Query("limit") int limit,
                                                     @Query("loadAll") String loadAll,
                                                     @Query("largeScreen") String largeScreen);

        /**
         * followEvent, setEventInterested and setEventGoing each post only token and eventId and
         * return their own response type; the path alone selects the action.
         */
        @FormUrlEncoded
        @POST(API_V2 + "/events/action/follow-toggle")
        Call<EventFollowResponse> followEvent(@Field("token") String token,
                                              @Field("eventId") String eventId);

        @FormUrlEncoded
        @POST(API_V2 + "/events/action/interested")
        Call<EventInterestedResponse> setEventInterested(@Field("token") String token,
                                                         @Field("eventId") String eventId);

        @FormUrlEncoded
        @POST(API_V2 + "/events/action/going")
        Call<EventGoingResponse> setEventGoing(@Field("token") String token,
                                               @Field("eventId") String eventId);

        @FormUrlEncoded
        @POST(API_V2 + "/events/action/flag/")
        Call<ResponseBody> flagEvent(@Field("token") String token,
                                    @Field("eventId") String eventId,
                                    @Field("reason") int reason);
    }

}
