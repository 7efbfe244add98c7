package unnamed;

import org.jivesoftware.smack.filter.FlexibleStanzaTypeFilter;
import org.jivesoftware.smack.filter.OrFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;

/**
 * Matches message stanzas of one type. messageFilter covers normal, chat and headline, but not
 * groupchat or error, which have their own public filters.
 */
public final class MessageTypeFilter extends FlexibleStanzaTypeFilter<Message> {
    /**
     * Filter a normal message packet.
     */
    private static final StanzaFilter normalFilter = new MessageTypeFilter(Message.Type.normal);

    /**
     * Filter a chat message packet.
     */
    private static final StanzaFilter chatFilter = new MessageTypeFilter(Message.Type.chat);

    /**
     * Filter a group chat packet.
     */
    public static final StanzaFilter groupChatFilter = new MessageTypeFilter(Message.Type.groupchat);

    /**
     * Filter a headline message packet.
     */
    private static final StanzaFilter headlineFilter = new MessageTypeFilter(Message.Type.headline);

    /**
     * Filter an error message packet.
     */
    public static final StanzaFilter errorFilter = new MessageTypeFilter(Message.Type.error);

    /**
     * Filter a normal or chat message packet.
     */
    private static final StanzaFilter normalOrChatFilter = new OrFilter(normalFilter, chatFilter);

    /**
     * Filter a normal, chat or headline message packet.
     */
    public static final StanzaFilter messageFilter = new OrFilter(normalOrChatFilter, headlineFilter);

    /**
     * Unlike the IQ filter, this type is not checked for null at construction.
     */
    private final Message.Type type;

    /**
     * Only called for Message stanzas, since the superclass filters on Message.class first.
     */
    @Override
    protected boolean acceptSpecific(Message message) {
        return matchesType(message);
    }

    /**
     * Creates a new message type filter using the specified type.<p>
     *
     * Usually instead of creating a new MessageTypeFilter you should use the predefined static
     * filters.
     *
     * @param type the message type to filter.
     */
    public MessageTypeFilter(Message.Type type) {
        super(Message.class);
        this.type = type;
    }

    /**
     * Checks if the provided message type equals to this message type filter type. Will return
     * true if the message type matches.
     *
     * @param message the message packet to check the type of.
     * @return true if the message packet's type matches.
     */
    protected boolean matchesType(Message message) {
        // Identity comparison of enum constants.
        return message.getType() == this.type;
    }
}
