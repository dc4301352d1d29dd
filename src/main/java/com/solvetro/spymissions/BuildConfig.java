package com.solvetro.spymissions;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
