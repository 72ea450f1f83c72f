// Stand-in for the B4A runtime's CSBuilder: styled text with colour and clickable spans.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class CSBuilder {
    private SpannableStringBuilder sb;
    private final ArrayList<Object[]> open = new ArrayList<Object[]>();

    public CSBuilder Initialize() {
        sb = new SpannableStringBuilder();
        open.clear();
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        sb.append(text);
        return this;
    }

    public CSBuilder Color(int color) {
        open.add(new Object[] {new ForegroundColorSpan(color), sb.length()});
        return this;
    }

    /** The span raises eventname_click(tag) on ba when its text is touched. */
    public CSBuilder Clickable(final BA ba, String eventName, final Object tag) {
        final String event = eventName.toLowerCase(BA.cul) + "_click";
        open.add(new Object[] {new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ba.raiseEvent(widget, event, tag);
            }

            @Override
            public void updateDrawState(android.text.TextPaint paint) {
                // the text keeps its own colour
            }
        }, sb.length()});
        return this;
    }

    public void EnableClickEvents(TextView view) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public CSBuilder PopAll() {
        for (int i = open.size() - 1; i >= 0; i--) {
            int start = (Integer) open.get(i)[1];
            if (sb.length() > start)
                sb.setSpan(open.get(i)[0], start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        open.clear();
        return this;
    }

    public CharSequence getObject() {
        return sb;
    }
}
