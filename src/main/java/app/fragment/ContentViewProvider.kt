/*
 * Supplies the layout resource ID that BaseLifecycleFragment inflates in onCreateView.
 */
package app.fragment

interface ContentViewProvider {
    fun getContentViewID(): Int
}
