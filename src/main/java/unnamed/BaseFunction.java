package unnamed;

/**
 * A base shared by several small parts (the compiled code merged them):
 * an easing curve, which subclasses shape (the plain curve is the identity, slope 1), and the
 * parameters of a billing query (product type, purchase token) that build() turns into the
 * query's parameters. name labels the instance.
 */
public class BaseFunction implements DownloadResultCallback {
    public final int kind;
    public String name;
    public String productType;
    public String purchaseToken;

    public BaseFunction() {
        this.kind = 0;
    }

    public BaseFunction(int kind) {
        this.kind = kind;
    }

    public BaseFunction(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    // ---- easing ----

    public double evaluate(double x) {
        return x;
    }

    public double getInterpolation(double x) {
        return evaluate(x);
    }

    public double value(double x) {
        return evaluate(x);
    }

    public double derivative(double x) {
        return 1.0;
    }

    public double getDerivative(double x) {
        return derivative(x);
    }

    // ---- billing query parameters ----

    /** The query parameters for the product type set; the type is required. */
    public Orientation build() {
        if (this.productType == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        this.name = this.productType;
        return new Orientation(this);
    }

    // --- ThemeWidgetSync (kind 5, name = the widget's name: its resources were fetched for a theme) ---
    /** Kind 5: the resources are ready, so the widget goes to the desktop like one already on disk. */
    @Override
    public void onSuccess(com.welrovan.lib.theme.widget.model.WidgetApplyInfo info) {
        if (kind == 5) {
            AppLogger.tag("ThemeWidgetSync");
            AppLogger.log();
            WidgetApplyCenter.widgetManager.applyWidget(info);
        }
    }

    /** Kind 5: a widget whose resources could not be had is skipped. */
    @Override
    public void onError(com.welrovan.lib.theme.widget.model.WidgetApplyInfo info, Throwable error) {
        if (kind == 5) {
            AppLogger.tag("ThemeWidgetSync");
            AppLogger.e();
        }
    }
}
