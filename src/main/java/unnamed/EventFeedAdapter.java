/*
 * Binds a mixed feed list to RecyclerView rows: events, either wrapped or plain, become cards, and
 * LoadMoreItem entries become either a plain footer or a loading footer, chosen by their loading
 * flag. Event cards are filled through one shared EventCardBinder. The list is kept by reference,
 * so changes made by the caller show up once the adapter is notified.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torvevan.events.model.realm.Event;
import com.torvevan.events.model.realm.EventWrapper;
import com.torvevan.user.model.realm.CurrentUser;

import java.util.List;

public final class EventFeedAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed, with no copy; item count, view types and binding all read this same list.
     */
    private final List<Object> items;
    private final CurrentUser currentUser;
    private final EventCardBinder cardBinder;

    public EventFeedAdapter(Fragment fragment, List<Object> items) {
        this.items = items;

        // The current user is read once here, and its token is passed to every bindActions call.
        this.currentUser = AccountManager2.getInstance().getCurrentUser();
        this.cardBinder = new EventCardBinder(fragment);
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter returns 0, so positions out of range and unrecognised items both get
        // the event-card type.
        if (position < 0 || position >= items.size()) {
            return super.getItemViewType(position);
        }

        Object item = items.get(position);

        // View types: 0 = event card, 1 = footer, 2 = loading footer
        if (item != null) {
            if (item instanceof EventWrapper || item instanceof Event) {
                return 0;
            } else if (item instanceof LoadMoreItem) {
                boolean isLoading = ((LoadMoreItem) item).getLoading();
                return isLoading? 2 : 1;
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types other than 0, 1 and 2 return null.
        return viewType == 0? EventViewHolder.createCard(parent) :
                viewType == 1? FooterViewHolder.createFooter(parent) :
                        viewType == 2? FooterViewHolder.createLoadingFooter(parent) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footers, and positions outside the list, are not bound.
        if (!(holder instanceof EventViewHolder) || position < 0 || position >= items.size()) {
            return;
        }

        Object item = items.get(position);
        if (item == null) {
            return;
        }

        Event event = null;

        if (item instanceof EventWrapper && ((EventWrapper) item).isValid()) {
            EventWrapper wrappedEvent = (EventWrapper) item;
            event = wrappedEvent.getEvent();
        } else if (item instanceof Event && ((Event) item).isValid()) {
            event = (Event) item;
        }

        // An item that is invalid or of an unknown type makes the card invisible while keeping its
        // space in the layout.
        if (event == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }

        holder.itemView.setVisibility(View.VISIBLE);

        // Bind the event to the view holder
        cardBinder.bindEventDetails((EventViewHolder) holder, event);
        // Actions are bound after the details, and they use the token of the user read in the
        // constructor.
        cardBinder.bindActions(currentUser.getToken(), (EventViewHolder) holder, event);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
