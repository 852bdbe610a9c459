/*
 * Supplies request header values by environment. getHeaderEnvGroupPlatform picks one PLATFORM_ID
 * from the nested holders using EnvironmentConfig.getEnvironment() and returns it only for the one
 * key it recognises.
 */
package com.pelvivel.lw.constants;

import com.pelvivel.lw.app.env.EnvironmentConfig;

public class HeaderConstants {

    // header 参数配置

    public static class HEADER_PARAM_PRODUCT {
        /**
         * The PRODUCT and UAT holders carry the same identifier; TEST and DEV share another.
         */
        public static final String PLATFORM_ID = "TBYs3rFKgGe7PK39sObZtRD8DmTgiiVH3pNbbTvcWBubFdO/mnTFhgYQrpFySUZdgsZ34xA5E1CfOMreuugwQw==";
    }

    public static class HEADER_PARAM_UAT {
        public static final String PLATFORM_ID = "TBYs3rFKgGe7PK39sObZtRD8DmTgiiVH3pNbbTvcWBubFdO/mnTFhgYQrpFySUZdgsZ34xA5E1CfOMreuugwQw==";
    }

    public static class HEADER_PARAM_TEST {
        public static final String PLATFORM_ID = "euNCNOq0WrGjQEHRFZp45515y9ZO5NaPV88JAwkmyNUS/PCE6Jj9YH68P8T7BCZ6dBe1mtVfYhmYFRgTaBnRqA==";
    }

    public static class HEADER_PARAM_DEV {
        public static final String PLATFORM_ID = "euNCNOq0WrGjQEHRFZp45515y9ZO5NaPV88JAwkmyNUS/PCE6Jj9YH68P8T7BCZ6dBe1mtVfYhmYFRgTaBnRqA==";
    }

    // 请求 Header
    public static String getHeaderEnvGroupPlatform(String key) {

        // The production value is the default for any environment the switch does not name; Dev
        // falls through to the Test branch.
        String value  = HEADER_PARAM_PRODUCT.PLATFORM_ID;

        switch (EnvironmentConfig.getEnvironment()){
            case Dev:
            case Test:
                value = HEADER_PARAM_TEST.PLATFORM_ID;
                break;
            case Uat:
                value = HEADER_PARAM_UAT.PLATFORM_ID;
                break;
        }

        // Only the key "platformId" yields a value, and any other key returns null. A null key
        // throws NullPointerException from the string switch.
        switch (key){
            case "platformId":
                return value;

            default:
                break;
        }

        return null;
    }

}
