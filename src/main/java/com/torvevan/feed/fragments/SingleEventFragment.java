/*
 * Shows one event followed by its comments in a single list, and lets the user post a new comment
 * made of text, a picture, a map location or a place. onCreate reads the event id and builds the
 * adapter over the shared comments list; onViewCreated attaches that adapter and, when online,
 * loads the event and its comments in one request, putting the event at index 0. The child input
 * fragment reports text changes and submissions back here: text changes drive the mention popup
 * and the blue highlighting of @-words, and a successful submit appends the returned comment and
 * raises the event's comment count. inputFragment and mentionPopup are only set in
 * onActivityCreated, so every input callback relies on it having run.
 */
package com.torvevan.feed.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.events.EventCommentsResponse;
import com.torvevan.api.torvevan.response.events.EventNewCommentResponse;
import com.torvevan.eventbus.EventNoInternetConnection;
import com.torvevan.events.model.realm.Event;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.microfragments.UserInputFragment;
import com.torvevan.photo.FullscreenPostPictureActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.FeedAdapter3;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import unnamed.NetworkUtils;
import unnamed.PlaceConverter;
import okhttp3.RequestBody;
import de.greenrobot.event.EventBus;
import unnamed.MentionPopup;
import unnamed.TutorialListener;
import timber.log.Timber;

