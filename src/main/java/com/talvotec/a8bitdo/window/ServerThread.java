/*
 * Serves an Android local socket named "com.repackaging.localsocket". For each client it reads one
 * byte, logs it, answers with the single byte 'y' and closes the connection. run returns only if
 * the server socket can't be created, so it must run on its own thread.
 */
package com.talvotec.a8bitdo.window;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ServerThread implements Runnable{
	private static final String TAG = "ServerThread";

		@Override
		public void run() {
			LocalServerSocket server;
			try {
				server = new LocalServerSocket("com.repackaging.localsocket");
				LocalSocket client;
				System.out.println("测试服务器");
				while (true) {
					client = server.accept();
					// A failing client is closed and the server goes on to the next.
					try {
						InputStream is = client.getInputStream();
						OutputStream os = client.getOutputStream();
						byte[] b = new byte[1];
						is.read(b);
						System.out.println("接受到客户端的:"+b[0]);
						byte[] c = new byte[1];
						c[0] = 'y';
						os.write(c);
						client.close();
						is.close();
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
						client.close();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
