/*
 * Exposes three resource identifiers as static integer fields; the private constructor prevents
 * creating instances.
 */
package androidx.fragment;

public final class R$id {

    public static int fragment_container_view_tag = 0x7f0a02ea;

    public static int special_effects_controller_view_tag = 0x7f0a0874;

    public static int visible_removing_fragment_view_tag = 0x7f0a0f2a;

    private R$id() {
    }
}
