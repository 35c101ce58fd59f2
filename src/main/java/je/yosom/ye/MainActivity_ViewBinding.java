/*
 * Binds MainActivity's five view fields and three click targets from a source view and undoes all
 * of this in unbind. Each click passes through a debouncing listener to onViewClicked. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView.
 * The three clickable views are kept in fields so unbind can detach their listeners, and unbind
 * may run only once.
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

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View shareView;
  private View policyView;
  private View galleryView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string is used only in that error message.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.medehoy, "field 'wayimew'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.roayyeb, "field 'teoynob'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.taostayajnays, "field 'sesayatyo'", LinearLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.yaosye, "field 'qiladsiynovwo'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dedicgonaw, "field 'teteyyuyihsib'", LoadingView.class);
    // The shared local is reused for each clickable view, so each one is also stored in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.tynetyolid, "method 'onViewClicked'");
    shareView = view;
    // The debouncing base drops rapid repeat clicks before doClick forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nyarej, "method 'onViewClicked'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.meenwanob, "method 'onViewClicked'");
    galleryView = view;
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
    MainActivity target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of repeating
    // the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are nulled so the activity no longer holds the views after unbinding.
    target.mainImage = null;
    target.descriptionText = null;
    target.contentContainer = null;
    target.adContainer = null;
    target.loadingView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    shareView.setOnClickListener(null);
    shareView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
