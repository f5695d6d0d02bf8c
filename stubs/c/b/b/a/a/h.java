// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner view: once loaded it shows a solid banner-sized box with the word "Ad". */
public class h extends TextView {
    private f size;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void a(e request) {
        float density = getResources().getDisplayMetrics().density;
        setWidth(Math.round(size.a * density));
        setHeight(Math.round(size.b * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }
}
