package unnamed;

/**
 * The server answered a call with an error; its details come with it as a RequestError.
 */
public class RequestFailedException extends Exception {
}
