package com.dorvorio.extensions.ads4air.inmobi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
