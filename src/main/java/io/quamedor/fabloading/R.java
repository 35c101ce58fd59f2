package io.quamedor.fabloading;

public final class R {
  public static final class attr {
    public static final int fab_colorDisabled=0x7f02007f;
    public static final int fab_colorNormal=0x7f020080;
    public static final int fab_colorPressed=0x7f020081;
    public static final int fab_colorRipple=0x7f020082;
    public static final int fab_shadow=0x7f020083;
    public static final int fab_type=0x7f020084;
    public static final int mfl_duration=0x7f02010b;
    public static final int mfl_onclickLoading=0x7f02010c;
    public static final int mfl_repeat=0x7f02010d;
  }
  public static final class color {
    public static final int material_blue_500=0x7f040033;
  }
  public static final class dimen {
    public static final int fab_elevation_lollipop=0x7f050055;
    public static final int fab_scroll_threshold=0x7f050056;
    public static final int fab_shadow_size=0x7f050057;
    public static final int fab_size_mini=0x7f050058;
    public static final int fab_size_normal=0x7f050059;
  }
  public static final class drawable {
    public static final int fab_shadow=0x7f060056;
    public static final int fab_shadow_mini=0x7f060057;
  }
  public static final class id {
    public static final int mini=0x7f07008f;
    public static final int normal=0x7f070093;
  }
  public static final class string {
    public static final int app_name=0x7f0b0027;
    public static final int define_FloatingActionButton=0x7f0b0032;
    public static final int library_FloatingActionButton_author=0x7f0b0038;
    public static final int library_FloatingActionButton_authorWebsite=0x7f0b0039;
    public static final int library_FloatingActionButton_isOpenSource=0x7f0b003a;
    public static final int library_FloatingActionButton_libraryDescription=0x7f0b003b;
    public static final int library_FloatingActionButton_libraryName=0x7f0b003c;
    public static final int library_FloatingActionButton_libraryVersion=0x7f0b003d;
    public static final int library_FloatingActionButton_libraryWebsite=0x7f0b003e;
    public static final int library_FloatingActionButton_licenseId=0x7f0b003f;
    public static final int library_FloatingActionButton_repositoryLink=0x7f0b0040;
  }
  public static final class styleable {
    /**
     * Attributes that can be used with a FloatingActionButton.
     * @see #FloatingActionButton_fab_colorDisabled
     * @see #FloatingActionButton_fab_colorNormal
     * @see #FloatingActionButton_fab_colorPressed
     * @see #FloatingActionButton_fab_colorRipple
     * @see #FloatingActionButton_fab_shadow
     * @see #FloatingActionButton_fab_type
     */
    public static final int[] FloatingActionButton = {
        0x7f02007f, 0x7f020080, 0x7f020081, 0x7f020082,
        0x7f020083, 0x7f020084
    };
    /**
     * Attributes that can be used with a LoadingView.
     * @see #LoadingView_mfl_duration
     * @see #LoadingView_mfl_onclickLoading
     * @see #LoadingView_mfl_repeat
     */
    public static final int[] LoadingView = {
        0x7f02010b, 0x7f02010c, 0x7f02010d
    };
    /**
     * <p>This symbol is the offset where the {@link io.quamedor.fabloading.R.attr#fab_colorDisabled}
     * attribute's value can be found in the {@link #FloatingActionButton} array.
     */
    public static final int FloatingActionButton_fab_colorDisabled = 0;
    /**
     * <p>This symbol is the offset where the {@link io.quamedor.fabloading.R.attr#fab_colorNormal}
     * attribute's value can be found in the {@link #FloatingActionButton} array.
     */
    public static final int FloatingActionButton_fab_colorNormal = 1;
    /**
     * <p>This symbol is the offset where the {@link io.quamedor.fabloading.R.attr#fab_colorPressed}
     * attribute's value can be found in the {@link #FloatingActionButton} array.
     */
    public static final int FloatingActionButton_fab_colorPressed = 2;
    /**
     * <p>This symbol is the offset where the {@link io.quamedor.fabloading.R.attr#fab_colorRipple}
     * attribute's value can be found in the {@link #FloatingActionButton} array.
     */
    public static final int FloatingActionButton_fab_colorRipple = 3;
    /**
     * <p>This symbol is the offset where the {@link io.quamedor.fabloading.R.attr#fab_shadow}
     * attribute's value can be found in the {@link #FloatingActionButton} array.
     */
    public static final int FloatingActionButton_fab_shadow = 4;
    /**
     * <p>This symbol is the offset where the {@link io.quamedor.fabloading.R.attr#fab_type}
     * attribute's value can be found in the {@link #FloatingActionButton} array.
     */
    public static final int FloatingActionButton_fab_type = 5;
    /**
     * <p>This symbol is the offset where the {@link io.quamedor.fabloading.R.attr#mfl_duration}
     * attribute's value can be found in the {@link #LoadingView} array.
     */
    public static final int LoadingView_mfl_duration = 0;
    /**
     * <p>This symbol is the offset where the {@link io.quamedor.fabloading.R.attr#mfl_onclickLoading}
     * attribute's value can be found in the {@link #LoadingView} array.
     */
    public static final int LoadingView_mfl_onclickLoading = 1;
    /**
     * <p>This symbol is the offset where the {@link io.quamedor.fabloading.R.attr#mfl_repeat}
     * attribute's value can be found in the {@link #LoadingView} array.
     */
    public static final int LoadingView_mfl_repeat = 2;
  }
}
