/*
 * Maps each H5 page the app opens to its URL for the running environment. Four nested holders keep
 * one set of URL constants per environment. Each getter starts from the production value and
 * switches on EnvironmentConfig.getEnvironment() to replace it. Dev and Test both resolve to the
 * H5_TEST values, Uat to H5_UAT, and any other environment keeps the production URL.
 */
package com.pelvivel.lw.constants;

import com.pelvivel.lw.app.env.EnvironmentConfig;

/**
 * H5_TEST and H5_DEV hold identical values. H5_UAT differs from production only in the activity
 * pages; its complaint, share, user-agreement and privacy entries equal those in H5_PRODUCT.
 */
public class H5Constants {

    //正式环境
    public static class H5_PRODUCT {

        //登陆后跳转
        public static final String HOME_MASTER_LADDER_LOGIN_POP = "http://h5.activity.example/activity/ladder/popup";

        //未登陆跳转
        public static final String HOME_MASTER_LADDER_UNLOGIN_POP = "http://h5.activity.example/activity/glodcoin";

        /**
         * Ladder sport detail page, returned by getMasterLadderDetails.
         */
        public static final String MINE_MASTER_LADDER_SPORT_DETAILS = "http://h5.activity.example/activity/ladder/detail";

        public static final String MINE_CASH_CHANGE = "http://h5.activity.example/mychange";

        //礼包
        public static final String MINE_GIFT = "http://h5.activity.example/giftpackage/";

        /**
         * Treasure page, returned by getTreasure.
         */
        public static final String  MINE_CASH_TREASURE= "http://h5.activity.example/treasure";

        //投诉指南
        public static final String  COMPLAINTS_GUIDE = "http://www.portal.example/complaint.html";

        //分享地址
        public static final String  SHARE_URL = "http://www.portal.example/share.html";

        public static final String USERAGREEMENT = "http://www.portal.example/service.html";
        //隐私政策
        public static final String PRIVACYAGREEMENT = "http://www.portal.example/privacy.html";

    }



    //UAT环境
    public static class H5_UAT {

        //登陆后跳转
        public static final String HOME_MASTER_LADDER_LOGIN_POP = "http://pre.activity.example/activity/ladder/popup";

        //未登陆跳转
        public static final String HOME_MASTER_LADDER_UNLOGIN_POP = "http://pre.activity.example/activity/glodcoin";

        public static final String MINE_MASTER_LADDER_SPORT_DETAILS = "http://pre.activity.example/activity/ladder/detail";

        public static final String MINE_CASH_CHANGE = "http://pre.activity.example/mychange";

        //礼包
        public static final String MINE_GIFT = "http://pre.activity.example/giftpackage/";

        public static final String  MINE_CASH_TREASURE= "http://pre.activity.example/treasure";

        //投诉指南
        public static final String  COMPLAINTS_GUIDE = "http://www.portal.example/complaint.html";

        //分享地址
        public static final String  SHARE_URL = "http://www.portal.example/share.html";

        public static final String USERAGREEMENT = "http://www.portal.example/service.html";
        //隐私政策
        public static final String PRIVACYAGREEMENT = "http://www.portal.example/privacy.html";

    }



    //测试环境
    public static class H5_TEST {

        //登陆后跳转
        public static final String HOME_MASTER_LADDER_LOGIN_POP = "http://test.activity.example/activity/ladder/popup";

        //未登陆跳转
        public static final String HOME_MASTER_LADDER_UNLOGIN_POP = "http://test.activity.example/activity/glodcoin";

        public static final String MINE_MASTER_LADDER_SPORT_DETAILS = "http://test.activity.example/activity/ladder/detail";

        public static final String MINE_CASH_CHANGE = "http://test.activity.example/mychange";

        //礼包
        public static final String MINE_GIFT = "http://test.activity.example/giftpackage/";

        public static final String  MINE_CASH_TREASURE= "http://test.activity.example/treasure";

        //投诉指南
        public static final String  COMPLAINTS_GUIDE = "http://test.portal.example/complaint.html";

        //分享地址
        public static final String  SHARE_URL = "http://test.portal.example/share.html";

        public static final String USERAGREEMENT = "http://test.portal.example/service.html";
        //隐私政策
        public static final String PRIVACYAGREEMENT = "http://test.portal.example/privacy.html";

    }


    //DEV环境
    public static class H5_DEV {

        //登陆后跳转
        public static final String HOME_MASTER_LADDER_LOGIN_POP = "http://test.activity.example/activity/ladder/popup";

        //未登陆跳转
        public static final String HOME_MASTER_LADDER_UNLOGIN_POP = "http://test.activity.example/activity/glodcoin";

        public static final String MINE_MASTER_LADDER_SPORT_DETAILS = "http://test.activity.example/activity/ladder/detail";

        public static final String MINE_CASH_CHANGE = "http://test.activity.example/mychange";

        //礼包
        public static final String MINE_GIFT = "http://test.activity.example/giftpackage/";

        public static final String  MINE_CASH_TREASURE= "http://test.activity.example/treasure";

        //投诉指南
        public static final String  COMPLAINTS_GUIDE = "http://test.portal.example/complaint.html";

        //分享地址
        public static final String  SHARE_URL = "http://test.portal.example/share.html";

        public static final String USERAGREEMENT = "http://test.portal.example/service.html";
        //隐私政策
        public static final String PRIVACYAGREEMENT = "http://test.portal.example/privacy.html";

    }



