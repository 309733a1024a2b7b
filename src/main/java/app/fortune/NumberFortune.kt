/*
 * Derives a number from 1 to 9 from the active profile's birth year. The year is moved back one
 * when the birthday falls before that year's change day. Its digits are then summed and the sum is
 * subtracted from 11. A missing profile gives RequiredProfile, and results outside 1..9 give
 * Error.
 */
package app.fortune

import com.evritro.totsuura.model.fortune.MyNumber
import com.evritro.totsuura.model.profile.Profile
import app.fortune3.NumberStateHolder
import app.fortune3.NumberStateHolder.NumberState
import app.profile2.ProfileRepository as ProfileSource

class NumberFortune(private val profileSource: ProfileSource) : NumberStateHolder {
    private fun sumDigits(n: Int): Int {
        return n.toString().sumBy { it.digitToInt() }
    }

    override val state: NumberState
        get() {
            val profile: Profile = profileSource.getActiveProfiles().value ?: return NumberState.RequiredProfile
            val birthday = profile.birthday
            var year = birthday.year

            // 年別の数値表を取得する
            val yearValues = YearValueTable.yearValues

            // 1月生まれ、または2月の指定日以前の生まれなら、年を-1
            val changeDay: Int? = yearValues[year]
            if (changeDay != null) {
                val month = birthday.monthValue
                val day = birthday.dayOfMonth

                // January births always move back a year; February births move back only up to and
                // including changeDay. Years with no table entry are never adjusted.
                if (month < 3 && (month <= 1 || day <= changeDay)) year--
            }

            // A sum of 11 or more is summed once more; for example, 1985 gives 23, then 5, so num
            // is 11 - 5 = 6.
            var s = sumDigits(year)
            if (s >= 11) {
                s = sumDigits(s)
            }
            val num: Int = 11 - s

            // A digit sum of 1, such as 1000 left unadjusted, gives 10 and so lands in Error.
            return if (num in 1..9) {
                NumberState.Success(MyNumber(num))
            } else {
                NumberState.Error(Throwable())
            }
        }
}
