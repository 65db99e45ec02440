/*
 * Load progress callbacks; an implementer may skip onCancel, which does nothing by default.
 */
package action

/** Tells whoever shows a load (a data-init view, a loading wrapper) how the load goes. */
interface ActionCallback {
    fun onStart()
    fun onSuccess()
    fun onFailure()
    fun onCancel() {}
}
