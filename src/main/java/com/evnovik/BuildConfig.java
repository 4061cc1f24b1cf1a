package com.evnovik;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
