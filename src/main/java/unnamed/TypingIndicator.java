package unnamed;

/**
 * The "is typing" row at the end of a chat.
 */
public class TypingIndicator {
}
