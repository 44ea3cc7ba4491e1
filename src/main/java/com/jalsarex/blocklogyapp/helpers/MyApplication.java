/*
 * Application class built on MultiDexApplication, which turns on multidex support.
 */
package com.jalsarex.blocklogyapp.helpers;

import android.support.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {
}
