/*
 * Collects dialog settings through a chained Builder, passing cancelability and the positive and
 * neutral buttons straight to a MaterialDialog.Builder and keeping the rest until build(), which
 * stacks the header image (dimmed when the darker overlay is on) above the description text as the
 * dialog's custom view, sets the title only for HEADER_WITH_TITLE, and fades the header in on show
 * when an animation duration was given.
 */
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Duration;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

/**
 * Stand-in for the MaterialStyledDialogs library (not served here): a MaterialDialog with a header
 * image above its title and description.
 */
public class MaterialStyledDialog {

    private final MaterialDialog dialog;

    private MaterialStyledDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {

        private final Context context;
        private final MaterialDialog.Builder builder;
        private int title;
        private int description;
        private Style style;
        private int headerDrawable;
        private boolean darkerOverlay;
        private Duration animationDuration;

        public Builder(Context context) {
            this.context = context;
            builder = new MaterialDialog.Builder(context);
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(int description) {
            this.description = description;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setHeaderDrawable(int headerDrawable) {
            this.headerDrawable = headerDrawable;
            return this;
        }

        public Builder withDarkerOverlay(boolean darkerOverlay) {
            this.darkerOverlay = darkerOverlay;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.cancelable(cancelable);
            return this;
        }

        public Builder withDialogAnimation(boolean animate, Duration duration) {
            animationDuration = animate ? duration : null;
            return this;
        }

        public Builder setPositiveText(int text) {
            builder.positiveText(text);
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            builder.onPositive(callback);
            return this;
        }

        public Builder setNeutralText(int text) {
            builder.neutralText(text);
            return this;
        }

        public Builder onNeutral(MaterialDialog.SingleButtonCallback callback) {
            builder.onNeutral(callback);
            return this;
        }

        public MaterialStyledDialog build() {
            final ImageView header = new ImageView(context);
            header.setImageResource(headerDrawable);
            header.setAdjustViewBounds(true);
            if (darkerOverlay) {
                header.setColorFilter(Color.argb(80, 0, 0, 0));
            }
            TextView text = new TextView(context);
            text.setText(description);
            text.setPadding(0, 24, 0, 0);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(header);
            content.addView(text);
            if (style == Style.HEADER_WITH_TITLE) {
                builder.title(title);
            }
            if (animationDuration != null) {
                builder.showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        header.setAlpha(0f);
                        header.animate().alpha(1f).setDuration(animationDuration.millis);
                    }
                });
            }
            return new MaterialStyledDialog(builder.customView(content, true).build());
        }
    }
}
