package com.caldavel.vip;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
