// Stand-in for the YouTube Player API's YouTubePlayer under its obfuscated name: a is cueVideo, ey.a the OnInitializedListener, ey.b the Provider.
package unnamed;

public interface ey {

    void a(String videoId);

    interface a {
        void a(b provider, ey player, boolean wasRestored);

        void a(b provider, ex result);
    }

    interface b {
        void a(String developerKey, a listener);
    }
}
