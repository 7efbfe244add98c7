// Stand-in for Timber under another of the app's names: the same logger.
package unnamed;

public class Logger extends Logger2 {
}
