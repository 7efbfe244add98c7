package unnamed;

/**
 * The events card in the feed: mode 0 today, 1 tomorrow, 2 weekend, -1 followed events.
 */
public class EventsItem {

    private final int mode;
    private final int eventsCount;

    public EventsItem(int mode, int eventsCount) {
        this.mode = mode;
        this.eventsCount = eventsCount;
    }

    public int getMode() {
        return mode;
    }

    public int getEventsCount() {
        return eventsCount;
    }
}
