/*
 * Connects BonusActivity to its layout. It finds five views by id, checks their types and stores
 * them in the activity's fields, then hooks the share and install buttons to onViewClicked. unbind
 * undoes all of this by clearing the fields and listeners, and it may be called only once.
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

public class BonusActivity_ViewBinding implements Unbinder {
  private BonusActivity target;

  private View shareButton;

  private View installButton;

  /**
   * The one-argument form uses the activity's decor view as the root, so ids are searched across
   * the whole window.
   */
  @UiThread
  public BonusActivity_ViewBinding(BonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusActivity_ViewBinding(final BonusActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted description, if the id is missing or the view has a
    // different type. A layout without these ids therefore fails when binding.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.medehoy, "field 'wayimew'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.roayyeb, "field 'teoynob'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.taostayajnays, "field 'sesayatyo'", LinearLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.yaosye, "field 'qiladsiynovwo'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dedicgonaw, "field 'teteyyuyihsib'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.tynetyolid, "method 'onViewClicked'");
    shareButton = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not start two share or install actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dabepyatofye, "method 'onViewClicked'");
    installButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and the field is nulled first, so a second unbind finds null and throws
    // instead of clearing twice.
    BonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImage = null;
    target.descriptionText = null;
    target.contentContainer = null;
    target.adContainer = null;
    target.loadingView = null;

    // The listeners hold the target, so they are removed before the button references are dropped.
    shareButton.setOnClickListener(null);
    shareButton = null;
    installButton.setOnClickListener(null);
    installButton = null;
  }
}
