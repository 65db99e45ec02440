/*
 * Holds the spinner selection index for the message screen, starting at 0.
 */
package app.message

import androidx.lifecycle.MutableLiveData
import com.tellato.dalrivo.ui.base.BaseViewModel

class MessageViewModel : BaseViewModel() {
    val selectedTab = MutableLiveData(0)
}
