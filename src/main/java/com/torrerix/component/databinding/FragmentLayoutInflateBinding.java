/*
 * Wraps the FrameLayout root of fragment_layout_inflate in a ViewBinding. inflate() is the only
 * way to build one, and getRoot() returns that same root.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

/**
 * View binding of res/layout/fragment_layout_inflate.xml.
 */
public final class FragmentLayoutInflateBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private FragmentLayoutInflateBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLayoutInflateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root gets no parent layout
        // params here. The cast needs the layout's root to be a FrameLayout.
        return new FragmentLayoutInflateBinding(
                (FrameLayout) inflater.inflate(R.layout.fragment_layout_inflate, null, false));
    }
}
