/*
 * Checks that the H5 page getters and the platformId header follow EnvironmentConfig. Each getter
 * must return the field of its environment's H5 class, with Dev sharing the Test values.
 */
package com.pelvivel.lw.constants;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelvivel.lw.app.env.EnvironmentConfig;
import com.pelvivel.lw.app.env.EnvironmentConfig.Environment;

import org.junit.After;
import org.junit.Test;

public class ConstantsTest {

    /** The field each H5Constants getter reads, in the order of urls(). */
    private static final String[] H5_FIELDS = {"MINE_MASTER_LADDER_SPORT_DETAILS", "HOME_MASTER_LADDER_LOGIN_POP",
            "HOME_MASTER_LADDER_UNLOGIN_POP", "MINE_CASH_CHANGE", "MINE_GIFT", "MINE_CASH_TREASURE",
            "COMPLAINTS_GUIDE", "SHARE_URL", "USERAGREEMENT", "PRIVACYAGREEMENT"};

    /**
     * The environment is static and shared across tests, so every test leaves it at the default,
     * Product.
     */
    @After
    public void tearDown() {
        EnvironmentConfig.setEnvironment(Environment.Product);
    }

    /**
     * Sets the environment before calling the getters, so the getters must read it on each call.
     */
    private static String[] urls(Environment environment) {
        EnvironmentConfig.setEnvironment(environment);
        return new String[]{H5Constants.getMasterLadderDetails(), H5Constants.getHomeMasterLadderLoginPop(),
                H5Constants.getHomeMasterLadderUnLoginPop(), H5Constants.getMychange(), H5Constants.getGift(),
                H5Constants.getTreasure(), H5Constants.getComplaint(), H5Constants.getShareUrl(),
                H5Constants.getUserAgreement(), H5Constants.getPrivacyPolicy()};
    }

    /**
     * Reads the public static String fields named in H5_FIELDS by reflection; get(null) works
     * because the fields are static.
     */
    private static String[] fields(Class<?> h5Class) throws Exception {
        String[] values = new String[H5_FIELDS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = (String) h5Class.getField(H5_FIELDS[i]).get(null);
        }
        return values;
    }

    @Test
    public void h5GettersFollowTheEnvironment() throws Exception {
        // Each row compares one environment's class with what the getters return.
        assertArrayEquals(fields(H5Constants.H5_PRODUCT.class), urls(Environment.Product));
        assertArrayEquals(fields(H5Constants.H5_UAT.class), urls(Environment.Uat));
        assertArrayEquals(fields(H5Constants.H5_TEST.class), urls(Environment.Test));
        // Dev has no H5 class of its own and is expected to use H5_TEST.
        assertArrayEquals(fields(H5Constants.H5_TEST.class), urls(Environment.Dev));
    }

    @Test
    public void platformHeaderFollowsTheEnvironment() {
        // Relies on the environment being Product here, either as the default or as tearDown left
        // it.
        assertEquals(HeaderConstants.HEADER_PARAM_PRODUCT.PLATFORM_ID, HeaderConstants.getHeaderEnvGroupPlatform("platformId"));
        EnvironmentConfig.setEnvironment(Environment.Uat);
        assertEquals(HeaderConstants.HEADER_PARAM_UAT.PLATFORM_ID, HeaderConstants.getHeaderEnvGroupPlatform("platformId"));
        EnvironmentConfig.setEnvironment(Environment.Dev);
        // Dev sends the Test platform id.
        assertEquals(HeaderConstants.HEADER_PARAM_TEST.PLATFORM_ID, HeaderConstants.getHeaderEnvGroupPlatform("platformId"));
        EnvironmentConfig.setEnvironment(Environment.Test);
        assertEquals(HeaderConstants.HEADER_PARAM_TEST.PLATFORM_ID, HeaderConstants.getHeaderEnvGroupPlatform("platformId"));
        // The key channel is expected to give null.
        assertNull(HeaderConstants.getHeaderEnvGroupPlatform("channel"));
    }
}
