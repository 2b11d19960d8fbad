package com.dorvorio.extensions.ads4air.smaato;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
