/*
 * Holds named int constants and nothing else; the final class with a private constructor can never
 * be instantiated or subclassed, so the values are only read through static field access, one per
 * name.
 */
package androidx.appcompat;

/**
 * Each field is a compile-time constant, so javac copies its value into any class that reads it,
 * and a changed value reaches those classes only after they are recompiled.
 */
public final class R$string
{

    /**
     * From here through abc_toolbar_collapse_description the values rise by exactly one per line,
     * so 2131689485 plus 26 gives 2131689511.
     */
    public static final int abc_action_bar_home_description = 2131689485;
    public static final int abc_action_bar_up_description = 2131689486;
    public static final int abc_action_menu_overflow_description = 2131689487;
    public static final int abc_action_mode_done = 2131689488;
    public static final int abc_activity_chooser_view_see_all = 2131689489;
    public static final int abc_activitychooserview_choose_application = 2131689490;
    public static final int abc_capital_off = 2131689491;
    public static final int abc_capital_on = 2131689492;
    public static final int abc_menu_alt_shortcut_label = 2131689493;
    public static final int abc_menu_ctrl_shortcut_label = 2131689494;
    public static final int abc_menu_delete_shortcut_label = 2131689495;
    public static final int abc_menu_enter_shortcut_label = 2131689496;
    public static final int abc_menu_function_shortcut_label = 2131689497;
    public static final int abc_menu_meta_shortcut_label = 2131689498;
    public static final int abc_menu_shift_shortcut_label = 2131689499;
    public static final int abc_menu_space_shortcut_label = 2131689500;
    public static final int abc_menu_sym_shortcut_label = 2131689501;
    public static final int abc_prepend_shortcut_label = 2131689502;
    public static final int abc_search_hint = 2131689503;
    public static final int abc_searchview_description_clear = 2131689504;
    public static final int abc_searchview_description_query = 2131689505;
    public static final int abc_searchview_description_search = 2131689506;
    public static final int abc_searchview_description_submit = 2131689507;
    public static final int abc_searchview_description_voice = 2131689508;
    public static final int abc_shareactionprovider_share_with = 2131689509;
    public static final int abc_shareactionprovider_share_with_application = 2131689510;
    public static final int abc_toolbar_collapse_description = 2131689511;
    /**
     * This value breaks the run, lying 1114 above the previous one.
     */
    public static final int search_menu_title = 2131690625;

    /**
     * Private, so that code outside this class cannot call it.
     */
    private R$string()
    {
    }
}
