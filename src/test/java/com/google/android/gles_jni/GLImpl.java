package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/** Robolectric test stand-in for Android's GLImpl, whose native initialiser fails off a device. */
public class GLImpl implements GL {
}