    // 区分 H5
    public static String getMasterLadderDetails() {

        // Production is the default, so any environment the switch does not name, production
        // included, keeps this value.
        String url = H5_PRODUCT.MINE_MASTER_LADDER_SPORT_DETAILS;

        // Switching on the enum throws NullPointerException if getEnvironment returns null.
        switch (EnvironmentConfig.getEnvironment()){
            // Dev has no branch of its own and falls through to Test, so it gets H5_TEST values
            // rather than H5_DEV ones.
            case Dev:
            case Test:
                url = H5_TEST.MINE_MASTER_LADDER_SPORT_DETAILS;
                break;
            // Uat is the only environment that reads H5_UAT.
            case Uat:
                url = H5_UAT.MINE_MASTER_LADDER_SPORT_DETAILS;
                break;
        }
        return url;
    }





    // 区分 H5
    public static String getHomeMasterLadderLoginPop() {

        // Page for logged-in users, chosen by the same environment rules as
        // getMasterLadderDetails.
        String url = H5_PRODUCT.HOME_MASTER_LADDER_LOGIN_POP;
        switch (EnvironmentConfig.getEnvironment()){
            case Dev:
            case Test:
                url = H5_TEST.HOME_MASTER_LADDER_LOGIN_POP;
                break;
            case Uat:
                url = H5_UAT.HOME_MASTER_LADDER_LOGIN_POP;
                break;
        }
        return url;
    }


    // 区分 H5
    public static String getHomeMasterLadderUnLoginPop() {

        // Page for users who are not logged in; same environment rules.
        String url = H5_PRODUCT.HOME_MASTER_LADDER_UNLOGIN_POP;
        switch (EnvironmentConfig.getEnvironment()){
            case Dev:
            case Test:
                url = H5_TEST.HOME_MASTER_LADDER_UNLOGIN_POP;
                break;
            case Uat:
                url = H5_UAT.HOME_MASTER_LADDER_UNLOGIN_POP;
                break;
        }
        return url;
    }


    // 区分 H5
    public static String getMychange() {

        // Change page, resolved the same way: Dev and Test share one URL, Uat has its own, and
        // everything else gets production.
        String url = H5_PRODUCT.MINE_CASH_CHANGE;
        switch (EnvironmentConfig.getEnvironment()){
            case Dev:
            case Test:
                url = H5_TEST.MINE_CASH_CHANGE;
                break;
            case Uat:
                url = H5_UAT.MINE_CASH_CHANGE;
                break;
        }
        return url;
    }

    // 区分 H5  礼包
    public static String getGift() {

        // The gift URL ends in a slash in every holder.
        String url = H5_PRODUCT.MINE_GIFT;
        switch (EnvironmentConfig.getEnvironment()){
            case Dev:
            case Test:
                url = H5_TEST.MINE_GIFT;
                break;
            case Uat:
                url = H5_UAT.MINE_GIFT;
                break;

        }
        return url;
    }

    // 区分 H5
    public static String getTreasure() {

        // Treasure page, resolved by the same environment rules.
        String url = H5_PRODUCT.MINE_CASH_TREASURE;
        switch (EnvironmentConfig.getEnvironment()){
            case Dev:
            case Test:
                url = H5_TEST.MINE_CASH_TREASURE;
                break;
            // The Uat case has no break; since it is the last case and nothing follows, the result
            // is the same.
            case Uat:
                url = H5_UAT.MINE_CASH_TREASURE;
        }
        return url;
    }

    // 区分 H5
    public static String getComplaint() {

        // For the complaint guide, Uat and production give the same URL, while Dev and Test share
        // the test one.
        String url = H5_PRODUCT.COMPLAINTS_GUIDE;
        switch (EnvironmentConfig.getEnvironment()){
            case Dev:
            case Test:
                url = H5_TEST.COMPLAINTS_GUIDE;
                break;
            case Uat:
                url = H5_UAT.COMPLAINTS_GUIDE;
        }
        return url;
    }

    public static String getShareUrl() {

        // Share page; Uat and production values are equal, so only Dev and Test change the result.
        String url = H5_PRODUCT.SHARE_URL;
        switch (EnvironmentConfig.getEnvironment()){
            case Dev:
            case Test:
                url = H5_TEST.SHARE_URL;
                break;
            case Uat:
                url = H5_UAT.SHARE_URL;
        }
        return url;
    }

    // 区分 H5
    public static String getUserAgreement() {
        // User agreement page; as with the other portal pages, only Dev and Test differ from
        // production.
        String url = H5_PRODUCT.USERAGREEMENT;
        switch (EnvironmentConfig.getEnvironment()){
            case Dev:
            case Test:
                url = H5_TEST.USERAGREEMENT;
                break;
            case Uat:
                url = H5_UAT.USERAGREEMENT;
        }
        return url;
    }

    // 区分 H5
    public static String getPrivacyPolicy() {
        // Privacy policy page; Uat returns the same value as production.
        String url = H5_PRODUCT.PRIVACYAGREEMENT;
        switch (EnvironmentConfig.getEnvironment()){
            case Dev:
            case Test:
                url = H5_TEST.PRIVACYAGREEMENT;
                break;
            case Uat:
                url = H5_UAT.PRIVACYAGREEMENT;
        }
        return url;
    }



}
