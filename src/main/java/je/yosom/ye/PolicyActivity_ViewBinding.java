/*
 * Connects PolicyActivity's annotated view fields to views found by ID under a root view, and
 * routes clicks on one button to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. unbind reverses the work: it clears the target's view fields
 * and detaches the click listener. unbind can succeed only once; a second call throws
 * IllegalStateException.
 */
package je.yosom.ye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.quamedor.fabloading.LoadingView;

public class PolicyActivity_ViewBinding implements Unbinder {
    private PolicyActivity target;

    /**
     * Kept only so unbind can remove its click listener later.
     */
    private View nextButton;

    @UiThread
    public PolicyActivity_ViewBinding(PolicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails when the ID is absent or the view has another type; the
        // quoted text serves only as the name in that failure message.
        target.mainImage = Utils.findRequiredViewAsType(source, R.id.medehoy, "field 'wayimew'", ImageView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.roayyeb, "field 'teoynob'", TextView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.taostayajnays, "field 'sesayatyo'", LinearLayout.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.yaosye, "field 'qiladsiynovwo'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dedicgonaw, "field 'teteyyuyihsib'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.meenwanob, "method 'onViewClicked'");
        nextButton = view;
        // The debouncing listener drops repeat taps arriving in quick succession, so a burst of
        // taps reaches onViewClicked once.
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
        PolicyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any second unbind hit the check above.
        this.target = null;

        target.mainImage = null;
        target.descriptionText = null;
        target.contentContainer = null;
        target.bannerContainer = null;
        target.loadingView = null;

        // The stored button view is needed here because the activity keeps no field for it.
        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
