/*
 * Wraps one String as a RealmObject; unlike RealmFloat, getText and setText read and write the
 * field directly, with no realmGet$ path.
 */
package com.torvevan.utils.realm;

import io.realm.RealmObject;
import unnamed.RealmStringAccessor;

@SuppressWarnings("unchecked")
public class RealmString extends RealmObject implements RealmStringAccessor {

    private String text;

    public RealmString() {
    }

    public RealmString(String text) {
        setText(text);
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }
}
