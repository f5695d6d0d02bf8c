/*
 * Inflates the privacy policy layout, then queues a loader that receives this fragment and the
 * layout's text view.
 */
package com.ixrevik.thinekar.ui.policy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevik.thinekar.R;

import app.policy.loader.PolicyTextLoader;

public class PolicyFragment extends Fragment {
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// False leaves attaching to the fragment manager, which adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
	}
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		MaterialTextView textView = view.findViewById(R.id.text_privacy_policy);
		// Posting defers the loader to the view's message queue, so it runs after onViewCreated
		// returns rather than inside it.
		textView.post(new PolicyTextLoader(this, textView));
	}
}
