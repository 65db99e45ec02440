package com.tellato.claro.android;

/** Binding variable ids of the app's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int deviceTopologyInfo = 2;
}
