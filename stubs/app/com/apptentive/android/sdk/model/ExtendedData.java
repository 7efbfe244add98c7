// Stand-in for the Apptentive SDK's ExtendedData: the kinds of data a message can carry.
package com.apptentive.android.sdk.model;

public abstract class ExtendedData {

    public enum Type {
        location
    }
}
