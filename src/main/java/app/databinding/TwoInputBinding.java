/*
 * Stores the PPPoE username and password EditTexts of a two-field input layout. Both fields are
 * set once by the constructor, with the password argument first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoInputBinding extends ViewDataBinding {

    public final android.widget.EditText pppoePassword;
    public final android.widget.EditText pppoeUsername;

    public TwoInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText pppoePassword
        , android.widget.EditText pppoeUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pppoePassword = pppoePassword;
        this.pppoeUsername = pppoeUsername;
    }
}
