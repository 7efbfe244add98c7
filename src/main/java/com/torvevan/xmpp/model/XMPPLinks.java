/*
 * Serialises a list of ChatLink objects as one links element, with each child produced by the
 * link's own toXML.
 */
package com.torvevan.xmpp.model;

import com.torvevan.xmpp.model.realm.ChatLink;

import java.util.List;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * A {@link ExtensionElement} that represents a list of links in XMPP.
 */
public class XMPPLinks implements ExtensionElement {
    private List<ChatLink> links;

    public XMPPLinks(){}

    public XMPPLinks(List<ChatLink> links) {
        this.links = links;
    }

    public void setLinks(List<ChatLink> links) {
        this.links = links;
    }

    public List<ChatLink> getLinks() {
        return links;
    }

    @Override
    public String getNamespace() {
        return "jabber:client";
    }

    @Override
    public String getElementName() {
        return "links";
    }

    @Override
    public CharSequence toXML() {
        String linksString = "<" + getElementName() + ">";
        // A null list and a null entry both add nothing, so an empty or null list still yields
        // <links></links>, and two links give <links>, both item elements in list order, then
        // </links>.
        if (links != null) {
            for (ChatLink link : links) {
                linksString += link != null ? link.toXML() : "";
            }
        }
        linksString += "</" + getElementName() + ">";
        return linksString;
    }
}
