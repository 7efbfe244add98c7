package unnamed;

/**
 * Carries a logged message to the crash reporter as an exception, for entries logged without one.
 */
public class LoggedMessageException extends Exception {

    public LoggedMessageException(String message) {
        super(message);
    }
}
