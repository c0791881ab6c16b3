package com.dramevik.app;

import android.os.Bundle;

import com.dramevik.calculator.R;

import h.b.c.h_2;

public final class MainActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only inflates activity_main after super.onCreate.
        setContentView(R.layout.activity_main);
    }
}
