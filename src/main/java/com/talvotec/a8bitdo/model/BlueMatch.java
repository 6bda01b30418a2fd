/*
 * Pairs a HandleDevice with a BluetoothDevice. Both start null and are set and returned through
 * plain accessors, with no checks or copying.
 */
package com.talvotec.a8bitdo.model;

import android.bluetooth.BluetoothDevice;

public class BlueMatch {

    HandleDevice handleDevice;
    BluetoothDevice bluetoothDevice;

    public HandleDevice getHandleDevice() {
        return handleDevice;
    }

    public void setHandleDevice(HandleDevice handleDevice) {
        this.handleDevice = handleDevice;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }



}
