/*
 * Wires RewardActivity's four view fields by ID under a root view. It attaches debouncing click
 * listeners to the rate, share and bonus buttons, each forwarding to the single onViewClicked,
 * which picks its branch by view ID. The one-argument constructor uses the window's decor view as
 * root. The button views are kept so unbind can detach their listeners. unbind also nulls the
 * target's fields and refuses a second call.
 */
package je.yosom.ye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.quamedor.fabloading.LoadingView;

public class RewardActivity_ViewBinding implements Unbinder {
    private RewardActivity target;

    /**
     * These three views are held only so unbind can clear their listeners; the activity has no
     * fields for them.
     */
    private View rateButton;
    private View shareButton;
    private View bonusButton;

    @UiThread
    public RewardActivity_ViewBinding(RewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardActivity_ViewBinding(final RewardActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when an ID is absent or the view has another type; the quoted text
        // names the field or method in that failure message.
        target.bonusImage = Utils.findRequiredViewAsType(source, R.id.medehoy, "field 'wayimew'", ImageView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.taostayajnays, "field 'sesayatyo'", LinearLayout.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.yaosye, "field 'qiladsiynovwo'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dedicgonaw, "field 'teteyyuyihsib'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.yeeyen, "method 'onViewClicked'");
        rateButton = view;
        // All three listeners call the same method, and the ID of the clicked view chooses the
        // case there; debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The local view variable is reused for each button, so each one must be stored in its own
        // field before the next lookup.
        view = Utils.findRequiredView(source, R.id.tynetyolid, "method 'onViewClicked'");
        shareButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dabepyatofye, "method 'onViewClicked'");
        bonusButton = view;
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
        RewardActivity target = this.target;
        // A second unbind lands here because target is nulled before any field is cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bonusImage = null;
        target.contentContainer = null;
        target.bannerContainer = null;
        target.loadingView = null;

        // Each stored button loses its listener and reference, so no listener keeps calling into
        // the activity after unbind.
        rateButton.setOnClickListener(null);
        rateButton = null;
        shareButton.setOnClickListener(null);
        shareButton = null;
        bonusButton.setOnClickListener(null);
        bonusButton = null;
    }
}
