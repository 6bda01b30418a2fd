/*
 * Stand-in for the device's touch-injection helper (a device-side program): listens on
 * 127.0.0.1:12121 and keeps each 165-byte layout packet the app sends; sends the 3-byte messages
 * [kind, low, high] to the app's WindowManagerServer, one connection a message, and returns the
 * server's answer.
 * Run alone: java -cp target/classes:target/test-classes stubs.InjectHelper [KIND LOW HIGH]
 */
package stubs;

import com.talvotec.a8bitdo.tool.Const;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class InjectHelper {
    public final List<byte[]> packets = Collections.synchronizedList(new ArrayList<byte[]>());
    private final ServerSocket serverSocket;

    public InjectHelper() throws IOException {
        serverSocket = new ServerSocket(Const.InjectEventDetailPost, 50, InetAddress.getByName("127.0.0.1"));
        new Thread() {
            @Override
            public void run() {
                try {
                    while (true) {
                        Socket socket = serverSocket.accept();
                        byte[] packet = new byte[165];
                        new DataInputStream(socket.getInputStream()).readFully(packet);
                        packets.add(packet);
                        System.out.println("layout packet: " + Arrays.toString(packet));
                        socket.close();
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        }.start();
    }

    public static byte[] send(int kind, int low, int high) throws IOException {
        Socket socket = new Socket("127.0.0.1", Const.WindowManagerServerPost);
        socket.getOutputStream().write(new byte[]{(byte) kind, (byte) low, (byte) high});
        InputStream in = socket.getInputStream();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        for (int n; (n = in.read(buffer)) > 0; ) {
            answer.write(buffer, 0, n);
        }
        socket.close();
        return answer.toByteArray();
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 3) {
            byte[] answer = send(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
            System.out.println("answer: " + Arrays.toString(answer));
        } else {
            new InjectHelper();
        }
    }
}
