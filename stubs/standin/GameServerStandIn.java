package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain stand-in for the game server (the real server is not rebuilt). It speaks only the
 * framing of the client's ConnectionManager / SocketReader, nothing of the game:
 * <ul>
 * <li>it listens on a loopback port and serves one client at a time;</li>
 * <li>it answers the client's -27 hello with a -27 frame holding a key it draws at random
 * ({@code [n][n bytes]}, each byte sent XORed with the one before, as the client chains them back);</li>
 * <li>from then on it deciphers every frame it gets with the rolling XOR (type, both length bytes
 * except for type -31, payload) and records it (standalone, it prints it); it sends nothing back of its own;</li>
 * <li>{@link #send} sends a frame of its own, as a -32 long frame (4-byte length) when asked;</li>
 * <li>{@link #sendLine} sends a frame typed as a line: its type, then its fields. It has no
 * answers of its own: what the client gets is what a person types.</li>
 * </ul>
 * Standalone: {@code java stubs/standin/GameServerStandIn.java [port]} (default 14444); it prints
 * the type and length of each frame it gets and sends each line typed on its standard input, for
 * example {@code 5 1 bob "hello there"} (a private chat line from bob).
 */
public final class GameServerStandIn {

    /** A deciphered frame from the client. */
    public static final class Frame {
        public final byte type;
        public final byte[] payload;

        Frame(byte type, byte[] payload) {
            this.type = type;
            this.payload = payload;
        }
    }

    private final ServerSocket server;
    private final boolean verbose;
    /** Frames the client sent, deciphered, the -27 hello included. */
    public final BlockingQueue<Frame> received = new LinkedBlockingQueue<Frame>();
    private final Random random = new Random();
    private volatile Socket client;
    private DataOutputStream out;
    private byte[] key;
    private int inIndex;
    private int outIndex;
    private Thread acceptThread;

    public GameServerStandIn(int port, boolean verbose) throws IOException {
        this.server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        this.verbose = verbose;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Starts accepting clients on a background thread. */
    public GameServerStandIn start() {
        acceptThread = new Thread(new Runnable() {
            public void run() {
                acceptLoop();
            }
        }, "stand-in server");
        acceptThread.setDaemon(true);
        acceptThread.start();
        return this;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                serve(s);
            } catch (IOException e) {
                // socket closed or client gone: wait for the next one
            }
        }
    }

    private void serve(Socket s) throws IOException {
        DataInputStream in;
        synchronized (this) {
            client = s;
            out = new DataOutputStream(s.getOutputStream());
            key = null;
            inIndex = 0;
            outIndex = 0;
        }
        in = new DataInputStream(s.getInputStream());
        if (verbose) {
            System.out.println("client connected from " + s.getRemoteSocketAddress());
        }
        try {
            while (true) {
                byte type = decipherIn(in.readByte());
                int length;
                if (type == -31) {
                    length = in.readUnsignedShort();
                } else {
                    length = ((decipherIn(in.readByte()) & 0xff) << 8) | (decipherIn(in.readByte()) & 0xff);
                }
                byte[] payload = new byte[length];
                in.readFully(payload);
                for (int i = 0; i < length; i++) {
                    payload[i] = decipherIn(payload[i]);
                }
                received.add(new Frame(type, payload));
                if (verbose) {
                    System.out.println("frame type " + type + ", " + length + " bytes");
                }
                if (type == -27 && key == null) {
                    sendKey();
                }
            }
        } finally {
            s.close();
            if (verbose) {
                System.out.println("client gone");
            }
        }
    }

    private synchronized byte decipherIn(byte b) {
        if (key == null) {
            return b;
        }
        byte r = (byte) (b ^ key[inIndex]);
        inIndex = (inIndex + 1) % key.length;
        return r;
    }

    private byte cipherOut(byte b) {
        if (key == null) {
            return b;
        }
        byte r = (byte) (b ^ key[outIndex]);
        outIndex = (outIndex + 1) % key.length;
        return r;
    }

    /** Draws a key of 8 to 32 bytes and sends it plain as a -27 frame; both ways are ciphered after it. */
    private synchronized void sendKey() throws IOException {
        byte[] k = new byte[8 + random.nextInt(25)];
        random.nextBytes(k);
        byte[] payload = new byte[k.length + 1];
        payload[0] = (byte) k.length;
        for (int i = 0; i < k.length; i++) {
            payload[i + 1] = (byte) (i == 0 ? k[0] : k[i] ^ k[i - 1]);
        }
        send((byte) -27, payload, false);
        key = k;
    }

    /** The key drawn for the current client, or null before the exchange. */
    public synchronized byte[] key() {
        return key;
    }

    /**
     * Sends a frame to the current client, enciphered once the key is out. A long frame is
     * {@code [-32][type][4-byte length][payload]}, otherwise {@code [type][2-byte length][payload]}.
     */
    public synchronized void send(byte type, byte[] payload, boolean longFrame) throws IOException {
        if (out == null) {
            throw new IOException("no client");
        }
        int n = payload.length;
        if (longFrame) {
            out.writeByte(cipherOut((byte) -32));
            out.writeByte(cipherOut(type));
            out.writeByte(cipherOut((byte) (n >>> 24)));
            out.writeByte(cipherOut((byte) (n >>> 16)));
        } else {
            out.writeByte(cipherOut(type));
        }
        out.writeByte(cipherOut((byte) (n >>> 8)));
        out.writeByte(cipherOut((byte) n));
        byte[] body = new byte[n];
        for (int i = 0; i < n; i++) {
            body[i] = cipherOut(payload[i]);
        }
        out.write(body);
        out.flush();
    }

    /**
     * Sends a frame typed as a line: the type, then the fields, each written as the client reads
     * it: a whole number as a 4-byte int, {@code @file} as the file's bytes, any other word or a
     * "quoted text" as a UTF text. Past 65535 bytes it goes as a long frame.
     */
    public void sendLine(String line) throws IOException {
        Matcher words = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream fields = new DataOutputStream(bytes);
        words.find();
        byte type = Byte.parseByte(words.group(2));
        while (words.find()) {
            String word = words.group(2);
            if (word == null) {
                fields.writeUTF(words.group(1));
            } else if (word.matches("-?\\d+")) {
                fields.writeInt(Integer.parseInt(word));
            } else if (word.startsWith("@")) {
                fields.write(Files.readAllBytes(Paths.get(word.substring(1))));
            } else {
                fields.writeUTF(word);
            }
        }
        send(type, bytes.toByteArray(), bytes.size() > 0xffff);
    }

    /** Drops the current client (the client sees the connection lost). */
    public void dropClient() throws IOException {
        Socket s = client;
        if (s != null) {
            s.close();
        }
    }

    public void stop() throws IOException {
        server.close();
        dropClient();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 14444;
        GameServerStandIn s = new GameServerStandIn(port, true).start();
        System.out.println("stand-in game server on 127.0.0.1:" + s.getPort());
        BufferedReader typed = new BufferedReader(new InputStreamReader(System.in));
        for (String line = typed.readLine(); line != null; line = typed.readLine()) {
            try {
                if (line.trim().length() > 0) {
                    s.sendLine(line);
                }
            } catch (Exception e) {
                System.out.println("not sent: " + e);
            }
        }
        s.acceptThread.join();
    }
}
