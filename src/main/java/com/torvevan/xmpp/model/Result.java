/*
 * Wraps a Forwarded stanza in a result element for the urn:xmpp:mam:1 namespace; toXML writes the
 * element with no xmlns attribute and embeds forwarded.toXML() as its only child.
 */
package com.torvevan.xmpp.model;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smackx.forward.packet.Forwarded;

/**
 * A {@link ExtensionElement} for a result package.
 */
public class Result implements ExtensionElement {
    private final Forwarded forwarded;

    public Result(Forwarded forwarded) {
        this.forwarded = forwarded;
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:mam:1";
    }

    @Override
    public String getElementName() {
        return "result";
    }

    @Override
    public CharSequence toXML() {
        // A null forwarded makes toXML throw NullPointerException.
        return "<" + getElementName() + ">" + getForwarded().toXML() + "</" + getElementName() + ">";
    }

    private Forwarded getForwarded() {
        return forwarded;
    }
}
