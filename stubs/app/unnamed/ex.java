// Stand-in for the YouTube Player API's YouTubeInitializationResult under its obfuscated name: the stand-in player never fails to start, so it has no values.
package unnamed;

public final class ex {

    private ex() {
    }
}
