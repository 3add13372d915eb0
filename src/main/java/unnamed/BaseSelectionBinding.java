package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSelectionBinding extends ViewDataBinding {

    /**
     * Binds the positive and negative buttons, the content container and the options list. The
     * second argument to ViewDataBinding is fixed at 0.
     */
    public BaseSelectionBinding(DataBindingComponent bindingComponent, View root, Button positiveButton, ConstraintLayout contentContainer, Button negativeButton, RecyclerView optionsList) {
        super(root, 0, bindingComponent);
        this.positiveButton = positiveButton;
        this.contentContainer = contentContainer;
        this.negativeButton = negativeButton;
        this.optionsList = optionsList;
    }

    public final Button positiveButton;
    public final ConstraintLayout contentContainer;
    public final Button negativeButton;
    public final RecyclerView optionsList;
    public static final int DEFAULT_FLAG = 0;

}
