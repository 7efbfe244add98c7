package unnamed;

import org.jivesoftware.smack.filter.FlexibleStanzaTypeFilter;
import org.jivesoftware.smack.filter.OrFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.Objects;

/**
 * A stanza type filter to filter <b>IQ</b> packets.
 */
public final class IqTypeFilter extends FlexibleStanzaTypeFilter<IQ> {

    /**
     * Filter a result IQ packet. Result packets are send as response to set or get IQ packets.
     */
    public static final StanzaFilter resultFilter = new IqTypeFilter(IQ.Type.result);

    /**
     * Filter a get IQ packet.
     */
    private static final StanzaFilter getFilter = new IqTypeFilter(IQ.Type.get);

    /**
     * Filter a set IQ packet.
     */
    private static final StanzaFilter setFilter = new IqTypeFilter(IQ.Type.set);

    /**
     * Filter an error IQ packet.
     */
    public static final StanzaFilter errorFilter = new IqTypeFilter(IQ.Type.error);

    /**
     * Filter a get or set IQ packet.
     */
    public static final StanzaFilter getOrSetFilter = new OrFilter(getFilter, setFilter);

    /**
     * Compared by identity in matchesType; IQ.Type is an enum, so == is exact.
     */
    private final IQ.Type type;

    /**
     * Only reached for IQ stanzas, because the superclass is given IQ.class and rejects other
     * stanza types first.
     */
    @Override
    protected boolean acceptSpecific(IQ iq) {
        return matchesType(iq);
    }
    /**
     * Creates a new IQ type filter using the specified type.<p>
     *
     * Usually instead of creating a new IQTypeFilter you should use the predefined static filters.
     *
     * @param type the IQ type to filter.
     */
    public IqTypeFilter(IQ.Type type) {
        super(IQ.class);
        // A null type fails here at construction rather than later during matching.
        this.type = Objects.requireNonNull(type, "Type must not be null");
    }

    /**
     * Checks if the provided IQ type equals to this IQ type filter type. Will return true if the IQ
     * type matches.
     *
     * @param iq the IQ packet to check the type of.
     * @return true if the IQ packet's type matches.
     */
    protected boolean matchesType(IQ iq) {
        return iq.getType() == this.type;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": type=" + type;
    }
}
