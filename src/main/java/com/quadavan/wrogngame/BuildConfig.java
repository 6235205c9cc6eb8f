package com.quadavan.wrogngame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
