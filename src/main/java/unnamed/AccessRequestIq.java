/*
 * An IQ whose child element is written out empty, carrying allowed and denied flags that its
 * provider sets, of which only allowed can be read back.
 */
package unnamed;

import org.jivesoftware.smack.packet.IQ;

public final class AccessRequestIq extends IQ {

    private boolean allowed;
    private boolean denied;

    AccessRequestIq(String elementName) {
        super(elementName);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Neither flag is serialized, so the child element has no attributes or content.
        xml.setEmptyElement();
        return xml;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public void setDenied(boolean denied) {
        this.denied = denied;
    }

    public boolean getAllowed() { return allowed; }
}
