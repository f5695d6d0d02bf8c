/*
 * Fills the policy text view with text decoded from the bundled asset dash_2.plugin, running when
 * PolicyFragment's posted task executes. If the asset read yields null, the data_error resource
 * string is shown. Otherwise surrounding whitespace is trimmed, the Base64 is decoded with default
 * flags, and the bytes become a String in the platform default charset.
 */
package app.policy.loader;

import android.content.Context;
import android.util.Base64;

import app.assets.AssetReader;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevik.thinekar.R;
import com.ixrevik.thinekar.ui.policy.PolicyFragment;

public final class PolicyTextLoader implements Runnable{
    public final PolicyFragment policyFragment;
    public final MaterialTextView textView;

    public PolicyTextLoader(PolicyFragment policyFragment, MaterialTextView textView) {
        this.policyFragment = policyFragment;
        this.textView = textView;
    }

    @Override
    public final void run(){
        Context context = policyFragment.requireContext();

        String encodedBase64 = AssetReader.readText("dash_2.plugin", context);
        if (encodedBase64 == null){
            textView.setText(context.getString(R.string.data_error));
        } else {
            String decodedString = new String(Base64.decode(encodedBase64.trim().getBytes(), Base64.DEFAULT));
            textView.setText(decodedString);
        }
    }
}