public class SingleEventFragment extends TorveVanFragment implements UserInputFragment.InputListener,
                                                                     TutorialListener {
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private WrapperLinearLayoutManager layoutManager;
    private FeedAdapter3 commentsAdapter;
    private CurrentUser currentUser;
    private UserInputFragment inputFragment;
    private MentionPopup mentionPopup;
    private Pattern mentionPattern;
    /**
     * Spans added by highlightMentions to the current text, kept so the next pass can remove
     * exactly those spans and no others.
     */
    private final List<Object> mentionSpans = new ArrayList<>();
    /**
     * Mixed list shared with the adapter: index 0 holds the Event when the load response had one,
     * followed by comment items. Every change to it here is followed by a notify call so the list
     * view stays in step.
     */
    private final List<Object> comments = new ArrayList<>();
    /**
     * Read from the "event_id" argument; stays null when there are no arguments, and is then sent
     * unchanged in both requests.
     */
    private String eventId;
    // Replaces the mention being typed with the full name of the picked user
    private final AdapterView.OnItemClickListener mentionClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the popup's current items, which filter() has narrowed to those
            // matching the typed text.
            final User user = mentionPopup.getItems().get(position);
            if (user != null) {
                final EditText input = inputFragment.getInputText();
                if (input != null) {
                    final String fullname = user.getFullname();
                    final String text = input.getText().toString();
                    // Everything after the last @ is replaced, e.g. "hi @jo" with a picked user
                    // "Jo Ann" becomes "hi @Jo Ann ". The trailing space makes updateMentionPopup
                    // see a space after the last @ and close the popup on the next text change.
                    final int lastIndexOf = text.lastIndexOf("@");
                    if (lastIndexOf < text.length()) {
                        input.setText(text.substring(0, lastIndexOf) + "@" + fullname + " ");
                        // Moves the cursor to the end so typing continues after the inserted name.
                        input.setSelection(input.length());
                    }
                }
            }
            // The popup is dismissed even when the user or the input field is null.
            mentionPopup.dismiss();
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The input fragment is declared in this fragment's layout, so it can only be found once
        // the view has been inflated, which is why this runs here rather than in onCreate.
        inputFragment = (UserInputFragment) getChildFragmentManager().findFragmentById(R.id.comment_input_fragment);
        inputFragment.setInputMode(UserInputFragment.InputMode.COMMENT);
        inputFragment.setListener(this);
        inputFragment.setAttachmentsEnabled(true);
        mentionPopup = new MentionPopup(getActivity());
        mentionPopup.setOnItemClickListener(mentionClickListener);
        // Anchoring to the input fragment's view makes the suggestions appear next to the text
        // field.
        mentionPopup.setAnchorView(inputFragment.getView());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = getCurrentUser();
        // Matches an @ followed by one or more word characters, digits, dots or Unicode letters,
        // numbers or marks. For example "hi @Ana.B!" matches "@Ana.B", and "@Ana Bell" highlights
        // only "@Ana", because a space ends the match.
        final String mentionRegex = "((?:@){1}[\\w\\d\\.\\p{L}\\p{N}\\p{M}]+)";
        mentionPattern = Pattern.compile(mentionRegex);
        // The adapter gets this same list object, so the later add and addAll calls on comments
        // are what it displays.
        commentsAdapter = new FeedAdapter3(SingleEventFragment.this, comments);
        final Bundle args = getArguments();
        if (args != null) {
            eventId = args.getString("event_id");
            Timber.d("EVENT ID: %s", eventId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_event, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        layoutManager = new WrapperLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentsAdapter);
        // When offline, no request is made and the progress bar is left as laid out; the sticky
        // post means a subscriber that registers later still receives the event.
        if (NetworkUtils.isOnline()) {
            // Requests the event and its comments using the user's token and eventId; the
            // remaining arguments are passed as literals.
            final Call<EventCommentsResponse> commentsCall = ServiceClient.getInstance()
                                                                          .getEventService()
                                                                          .getEventComments(
                                                                                  currentUser.getToken(),
                                                                                  eventId,
                                                                                  null,
                                                                                  null,
                                                                                  null,
                                                                                  0,
                                                                                  "load",
                                                                                  ""
                                                                          );
            commentsCall.enqueue(new WrappedCallback<EventCommentsResponse>() {
                @Override
                public void onResponse(Response<EventCommentsResponse> response) {
                    // The response can arrive after the fragment has been detached; the views and
                    // adapter are only touched while it is still added.
                    if (isAdded()) {
                        final EventCommentsResponse commentsResponse = response.body();
                        if (commentsResponse != null) {
                            final Event event = commentsResponse.getEvent();
                            if (event != null) {
                                // The event is inserted first, so it renders at the top and
                                // onSubmit can find it at index 0.
                                comments.add(event);
                            }
                            comments.addAll(commentsResponse.getList());
                            commentsAdapter.notifyDataSetChanged();
                            // The bar is hidden only when the body is non-null; a response with a
                            // null body leaves it showing.
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t, RequestError requestError) {
                    if (isAdded()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            EventBus.getDefault().postSticky(new EventNoInternetConnection());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and only for the three request codes below; all
        // others are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 678:
                case 456:
                    // Scrolls to the end only when the input had no content before the result is
                    // applied.
                    if (!inputFragment.hasContent()) {
                        scrollToBottom();
                    }
                    // Lets the input fragment apply the returned result itself.
                    inputFragment.onActivityResult(requestCode, resultCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSubmit(UserInputFragment.SubmitPayload submitPayload) {
        // A submission needs an image, a location, a place or non-blank text; text made only of
        // spaces, with nothing else, sends nothing. text must be non-null because it is trimmed
        // here.
        if (submitPayload.image != null ||
            submitPayload.location != null ||
            submitPayload.place != null ||
            !TextUtils.isEmpty(submitPayload.text.trim())) {
            if (inputFragment != null) {
                // Closes the keyboard and the emoticon panel before sending, so the list is
                // visible when the new comment is appended.
                if (inputFragment.isKeyboardOpen()) {
                    inputFragment.hideKeyboard();
                }
                if (inputFragment.isEmoticonsOpen()) {
                    inputFragment.hideEmoticons();
                }
            }

            // The picture part is built from uri, not from image. It is always labelled
            // image/png and named after the file.
            MultipartBody.Part part = null;
            if (submitPayload.uri != null) {
                File file = new File(submitPayload.uri.getPath());
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("image/png"), file);
                part = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
            }

            RequestBody latitudeRequestBody = null, longitudeRequestBody = null, zoomRequestBody = null;
            if (submitPayload.location != null) {
                latitudeRequestBody = RequestBody
                        .create(MediaType.parse("multipart/form-data"), String.valueOf(submitPayload.location.getAttachedLatitude()));
                longitudeRequestBody = RequestBody
                        .create(MediaType.parse("multipart/form-data"), String.valueOf(submitPayload.location.getAttachedLongitude()));
                zoomRequestBody = RequestBody
                        .create(MediaType.parse("multipart/form-data"), String.valueOf((int) submitPayload.location.getAttachedZoom()));
            }
            RequestBody placeRequestBody = null;
            // A place is sent, as JSON from PlaceConverter, only when it has a non-empty name; a
            // payload carrying only a nameless place passes the check above but sends no place
            // part.
            if (submitPayload.place != null && !TextUtils.isEmpty(submitPayload.place.getName())) {
                final String place = PlaceConverter.toJson(submitPayload.place);
                placeRequestBody = RequestBody.create(MediaType.parse("application/json"), place);
            }
            // The text is always sent, even when empty, e.g. "" for a picture-only comment.
            RequestBody descriptionRequestBody = RequestBody
                    .create(MediaType.parse("multipart/form-data"), submitPayload.text);
            RequestBody eventIdRequestBody = RequestBody
                    .create(MediaType.parse("multipart/form-data"), eventId);
            RequestBody tokenRequestBody = RequestBody
                    .create(MediaType.parse("multipart/form-data"), currentUser.getToken());
            Call<EventNewCommentResponse> addCommentCall = ServiceClient
                    .getInstance()
                    .getEventService()
                    .addCommentToEvent(
                            tokenRequestBody,
                            eventIdRequestBody,
                            descriptionRequestBody,
                            part,
                            latitudeRequestBody,
                            longitudeRequestBody,
                            zoomRequestBody,
                            placeRequestBody
                    );
            addCommentCall.enqueue(new WrappedCallback<EventNewCommentResponse>() {
                @Override
                public void onResponse(Response<EventNewCommentResponse> response) {
                    if (isAdded()) {
                        final EventNewCommentResponse newCommentResponse = response.body();
                        if (newCommentResponse != null) {
                            final CommentItem newComment = newCommentResponse.getNewComment();
                            if (newComment != null) {
                                if (!comments.isEmpty()) {
                                    final Object firstElement = comments.get(0);
                                    // instanceof already excludes null; this checks that the
                                    // header row is the event and not a comment.
                                    if (firstElement != null && firstElement instanceof Event) {
                                        // The count is raised locally, e.g. 4 becomes 5, instead
                                        // of reloading, and notifyItemChanged(0) rebinds only the
                                        // header row.
                                        final int commentsCount = ((Event) firstElement).getCommentsCount() + 1;
                                        ((Event) firstElement).setCommentsCount(commentsCount);
                                        commentsAdapter.notifyItemChanged(0);
                                    }
                                }

                                // The new comment is appended at the end, so after the add its
                                // index is size - 1, which is the position reported as inserted.
                                comments.add(newComment);
                                commentsAdapter.notifyItemInserted(comments.size() - 1);
                                scrollToBottom();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t, RequestError requestError) {
                }
            });
        }
    }

    @Override
    public void onAttachClicked() {

    }

    @Override
    public void onKeyboardStateChanged(boolean keyboardVisible) {

    }

    @Override
    public void onInputTextChanged(Editable s) {
        // Both run on every text change: the popup is updated first, then the highlighting is
        // rebuilt over the whole text.
        updateMentionPopup(s);
        highlightMentions(s);
    }

    @Override
    public void onTouchStateChanged(boolean down) {

    }

    private void updateMentionPopup(Editable s) {
        if (s != null) {
            String text = s.toString();
            // A lone "@" (length 1) counts as no mention. "a@" passes and filters with an empty
            // string.
            if (text.contains("@") && text.length() > 1) {
                // Takes the text from the last @, e.g. "hi @jo" gives "@jo", which has no space,
                // so the popup filters by "jo". "hi @jo x" gives "@jo x", which contains a space,
                // so the popup closes.
                String fromMentionClick = text.substring(text.lastIndexOf("@"), text.length());
                if (!fromMentionClick.contains(" ")) {
                    mentionPopup.setActive(true);
                    String mentionString = text.substring(text.lastIndexOf("@") + 1, text.length());
                    mentionPopup.filter(mentionString);
                } else {
                    mentionPopup.setActive(false);
                    mentionPopup.dismiss();
                }
            } else {
                mentionPopup.setActive(false);
                mentionPopup.dismiss();
            }
        }
    }

    private void highlightMentions(Editable s) {
        // Remove previous mention spans
        for (Object span : mentionSpans) {
            // Removing the previous pass's spans first keeps them from piling up and clears
            // highlights from text that is no longer a mention.
            s.removeSpan(span);
        }
        mentionSpans.clear();

        // Highlight mentions
        final Matcher matcher = mentionPattern.matcher(s);
        while (matcher.find()) {
            // A new span object is created for each match, because one span instance can only
            // cover one range in a Spannable.
            final ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.base_blue));
            // INCLUSIVE_INCLUSIVE lets a span grow when typing at its edges; the next text change
            // rebuilds all spans anyway.
            s.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mentionSpans.add(span);
        }
    }

    @Override
    public void onButtonClick(View view, Bundle data) {
        switch (view.getId()) {
            case R.id.comment_reply:
                if (data != null) {
                    final String variant = data.getString("username");
                    // The keyboard is shown only when neither it nor the emoticon panel is open,
                    // so an open emoticon panel is not replaced.
                    if (!inputFragment.isEmoticonsOpen() && !inputFragment.isKeyboardOpen()) {
                        inputFragment.showKeyboard();
                    }
                    // Inserts the username of the replied-to comment through the input fragment,
                    // which triggers the same text-change path as typing.
                    inputFragment.insertMention(variant);
                }
                break;

            case R.id.post_media:
                final Intent intent = new Intent(view.getContext(), FullscreenPostPictureActivity.class);
                intent.putExtras(data);
                // The request is started from the activity with code 77, so any result goes to the
                // activity's onActivityResult rather than this fragment's switch.
                getActivity().startActivityForResult(intent, 77);
                break;

            default:
                break;
        }
    }

    private void scrollToBottom() {
        // Posted so that scrolling runs after the RecyclerView has processed the pending insert or
        // data change.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPosition(comments.size() - 1);
            }
        });
    }
}
