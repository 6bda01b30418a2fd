/*
 * Stand-in for the device's local (Unix) sockets, which Robolectric lacks: shadows of
 * android.net.LocalServerSocket and android.net.LocalSocket with only the members ServerThread
 * calls, over java.nio's Unix-domain socket channels on a socket file named after the socket in
 * the temp folder. Used with @Config(shadows = {LocalSockets.ServerSocket.class, LocalSockets.Socket.class}).
 */
package stubs;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class LocalSockets {
    /** The socket file for a local socket's name. */
    public static Path path(String name) {
        return Paths.get(System.getProperty("java.io.tmpdir"), name);
    }

    @Implements(LocalServerSocket.class)
    public static class ServerSocket {
        private ServerSocketChannel channel;

        @Implementation
        protected void __constructor__(String name) throws IOException {
            // A device's local socket goes with its process; a socket file stays, so an old one goes.
            Path path = path(name);
            Files.deleteIfExists(path);
            channel = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
            channel.bind(UnixDomainSocketAddress.of(path));
        }

        @Implementation
        protected LocalSocket accept() throws IOException {
            LocalSocket socket = new LocalSocket();
            ((Socket) Shadow.extract(socket)).channel = channel.accept();
            return socket;
        }
    }

    @Implements(LocalSocket.class)
    public static class Socket {
        private SocketChannel channel;

        @Implementation
        protected InputStream getInputStream() {
            return Channels.newInputStream(channel);
        }

        @Implementation
        protected OutputStream getOutputStream() {
            return Channels.newOutputStream(channel);
        }

        @Implementation
        protected void close() throws IOException {
            channel.close();
        }
    }
}
