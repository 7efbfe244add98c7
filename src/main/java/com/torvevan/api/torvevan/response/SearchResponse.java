/*
 * Models a search reply holding places, users and tags, each wrapped in a nested object with a
 * count and a list. The private count helpers treat a missing wrapper as zero, and hasData
 * combines them. The list getters return null, not an empty list, when a wrapper is absent.
 */
package com.torvevan.api.torvevan.response;

import com.torvevan.locations.model.realm.Place;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.User;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;

public class SearchResponse {

   @Expose
   private Places places;
   @Expose
   private Users users;
   @Expose
   private Tags  tags;
   @Expose
   private String success;

   private int getPlacesCount() {
      return places != null ? places.count : 0;
   }

   private int getUsersCount() {
      return users != null ? users.count : 0;
   }

   private int getTagsCount() {
      return tags != null ? tags.count : 0;
   }

   /**
    * Returns null when the places key was absent, so callers must check before iterating; the user
    * and tag getters behave the same way.
    */
   public ArrayList<Place> getPlaces() {
      return places != null ? places.list : null;
   }

   public ArrayList<User> getUsers() {
      return users != null ? users.list : null;
   }

   public ArrayList<Tag> getTags() {
      return tags != null ? tags.list : null;
   }

   /**
    * Decides from the reported counts, not list sizes. With users and tags missing and
    * places.count 2 it returns true, while a wrapper whose count is 0 adds nothing even if its
    * list has entries.
    */
   public boolean hasData() {
      return getUsersCount() > 0 || getPlacesCount() > 0 || getTagsCount() > 0;
   }

   /**
    * Places, Users and Tags share one JSON shape of count and list, and each private constructor
    * blocks construction from outside SearchResponse.
    */
   @SuppressWarnings("unused")
   class Places {
      @Expose
      private int count;
      @Expose
      private ArrayList<Place> list;

      private Places() {}
   }

   @SuppressWarnings("unused")
   class Users {
      @Expose
      private int count;
      @Expose
      private ArrayList<User> list;

      private Users() {}
   }

   @SuppressWarnings("unused")
   class Tags {
      @Expose
      private int count;
      @Expose
      private ArrayList<Tag> list;

      private Tags() {}
   }
}
