/*
 * Holds one device entry: a name, two int values, connection flags, a count and the platform
 * BluetoothDevice, all exposed through plain accessors. It implements Serializable, but because
 * device is transient it is null in any copy restored from a serialized stream, so setDevice has
 * to be called again before getDevice returns a device.
 */
package com.talvotec.a8bitdo.model;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

public class HandleDevice implements Serializable{
    /*
     * 名称
     * */
    String name;
    /*
     * 图片id
     * */
    int normalImagew;
    /*
     * 高光图片id
     * */
    int highlight;
    /*
     * 是否已连接
     * */
    boolean connent;

    /**
     * Kept apart from connent; nothing here stops both flags being true at once.
     */
    boolean connenting;

    /**
     * Stored and returned as is; nothing here increments or bounds it.
     */
    int count;

    /**
     * A Bluetooth device is not serializable, so it is left out of a serialized entry.
     */
    transient BluetoothDevice device;

    /**
     * Has two getters, isAutoConnent and getAutoConnent, and both return this field.
     */
    boolean autoConnent;

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public boolean isAutoConnent() {
        return autoConnent;
    }

    public boolean isConnenting() {
        return connenting;
    }

    public void setConnenting(boolean connenting) {
        this.connenting = connenting;
    }

    public boolean getAutoConnent() {
        return autoConnent;
    }

    public void setAutoConnent(boolean autoConnent) {
        this.autoConnent = autoConnent;
    }

    /**
     * Leaves out connenting, autoConnent and device, so logged output shows neither a pending
     * connection nor which device the entry holds.
     */
    @Override
    public String toString() {
        return "HandleDevice{" +
                "name='" + name + '\'' +
                ", normalImagew=" + normalImagew +
                ", highlight=" + highlight +
                ", connent=" + connent +
                ", count=" + count +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNormalImagew() {
        return normalImagew;
    }

    public void setNormalImagew(int normalImagew) {
        this.normalImagew = normalImagew;
    }

    public int getHighlight() {
        return highlight;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

    public boolean isConnent() {
        return connent;
    }

    public void setConnent(boolean connent) {
        this.connent = connent;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
