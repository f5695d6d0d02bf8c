// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import c.b.b.a.e.a.ri2;
import c.b.b.a.e.a.yg2;

/** An interstitial: a(e) loads it, d() shows a loaded one as a full-screen dialog with the word "Ad". */
public class k {
    public final ri2 a;

    public k(Context context) {
        a = new ri2(context);
    }

    public void b(String adUnitId) {
    }

    public void a(e request) {
        a.e = new yg2();
        a.e.a = true;
    }

    public void d() {
        if (a.e == null || !a.e.a) {
            return;
        }
        a.e.a = false;
        TextView text = new TextView(a.a);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.DKGRAY);
        text.setTextColor(Color.WHITE);
        text.setText("Ad");
        Dialog dialog = new Dialog(a.a, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(text);
        dialog.show();
    }
}
