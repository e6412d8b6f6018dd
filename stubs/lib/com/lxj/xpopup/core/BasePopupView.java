// Stand-in for XPopup (com.github.li-xiaojun:XPopup): a popup laid over the activity's content. On its
// first show it inflates getImplLayoutId() and runs onCreate; every show runs beforeShow (size) and onShow;
// dismiss() takes it away again. It is a LifecycleOwner: started while showing, destroyed with its activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** XPopup's name for the popup's window holder: here the activity whose window the popup is shown in. */
    protected Activity dialog;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final FrameLayout contentView;
    private View implView;
    private boolean showing;
    /** The options XPopup.Builder.asCustom hands over. */
    public final PopupInfo popupInfo = new PopupInfo();

    public BasePopupView(@NonNull Context context) {
        this(context, Gravity.CENTER);
    }

    BasePopupView(@NonNull Context context, int gravity) {
        super(context);
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        dialog = (Activity) c;
        // A fixed backdrop, shown at once; XPopup fades its shadow in and out.
        setBackgroundColor(0x7F000000);
        setOnClickListener(v -> dismiss());
        contentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int max = BasePopupView.this.getMaxWidth();
                if (max > 0 && MeasureSpec.getSize(widthSpec) > max) {
                    int mode = MeasureSpec.getMode(widthSpec);
                    widthSpec = MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        contentView.setClickable(true);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        if (dialog instanceof LifecycleOwner) {
            ((LifecycleOwner) dialog).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                }
            });
        }
    }

    protected abstract int getImplLayoutId();

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** The container the implementation layout is inflated into. */
    public FrameLayout getPopupContentView() {
        return contentView;
    }

    /** The root view of getImplLayoutId(), once the popup has been shown. */
    public View getPopupImplView() {
        return implView;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Create hook: runs once, on the first show, after the layout is inflated. */
    protected void onCreate() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    /** Size hook: runs on every show, before the popup is laid out. */
    protected void beforeShow() {
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        lp.width = getPopupWidth();
        lp.height = getPopupHeight();
        contentView.setLayoutParams(lp);
    }

    /** Shown hook: runs on every show, once the popup is in the window. */
    protected void onShow() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /** Shows the popup over the activity's content. */
    public BasePopupView show() {
        if (showing || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return this;
        showing = true;
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, false);
            contentView.addView(implView);
            onCreate();
        }
        beforeShow();
        ViewGroup root = dialog.findViewById(android.R.id.content);
        // Added straight into the activity's content view, unlike XPopup, which shows popups in a
        // dialog window of their own.
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // onShow runs at once here; XPopup runs it once the show animation ends.
        onShow();
        return this;
    }

    /** Whether the popup is showing. */
    public boolean isShow() {
        return showing;
    }

    /** Takes the popup away; a later show() shows it again as it was. */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        // Removed at once, with no animation and no onDismiss hook, unlike XPopup's dismiss.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
