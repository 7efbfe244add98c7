package com.torvevan.api.torvevan.response.events;

import com.torvevan.events.model.realm.Event;

import java.util.List;

import unnamed.gy;

public class GroupedEventsResponse {

    @gy
    private String success;
    @gy
    private Events events;

    public String getSuccess() {
        return success;
    }

    public Events getEvents() {
        return events;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing GroupedEventsResponse. It
     * cannot be created with new Events() on its own.
     */
    public class Events {
        @gy
        private Today today;
        @gy
        private Tomorrow tomorrow;
        @gy
        private Weekend weekend;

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

    /**
     * Today, Tomorrow and Weekend share one shape but are separate types, so they are not
     * interchangeable. count is its own field and is not computed from events.size().
     */
    public class Today {
        @gy
        private int count;
        @gy
        private List<Event> events;

        public int getCount() {
            return count;
        }

        public List<Event> getEvents() {
            return events;
        }
    }

    public class Tomorrow {
        @gy
        private int count;
        @gy
        private List<Event> events;

        public int getCount() {
            return count;
        }

        public List<Event> getEvents() {
            return events;
        }
    }

    public class Weekend {
        @gy
        private int count;
        @gy
        private List<Event> events;

        public int getCount() {
            return count;
        }

        public List<Event> getEvents() {
            return events;
        }
    }
}
