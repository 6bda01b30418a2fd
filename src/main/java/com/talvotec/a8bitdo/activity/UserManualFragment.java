/*
 * Shows a grid of controller image buttons under an auto-scrolling image banner, and opens a
 * per-controller activity when a button is released. onCreateView first sizes the banner and rows
 * and fills the banner from paths saved earlier through Tool, then loads the button bitmaps and
 * touch listeners. While the fragment is resumed, a connectivity receiver is registered. On a
 * connected broadcast with no slides yet, it fetches a JSON slide list over HTTP, saves it through
 * Tool, and posts to the handler so updateImage switches the banner to remote images.
 * GlideImageLoader draws each banner image and links it to the matching slide's detail screen.
 */
package com.talvotec.a8bitdo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.talvotec.a8bitdo.R;
import com.talvotec.a8bitdo.model.Slide;
import com.talvotec.a8bitdo.tool.Const;
import com.talvotec.a8bitdo.tool.Tool;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UserManualFragment extends Fragment {
    /**
     * The buttons are bound by view id in initImageButtonView, and each is paired with a normal
     * bitmap and a "_h" pressed bitmap declared below.
     */
    ImageButton zero, arcadejoystick, nes30, fc30, fc30game, nes30game, snes30, sfc30, nesj, sfc30pro, snes30pro, N30Pro2, SN30Plus, M30;
    /**
     * Normal and pressed bitmap pairs, decoded once per view creation and swapped by
     * imageButtonStyle on touch.
     */
    Bitmap zerobitmap, zerobitmap_h, arcadejoystickbitmap, arcadejoystickbitmap_h, nes30bitmap, nes30bitmap_h;
    Bitmap fc30bitmap, fc30bitmap_h, fc30gamebitmap, fc30gamebitmap_h, nes30gamebitmap, nes30gamebitmap_h, snes30bitmap, snes30bitmap_h;
    Bitmap sfc30bitmap, sfc30bitmap_h, nesjbitmap, nesjbitmap_h, sfc30probitmap, sfc30probitmap_h, snes30probitmap, snes30probitmap_h;
    Bitmap N30Pro2BitMap, N30Pro2BitMap_h, M30Bitmap, M30Bitmap_h, SN30PlusBitmap, SN30PlusBitmap_h;
    /**
     * Root of the inflated layout; every findViewById here goes through it, so onCreateView must
     * set it before any init method runs.
     */
    View view;
    Banner banner;
    /**
     * Window height in pixels, read in onCreateView before initBanner uses it to size the banner.
     */
    int screenHeight;
    /**
     * Created on the first onResume and reused afterwards; it is registered on each resume and
     * unregistered on each pause.
     */
    NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Slides from the last successful fetch, replaced as a whole and never appended to. It stays
     * empty until then, and the receiver checks that emptiness before fetching.
     */
    List<Slide> slidelist = new ArrayList<Slide>();

    /**
     * Carries work from OkHttp's callback thread back to the thread that built this fragment,
     * because the banner view must be updated there. A what of 1 starts a fetch; any other value,
     * including the 0 from the bare Message.obtain() in loadSlideUrl, refreshes the banner.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadSlideUrl();
            } else {
                updateImage();
            }
        }

    };


    /**
     * Joins each slide's photo name onto the image base URL (photo name "a.jpg" becomes the base
     * followed by "a.jpg") and hands the list to the banner in slide order. An empty slidelist
     * gives the banner an empty list.
     */
    private void updateImage() {
        List<String> stringList = new ArrayList<>();
        for (Slide slide : slidelist) {
            stringList.add("http://tools.gamepadvendor.example/hotpic/images/" + slide.getPhotoName());
        }
        System.out.println("Count: " + stringList.size());
        banner.update(stringList);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params come only from the layout file.
        view = inflater.inflate(R.layout.fragment_usermanual, null);
        screenHeight = Tool.getWindowHeight(getActivity());
        // Order matters: screenHeight must be set before initBanner, and initImageButtonView must
        // fill the bitmap fields before initImageButtonClick captures them.
        initBanner();
        initLinearView();
        initImageButtonView();
        initImageButtonClick();
        return view;
    }

    /**
     * Shows banner paths cached by an earlier fetch, so images appear before the network answers.
     */
    private void initBanner() {
        banner = view.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        ViewGroup.LayoutParams layoutParam = banner.getLayoutParams();
        // Sets the banner to 30 percent of window height, so 1920 px gives 576. The params object
        // is changed in place without a setLayoutParams call.
        layoutParam.height = (int) (screenHeight * 0.3);
        List<String> pathlist = new ArrayList<String>();
        // The count and paths are those written by loadSlideUrl on an earlier fetch. Index i runs
        // from 0 to count-1, matching how they were saved.
        int BannerCount = Tool.getBannerCount(getContext());
        for (int i = 0; i < BannerCount; i++) {
            String BannerPath = Tool.getBannerPathsWithCount(getContext(), i);
            pathlist.add(BannerPath);
        }
        // Five seconds per slide.
        banner.setDelayTime(5000);
        banner.setImages(pathlist);
        banner.start();
    }

    public final static float BT_SELECTED[] = new float[]{1, 0, 0, 0, 110, 1, 0, 0, 0, 110, 1, 0, 0, 0, 110, 1, 0, 0, 0, 110};

    /**
     * Fetches asynchronously, and the callback runs off the main thread. It therefore only updates
     * fields and Tool storage and leaves the view to the handler. Failures do nothing, so
     * slidelist stays empty and the next connected broadcast tries again.
     */
    private void loadSlideUrl() {
        String url = "http://tools.gamepadvendor.example/hotpic";
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(url).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 200 response is parsed; any other code just closes the response.
                if (response.code() == 200) {
                    // body().string() reads the whole body at once, and the body can be consumed
                    // only once.
                    final String htmlStr = response.body().string();
                    Gson gson = new Gson();
                    List<Slide> slides;
                    try {
                        // The TypeToken keeps the generic List<Slide> type, so Gson builds Slide
                        // objects and not maps. Malformed JSON leaves slidelist and the stored
                        // data untouched.
                        slides = gson.fromJson(htmlStr, new TypeToken<List<Slide>>() {
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        return;
                    }
                    // An empty body gives no list, and a fragment that was left has no context:
                    // both keep what is there.
                    Context context = getContext();
                    if (slides == null || context == null) {
                        return;
                    }
                    slidelist = slides;
                    // The count is saved with the entries so initBanner reads back indices 0 to
                    // count-1; for example, 3 slides store count 3 and entries 0, 1 and 2. Older
                    // stored entries past the new count are not read, because initBanner loops
                    // only up to the count.
                    Tool.saveBannerCount(context, slidelist.size());
                    for (int i = 0; i < slidelist.size(); i++) {
                        Slide slide = slidelist.get(i);
                        System.out.println("slide:" + slide.toString());
                        Tool.saveBannerPathsWithCount(context, i, slide.toString());
                    }
                    // The message's what stays 0, so the handler routes it to updateImage.
                    Message message = Message.obtain();
                    handler.sendMessage(message);
                }
                response.close();

            }
        });
    }

    private void initLinearView() {
        // Each row is set to half the window width, so 1080 px wide gives rows 540 px tall.
        int width = Tool.getWindowWidth(getContext());
        int lineViewHeight = (int) (width * 0.5f);
        LinearLayout line1 = view.findViewById(R.id.line1);
        ViewGroup.LayoutParams layoutParam = line1.getLayoutParams();
        layoutParam.height = lineViewHeight;
        LinearLayout line2 = view.findViewById(R.id.line2);
        layoutParam = line2.getLayoutParams();
        layoutParam.height = lineViewHeight;
        LinearLayout line3 = view.findViewById(R.id.line3);
        layoutParam = line3.getLayoutParams();
        layoutParam.height = lineViewHeight;
        LinearLayout line4 = view.findViewById(R.id.line4);
        layoutParam = line4.getLayoutParams();
        layoutParam.height = lineViewHeight;
        LinearLayout line6 = view.findViewById(R.id.line6);
        layoutParam = line6.getLayoutParams();
        layoutParam.height = lineViewHeight;
        LinearLayout line7 = view.findViewById(R.id.line7);
        layoutParam = line7.getLayoutParams();
        layoutParam.height = lineViewHeight;
        LinearLayout line8 = view.findViewById(R.id.line8);
        layoutParam = line8.getLayoutParams();
        layoutParam.height = lineViewHeight;
    }

    /**
     * Binds the buttons and decodes each normal and pressed bitmap pair, showing the normal one
     * first. Every decode calls getContext(), so this must run while the fragment is attached.
     */
    private void initImageButtonView() {
        zero = view.findViewById(R.id.zero);
        arcadejoystick = view.findViewById(R.id.arcadejoystick);
        nes30 = view.findViewById(R.id.nes30);
        fc30 = view.findViewById(R.id.fc30);
        fc30game = view.findViewById(R.id.fc30game);
        nes30game = view.findViewById(R.id.nes30game);
        snes30 = view.findViewById(R.id.snes30);
        sfc30 = view.findViewById(R.id.sfc30);
        nesj = view.findViewById(R.id.nesj);
        sfc30pro = view.findViewById(R.id.sfc30pro);
        snes30pro = view.findViewById(R.id.snes30pro);
        N30Pro2 = view.findViewById(R.id.N30Pro2);
        SN30Plus = view.findViewById(R.id.SN30Plus);
        M30 = view.findViewById(R.id.M30);
        //zero
        zerobitmap = Tool.readBitMap(getContext(), R.drawable.new_zero2);
        zerobitmap_h = Tool.readBitMap(getContext(), R.drawable.new_zero2_h);
        zero.setImageBitmap(zerobitmap);
        //arcadejoystick
        arcadejoystickbitmap = Tool.readBitMap(getContext(), R.drawable.f30joy);
        arcadejoystickbitmap_h = Tool.readBitMap(getContext(), R.drawable.f30joy_highlight);
        arcadejoystick.setImageBitmap(arcadejoystickbitmap);
        //nes30
        nes30bitmap = Tool.readBitMap(getContext(), R.drawable.n30pro);
        nes30bitmap_h = Tool.readBitMap(getContext(), R.drawable.n30pro_highlight);
        nes30.setImageBitmap(nes30bitmap);
        //fc30
        fc30bitmap = Tool.readBitMap(getContext(), R.drawable.f30pro);
        fc30bitmap_h = Tool.readBitMap(getContext(), R.drawable.f30pro_highlight);
        fc30.setImageBitmap(fc30bitmap);
        //fc30game
        fc30gamebitmap = Tool.readBitMap(getContext(), R.drawable.f30);
        fc30gamebitmap_h = Tool.readBitMap(getContext(), R.drawable.f30_highlight);
        fc30game.setImageBitmap(fc30gamebitmap);
        //nes30game
        nes30gamebitmap = Tool.readBitMap(getContext(), R.drawable.n30);
        nes30gamebitmap_h = Tool.readBitMap(getContext(), R.drawable.n30_highlight);
        nes30game.setImageBitmap(nes30gamebitmap);
        //snes30
        snes30bitmap = Tool.readBitMap(getContext(), R.drawable.sn30);
        snes30bitmap_h = Tool.readBitMap(getContext(), R.drawable.sn30_highlight);
        snes30.setImageBitmap(snes30bitmap);
        //sfc30
        sfc30bitmap = Tool.readBitMap(getContext(), R.drawable.sf30);
        sfc30bitmap_h = Tool.readBitMap(getContext(), R.drawable.sf30_highlight);
        sfc30.setImageBitmap(sfc30bitmap);
        //nesj
        nesjbitmap = Tool.readBitMap(getContext(), R.drawable.n30minijoy);
        nesjbitmap_h = Tool.readBitMap(getContext(), R.drawable.n30minijoy_highlight);
        nesj.setImageBitmap(nesjbitmap);
        //sfc30pro
        sfc30probitmap = Tool.readBitMap(getContext(), R.drawable.sf30pro);
        sfc30probitmap_h = Tool.readBitMap(getContext(), R.drawable.sf30pro_highlight);
        sfc30pro.setImageBitmap(sfc30probitmap);
        //snes30pro
        snes30probitmap = Tool.readBitMap(getContext(), R.drawable.sn30pro);
        snes30probitmap_h = Tool.readBitMap(getContext(), R.drawable.sn30pro_highlight);
        snes30pro.setImageBitmap(snes30probitmap);
        //N30Pro2
        N30Pro2BitMap = Tool.readBitMap(getContext(), R.drawable.new_n30pro2);
        N30Pro2BitMap_h = Tool.readBitMap(getContext(), R.drawable.new_n30pro2_h);
        N30Pro2.setImageBitmap(N30Pro2BitMap);
        //M30
        M30Bitmap = Tool.readBitMap(getContext(), R.drawable.new_m30);
        M30Bitmap_h = Tool.readBitMap(getContext(), R.drawable.new_m30_h);
        M30.setImageBitmap(M30Bitmap);
        //SN30
        SN30PlusBitmap = Tool.readBitMap(getContext(), R.drawable.new_sn30plus);
        SN30PlusBitmap_h = Tool.readBitMap(getContext(), R.drawable.new_sn30plus_h);
        SN30Plus.setImageBitmap(SN30PlusBitmap);

    }

    /**
     * Each call passes the pressed bitmap first and then the normal one, matching
     * imageButtonStyle's parameter order.
     */
    private void initImageButtonClick() {
        imageButtonStyle(zero, zerobitmap_h, zerobitmap);
        imageButtonStyle(arcadejoystick, arcadejoystickbitmap_h, arcadejoystickbitmap);
        imageButtonStyle(nes30, nes30bitmap_h, nes30bitmap);
        imageButtonStyle(fc30, fc30bitmap_h, fc30bitmap);
        imageButtonStyle(fc30game, fc30gamebitmap_h, fc30gamebitmap);
        imageButtonStyle(nes30game, nes30gamebitmap_h, nes30gamebitmap);
        imageButtonStyle(snes30, snes30bitmap_h, snes30bitmap);
        imageButtonStyle(sfc30, sfc30bitmap_h, sfc30bitmap);
        imageButtonStyle(nesj, nesjbitmap_h, nesjbitmap);
        imageButtonStyle(sfc30pro, sfc30probitmap_h, sfc30probitmap);
        imageButtonStyle(snes30pro, snes30probitmap_h, snes30probitmap);
        imageButtonStyle(N30Pro2, N30Pro2BitMap_h, N30Pro2BitMap);
        imageButtonStyle(M30, M30Bitmap_h, M30Bitmap);
        imageButtonStyle(SN30Plus, SN30PlusBitmap_h, SN30PlusBitmap);
    }

    /**
     * Shows the pressed image on DOWN and restores the normal one on UP or CANCEL. Only UP
     * launches a screen, so a gesture that ends in CANCEL does not navigate.
     */
    private void imageButtonStyle(final ImageButton imageButton, final Bitmap bitmap_h, final Bitmap bitmap) {
        imageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageButton.setImageBitmap(bitmap_h);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    imageButton.setImageBitmap(bitmap);
                    int id = v.getId();
                    Intent intent = new Intent();
                    // Picks the target activity from the view id. All buttons share this one
                    // listener body, so every button id needs its own case here.
                    switch (id) {
                        case R.id.zero:
                            intent.setClass(getActivity(), ZeroActivity.class);
                            break;
                        case R.id.nesj:
                            intent.setClass(getActivity(), NES30JoyActivity.class);
                            break;
                        case R.id.arcadejoystick:
                            intent.setClass(getActivity(), Fc30JoyActivity.class);
                            break;
                        case R.id.nes30:
                            intent.setClass(getActivity(), NES30ProActivity.class);
                            break;
                        case R.id.fc30:
                            intent.setClass(getActivity(), FC30ProActivity.class);
                            break;
                        case R.id.fc30game:
                            intent.setClass(getActivity(), FC30Activity.class);
                            break;
                        case R.id.nes30game:
                            intent.setClass(getActivity(), NES30Activity.class);
                            break;
                        case R.id.snes30:
                            intent.setClass(getActivity(), SNES30Activity.class);
                            break;
                        case R.id.sfc30:
                            intent.setClass(getActivity(), SFC30Activity.class);
                            break;
                        case R.id.sfc30pro:
                            intent.setClass(getActivity(), SFC30ProAcitvity.class);
                            break;
                        case R.id.snes30pro:
                            intent.setClass(getActivity(), SNES30ProAcitvity.class);
                            break;
                        case R.id.N30Pro2:
                            intent.setClass(getActivity(), N30Pro2Activity.class);
                            break;
                        case R.id.M30:
                            intent.setClass(getActivity(), M30Activity.class);
                            break;
                        case R.id.SN30Plus:
                            intent.setClass(getActivity(), SN30PlusAcitvity.class);
                            break;
                    }
                    // The host must be a HomeActivity for the cast on the next line. The
                    // transition override plays the next_in and next_out animations.
                    startActivity(intent);
                    ((HomeActivity) getActivity()).overridePendingTransition(R.animator.next_in, R.animator.next_out);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageButton.setImageBitmap(bitmap);
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * The banner calls this once per image. The path is either a cached string from Tool or a URL
     * built by updateImage.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path == null) {
                // A null path shows the bundled placeholder drawable.
                Glide.with(context).load(R.drawable.replace).into(imageView);
            } else {
                Glide.with(context).load(path).into(imageView);
                // Links the image to a slide only when the path equals that slide's composed URL.
                // If several slides share a photo name, each match replaces the listener, so the
                // last one wins. Cached paths that match no slide get no click listener.
                for (final Slide slide : slidelist) {
                    String string = "http://tools.gamepadvendor.example/hotpic/images/" + slide.getPhotoName();
                    if (string.equals(path)) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(getActivity(), SlideDetailActivity.class);
                                // The detail screen receives the slide's URL under
                                // Const.Slide_Url.
                                intent.putExtra(Const.Slide_Url, slide.getUrl());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.animator.next_in, R.animator.next_out);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Retries the slide fetch when connectivity returns, but only while no slides have been
     * loaded.
     */
    public class NetWorkStateReceiver extends BroadcastReceiver {

        private final static String netACTION = ConnectivityManager.CONNECTIVITY_ACTION;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(netACTION)) {
                // EXTRA_NO_CONNECTIVITY is true when the connection is lost. Defaulting it to
                // false treats a broadcast without the extra as connected.
                boolean isConnect = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                // isConnect为true时，表示网络连接可用；为false时，表示网络连接断开
                if (isConnect) {
                    // Skipped when slides are already present, so repeated broadcasts do not fetch
                    // again.
                    if (slidelist.size() == 0) {
                        loadSlideUrl();
                    }

                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The same instance is reused across resumes, so onPause unregisters exactly the receiver
        // that was registered.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The connectivity broadcast is sticky, so registering usually delivers the current state
        // at once. When connected with no slides, that starts a fetch right away.
        getActivity().registerReceiver(netWorkStateReceiver, filter);
        // Slides fetched earlier in this fragment's life are pushed back to the banner on resume.
        if (slidelist.size() > 0) {
            updateImage();
        }

    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws, so the two calls must stay balanced.
        getActivity().unregisterReceiver(netWorkStateReceiver);
        super.onPause();
    }
}
