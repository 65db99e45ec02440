/*
 * Binds a form with an included title bar and accepts a RegisterViewModel as its only variable.
 * The form has a description, an email input layout, a verification code EditText with a
 * LinearLayout layout, a get-code text, two password texts with their layouts, and a confirm
 * button. The two-argument constructor fills a twelve-slot array with mapBindings (0 root, 1 title
 * bar, 2 to 11 from viewIdMap) and passes slots 1 to 11 to LoginBinding6. mDirtyFlags tracks
 * invalidation and title bar changes under synchronized(this), while the title bar's own bindings
 * run through executeBindings here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.BR;
import com.tellato.claro.android.R;

public class RegisterBinding extends LoginBinding6 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts.setIncludes(0
            , new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.desc, 2);
        viewIdMap.put(R.id.inputEmailLayout, 3);
        viewIdMap.put(R.id.inputVerificationLayout, 4);
        viewIdMap.put(R.id.verificationCode, 5);
        viewIdMap.put(R.id.getVerificationCode, 6);
        viewIdMap.put(R.id.password1, 7);
        viewIdMap.put(R.id.inputPassword1Layout, 8);
        viewIdMap.put(R.id.password2, 9);
        viewIdMap.put(R.id.inputPassword2Layout, 10);
        viewIdMap.put(R.id.confirm, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RegisterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    public RegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 10 are both cast to LoginInputPasswordLayout, and slots 7 and 9 are both
        // TextView, so their order decides which password field is which.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.tellato.dalrivo.view.LoginInputNameLayout) bindings[3]
            , (com.tellato.dalrivo.view.LoginInputPasswordLayout) bindings[8]
            , (com.tellato.dalrivo.view.LoginInputPasswordLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (TitleBarBinding) bindings[1]
            , (android.widget.EditText) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Runs after super so that titleBar is set; it lets the title bar's rebind requests go
        // through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Example: right after construction the flags are 0x4; if the title bar reports a change
     * before the rebind runs, onChangeTitleBar makes them 0x5, and executeBindings clears both to
     * 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted; the value is cast to RegisterViewModel, so an object of
     * another type throws ClassCastException, while null is stored as is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the model without marking a bit or requesting a rebind.
     */
    @Override
    public void setViewModel(@Nullable app.register.RegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than BR._all is ignored and reported as unhandled.
     */
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
