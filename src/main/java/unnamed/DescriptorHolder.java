package unnamed;

/**
 * The message handler of a session: SocketReader hands it every frame but the key exchange, and
 * ConnectionTask and SocketReader report the connect result and a lost connection to it.
 */
public interface DescriptorHolder {

    /** A frame from the server, deciphered, in read mode. */
    void onMessage(Packet packet);

    /** The socket is open and the -27 hello has gone out. */
    void onConnectOK();

    /** The connect failed, or the connection dropped within 500 ms of opening. */
    void onConnectionFail();

    /** An open connection was lost. */
    void onDisconnected();
}
