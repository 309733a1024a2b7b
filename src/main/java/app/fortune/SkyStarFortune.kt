/*
 * Picks a SkyStar for the active profile from the birthday's position in a 60-day cycle counted
 * from 1 January 1900, mapped through a fixed lookup table. No active profile gives
 * RequiredProfile. Any exception during the lookup becomes Error.
 */
package app.fortune

import com.evritro.totsuura.model.fortune.SkyStar
import com.evritro.totsuura.model.profile.Profile
import app.fortune3.SkyStarStateHolder
import app.fortune3.SkyStarStateHolder.SkyStarState
import app.profile2.ProfileRepository as ProfileSource
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class SkyStarFortune(
    private val profileSource: ProfileSource
) : SkyStarStateHolder {
    override val state: SkyStarState
        get() {
            val profile: Profile = profileSource.getActiveProfiles().value ?: return SkyStarState.RequiredProfile

            return runCatching {
                val base: LocalDate = LocalDate.of(1900, 1, 1)
                // Kotlin's % keeps the sign, so num is 0..59 for birthdays on or after the base
                // date and negative before it.
                val num: Int = (ChronoUnit.DAYS.between(base, profile.birthday) % 60).toInt()

                // Shifts the cycle by 11 and wraps: num 0..49 gives 11..60 and num 50..59 gives
                // 1..10, so a non-negative num never reaches index 0.
                val target: Int = num + 11 - 60 * (if (num > 49) 1 else 0)
                // Table entries from index 1 run from 1 to 12, so subtracting 1 gives a zero-based
                // index into SkyStar.values(); for example, num 0 reads table[11] = 2, which gives
                // index 1.
                val result: Int = skyStarTable[target] - 1

                SkyStarState.Success(SkyStar.values()[result])
            }.getOrElse {
                SkyStarState.Error(it)
            }
        }

    companion object {
        private val skyStarTable: List<Int> = listOf(
            0, 7, 3, 3, 1, 7, 5, 10, 3, 6, 1, 2, 11, 12, 4, 6, 6, 2, 11,
            12, 4, 9, 9, 4, 12, 12, 4, 9, 9, 4, 12, 11, 2, 1, 6, 12, 4, 11, 2, 1, 6, 3,
            10, 5, 10, 1, 6, 3, 10, 5, 7, 8, 8, 7, 5, 5, 7, 8, 8, 7, 5
        )
    }
}
