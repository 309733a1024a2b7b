/*
 * Each enum entry binds a Counsellor to a TabStyle. TabStyle.of builds that style from the
 * counsellor's display name and colour plus two raw drawable ids. Entries are declared in order
 * from TAB1 to TAB5, so their ordinals give the tab positions. The TabStyle fields use @JvmField,
 * so Java and binding callers read them as plain fields without getters.
 */
package tab

import com.evritro.totsuura.R
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.res.ColorResource
import com.evritro.totsuura.model.res.DrawableResource
import com.evritro.totsuura.model.res.ResDrawableResource
import com.evritro.totsuura.model.res.StringResource

/**
 * The five counsellor tabs of the Fortune top, in Counsellor order. Each page's fragment tag is
 * the entry name, and the tab bar draws each item from its entry's style.
 */
enum class FortuneTab(val counsellor: Counsellor, val style: TabStyle) {
    /**
     * Each entry names its counsellor twice, once as the field and once for TabStyle.of; the two
     * must match, or the label and colour come from a different counsellor.
     */
    TAB1(Counsellor.HOSHI, TabStyle.of(Counsellor.HOSHI, R.drawable.fortune_tab_icon_hoshi, R.drawable.fortune_tab_indicator_hoshi)),
    TAB2(Counsellor.LEON, TabStyle.of(Counsellor.LEON, R.drawable.fortune_tab_icon_leon, R.drawable.fortune_tab_indicator_leon)),
    TAB3(Counsellor.SHIUMA, TabStyle.of(Counsellor.SHIUMA, R.drawable.fortune_tab_icon_shiuma, R.drawable.fortune_tab_indicator_shiuma)),
    TAB4(Counsellor.REINA, TabStyle.of(Counsellor.REINA, R.drawable.fortune_tab_icon_reina, R.drawable.fortune_tab_indicator_reina)),
    TAB5(Counsellor.NORIKO, TabStyle.of(Counsellor.NORIKO, R.drawable.fortune_tab_icon_noriko, R.drawable.fortune_tab_indicator_noriko));

    /** Icon, label, label colour and indicator background of one tab item. */
    class TabStyle(
        @JvmField val icon: DrawableResource,
        @JvmField val label: StringResource,
        @JvmField val color: ColorResource,
        @JvmField val background: DrawableResource
    ) {
        companion object {
            /**
             * Wraps both drawable ids in ResDrawableResource and takes the label and colour from
             * the counsellor; for example, HOSHI yields HOSHI's displayNameN and color.
             */
            fun of(counsellor: Counsellor, icon: Int, background: Int) = TabStyle(
                ResDrawableResource(icon), counsellor.displayNameN, counsellor.color, ResDrawableResource(background)
            )
        }
    }
}
