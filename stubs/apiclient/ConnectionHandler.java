// Small replacement for the API client's connection state.
package apiclient;

public final class ConnectionHandler implements connection.ConnectionListener {
    public boolean connected;
    public int lastCause;

    @Override
    public void onConnected() {
        connected = true;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        connected = false;
        lastCause = cause;
    }
}
