/*
 * Maps the current environment to the business host, and keeps the channel read from the APK in a
 * static field.
 */
package com.pelvivel.lw.constants;

import com.pelvivel.lw.app.env.EnvironmentConfig;

/**
 * Business API hosts for each environment, and the channel read once from the APK.
 */
public class APIConfig {

    // 渠道, 由 ChannelUtil 读取后缓存
    public static String APP_CHANNEL = "";

    //正式环境
    public static final String API_HOST_PRODUCT = "http://api.video.example/";

    //UAT环境
    public static final String API_HOST_UAT = "http://pre.api.video.example/";

    //测试环境
    public static final String API_HOST_TEST = "http://test.api.video.example/";

    //DEV环境, 本机的业务服务 (stubs/BusinessServer.java)
    public static final String API_HOST_DEV = "http://localhost:8080/";

    // 区分 业务接口
    public static String getApiHost() {
        // Product has no case below and keeps this default; for example, Uat gives API_HOST_UAT,
        // and Dev gives the local server.
        String host = API_HOST_PRODUCT;
        switch (EnvironmentConfig.getEnvironment()){
            case Dev:
                host = API_HOST_DEV;
                break;
            case Test:
                host = API_HOST_TEST;
                break;
            case Uat:
                host = API_HOST_UAT;
                break;
        }
        return host;
    }
}
