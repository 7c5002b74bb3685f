package com.tutk.P2PCamLive.jinp;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
