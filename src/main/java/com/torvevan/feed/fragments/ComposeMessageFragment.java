/*
 * Drives the screen for writing a new feed post or editing an existing one. It collects text with
 * highlighted @mentions, one attachment (a picture, a video or a location), tagged users and post
 * tags, then hands them as a PostPreview to PreviewPostActivity. Arguments choose the mode: a
 * "messageId" key loads a FeedPost from Realm and prefills the form, while a "tagId" key
 * preselects a tag. Child screens are started through the host activity for results, which
 * onActivityResult turns back into field state. A pager of intro slides can cover the form, and a
 * shared Handler advances it on a 5-second timer.
 */
package com.torvevan.feed.fragments;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.external.viewpagerindicator.CirclePageIndicator;
import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.tags.SuperTagResponse;
import com.torvevan.feed.PreviewPostActivity;
import com.torvevan.feed.model.ExtraItem;
import com.torvevan.feed.model.PostPreview;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.Range;
import com.torvevan.feed.model.realm.Suffix;
import com.torvevan.locations.LocationsListActivity;
import com.torvevan.locations.model.LocationAttachment;
import com.torvevan.locations.model.realm.CurrentLocations;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.microfragments.PicturePickerFragment;
import com.torvevan.tagPeople.TagPeopleActivity;
import com.torvevan.tagPeople.model.TagUser;
import com.torvevan.tags.SearchTagsActivity;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.PostTags;
import com.torvevan.tags.model.realm.SuperTag;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserPlace;
import com.torvevan.utils.models.BannerView;
import com.torvevan.utils.realm.RealmFloat;
import com.torvevan.videoCompress.models.VideoEditedInfo;
import com.torvevan.videoCompress.utils.CheckSize;
import com.torvevan.views.TagsPicker;
import com.torvevan.views.ViewPagerFix;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.TagPickerAdapter;
import unnamed.SlidePagerAdapter;
import unnamed.TaggedUserAdapter;
import unnamed.OnItemClickListener;
import unnamed.PermissionRationaleDialog;
import unnamed.TutorialDialogHelper;
import unnamed.EmoticonPanel;
import unnamed.DialogHelper;
import unnamed.ImageStore;
import unnamed.PlaceConverter;
import unnamed.AndroidUtils;
import unnamed.ExtraItemAdapter;
import unnamed.AnimationFactory;
import unnamed.DisplayMetricsHelper;
import unnamed.EmojiManager;
import unnamed.FixedSpeedScroller;
import unnamed.MentionPopup;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import org.parceler.Parcels;
import timber.log.Timber;

/**
 * Handles clicks from its own views and item clicks from the tag row, the tagged-user row, the
 * super tag picker and the emoticon panel. It tells them apart by view id in onClick and by Bundle
 * key in onItemClick.
 */
public class ComposeMessageFragment extends PicturePickerFragment implements View.OnClickListener, OnItemClickListener {

    private Pattern mentionPattern;
    /**
     * Holds the colour spans added by the last highlightMentions pass, so the next pass can remove
     * exactly these before it reapplies them.
     */
    private List<Object> mentionSpans;
    private MentionPopup mentionAdapter;

    private EditText messageInput;
    private ProgressBar attachProgress;
    private RelativeLayout bottomWrapper;
    private TagsPicker tagsPicker;
    private RecyclerView taggedUsersRecycler;
    private ImageView postTagsIcon;
    /**
     * True only when the "messageId" argument resolves to a stored post that has a message. In
     * that mode attaching, the slides and the discard prompt are all blocked.
     */
    private boolean editMode = false;

    /**
     * Holds one flag per slide page, set when that page's slide has finished or when it was the
     * first page selected. A forward move to an unflagged page hides the post button.
     */
    private boolean[] slideSeen = new boolean[12];
    /**
     * Starts at -1 and is set only on the first page selection, so every later page is compared
     * with that first page.
     */
    private int lastSlidePosition = -1;
    private ViewPagerFix slidesPager;
    private View slidesLayout;
    private View fieldContainer;
    /**
     * Read from preferences in onCreate. A value above 2 makes the slides start hidden.
     */
    private int slidesShownCount;
    /**
     * Bound to the looper of the thread that builds the fragment. It runs the slide auto-advance,
     * the delayed keyboard toggles and the attach dialog shown after a permission result.
     */
    private final Handler handler2 = new Handler();
    private Button postButton;
    private final ArrayList<SuperTag> superTags = new ArrayList<>();
    private final ArrayList<TagItem> selectedTags = new ArrayList<>();
    /**
     * Holds the users mentioned in the post. It is filled from an edited message's suffix ranges,
     * or replaced as a whole by the TagPeopleActivity result.
     */
    private ArrayList<User> taggedUsers;
    private TagPickerAdapter postTagsAdapter;
    private TaggedUserAdapter taggedUsersAdapter;
    private ImageButton attachButton;
    private ImageButton tagPeopleButton;
    /**
     * Rows for the tag recycler: index 0 is the main tag slot, followed by the chosen tags and
     * usually a trailing BannerView prompt. The list is shared with postTagsAdapter, so every
     * change here is followed by a notify call.
     */
    private ArrayList<Object> postTagItems;

    private CurrentUser currentUser;
    private String postId;
    private String feedMode;
    private String messageId;
    private FeedMessage editedMessage;
    private LocationAttachment locationAttachment;
    private Place place;
    private int greenColor;
    private int blueColor;
    /**
     * Moves the slide pager one page forward with animation, but only while the slides are visible
     * and the current page is not 12.
     */
    private final Runnable autoSlideRunnable = new Runnable() {
        @Override
        public void run() {
            if (slidesLayout != null && slidesLayout.getVisibility() == View.VISIBLE) {
                int currentItem = slidesPager.getCurrentItem();

                if (currentItem != 12) {
                    slidesPager.setCurrentItem(currentItem + 1, true);
                }
            }
        }
    };
    private EmoticonPanel attachmentsController;
    private SlidePagerAdapter slidesAdapter;
    /**
     * Reacts to a slide finishing. Only pages 0 and 1 mark themselves seen, reveal the post button
     * and schedule the next page after 5000 ms. The listener is detached from the adapter while
     * the slides are hidden.
     */
    private final SingleSlideFragment.OnSlideEndListener slideListener = new SingleSlideFragment.OnSlideEndListener() {
        @Override
        public void onSlideEnd(int position) {
            if (slidesPager.getVisibility() == View.VISIBLE) {
                if (position < 2) {
                    slideSeen[position] = true;
                    postButton.setVisibility(View.VISIBLE);
                    handler2.postDelayed(autoSlideRunnable, 5000);
                }
            }
        }
    };
    private Realm realm;
    private UserPlace defaultPlace;
    private DisplayMetricsHelper displayHelper;
    private VideoEditedInfo videoEditInfo;
    /**
     * Set after the first onViewCreated in edit mode. Because the instance is retained, a
     * recreated view must not add the message's users and tags to the lists a second time.
     */
    private boolean editPrefilled = false;

