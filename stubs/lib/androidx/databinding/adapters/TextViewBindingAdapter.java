// Stand-in for androidx.databinding:databinding-adapters: android:text on TextView.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets text unless it equals the current text (same characters, and same spans if Spanned). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) return;
        if (text instanceof Spanned ? text.equals(oldText)
                : text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
