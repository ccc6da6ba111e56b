package com.cyroren.xjdzz.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