    /**
     * The host must be a RealmActivity, or the cast throws. Every Realm query and transaction in
     * this fragment uses that activity's Realm instance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        realm = ((RealmActivity) context).getRealm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Keeps this instance, and with it every list and attachment field, across configuration
        // changes. So onCreate runs once while onViewCreated may run again.
        setRetainInstance(true);

        currentUser = loadCurrentUser();
        displayHelper = new DisplayMetricsHelper(getHostContext());

        SharedPreferences p = PreferenceManager
                .getDefaultSharedPreferences(getHostContext());

        slidesShownCount = p.getInt("new_post_slides_shown_count", 0);

        Tag tag = null;
        final Bundle args = getArguments();
        if (args != null) {
            // The "messageId" argument holds a FeedPost primary key. Edit mode is entered only if
            // that post exists and carries a message; otherwise the screen behaves as a new post
            // with no preset tag.
            if (args.containsKey("messageId")) {
                postId = args.getString("messageId");
                Timber.i("messageId: %s", postId);

                FeedPost post = realm.where(FeedPost.class).equalTo("primaryKey", postId).findFirst();

                if(post != null) {
                    feedMode = post.getFeedMode();
                    editedMessage = post.getMessage();

                    if (editedMessage != null) {
                        messageId = editedMessage.getId();
                        editMode = true;
                    }
                }
            } else if (args.containsKey("tagId")) {
                // Read only when no "messageId" key is present. An unknown id leaves tag null,
                // giving the plain placeholder layout below.
                String tagId = args.getString("tagId", null);

                if (tagId != null) {
                    Timber.i("TAG ID: %s", tagId);
                    tag = realm.where(Tag.class).equalTo("id", tagId).findFirst();
                    if(tag != null) {
                        Timber.d("TAG TO POST: %s", tag.getName());
                    }
                }
            }
        }

        taggedUsers = new ArrayList<>();

        mentionPattern = Pattern.compile("((?:@){1}[\\w\\d\\.\\p{L}\\p{N}\\p{M}]+)");
        mentionSpans = new ArrayList<>();

        taggedUsersAdapter = new TaggedUserAdapter(this, taggedUsers);
        taggedUsersAdapter.setHasStableIds(true);

        postTagItems = new ArrayList<>();
        // New posts start with a main tag slot. A super tag passed as an argument fills the slot
        // directly, followed by a banner. Otherwise a placeholder "POST" tag built with false
        // takes the slot, any plain argument tag follows it, and a banner asks for a post type. In
        // edit mode the list stays empty for onViewCreated to fill.
        if (!editMode) {
            //add super tags
            if (tag != null && tag.isSupertag()) {
                postTagItems.add(new TagItem(tag, true));
                postTagItems.add(new BannerView(getString(R.string.add_relevant_tags)));
            } else {
                Tag postTag = new Tag();
                postTag.setName("POST");
                postTag.setCircleColor("#116dc6");
                postTag.setSupertag(true);

                TagItem firstTag = new TagItem(postTag, false);
                postTagItems.add(firstTag);

                if (tag != null) {
                    postTagItems.add(new TagItem(tag, true));
                }

                postTagItems.add(new BannerView(getString(R.string.choose_post_type)));
            }
        }

        postTagsAdapter = new TagPickerAdapter(this, postTagItems);
        postTagsAdapter.setIndented(true);

        // When Realm already stores super tags, they are copied out as detached objects. Otherwise
        // they are fetched, written to Realm and appended to superTags in the callback. Until that
        // response arrives, and after a failure, superTags stays empty and the picker shows
        // nothing.
        RealmResults<SuperTag> results = realm.where(SuperTag.class).findAll();
        if (!results.isEmpty()) {
            superTags.clear();
            superTags.addAll(realm.copyFromRealm(results));
        } else {
            Call<SuperTagResponse> call = ServiceClient.getInstance().getTagsService().getSuperTags(currentUser.getToken(), null, 0);

            call.enqueue(new WrappedCallback<SuperTagResponse>() {
                @Override
                public void onResponse(Response<SuperTagResponse> response) {
                    final SuperTagResponse tagResponse = response.body();
                    if (tagResponse != null) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                RealmList<SuperTag> superTagList = tagResponse.getTags();
                                realm.insertOrUpdate(superTagList);
                                superTags.addAll(superTagList);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Throwable t, RequestError apiError) {

                }
            });
        }


        // The default location prefers the user's stored neighborhood, then the first entry of the
        // neighborhoods list, then the city. With no CurrentLocations row for the user, it stays
        // null.
        if (defaultPlace == null) {
            CurrentLocations currentLocations = realm.where(CurrentLocations.class).equalTo("primaryKey", currentUser.getUserId()).findFirst();
            if(currentLocations != null) {
                UserPlace neighborhood = currentLocations.getNeighborhood();

                if (neighborhood == null) {
                    List<UserPlace> neighborhoods = currentLocations.getNeighborhoods();
                    if (neighborhoods != null && !neighborhoods.isEmpty()) {
                        defaultPlace = realm.copyFromRealm(neighborhoods.get(0));
                    } else {
                        UserPlace city = currentLocations.getCity();
                        if(city != null) {
                            defaultPlace = realm.copyFromRealm(city);
                        }
                    }
                }
                if (neighborhood != null) {
                    defaultPlace = realm.copyFromRealm(neighborhood);
                }
            }
        }

        // This popup suggests users for mentions. It is attached to the input in onViewCreated and
        // receives its queries from updateMentionSearch.
        mentionAdapter = new MentionPopup(getActivity());
        mentionAdapter.setOnItemClickListener(mentionClickListener);

        greenColor = ContextCompat.getColor(getHostContext(), R.color.yl_green);
        blueColor = ContextCompat.getColor(getHostContext(), R.color.accent_blue);
    }

    private final AdapterView.OnItemClickListener mentionClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            User user = mentionAdapter.getItems().get(position);
            if (user != null) {
                String fullname = user.getFullname();
                String text = messageInput.getText().toString();
                int startIndex = text.lastIndexOf("@");
                if (startIndex < text.length()) {
                    text = text.substring(0, startIndex) + "@" + fullname + " ";
                    messageInput.setText(text);
                    messageInput.setSelection(messageInput.length());
                }
            }
            // The popup is dismissed even when the tapped row holds no user.
            mentionAdapter.dismiss();
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the attachment fields are saved. imageUri and videoUri are not declared in this
        // class and come from the picker base class.
        outState.putParcelable("locationAttachment", locationAttachment);
        outState.putParcelable("pictureAttachment", imageUri);
        outState.putParcelable("videoAttachment", videoUri);
        outState.putParcelable("videoEditInfoAttachment", videoEditInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The attachments are restored only when a saved state exists. Because the instance is
        // retained, after a configuration change the fields usually still hold these values
        // already.
        if(savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("pictureAttachment");
            locationAttachment = savedInstanceState.getParcelable("locationAttachment");
            videoUri = savedInstanceState.getParcelable("videoAttachment");
            videoEditInfo = savedInstanceState.getParcelable("videoEditInfoAttachment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compose_message, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        messageInput = (EditText) view.findViewById(R.id.et_message);
        messageInput.clearFocus();

        mentionAdapter.attachTo(messageInput);

        attachProgress = (ProgressBar) view.findViewById(R.id.post_attachment_progress);
        bottomWrapper = (RelativeLayout) view.findViewById(R.id.bottom_wrapper);

        RelativeLayout topLayout = (RelativeLayout) view.findViewById(R.id.slider_top);
        topLayout.setOnClickListener(this);

        TextView tagsUserName = (TextView) view.findViewById(R.id.tags_hey_user);
        if (currentUser != null) {
            tagsUserName.setText(getString(R.string.hey_choose_post_type, currentUser.getFullname()));
        }

        tagsPicker = (TagsPicker) view.findViewById(R.id.new_post_tags_picker);

        //tagged users recycler view
        taggedUsersRecycler = (RecyclerView) view.findViewById(R.id.tagged_users_recycler_view);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        taggedUsersRecycler.setLayoutManager(horizontalLayoutManager);
        taggedUsersRecycler.setAdapter(taggedUsersAdapter);

        //tags recycler view
        postTagsIcon = (ImageView) view.findViewById(R.id.ic_feed_post_tags);
        postTagsIcon.setOnClickListener(this);

        RecyclerView postTagsRecycler = (RecyclerView) view.findViewById(R.id.post_tags_recycler_view);
        LinearLayoutManager horizontalLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        postTagsRecycler.setLayoutManager(horizontalLayoutManager2);
        postTagsRecycler.setAdapter(postTagsAdapter);

        // slides layout
        slidesLayout = view.findViewById(R.id.view_pager_layout);
        fieldContainer = view.findViewById(R.id.main_new_post_field_container);

        ImageButton imageButtonClose = (ImageButton) view.findViewById(R.id.image_button_close);
        imageButtonClose.setColorFilter(greenColor);
        imageButtonClose.setOnClickListener(this);

        Button giveIdeas = (Button) view.findViewById(R.id.btn_next);
        giveIdeas.setOnClickListener(this);

        View writeHideButton = view.findViewById(R.id.btn_hide_and_write);
        writeHideButton.setOnClickListener(this);

        View haventGotIdeas = view.findViewById(R.id.btn_give_ideas);
        haventGotIdeas.setOnClickListener(this);

        // Prefills the form from the edited message: the text with emoji, the place, the default
        // location, the mentioned users and the tags.
        if (editedMessage != null) {
            EmojiManager.getInstance().setEmojiText(messageInput, editedMessage.getMessage());
            place = editedMessage.getPlace();

            if (place != null) {
                Timber.i("NAME: %s", place.getName());
            }

            //get locations
            RealmList<Place> placesList = editedMessage.getPlaces();
            // The first stored place becomes the default location after it is converted to a
            // UserPlace.
            if (placesList != null && !placesList.isEmpty()) {
                Place p = placesList.first();
                if (p != null) {
                    Place p2 = realm.copyFromRealm(p);
                    defaultPlace = PlaceConverter.toUserPlace(placesList.first());
                }
            }

            //get mentions
            Suffix suffix = editedMessage.getSuffix();
            // Each non-null range adds its single user and then every entry of its users list, and
            // all ranges are walked in order. The editPrefilled guard keeps a recreated view from
            // adding them again.
            if (suffix != null && !editPrefilled) {
                RealmList<Range> ranges = suffix.getRanges();
                if (ranges != null && !ranges.isEmpty()) {
                    for (Range range : ranges) {
                        if (range != null) {
                            User user = range.getUser();
                            if (user != null) {
                                taggedUsers.add(user);
                            }

                            if (range.getUsers() != null && !range.getUsers().isEmpty()) {
                                taggedUsers.addAll(range.getUsers());
                            }
                        }
                    }

                    taggedUsersAdapter.notifyItemRangeInserted(0, taggedUsers.size());
                }
            }

            //get tags
            PostTags postTags = editedMessage.getPostTags();
            if (postTags != null) {
                RealmList<Tag> list = postTags.getList();
                // The post's tags are appended after whatever postTagItems already holds, which is
                // nothing in edit mode. A banner then closes the row.
                if(!editPrefilled && list != null && !list.isEmpty()) {
                    for (Tag tag : list) {
                        if (tag != null) {
                            postTagItems.add(new TagItem(tag, true));
                        }
                    }

                    postTagItems.add(new BannerView(getString(R.string.add_relevant_tags)));
                    postTagsAdapter.notifyItemRangeInserted(0, postTagItems.size());
                }
                // The tag icon turns green whenever the message has a PostTags object, even one
                // with an empty list.
                postTagsIcon.setColorFilter(greenColor, PorterDuff.Mode.SRC_IN);
            }
            editPrefilled = true;
        }

        // Locate the slides ViewPager
        slidesPager = (ViewPagerFix) view.findViewById(R.id.view_pager);

        // Find the circle indicator view
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) view.findViewById(R.id.circle_page_indicator);

        slidesAdapter = new SlidePagerAdapter(getChildFragmentManager());
        slidesAdapter.setStyle(displayHelper.getScreenWidth());
        slidesAdapter.setSlideListener(slideListener);

        slidesPager.setAdapter(slidesAdapter);

        circlePageIndicator.setViewPager(slidesPager);
        // Keeps up to 12 pages on each side of the current one alive, instead of destroying them
        // when they are swiped away.
        slidesPager.setOffscreenPageLimit(12);

        // swap the pager's private scroller for one with its own scrolling speed
        try {
            final Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);

            Interpolator sInterpolator = new DecelerateInterpolator();
            FixedSpeedScroller fixedSpeedScroller = new FixedSpeedScroller(slidesPager.getContext(), sInterpolator);
            f.set(slidesPager, fixedSpeedScroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }

        ImageButton sliderCloseButton = (ImageButton) view.findViewById(R.id.btn_close_white);
        sliderCloseButton.setOnClickListener(this);

        postButton = (Button) view.findViewById(R.id.btn_post_white);
        postButton.setOnClickListener(this);

        circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Any drag or settle, manual or automatic, cancels a pending auto-advance. IDLE
                // does nothing, so the next advance comes only from onPageSelected or from a slide
                // end.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                    case ViewPager.SCROLL_STATE_SETTLING:
                        handler2.removeCallbacks(autoSlideRunnable);
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Timber.i("visible position: %s", position);

                // Worked example: if page 0 is selected first, moving to page 1 hides the post
                // button until page 1's slide ends. Returning to page 0 shows the button again and
                // schedules the next advance in 5 seconds.
                if (lastSlidePosition == -1) {
                    lastSlidePosition = position;
                    slideSeen[position] = true;
                }

                if (position > lastSlidePosition) {
                    if (slideSeen[position]) {
                        postButton.setVisibility(View.VISIBLE);
                        handler2.removeCallbacks(autoSlideRunnable);
                        handler2.postDelayed(autoSlideRunnable, 5000);
                    } else {
                        postButton.setVisibility(View.GONE);
                    }
                } else if (position <= lastSlidePosition) {
                    postButton.setVisibility(View.VISIBLE);
                    handler2.removeCallbacks(autoSlideRunnable);
                    handler2.postDelayed(autoSlideRunnable, 5000);
                }
            }
        });
        Timber.i("mSlidesShownCount: %s", slidesShownCount);
        // In edit mode, or after more than two earlier showings, the slides are skipped: the form
        // is shown and the keyboard is toggled after 400 ms. Otherwise the post button stays
        // hidden until a slide finishes.
        if (editMode || slidesShownCount > 2) {
            slidesLayout.setVisibility(View.GONE);
            fieldContainer.setVisibility(View.VISIBLE);
            messageInput.setSelection(messageInput.length());

            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AndroidUtils.toggleKeyboard(getActivity());
                }
            }, 400);
        } else {
            postButton.setVisibility(View.GONE);
            AndroidUtils.tintImage(getContext(), sliderCloseButton, android.R.color.white);
        }

        attachButton = (ImageButton) view.findViewById(R.id.icon_attach);
        // In edit mode the attach icon is greyed out, which matches onClick ignoring taps on it.
        if (editMode) {
            attachButton.setColorFilter(ContextCompat.getColor(getHostContext(), R.color.divider_dark_gray));
        }

        attachButton.setOnClickListener(this);

        ImageButton messageEmoticonButton = (ImageButton) view.findViewById(R.id.icon_emoticons);
        messageEmoticonButton.setColorFilter(blueColor, PorterDuff.Mode.SRC_IN);
        messageEmoticonButton.setOnClickListener(this);

        tagPeopleButton = (ImageButton) view.findViewById(R.id.icon_tag_people);
        tagPeopleButton.setOnClickListener(this);

        View attachmentsLayout = view.findViewById(R.id.layout_attachments);
        attachmentsController = new EmoticonPanel(this, attachmentsLayout, view);
        attachmentsController.bindEditText(messageInput);

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // On every edit, the mention popup query is refreshed and then all mentions are
                // recoloured. Setting spans changes no text, so this watcher is not triggered
                // again by it.
                ComposeMessageFragment.this.updateMentionSearch(s);
                highlightMentions(s);
            }
        });
    }

    /**
     * Shows the attach dialog 800 ms after any permission result, for every request code and
     * whatever grantResults holds.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAttachDialog();
            }
        }, 800);
    }

    /**
     * The screens that lead here are started through the host activity, so these results arrive
     * only when that activity passes them on to this fragment. Each request code restores one kind
     * of state or finishes the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Preview result: a video post ends this screen as cancelled, and anything else passes
            // the preview's data back as OK.
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        boolean isVideo = data.getBooleanExtra("is_video", false);
                        Timber.i("is_video: %s", isVideo);
                        if (isVideo) {
                            getActivity().setResult(Activity.RESULT_CANCELED);
                            getActivity().finish();
                            return;
                        }
                    }

                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
                break;
            // Request code 20 passes an OK result and its data straight through to the caller.
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
                break;
            // A picked video: its content Uri is resolved to a file path, and only a non-empty
            // path is sent on to be parsed and size-checked.
            case 3:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    videoUri = data.getData();

                    if (videoUri != null) {
                        videoPath = ImageStore.getPathFromUri(getActivity(), videoUri);
                        Timber.i("VIDEO PATH: %s", videoPath);

                        if (!TextUtils.isEmpty(videoPath)) {
                            capturePicture();
                        }
                    }
                }
                break;
            // For either picture request, a set imageUri shows the spinner in place of the attach
            // icon. onBitmapReady or onLoadFailed later restores the icon.
            case 678:
            case 456:
                if (imageUri != null) {
                    attachProgress.setVisibility(View.VISIBLE);
                    attachButton.setVisibility(View.GONE);
                }
                break;
            // Receives an attach option index from another screen and hands it to the picker base
            // class, but only when it is present and not -1.
            case 6:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        selectPictureSource(position);
                    }
                }
                break;
            // An OK result is expected to carry an intent with a "location_item" Parcel wrapping a
            // Place. A non-null place replaces any picture or video attachment.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Parcelable locationParcelable = data.getParcelableExtra("location_item");
                    place = Parcels.unwrap(locationParcelable);

                    if (place != null) {
                        applyPlaceAttachment();
                    }
                }
                break;
            case 7:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Parcelable tagsParcelable = data.getParcelableExtra("tags");
                    ArrayList<TagItem> result = Parcels.unwrap(tagsParcelable);

                    if (result != null) {
                        Timber.i("TAGS SIZE: %s", result.size());

                        // The main tag slot is kept and everything else is replaced. For example,
                        // [POST, A, banner] plus result [B, C] gives [POST, B, C, banner].
                        // When postTagItems is empty, the result alone is used.
                        Object firstItem = postTagItems.isEmpty() ? null : postTagItems.get(0);
                        postTagItems.clear();
                        postTagItems.addAll(result);

                        if (firstItem != null) postTagItems.add(0, firstItem);
                        postTagItems.add(new BannerView(getString(R.string.add_relevant_tags)));

                        postTagsAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // The TagPeopleActivity result replaces taggedUsers as a whole. The people icon stays
            // green only while the new list is non-empty, and a missing list hides the row.
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    taggedUsers.clear();
                    Parcelable parcelable = data.getParcelableExtra("tagged_users");
                    ArrayList<TagUser> usersList = Parcels.unwrap(parcelable);

                    if (usersList != null) {
                        if (usersList.size() > 0) {
                            taggedUsersRecycler.setVisibility(View.VISIBLE);
                            tagPeopleButton.setColorFilter(greenColor, PorterDuff.Mode.SRC_IN);
                        } else {
                            taggedUsersRecycler.setVisibility(View.GONE);
                            tagPeopleButton.setColorFilter(null);
                        }

                        for (int i = 0; i < usersList.size(); i++) {
                            TagUser tagUser = usersList.get(i);
                            if (tagUser != null) {
                                taggedUsers.add(tagUser.getUser());
                            }
                        }

                        taggedUsersAdapter.notifyDataSetChanged();
                    } else {
                        taggedUsersRecycler.setVisibility(View.GONE);
                        tagPeopleButton.setColorFilter(null);
                    }
                }
                break;
            // Request code 910 handles a recorded video whose path is already stored in videoPath,
            // and parses it the same way as a picked one.
            case 910:
                if(resultCode == Activity.RESULT_OK) {
                    if(videoPath != null) {
                        Timber.i("VIDEO FILE URI: %s", videoUri.toString());
                        Timber.i("VIDEO PATH: %s", videoPath);

                        if (!TextUtils.isEmpty(videoPath)) {
                            capturePicture();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs once a video has passed the size check. If the file exists, a micro thumbnail replaces
     * the attach icon and any location attachment is dropped, so a video and a location are never
     * attached together.
     */
    private void captureVideo() {
        final File f = new File(videoPath);
        if (f.exists()) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(f.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
            if (bitmap != null) {
                attachButton.setImageBitmap(bitmap);
            }
            //cancel location attached to post
            setLocationAttachment((LocationAttachment) null);
        }
    }

