// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner view: once loaded it shows a solid banner-sized box with the word "Ad". */
public class h extends TextView {
    private f size;
    private int width;
    private int height;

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
        width = Math.round(size.a * density);
        height = Math.round(size.b * density);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
