/*
 * Fills one event card's views from a Realm-backed Event and wires its buttons to the event
 * service. The constructor resolves colours, screen width and avatar layout params once, and every
 * bind call reuses them. bindEventDetails writes the text, cover image, dates, counters and up to
 * five interested avatars. bindActions stores the event id as the going button's tag and sets
 * click listeners; each network reply is written into Realm, and the card is redrawn only while
 * that tag still holds the same id. bindLocationAndAuthor and bindTags fill the optional location,
 * author and tag sections.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.torvevan.R;
import com.torvevan.TorveVanApp;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.events.EventGoingResponse;
import com.torvevan.api.torvevan.response.events.EventInterestedResponse;
import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;
import com.torvevan.events.model.realm.Author;
import com.torvevan.events.model.realm.Event;
import com.torvevan.events.model.realm.EventPlace;
import com.torvevan.events.model.realm.EventTags;
import com.torvevan.feed.SingleEventActivity;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.user.model.realm.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;
import com.squareup.picasso.Picasso;
import timber.log.Timber;
import io.realm.Realm;

public final class EventCardBinder {

    private final Context context;
    /**
     * Screen width in pixels, used as the target width when resizing cover images so each one
     * fills the card horizontally.
     */
    private final int imageWidth;

    private final int accentColor;
    private final int lightGrayColor;
    private final int darkGrayColor;
    /**
     * One shared 30 dp square with a 5 dp end margin, passed to every avatar view that
     * bindEventDetails adds to the avatar row.
     */
    private final LinearLayout.LayoutParams profileLayoutParams;

    public EventCardBinder(Fragment fragment) {
        // The fragment's activity is kept as the context for Picasso loads, string lookups and the
        // avatar and label views created during binding.
        this.context = fragment.getActivity();
        DisplayMetricsHelper metricsHelper = new DisplayMetricsHelper(context);
        this.imageWidth = metricsHelper.getScreenWidth();
        // Colours are resolved from the application context once here, rather than on every bind.
        this.accentColor = ContextCompat.getColor(TorveVanApp.getAppContext(), R.color.accent_blue);
        this.lightGrayColor = ContextCompat.getColor(TorveVanApp.getAppContext(), R.color.base_light_gray);
        this.darkGrayColor = ContextCompat.getColor(TorveVanApp.getAppContext(), R.color.text_dark_gray);

        int itemSize = (int) metricsHelper.dpToPx(30.0f);
        this.profileLayoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        this.profileLayoutParams.setMargins(0, 0, (int) metricsHelper.dpToPx(5.0f), 0);
    }

    /**
     * A null event returns before any view is touched; otherwise the author section is always made
     * visible, even when the event has no author.
     */
    public void bindLocationAndAuthor(EventViewHolder eventHolder, Event event) {
        if (event == null) {
            return;
        }

        eventHolder.authorWrapper.setVisibility(View.VISIBLE);

        // Event location
        String city = event.getLocationName();

        // When the event has no location name, the city is taken from place, then direction; a
        // null at either step leaves the city empty, and the label is hidden.
        if (TextUtils.isEmpty(city)) {
            EventPlace place = event.getPlace();
            if (place != null) {
                Direction direction = place.getDirection();
                if (direction != null) {
                    city = direction.getCity();
                }
            }
        }

        if (!TextUtils.isEmpty(city)) {
            eventHolder.locationName.setText(city);
            eventHolder.locationName.setVisibility(View.VISIBLE);
        } else {
            eventHolder.locationName.setVisibility(View.GONE);
        }

        // Event author
        Author author = event.getAuthor();

        // Without an author, the name and avatar views are left unchanged by this method.
        if (author != null) {
            eventHolder.authorName.setText(author.getFullname());

            String avatarUrl = author.getAvatar();

            // The same placeholder is shown while the avatar loads and on a load error, and it is
            // set directly when there is no avatar URL.
            int placeholderResId = author.getPlaceholderAvatarResId();
            if (!TextUtils.isEmpty(avatarUrl)) {
                Picasso.with(context).load(avatarUrl)
                        .placeholder(placeholderResId)
                        .error(placeholderResId)
                        .into(eventHolder.authorAvatar.getTarget());
            } else {
                eventHolder.authorAvatar.getTarget().setImageResource(placeholderResId);
            }
        }
    }

    /**
     * Returns without touching the tag section when either the event or its tags are null, so
     * tagsWrapper keeps its earlier visibility.
     */
    public void bindTags(EventViewHolder eventHolder, Event event) {
        if (event == null) {
            return;
        }

        EventTags eventTags = event.getTags();
        if (eventTags == null) {
            return;
        }

        eventHolder.tagsWrapper.setVisibility(View.VISIBLE);

        // Set the tags to be aligned to the start.
        // Start aligning the wrapper makes the tags align that way.
        eventHolder.tags.setGravity(Gravity.START);

        eventHolder.tags.setTags(eventTags.getList());
    }

    /**
     * Writes name, place, comment count, cover, date fields and the interested/going block, in
     * that order. It is also called again from the interested callback in bindActions to redraw a
     * card after its data changes.
     */
    public void bindEventDetails(EventViewHolder eventHolder, Event event) {
        if (event == null) {
            return;
        }

        eventHolder.name.setText(event.getName());
        eventHolder.placeName.setText(event.getPlaceName());

        // Display the number of comments
        eventHolder.commentsCount.setText(String.valueOf(event.getCommentsCount()));

        // Apply the image color filters
        eventHolder.commentImage.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        eventHolder.userAction.setColorFilter(darkGrayColor, PorterDuff.Mode.SRC_ATOP);

        final String imageUrl = event.getCoverUrl();

        // An empty cover URL skips the load, so the picture view keeps whatever drawable it
        // already had.
        if (!TextUtils.isEmpty(imageUrl)) {
            // A height of 0 in resize lets Picasso scale the height to keep the image's aspect
            // ratio at the given width.
            Picasso.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .resize(imageWidth, 0)
                    .into(eventHolder.picture);
        }

        // The server format has no time zone field, so strings are parsed in the device's default
        // zone; new formatters are built on each call.
        SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());

        // Stays null unless the start date could be parsed
        String period = null;

        // Start and end share one try, so a ParseException on the start date also skips the end
        // date; the exception is only printed, and the views keep their earlier text.
        try {
            String startDate = event.getStart();

            if (!TextUtils.isEmpty(startDate)) {
                Date startDateObj = serverDateFormat.parse(startDate);

                if (startDateObj != null) {
                    Calendar startCal = Calendar.getInstance();
                    startCal.setTime(startDateObj);
                    eventHolder.dateDay.setText(String.valueOf(startCal.get(Calendar.DAY_OF_MONTH)));

                    // The period begins as the start in "MMM dd" form plus " - ", and the end date
                    // is appended later, giving something like "MMM dd - MMM dd".
                    period = monthDayFormat.format(startDateObj).concat(" - ");
                    // The month label uses the short month name for the default locale, and it is
                    // only set when that name is non-empty.
                    String startMonthName = startCal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());

                    if (!TextUtils.isEmpty(startMonthName)) {
                        eventHolder.dateMonth.setText(startMonthName);
                    }
                }
            }

            String endDate = event.getEnd();
            if (!TextUtils.isEmpty(endDate)) {
                Date endDateObj = serverDateFormat.parse(endDate);
                if (endDateObj != null) {
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTime(endDateObj);

                    // datePeriod is set only when both dates parsed; if the start is missing,
                    // period stays null and the end date is never shown.
                    if (period != null) {
                        period += monthDayFormat.format(endDateObj);
                        eventHolder.datePeriod.setText(period);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // With no interested data, the whole counter, going icon, button colour and avatar block
        // is skipped, and those views keep their earlier state.
        Interested interested = event.getInterested();

        if (interested != null) {
            final int interestedCount = interested.getTotalCount();

            String counterString = context.getString(R.string.interested_count, String.valueOf(interestedCount));

            Going going = event.getGoing();

            if (going != null) {
                int goingCount = going.getTotalCount();
                // The counter reads as the interested text, then " - ", then the going text;
                // without going data only the interested part is shown.
                counterString += " - " + context.getString(R.string.going_count, String.valueOf(goingCount));

                // An isGoing of 0 shows the follow icon; any other value shows the followed icon.
                eventHolder.userAction.setImageResource(going.getIsGoing() == 0?
                        R.drawable.ic_user_profile_follow :
                        R.drawable.ic_user_profile_followed);
            }

            eventHolder.peopleCount.setText(counterString);

            // An isInterested of exactly 1 greys the button text to the light colour; every other
            // value uses dark grey.
            eventHolder.interestedButton.setTextColor(interested.getIsInterested() == 1? lightGrayColor : darkGrayColor);

            List<User> interestedProfiles = interested.getProfiles();
            // Returning here ends the method, which is safe only because the avatar row is the
            // last section bound.
            if (interestedProfiles == null || interestedProfiles.isEmpty()) {
                eventHolder.avatarWrapper.removeAllViews();
                return;
            }

            // Show at most five avatars
            if (interestedProfiles.size() > 5) {
                // Caps the row at five avatars. For example, 8 profiles with a total count of 12
                // give five avatars and a remaining count of 12 - 5 = 7.
                interestedProfiles = interestedProfiles.subList(0, 5);
            }

            // Views from the holder's previous binding are cleared before the new avatars are
            // added.
            eventHolder.avatarWrapper.removeAllViews();

            if (interestedProfiles.isEmpty()) {
                return;
            }

            for (User profile : interestedProfiles) {
                // Null profiles add no view, but they still count in the list size used for the
                // remaining count below.
                if (profile == null) {
                    continue;
                }

                CircularImageView profilePhoto = new CircularImageView(context);
                final String photoUrl = profile.getAvatar();

                int resourceId = profile.getPlaceholderAvatarResId();

                if (!TextUtils.isEmpty(photoUrl)) {
                    Picasso.with(context).load(photoUrl)
                            .placeholder(resourceId)
                            .error(resourceId)
                            .into(profilePhoto);
                } else {
                    profilePhoto.setImageResource(resourceId);
                }

                eventHolder.avatarWrapper.addView(profilePhoto, profileLayoutParams);
            }

            // The remaining count is the server total minus the size of the capped list; a total
            // at or below that size adds no label.
            int remainingFromInterested = interestedCount - interestedProfiles.size();

            if (remainingFromInterested > 0) {
                SpannableStringBuilder interestedBuilder = new SpannableStringBuilder("");
                // The remaining count is formatted into the plus_more string.
                interestedBuilder.append(context.getString(R.string.plus_more, remainingFromInterested));

                try {
                    // Bolds from index 1 to the end, leaving the first character plain; setSpan
                    // throws if the text is shorter than one character, and the catch logs that
                    // case instead of crashing the bind.
                    interestedBuilder.setSpan(new StyleSpan(Typeface.BOLD), 1, interestedBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    Timber.e(e);
                }

                TextView otherInterested = new TextView(context);
                otherInterested.setTextColor(darkGrayColor);
                // With the one-argument setTextSize, the value 13 is read in scaled pixels (sp).
                otherInterested.setTextSize(13);
                otherInterested.setText(interestedBuilder);

                eventHolder.avatarWrapper.addView(otherInterested);
            }
        }
    }

    /**
     * The tag is cleared first, so if the recycled holder now shows no valid event, a callback
     * still pending for its old event no longer matches it.
     */
    public void bindActions(final String token, final EventViewHolder holder, final Event event) {
        holder.goingButton.setTag(null);
        if (event == null || !event.isValid()) {
            return;
        }

        final String id = event.getId();
        // The tag marks which event this card currently shows; both network callbacks compare it
        // with the id they captured before touching views.
        holder.goingButton.setTag(id);

        holder.goingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click sends a new request, using the token and id captured when the card
                // was bound.
                ServiceClient.getInstance().getEventService().setEventGoing(token, id)
                        .enqueue(new WrappedCallback<EventGoingResponse>() {

                            @Override
                            public void onResponse(Response<EventGoingResponse> response) {
                                if (response == null) {
                                    return;
                                }

                                final EventGoingResponse eventGoingResponse = response.body();
                                if (eventGoingResponse == null) {
                                    return;
                                }

                                // The response's event id is the Realm primary key, while the id
                                // captured at bind time is what gets checked against the card's
                                // tag.
                                final String eventId = eventGoingResponse.getEventId();
                                final Going going = eventGoingResponse.getGoing();
                                if (going == null) {
                                    return;
                                }

                                Realm realm = null;

                                try {
                                    realm = Realm.getDefaultInstance();
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Look up the stored object by event id,
                                            // creating it if it doesn't exist yet
                                            Going refreshedGoing = realm.where(Going.class)
                                                    .equalTo("primaryKey", eventId)
                                                    .findFirst();

                                            if (refreshedGoing == null) {
                                                // When nothing is stored for this event yet, a new
                                                // Going object is created with the event id as its
                                                // primary key.
                                                refreshedGoing = realm.createObject(Going.class, eventId);
                                            }

                                            // The stored object's count and flag are overwritten
                                            // with the values from the server response.
                                            refreshedGoing.setTotalCount(going.getTotalCount());
                                            refreshedGoing.setIsGoing(going.getIsGoing());

                                            // Only the counter line and icon are redrawn here, and
                                            // only when interested data exists (the line pairs
                                            // both counts) and the card still shows this event.
                                            event.setGoing(refreshedGoing);

                                            Interested interested = event.getInterested();

                                            // Requires interested data because the counter line
                                            // combines both counts; the tag check keeps an update
                                            // from drawing onto a card that now shows another
                                            // event.
                                            if (interested != null && id.equals(holder.goingButton.getTag())) {
                                                String counterString = context.getString(R.string.interested_count, String.valueOf(interested.getTotalCount()));
                                                counterString += " - " + context.getString(R.string.going_count, String.valueOf(refreshedGoing.getTotalCount()));

                                                holder.userAction.setImageResource(refreshedGoing.getIsGoing() == 0?
                                                        R.drawable.ic_user_profile_follow :
                                                        R.drawable.ic_user_profile_followed);

                                                holder.peopleCount.setText(counterString);
                                            }
                                        }
                                    });
                                } finally {
                                    // The Realm instance opened for this reply is closed in
                                    // finally, whether or not the transaction succeeded.
                                    if (realm != null && !realm.isClosed()) {
                                        realm.close();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable t, RequestError requestError) {
                                // A failed request is only logged, and the card is left as it was.
                                Timber.d("onFailure");
                            }
                        });
            }
        });

        holder.interestedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceClient.getInstance().getEventService().setEventInterested(token, id)
                        .enqueue(new WrappedCallback<EventInterestedResponse>() {

                            @Override
                            public void onResponse(Response<EventInterestedResponse> response) {
                                if (response == null) {
                                    return;
                                }

                                final EventInterestedResponse eventInterestedResponse = response.body();
                                if (eventInterestedResponse == null) {
                                    return;
                                }

                                final String eventId = eventInterestedResponse.getEventId();
                                final Interested interested = eventInterestedResponse.getInterested();
                                if (interested == null) {
                                    return;
                                }

                                Realm realm = null;

                                try {
                                    realm = Realm.getDefaultInstance();
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Look up the stored object by event id,
                                            // creating it if it doesn't exist yet
                                            Interested refreshedInterested = realm.where(Interested.class)
                                                    .equalTo("primaryKey", eventId)
                                                    .findFirst();

                                            if (refreshedInterested == null) {
                                                // When nothing is stored for this event yet, a new
                                                // Interested object is created with the event id as
                                                // its primary key.
                                                refreshedInterested = realm.createObject(Interested.class, eventId);
                                            }

                                            refreshedInterested.setTotalCount(interested.getTotalCount());
                                            refreshedInterested.setIsInterested(interested.getIsInterested());
                                            // The profile list is replaced too, because
                                            // bindEventDetails builds the avatar row from it.
                                            refreshedInterested.setProfiles(interested.getProfiles());

                                            // Event is a Realm model, so its link to the stored
                                            // Interested is set inside the same transaction.
                                            event.setInterested(refreshedInterested);

                                            if (id.equals(holder.goingButton.getTag())) {
                                                // Unlike the going reply, this one rebinds the whole
                                                // details block, which also rebuilds the counters
                                                // and the avatar row.
                                                bindEventDetails(holder, event);
                                            }
                                        }
                                    });
                                } finally {
                                    if (realm != null && !realm.isClosed()) {
                                        realm.close();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable t, RequestError requestError) {
                                Timber.d("onFailure");
                            }
                        });
            }
        });

        // Tapping the card opens SingleEventActivity, passing the event id under the "event_id"
        // extra.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();

                Intent intent = new Intent(context, SingleEventActivity.class);
                intent.putExtra("event_id", id);
                context.startActivity(intent);
            }
        });
    }
}
