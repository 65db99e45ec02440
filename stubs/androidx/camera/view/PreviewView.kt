// A stand-in for CameraX's PreviewView (androidx.camera:camera-view), which is not served here; it shows no camera.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Only the one- and two-argument constructors exist here, while CameraX's PreviewView also has
 * constructors that take a style attribute and a style resource.
 */
open class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
