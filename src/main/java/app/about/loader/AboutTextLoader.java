/*
 * Fills a text view with text decoded from the bundled asset dash_1.plugin; AboutFragment posts it
 * to the view, so run executes on the main thread. If AssetReader returns null, the data_error
 * string is shown. Otherwise the trimmed text is Base64-decoded with default flags and turned into
 * a String using the platform default charset.
 */
package app.about.loader;

import android.content.Context;
import android.util.Base64;

import app.assets.AssetReader;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevik.thinekar.R;
import com.ixrevik.thinekar.ui.about.AboutFragment;

public final class AboutTextLoader implements Runnable{
    public final AboutFragment aboutFragment;
    public final MaterialTextView textView;

    public AboutTextLoader(AboutFragment aboutFragment, MaterialTextView textView) {
        this.aboutFragment = aboutFragment;
        this.textView = textView;
    }

    @Override
    public final void run(){
        Context context = aboutFragment.requireContext();

        String encodedBase64 = AssetReader.readText("dash_1.plugin", context);
        if (encodedBase64 == null){
            textView.setText(context.getString(R.string.data_error));
        } else {
            String decodedString = new String(Base64.decode(encodedBase64.trim().getBytes(), Base64.DEFAULT));
            textView.setText(decodedString);
        }
    }
}
