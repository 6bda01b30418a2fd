/*
 * Runs a full-screen overlay where the user places, drags, resizes and deletes markers for
 * controller buttons, and saves each marker's centre and size in EventPoint records named after an
 * app package or "default". windowManagerView builds the window on its first call; later calls
 * show or hide it, saving the markers to "default" on hide and reloading and rotating them on
 * show. Markers live both as children of view and in list, and each marker's code picks its
 * drawable, its save slot and whether it belongs to the direction pad (codes 10 to 13). A tutorial
 * moves forward one touchScreenCourseStepN at a time, and each step acts only when
 * touchScreenCourseStep holds the number of the step before it.
 */
package com.talvotec.a8bitdo.window;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvotec.a8bitdo.R;
import com.talvotec.a8bitdo.View.TouchScreenCourseView;
import com.talvotec.a8bitdo.View.TouchScreenView;
import com.talvotec.a8bitdo.model.EventPoint;
import com.talvotec.a8bitdo.model.EventPointDao;
import com.talvotec.a8bitdo.tool.InjectTool;
import com.talvotec.a8bitdo.tool.Tool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WindowManagerView {
    /**
     * Set on the first windowManagerView call. The tutorial steps, hasPermission,
     * updateLastListEvent and delectView have no Context parameter and read this one instead.
     */
    static Context mContext;
    /**
     * Obtained in createWindowManager and used to attach view. Being static, it is shared by every
     * instance of this class.
     */
    private static WindowManager mWindowManager;


    /**
     * Built once in createWindowManager: it covers the whole screen, uses RGBA_8888 and is
     * centred, and it is passed to addView when the overlay is first attached.
     */
    private WindowManager.LayoutParams mLayout;
    /**
     * Root of the overlay. It stays null until the first windowManagerView call, and that method
     * uses the null check to tell a first call from a later one. Markers are inserted into it at
     * child index list.size() + 2.
     */
    public RelativeLayout view;
    private ImageView logoImageView;
    private ImageView saveImageView;
    private ImageView delImageView;
    private ImageView closeImageView;

    /**
     * Tutorial text panel. Several steps reset its height as a share of the window height.
     */
    private TouchScreenCourseView touchScreenCourseView;
    /**
     * Shown only while the tutorial runs, so the user can end it early.
     */
    private ImageView courseCloseImageView;

    /**
     * Demo row for tutorial step 9, holding delect_Course and a_Course. While it is not GONE, the
     * demo animation keeps looping.
     */
    RelativeLayout delectCourseRl;
    ImageView delect_Course;
    ImageView a_Course;

    /**
     * Background layer. One-finger horizontal drags on the overlay change the alpha of its black
     * fill through colorAlaph.
     */
    public RelativeLayout windwosRl;
    /**
     * Length in milliseconds of every menu open and close animation.
     */
    private int menuduration = 200;
    /**
     * Gap in pixels between the logo and each menu icon while the menu is open.
     */
    private int menuMargin = 10;
    /**
     * Extra downward offset in pixels given to the delete icon while the menu is open, so it sits
     * lower than save and close.
     */
    int deltopMargin = 45;
    /**
     * True while save, delete and close are spread out beside the logo. showMainMenu and
     * hideMainMenu set it as soon as the animations start, not when they end, and viewInDelect
     * reports overlap only while it is true.
     */
    private boolean menuOpen = false;
    /**
     * Set when a logo drag has moved the logo, so the ACTION_UP that follows does not also toggle
     * the menu.
     */
    private boolean menuMove = false;
    private float lastx = 0;
    private float lasty = 0;
    /**
     * Pinch-resize bounds in pixels for marker width. A resize step that would cross either bound
     * is dropped.
     */
    private int minWidth = 90;
    private int maxWidth = 520;
    boolean ismove = false;
    /**
     * 0 while no tutorial runs; otherwise the number of the step now on screen, from 1 to 9.
     * touchScreenCourseStep10 and the course close button set it back to 0.
     */
    private int touchScreenCourseStep = 0;
    /**
     * Markers on the overlay, in the order they were added. The same objects are children of view,
     * so adds and removes must update both. removeAllView replaces this list object rather than
     * clearing it.
     */
    private List<TouchScreenView> list = new ArrayList<TouchScreenView>();
    /**
     * Name of the EventPoint record that loadEvent reads. saveDataBase sets it to the name it
     * saves under.
     */
    public String touchScreenConfing = "default";
    /**
     * autoLoadEvent reloads markers only while this is true, and clears it after reloading.
     */
    public boolean touchScreenrefresh = false;

    public int eventcount = 0;
    /**
     * True when the window was at most as wide as it was tall (width <= height) at the last check.
     * It is compared with the current shape, or with the stored one, to decide whether marker
     * coordinates must be rotated.
     */
    private boolean lastScreen = false;
    /**
     * While true, the four direction markers act as one pad: they move, resize and are deleted
     * together, and eventDown shows their _in_h drawables.
     */
    private boolean isDpad = true;
    /**
     * Per-direction flags. When one is set, setImageNamol picks the detached (_nodpad) drawable
     * for that direction. action_up sets and clears them as split markers are moved apart or
     * rejoined.
     */
    private boolean up_nodpad = false;
    private boolean down_nodpad = false;
    private boolean left_nodpad = false;
    private boolean right_nodpad = false;
    /**
     * Time of the last logo ACTION_DOWN. Logo moves that arrive within 100 ms of it are ignored.
     */
    long lastLogoMoveTime = 0;
    /**
     * Alpha from 0 to 255 of the overlay's background fill. It starts at 153 and changes in steps
     * of 3.
     */
    int colorAlaph = 153;
    /**
     * Offset in pixels between a direction marker's edge and the shared join point of the pad.
     * Because it is negative, neighbouring direction markers overlap.
     */
    int dpadmargin = -6;
    /**
     * Set on each ACTION_DOWN on a direction marker and cleared once that drag reaches 25 pixels
     * from where it started. A long click splits the pad only while it is true.
     */
    boolean longClickTime = false;

    //----------------主方法-------------------------------------------------------------------------
    public void windowManagerView(Context context, int num) {
        // During tutorial step 1 a hide request is dropped, so step 1's prompt stays on screen.
        if (touchScreenCourseStep == 1 && num == View.INVISIBLE) {

        } else {
            // A show request at step 1 moves the tutorial to step 2. touchScreenCourseStep2 does
            // nothing in any other state, so this call is harmless outside the tutorial.
            if (touchScreenCourseView != null) {
                touchScreenCourseStep2();
            }
            // On later calls, the overlay's markers are either saved into "default" (hide) or
            // reloaded, rotated and refreshed (show).
            if (view != null) {
                view.setVisibility(num);
                // Inserts a "default" record if the table is empty, before anything below saves
                // into the table or loads from it.
                setupDefaultConfig(context);
                // Hiding writes the markers at once, so the record matches what was on screen when
                // the overlay closed.
                if (num == View.INVISIBLE) {
                    updataDefualtDataBase(context);
                } else {
                    // When autoLoadEvent reloads, it also stores the current orientation in
                    // lastScreen, so the flipEvent call right after finds nothing to rotate.
                    // autoLoadEvent also hides the overlay again after a reload. Without a reload,
                    // flipEvent rotates the markers if the screen turned while the overlay was
                    // hidden.
                    autoLoadEvent(context);
                    flipEvent(context);
                    updateCancelSkill(context);
                    // Restores the normal drawable of markers left highlighted by an eventDown
                    // that had no matching eventUp.
                    setImageNamol();
                }
            } else {
                // First call: the context is kept in the static field, the window parameters and
                // layout are built, and the layout is attached with the requested visibility.
                mContext = context;
                createWindowManager(context);
                createDesktopLayout(context);
                view.setVisibility(num);
                mWindowManager.addView(view, mLayout);
            }
        }
    }

    /**
     * Keeps the code-100 marker in line with the getKingOfGlory flag of the "default" record. If a
     * code-100 marker exists, the first one in list is shown and pulled back on screen when the
     * flag is set, or hidden when it is not, and the method then returns. If none exists and the
     * flag is set, addCancelSkill creates one.
     */
    private void updateCancelSkill(Context context) {
        EventPoint kingEventpoint = InjectTool.getSQLEventPointWithNmae(context, "default");
        for (TouchScreenView touchScreenView : list) {
            if(touchScreenView.code == 100){
                if(kingEventpoint.getKingOfGlory()){
                touchScreenView.setVisibility(View.VISIBLE);
                // A coordinate at or below 0 is reset to 300. One past the window width or height
                // is also reset to 300; for example, x = 2500 in a window 2400 pixels wide becomes
                // 300.
                if(touchScreenView.getX()<=0){
                    touchScreenView.setX(300);
                }
                if(touchScreenView.getY()<=0){
                    touchScreenView.setY(300);
                }
                    // Both branches apply the same width and height bounds, so the orientation
                    // test does not change the result.
                    if (Tool.getWindowHeight(context) < Tool.getWindowWidth(context)) {
                        if (touchScreenView.getX() > Tool.getWindowWidth(context)) {
                            touchScreenView.setX(300);
                        }
                        if (touchScreenView.getY() > Tool.getWindowHeight(context)) {
                            touchScreenView.setY(300);
                        }
                    } else {
                        if (touchScreenView.getX() > Tool.getWindowWidth(context)) {
                            touchScreenView.setX(300);
                        }
                        if (touchScreenView.getY() > Tool.getWindowHeight(context)) {
                            touchScreenView.setY(300);
                        }
                    }
            }else{
                    touchScreenView.setVisibility(View.INVISIBLE);
                }
                return;
            }
        }

          if(kingEventpoint.getKingOfGlory()){
              addCancelSkill(context);
          }
    }

    private void createWindowManager(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mLayout = new WindowManager.LayoutParams();
        // From Android O, apps must use TYPE_APPLICATION_OVERLAY for overlay windows; older
        // versions use TYPE_PHONE.
        if (Tool.getSDK()>=Build.VERSION_CODES.O) {
            mLayout.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayout.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Only FLAG_LAYOUT_IN_SCREEN is set. Neither FLAG_NOT_TOUCHABLE nor FLAG_NOT_FOCUSABLE is
        // set, so the window receives the touches on the area it covers.
        mLayout.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        mLayout.format = PixelFormat.RGBA_8888;
        mLayout.gravity = Gravity.CENTER;
        mLayout.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayout.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    private void createDesktopLayout(Context context) {
        // Inflated with no parent. Its LayoutParams come from mLayout when windowManagerView adds
        // it to the window manager.
        view = (RelativeLayout) View.inflate(context, R.layout.view_window, null);
        windwosRl = view.findViewById(R.id.windwosRl);
        // True for a window that is taller than wide, or square; for example, 1080 x 2340 gives
        // true. initPoint and oneFlipEvent read this value, so it is set before them.
        lastScreen = Tool.getWindowWidth(context) <= Tool.getWindowHeight(context);
        // initView must run first, because every later step uses the views it finds.
        initView();
        initPoint(context);
        initEvent(context);
        // loadEvent creates the markers from the stored record before oneFlipEvent rotates them.
        loadEvent(context);
        oneFlipEvent(context);
        // The orientation is stored only after oneFlipEvent has compared lastScreen with the
        // previously stored value, so that comparison still sees the old orientation.
        Tool.setTouchScreenLastScreen(context, lastScreen);
    }

    private void initView() {
        // Looks up the logo, the three menu icons and the tutorial controls in the inflated
        // layout. Step 1 fetches the tutorial's illustration and text views later.
        logoImageView = view.findViewById(R.id.logo);
        saveImageView = view.findViewById(R.id.saveImageView);
        delImageView = view.findViewById(R.id.del);
        closeImageView = view.findViewById(R.id.close);
        courseCloseImageView = view.findViewById(R.id.courseClose);

        delect_Course = view.findViewById(R.id.delect_Course);
        a_Course = view.findViewById(R.id.a_Course);
        touchScreenCourseView = view.findViewById(R.id.touchScreenCourseView);
    }

    /**
     * If the overlay does not exist yet, windowManagerView creates it before step 1 runs. If it
     * exists, showing it first reloads and rotates the markers, and step 1 then clears them.
     */
    public void showCourse(Context context) {
        windowManagerView(context, View.VISIBLE);
        touchScreenCourseStep1(context);
    }

    /**
     * Tutorial illustration, fetched in step 1. Steps 2 to 7 change it, so they depend on step 1
     * having run.
     */
    ImageView imageView;

    /**
     * step1
     *
     * @param context
     */
    private void touchScreenCourseStep1(Context context) {
        // Starts the tutorial on an empty overlay. Existing markers are removed from view and
        // list, but the database is not changed.
        touchScreenCourseView.setVisibility(View.VISIBLE);
        if (list.size() > 0) {
            removeAllView();
        }
        ViewGroup.LayoutParams layoutParams = touchScreenCourseView.getLayoutParams();
        // The panel height is 41% of the window height, so a 1080-pixel window gives 442 pixels.
        // Later steps change it to 45%, 51%, 23% and 30%.
        layoutParams.height = (int) (Tool.getWindowHeight(context) * 0.41f);
        touchScreenCourseView.textView = view.findViewById(R.id.textView);
        imageView = view.findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.nes_normal_l1_select_course);
        imageView.setPadding(8, 8, 8, 8);
        imageView.setVisibility(View.VISIBLE);
        // Tool.isZh picks Chinese or English text. The strings are HTML with font colours, and
        // their img tags carry drawable resource ids as src.
        if (Tool.isZh(context)) {
            touchScreenCourseView.setString("<font color='#673e15'>同时按住手柄的</font><font color='#ffb21c'> L1 </font><font color='#673e15'>键</font><font color='#ffb21c'> START </font><font color='#673e15'>键</font>");
        } else {
            touchScreenCourseView.setString("<font color='#673e15'>Press L1 and START buttons simultaneously</font>");
        }
        touchScreenCourseStep = 1;

        // The menu icons are hidden, and view and the logo are disabled. A disabled view does not
        // call its OnTouchListener, so taps neither place markers nor open the menu until step 2
        // enables view again.
        logoImageView.setVisibility(View.INVISIBLE);
        saveImageView.setVisibility(View.INVISIBLE);
        delImageView.setVisibility(View.INVISIBLE);
        closeImageView.setVisibility(View.INVISIBLE);
        courseCloseImageView.setVisibility(View.VISIBLE);
        view.setEnabled(false);
        logoImageView.setEnabled(false);
    }

    /**
     * step2
     */
    private void touchScreenCourseStep2() {
        // Runs only while the panel is visible and step 1 is active. windowManagerView triggers it
        // on the next show request.
        if (touchScreenCourseView.getVisibility() == View.VISIBLE && touchScreenCourseStep == 1) {
            ViewGroup.LayoutParams layoutParams = touchScreenCourseView.getLayoutParams();
            // The panel grows to 45% of the window height to fit the new illustration.
            layoutParams.height = (int) (Tool.getWindowHeight(mContext) * 0.45f);
            imageView.setImageResource(R.drawable.touchscreen_course2);
            imageView.setPadding(2, 2, 2, 2);

            // The menu icons come back and hideMainMenu collapses them behind the logo. The course
            // close button is hidden from here on.
            logoImageView.setVisibility(View.VISIBLE);
            saveImageView.setVisibility(View.VISIBLE);
            delImageView.setVisibility(View.VISIBLE);
            closeImageView.setVisibility(View.VISIBLE);
            courseCloseImageView.setVisibility(View.INVISIBLE);
            hideMainMenu();

            if (Tool.isZh(mContext)) {
                touchScreenCourseView.setString("<font color='#ffb21c'>单击</font><font color='#673e15'>需要映射位置</font><font color='#673e15'> ( 则出现 </font><img src=\"" + R.drawable.empty_touchscreen + "\" /><font color='#673e15'> )</font>");
            } else {
                touchScreenCourseView.setString("<font color='#673e15'>Click any position you want to map.</font>");
            }
            // Enabling view lets the next short tap place a placeholder. That goes through
            // addEvent, which calls touchScreenCourseStep3.
            view.setEnabled(true);
            touchScreenCourseStep = 2;
        }
    }

    /**
     * step3
     */
    private void touchScreenCourseStep3() {
        // Called from addEvent and addDapdEvent on every marker creation, but it acts only at step
        // 2, that is, on the first placeholder placed after step 2. It then asks for a controller
        // button.
        if (touchScreenCourseStep == 2) {
            imageView.setImageResource(R.drawable.touchscreen_course3);
            if (Tool.isZh(mContext)) {
                touchScreenCourseView.setString("<font color='#ffb21c'>按下</font><font color='#673e15'>手柄按键</font> <font color='#673e15'> ( 如 A 键 -> </font> <img src=\"" + R.drawable.a_touchscreen + "\" /><font color='#673e15'> )</font> ");
            } else {
                touchScreenCourseView.setString("<font color='#673e15'>Press the button on the controller <br/>(Like A -> </font><img src=\"" + R.drawable.a_touchscreen + "\" /><font color='#673e15'> )</font> ");
            }
            touchScreenCourseStep = 3;
        }
    }

    /**
     * step4
     */
    private void touchScreenCourseStep4() {
        // Called from updateLastListEvent once a controller button has been assigned to the
        // placeholder. At step 3 it asks for a second placement. updateLastListEvent then calls
        // touchScreenCourseStep6, which needs step 5 and so does nothing on this pass.
        if (touchScreenCourseStep == 3) {
            imageView.setImageResource(R.drawable.touchscreen_course4);
            if (Tool.isZh(mContext)) {
                touchScreenCourseView.setString("<font color='#ffb21c'>再次单击</font><font color='#673e15'>需要映射位置</font><font color='#673e15'> ( 则出现 </font><img src=\"" + R.drawable.empty_touchscreen + "\" /><font color='#673e15'> )</font>");
            } else {
                touchScreenCourseView.setString("<font color='#673e15'>Click any position you want to map again.</font>");
            }
            // view is already enabled from step 2. Enabling it again keeps a second placement
            // possible.
            view.setEnabled(true);
            touchScreenCourseStep = 4;
        }
    }

    /**
     * step5
     */
    private void touchScreenCourseStep5() {
        // Reached on the next marker creation: addEvent calls step3, which needs 2 and does
        // nothing, then step5, which needs 4 and advances. view is disabled so no further
        // placeholder can be placed while the second button is awaited.
        if (touchScreenCourseStep == 4) {
            imageView.setImageResource(R.drawable.touchscreen_course5);
            if (Tool.isZh(mContext)) {
                touchScreenCourseView.setString("<font color='#ffb21c'>按下</font><font color='#673e15'>手柄按键</font><font color='#673e15'> ( 如 B 键 -> </font> <img src=\"" + R.drawable.b_touchscreen + "\" /><font color='#673e15'> )</font> ");
            } else {
                touchScreenCourseView.setString("<font color='#673e15'>Press the button on the controller <br/>(Like B -> </font><img src=\"" + R.drawable.b_touchscreen + "\" /><font color='#673e15'> )</font> ");
            }

            view.setEnabled(false);
            touchScreenCourseStep = 5;
        }
    }

    /**
     * step6
     */
    private void touchScreenCourseStep6() {
        // Reached from updateLastListEvent on the second button press; step 4 needs 3 and so is
        // skipped. The panel grows to 51% and asks the user to double tap or pinch a marker.
        if (touchScreenCourseStep == 5) {
            imageView.setImageResource(R.drawable.touchscreen_course6);
            ViewGroup.LayoutParams layoutParams = touchScreenCourseView.getLayoutParams();
            layoutParams.height = (int) (Tool.getWindowHeight(mContext) * 0.51f);
            if (Tool.isZh(mContext)) {
                touchScreenCourseView.setString("<font color='#ffb21c'>双击</font><font color='#673e15'>或</font><font color='#ffb21c'>双指</font><font color='#673e15'>操作缩放映射按钮</font> <br /><font color='#673e15'> ( 例如双击 </font> <img src=\"" + R.drawable.a_touchscreen + "\" /><font color='#673e15'> )</font> ");
            } else {
                touchScreenCourseView.setString("<font color='#673e15'>Double click to zoom with the mapping button <br/>(Like double click </font><img src=\"" + R.drawable.a_touchscreen + "\" /><font color='#673e15'> )</font> ");
            }
            touchScreenCourseStep = 6;
        }
    }

    /**
     * step7
     */
    private void touchScreenCourseStep7() {
        // Called from double taps and pinches on markers and from pinches on the overlay. At step
        // 6 it hides the illustration, shrinks the panel to 23% and leaves the logo as the only
        // enabled menu control.
        if (touchScreenCourseStep == 6) {
            imageView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = touchScreenCourseView.getLayoutParams();
            layoutParams.height = (int) (Tool.getWindowHeight(mContext) * 0.23f);
            if (Tool.isZh(mContext)) {
                touchScreenCourseView.setString("<font color='#ffb21c'>单击 </font><img src=\"" + R.drawable.logo_touchscreen + "\" /><font color='#673e15'> ( 显示/隐藏菜单)</font> ");
            } else {
                touchScreenCourseView.setString("<font color='#673e15'>Click </font><img src=\"" + R.drawable.logo_touchscreen + "\" /><font color='#673e15'> ( Show/Hide Menu )</font> ");
            }

            touchScreenCourseStep = 7;
            logoImageView.setEnabled(true);
            saveImageView.setEnabled(false);
            delImageView.setEnabled(false);
            closeImageView.setEnabled(false);
        }
    }

    /**
     * step8
     */
    private void touchScreenCourseStep8() {
        // Called at the start of showMainMenu, so opening the menu by tapping the logo at step 7
        // advances the tutorial here and enables the save icon.
        if (touchScreenCourseStep == 7) {
            if (Tool.isZh(mContext)) {
                touchScreenCourseView.setString("<font color='#ffb21c'>单击 </font><img src=\"" + R.drawable.save_touchscreen + "\" /><font color='#673e15'> 保存映射位置</font>");
            } else {
                touchScreenCourseView.setString("<font color='#673e15'>Click  </font><img src=\"" + R.drawable.save_touchscreen + "\" /><font color='#673e15'> to save</font>");
            }
            saveImageView.setEnabled(true);
            touchScreenCourseStep = 8;
        }
    }


    /**
     * Called from save() when the save icon is tapped at step 8. It shows the delete demo row and
     * enables the delete icon. save() checks the step afterwards and writes no record while it is
     * 9.
     */
    private void touchScreenCourseStep9() {
        if (touchScreenCourseStep == 8) {
            delectCourseRl = view.findViewById(R.id.delectCourseRl);
            delectCourseRl.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = touchScreenCourseView.getLayoutParams();
            layoutParams.height = (int) (Tool.getWindowHeight(mContext) * 0.3f);
            // Starts the demo animation now. delectCourse starts it again once both icons report a
            // laid-out position.
            delectCourseAnimation();
            if (Tool.isZh(mContext)) {
                touchScreenCourseView.setString("<font color='#673e15'>删除映射按键</font><font color='#673e15'> ( 例如</font> <font color='#ffb21c'>拖拽</font> <img src=\"" + R.drawable.a_touchscreen + "\" /><font color='#673e15'> 至 </font> <img src=\"" + R.drawable.delete_touchscreen + "\" /><font color='#673e15'> ) </font> ");
            } else {
                touchScreenCourseView.setString("<font color='#673e15'>Delete the button ( Like move </font><img src=\"" + R.drawable.a_touchscreen + "\" /><font color='#673e15'> to </font> <img src=\"" + R.drawable.delete_touchscreen + "\" /><font color='#673e15'> ) </font> ");
            }
            delectCourse();
            delImageView.setEnabled(true);
            touchScreenCourseStep = 9;
        }
    }

    /**
     * step10
     */
    private void touchScreenCourseStep10() {
        // Reached when a marker is dropped on delete (delectView) or when delete is long-pressed.
        // Hiding the demo row ends the animation loop. The close icon and view are then enabled,
        // and the step returns to 0, which ends the tutorial.
        if (touchScreenCourseStep == 9) {
            ViewGroup.LayoutParams layoutParams = touchScreenCourseView.getLayoutParams();
            layoutParams.height = (int) (Tool.getWindowHeight(mContext) * 0.23f);
            delectCourseRl.setVisibility(View.GONE);
            if (Tool.isZh(mContext)) {
                touchScreenCourseView.setString("<font color='#ffb21c'>单击 </font><img src=\"" + R.drawable.menu_close + "\" /><font color='#673e15'> 设置完毕,去体验吧</font>");
            } else {
                touchScreenCourseView.setString("<font color='#673e15'>Click </font><img src=\"" + R.drawable.menu_close + "\" /><font color='#673e15'> then finished</font>");
            }
            closeImageView.setEnabled(true);
            view.setEnabled(true);
            touchScreenCourseStep = 0;
        }
    }

    /**
     * The animation needs both icons placed, and their x stays 0 until they are laid out, so it
     * starts on the first layout pass where both are non-zero, and the listener is then removed.
     */
    private void delectCourse() {
        delect_Course.getViewTreeObserver().addOnGlobalLayoutListener(new CourseLayoutListener());
        a_Course.getViewTreeObserver().addOnGlobalLayoutListener(new CourseLayoutListener());
    }

    /**
     * Two instances are registered, one through each icon's observer. Each removes itself through
     * delect_Course's observer, and only once both icons have a non-zero x.
     */
    private class CourseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // A zero x on either icon is taken to mean the icon has not been laid out yet.
            if (delect_Course.getX() != 0 && a_Course.getX() != 0) {
                delect_Course.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                delectCourseAnimation();
            }
        }
    }

    private void delectCourseAnimation() {
        // Slides a_Course horizontally by the gap between the two icons. For example, delete at x
        // = 600 and A at x = 200 moves A 400 pixels right over one second, and setFillAfter keeps
        // it at the end position.
        TranslateAnimation animation = new TranslateAnimation(0, delect_Course.getX() - a_Course.getX(), 0, 0);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        a_Course.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the slide, the icon fades out over 500 ms. When the fade ends, the slide
                // starts again, so the loop runs until step 10 sets delectCourseRl to GONE.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(500);
                a_Course.setAnimation(alphaAnimation);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (delectCourseRl.getVisibility() != View.GONE) {
                            delectCourseAnimation();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * Places the logo and menu at the saved logo position. The saved x and y are used as they are
     * when the last saved orientation is the current one (lastScreen), and swapped when not.
     */
    private void initPoint(Context context) {
        // initLogoMeun uses the saved coordinates as they are; initLogoMeunRe puts the saved y
        // into x and the saved x into y.
        if (lastScreen == Tool.getTouchScreenLastScreen(context)) {
            initLogoMeun(context);
        } else {
            initLogoMeunRe(context);
        }
    }

    public void autoLoadEvent(Context context) {
        // Reloads only on Lollipop or later, because the foreground package is read through usage
        // stats; only when that package equals touchScreenConfing; and only while
        // touchScreenrefresh is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getTopApp(context).equals(touchScreenConfing) && touchScreenrefresh) {
            loadEvent(context);
            touchScreenrefresh = false;
            // The current orientation is stored so that flipEvent, which windowManagerView calls
            // next, does not rotate the freshly loaded coordinates.
            lastScreen = Tool.getWindowWidth(context) <= Tool.getWindowHeight(context);
            System.out.println("这里是:" + lastScreen);
            // The overlay is hidden after the reload, so a show request that triggered the reload
            // ends with the overlay invisible.
            view.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Runs once, at creation. It compares the orientation now with the one stored through Tool and
     * rotates the loaded markers if they differ. Layout-params sizes are used because the markers
     * were only just created and have no measured size yet.
     */
    private void oneFlipEvent(Context context) {

        if (lastScreen != Tool.getTouchScreenLastScreen(context)) {
            TouchScreenView upscreenView = null;
            TouchScreenView downscreenView = null;
            TouchScreenView leftscreenView = null;
            TouchScreenView rightscreenView = null;

            // The stored orientation was the taller one: new x = old y, and new y = window height
            // - old x - marker height. For example, with a window 1080 high, a marker at (100,
            // 500) with height 180 moves to (500, 800).
            if (Tool.getTouchScreenLastScreen(context) == true) {

                for (TouchScreenView touchScreenView : list) {
                    float y = Tool.getWindowHeight(context) - (int) touchScreenView.getX() - touchScreenView.getLayoutParams().height;
                    float x = touchScreenView.getY();
                    touchScreenView.setX(x);
                    touchScreenView.setY(y);
                    if (touchScreenView.code == 10) {
                        upscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 11) {
                        downscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 12) {
                        leftscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 13) {
                        rightscreenView = touchScreenView;
                    }

                }
                // When all four direction markers are present, their positions are cycled so each
                // keeps pointing its own way after the turn: up takes right's place, right takes
                // down's, down takes left's, and left takes up's old place.
                if (upscreenView != null && downscreenView != null && leftscreenView != null && rightscreenView != null) {
                    float tmpX = upscreenView.getX();
                    float tmpY = upscreenView.getY();
                    upscreenView.setX(rightscreenView.getX());
                    upscreenView.setY(rightscreenView.getY());
                    rightscreenView.setX(downscreenView.getX());
                    rightscreenView.setY(downscreenView.getY());
                    downscreenView.setX(leftscreenView.getX());
                    downscreenView.setY(leftscreenView.getY());
                    leftscreenView.setX(tmpX);
                    leftscreenView.setY(tmpY);
                }
            } else {
                // The stored orientation was the wider one: new y = old x, and new x = window
                // width - old y - marker width. For example, with a window 1080 wide, a marker at
                // (500, 800) with width 180 moves to (100, 500).
                for (TouchScreenView touchScreenView : list) {
                    float y = touchScreenView.getX();
                    float x = Tool.getWindowWidth(context) - (int) touchScreenView.getY() - touchScreenView.getLayoutParams().width;
                    touchScreenView.setX(x);
                    touchScreenView.setY(y);
                    if (touchScreenView.code == 10) {
                        upscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 11) {
                        downscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 12) {
                        leftscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 13) {
                        rightscreenView = touchScreenView;
                    }

                }
                // The cycle runs the other way: up takes left's place, left takes down's, down
                // takes right's, and right takes up's old place.
                if (upscreenView != null && downscreenView != null && leftscreenView != null && rightscreenView != null) {
                    float tmpX = upscreenView.getX();
                    float tmpY = upscreenView.getY();
                    upscreenView.setX(leftscreenView.getX());
                    upscreenView.setY(leftscreenView.getY());
                    leftscreenView.setX(downscreenView.getX());
                    leftscreenView.setY(downscreenView.getY());
                    downscreenView.setX(rightscreenView.getX());
                    downscreenView.setY(rightscreenView.getY());
                    rightscreenView.setX(tmpX);
                    rightscreenView.setY(tmpY);
                }

            }
        }
    }

    /**
     * Same rotation as oneFlipEvent, but against the lastScreen field and using measured sizes,
     * since the markers are laid out by now. The current shape is stored in lastScreen and through
     * Tool whether or not a rotation happened.
     */
    public void flipEvent(Context context) {

        boolean screen = Tool.getWindowWidth(context) <= Tool.getWindowHeight(context);

        if (screen != lastScreen) {
            // The window was the taller shape and is now the wider one. For example, with a height
            // of 1080, a marker at (100, 500) with height 180 goes to (500, 800).
            if (lastScreen == true) {

                TouchScreenView upscreenView = null;
                TouchScreenView downscreenView = null;
                TouchScreenView leftscreenView = null;
                TouchScreenView rightscreenView = null;

                for (TouchScreenView touchScreenView : list) {
                    float y = Tool.getWindowHeight(context) - (int) touchScreenView.getX() - touchScreenView.getHeight();
                    float x = touchScreenView.getY();
                    touchScreenView.setX(x);
                    touchScreenView.setY(y);

                    if (touchScreenView.code == 10) {
                        upscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 11) {
                        downscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 12) {
                        leftscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 13) {
                        rightscreenView = touchScreenView;
                    }

                }
                // Same position cycle as the taller-shape branch of oneFlipEvent: up gets right's
                // place, and left gets up's old place.
                if (upscreenView != null && downscreenView != null && leftscreenView != null && rightscreenView != null) {
                    float ax = upscreenView.getX();
                    float ay = upscreenView.getY();
                    upscreenView.setX(rightscreenView.getX());
                    upscreenView.setY(rightscreenView.getY());
                    rightscreenView.setX(downscreenView.getX());
                    rightscreenView.setY(downscreenView.getY());
                    downscreenView.setX(leftscreenView.getX());
                    downscreenView.setY(leftscreenView.getY());
                    leftscreenView.setX(ax);
                    leftscreenView.setY(ay);
                }

            } else {
                // The window was the wider shape and is now the taller one. x becomes window width
                // - old y - marker width, and y becomes old x.
                TouchScreenView upscreenView = null;
                TouchScreenView downscreenView = null;
                TouchScreenView leftscreenView = null;
                TouchScreenView rightscreenView = null;

                for (TouchScreenView touchScreenView : list) {
                    float y = touchScreenView.getX();
                    float x = Tool.getWindowWidth(context) - (int) touchScreenView.getY() - touchScreenView.getWidth();
                    touchScreenView.setX(x);
                    touchScreenView.setY(y);
                    if (touchScreenView.code == 10) {
                        upscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 11) {
                        downscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 12) {
                        leftscreenView = touchScreenView;
                    }
                    if (touchScreenView.code == 13) {
                        rightscreenView = touchScreenView;
                    }

                }
                // Same position cycle as the wider-shape branch of oneFlipEvent: up gets left's
                // place, and right gets up's old place.
                if (upscreenView != null && downscreenView != null && leftscreenView != null && rightscreenView != null) {
                    float ax = upscreenView.getX();
                    float ay = upscreenView.getY();
                    upscreenView.setX(leftscreenView.getX());
                    upscreenView.setY(leftscreenView.getY());
                    leftscreenView.setX(downscreenView.getX());
                    leftscreenView.setY(downscreenView.getY());
                    downscreenView.setX(rightscreenView.getX());
                    downscreenView.setY(rightscreenView.getY());
                    rightscreenView.setX(ax);
                    rightscreenView.setY(ay);
                }

            }
        }
        // Stored even when nothing was rotated, so the next call compares against this call's
        // shape.
        lastScreen = screen;
        Tool.setTouchScreenLastScreen(context, lastScreen);
    }


    /**
     * Puts all four controls at the saved logo position, so the menu starts collapsed behind the
     * logo. initPoint picks this when the orientation matches the stored one.
     */
    private void initLogoMeun(Context mContext) {
        logoImageView.setX(Tool.getTouchScreenLogoX(mContext));
        saveImageView.setX(Tool.getTouchScreenLogoX(mContext));
        delImageView.setX(Tool.getTouchScreenLogoX(mContext));
        closeImageView.setX(Tool.getTouchScreenLogoX(mContext));

        logoImageView.setY(Tool.getTouchScreenLogoY(mContext));
        saveImageView.setY(Tool.getTouchScreenLogoY(mContext));
        delImageView.setY(Tool.getTouchScreenLogoY(mContext));
        closeImageView.setY(Tool.getTouchScreenLogoY(mContext));
    }

    /**
     * Same as initLogoMeun with the saved x and y swapped, for a screen that has turned since the
     * position was stored.
     */
    private void initLogoMeunRe(Context mContext) {
        logoImageView.setX(Tool.getTouchScreenLogoY(mContext));
        saveImageView.setX(Tool.getTouchScreenLogoY(mContext));
        delImageView.setX(Tool.getTouchScreenLogoY(mContext));
        closeImageView.setX(Tool.getTouchScreenLogoY(mContext));

        logoImageView.setY(Tool.getTouchScreenLogoX(mContext));
        saveImageView.setY(Tool.getTouchScreenLogoX(mContext));
        delImageView.setY(Tool.getTouchScreenLogoX(mContext));
        closeImageView.setY(Tool.getTouchScreenLogoX(mContext));
    }

    private void initEvent(final Context context) {
        logoImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Logo: a drag moves the logo and the menu icons with it, a tap toggles the menu,
                // and every release stores the logo position through Tool.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        ismove = false;
                        lastx = event.getX() + v.getLeft() + v.getTranslationX() - v.getWidth() / 2;
                        lasty = event.getY() + v.getTop() + v.getTranslationY() - v.getHeight() / 2;
                        lastLogoMoveTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                            long currentTime = System.currentTimeMillis();
                        // Moves in the first 100 ms after the press are ignored, so a quick tap is
                        // not taken for a drag.
                        if(currentTime-lastLogoMoveTime<100|| lastLogoMoveTime == 0){
                                break;
                            }

                        float mx, my, bx, by, cx, cy;
                        // Centres the logo under the finger. Event x is relative to the logo, so
                        // adding its left and its translation gives the window x. For example,
                        // with left 0, translationX 300, width 100 and a touch at 40: mx = 40 + 0
                        // + 300 - 50 = 290.
                        mx = event.getX() + v.getLeft() + v.getTranslationX() - v.getWidth() / 2;
                        my = event.getY() + v.getTop() + v.getTranslationY() - v.getHeight() / 2;
                        // A move that would put the logo partly outside the window is dropped, and
                        // the logo keeps its last valid position.
                        if (mx < 0) {
                            break;
                        }
                        if (v.getWidth() + mx > Tool.getWindowWidth(context)) {
                            break;
                        }
                        if (my < 0) {
                            break;
                        }
                        if (v.getHeight() + my > Tool.getWindowHeight(context)) {
                            break;
                        }
                        ismove = true;
                        v.setX(mx);
                        v.setY(my);
                        // Open menu: the icons follow the logo in a row to its right, centred on
                        // it vertically, with delete lowered by deltopMargin. For example, logo at
                        // 200 with width 100, margin 10 and save width 80 gives save x = 310,
                        // delete x = 400, and close x = 410 + delete width.
                        if (menuOpen) {
                            bx = logoImageView.getWidth() + mx + menuMargin;
                            cx = bx + menuMargin + saveImageView.getWidth();

                            cy = my + ((logoImageView.getHeight() - saveImageView.getHeight()) * 0.5f);

                            by = my + ((logoImageView.getHeight() - delImageView.getHeight()) * 0.5f) + deltopMargin;
                            float dx = cx + menuMargin + delImageView.getWidth();

                            float ey = my + ((logoImageView.getHeight() - closeImageView.getHeight()) * 0.5f);

                            saveImageView.setX(bx);
                            saveImageView.setY(cy);
                            delImageView.setX(cx);
                            delImageView.setY(by);
                            closeImageView.setX(dx);
                            closeImageView.setY(ey);
                        } else {

                            bx = mx + ((logoImageView.getWidth() - saveImageView.getWidth()) * 0.5f);
                            cx = mx + ((logoImageView.getWidth() - delImageView.getWidth()) * 0.5f);
                            float dx = mx + ((logoImageView.getWidth() - closeImageView.getWidth()) * 0.5f);
                            cy = my + ((logoImageView.getHeight() - saveImageView.getHeight()) * 0.5f);
                            by = my + ((logoImageView.getHeight() - delImageView.getHeight()) * 0.5f);
                            float ey = my + ((logoImageView.getHeight() - closeImageView.getHeight()) * 0.5f);
                            saveImageView.setX(bx);
                            saveImageView.setY(cy);
                            delImageView.setX(cx);
                            delImageView.setY(by);
                            closeImageView.setX(dx);
                            closeImageView.setY(ey);
                        }
                        menuMove = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        // The position is stored on every release, whether drag or tap, so
                        // initLogoMeun finds it next time.
                        Tool.setTouchScreenLogoX(context, (int) logoImageView.getX());
                        Tool.setTouchScreenLogoY(context, (int) logoImageView.getY());
                        // A release after a drag only clears menuMove. A release without a drag
                        // toggles the menu.
                        if (menuMove) {
                            menuMove = false;
                        } else {
                            if (!menuOpen) {
                                showMainMenu();
                            } else {
                                hideMainMenu();
                            }
                        }
                }
                return false;
            }
        });

        // Save icon: it is highlighted on press and reset once the finger moves 5 pixels or more.
        // Only a release without such a move runs save().
        saveImageView.setOnTouchListener(new View.OnTouchListener() {
            boolean saveBool = false;
            float savelastx = 0;
            float savelasty = 0;

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveImageView.setImageResource(R.drawable.save_touchscreen_h);
                        saveBool = false;
                        savelastx = event.getX();
                        savelasty = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float diffsaveX = Math.abs(event.getX());
                        diffsaveX -= Math.abs(savelastx);
                        float diffsaveY = Math.abs(event.getY());
                        diffsaveY -= Math.abs(savelasty);
                        // The press point is the reference. Once a move cancels the tap, the tap
                        // stays cancelled even if the finger comes back.
                        if (diffsaveX >= 5 || diffsaveY >= 5) {
                            saveImageView.setImageResource(R.drawable.save_touchscreen);
                            saveBool = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        saveImageView.setImageResource(R.drawable.save_touchscreen);
                        if (!saveBool) {
                            saveImageView.setImageResource(R.drawable.save_touchscreen);
                            save(context);
                            // At tutorial step 8, save() has just advanced to 9, and the overlay
                            // stays open for the delete step. Otherwise the overlay closes and the
                            // markers are written to "default".
                            if (touchScreenCourseStep != 9) {
                                closeAndSaveInject(context);
                            }
                        }
                        break;
                }

                return false;
            }
        });


        // Delete icon: same press and move handling as save. A plain tap only shows the
        // R.string.bin toast; markers are deleted by dropping them on this icon, which action_up
        // detects.
        delImageView.setOnTouchListener(new View.OnTouchListener() {
            float dellastx = 0;
            float dellasty = 0;
            boolean delBool = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        delImageView.setImageResource(R.drawable.delete_touchscreen_h);
                        delBool = false;
                        dellastx = event.getX();
                        dellasty = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float diffsaveX = Math.abs(event.getX());
                        diffsaveX -= Math.abs(dellastx);
                        float diffsaveY = Math.abs(event.getY());
                        diffsaveY -= Math.abs(dellasty);
                        if (diffsaveX >= 5 || diffsaveY >= 5) {
                            delImageView.setImageResource(R.drawable.delete_touchscreen);
                            delBool = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        delImageView.setImageResource(R.drawable.delete_touchscreen);
                        if (!delBool) {
                            Toast.makeText(context, R.string.bin, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                return false;
            }
        });

        delImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing delete clears every marker from view and list, without touching
                // the database, and at step 9 ends the tutorial. Returning true consumes the long
                // click.
                removeAllView();
                touchScreenCourseStep10();
                return true;
            }
        });

        // Close icon: same press and move handling as save. It returns true, consuming its events,
        // and a release without a move closes the overlay through closeAndSaveInject.
        closeImageView.setOnTouchListener(new View.OnTouchListener() {
            boolean closeBool = false;
            float closelastx = 0;
            float closelasty = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        closeImageView.setImageResource(R.drawable.menu_close_h);
                        closeBool = false;
                        closelastx = event.getX();
                        closelasty = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float diffsaveX = Math.abs(event.getX());
                        diffsaveX -= Math.abs(closelastx);
                        float diffsaveY = Math.abs(event.getY());
                        diffsaveY -= Math.abs(closelasty);
                        if (diffsaveX >= 5 || diffsaveY >= 5) {
                            closeImageView.setImageResource(R.drawable.menu_close);
                            closeBool = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        closeImageView.setImageResource(R.drawable.menu_close);
                        if (!closeBool) {
                            if (touchScreenCourseStep == 10) {
                                touchScreenCourseView.setVisibility(View.INVISIBLE);
                                view.setEnabled(true);
                            }
                            closeAndSaveInject(context);
                        }
                        break;
                }
                return true;
            }
        });

        // Overlay background: a short tap places a placeholder, a one-finger horizontal drag
        // changes the background alpha, and a two-finger pinch resizes the marker nearest the
        // midpoint between the fingers.
        view.setOnTouchListener(new View.OnTouchListener() {
            int mode;
            boolean viewDoubleClick = false;
            float viewLastx = 0;
            long clickTime = 0;
            private float oriDis = 1f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_POINTER_DOWN:
                        //双指按下则为缩放
                        mode = 2;
                        // A second finger marks the gesture as two-finger, so its final release
                        // does not also place a placeholder.
                        viewDoubleClick = true;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = 1;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        //单指拖动
                        mode = 1;
                        clickTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // After a two-finger gesture, the placeholder is skipped once and the flag
                        // is cleared for the next tap.
                        if (viewDoubleClick) {
                            viewDoubleClick = false;
                            break;
                        }
                        long clickduration = System.currentTimeMillis() - clickTime;
                        // Only touches shorter than 200 ms count as taps: 150 ms places a
                        // placeholder, 250 ms does not. addEvent moves an existing placeholder
                        // rather than adding a second one.
                        if (clickduration < 200) {
                            addEvent(context, (int) event.getX(), (int) event.getY(), 0, 0, 0, 0);
                            viewDoubleClick = false;
                            viewLastx = event.getX();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == 1) {
                            // Dragging right lowers the alpha by 3 per move event and dragging
                            // left raises it, clamped to 0..255. For example, ten rightward events
                            // take 153 to 123.
                            int diffx = (int) (event.getX() - viewLastx);
                            if (diffx > 0) {
                                colorAlaph -= 3;
                                if (colorAlaph <= 0) {
                                    colorAlaph = 0;
                                }
                                windwosRl.setBackgroundColor(Color.argb(colorAlaph, 0, 0, 0));
                            } else if (diffx < 0) {
                                colorAlaph += 3;
                                if (colorAlaph >= 255) {
                                    colorAlaph = 255;
                                }
                                windwosRl.setBackgroundColor(Color.argb(colorAlaph, 0, 0, 0));
                            }
                            viewLastx = event.getX();
                        } else if (mode == 2) {
                            // Midpoint of the pinch: half the sum of the two pointers'
                            // coordinates.
                            float onex = event.getX(0);
                            float oney = event.getY(0);
                            float twox = event.getX(1);
                            float twoy = event.getY(1);
                            float xx = Math.abs(twox + onex) * 0.5f;
                            float yy = Math.abs(twoy + oney) * 0.5f;
                            TouchScreenView tmpTouchScreenView = null;
                            int count = 0;
                            int minDis = 0;
                            if (list.size() != 0) {
                                for (TouchScreenView touchScreenView : list) {
                                    // Straight-line distance from the midpoint to each marker's
                                    // centre. The nearest marker wins; on a tie the earlier marker
                                    // in list is kept, because the comparison is strict.
                                    int dis = (int) (Math.sqrt(Math.abs((touchScreenView.getX() + (touchScreenView.getWidth() * 0.5f) - xx) * (touchScreenView.getX() + (touchScreenView.getWidth() * 0.5f) - xx)) + Math.abs((touchScreenView.getY() + (touchScreenView.getHeight() * 0.5f) - yy) * (touchScreenView.getY() + (touchScreenView.getHeight() * 0.5f) - yy))));
                                    if (count == 0) {
                                        minDis = dis;
                                        tmpTouchScreenView = touchScreenView;
                                    } else {
                                        if (minDis > dis) {
                                            minDis = dis;
                                            tmpTouchScreenView = touchScreenView;
                                        }
                                    }
                                    count++;
                                }
                                TouchScreenView touchScreenView = tmpTouchScreenView;
                                // A pinch here counts as the zoom gesture for tutorial step 6.
                                touchScreenCourseStep7();

                                float disx = distance(event);
                                float d = disx - oriDis;
                                // Each accepted event changes the size by 5 pixels. It grows when
                                // the fingers are farther apart than at the last accepted change
                                // (oriDis) and shrinks when they are closer; for example, 180
                                // grows to 185. A step past maxWidth or below minWidth is dropped
                                // and the event is consumed.
                                if (disx > 3f) {
                                    if (isDpad) {
                                        if (touchScreenView.code == 10 || touchScreenView.code == 11 || touchScreenView.code == 12 || touchScreenView.code == 13) {
                                            //方向键
                                            float cale = 5;
                                            // For the grouped pad, this LayoutParams object is
                                            // handed to all four direction markers, so they share
                                            // one size. They are then realigned around the up
                                            // marker's join point.
                                            ViewGroup.LayoutParams layoutParams = touchScreenView.getLayoutParams();
                                            float caleWidth = 0;
                                            float caleHeight = 0;
                                            if (d > 0) {
                                                caleWidth = layoutParams.width + cale;
                                                caleHeight = layoutParams.height + cale;
                                                if (caleWidth > maxWidth) {
                                                    return true;
                                                }
                                                layoutParams.width = (int) caleWidth;
                                                layoutParams.height = (int) caleHeight;
                                            } else if (d < 0) {
                                                caleWidth = layoutParams.width - cale;
                                                caleHeight = layoutParams.height - cale;
                                                if (caleWidth < minWidth) {
                                                    return true;
                                                }
                                                layoutParams.width = (int) caleWidth;
                                                layoutParams.height = (int) caleHeight;

                                            }
                                            for (TouchScreenView tou : list) {
                                                if (tou.code == 10 || tou.code == 11 || tou.code == 12 || tou.code == 13) {
                                                    tou.setLayoutParams(layoutParams);
                                                }
                                            }

                                            for (TouchScreenView t : list) {
                                                if (t.code == 10) {
                                                    int upx = (int) (t.getX() + (t.getWidth() * 0.5f));
                                                    int upy = (int) (t.getY() + t.getHeight() + dpadmargin);
                                                    updateDpadWithTouchscreen(upx, upy);
                                                }
                                            }
                                            oriDis = disx;

                                        } else {
                                            //缩放
                                            float cale = 5;
                                            ViewGroup.LayoutParams layoutParams = touchScreenView.getLayoutParams();
                                            float caleWidth = 0;
                                            float caleHeight = 0;
                                            if (d > 0) {
                                                caleWidth = layoutParams.width + cale;
                                                caleHeight = layoutParams.height + cale;
                                                if (caleWidth > maxWidth) {
                                                    return true;
                                                }
                                                layoutParams.width = (int) caleWidth;
                                                layoutParams.height = (int) caleHeight;
                                            } else if (d < 0) {
                                                caleWidth = layoutParams.width - cale;
                                                caleHeight = layoutParams.height - cale;
                                                if (caleWidth < minWidth) {
                                                    return true;
                                                }
                                                layoutParams.width = (int) caleWidth;
                                                layoutParams.height = (int) caleHeight;

                                            }
                                            touchScreenView.setLayoutParams(layoutParams);
                                            oriDis = disx;
                                        }
                                    } else {
                                        // Direction markers of a split pad are not resized from
                                        // the overlay.
                                        if (touchScreenView.code == 10 || touchScreenView.code == 12 || touchScreenView.code == 11 || touchScreenView.code == 13) {
                                            //方向键
                                            return true;
                                        } else {
                                            //缩放
                                            float cale = 5;
                                            ViewGroup.LayoutParams layoutParams = touchScreenView.getLayoutParams();
                                            float caleWidth = 0;
                                            float caleHeight = 0;
                                            if (d > 0) {
                                                caleWidth = layoutParams.width + cale;
                                                caleHeight = layoutParams.height + cale;
                                                if (caleWidth > maxWidth) {
                                                    return true;
                                                }
                                                layoutParams.width = (int) caleWidth;
                                                layoutParams.height = (int) caleHeight;
                                            } else if (d < 0) {
                                                caleWidth = layoutParams.width - cale;
                                                caleHeight = layoutParams.height - cale;
                                                if (caleWidth < minWidth) {
                                                    return true;
                                                }
                                                layoutParams.width = (int) caleWidth;
                                                layoutParams.height = (int) caleHeight;

                                            }
                                            touchScreenView.setLayoutParams(layoutParams);
                                            oriDis = disx;
                                        }
                                    }

                                }
                            }
                        }
                        break;
                }

                return false;
            }
        });

        // Ends the tutorial early: view and the logo are enabled again, the overlay closes with
        // its markers written to "default", and the step is reset to 0.
        courseCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setEnabled(true);
                logoImageView.setEnabled(true);
                logoImageView.setVisibility(View.VISIBLE);
                closeAndSaveInject(context);
                touchScreenCourseStep = 0;
                courseCloseImageView.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * Hides the overlay, collapses the menu and writes the markers into the "default" record
     * before telling InjectTool to update its points from "default"; it then hides the tutorial
     * panel.
     */
    private void closeAndSaveInject(Context context) {
        view.setVisibility(View.INVISIBLE);
        hideMainMenu();
        updataDefualtDataBase(context);
        InjectTool.sendMesUpdataInjectPoint(context, "default");
        touchScreenCourseView.setVisibility(View.GONE);
    }


    private void showMainMenu() {
        // Tapping the logo at tutorial step 7 advances the tutorial to step 8 here.
        touchScreenCourseStep8();

        // The targets are translations relative to the save icon's layout position. For example,
        // with the logo at x 200, width 100, margin 10 and save left 0, save moves to translationX
        // 310.
        float margin = logoImageView.getX() + logoImageView.getWidth() + menuMargin - saveImageView.getLeft();
        PropertyValuesHolder saveHolderX = PropertyValuesHolder.ofFloat("translationX", margin);
        ObjectAnimator.ofPropertyValuesHolder(saveImageView, saveHolderX).setDuration(menuduration).start();

        float saveY = (logoImageView.getHeight() - saveImageView.getHeight()) * 0.5f + logoImageView.getY() - saveImageView.getTop();
        PropertyValuesHolder saveHolderY = PropertyValuesHolder.ofFloat("translationY", saveY);
        ObjectAnimator.ofPropertyValuesHolder(saveImageView, saveHolderY).setDuration(menuduration).start();

        // Delete's translation adds menuMargin and save's width to save's. Close's translation
        // adds delete's width and another margin on top of that.
        float delX = margin + menuMargin + saveImageView.getWidth();
        PropertyValuesHolder delectHolderX = PropertyValuesHolder.ofFloat("translationX", delX);
        ObjectAnimator.ofPropertyValuesHolder(delImageView, delectHolderX).setDuration(menuduration).start();

        // Delete ends deltopMargin pixels below the vertically centred height used for save and
        // close.
        float delY = (logoImageView.getHeight() - delImageView.getHeight()) * 0.5f + logoImageView.getY() - saveImageView.getTop();
        PropertyValuesHolder delHolderY = PropertyValuesHolder.ofFloat("translationY", deltopMargin + delY);

        ObjectAnimator.ofPropertyValuesHolder(delImageView, delHolderY).setDuration(menuduration).start();
        float closeX = margin + menuMargin + delImageView.getWidth() + menuMargin + saveImageView.getWidth();
        PropertyValuesHolder closeHolderX = PropertyValuesHolder.ofFloat("translationX", closeX);
        ObjectAnimator.ofPropertyValuesHolder(closeImageView, closeHolderX).setDuration(menuduration).start();

        float closeY = (logoImageView.getHeight() - closeImageView.getHeight()) * 0.5f + logoImageView.getY() - saveImageView.getTop();
        PropertyValuesHolder closeHolderY = PropertyValuesHolder.ofFloat("translationY", closeY);
        ObjectAnimator.ofPropertyValuesHolder(closeImageView, closeHolderY).setDuration(menuduration).start();


        // The logo spins to 360 degrees while the icons move, and the icons become visible when
        // the spin starts. hideMainMenu spins back to 0, so every open and close shows a full
        // turn.
        ObjectAnimator animator = ObjectAnimator.ofFloat(logoImageView, "rotation", 360);
        animator.setDuration(menuduration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                saveImageView.setVisibility(View.VISIBLE);
                delImageView.setVisibility(View.VISIBLE);
                closeImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        // Set without waiting for the animations, so logo drags and viewInDelect see the open
        // state at once.
        menuOpen = true;

    }

    /**
     * Moves each icon back to the centre of the logo over menuduration and hides the icons when
     * the logo's spin back to 0 ends. menuOpen is cleared at once, so viewInDelect stops reporting
     * overlap immediately.
     */
    private void hideMainMenu() {


        PropertyValuesHolder saveHolderX = PropertyValuesHolder.ofFloat("translationX", logoImageView.getX() + ((logoImageView.getWidth() - saveImageView.getWidth()) * 0.5f) - saveImageView.getLeft());
        ObjectAnimator.ofPropertyValuesHolder(saveImageView, saveHolderX).setDuration(menuduration).start();

        PropertyValuesHolder saveHolderY = PropertyValuesHolder.ofFloat("translationY", logoImageView.getY() + ((logoImageView.getHeight() - saveImageView.getHeight()) * 0.5f) - saveImageView.getTop());
        ObjectAnimator.ofPropertyValuesHolder(saveImageView, saveHolderY).setDuration(menuduration).start();

        PropertyValuesHolder delHolderX = PropertyValuesHolder.ofFloat("translationX", logoImageView.getX() + ((logoImageView.getWidth() - delImageView.getWidth()) * 0.5f) - saveImageView.getLeft());
        ObjectAnimator.ofPropertyValuesHolder(delImageView, delHolderX).setDuration(menuduration).start();

        PropertyValuesHolder delHolderY = PropertyValuesHolder.ofFloat("translationY", logoImageView.getY() + ((logoImageView.getHeight() - delImageView.getHeight()) * 0.5f) - saveImageView.getTop());
        ObjectAnimator.ofPropertyValuesHolder(delImageView, delHolderY).setDuration(menuduration).start();

        PropertyValuesHolder closeHolderX = PropertyValuesHolder.ofFloat("translationX", logoImageView.getX() + ((logoImageView.getWidth() - closeImageView.getWidth()) * 0.5f) - saveImageView.getLeft());
        ObjectAnimator.ofPropertyValuesHolder(closeImageView, closeHolderX).setDuration(menuduration).start();

        PropertyValuesHolder closeHolderY = PropertyValuesHolder.ofFloat("translationY", logoImageView.getY() + ((logoImageView.getHeight() - closeImageView.getHeight()) * 0.5f) - saveImageView.getTop());
        ObjectAnimator.ofPropertyValuesHolder(closeImageView, closeHolderY).setDuration(menuduration).start();

        ObjectAnimator animator = ObjectAnimator.ofFloat(logoImageView, "rotation", 0);
        animator.setDuration(menuduration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                saveImageView.setVisibility(View.INVISIBLE);
                delImageView.setVisibility(View.INVISIBLE);
                closeImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        menuOpen = false;

    }

    /**
     * Called on a controller button release: each marker with this code loses its highlight and
     * gets its normal drawable back. For direction codes, setImageNamol calls addDapdView, which
     * does nothing here because the marker itself already carries the code.
     */
    public void eventUp(int code) {
        if (list.size() != 0) {
            for (TouchScreenView touchScreenView : list) {
                if (touchScreenView.code == code) {
                    touchScreenView.highlight = false;
                    setImageNamol(code, touchScreenView);
                }
            }
        }
    }

    /**
     * Called on a controller button press: the first marker with this code is flagged as
     * highlighted and shown with its _h drawable. While the pad is grouped, direction markers use
     * the _in_h form instead.
     */
    public void eventDown(int code) {
        if (list.size() != 0) {
            for (TouchScreenView touchScreenView : list) {
                if (touchScreenView.code == code) {
                    touchScreenView.highlight = true;
                    switch (touchScreenView.code) {
                        case 310:
                            touchScreenView.setImageResource(R.drawable.l1_touchscreen_h);
                            break;
                        case 311:
                            touchScreenView.setImageResource(R.drawable.r1_touchscreen_h);
                            break;
                        case 312:
                            touchScreenView.setImageResource(R.drawable.l2_touchscreen_h);
                            break;
                        case 313:
                            touchScreenView.setImageResource(R.drawable.r2_touchscreen_h);
                            break;
                        case 304:
                            touchScreenView.setImageResource(R.drawable.a_touchscreen_h);
                            break;
                        case 305:
                            touchScreenView.setImageResource(R.drawable.b_touchscreen_h);
                            break;
                        case 307:
                            touchScreenView.setImageResource(R.drawable.x_touchscreen_h);
                            break;
                        case 308:
                            touchScreenView.setImageResource(R.drawable.y_touchscreen_h);
                            break;
                        case 314:
                            touchScreenView.setImageResource(R.drawable.select_touchscreen_h);
                            break;
                        case 315:
                            touchScreenView.setImageResource(R.drawable.start_touchscreen_h);
                            break;
                        case 317:
                            touchScreenView.setImageResource(R.drawable.l3_touchscreen_h);
                            break;
                        case 318:
                            touchScreenView.setImageResource(R.drawable.r3_touchscreen_h);
                            break;
                        case 10:
                            if(isDpad){
                                touchScreenView.setImageResource(R.drawable.up_touchscreen_in_h);
                            }else{
                                touchScreenView.setImageResource(R.drawable.up_touchscreen_h);
                            }

                            break;
                        case 11:

                            if(isDpad){
                                touchScreenView.setImageResource(R.drawable.down_touchscreen_in_h);
                            }else{
                                touchScreenView.setImageResource(R.drawable.down_touchscreen_h);
                            }

                            break;
                        case 12:
                            if(isDpad){
                                touchScreenView.setImageResource(R.drawable.left_touchscreen_in_h);
                            }else{
                                touchScreenView.setImageResource(R.drawable.left_touchscreen_h);
                            }
                            break;
                        case 13:

                            if(isDpad){
                                touchScreenView.setImageResource(R.drawable.right_touchscreen_in_h);
                            }else{
                                touchScreenView.setImageResource(R.drawable.right_touchscreen_h);
                            }
                            break;
                        case 1:
                            touchScreenView.setImageResource(R.drawable.leftrocker_touchscreen_h);
                            break;
                        case 5:
                            touchScreenView.setImageResource(R.drawable.rightrocker_touchscreen_h);
                            break;
                    }
                    // Only the first matching marker is highlighted, while eventUp clears every
                    // match. Codes with no case here, such as a placeholder's 0 and 100, are
                    // flagged but keep their image.
                    return;
                }
            }
        }
    }

    /**
     * Called with the code of a pressed controller button. If a marker already has that code, the
     * marker is highlighted. Otherwise, if the last marker in list is a placeholder (code 0), it
     * takes the button: setImageNamol gives it a drawable and the empty flag in the database is
     * cleared. In every other case nothing changes.
     */
    public void updateLastListEvent(int code) {
        if (list.size() != 0) {

            for (TouchScreenView touchScreenView : list) {
                if (touchScreenView.code == code) {
                    eventDown(code);
                    return;
                }
            }
            TouchScreenView touchScreenView = list.get(list.size() - 1);
            if (touchScreenView.code == 0) {
                setImageNamol(code, touchScreenView);
                // Direction codes are not written here. setImageNamol either replaces the
                // placeholder with a whole pad through addDapdView, when no direction marker
                // exists, or sets the code on the placeholder itself, when some direction markers
                // do.
                if (code == 10 || code == 11 || code == 12 || code == 13) {
                } else {
                    touchScreenView.code = code;
                }
                setEmtpy(false, mContext);
                // Advances the tutorial from 3 to 4 on the first button and from 5 to 6 on the
                // second. Each call does nothing in the other case.
                touchScreenCourseStep4();
                touchScreenCourseStep6();
            }
        }
    }


    /**
     * Sets a marker's normal drawable from its code. Codes without a case keep the right-stick
     * drawable assigned before the switch. For direction codes it may first build the whole pad
     * through addDapdView, then picks the detached drawable if that direction's _nodpad flag is
     * set, and writes the code onto the marker.
     */
    private void setImageNamol(int code, TouchScreenView touchScreenView) {
        int drawble = R.drawable.rightrocker_touchscreen;
        switch (code) {
            case 310:
                drawble = R.drawable.l1_touchscreen;
                break;
            case 311:
                drawble = R.drawable.r1_touchscreen;
                break;
            case 312:
                drawble = R.drawable.l2_touchscreen;
                break;
            case 313:
                drawble = R.drawable.r2_touchscreen;
                break;
            case 304:
                drawble = R.drawable.a_touchscreen;
                break;
            case 305:
                drawble = R.drawable.b_touchscreen;
                break;
            case 307:
                drawble = R.drawable.x_touchscreen;
                break;
            case 308:
                drawble = R.drawable.y_touchscreen;
                break;
            case 317:
                drawble = R.drawable.l3_touchscreen;
                break;
            case 318:
                drawble = R.drawable.r3_touchscreen;
                break;
            case 314:
                drawble = R.drawable.select_touchscreen;
                break;
            case 315:
                drawble = R.drawable.start_touchscreen;
                break;
            case 10:
                addDapdView(touchScreenView);
                if(up_nodpad){
                    drawble = R.drawable.up_touchscreen_nodpad;
                }else{
                    drawble = R.drawable.up_touchscreen;
                }
                touchScreenView.code = 10;
                break;
            case 11:
                addDapdView(touchScreenView);
                if(down_nodpad){
                    drawble = R.drawable.down_touchscreen_nodpad;
                }else{
                    drawble = R.drawable.down_touchscreen;
                }
                touchScreenView.code = 11;
                break;
            case 12:
                addDapdView(touchScreenView);
                if(left_nodpad){
                    drawble = R.drawable.left_touchscreen_nodpad;
                }else{
                    drawble = R.drawable.left_touchscreen;
                }
                touchScreenView.code = 12;
                break;
            case 13:
                addDapdView(touchScreenView);
                if(right_nodpad){
                    drawble = R.drawable.right_touchscreen_nodpad;
                }else{
                    drawble = R.drawable.right_touchscreen;
                }
                touchScreenView.code = 13;
                break;
            case 1:
                drawble = R.drawable.leftrocker_touchscreen;
                break;
            case 5:
                drawble = R.drawable.rightrocker_touchscreen;
                break;
        }
        touchScreenView.setImageResource(drawble);
    }

    /**
     * Resets the drawable of highlighted markers only. The highlight flag stays set until eventUp
     * clears it.
     */
    private void setImageNamol() {
        if (list.size() != 0) {
            for (TouchScreenView touchScreenView : list) {
                if (touchScreenView.highlight) {
                    setImageNamol(touchScreenView.code, touchScreenView);
                }

            }
        }
    }

    /**
     * Replaces a placeholder with the four direction markers, but only when no marker with code 10
     * to 13 is on the overlay; in that case the pad is also reset to grouped. x and y are the
     * placeholder's bottom-right corner, and the four 180-pixel markers are centred around the
     * point 90 pixels up and left of that corner, which is the centre of a 180-pixel placeholder.
     */
    private void addDapdView(TouchScreenView touchScreenView) {
        int x = (int) touchScreenView.getX() + touchScreenView.getWidth();
        int y = (int) touchScreenView.getY() + touchScreenView.getHeight();
        int height = 180;
        int widht = 180;

        boolean noUp = false;
        if (!isexisTouchScreenViewWithCode(10)) {
            noUp = true;
        }
        boolean noDown = false;
        if (!isexisTouchScreenViewWithCode(11)) {
            noDown = true;
        }
        boolean noLeft = false;
        if (!isexisTouchScreenViewWithCode(12)) {
            noLeft = true;
        }
        boolean noRight = false;
        if (!isexisTouchScreenViewWithCode(13)) {
            noRight = true;
        }

        if (noUp && noDown && noLeft && noRight == true) {
            isDpad = true;
            up_nodpad = false;
            down_nodpad = false;
            left_nodpad = false;
            right_nodpad = false;

            // For example, a 180-pixel placeholder at (400, 300) gives x = 580 and y = 480, so the
            // centres are up (490, 306), down (490, 474), left (406, 390) and right (574, 390),
            // around (490, 390).
            addDapdEvent(mContext, (int) (x - (widht * 0.5f)), y - height - dpadmargin, widht, height, R.drawable.up_touchscreen, 10);
            addDapdEvent(mContext, (int) (x - (widht * 0.5f)), y + dpadmargin, widht, height, R.drawable.down_touchscreen, 11);
            addDapdEvent(mContext, x - height - dpadmargin, (int) (y - (widht * 0.5f)), widht, height, R.drawable.left_touchscreen, 12);
            addDapdEvent(mContext, x + dpadmargin, (int) (y - (widht * 0.5f)), widht, height, R.drawable.right_touchscreen, 13);
            // The placeholder is removed from both view and list, so the new pad takes its place.
            view.removeView(touchScreenView);
            list.remove(touchScreenView);

        }
    }

    /**
     * Linear scan of list for any marker carrying the code.
     */
    private boolean isexisTouchScreenViewWithCode(int code) {
        for (TouchScreenView touchScreenView : list) {
            if (touchScreenView.code == code) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the markers from the stored record named touchScreenConfing. The overlay is cleared
     * first, and nothing is added when the table is empty.
     */
    public void loadEvent(Context context) {
        removeAllView();
        EventPointDao eventPointDao = GreenDaoManager.getInstance(context)
                .getNewSession().getEventPointDao();
        final List<EventPoint> eventPointList = eventPointDao.loadAll();
        if (eventPointList.size() == 0) {

        } else {
            // When touchScreenConfing is "default", the loaded record and kingEventpoint are the
            // same record.
            EventPoint eventPoint = InjectTool.getSQLEventPointWithNmae(context, touchScreenConfing);
            EventPoint kingEventpoint = InjectTool.getSQLEventPointWithNmae(context, "default");

            // The grouped state is restored before any marker is added.
            isDpad = eventPoint.getIsdpad();
            // A slot is restored only when both its x and y are non-zero, so a stored 0 on either
            // axis means the button is not placed. Stored x and y are centres, and addEvent turns
            // them into a top-left position.
            if (!(eventPoint.getL1_x() == 0 || eventPoint.getL1_y() == 0)) {
                addEvent(context, (int) eventPoint.getL1_x(), (int) eventPoint.getL1_y(), (int) eventPoint.getL1_width(), (int) eventPoint.getL1_hegiht(), R.drawable.l1_touchscreen, 310);
            }
            if (!(eventPoint.getL2_x() == 0 || eventPoint.getL2_y() == 0)) {
                addEvent(context, (int) eventPoint.getL2_x(), (int) eventPoint.getL2_y(), (int) eventPoint.getL2_width(), (int) eventPoint.getL2_hegiht(), R.drawable.l2_touchscreen, 312);
            }
            if (!(eventPoint.getR1_x() == 0 || eventPoint.getR1_y() == 0)) {
                addEvent(context, (int) eventPoint.getR1_x(), (int) eventPoint.getR1_y(), (int) eventPoint.getR1_width(), (int) eventPoint.getR1_hegiht(), R.drawable.r1_touchscreen, 311);
            }
            if (!(eventPoint.getR2_x() == 0 || eventPoint.getR2_y() == 0)) {
                addEvent(context, (int) eventPoint.getR2_x(), (int) eventPoint.getR2_y(), (int) eventPoint.getR2_width(), (int) eventPoint.getR2_hegiht(), R.drawable.r2_touchscreen, 313);
            }
            if (!(eventPoint.getA_x() == 0 || eventPoint.getA_y() == 0)) {
                addEvent(context, (int) eventPoint.getA_x(), (int) eventPoint.getA_y(), (int) eventPoint.getA_width(), (int) eventPoint.getA_hegiht(), R.drawable.a_touchscreen, 304);
            }
            if (!(eventPoint.getB_x() == 0 || eventPoint.getB_y() == 0)) {
                addEvent(context, (int) eventPoint.getB_x(), (int) eventPoint.getB_y(), (int) eventPoint.getB_width(), (int) eventPoint.getB_hegiht(), R.drawable.b_touchscreen, 305);
            }
            if (!(eventPoint.getX_x() == 0 || eventPoint.getX_y() == 0)) {
                addEvent(context, (int) eventPoint.getX_x(), (int) eventPoint.getX_y(), (int) eventPoint.getX_width(), (int) eventPoint.getX_hegiht(), R.drawable.x_touchscreen, 307);
            }
            if (!(eventPoint.getY_x() == 0 || eventPoint.getY_y() == 0)) {
                addEvent(context, (int) eventPoint.getY_x(), (int) eventPoint.getY_y(), (int) eventPoint.getY_width(), (int) eventPoint.getY_hegiht(), R.drawable.y_touchscreen, 308);
            }

            if (!(eventPoint.getSelect_x() == 0 || eventPoint.getSelect_y() == 0)) {
                addEvent(context, (int) eventPoint.getSelect_x(), (int) eventPoint.getSelect_y(), (int) eventPoint.getSelect_width(), (int) eventPoint.getSelect_hegiht(), R.drawable.select_touchscreen, 314);
            }
            if (!(eventPoint.getStart_x() == 0 || eventPoint.getStart_y() == 0)) {
                addEvent(context, (int) eventPoint.getStart_x(), (int) eventPoint.getStart_y(), (int) eventPoint.getStart_width(), (int) eventPoint.getStart_hegiht(), R.drawable.start_touchscreen, 315);
            }
            if (!(eventPoint.getRocker_x() == 0 || eventPoint.getRocker_y() == 0)) {
                addEvent(context, (int) eventPoint.getRocker_x(), (int) eventPoint.getRocker_y(), (int) eventPoint.getRocker_width(), (int) eventPoint.getRocker_height(), R.drawable.leftrocker_touchscreen, 1);
            }
            if (!(eventPoint.getRightrocker_x() == 0 || eventPoint.getRightrocker_y() == 0)) {
                addEvent(context, (int) eventPoint.getRightrocker_x(), (int) eventPoint.getRightrocker_y(), (int) eventPoint.getRightrocker_width(), (int) eventPoint.getRightrocker_height(), R.drawable.rightrocker_touchscreen, 5);
            }
            // The placeholder comes back from the Empty fields. If one is already present,
            // addEvent only moves it.
            if (eventPoint.getIsempty()) {
                addEvent(context, eventPoint.getEmptyX(), eventPoint.getEmptyY(), eventPoint.getEmptyWinth(), eventPoint.getEmptyHeight(), 0, 0);
            }

            if (!(eventPoint.getL3_x() == 0 || eventPoint.getL3_y() == 0)) {
                addEvent(context, (int) eventPoint.getL3_x(), (int) eventPoint.getL3_y(), (int) eventPoint.getL3_width(), (int) eventPoint.getL3_hegiht(), R.drawable.l3_touchscreen, 317);
            }
            if (!(eventPoint.getR3_x() == 0 || eventPoint.getR3_y() == 0)) {
                addEvent(context, (int) eventPoint.getR3_x(), (int) eventPoint.getR3_y(), (int) eventPoint.getR3_width(), (int) eventPoint.getR3_hegiht(), R.drawable.r3_touchscreen, 318);
            }

            // Direction markers are created through addDapdEvent, so they get the long-press split
            // handler.
            if (!(eventPoint.getUp_x() == 0 || eventPoint.getUp_y() == 0)) {
                addDapdEvent(context, (int) eventPoint.getUp_x(), (int) eventPoint.getUp_y(), (int) eventPoint.getUp_width(), (int) eventPoint.getUp_height(), R.drawable.up_touchscreen, 10);
            }
            if (!(eventPoint.getDown_x() == 0 || eventPoint.getDown_y() == 0)) {
                addDapdEvent(context, (int) eventPoint.getDown_x(), (int) eventPoint.getDown_y(), (int) eventPoint.getDown_width(), (int) eventPoint.getDown_height(), R.drawable.down_touchscreen, 11);
            }
            if (!(eventPoint.getLeft_x() == 0 || eventPoint.getLeft_y() == 0)) {
                addDapdEvent(context, (int) eventPoint.getLeft_x(), (int) eventPoint.getLeft_y(), (int) eventPoint.getLeft_width(), (int) eventPoint.getLeft_height(), R.drawable.left_touchscreen, 12);
            }
            if (!(eventPoint.getRight_x() == 0 || eventPoint.getRight_y() == 0)) {
                addDapdEvent(context, (int) eventPoint.getRight_x(), (int) eventPoint.getRight_y(), (int) eventPoint.getRight_width(), (int) eventPoint.getRight_height(), R.drawable.right_touchscreen, 13);
            }
                    // The cancel-skill view (code 100) follows the getKingOfGlory flag of the
                    // "default" record, not of the loaded config. Without a stored position,
                    // updateCancelSkill places or hides it.
                    if(kingEventpoint.getKingOfGlory() && eventPoint.getCancelSkills_x() != 0 && eventPoint.getCancelSkills_y() != 0){
                            addEvent(context, eventPoint.getCancelSkills_x(), eventPoint.getCancelSkills_y(), eventPoint.getCancelSkills_width(), eventPoint.getCancelSkills_height(), R.drawable.cancelskill, 100);
                    }else{
                        updateCancelSkill(context);
                   }
         }

    }

    /**
     * Adds the code-100 marker unless one is already present, at the centre stored in the
     * "default" record. A stored 0 on either axis becomes 300, and a stored size of 0 becomes 180
     * inside addEvent.
     */
    public void addCancelSkill(Context context) {
        for (TouchScreenView touchScreenView : list) {
            if(touchScreenView.code == 100){
                return;
            }
        }
        EventPoint defaultEventPoint =  InjectTool.getSQLEventPointWithNmae(context, "default");
        int x = defaultEventPoint.getCancelSkills_x() == 0? 300:defaultEventPoint.getCancelSkills_x();
        int y = defaultEventPoint.getCancelSkills_y() == 0? 300:defaultEventPoint.getCancelSkills_y();
        addEvent(context, x, y, defaultEventPoint.getCancelSkills_width(), defaultEventPoint.getCancelSkills_height(),R.drawable.cancelskill, 100);
    }

    /**
     * Removes the first code-100 marker from both view and list.
     */
    public void removeCancelSkill() {
        for (TouchScreenView touchScreenView : list) {
            if(touchScreenView.code == 100){
                view.removeView(touchScreenView);
                list.remove(touchScreenView);
                // the list must not be iterated further after removing from it
                break;
            }
        }
    }

    /**
     * Detaches each marker from view and starts a new, empty list. The database is not touched.
     */
    private void removeAllView() {
        for (TouchScreenView touchScreenView : list) {
            view.removeView(touchScreenView);
        }
        list = new ArrayList<TouchScreenView>();
    }

    /**
     * Creates one marker centred at (x, y). A size of 0 in either argument becomes 180.
     */
    private void addEvent(Context context, int x, int y, int winth, int height, int resource, int code) {
        // Only a new placeholder moves the one already there; other buttons are added.
        if (code == 0 && isEmtpy(x, y)) {

        } else {
            // (0, 0) is treated as no position, and nothing is added.
            if (x == 0 && y == 0) {

            } else {
                // A new marker may advance the tutorial, from 2 to 3 on the first placeholder or
                // from 4 to 5 on the second. At most one of these two calls acts per marker.
                touchScreenCourseStep3();
                touchScreenCourseStep5();
                TouchScreenView touchScreenView = new TouchScreenView(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = winth == 0 ? 180 : winth;
                layoutParams.width = height == 0 ? 180 : height;
                // x and y are centres; for example, x = 500 with width 180 puts the left edge at
                // 410.
                touchScreenView.setX(x - ((int) (layoutParams.width * 0.5)));
                touchScreenView.setY(y - ((int) (layoutParams.height * 0.5)));
                touchScreenView.setImageResource(resource == 0 ? R.drawable.empty_touchscreen : resource);
                touchScreenView.setLayoutParams(layoutParams);
                touchScreenView.setClickable(true);
                touchScreenView.code = code;
                touchScreenView.setAlpha(0.9f);
                touchScreenView.setPadding(2, 2, 2, 2);
                touchScreenView.setOnTouchListener(new touchScreenViewTouchListener());
                // A placeholder sets the empty flag in the first database record.
                if (code == 0) {
                    setEmtpy(true, context);
                }
                // Inserts at child index list.size() + 2, after the layout's first two children
                // and the markers already added, so the markers keep list order and later ones
                // draw above earlier ones. For example, with 3 markers the next one goes to index
                // 5. addView requires view to hold at least that many children.
                view.addView(touchScreenView, list.size() + 2);
                list.add(touchScreenView);
            }
        }
    }


    /**
     * Same as addEvent for direction markers, but without the placeholder check and with a
     * long-press handler that splits the pad.
     */
    private void addDapdEvent(Context context, int x, int y, int winth, int height, int resource, int code) {
        if (x == 0 && y == 0) {

        } else {
            touchScreenCourseStep3();
            touchScreenCourseStep5();
            TouchScreenView touchScreenView = new TouchScreenView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = winth == 0 ? 180 : winth;
            layoutParams.width = height == 0 ? 180 : height;
            touchScreenView.setX(x - ((int) (layoutParams.width * 0.5)));
            touchScreenView.setY(y - ((int) (layoutParams.height * 0.5)));
            touchScreenView.setImageResource(resource == 0 ? R.drawable.empty_touchscreen : resource);
            touchScreenView.setLayoutParams(layoutParams);
            touchScreenView.setClickable(true);
            touchScreenView.code = code;
            touchScreenView.setAlpha(0.9f);
            touchScreenView.setPadding(2, 2, 2, 2);
            touchScreenView.setOnTouchListener(new touchScreenViewTouchListener());
            touchScreenView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Splits only while longClickTime is set, that is, while the finger has stayed
                    // within 25 pixels of where it landed. The pressed marker gets its detached
                    // drawable and is pushed 15 pixels outward in its own direction, and isDpad
                    // turns false, so the pad counts as split.
                    if(longClickTime){
                        isDpad = false;
                        TouchScreenView touchScreenView = (TouchScreenView) v;
                        if(touchScreenView.code == 10){
                            touchScreenView.setImageResource(R.drawable.up_touchscreen_nodpad);
                            touchScreenView.setY(touchScreenView.getY()-15);
                        }
                        if(touchScreenView.code == 11){
                            touchScreenView.setImageResource(R.drawable.down_touchscreen_nodpad);
                            touchScreenView.setY(touchScreenView.getY()+15);
                        }
                        if(touchScreenView.code == 12){
                            touchScreenView.setImageResource(R.drawable.left_touchscreen_nodpad);
                            touchScreenView.setX(touchScreenView.getX()-15);
                        }
                        if(touchScreenView.code == 13){
                            touchScreenView.setImageResource(R.drawable.right_touchscreen_nodpad);
                            touchScreenView.setX(touchScreenView.getX()+15);
                        }
                    }
                    return false;
                }
            });
            if (code == 0) {
                setEmtpy(true, context);
            }
            view.addView(touchScreenView, list.size() + 2);
            list.add(touchScreenView);
        }
    }

    /**
     * 获取两个点的距离
     *
     * @param event
     * @return
     */
    private float distance(MotionEvent event) {
        // Distance between pointers 0 and 1, so the event must carry at least two pointers. For
        // example, (0, 0) and (30, 40) give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Inserts a record named "default" when the table is empty, so the code that reads the first
     * record finds one.
     */
    private void setupDefaultConfig(Context mContext) {
        EventPointDao eventPointDao = GreenDaoManager.getInstance(mContext)
                .getNewSession().getEventPointDao();
        final List<EventPoint> eventPointList = eventPointDao.loadAll();
        if (eventPointList.size() == 0) {
            EventPoint eventPoint = new EventPoint();
            eventPoint.setName("default");
            eventPointDao.insert(eventPoint);
        }
    }

    /**
     * One instance per marker, holding that marker's gesture state. A double tap toggles its size,
     * a one-finger drag moves it (the whole pad when grouped), a pinch resizes it, a release over
     * delete removes it, and a release of a split direction marker may snap it back to the others.
     */
    private class touchScreenViewTouchListener implements View.OnTouchListener {
        private static final int NONE = 0;
        private static final int DRAG = 1;// 单点
        private static final int ZOOM = 2;// 多点
        /**
         * The two sizes a double tap switches between. Pinch resizing uses the outer minWidth and
         * maxWidth instead.
         */
        private int defaultSize = 180;
        private int maxSize = 380;
        private int mode = NONE;
        /**
         * oriDis is the finger distance at the last accepted resize step. startDistance is the
         * distance when the second finger landed.
         */
        private float oriDis = 1f;
        private float startDistance = 1f;
        private long doubleLastTime;
        /**
         * Position of a direction marker at ACTION_DOWN. Once the drag moves 25 pixels or more
         * away from it, the long-press split is disarmed.
         */
        private float errorDpadX = 0;
        private float errorDpadY = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    action_down(v, event);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // 双点按下
                    oriDis = distance(event);
                    startDistance = distance(event);
                    if (startDistance > 5f) {
                        mode = ZOOM;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    action_move(v, event);
                    break;
                case MotionEvent.ACTION_UP:
                    action_up(v, event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting one finger ends the zoom and leaves mode at NONE, so the remaining
                    // finger does not drag until the next ACTION_DOWN.
                    mode = NONE;
                    break;
            }
            return false;
        }

        /**
         * Where the finger touched inside the marker at ACTION_DOWN. It is not updated while
         * moving.
         */
        private float lastXX = 0;
        private float lastYY = 0;
        /**
         * True after a double tap. It blocks moving and resizing until the next ACTION_DOWN.
         */
        private boolean doubleClick = false;

        private void action_down(View v, MotionEvent event) {
            mode = DRAG;
            long currentTime = System.currentTimeMillis();
            // A press within 300 ms of this marker's previous press is a double tap and cycles the
            // size while keeping the centre: under 180 becomes 180, 180 up to under 380 becomes
            // 380, exactly 380 becomes 180, and over 380 becomes 380. For example, a 180-pixel
            // marker at x = 500 becomes 380 wide at x = 400.
            if (currentTime - doubleLastTime < 300 && doubleLastTime != 0) {
                TouchScreenView touchScreenView = (TouchScreenView) v;
                touchScreenCourseStep7();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                if (v.getWidth() >= defaultSize && v.getWidth() < maxSize) {
                    layoutParams.width = maxSize;
                    layoutParams.height = maxSize;
                    v.setX(v.getX() - (float) ((maxSize - v.getWidth()) * 0.5));
                    v.setY(v.getY() - (float) ((maxSize - v.getHeight()) * 0.5));
                    v.setLayoutParams(layoutParams);
                } else if (v.getWidth() < defaultSize) {
                    layoutParams.width = defaultSize;
                    layoutParams.height = defaultSize;
                    v.setX(v.getX() - (float) ((defaultSize - v.getWidth()) * 0.5));
                    v.setY(v.getY() - (float) ((defaultSize - v.getHeight()) * 0.5));
                    v.setLayoutParams(layoutParams);
                } else if (v.getWidth() > maxSize) {
                    layoutParams.width = maxSize;
                    layoutParams.height = maxSize;
                    v.setLayoutParams(layoutParams);
                    v.setX(v.getX() - (float) ((maxSize - v.getWidth()) * 0.5));
                    v.setY(v.getY() - (float) ((maxSize - v.getHeight()) * 0.5));
                } else if (v.getWidth() == maxSize) {
                    layoutParams.width = defaultSize;
                    layoutParams.height = defaultSize;
                    v.setLayoutParams(layoutParams);
                    // (380 - 180) / 2 = 100 pixels right and down keeps the centre while the
                    // marker shrinks.
                    v.setX(v.getX() + (float) ((maxSize - defaultSize) * 0.5));
                    v.setY(v.getY() + (float) ((maxSize - defaultSize) * 0.5));
                }

                // For the grouped pad, all four take the same params and are realigned. The
                // layout-params sizes are used because the new size has not been laid out yet.
                if (touchScreenView.code == 10 || touchScreenView.code == 11 || touchScreenView.code == 12 || touchScreenView.code == 13) {
                    if (isDpad) {
                        for (TouchScreenView tou : list) {
                            if (tou.code == 10 || tou.code == 11 || tou.code == 12 || tou.code == 13) {
                                tou.setLayoutParams(layoutParams);
                            }
                        }
                        for (TouchScreenView t : list) {
                            if (t.code == 10) {
                                int upx = (int) (t.getX() + (layoutParams.width * 0.5f));
                                int upy = (int) (t.getY() + layoutParams.height + dpadmargin);
                                updateDpadWithTouchscreen(upx, upy);
                            }
                        }

                    }
                }
                doubleClick = true;

            } else {
                doubleClick = false;
            }
            lastXX = event.getX();
            lastYY = event.getY();
            // Recorded on every press, so three quick taps count as two double taps.
            doubleLastTime = System.currentTimeMillis();
            TouchScreenView touchScreenView = (TouchScreenView) v;
            // Pressing a direction marker records its start position and arms longClickTime.
            if (touchScreenView.code == 10 || touchScreenView.code == 11 || touchScreenView.code == 12 || touchScreenView.code == 13) {
                errorDpadX = v.getX();
                errorDpadY = v.getY();
                longClickTime = true;
            }
        }

        /**
         * Moves or resizes the marker unless a double tap is pending, then tints it when it
         * overlaps the delete icon.
         */
        private boolean action_move(View v, MotionEvent event) {
            TouchScreenView touchScreenView;
            if (doubleClick) {
                //双击时暂停移动或者缩放
            } else {
                //单指时移动
                float mx, my;
                // lastXX stays the touch point inside the marker. Because the marker follows the
                // finger, event x minus lastXX is the finger's movement since the last event. For
                // example, a marker at (500, 300) pressed at (90, 90) with the next event at (110,
                // 85) moves to (520, 295).
                mx = v.getX() + event.getX() - lastXX;
                my = v.getY() + event.getY() - lastYY;
                // While the tutorial runs, a move that would bring the marker's bottom down to the
                // panel's top is refused.
                if (touchScreenCourseStep != 0) {
                    if ((v.getHeight() + my) >= touchScreenCourseView.getY()) {
                        //指导教程弹出之后禁止移动按钮
                        return true;
                    }
                }

                touchScreenView = (TouchScreenView) v;
                if (mode == DRAG) {
                    // Grouped pad: all four direction markers move by the same offset. Once the
                    // pressed marker is 25 pixels or more from its start on either axis, the
                    // long-press split is disarmed.
                    if(isDpad){
                    if (touchScreenView.code == 10 || touchScreenView.code == 11 || touchScreenView.code == 12 || touchScreenView.code == 13) {
                        for (TouchScreenView tou : list) {
                            if (tou.code == 10 || tou.code == 11 || tou.code == 12 || tou.code == 13) {
                                float mmx, mmy;
                                mmx = tou.getX() + event.getX() - lastXX;
                                mmy = tou.getY() + event.getY() - lastYY;
                                tou.setX(mmx);
                                tou.setY(mmy);
                            }
                        }

                        float curX = v.getX();
                        float curY = v.getY();
                        if (Math.abs(curY - errorDpadY) < 25 && Math.abs(curX - errorDpadX) < 25) {
                        } else {
                            longClickTime = false;
                        }
                    } else {
                            v.setX(mx);
                            v.setY(my);
                        }

                    }else{
                        v.setX(mx);
                        v.setY(my);

                    }
                } else if (mode == ZOOM) {
                    //双指时缩放
                    touchScreenCourseStep7();
                    float disx = distance(event);
                    float d = disx - oriDis;
                    // Each accepted zoom event changes the size by disx / startDistance + 2
                    // pixels. For example, fingers 200 apart at the start and 300 apart now give
                    // 3.5 pixels. Growth stops past maxWidth (520) and shrinking stops below
                    // minWidth (90).
                    if (disx > 3f) {
                        float cale;
                        if (isDpad) {
                            if (touchScreenView.code == 10 || touchScreenView.code == 11 || touchScreenView.code == 12 || touchScreenView.code == 13) {
                                //方向键
                                cale = (disx / startDistance) + 2;
                                ViewGroup.LayoutParams layoutParams = touchScreenView.getLayoutParams();
                                float caleWidth = 0;
                                float caleHeight = 0;
                                if (d > 0) {
                                    caleWidth = layoutParams.width + cale;
                                    caleHeight = layoutParams.height + cale;
                                    if (caleWidth > maxWidth){

                                        return true;
                                    }
                                    layoutParams.width = (int) caleWidth;
                                    layoutParams.height = (int) caleHeight;


                                } else if (d < 0) {
                                    caleWidth = layoutParams.width - cale;
                                    caleHeight = layoutParams.height - cale;
                                    if (caleWidth < minWidth){
                                        return true;
                                    }
                                    layoutParams.width = (int) caleWidth;
                                    layoutParams.height = (int) caleHeight;

                                }
                                if (layoutParams.width < minWidth) {
                                    return true;
                                }
                                if (layoutParams.width > maxWidth) {
                                    return true;
                                }
                                // All four direction markers take the same params and are
                                // realigned on the up marker's join point.
                                for (TouchScreenView tou : list) {
                                    if (tou.code == 10 || tou.code == 11 || tou.code == 12 || tou.code == 13) {
                                        tou.setLayoutParams(layoutParams);
                                    }
                                }
                                for (TouchScreenView t : list) {
                                    if (t.code == 10) {
                                        int upx = (int) (t.getX() + (t.getWidth() * 0.5f));
                                        int upy = (int) (t.getY() + t.getHeight() + dpadmargin);
                                        updateDpadWithTouchscreen(upx, upy);
                                    }
                                }
                                oriDis = disx;
                            } else {
                                cale = (disx / startDistance) + 2;
                                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                                float caleWidth = 0;
                                float caleHeight = 0;
                                if (d > 0) {
                                    caleWidth = layoutParams.width + cale;
                                    caleHeight = layoutParams.height + cale;
                                    if (caleWidth > maxWidth){
                                        return true;
                                    }
                                    layoutParams.width = (int) caleWidth;
                                    layoutParams.height = (int) caleHeight;
                                } else if (d < 0) {
                                    caleWidth = layoutParams.width - cale;
                                    caleHeight = layoutParams.height - cale;
                                    if (caleWidth < minWidth){
                                        return true;
                                    }
                                    layoutParams.width = (int) caleWidth;
                                    layoutParams.height = (int) caleHeight;
                                }
                                v.setLayoutParams(layoutParams);
                                oriDis = disx;
                            }

                        } else {
                            // Direction markers of a split pad are not pinch-resized.
                            if (touchScreenView.code == 10 || touchScreenView.code == 12 || touchScreenView.code == 11 || touchScreenView.code == 13) {
                                //方向键
                                return true;
                            } else {
                                //非方向键
                                cale = (disx / startDistance) + 2;
                                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                                float caleWidth = 0;
                                float caleHeight = 0;
                                if (d > 0) {
                                    caleWidth = layoutParams.width + cale;
                                    caleHeight = layoutParams.height + cale;
                                    if (caleWidth > maxWidth){
                                        return true;
                                    }
                                    layoutParams.width = (int) caleWidth;
                                    layoutParams.height = (int) caleHeight;
                                } else if (d < 0) {
                                    caleWidth = layoutParams.width - cale;
                                    caleHeight = layoutParams.height - cale;
                                    if (caleWidth < minWidth){
                                        return true;
                                    }
                                    layoutParams.width = (int) caleWidth;
                                    layoutParams.height = (int) caleHeight;
                                }
                                v.setLayoutParams(layoutParams);
                                oriDis = disx;
                            }
                        }
                    }
                }
                // While the marker is over the delete icon, it drops to alpha 0.5 and delete shows
                // its highlight. A grouped pad is tinted as a whole. Moving away restores alpha
                // 0.9 and the normal delete image.
                if (viewInDelect(v)) {
                    delImageView.setImageResource(R.drawable.delete_touchscreen_h);
                    v.setAlpha(0.5f);
                    if (touchScreenView.code == 10 || touchScreenView.code == 11 || touchScreenView.code == 12 || touchScreenView.code == 13) {
                        if (isDpad) {
                            for (int i = 0; i < list.size(); i++) {
                                TouchScreenView tou = list.get(i);
                                if (tou.code == 10 || tou.code == 11 || tou.code == 12 || tou.code == 13) {
                                    tou.setAlpha(0.5f);
                                }
                            }
                        }
                    }
                } else {
                    delImageView.setImageResource(R.drawable.delete_touchscreen);
                    v.setAlpha(0.9f);
                    if (touchScreenView.code == 10 || touchScreenView.code == 11 || touchScreenView.code == 12 || touchScreenView.code == 13) {
                        if (isDpad) {
                            for (int i = 0; i < list.size(); i++) {
                                TouchScreenView tou = list.get(i);
                                if (tou.code == 10 || tou.code == 11 || tou.code == 12 || tou.code == 13) {
                                    tou.setAlpha(0.9f);
                                }
                            }
                        }
                    }
                }

            }
            return true;
        }

        /**
         * Removes the marker if it is released over delete. For a split direction marker, it then
         * tries to rejoin the pad: the marker snaps to another marker's join point if the two are
         * within 50 pixels on both axes, and the detached or joined drawables and the _nodpad
         * flags are recomputed.
         */
        private void action_up(View v, MotionEvent event) {
            if (viewInDelect(v)) {
                delectView((TouchScreenView) v);
            }
            mode = NONE;
            TouchScreenView touchScreenView = (TouchScreenView) v;
            if (touchScreenView.code == 10 || touchScreenView.code == 11 || touchScreenView.code == 12 || touchScreenView.code == 13) {
            } else {
                // Other markers, and the grouped pad, need no rejoin check.
                return;
            }
            if (isDpad) {
                return;
            }
            //判定方向触屏按键上下左右在一块
            DpadXY[] dpadXies = new DpadXY[4];
            // A join point is where the pad's centre would be: up's bottom centre, down's top
            // centre, left's right edge and right's left edge, each moved by dpadmargin.
            DpadXY upxy = new DpadXY();
            DpadXY downxy = new DpadXY();
            DpadXY leftxy = new DpadXY();
            DpadXY rightxy = new DpadXY();
            int upx = 0;
            int upy = 0;
            int downx = 0;
            int downy = 0;
            int leftx = 0;
            int lefty = 0;
            int rightx = 0;
            int righty = 0;
            for (TouchScreenView t : list) {
                if (t.code == 10) {
                    upx = (int) (t.getX() + ((int) (t.getWidth() * 0.5f)));
                    upy = (int) (t.getY() + t.getHeight() + dpadmargin);
                    upxy.x = upx;
                    upxy.y = upy;
                }
                if (t.code == 11) {
                    downx = (int) (t.getX() + ((int) (t.getWidth() * 0.5f)));
                    downy = (int) (t.getY()) - dpadmargin;
                    downxy.x = downx;
                    downxy.y = downy;
                }
                if (t.code == 12) {
                    leftx = (int) (t.getX() + t.getHeight() + dpadmargin);
                    lefty = (int) (t.getY() + ((int) (t.getHeight() * 0.5f)));
                    leftxy.x = leftx;
                    leftxy.y = lefty;
                }
                if (t.code == 13) {
                    rightx = (int) (t.getX()) - dpadmargin;
                    righty = (int) (t.getY() + ((int) (t.getHeight() * 0.5f)));
                    rightxy.x = rightx;
                    rightxy.y = righty;
                }
            }
            // The released marker's join point goes into entry 0 and the other three follow. Only
            // entry 0 is compared with the rest.
            if (touchScreenView.code == 10) {
                dpadXies[0] = upxy;
                dpadXies[1] = downxy;
                dpadXies[2] = leftxy;
                dpadXies[3] = rightxy;
            } else if (touchScreenView.code == 11) {
                dpadXies[0] = downxy;
                dpadXies[1] = upxy;
                dpadXies[2] = leftxy;
                dpadXies[3] = rightxy;
            } else if (touchScreenView.code == 12) {
                dpadXies[0] = leftxy;
                dpadXies[1] = upxy;
                dpadXies[2] = downxy;
                dpadXies[3] = rightxy;
            } else if (touchScreenView.code == 13) {
                dpadXies[0] = rightxy;
                dpadXies[1] = upxy;
                dpadXies[2] = leftxy;
                dpadXies[3] = downxy;
            }


            for (int i = 0; i < dpadXies.length - 1; i++) {
                DpadXY one = dpadXies[0];
                DpadXY two = dpadXies[i + 1];
                // Snaps by the offset between the two join points. For example, up's point (500,
                // 474) and the released down marker's point (520, 460) differ by 20 and 14, both
                // under 50, so down moves by (-20, +14) and the two points coincide. Only the
                // first match in array order is used.
                if (Math.abs(two.x - one.x) < 50 && Math.abs(two.y - one.y) < 50) {
                    int mx = (int) (two.x - one.x + touchScreenView.getX());
                    int my = (int) (two.y - one.y + touchScreenView.getY());
                    touchScreenView.setX(mx);
                    touchScreenView.setY(my);
                    break;
                }
            }
            // The join points are recomputed after the snap. The prints only log them.
            for (TouchScreenView t : list) {
                if (t.code == 10) {
                    upx = (int) (t.getX() + ((int) (t.getWidth() * 0.5f)));
                    upy = (int) (t.getY() + t.getHeight() + dpadmargin);
                    System.out.println("up:" + upx + " " + upy);
                }
                if (t.code == 11) {
                    downx = (int) (t.getX() + ((int) (t.getWidth() * 0.5f)));
                    downy = (int) (t.getY()) - dpadmargin;

                    System.out.println("down:" + downx + " " + downy);
                }
                if (t.code == 12) {
                    leftx = (int) (t.getX() + (t.getHeight()) + dpadmargin);
                    lefty = (int) (t.getY() + ((int) (t.getHeight() * 0.5f)));

                    System.out.println("left:" + leftx + " " + lefty);
                }
                if (t.code == 13) {
                    rightx = (int) (t.getX()) - dpadmargin;
                    righty = (int) (t.getY() + ((int) (t.getHeight() * 0.5f)));

                    System.out.println("right:" + rightx + " " + righty);
                }
            }

            // When all four join points are equal, the pad is whole again: the normal drawables
            // return, every _nodpad flag is cleared and the pad is grouped.
            if (upx == downx && downx == leftx && leftx == rightx && upy == downy && downy == lefty && lefty == righty) {
                for (TouchScreenView t : list) {
                    if (t.code == 10) {
                        t.setImageResource(R.drawable.up_touchscreen);
                    }
                    if (t.code == 11) {
                        t.setImageResource(R.drawable.down_touchscreen);
                    }
                    if (t.code == 12) {
                        t.setImageResource(R.drawable.left_touchscreen);
                    }
                    if (t.code == 13) {
                        t.setImageResource(R.drawable.right_touchscreen);
                    }
                }
                up_nodpad = false;
                down_nodpad = false;
                left_nodpad = false;
                right_nodpad = false;
                isDpad = true;
                return;
            }

            // Otherwise all four are first marked detached, and then each pair whose join points
            // coincide is shown joined again.
            for (TouchScreenView t : list) {
                if (t.code == 10) {
                    t.setImageResource(R.drawable.up_touchscreen_nodpad);
                    up_nodpad = true;
                }
                if (t.code == 11) {
                    t.setImageResource(R.drawable.down_touchscreen_nodpad);
                    down_nodpad = true;
                }
                if (t.code == 12) {
                    t.setImageResource(R.drawable.left_touchscreen_nodpad);
                    left_nodpad = true;
                }
                if (t.code == 13) {
                    t.setImageResource(R.drawable.right_touchscreen_nodpad);
                    right_nodpad = true;
                }
            }
            if (upx == downx && upy == downy) {
                for (TouchScreenView t : list) {
                    if (t.code == 10) {
                        t.setImageResource(R.drawable.up_touchscreen);
                        up_nodpad = false;
                    }
                    if (t.code == 11) {
                        t.setImageResource(R.drawable.down_touchscreen);
                        down_nodpad = false;
                    }
                }
            }
            if (upx == leftx && upy == lefty) {
                for (TouchScreenView t : list) {
                    if (t.code == 10) {
                        t.setImageResource(R.drawable.up_touchscreen);
                        up_nodpad = false;
                    }
                    if (t.code == 12) {
                        t.setImageResource(R.drawable.left_touchscreen);
                        left_nodpad = false;
                    }
                }
            }
            if (upx == rightx && upy == righty) {
                for (TouchScreenView t : list) {
                    if (t.code == 10) {
                        t.setImageResource(R.drawable.up_touchscreen);
                        up_nodpad = false;
                    }
                    if (t.code == 13) {
                        t.setImageResource(R.drawable.right_touchscreen);
                        right_nodpad = false;
                    }
                }
            }
            if (downx == leftx && downy == lefty) {
                for (TouchScreenView t : list) {
                    if (t.code == 11) {
                        t.setImageResource(R.drawable.down_touchscreen);
                        down_nodpad = false;
                    }
                    if (t.code == 12) {
                        t.setImageResource(R.drawable.left_touchscreen);
                        left_nodpad = false;
                    }
                }
            }
            if (downx == rightx && downy == righty) {
                for (TouchScreenView t : list) {
                    if (t.code == 11) {
                        t.setImageResource(R.drawable.down_touchscreen);
                        down_nodpad = false;
                    }
                    if (t.code == 13) {
                        t.setImageResource(R.drawable.right_touchscreen);
                        right_nodpad = false;
                    }
                }
            }
            if (leftx == rightx && lefty == righty) {
                for (TouchScreenView t : list) {
                    if (t.code == 12) {
                        t.setImageResource(R.drawable.left_touchscreen);
                        left_nodpad = false;
                    }
                    if (t.code == 13) {
                        t.setImageResource(R.drawable.right_touchscreen);
                        right_nodpad = false;
                    }
                }
            }

        }

    }

    /**
     * Reports overlap with the delete icon only outside the tutorial or at step 9, and only while
     * the menu is open. Both screen rectangles are first shrunk by 20 pixels on each side, so
     * touching edges are not enough; for example, a 180-pixel marker counts as 140 pixels wide.
     */
    private boolean viewInDelect(View v) {
        if (touchScreenCourseStep == 9 || touchScreenCourseStep == 0) {
            if (menuOpen) {
                Rect rectA = new Rect();
                v.getGlobalVisibleRect(rectA);
                rectA.inset(20, 20);

                Rect rectB = new Rect();
                delImageView.getGlobalVisibleRect(rectB);
                rectB.inset(20, 20);
                return Rect.intersects(rectA, rectB);
            }
        }
        return false;
    }

    /**
     * The code-100 marker is never removed here. Dropping a grouped direction marker removes all
     * four; the loop steps i back after each removal so no entry is skipped.
     */
    private void delectView(TouchScreenView touchScreenView) {
        if (touchScreenView.code == 100) {
            return;
        }
        if (touchScreenView.code == 10 || touchScreenView.code == 11 || touchScreenView.code == 12 || touchScreenView.code == 13) {
            if (isDpad) {
                for (int i = 0; i < list.size(); i++) {
                    TouchScreenView lT = list.get(i);
                    if (lT.code == 10 || lT.code == 11 || lT.code == 12 || lT.code == 13) {
                        view.removeView(lT);
                        list.remove(lT);
                        i--;
                    }
                }
                delImageView.setImageResource(R.drawable.delete_touchscreen);
                return;
            }
        }
        // Other markers are removed alone. This can end the tutorial at step 9, and removing a
        // placeholder clears the empty flag.
        view.removeView(touchScreenView);
        list.remove(touchScreenView);
        touchScreenCourseStep10();
        delImageView.setImageResource(R.drawable.delete_touchscreen);
        if (mContext != null && touchScreenView.code == 0) {
            setEmtpy(false, mContext);
        }

    }


    /**
     * Updates each record named name. It copies the four Nobound and Speek settings from the first
     * record loadAll returns, clears all button slots, writes the current markers and the grouped
     * state, then stores the record.
     */
    private void savaEventPointWithName(Context context, String name) {
        EventPointDao eventPointDao = GreenDaoManager.getInstance(context)
                .getNewSession().getEventPointDao();
        final List<EventPoint> eventPointList = eventPointDao.loadAll();
        for (EventPoint eventPoint : eventPointList) {
            if (eventPoint.getName().equals(name)) {
                EventPoint defeventPoint = eventPointList.get(0);
                eventPoint.setIsdpad(isDpad);
                eventPoint.setNoboundxy(defeventPoint.getNoboundxy());
                eventPoint.setNoboundzxy(defeventPoint.getNoboundzxy());
                eventPoint.setSpeekxy(defeventPoint.getSpeekxy());
                eventPoint.setSpeekzxy(defeventPoint.getSpeekzxy());
                // Clearing first means markers deleted since the last save disappear from the
                // record instead of keeping their old values.
                eventPointEmpty(eventPoint);
                setEventPoint(eventPoint);
                eventPointDao.update(eventPoint);
            }
        }
    }

    /**
     * Writes each marker's size from its local visible rectangle, and its centre as left edge plus
     * half the visible width (top plus half the height). For example, a marker at x = 410 with 180
     * pixels visible stores x = 500, which addEvent turns back into 410 on load. A marker partly
     * off screen stores only its visible size, and when two markers share a code the later one in
     * list wins.
     */
    private void setEventPoint(EventPoint eventPoint) {
        for (TouchScreenView touchScreenView : list) {
            Rect rect = new Rect();
            touchScreenView.getLocalVisibleRect(rect);
            switch (touchScreenView.code) {
                case 310:
                    eventPoint.setL1_hegiht(rect.height());
                    eventPoint.setL1_width(rect.width());
                    eventPoint.setL1_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setL1_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                case 311:
                    eventPoint.setR1_hegiht(rect.height());
                    eventPoint.setR1_width(rect.width());
                    eventPoint.setR1_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setR1_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                case 312:
                    eventPoint.setL2_hegiht(rect.height());
                    eventPoint.setL2_width(rect.width());
                    eventPoint.setL2_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setL2_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                case 313:
                    eventPoint.setR2_hegiht(rect.height());
                    eventPoint.setR2_width(rect.width());
                    eventPoint.setR2_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setR2_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                case 304:
                    eventPoint.setA_hegiht(rect.height());
                    eventPoint.setA_width(rect.width());
                    eventPoint.setA_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setA_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                case 305:
                    eventPoint.setB_hegiht(rect.height());
                    eventPoint.setB_width(rect.width());
                    eventPoint.setB_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setB_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                case 307:
                    eventPoint.setX_hegiht(rect.height());
                    eventPoint.setX_width(rect.width());
                    eventPoint.setX_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setX_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                case 308:
                    eventPoint.setY_hegiht(rect.height());
                    eventPoint.setY_width(rect.width());
                    eventPoint.setY_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setY_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;

                case 314:
                    eventPoint.setSelect_hegiht(rect.height());
                    eventPoint.setSelect_width(rect.width());
                    eventPoint.setSelect_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setSelect_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;

                case 315:
                    eventPoint.setStart_hegiht(rect.height());
                    eventPoint.setStart_width(rect.width());
                    eventPoint.setStart_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setStart_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                case 1:
                    eventPoint.setRocker_height(rect.height());
                    eventPoint.setRocker_width(rect.width());
                    eventPoint.setRocker_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setRocker_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                case 5:
                    eventPoint.setRightrocker_height(rect.height());
                    eventPoint.setRightrocker_width(rect.width());
                    eventPoint.setRightrocker_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setRightrocker_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                // A placeholder sets the isempty flag, so loadEvent restores it on the next load.
                case 0:
                    eventPoint.setIsempty(true);
                    eventPoint.setEmptyHeight(rect.height());
                    eventPoint.setEmptyWinth(rect.width());
                    eventPoint.setEmptyY((int) (touchScreenView.getY() + (float) (rect.width() * 0.5)));
                    eventPoint.setEmptyX((int) (touchScreenView.getX() + (float) (rect.width() * 0.5)));
                    break;
                case 317:
                    eventPoint.setL3_hegiht(rect.height());
                    eventPoint.setL3_width(rect.width());
                    eventPoint.setL3_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setL3_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                case 318:
                    eventPoint.setR3_hegiht(rect.height());
                    eventPoint.setR3_width(rect.width());
                    eventPoint.setR3_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setR3_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;

                // Direction markers store their width as both width and height. While the pad is
                // grouped, the up marker also stores the pad's join point and its own size in the
                // Dpad fields.
                case 10:
                    eventPoint.setUp_width(rect.width());
                    eventPoint.setUp_height(rect.width());
                    eventPoint.setUp_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setUp_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    if(isDpad){
                    int upx = (int) (touchScreenView.getX() + (touchScreenView.getWidth() * 0.5f));
                    int upy = (int) (touchScreenView.getY() + touchScreenView.getHeight()+dpadmargin);
                    eventPoint.setDpad_x(upx);
                    eventPoint.setDpad_y(upy);
                    eventPoint.setDpad_width(touchScreenView.getWidth());
                    eventPoint.setDpad_height(touchScreenView.getHeight());
                    }
                    break;
                case 11:
                    eventPoint.setDown_width(rect.width());
                    eventPoint.setDown_height(rect.width());
                    eventPoint.setDown_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setDown_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;

                case 12:
                    eventPoint.setLeft_width(rect.width());
                    eventPoint.setLeft_height(rect.width());
                    eventPoint.setLeft_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setLeft_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;

                case 13:
                    eventPoint.setRight_width(rect.width());
                    eventPoint.setRight_height(rect.width());
                    eventPoint.setRight_x(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    eventPoint.setRight_y(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    break;
                // The centre of the code-100 marker is stored as a whole number of pixels.
                case 100:
                    eventPoint.setCancelSkills_width(rect.width());
                    eventPoint.setCancelSkills_height(rect.width());
                    int x = (int)(touchScreenView.getX() + (float) (rect.width() * 0.5));
                    int y = (int)(touchScreenView.getY() + (float) (rect.height() * 0.5));
                    eventPoint.setCancelSkills_x(x);
                    eventPoint.setCancelSkills_y(y);
                  break;
            }

        }
        // The grouped state is stored even when the list is empty.
        eventPoint.setIsdpad(isDpad);
    }

    /**
     * Zeros every button slot, the Dpad position and width, and the placeholder fields. The
     * cancel-skill fields, the Dpad height, the name and the Nobound and Speek settings keep their
     * values.
     */
    private void eventPointEmpty(EventPoint eventPoint) {
        eventPoint.setL1_width(0);
        eventPoint.setL1_hegiht(0);
        eventPoint.setL1_x(0);
        eventPoint.setL1_y(0);

        eventPoint.setL2_width(0);
        eventPoint.setL2_hegiht(0);
        eventPoint.setL2_x(0);
        eventPoint.setL2_y(0);

        eventPoint.setR1_width(0);
        eventPoint.setR1_hegiht(0);
        eventPoint.setR1_x(0);
        eventPoint.setR1_y(0);

        eventPoint.setR2_width(0);
        eventPoint.setR2_hegiht(0);
        eventPoint.setR2_x(0);
        eventPoint.setR2_y(0);

        eventPoint.setUp_width(0);
        eventPoint.setUp_height(0);
        eventPoint.setUp_x(0);
        eventPoint.setUp_y(0);


        eventPoint.setUp_width(0);
        eventPoint.setUp_height(0);
        eventPoint.setUp_x(0);
        eventPoint.setUp_y(0);

        eventPoint.setLeft_width(0);
        eventPoint.setLeft_height(0);
        eventPoint.setLeft_x(0);
        eventPoint.setLeft_y(0);


        eventPoint.setDown_width(0);
        eventPoint.setDown_height(0);
        eventPoint.setDown_x(0);
        eventPoint.setDown_y(0);

        eventPoint.setRight_width(0);
        eventPoint.setRight_height(0);
        eventPoint.setRight_x(0);
        eventPoint.setRight_y(0);

        eventPoint.setX_width(0);
        eventPoint.setX_hegiht(0);
        eventPoint.setX_x(0);
        eventPoint.setX_y(0);

        eventPoint.setY_width(0);
        eventPoint.setY_hegiht(0);
        eventPoint.setY_x(0);
        eventPoint.setY_y(0);


        eventPoint.setA_width(0);
        eventPoint.setA_hegiht(0);
        eventPoint.setA_x(0);
        eventPoint.setA_y(0);


        eventPoint.setB_width(0);
        eventPoint.setB_hegiht(0);
        eventPoint.setB_x(0);
        eventPoint.setB_y(0);

        eventPoint.setRocker_height(0);
        eventPoint.setRocker_width(0);
        eventPoint.setRocker_x(0);
        eventPoint.setRocker_y(0);

        eventPoint.setRightrocker_height(0);
        eventPoint.setRightrocker_width(0);
        eventPoint.setRightrocker_x(0);
        eventPoint.setRightrocker_y(0);

        eventPoint.setDpad_width(0);
        eventPoint.setDpad_x(0);
        eventPoint.setDpad_y(0);


        eventPoint.setSelect_hegiht(0);
        eventPoint.setSelect_width(0);
        eventPoint.setSelect_x(0);
        eventPoint.setSelect_y(0);

        eventPoint.setStart_hegiht(0);
        eventPoint.setStart_width(0);
        eventPoint.setStart_x(0);
        eventPoint.setStart_y(0);

        eventPoint.setIsempty(false);
        eventPoint.setEmptyY(0);
        eventPoint.setEmptyX(0);
        eventPoint.setEmptyWinth(0);
        eventPoint.setEmptyHeight(0);

        eventPoint.setL3_width(0);
        eventPoint.setL3_hegiht(0);
        eventPoint.setL3_x(0);
        eventPoint.setL3_y(0);


        eventPoint.setR3_width(0);
        eventPoint.setR3_hegiht(0);
        eventPoint.setR3_x(0);
        eventPoint.setR3_y(0);
    }

    /**
     * Saves the markers under name, which save() takes from the foreground package.
     * touchScreenConfing is switched to name first, so later loads read this record. An existing
     * record is updated through savaEventPointWithName. Otherwise a new record is filled from the
     * markers, copies the settings and the KingOfGlory flag from the first record, and is
     * inserted. The table must hold at least one record.
     */
    private void saveDataBase(Context context, String name) {
        EventPointDao eventPointDao = GreenDaoManager.getInstance(context)
                .getNewSession().getEventPointDao();
        final List<EventPoint> eventPointList = eventPointDao.loadAll();
        touchScreenConfing = name;
        for (EventPoint eventPoint : eventPointList) {
            if (eventPoint.getName().equals(name)) {
                savaEventPointWithName(context, name);
                System.out.print(" UpdatedName : " + name);
                Toast.makeText(context, R.string.Updated, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        System.out.print(" saveName : " + name);
        EventPoint defeventPoint = eventPointList.get(0);
        EventPoint eventPoint = new EventPoint();
        setEventPoint(eventPoint);
        eventPoint.setIsdpad(isDpad);
        eventPoint.setName(name);
        eventPoint.setNoboundxy(defeventPoint.getNoboundxy());
        eventPoint.setNoboundzxy(defeventPoint.getNoboundzxy());
        eventPoint.setSpeekxy(defeventPoint.getSpeekxy());
        eventPoint.setSpeekzxy(defeventPoint.getSpeekzxy());
        eventPoint.setKingOfGlory(defeventPoint.getKingOfGlory());
        eventPointDao.insert(eventPoint);
        Toast.makeText(context.getApplicationContext(), R.string.Settingsaved, Toast.LENGTH_SHORT).show();

    }

    /**
     * Writes the current markers into the "default" record, first copying the four Nobound and
     * Speek settings from the first record loadAll returns, which may be "default" itself.
     * setEventPoint also stores isDpad.
     */
    private void updataDefualtDataBase(Context mContext) {
        EventPointDao eventPointDao = GreenDaoManager.getInstance(mContext)
                .getNewSession().getEventPointDao();
        final List<EventPoint> eventPointList = eventPointDao.loadAll();

        for (EventPoint eventPoint : eventPointList) {
            if (eventPoint.getName().equals("default")) {
                EventPoint defeventPoint = eventPointList.get(0);
                eventPoint.setNoboundxy(defeventPoint.getNoboundxy());
                eventPoint.setNoboundzxy(defeventPoint.getNoboundzxy());
                eventPoint.setSpeekxy(defeventPoint.getSpeekxy());
                eventPoint.setSpeekzxy(defeventPoint.getSpeekzxy());
                eventPointEmpty(eventPoint);
                setEventPoint(eventPoint);
                eventPointDao.update(eventPoint);
            }
        }
    }

    /**
     * Saving needs usage-stats access to learn the foreground package. Without it, the
     * usage-access settings screen opens, the overlay closes with the markers saved to "default",
     * and a toast is shown. With it, nothing is saved at tutorial steps 8 and 9, and step 8
     * advances to 9; at other times the markers are stored under the foreground package.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void save(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (hasPermission()) {
                // getTopApp returns null only when the usage-stats service is unavailable.
                if (getTopApp(context) != null) {
                    touchScreenCourseStep9();
                    if (touchScreenCourseStep != 9) {
                        saveDataBase(context, getTopApp(context));
                    }
                } else {
                    Toast.makeText(context, R.string.Updatedsystem, Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that
                // is not an activity.
                context.getApplicationContext().startActivity(intent);
                closeAndSaveInject(context);
                Toast.makeText(context, R.string.Authorisation2, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Asks AppOpsManager whether this app may read usage stats (OPSTR_GET_USAGE_STATS). Returns
     * false while mContext has not been set.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean hasPermission() {
        if (mContext != null) {
            AppOpsManager appOps = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
            }
            int mode = 0;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(), mContext.getPackageName());
            }
            return (mode == AppOpsManager.MODE_ALLOWED);
        }
        return false;

    }

    /**
     * Returns the package with the latest lastTimeUsed among the usage stats of the last 60
     * seconds, skipping entries named "android", or null when the service is unavailable. For
     * example, A used at 100, B at 250 and android at 300 gives B.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private String getTopApp(Context context) {
        UsageStatsManager m = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        String packname = null;
        if (m != null) {
            long now = System.currentTimeMillis();
            // INTERVAL_BEST lets the system choose the bucket size. The window runs from 60 000 ms
            // ago to now.
            List<UsageStats> stats = m.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - 1000 * 60, now);
            packname = "";
            if ((stats != null) && (!stats.isEmpty())) {
                int j = 0;
                for (int i = 0; i < stats.size(); i++) {
                    if (!(stats.get(i).getPackageName().equals("android")) && stats.get(i).getLastTimeUsed() > stats.get(j).getLastTimeUsed()) {
                        j = i;
                    }
                }
                packname = stats.get(j).getPackageName();
            }
        }
        return packname;
    }

    /**
     * If a placeholder exists, it is centred on (x, y) using its measured size and true is
     * returned; false means there is none. addEvent relies on this to keep a single placeholder.
     */
    private boolean isEmtpy(int x, int y) {
        for (TouchScreenView touchScreenView : list) {
            if (touchScreenView.code == 0) {
                touchScreenView.setX(x - (touchScreenView.getWidth() * 0.5f));
                touchScreenView.setY(y - (touchScreenView.getHeight() * 0.5f));
                return true;
            }
        }

        return false;
    }

    /**
     * Writes the placeholder flag to the first record, or creates a "default" record with the flag
     * when the table is empty. The local list here shadows the marker list field.
     */
    private void setEmtpy(boolean b, Context context) {
        EventPointDao eventPointDao = GreenDaoManager.getInstance(context)
                .getNewSession().getEventPointDao();
        final List<EventPoint> list = eventPointDao.loadAll();
        if (list.size() == 0) {
            EventPoint eventPoint = new EventPoint();
            eventPoint.setName("default");
            eventPoint.setIsempty(b);
            eventPointDao.insert(eventPoint);
        } else {
            EventPoint eventPoint = list.get(0);
            eventPoint.setIsempty(b);
            eventPointDao.update(eventPoint);
        }
    }

    /**
     * Join point of one direction marker, built in action_up.
     */
    private class DpadXY {
        int x;
        int y;
    }

    /**
     * Realigns the four direction markers so their join points meet at (upx, upy), which callers
     * take from the up marker's bottom centre plus dpadmargin. Layout params are read because
     * callers have just changed them and the new size is not laid out yet. For example, the point
     * (500, 400) with 180-pixel markers puts up at (410, 226), down's top at 394, left at (326,
     * 310) and right at (494, 310).
     */
    private void updateDpadWithTouchscreen(int upx, int upy) {
        for (TouchScreenView t : list) {
            if (t.code == 10) {
                int x = (int) (t.getX() + (t.getLayoutParams().width * 0.5f));
                int y = (int) (t.getY() + t.getLayoutParams().height + dpadmargin);
                float mx = t.getX() + upx - x;
                float my = t.getY() + upy - y;
                t.setX(mx);
                t.setY(my);
            }
            if (t.code == 11) {
                int x = (int) (t.getX() + (t.getLayoutParams().width * 0.5f));
                float mx = t.getX() + upx - x;
                float my = upy + dpadmargin;
                t.setX(mx);
                t.setY(my);

            }
            if (t.code == 12) {
                int x = (int) (t.getX() + t.getLayoutParams().width + dpadmargin);
                int y = (int) (t.getY() + (t.getLayoutParams().height * 0.5f));
                float mx = t.getX() + upx - x;
                float my = t.getY() + upy - y;

                t.setX(mx);
                t.setY(my);

            }
            if (t.code == 13) {
                int y = (int) (t.getY() + (t.getLayoutParams().height * 0.5f));
                float my = t.getY() + upy - y;
                float mx = upx + dpadmargin;
                t.setX(mx);
                t.setY(my);
            }
        }
    }
}
