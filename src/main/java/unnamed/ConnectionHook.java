/*
 * Abstract callback that subclasses implement to receive an XMPPConnection through
 * onConnectionReady.
 */
package unnamed;

import org.jivesoftware.smack.XMPPConnection;

public abstract class ConnectionHook {

    public abstract void onConnectionReady(XMPPConnection connection);

}
