/*
 * Runs as a hidden helper (GONE) that holds barrier settings in a BarrierConfig: the barrier type,
 * whether gone widgets count, and a margin. init reads these from XML attributes, creates the
 * config and installs it as the widget. The margin and gone-widget accessors read and write that
 * config directly, and it is only assigned in init, so they rely on init having run. resolveRtl
 * maps the direction-relative types 5 and 6 to 0 or 1 by layout direction and pushes the result
 * into a BarrierConfig.
 */
package obfuscated.app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.R;

public final class BarrierView extends ConstraintHelperBase {
    public int type;
    public int resolvedType;
    public BarrierConfig config;

    public BarrierView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public boolean getAllowsGoneWidget() {
        return config.allowsGoneWidget;
    }

    public int getMargin() {
        return config.margin;
    }

    public int getType() {
        return type;
    }

    @Override
    public final void resolveRtl(ConstraintParams constraintParams, boolean rtl) {
        // Starts from the stored type so any value other than 5 or 6 passes through unchanged; for
        // example type 5 resolves to 1 when rtl and to 0 otherwise, and type 6 the reverse.
        this.resolvedType = this.type;
        if (rtl) {
            if (this.type == 5) {
                this.resolvedType = 1;
            } else if (this.type == 6) {
                this.resolvedType = 0;
            }
        } else if (this.type == 5) {
            this.resolvedType = 0;
        } else if (this.type == 6) {
            this.resolvedType = 1;
        }

        // Only a BarrierConfig receives the resolved type; other params are left as they were.
        if (constraintParams instanceof BarrierConfig) {
            ((BarrierConfig) constraintParams).barrierType = this.resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        config.allowsGoneWidget = allowsGoneWidget;
    }

    public void setMargin(int margin) {
        config.margin = margin;
    }

    public void setDpMargin(int margin) {
        // Converts dp to pixels, rounding to nearest by adding 0.5 before the cast: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, stored as 26.
        margin = (int) ((margin * this.getResources().getDisplayMetrics().density) + 0.5f);
        this.config.margin = margin;
    }

    public void setType(int type) {
        // Only the raw type is stored; resolvedType changes on the next resolveRtl call.
        this.type = type;
    }

    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        this.config = new BarrierConfig();
        // Without attributes the new config keeps its own defaults.
        if (attributeSet != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.ConstraintLayout_Layout);
            int count = a.getIndexCount();
            for (int i = 0; i < count; ++i) {
                int attr = a.getIndex(i);
                // Index 26 sets the type (default 0), 25 the gone-widget flag (default true) and
                // 27 the margin in pixels; other indices are ignored.
                if (attr == 26) {
                    this.setType(a.getInt(attr, 0));
                } else if (attr == 25) {
                    this.config.allowsGoneWidget = a.getBoolean(attr, true);
                } else if (attr == 27) {
                    this.config.margin = a.getDimensionPixelSize(attr, 0);
                }
            }
            a.recycle();
        }
        // The widget is set to the config only after all attributes are applied, and
        // validateParams runs last.
        this.widget = this.config;
        validateParams();
    }
}
