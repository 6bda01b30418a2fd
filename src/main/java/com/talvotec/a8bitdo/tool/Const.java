package com.talvotec.a8bitdo.tool;

/**
 * Callers store and look up by each constant's string value, not by its field name.
 */
public interface Const {
    String ConnentHandle_KEY = "ConnentHandle_KEY";//连接的状态
    String oneToasl_KEY = "oneToasl_KEY";
    String BannerCount_KEY = "BannerCount_KEY";
    String BannerPaths_KEY = "BannerPaths_KEY";
    String Slide_Url = "Slide_Url";
    String UserDefault_XML = "UserDefault_XML";
    //论坛部分
    String FroumLanguage_KEY = "FroumLanguage_KEY";//语言

    String TouchScreenConfig_KEY = "TouchScreenConfig_KEY";
    String TouchScreenWidth_KEY = "TouchScreenWidth_KEY";
    String TouchScreenHeight_KEY = "TouchScreenHeight_KEY";
    String TouchScreenLastScreen_KEY = "TouchScreenLastScreen_KEY";//保存手机最后一次调用的宽高
    String TouchScreenSaveAuthority_KEY = "TouchScreenSaveAuthority_KEY";//保存是否获取权限

    String TouchScreenSaveCourse_KEY = "TouchScreenSaveCourse_KEY";//是否保存过屏幕坐标参数

    String TouchScreenY_KEY = "TouchScreenY_KEY";
    String TouchScreenX_KEY = "TouchScreenX_KEY";

    /**
     * Loopback port of the injection helper, where InjectTool.sendMesUpdataInjectPoint connects.
     */
    int InjectEventDetailPost = 12121;
    /**
     * Loopback port of WindowManagerServer, where the injection helper sends its 3-byte messages.
     */
    int WindowManagerServerPost = 12122;
}
