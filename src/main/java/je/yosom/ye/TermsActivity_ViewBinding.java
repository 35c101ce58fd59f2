/*
 * Binds TermsActivity's four view fields by ID under a root view and sends clicks on its one
 * button to onViewClicked. The one-argument constructor uses the window's decor view as root.
 * unbind nulls the fields and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package je.yosom.ye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.quamedor.fabloading.LoadingView;

public class TermsActivity_ViewBinding implements Unbinder {
    private TermsActivity target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View nextButton;

    @UiThread
    public TermsActivity_ViewBinding(TermsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TermsActivity_ViewBinding(final TermsActivity target, View source) {
        this.target = target;

        View view;
        // Lookups fail when an ID is absent or the type differs; the quoted text only names the
        // field in that failure.
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.roayyeb, "field 'teoynob'", TextView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.taostayajnays, "field 'sesayatyo'", LinearLayout.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.yaosye, "field 'qiladsiynovwo'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dedicgonaw, "field 'teteyyuyihsib'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.meenwanob, "method 'onViewClicked'");
        nextButton = view;
        // Debouncing drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TermsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.descriptionText = null;
        target.contentContainer = null;
        target.bannerContainer = null;
        target.loadingView = null;

        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
