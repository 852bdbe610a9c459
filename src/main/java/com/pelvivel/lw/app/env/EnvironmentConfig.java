/*
 * Holds the one process-wide environment choice that host and header lookups read; it starts as
 * Product.
 */
package com.pelvivel.lw.app.env;

/**
 * The server environment the app talks to. Production unless another one is chosen.
 */
public class EnvironmentConfig {

    public enum Environment {
        Dev, Test, Uat, Product
    }

    private static Environment environment = Environment.Product;

    public static Environment getEnvironment() {
        return environment;
    }

    /**
     * Takes effect for every later lookup, in every class that reads it.
     */
    public static void setEnvironment(Environment env) {
        environment = env;
    }
}
