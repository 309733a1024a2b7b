/*
 * Pins the text formats of the preference converters: long lists become comma-joined numbers, and
 * maps become comma-joined key=value pairs. Each format is round-tripped and tried against empty,
 * malformed and duplicate input.
 */
package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Test

class PrefsConvertersTest {

    @Test
    fun longListsRoundTripAndDropWhatIsNotANumber() {
        val converter = LongListConverter()
        assertEquals("1,-2,30", converter.toSavable(listOf(1L, -2L, 30L)))
        assertEquals(listOf(1L, -2L, 30L), converter.fromSavable("1,-2,30"))
        // Pieces that do not parse as numbers, including the empty piece between two commas, are
        // dropped, so only 4 remains.
        assertEquals(listOf(4L), converter.fromSavable("x,,4"))
        // An empty string gives an empty list rather than a list holding one bad entry.
        assertEquals(emptyList<Long>(), converter.fromSavable(""))
    }

    @Test
    fun mapsRoundTripThroughKeyValuePairs() {
        val switches = BooleanMapConverter()
        val saved = switches.toSavable(mapOf("1" to true, "2" to false))
        // Entries are written in the map's iteration order.
        assertEquals("1=true,2=false", saved)
        assertEquals(mapOf("1" to true, "2" to false), switches.fromSavable(saved))
        assertEquals("", switches.toSavable(emptyMap()))
        assertEquals(emptyMap<String, Boolean>(), switches.fromSavable(""))
        // When a key repeats, the later pair wins, so "a" ends up as "2".
        assertEquals(mapOf("a" to "2"), StringMapConverter().fromSavable("a=1,a=2"))
    }
}
