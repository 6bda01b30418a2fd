/*
 * Static helpers that read the screen size, platform version, app version and screen-size class,
 * and that store and load the app's settings. Nearly every setting lives in one private preference
 * file, "UserDefault_XML", each under its own key. Each setter writes with commit(), so the value
 * is on disk before the call returns. Getters fall back to a default when the key is absent, so
 * they can be called before any setter has run. The first-run flag alone lives in a separate file,
 * "share", which oneStart uses to seed the forum language once.
 */
package com.talvotec.a8bitdo.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class Tool {
	

	//得到当前窗口高度
	public static int getWindowHeight(Context context) {
		// The pixels come from the resources' DisplayMetrics, which follow the current
		// configuration, so portrait and landscape give swapped height and width.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	//得到当前窗口宽度
	public static int getWindowWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	// 获取当前安卓系统版本
	@SuppressWarnings("deprecation")
	public static String getAndroidVersion()
	{
		// RELEASE is the user-visible version text, such as "9", not the API level; getSDK returns
		// the number.
		return Build.VERSION.RELEASE;
	}

	// 检查手机是否为平板
	@SuppressLint("NewApi")
	public static boolean isPad(Context context) {
		// Keeps only the size bits of screenLayout. The size constants rise from small through
		// normal and large to xlarge, so any layout of at least large counts as a pad.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

	}

	/**
	 * 获取当前程序的版本名
	 */
	public static String getVersion(Context context) {
		String v = "";
		try {
			PackageManager pm = context.getPackageManager();
			// Flags of 0 fetch the bare package info; the version name is whatever the manifest
			// declares.
			PackageInfo packageInfo=pm.getPackageInfo(context.getPackageName(), 0);
			v=packageInfo.versionName;

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as the package not being found, yields this fixed text instead of
			// an exception, so callers can show the result directly.
			v="获取失败";
		}
		return v;
	}

	//开启关闭自定义键
	public static boolean getConnenthandle(Context content){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		// The default is true, so the switch reads as on until setConnentHadnle stores false.
		boolean isConnent = mySharedPreferences.getBoolean("ConnentHandle_KEY", true);
		return isConnent;
	}
	public static void setConnentHadnle(Context content,boolean check){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		Editor editor = mySharedPreferences.edit();
		editor.putBoolean("ConnentHandle_KEY",check);
		editor.commit();
	}
	public static void setOneShowToasl(Context context, boolean b) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putBoolean("oneToasl_KEY",b);
		editor.commit();
	}

	/**
	 * Reading consumes the flag. On a fresh install the calls return true, then false, false, and
	 * so on, until setOneShowToasl(true) re-arms it.
	 */
	public static boolean getOneShowToasl(Context context) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		boolean isOneShow = mySharedPreferences.getBoolean("oneToasl_KEY", true);
		if (isOneShow){
			setOneShowToasl(context,false);
		}
		return isOneShow;
	}

	public static int getForumLangugae(Context content){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		// The default is 0 when nothing was stored; oneStart sets it on the first run.
		int Langugae = mySharedPreferences.getInt("FroumLanguage_KEY", 0);
		return Langugae;
	}
	public static void setForumLanguage(Context context, int i) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		Editor editor = mySharedPreferences.edit();
		editor.putInt("FroumLanguage_KEY",i);
		editor.commit();
	}

	// 设置开启关闭自定义键自动
	public static void setAutoConnentHadnle(Context content, ArrayList list) {
		// The list is Java-serialized and Base64-encoded through Utils.SceneList2String and kept
		// under key "userinfo", so every element must be Serializable.
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		Editor editor = mySharedPreferences.edit();
		String liststr = Utils.SceneList2String(list);
		editor.putString("userinfo",liststr);
		editor.commit();
	}
	//得到开启关闭自定义键按键自动
	public static ArrayList getAutoConnentHadnle(Context content) {
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		// When the key is missing, the default holds no data, String2SceneList can't read a stream
		// header, and null is returned; callers must handle null.
		String liststr = mySharedPreferences.getString("userinfo", "");
		ArrayList showSceneList = (ArrayList)Utils.String2SceneList(liststr);
		return showSceneList;

	}

	public static void oneStart(Context content){
		// The first-run flag is kept in the separate "share" file, not in UserDefault_XML.
		SharedPreferences sharedPreferences = content.getSharedPreferences("share", Context.MODE_PRIVATE);
		boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (isFirstRun) {
			// This runs only on the first run and decides by the locale's country, not its
			// language: country "CN" gets forum language 0, any other country gets 1. Later calls
			// change nothing, so a language set afterwards is not overwritten.
			if (content.getResources().getConfiguration().locale.getCountry().equals("CN")) {
				Tool.setForumLanguage(content,0); //中文
			} else {
				Tool.setForumLanguage(content,1); // 英文
			}
			//标记为已非首次运行
			editor.putBoolean("isFirstRun", false);
			editor.commit();
			return;
		}
	}
	public static boolean isZh(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		// True when the locale's language code ends with "zh"; Locale reports "zh" for both
		// simplified and traditional Chinese regions.
		if( language.endsWith("zh") )
			return true;
		else
			return false;
	}
	//记录 触屏第一个logo的位置
	public static int getTouchScreenLogoX(Context content){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		// X and Y are stored under separate keys and both default to 0, so a position that was
		// never saved reads as the origin.
		int x = mySharedPreferences.getInt("TouchScreenX_KEY", 0);
		return x;
	}
	public static void setTouchScreenLogoX(Context content,int x){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		Editor editor = mySharedPreferences.edit();
		editor.putInt("TouchScreenX_KEY",x);
		editor.commit();
	}
	public static int getTouchScreenLogoY(Context content){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		int y = mySharedPreferences.getInt("TouchScreenY_KEY", 0);
		return y;
	}
	public static void setTouchScreenLogoY(Context content,int y){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		Editor editor = mySharedPreferences.edit();
		editor.putInt("TouchScreenY_KEY",y);
		editor.commit();
	}
	//得到上次是否关闭在虚拟键盘界面
	public static void setTouchScreenLastScreen(Context content,boolean view) {
		// Read back by getTouchScreenLastScreen, which defaults to false when nothing was saved.
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		Editor editor = mySharedPreferences.edit();
		editor.putBoolean("TouchScreenLastScreen_KEY",view);
		editor.commit();
	}
	public static boolean getTouchScreenLastScreen(Context content) {

		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		boolean issave = mySharedPreferences.getBoolean("TouchScreenLastScreen_KEY", false);
		return issave;
	}

	//记录保存权限
	public static boolean getTouchScreenSaveAuthority(Context content){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		boolean issave = mySharedPreferences.getBoolean("TouchScreenSaveAuthority_KEY", false);
		return issave;
	}
	public static void setTouchScreenSaveAuthority(Context content,boolean value){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		Editor editor = mySharedPreferences.edit();
		editor.putBoolean("TouchScreenSaveAuthority_KEY",value);
		editor.commit();
	}

	//记录保存过的触屏
	public static boolean getTouchScreenCourse(Context content){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		boolean issave = mySharedPreferences.getBoolean("TouchScreenSaveCourse_KEY", false);
		return issave;
	}
	public static void setTouchScreenCourse(Context content,boolean value){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		Editor editor = mySharedPreferences.edit();
		editor.putBoolean("TouchScreenSaveCourse_KEY",value);
		editor.commit();
	}
	//判断后台服务是否打开
	public static boolean isWorked(String class1 ,Context context) {
		ActivityManager myManager=(ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		// At most 30 running services are requested, so a matching service beyond the first 30
		// returned is not found.
		ArrayList<RunningServiceInfo> runningService = (ArrayList<RunningServiceInfo>) myManager.getRunningServices(30);
		for (int i = 0; i < runningService.size(); i++) {
			// The match is on the fully qualified class name, so class1 must be a full name such
			// as the one returned by getName() on the service class.
			if (runningService.get(i).service.getClassName().toString().equals(class1)) {
				return true;
			}
		}
		return false;
	}
	//优化
	public static Bitmap readBitMap(Context context, int resId){
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha. A 100×100
		// image then takes 20,000 bytes instead of 40,000, and any transparent areas are lost.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;   
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		//获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		// decodeStream returns null when the resource can't be decoded as an image; the stream is
		// closed either way.
		Bitmap bitmap = BitmapFactory.decodeStream(is,null,opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	//记录广告数量
	public static void saveBannerCount(Context content,int count){
		// Tells readers how many indexed paths saveBannerPathsWithCount has stored.
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("BannerCount_KEY",count);
		editor.commit();

	}
	public static int getBannerCount(Context content){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		int count = mySharedPreferences.getInt("BannerCount_KEY", 0);
		return count;
	}

	public static void saveBannerPathsWithCount(Context content,int count,String path){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		// Each path goes under "BannerPaths_KEY" followed by its index; for example, index 2 is
		// stored under "BannerPaths_KEY2".
		editor.putString("BannerPaths_KEY"+count,path);
		editor.commit();

	}
	public static String getBannerPathsWithCount(Context content,int count){
		SharedPreferences mySharedPreferences = content.getSharedPreferences("UserDefault_XML", Activity.MODE_PRIVATE);
		// Returns null for an index that was never saved.
		String path = mySharedPreferences.getString("BannerPaths_KEY"+count,null);
		return path;
	}



	public static int getSDK() {
       // The API level as an integer, which can be compared with the Build.VERSION_CODES
       // constants.
       return Build.VERSION.SDK_INT;
    }
}
