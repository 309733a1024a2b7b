/*
 * Checks with Robolectric, which gives a real Context, the strings, colors and URLs that model
 * types build from packed resources. Fortune titles fill in the names they are given according to
 * their type, and a color resource resolves to its value. Fortune URLs go through Koin's
 * StringResolver, which only the URL test registers. tearDown stops Koin after every test so that
 * a later test can start it again.
 */
package com.evritro.totsuura.model

import android.app.Application
import android.graphics.Color
import app.common.StringResolver
import com.evritro.totsuura.model.calendar.fortune.CalendarFortune
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.fortune.MyNumber
import com.evritro.totsuura.model.fortune.SkyStar
import com.evritro.totsuura.model.res.ResColorResource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The resources that aapt packs, read through the generated R with a real Context. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun fortuneTitlesFormatTheNamesOfTheirType() {
        val affinity = CalendarFortune.of(
            LocalDate.of(2024, 5, 10), Counsellor.NORIKO, "text", CalendarFortune.Type.AFFINITY, "A", "B"
        )
        // An affinity title uses both names.
        assertEquals("AさんとBさんの開運日", affinity.title.getString(context))
        val partner = CalendarFortune.of(
            LocalDate.of(2024, 5, 10), Counsellor.NORIKO, "text", CalendarFortune.Type.PARTNER, "A", "B"
        )
        // A partner title uses only the second name.
        assertEquals("Bさんの開運日", partner.title.getString(context))
        assertEquals(Color.parseColor("#E0474C"), ResColorResource(R.color.sunday).getColor(context))
    }

    @Test
    fun fortuneUrlsFillTheIndexOfTheConfiguredPage() {
        startKoin { modules(module { single { StringResolver(context) } }) }
        // SkyStar.MIDNIGHT fills index 12 and MyNumber(7) fills index 7 into the same configured
        // page.
        assertEquals("https://content.example/fortune/tensei/12", SkyStar.MIDNIGHT.url)
        assertEquals("https://content.example/fortune/mynumber/7", MyNumber(7).url)
    }
}
