/*
 * Runs the one-key connect flow of M30Activity and NES30Activity against Robolectric's Bluetooth
 * shadows. Before each test the adapter is enabled and HidHost is registered as the proxy for
 * profile 4, so connection queries and connect calls land on its list. Each test builds pads with
 * a chosen bond state, sends system broadcasts through the application and idles the main looper.
 * It then checks the prompt text, the ripple animation, toasts, discovery restarts and which
 * activity a tap starts. One test round-trips a HandleDevice through Java serialization.
 */
package com.talvotec.a8bitdo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvotec.a8bitdo.R;
import com.talvotec.a8bitdo.model.HandleDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * BasicOneKeyConnent in a guide activity, with Robolectric's Bluetooth shadows and a HID
 * host profile proxy standing in for the Bluetooth stack and the pad.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyConnectTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with its own empty HidHost.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final HidHost hid = new HidHost();

    /**
     * The HID host profile's proxy: lists its connected pads and takes connect calls.
     */
    public static class HidHost implements BluetoothProfile {
        /**
         * Serves both as the answer to every connection query and as the record of connect calls;
         * tests also add to it directly to start with a pad already connected.
         */
        final List<BluetoothDevice> connected = new ArrayList<BluetoothDevice>();

        /**
         * Records each call, duplicates included, and always reports success.
         */
        public boolean connect(BluetoothDevice device) {
            connected.add(device);
            return true;
        }

        @Override
        public List<BluetoothDevice> getConnectedDevices() {
            return connected;
        }

        @Override
        public List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
            // Ignores the requested states and returns every device in the list.
            return connected;
        }

        @Override
        public int getConnectionState(BluetoothDevice device) {
            return connected.contains(device) ? STATE_CONNECTED : STATE_DISCONNECTED;
        }

        public BluetoothAdapter getAdapter() {
            return BluetoothAdapter.getDefaultAdapter();
        }

        public void onServiceConnected(IBinder service) {
        }

        public void onServiceDisconnected() {
        }
    }

    @Before
    public void bluetooth() {
        // With the adapter enabled, the flows under test go straight to searching and connecting.
        shadowOf(adapter).setEnabled(true);
        // Profile 4 is the number the screens ask the adapter for; its proxy is the HidHost field.
        shadowOf(adapter).setProfileProxy(4, hid);
    }

    /**
     * Every pad gets the same name; tests that need a different one set it again afterwards.
     */
    private BluetoothDevice pad(String address, int bondState) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName("8BitDo M30 gamepad");
        shadowOf(device).setBondState(bondState);
        return device;
    }

    /**
     * sendBroadcast only queues the intent; idling the main looper runs the receivers before the
     * next assertion.
     */
    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String prompt(Activity activity) {
        return ((TextView) activity.findViewById(R.id.promptTextView)).getText().toString();
    }

    @Test
    public void connectedBondedPadShowsConnectedAndTapOpensItsTest() {
        // The pad is bonded, listed among the adapter's bonded devices and already connected, so
        // the prompt reads connected from the start and a tap opens HandleDeviceTestPRO.
        BluetoothDevice pad = pad("00:11:22:33:44:55", BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(pad));
        hid.connected.add(pad);
        Activity m30 = Robolectric.buildActivity(M30Activity.class).setup().get();
        assertEquals(m30.getString(R.string.connent), prompt(m30));
        m30.findViewById(R.id.bluetoothButton).performClick();
        assertEquals(HandleDeviceTestPRO.class.getName(), shadowOf(m30).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapSearchesThenPairsAnUnbondedPadAndConnectsABondedOne() {
        // With nothing bonded, a tap starts discovery.
        Activity m30 = Robolectric.buildActivity(M30Activity.class).setup().get();
        m30.findViewById(R.id.bluetoothButton).performClick();
        assertTrue(adapter.isDiscovering());
        // The ripple's animator is read from root_rv's private field. The listener is added after
        // the tap, so it only records a start caused by the DISCOVERY_STARTED broadcast.
        ValueAnimator ripple = ReflectionHelpers.getField(m30.findViewById(R.id.root_rv), "animator");
        final boolean[] rippleStarted = {false};
        ripple.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                rippleStarted[0] = true;
            }
        });
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        assertEquals(m30.getString(R.string.search), prompt(m30));
        assertTrue(rippleStarted[0]);

        // setCreatedBond(true) makes createBond succeed, so the found unbonded pad ends up bonded
        // once the screen bonds it.
        BluetoothDevice unbonded = pad("00:11:22:33:44:56", BluetoothDevice.BOND_NONE);
        shadowOf(unbonded).setCreatedBond(true);
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, unbonded));
        assertEquals(BluetoothDevice.BOND_BONDED, unbonded.getBondState());

        // A found pad that is already bonded goes through the HID proxy. Only this pad is in the
        // list, so the pad paired just before it is not connected in the same step.
        BluetoothDevice bonded = pad("00:11:22:33:44:57", BluetoothDevice.BOND_BONDED);
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, bonded));
        assertEquals(Collections.singletonList(bonded), hid.connected);
    }

    @Test
    public void twoEmptyScansShowNotFoundAndTheSettingsLink() {
        Activity m30 = Robolectric.buildActivity(M30Activity.class).setup().get();
        m30.findViewById(R.id.bluetoothButton).performClick();
        // The first scan that ends empty starts discovery again instead of giving up.
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        assertTrue(adapter.isDiscovering());
        // The second empty scan shows the noSearch toast and reveals the manual link, whose tap
        // opens the system Bluetooth settings.
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        assertEquals(m30.getString(R.string.noSearch), ShadowToast.getTextOfLatestToast());
        View manual = m30.findViewById(R.id.manualTextView);
        assertEquals(View.VISIBLE, manual.getVisibility());
        manual.performClick();
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(m30).getNextStartedActivity().getAction());

        // A later search finds the pad; after it disconnects, a search that finds nothing again
        // retries once and then says so.
        m30.findViewById(R.id.bluetoothButton).performClick();
        BluetoothDevice pad = pad("00:11:22:33:44:59", BluetoothDevice.BOND_BONDED);
        // The found bonded pad is connected, and the disconnect broadcast that follows puts the
        // screen back to its searching state.
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, pad));
        broadcast(new Intent("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED")
                .putExtra(BluetoothDevice.EXTRA_DEVICE, pad).putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
        // The toast count is taken here so the final check only counts toasts from this second
        // round.
        int toasts = ShadowToast.shownToastCount();
        m30.findViewById(R.id.bluetoothButton).performClick();
        // The same one-retry rule holds again: one restart, then exactly one new toast.
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        assertTrue(adapter.isDiscovering());
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void aDeviceEntryWithItsPadSerializes() throws Exception {
        // The entry holding a BluetoothDevice goes through object streams without throwing; only
        // the name is compared afterwards.
        HandleDevice entry = new HandleDevice();
        entry.setName("M30");
        entry.setDevice(pad("00:11:22:33:44:61", BluetoothDevice.BOND_BONDED));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(entry);
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("M30", ((HandleDevice) copy).getName());
    }

    @Test
    public void withoutBluetoothTheConnectPageTakesATapAndPauses() {
        // With no Bluetooth support, the tap and the pause complete without throwing, and the
        // prompt keeps its one-key connect text.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        ActivityController<M30Activity> m30 = Robolectric.buildActivity(M30Activity.class).setup();
        m30.get().findViewById(R.id.bluetoothButton).performClick();
        m30.pause();
        assertEquals(m30.get().getString(R.string.oneConnect), prompt(m30.get()));
    }

    @Test
    public void inputProfileBroadcastSetsConnectedAndDisconnected() {
        // NES30Activity listens for the input profile's connection broadcasts. A device named
        // Keyboard leaves the prompt alone, while the named pad switches it to connected, and its
        // disconnect switches it back.
        Activity nes30 = Robolectric.buildActivity(NES30Activity.class).setup().get();
        BluetoothDevice pad = pad("00:11:22:33:44:58", BluetoothDevice.BOND_BONDED);
        shadowOf(pad).setName("8Bitdo NES30 GamePad");
        String action = "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED";
        BluetoothDevice keyboard = adapter.getRemoteDevice("00:11:22:33:44:60");
        shadowOf(keyboard).setName("Keyboard");
        broadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, keyboard).putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED));
        assertEquals(nes30.getString(R.string.oneConnect), prompt(nes30));
        broadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, pad).putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED));
        assertEquals(nes30.getString(R.string.connent), prompt(nes30));
        nes30.findViewById(R.id.bluetoothButton).performClick();
        // While the pad is connected, a tap opens HandleDeviceTestNES30 rather than starting a
        // search.
        assertEquals(HandleDeviceTestNES30.class.getName(), shadowOf(nes30).getNextStartedActivity().getComponent().getClassName());
        broadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, pad).putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
        assertEquals(nes30.getString(R.string.oneConnect), prompt(nes30));
    }
}
