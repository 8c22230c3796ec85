package com.torsalor.bikegamenewupdated;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
