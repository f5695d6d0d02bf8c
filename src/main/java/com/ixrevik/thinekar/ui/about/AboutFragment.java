/*
 * Inflates the About screen and fills its text view from a bundled asset. The loading is posted to
 * the view's message queue, so it runs on the main thread after onViewCreated returns. It also
 * runs after the view can be measured, and uses the fragment's context at that later moment.
 */
package com.ixrevik.thinekar.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import app.about.loader.AboutTextLoader;
import com.ixrevik.thinekar.R;

public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        MaterialTextView aboutTextView = view.findViewById(R.id.text_about);
        aboutTextView.post(new AboutTextLoader(this, aboutTextView));

    }

}
