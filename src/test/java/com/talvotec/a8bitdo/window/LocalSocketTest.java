/*
 * Starts HomeActivity, takes the service Intent it started and creates WindowManagerService from
 * it. It then connects twice to the server's local socket through the Unix-domain path
 * LocalSockets gives for that socket's name, checking each one-byte answer.
 */
package com.talvotec.a8bitdo.window;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.talvotec.a8bitdo.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import stubs.LocalSockets;

/** ServerThread, started by the WindowManagerService that home starts, answers each client of its local socket with 'y'. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LocalSockets.ServerSocket.class, LocalSockets.Socket.class})
public class LocalSocketTest {
    @Test
    public void eachClientGetsY() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Only create is run on the service, using the exact Intent home started.
        Robolectric.buildService(WindowManagerService.class, shadowOf(home).getNextStartedService()).create();
        // A second client shows that the server keeps answering after the first client has closed.
        for (int i = 0; i < 2; i++) {
            SocketChannel client = connect();
            // One byte is sent; its value does not matter to the check.
            client.write(ByteBuffer.wrap(new byte[] {1}));
            ByteBuffer answer = ByteBuffer.allocate(1);
            client.read(answer);
            client.close();
            assertEquals('y', answer.get(0));
        }
    }

    private static SocketChannel connect() throws Exception {
        // The server thread starts on its own, so connecting is retried every 100 ms; after 51
        // failed tries, about five seconds, the last IOException is rethrown.
        for (int tries = 0; ; tries++) {
            try {
                SocketChannel client = SocketChannel.open(StandardProtocolFamily.UNIX);
                client.connect(UnixDomainSocketAddress.of(LocalSockets.path("com.repackaging.localsocket")));
                return client;
            } catch (IOException e) {
                if (tries == 50) throw e;
                Thread.sleep(100);
            }
        }
    }
}
