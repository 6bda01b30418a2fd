/*
 * Runs a one-tap Bluetooth connect screen for one game pad model; a subclass supplies the pad
 * name, button images and test-screen choice in initData. onCreateView loads that data, gets the
 * adapter and builds the button, ripple and texts. onResume resets the button, checks bonded pads
 * against the HID connected list and registers a receiver; onPause cancels discovery and
 * unregisters it. A tap opens the test screen when thisBuletoothDevice holds a pad, or else starts
 * discovery. The receiver then pairs or connects a matching pad, retries a failed scan once, and
 * switches the button between normal and highlight looks as the input connection comes and goes.
 */
package com.talvotec.a8bitdo.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talvotec.a8bitdo.R;
import com.talvotec.a8bitdo.tool.Tool;
import com.talvotec.a8bitdo.utils.HidConncetUtil;
import com.talvotec.a8bitdo.utils.RippleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A simple {@link Fragment} subclass.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public abstract class BasicOneKeyConnent extends Fragment {

    private View view;
    private Button connentButton;
    private TextView promptTextView;
    private TextView manualTextView;
    private BlueBroadcastReceiver mBlueBroadcastReceiver;
    private BluetoothAdapter mBluetoothAdapter;
    private HidConncetUtil mHidConncetUtil;
    private TextView textView;
    private Drawable circle_connentButtonImage;
    private RippleView mRippleView;
    private Handler handler = new Handler();
    /**
     * Set only by the subclass in initData; connentName is matched against device names, and the
     * two image ids are decoded into the round button background.
     */
    public String connentName;
    public int connentImage;
    public int connentHighlightImage;
    /**
     * While true, initPair stops at the first bonded pad without checking whether it is connected.
     */
    private boolean isManualDisConnent = false;
    /**
     * The pad found to be connected; while it is non-null a button tap opens the test screen
     * instead of searching.
     */
    private BluetoothDevice thisBuletoothDevice;
    /**
     * Limits the connected toast to the first success; disConnent clears it so the next
     * reconnection shows the toast again.
     */
    private boolean fristShow = false;
    public boolean ispro;
    boolean autoJempTest = false;

    public BasicOneKeyConnent() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData must run before initView, because changeNormal decodes connentImage, and before
        // any name matching uses connentName.
        initData();
        initBlue();
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_basiconekeyconnent, null);
        initView();
        initEevent();
        return view;
    }

    /**
     * Implementations must set connentName, connentImage, connentHighlightImage and ispro.
     */
    abstract public void initData();

    private void checkConnected() {
        // 4 = HID host profile
        mBluetoothAdapter.getProfileProxy(getActivity(), new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int i, final BluetoothProfile bluetoothProfile) {
                // Only the profile requested below is handled; any other id leaves the state
                // untouched.
                if (i == 4) {
                    List<BluetoothDevice> list = bluetoothProfile.getConnectedDevices();
                    for (BluetoothDevice device : list) {
                        // Uses an exact name match here, while isGamePad accepts any name that
                        // contains connentName.
                        if (device.getName().equals(connentName)) {
                            isfound = true;
                            connentSuccess();
                            autoJempTest = true;
                            thisBuletoothDevice = device;
                        }
                    }
                }
            }

            @Override
            public void onServiceDisconnected(int i) {
            }
        }, 4);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on each resume and set true again by whichever check finds the pad connected.
        autoJempTest = false;
        // Re-checks bonded pads each time the screen returns, because connection events are not
        // received while it is paused.
        initPair();
        registerReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a pending toast-cancel callback so it cannot run while the screen is hidden.
        handler.removeCallbacks(runnable);
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        unreceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHidConncetUtil = null;
    }

    /**
     * 按键动画结束
     */
    private void endBtnAnimation() {
        // Restores whichever round image changeNormal or changeHighlight stored last, so the
        // button keeps its connected or normal look after the ripple stops.
        connentButton.setBackground(circle_connentButtonImage);
        mRippleView.stopRipple();
    }

    /**
     * 按开始动画
     */
    private void startBtnAnimation() {
        promptTextView.setText(R.string.search);
        mRippleView.startRipple();
        manualTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs after the second scan in a row ends without a match; it resets the prompt and shows the
     * manual-settings link that startBtnAnimation hid.
     */
    private Handler noFindHandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            endBtnAnimation();
            promptTextView.setText(getString(R.string.oneConnect));
            Toast.makeText(getActivity(), getString(R.string.noSearch), Toast.LENGTH_SHORT).show();
            manualTextView.setVisibility(View.VISIBLE);
        }
    };


    /**
     * 初始化Button RippleView promptTextView
     */
    private void initView() {
        initconnentButton();
        initRippleView();
        initTextView();
    }

    /**
     * 初始化事件
     */
    private void initEevent() {
        connentButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                // A known connected pad goes straight to testing; otherwise the tap starts a new
                // search.
                if (thisBuletoothDevice != null) {
                    jumpTest();
                } else {
                    connent();
                }
            }
        });
        manualTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system Bluetooth settings so the user can pair by hand.
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                getActivity().startActivity(intent);
            }
        });
    }


    /**
     * 自动连接数据
     */
    private void connent() {
        // Starting discovery while one is running would restart it, so a second click during a
        // scan does nothing. Without a Bluetooth adapter there is nothing to search with.
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isDiscovering()) {
            // A new search starts with nothing found and its one retry unused.
            isfound = false;
            searchCount = 0;
            mBluetoothAdapter.startDiscovery();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 跳转测试
     */
    private void jumpTest() {

        // ispro picks the test screen; both use request code 1, and onActivityResult only passes
        // the result to super.
        if (ispro) {
            Intent intent = new Intent(getActivity(), HandleDeviceTestPRO.class);
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(getActivity(), HandleDeviceTestNES30.class);
            startActivityForResult(intent, 1);

        }
    }

    /**
     * ------------------- 初始化 UI 声明周期相关---------------------
     */


    private void initconnentButton() {
        connentButton = view.findViewById(R.id.bluetoothButton);
        changeNormal();
    }


    private void changeNormal() {
        // Decodes the image at full size and crops it to a circle as wide as the bitmap, storing
        // the result so endBtnAnimation can reuse it.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), connentImage);
        Bitmap bmp1 = createCircleImage(bmp, bmp.getWidth());
        circle_connentButtonImage = new BitmapDrawable(bmp1);
        connentButton.setBackground(circle_connentButtonImage);
    }

    private void changeHighlight() {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), connentHighlightImage);
        Bitmap bmp1 = createCircleImage(bmp, bmp.getWidth());
        circle_connentButtonImage = new BitmapDrawable(bmp1);
        connentButton.setBackground(circle_connentButtonImage);
    }

    private Bitmap createCircleImage(Bitmap source, int min) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The target is a min by min square; the source is drawn at 0,0 without scaling, so with
        // min set to the width a taller image keeps only its top square.
        Bitmap target = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        /**
         * 产生一个同样大小的画布
         */
        Canvas canvas = new Canvas(target);
        /**
         * 首先绘制圆形
         */
        canvas.drawCircle(min / 2, min / 2, min / 2, paint);
        /**
         * 使用SRC_IN
         */
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        /**
         * 绘制图片
         */
        canvas.drawBitmap(source, 0, 0, paint);
        return target;
    }

    Toast toast;

    private void connentSuccess() {
        // changeHighlight must come first, since endBtnAnimation applies the drawable it stores.
        changeHighlight();
        endBtnAnimation();
        promptTextView.setText(getString(R.string.connent));
        if (!fristShow) {
            toast = Toast.makeText(getActivity(), getString(R.string.connectedClick), Toast.LENGTH_SHORT);
            toast.show();
        }
        fristShow = true;
        // Both ripple strokes switch to the connected colour with alpha 140 of 255; disConnent and
        // onConnent set them back to translucent black.
        mRippleView.setOutStrokePaintColor(Color.argb(140, 0, 0x9e, 0xeb));
        mRippleView.setInStrokePaintColor(Color.argb(140, 0, 0x9e, 0xeb));
        mRippleView.invalidate();

    }


    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Needs toast set, which happens only when connentSuccess shows its first toast.
            toast.cancel();
        }
    };

    private void disConnent() {
        // Keeps thisBuletoothDevice, which the receiver clears before calling this; unlike
        // onConnent it also resets fristShow.
        changeNormal();
        promptTextView.setText(getString(R.string.oneConnect));
        fristShow = false;
        mRippleView.setOutStrokePaintColor(Color.argb(140, 0, 0, 0));
        mRippleView.setInStrokePaintColor(Color.argb(140, 0, 0, 0));
        mRippleView.invalidate();

    }

    private void onConnent() {
        changeNormal();
        // Forgets the pad so each initPair starts from a normal button and only a fresh check can
        // mark it connected again.
        thisBuletoothDevice = null;
        promptTextView.setText(getString(R.string.oneConnect));
        mRippleView.setOutStrokePaintColor(Color.argb(140, 0, 0, 0));
        mRippleView.setInStrokePaintColor(Color.argb(140, 0, 0, 0));
        mRippleView.invalidate();

    }


    private void initRippleView() {
        mRippleView = view.findViewById(R.id.root_rv);
        mRippleView.setRadius(180);
        mRippleView.setStrokeWidth(0);
        // Pads, as told by Tool.isPad, get twice the ripple duration of phones.
        if (Tool.isPad(getActivity())) {
            mRippleView.setDuration(3000);
        } else {
            mRippleView.setDuration(1500);
        }

        mRippleView.setOutStrokePaintColor(Color.argb(140, 0, 0, 0));
        mRippleView.setInStrokePaintColor(Color.argb(140, 0, 0, 0));
        mRippleView.setRepeatCount(2000);
        mRippleView.setCirclePoint(500, 200);

    }


    private void initTextView() {
        promptTextView = view.findViewById(R.id.promptTextView);
        manualTextView = view.findViewById(R.id.manualTextView);
        textView = view.findViewById(R.id.textView);
        // Stays hidden; the receiver appends search and pairing notes to it as a running log.
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * ------------------- 初始化 UI 声明周期相关---------------------
     */


    /**
     * ---------------------------------------蓝牙相关 ------------------------
     */

    private void initBlue() {
        // 初始化 蓝牙
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Created before the adapter check, so mHidConncetUtil is set even on a device without
            // Bluetooth; with an adapter it is created again below.
            mHidConncetUtil = new HidConncetUtil(getActivity());
        }
        mBlueBroadcastReceiver = new BlueBroadcastReceiver();
        //有可能为null，那就说明该手机不支持蓝牙功能
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            // Turning Bluetooth on only when it is off.
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mHidConncetUtil = new HidConncetUtil(getActivity());
            }
        }
    }

    /**
     * 判断搜索到的设备是手柄之一
     *
     * @param device
     * @return
     */
    private boolean isGamePad(BluetoothDevice device) {
        // Null-safe: a missing device or an empty or null name is never a pad. A name such as
        // "8Bitdo FC30 Pro X" would match connentName "8Bitdo FC30 Pro" because only containment
        // is tested.
        return device != null && !TextUtils.isEmpty(device.getName()) && device.getName().contains(connentName);
    }

    /**
     * 判断已配对设备的连接状况
     */
    private void initPair() {
        // Resets the button and forgets the pad before the bonded list is checked again.
        onConnent();
        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> mSet = mBluetoothAdapter.getBondedDevices();
            Iterator<BluetoothDevice> mIterator = mSet.iterator();
            while (mIterator.hasNext()) {
                BluetoothDevice mBluetoothDevice = mIterator.next();
                if (isGamePad(mBluetoothDevice)) {
                    if (!isManualDisConnent) {
                        // Only checks the connection; each matching bonded pad gets its own
                        // asynchronous check, and any that reports connected marks success.
                        isConnected2(mBluetoothDevice);
                    } else {
                        break;
                    }

                }
            }
        }
    }

    // 判断连接
    private void isConnected2(final BluetoothDevice bluetoothDevice) {

        // Uses a new helper from getContext each call, while isConnected uses the shared field and
        // does nothing when it is null.
        HidConncetUtil hid = new HidConncetUtil(getContext());
        hid.getHidConncetList(new HidConncetUtil.GetHidConncetListListener() {
            @Override
            public boolean getSuccess(ArrayList<BluetoothDevice> list) {
                boolean flag = false;
                for (BluetoothDevice bluetoothDevice1 : list) {
                    // Matches by address, not name, so only the bonded device passed in can count.
                    if (bluetoothDevice.getAddress().equals(bluetoothDevice1.getAddress())) {
                        isfound = true;
                        connentSuccess();
                        thisBuletoothDevice = bluetoothDevice;
                        // Stops any running scan, since the pad is already connected.
                        mBluetoothAdapter.cancelDiscovery();
                        autoJempTest = true;
                        flag = true;
                        break;
                    } else {
                        flag = false;
                    }
                }
                // True only when the device appears in the list.
                return flag;
            }
        });
    }

    /**
     * 判断连接
     *
     * @param bluetoothDevice
     */
    private void isConnected(final BluetoothDevice bluetoothDevice) {


        if (mHidConncetUtil != null) {
            mHidConncetUtil.getHidConncetList(new HidConncetUtil.GetHidConncetListListener() {
                @Override
                public boolean getSuccess(ArrayList<BluetoothDevice> list) {
                    boolean flag = false;
                    for (BluetoothDevice bluetoothDevice1 : list) {
                        if (bluetoothDevice.getAddress().equals(bluetoothDevice1.getAddress())) {
                            isfound = true;
                            connentSuccess();
                            thisBuletoothDevice = bluetoothDevice;
                            mBluetoothAdapter.cancelDiscovery();
                            autoJempTest = true;
                            flag = true;
                            // The first address match ends the loop.
                            break;
                        } else {
                            flag = false;
                        }
                    }
                    return flag;
                }

            });
        }


    }

    /**
     * Registered in onResume and removed in onPause, so events arrive only while the screen is
     * visible.
     */
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_LOCAL_NAME_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        // The receiver's connection branch keys on this same action string.
        filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        getActivity().registerReceiver(mBlueBroadcastReceiver, filter);
    }

    private void unreceiver() {
        try {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, so a pause without a prior registration is ignored.
            getActivity().unregisterReceiver(mBlueBroadcastReceiver);
        } catch (IllegalArgumentException e) {

        }
    }

    /**
     * isfound is set by any path that finds the pad; searchCount counts retries since connent last
     * reset it to 0.
     */
    boolean isfound = false;
    int searchCount = 0;

    private class BlueBroadcastReceiver extends BroadcastReceiver {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Null for adapter-wide actions, so the device is used only in the device branches
            // below.
            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                startBtnAnimation();
            }
            if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                endBtnAnimation();
                // Trace: the first scan ends unmatched with searchCount 0, so a note is logged,
                // searchCount becomes 1 and a second scan starts; if that also ends unmatched, the
                // not-found message is sent and the method returns, giving two scans in all.
                if (!isfound) {
                    if (searchCount >= 1) {
                        noFindHandler.sendMessage(Message.obtain());
                        return;
                    }
                    textView.setText(textView.getText() + " 没有搜索到 重新搜索 ");
                    searchCount++;
                    mBluetoothAdapter.startDiscovery();

                }
            }
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                textView.setText(textView.getText() + device.getName());
                if (isGamePad(device)) {
                    // isfound must be set before cancelDiscovery, so the finished event that
                    // follows does not count as a failed scan and start a retry.
                    isfound = true;
                    mBluetoothAdapter.cancelDiscovery();
                    int state = device.getBondState();
                    switch (state) {
                        // 未配对
                        case BluetoothDevice.BOND_NONE:
                            // An unbonded pad is paired first; the bond-state branch below
                            // connects it once bonding completes.
                            mHidConncetUtil.pair(device);
                            textView.setText(textView.getText() + "未配对");
                            promptTextView.setText(getString(R.string.pairing));
                            break;
                        case BluetoothDevice.BOND_BONDING:
                            promptTextView.setText(getString(R.string.pairing));
                            textView.setText(textView.getText() + "配对中");
                            // A pad already bonding or bonded is asked to connect directly.
                            mHidConncetUtil.connect(device);
                            break;
                        // 以配对
                        case BluetoothDevice.BOND_BONDED:
                            promptTextView.setText(getString(R.string.pairing));
                            textView.setText(textView.getText() + "配对完成");
                            mHidConncetUtil.connect(device);
                            break;
                    }
                }
            }
            if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                if (isGamePad(device)) {
                    switch (device.getBondState()) {
                        case BluetoothDevice.BOND_BONDED:
                            textView.setText(textView.getText() + "配对完毕 正在连接");
                            mHidConncetUtil.connect(device);
                            // After asking to connect, checks the HID list in case the pad is
                            // already connected.
                            isConnected(device);
                            break;
                    }
                }
            }

            // Only the pad's own connection changes count, not those of other input devices.
            if (action.equals("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED") && isGamePad(device)) {
                // A missing extra reads as 0, which equals BluetoothProfile.STATE_DISCONNECTED, so
                // it is handled as a disconnect.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
                System.out.println("state= " + state);
                System.out.println("device= " + device);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    System.out.println("STATE_CONNECTED");

                    textView.setText(textView.getText() + " STATE_CONNECTED ");

                    connentSuccess();
                    // Remembering the pad makes the next tap open the test screen.
                    thisBuletoothDevice = device;
                } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    System.out.println("ACTION_ACL_CONNECTED");

                    textView.setText(textView.getText() + " ACTION_ACL_CONNECTED ");

                    connentSuccess();
                    thisBuletoothDevice = device;
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    System.out.println("STATE_DISCONNECTED");
                    // Clearing the pad makes the next tap search again instead of opening the test
                    // screen.
                    thisBuletoothDevice = null;

                    textView.setText(textView.getText() + " STATE_DISCONNECTED ");
                    disConnent();
                }
            }

        }
    }

    /**
     * ---------------------------------------蓝牙相关 ------------------------
     */
}
