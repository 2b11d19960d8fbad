package com.dorvorio.extensions.ads4air;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
