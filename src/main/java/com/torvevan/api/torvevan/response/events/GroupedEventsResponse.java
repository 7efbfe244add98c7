/*
 * Models events split into today, tomorrow and weekend groups under one events object, next to a
 * success string. Each group holds its own count beside its event list. Gson maps each group by
 * field name, so the JSON keys must be today, tomorrow and weekend.
 */
package com.torvevan.api.torvevan.response.events;

import com.torvevan.events.model.realm.Event;

import java.util.List;

import com.google.gson.annotations.Expose;

public class GroupedEventsResponse {

    @Expose
    private String success;
    @Expose
    private Events events;

    public String getSuccess() {
        return success;
    }

    public Events getEvents() {
        return events;
    }

    /**
     * Any of the three groups is null when its key is absent from the reply.
     */
    public class Events {
        @Expose
        private Today today;
        @Expose
        private Tomorrow tomorrow;
        @Expose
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
     * Today, Tomorrow and Weekend share one shape but are separate types, so code written for one
     * group does not accept another.
     */
    public class Today {
        @Expose
        private int count;
        @Expose
        private List<Event> events;

        /**
         * Returns the count sent by the server, which need not match getEvents().size().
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
