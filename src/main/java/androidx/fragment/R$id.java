/*
 * Groups fixed integer identifiers as public static constants under one non-instantiable class.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131231096;

    public static final int special_effects_controller_view_tag = 2131231604;

    public static final int visible_removing_fragment_view_tag = 2131231788;

    /**
     * Private, so no instances can be created.
     */
    private R$id() {
    }
}
