/*
 * Connects GalleryActivity to its layout. It finds the slider, content container, ad container and
 * loading view by id and stores them in the activity's fields, then wires the share and policy
 * buttons to onViewClicked. unbind clears the fields and listeners, and it throws if called a
 * second time.
 */
package je.yosom.ye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;

import io.quamedor.fabloading.LoadingView;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  private View shareButton;

  private View policyButton;

  /**
   * Uses the activity's decor view as the root, so ids are looked up across the whole window.
   */
  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted description, if the id is missing or its view has the
    // wrong type.
    target.slider = Utils.findRequiredViewAsType(source, R.id.tenayehpey, "field 'yiiyahrob'", SliderLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.taostayajnays, "field 'sesayatyo'", LinearLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.yaosye, "field 'qiladsiynovwo'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dedicgonaw, "field 'teteyyuyihsib'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.tynetyolid, "method 'onViewClicked'");
    shareButton = view;
    // Debounced, so a quick second tap is ignored until the first is handled; each tap gives one
    // share chooser or one policy screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.meenwanob, "method 'onViewClicked'");
    policyButton = view;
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
    // Copying target and nulling the field before clearing makes a repeated unbind throw
    // IllegalStateException.
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
    target.contentContainer = null;
    target.adContainer = null;
    target.loadingView = null;

    // The listeners hold the target, so they are cleared before the button references are dropped.
    shareButton.setOnClickListener(null);
    shareButton = null;
    policyButton.setOnClickListener(null);
    policyButton = null;
  }
}
