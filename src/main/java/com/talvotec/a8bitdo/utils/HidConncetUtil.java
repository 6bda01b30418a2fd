/*
 * Works on the default Bluetooth adapter. getHidConncetList and connect each request a profile
 * proxy and act only in its onServiceConnected callback, which arrives later, so the device list
 * reaches the caller through a listener and never as a return value. pair only starts bonding;
 * connect is a separate step and is also asynchronous.
 */
package com.talvotec.a8bitdo.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;

/**
 * Pairs and connects pads through the HID host profile (profile 4) and lists the pads it has
 * connected.
 */
public class HidConncetUtil {
    private static final int INPUT_DEVICE = 4;
    private Context context;
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    public interface GetHidConncetListListener {
        boolean getSuccess(ArrayList<BluetoothDevice> list);
    }

    public HidConncetUtil(Context context) {
        this.context = context;
    }

    public void getHidConncetList(final GetHidConncetListListener listener) {
        mBluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                // The listener gets a fresh list that it may keep or change; its boolean answer is
                // not used.
                listener.getSuccess(new ArrayList<BluetoothDevice>(proxy.getConnectedDevices()));
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, INPUT_DEVICE);
    }

    public void pair(BluetoothDevice device) {
        // createBond returns at once; the bond completes or fails later, outside this method.
        device.createBond();
    }

    /**
     * The HID host's connect(BluetoothDevice) is hidden from apps, so it is called by reflection.
     */
    public void connect(final BluetoothDevice device) {
        mBluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                try {
                    // Finds connect on the proxy's runtime class; any failure, a missing method
                    // included, is only printed and leaves the pad unconnected.
                    proxy.getClass().getMethod("connect", BluetoothDevice.class).invoke(proxy, device);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, INPUT_DEVICE);
    }
}
