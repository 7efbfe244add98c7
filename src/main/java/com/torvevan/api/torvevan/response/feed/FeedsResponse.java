/*
 * Models a feed reply with three parts: posts under feeds, a second post list under
 * horizontal_feeds, and events grouped into today, tomorrow and weekend. Each part is a nested
 * type whose count travels beside its list, and any part is null when its key is absent. The event
 * group types repeat those of GroupedEventsResponse but are distinct classes, so the two cannot be
 * swapped.
 */
package com.torvevan.api.torvevan.response.feed;

import com.torvevan.events.model.realm.Event;
import com.torvevan.feed.model.realm.FeedPost;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedsResponse {
    @Expose private Feeds feeds;
    @Expose @SerializedName("horizontal_feeds") private HorizontalFeeds horizontalFeeds;
    @Expose private Events events;

    public Feeds getFeeds() {
        return feeds;
    }

    public HorizontalFeeds getHorizontalFeeds() {
        return horizontalFeeds;
    }

    public Events getEvents() {
        return events;
    }



    /**
     * Feeds and HorizontalFeeds are static nested classes, while Events and the day groups are
     * inner classes tied to an enclosing FeedsResponse.
     */
    public static class Feeds {
        @Expose
        private List<FeedPost> messages;
        @Expose private int count;

        public int getCount() {
            return count;
        }

        public List<FeedPost> getMessages() {
            return messages;
        }
    }

    public static class HorizontalFeeds {
        @Expose
        private List<FeedPost> messages;
        @Expose
        private int count;

        public int getCount() {
            return count;
        }

        public List<FeedPost> getMessages() {
            return messages;
        }
    }

    /**
     * Gson fills today, tomorrow and weekend by field name, so renaming these fields breaks
     * parsing.
     */
    public class Events{
        @Expose private Today today;
        @Expose private Tomorrow tomorrow;
        @Expose private Weekend weekend;

        public Weekend getWeekend() {
            return weekend;
        }

        public Tomorrow getTomorrow() {
            return tomorrow;
        }

        public Today getToday() {
            return today;
        }
    }

    public class Today {
        @Expose
        private int count;
        @Expose
        private List<Event> events;

        /**
         * The count is the server's own figure and is not derived from the events list.
         */
        public int getCount() {
            return count;
        }

        public List<Event> getEvents() {
            return events;
        }
    }

    public class Tomorrow {
        @Expose
        private int count;
        @Expose
        private List<Event> events;

        public int getCount() {
            return count;
        }

        public List<Event> getEvents() {
            return events;
        }
    }

    public class Weekend {
        @Expose
        private int count;
        @Expose
        private List<Event> events;

        public int getCount() {
            return count;
        }

        public List<Event> getEvents() {
            return events;
        }
    }
}