    /**
     * Parses the video at videoPath. Files over 150 * 1024 * 1024 = 157,286,400 bytes get a
     * toast, and the video is dropped.
     */
    private void capturePicture() {
        CheckSize.getInstance().setVideoParserListener(new CheckSize.VideoDataParser() {
            @Override
            public void onVideoDataFetched(VideoEditedInfo info, int size, long duration) {
                // A null info ends the callback silently: no toast appears and videoPath keeps its
                // value.
                if(info != null) {
                    videoEditInfo = info;

                    // On rejection all three video fields are cleared, so buildPostPreview and
                    // confirmDiscard treat the post as having no video.
                    if (size > (150 * 1024 * 1024)) { // size limit 150 MB
                        Toast.makeText(getHostContext(), getString(R.string.err_file_size_too_big), Toast.LENGTH_SHORT).show();
                        videoEditInfo = null;
                        videoPath = null;
                        videoUri = null;
                    } else {
                        captureVideo();
                    }
                }
            }

            @Override
            public void onVideoParserError() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.dialog_title_error));
                builder.setMessage(getString(R.string.video_error_parsing));
                builder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }).processOpenVideo(videoPath);
    }

    /**
     * The index passed to handleAttachOption depends on the API level. From API 18 the five
     * entries keep positions 0 to 4. Below it the two video entries are left out, so the location
     * entry sits at index 2. The string array must hold at least five entries.
     */
    private void showAttachDialog() {
        AndroidUtils.hideKeyboard(getActivity());
        String[] attachList = getResources().getStringArray(R.array.new_post_array);
        List<ExtraItem> data = new ArrayList<>();

        ExtraItem errorMsgItem = new ExtraItem();
        errorMsgItem.setErrorMsgTitle(attachList[0]);
        errorMsgItem.setErrorMsgDrawable(R.drawable.ic_attach_take_photo);
        data.add(errorMsgItem);

        errorMsgItem = new ExtraItem();
        errorMsgItem.setErrorMsgTitle(attachList[1]);
        errorMsgItem.setErrorMsgDrawable(R.drawable.ic_attach_photo);
        data.add(errorMsgItem);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            errorMsgItem = new ExtraItem();
            errorMsgItem.setErrorMsgTitle(attachList[2]);
            errorMsgItem.setErrorMsgDrawable(R.drawable.ic_attach_record_video);
            data.add(errorMsgItem);

            errorMsgItem = new ExtraItem();
            errorMsgItem.setErrorMsgTitle(attachList[3]);
            errorMsgItem.setErrorMsgDrawable(R.drawable.ic_attach_video);
            data.add(errorMsgItem);
        }

        errorMsgItem = new ExtraItem();
        errorMsgItem.setErrorMsgTitle(attachList[4]);
        errorMsgItem.setErrorMsgDrawable(R.drawable.ic_attach_location);
        data.add(errorMsgItem);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setAdapter(new ExtraItemAdapter(data), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handleAttachOption(which);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shown whenever the text is empty, or too short with no attachment. It only informs the user
     * and changes no state.
     */
    private void showRelevantTagsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.dialog_new_post_relevant));
        builder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Copies the current form into a PostPreview for PreviewPostActivity. Unlike
     * getSelectedTagItems, its tag list keeps every TagItem, including the main tag slot.
     */
    private PostPreview buildPostPreview() {
        PostPreview preview = new PostPreview();

        preview.setPostId(postId);
        preview.setMessageId(messageId);
        preview.setFeedMode(feedMode);
        preview.setUuid(uniqueId);
        preview.setLocation(defaultPlace);

        if(messageInput.getText() != null) {
            preview.setMessage(messageInput.getText().toString());
        }

        if (locationAttachment != null) {
            preview.setLocationLatitude(locationAttachment.getAttachedLatitude());
            preview.setLocationLongitude(locationAttachment.getAttachedLongitude());
        }

        Timber.d("TAGGED USERS: %s", taggedUsers.size());

        preview.setTaggedUsers(taggedUsers);
        preview.setPlace(place);

        preview.setImageUri(imageUri);
        preview.setVideoUri(videoUri);

        // This local list shadows the selectedTags field, which is not touched here.
        ArrayList<TagItem> selectedTags = new ArrayList<>();

        for (Object obj : postTagItems) {
            if (obj != null) {
                if (obj instanceof TagItem) {
                    selectedTags.add((TagItem) obj);
                }
            }
        }

        // The post counts as a need-help post when the first TagItem's name, lowercased, equals
        // "need help". "Need Help" gives true and the placeholder "POST" gives false. With no
        // TagItem at all, the flag keeps its PostPreview default.
        if (!selectedTags.isEmpty()) {
            TagItem tagItem = selectedTags.get(0);
            if (tagItem != null) {
                Tag mainTag = tagItem.getTag();
                if (mainTag != null) {
                    if ("need help".equals(mainTag.getName().toLowerCase())) {
                        preview.setNeedHelpPost(true);
                    } else {
                        preview.setNeedHelpPost(false);
                    }
                }
            }
        }
        Timber.i("NEED HELP POST: %s", preview.isNeedHelpPost());
        preview.setTagsItems(selectedTags);

        // A non-empty videoPath overrides the Uri set above with one parsed from the file path.
        // For example, /x/v.mp4 becomes a Uri with that path and no scheme.
        if (!TextUtils.isEmpty(videoPath)) {
            preview.setVideoUri(Uri.parse(videoPath));
        }

        preview.setVideoEditedInfo(videoEditInfo);

        return preview;
    }

    /**
     * Request code 1 is handled in onActivityResult, which turns the chosen Place into a location
     * attachment.
     */
    private void openLocationPicker() {
        Intent intent = new Intent(getActivity(), LocationsListActivity.class);
        intent.putExtra("select_location", true);
        getActivity().startActivityForResult(intent, 1);
    }

    private void setLocationAttachment(LocationAttachment attachment) {
        locationAttachment = attachment;
    }

    /**
     * Leaving is allowed only when hideIfShowing() returns false and confirmDiscard() opened no
     * dialog.
     */
    public boolean canLeave() {
        return !attachmentsController.hideIfShowing() && !confirmDiscard();
    }

    /**
     * Returns true after opening a confirm dialog when a new post has text, a location, a video
     * path, a picture or tagged users. The confirm button finishes the activity, and the other
     * button gets no listener here. Edit mode never asks.
     */
    private boolean confirmDiscard() {
        if (!editMode && (messageInput.length() > 0 || locationAttachment != null || videoPath != null || imageUri != null || (taggedUsers != null && !taggedUsers.isEmpty()))) {
            DialogHelper.showConfirmDialog(getActivity(), getString(R.string.new_post_discard_dialog_title),
                    getString(R.string.new_post_discard_dialog_message), getString(R.string.dialog_yes_delete),
                    getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (getActivity() != null) {
                                dialog.dismiss();
                                getActivity().finish();
                            }
                        }
                    }, null);
            return true;
        }

        return false;
    }

    /**
     * Hides the emoticon panel and the keyboard first. Options 0 to 3 (0 to 1 below API 18) go to
     * selectPictureSource unless TutorialDialogHelper.show() returns true, in which case nothing
     * more happens here. The last option opens the location picker.
     */
    private void handleAttachOption(int position) {
        if(attachmentsController != null) {
            attachmentsController.hidePanel();
        }

        AndroidUtils.hideKeyboard(getActivity());

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            switch (position) {
                case 0:
                case 1:
                case 2:
                case 3: {
                    if (!new TutorialDialogHelper(getActivity()).setPosition(position).show()) {
                        selectPictureSource(position);
                    }

                    break;
                }
                case 4: {
                    openLocationPicker();
                    break;
                }
            }
        } else {
            switch (position) {
                case 0:
                case 1: {
                    if (!new TutorialDialogHelper(getActivity()).setPosition(position).show()) {
                        selectPictureSource(position);
                    }

                    break;
                }
                case 2: {
                    openLocationPicker();
                    break;
                }
            }
        }
    }

    /**
     * Ends the loading state begun in onActivityResult by showing the picked bitmap on the attach
     * button.
     */
    @Override
    public void onBitmapReady(final Bitmap bitmap) {
        attachProgress.setVisibility(View.GONE);
        attachButton.setImageBitmap(bitmap);
        attachButton.setVisibility(View.VISIBLE);
    }

    /**
     * Skipped once the fragment is detached, or while the button is null. After 400 ms it restores
     * the plain attach icon and shows an error: reason 0 means file not found, and any other value
     * means the image is too big.
     */
    @Override
    public void onLoadFailed(final int reason) {
        if (isAdded() && attachButton != null) {
            attachButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    attachProgress.setVisibility(View.GONE);
                    attachButton.setImageResource(R.drawable.ic_attach);
                    attachButton.setVisibility(View.VISIBLE);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.dialog_title_error));

                    if (reason == 0) {
                        builder.setMessage(getString(R.string.dialog_file_not_found));
                    } else {
                        builder.setMessage(getString(R.string.dialog_image_big));
                    }
                    builder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }, 400);
        }
    }

    private void highlightMentions(Editable s) {
        for (Object removeSpan : mentionSpans) {
            s.removeSpan(removeSpan);
        }
        mentionSpans.clear();

        Matcher matcher = mentionPattern.matcher(s);
        int color = ContextCompat.getColor(getActivity(), R.color.base_blue);

        while (matcher.find()) {
            ForegroundColorSpan cs = new ForegroundColorSpan(color);
            s.setSpan(cs, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mentionSpans.add(cs);
        }
    }

    /**
     * Expects the place's location list to hold latitude at index 0 and longitude at index 1. It
     * builds the attachment from them plus the place id, name and address, shows the place icon,
     * and clears the picture and video so that only the location is attached. A null list changes
     * nothing.
     */
    private void applyPlaceAttachment() {
        if (place != null) {
            List<RealmFloat> location = place.getLocation();
            if (location != null) {
                float latitude = location.get(0).getValue();
                float longitude = location.get(1).getValue();

                Timber.i("lat: %s / long: %s", latitude, longitude);
                String address = place.getAddress();

                locationAttachment = new LocationAttachment(latitude, longitude, 15f,
                        place.getId(), place.getName(), address);

                attachButton.setImageResource(R.drawable.ic_maps_place);
                imageUri = null;
                videoPath = null;
                videoUri = null;
            }
        }
    }

    private void updateMentionSearch(Editable s) {
        if (s != null) {
            String body = s.toString();
            if (body.contains("@") && body.length() > 1) {
                String query = null;
                String lastPart = body.substring(body.lastIndexOf("@"), body.length());

                // if the lastPart is containing space, it probably means it's
                // not a mention query, or it's not a mention query anymore.
                if (!lastPart.contains(" ")) {
                    mentionAdapter.setShown(true);

                    query = body.substring(body.lastIndexOf("@") + 1, body.length());
                    mentionAdapter.setQuery(query);
                } else {
                    mentionAdapter.setShown(false);
                    mentionAdapter.dismiss();
                }
            } else {
                mentionAdapter.setShown(false);
                mentionAdapter.dismiss();
            }
        }
    }

    /**
     * Acts only while the slides are visible. The pending advance is cancelled and the slide
     * listener detached before the slide-up animation, and the form is revealed when the animation
     * ends.
     */
    private void hideSlides() {
        if (slidesLayout.getVisibility() == View.VISIBLE) {
            handler2.removeCallbacks(autoSlideRunnable);

            if (slidesAdapter != null) {
                slidesAdapter.setSlideListener(null);
            }

            Animation startAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_to_top);
            startAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    slidesLayout.setVisibility(View.GONE);
                    slidesLayout.clearAnimation();
                    fieldContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            slidesLayout.startAnimation(startAnimation);
        }
    }

    /**
     * Never runs in edit mode. The slide listener is reattached. When the animation ends, the
     * slides become visible, auto-advance starts at once if the pager is on page 0 or 1, and the
     * form is hidden.
     */
    private void showSlides() {
        if (!editMode && slidesLayout.getVisibility() == View.GONE) {
            AndroidUtils.hideKeyboard(getActivity());

            if (slidesAdapter != null) {
                slidesAdapter.setSlideListener(slideListener);
            }

            Animation startAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_to_bottom);
            startAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    slidesLayout.setVisibility(View.VISIBLE);
                    slidesLayout.clearAnimation();

                    if (slidesPager.getCurrentItem() < 2) {
                        handler2.post(autoSlideRunnable);
                    }
                    fieldContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            slidesLayout.startAnimation(startAnimation);
        }
    }

    /**
     * Slides the bottom panel in and gives the picker the current superTags, with this fragment as
     * its item listener, so a choice comes back through onItemClick.
     */
    private void showSuperTags() {
        Animation bottomWrapperAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_view_from_bottom_to_top);
        bottomWrapper.startAnimation(bottomWrapperAnimation);
        bottomWrapper.setVisibility(View.VISIBLE);

        Timber.i("DRAW SUPER TAGS");
        tagsPicker.addSuperTags(superTags);
        tagsPicker.setOnItemClickListener(this);
    }

    private void hideSuperTags() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_view_from_top_to_bottom);
        bottomWrapper.startAnimation(anim);
        bottomWrapper.setVisibility(View.GONE);
    }

    /**
     * Dispatches on the first Bundle key present: tag row taps, super tag choices, tagged-user
     * removals and emoticons, in that order of checks.
     */
    @Override
    public void onItemClick(View view, Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("tag_mode")) {
                int position = bundle.getInt("position", -1);

                if (position != -1) {
                    Timber.i("position: %s", position);

                    // Taps on a TagItem: slot 0 always opens the super tag panel. On any other
                    // tag, the remove_tag view deletes that row. A tap elsewhere on the tag opens
                    // SearchTagsActivity with code 7 when the main slot is selected, and otherwise
                    // toggles the super tag panel.
                    if (postTagItems.get(position) instanceof TagItem) {
                        if (position == 0) {
                            showSuperTags();
                        } else {
                            if (view.getId() == R.id.remove_tag) {
                                postTagItems.remove(position);
                                postTagsAdapter.notifyItemRemoved(position);

                                // When only one row is left, a banner is appended so the row keeps
                                // its prompt.
                                if (postTagItems.size() == 1) {
                                    postTagItems.add(new BannerView(getString(R.string.add_relevant_tags)));
                                    postTagsAdapter.notifyItemInserted(postTagItems.size());
                                }
                            } else {
                                Object firstObject = postTagItems.get(0);

                                if (firstObject instanceof TagItem) {
                                    Timber.i("firstObject: %s", ((TagItem) firstObject).isSelected());
                                    if (((TagItem) firstObject).isSelected()) {
                                        Intent intent = new Intent(view.getContext(), SearchTagsActivity.class);
                                        intent.putExtra("selected_tags", Parcels.wrap(getSelectedTagItems()));
                                        intent.putExtra("change_title", true);
                                        getActivity().startActivityForResult(intent, 7);
                                        return;
                                    }
                                }

                                if(bottomWrapper.getVisibility() == View.VISIBLE) {
                                    hideSuperTags();
                                } else {
                                    showSuperTags();
                                }
                            }
                        }
                    } else {
                        // Taps on a row that is not a TagItem, such as the banner: with an
                        // unselected main slot the user must pick a super tag first, and otherwise
                        // tag search opens.
                        Object firstObject = postTagItems.get(0);
                        if (firstObject instanceof TagItem && !(((TagItem) firstObject).isSelected())) {
                            showSuperTags();
                        } else {
                            Intent intent = new Intent(view.getContext(), SearchTagsActivity.class);
                            intent.putExtra("selected_tags", Parcels.wrap(getSelectedTagItems()));
                            intent.putExtra("change_title", true);
                            getActivity().startActivityForResult(intent, 7);
                        }
                    }
                }
            } else if (bundle.containsKey("super_tag_mode")) {
                // A missing position defaults to 0 and is range-checked against superTags. The
                // chosen super tag's Tag replaces slot 0, so [POST, A, banner] becomes [chosen, A,
                // banner]. A trailing banner is retitled.
                int position = bundle.getInt("position");
                Timber.i("ON CLICK SUPER TAG MODE");
                if (position >= 0 && position < superTags.size()) {
                    SuperTag superTag = superTags.get(position);
                    if (superTag != null) {
                        Timber.i("superTag: %s", superTag.getName());
                        postTagItems.remove(0);
                        postTagItems.add(0, new TagItem(superTag.getTag(), true));
                        postTagsAdapter.notifyItemChanged(0);

                        int bannerIndex = postTagItems.size() - 1;
                        if (bannerIndex > 0) {
                            Object object = postTagItems.get(bannerIndex);
                            if (object != null) {
                                if (object instanceof BannerView) {
                                    ((BannerView) object).setTitle(getString(R.string.add_relevant_tags));
                                    postTagsAdapter.notifyItemChanged(bannerIndex);
                                }
                            }
                        }

                        postTagsIcon.setColorFilter(greenColor, PorterDuff.Mode.SRC_IN);
                        hideSuperTags();
                    }
                }
            } else if (bundle.containsKey("tagged_user_mode")) {
                // Removes the user at the given position and hands the list back to the adapter.
                // The row and the green tint go away once no users are left.
                int position = bundle.getInt("position", -1);

                if (position != -1) {
                    taggedUsers.remove(position);
                    taggedUsersAdapter.setUsers(taggedUsers);
                }

                if (taggedUsers.size() == 0) {
                    taggedUsersRecycler.setVisibility(View.GONE);
                    tagPeopleButton.setColorFilter(null);
                }

            } else if (bundle.containsKey("emoticon_unicode_char")) {
                // Emoticons are appended at the end of the text, not at the cursor, and the cursor
                // then moves to the end.
                String unicode = bundle.getString("emoticon_unicode_char");
                if (unicode != null) {
                    messageInput.append(unicode);
                    messageInput.setSelection(messageInput.length());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_close: {
                if (!confirmDiscard()) {
                    getActivity().finish();
                }
                break;
            }
            // The form's main action. Something must be filled in, unless in edit mode. The main
            // tag slot must be selected. The text must have at least three words unless a picture,
            // video or location is attached. Empty text always gets the dialog, with or without an
            // attachment.
            case R.id.btn_next: {
                if(attachmentsController != null) {
                    attachmentsController.hidePanel();
                }

                String text = messageInput.getText().toString();
                if (locationAttachment != null || imageUri != null || videoPath != null ||
                        taggedUsers.size() != 0 || !TextUtils.isEmpty(text.trim()) ||
                        editMode) {
                    if (!postTagItems.isEmpty()) {
                        Object object = postTagItems.get(0);
                        if (object != null && object instanceof TagItem) {
                            if (!((TagItem) object).isSelected()) {
                                showSuperTags();
                                return;
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(text)) {
                        // Worked example: "hello big world" splits into 3 words and opens the
                        // preview, while "hi there" with no attachment gives 2 words and shows the
                        // dialog.
                        if (text.split("\\s+").length < 3 && (imageUri == null && videoPath == null && locationAttachment == null)) {
                            // require at least 3 words for the post
                            showRelevantTagsDialog();
                        } else {
                            //show preview
                            Intent intent = new Intent(v.getContext(), PreviewPostActivity.class);
                            intent.putExtra("feed_post_preview", Parcels.wrap(buildPostPreview()));
                            intent.putExtra("edit_mode", editMode);

                            // Launched with request code 11. onActivityResult finishes this screen
                            // based on the preview's result.
                            getActivity().startActivityForResult(intent, 11);
                        }
                    } else {
                        showRelevantTagsDialog();
                    }
                } else {
                    //nothing filled in, show error message
                    Toast.makeText(getActivity(), R.string.compose_empty_fields, Toast.LENGTH_SHORT).show();

                    // The two shakes run one after the other, at 2400 ms and at 3000 ms, first on
                    // the text field and then on the attach button.
                    ObjectAnimator animator1 = AnimationFactory.shake(messageInput);
                    animator1.setStartDelay(2400);
                    animator1.start();

                    ObjectAnimator animator2 = AnimationFactory.shake(attachButton, 2.0f);
                    animator2.setStartDelay(3000);
                    animator2.start();
                }
                break;
            }
            case R.id.btn_give_ideas: {
                showSlides();
                break;
            }
            case R.id.icon_attach: {
                // Attachments cannot be changed in edit mode.
                if (editMode) {
                    return;
                }

                hideSlides();

                if(attachmentsController != null) {
                    attachmentsController.hidePanel();
                }

                // Storage permission is needed before the dialog opens. Without it, either the
                // rationale dialog gets code 3 or a direct request asks for storage and fine
                // location with code 3. onRequestPermissionsResult then opens the dialog after 800
                // ms.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    showAttachDialog();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //need permission
                        PermissionRationaleDialog dialog = new PermissionRationaleDialog(getActivity());
                        dialog.setRequestCode(3);
                        dialog.show();
                    } else {
                        // No explanation needed, we can request the permission.
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION},
                                3);
                    }
                }
                break;
            }
            case R.id.icon_emoticons: {
                hideSlides();
                if (attachmentsController != null) {
                    attachmentsController.showAfterKeyboardHide(getActivity());
                }
                break;
            }
            case R.id.icon_tag_people: {
                hideSlides();

                if(attachmentsController != null) {
                    attachmentsController.hidePanel();
                }

                // The current tagged users go to TagPeopleActivity, and its result (code 4)
                // replaces the list.
                Intent intent = new Intent(v.getContext(), TagPeopleActivity.class);
                intent.putExtra("tagged_users", Parcels.wrap(taggedUsers));
                getActivity().startActivityForResult(intent, 4);
                break;
            }
            case R.id.btn_hide_and_write: {
                // This case and the two below behave alike: they hide the slides, then after 400
                // ms toggle the keyboard and focus the input. A failing requestFocus is ignored.
                hideSlides();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AndroidUtils.toggleKeyboard(getContext());

                        try {
                            messageInput.requestFocus();
                        } catch (Exception e) {
                        }
                    }
                }, 400);
                break;
            }
            case R.id.btn_close_white: {
                hideSlides();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AndroidUtils.toggleKeyboard(getContext());

                        try {
                            messageInput.requestFocus();
                        } catch (Exception e) {
                        }
                    }
                }, 400);
                break;
            }
            case R.id.btn_post_white: {
                hideSlides();

                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AndroidUtils.toggleKeyboard(getContext());

                        try {
                            messageInput.requestFocus();
                        } catch (Exception e) {
                        }
                    }
                }, 400);
                break;
            }
            case R.id.ic_feed_post_tags: {
                // Opens tag search with the chosen non-super tags. The result (code 7) keeps slot
                // 0 and replaces the rest of the row.
                Intent intent = new Intent(getActivity(), SearchTagsActivity.class);
                intent.putExtra("selected_tags", Parcels.wrap(getSelectedTagItems()));
                intent.putExtra("change_title", true);
                getActivity().startActivityForResult(intent, 7);
                break;
            }
            case R.id.slider_top: {
                // Tapping the top area closes the super tag panel.
                hideSuperTags();
                break;
            }
        }
    }

    /**
     * Refills and returns the shared selectedTags field with every TagItem whose tag is not a
     * super tag, so the main slot and banners are left out. Each call clears that same list, so
     * the callers here wrap it right away.
     */
    private ArrayList<TagItem> getSelectedTagItems() {
        selectedTags.clear();

        if (!postTagItems.isEmpty()) {
            for (Object object : postTagItems) {
                if (object != null) {
                    if (object instanceof TagItem) {
                        if (!((TagItem) object).getTag().isSupertag()) {
                            selectedTags.add((TagItem) object);
                        }
                    }
                }
            }
        }

        return selectedTags;
    }
}
