/*
 * Maps each Counsellor to two subscription product IDs, one lucky and one affinity, and maps any
 * of those IDs back to its counsellor. subsProductIds gathers all ten IDs in one list.
 */
package com.evritro.totsuura.model.fortune

object ProductIds {
    const val hoshiSubsLucky = "com.evritro.totsuura.lucky.subs1"
    const val leonSubsLucky = "com.evritro.totsuura.lucky.subs2"
    const val shiumaSubsLucky = "com.evritro.totsuura.lucky.subs3"
    const val reinaSubsLucky = "com.evritro.totsuura.lucky.subs4"
    const val norikoSubsLucky = "com.evritro.totsuura.lucky.subs5"

    const val hoshiSubsAffinity = "com.evritro.totsuura.affinity.subs1"
    const val leonSubsAffinity = "com.evritro.totsuura.affinity.subs2"
    const val shiumaSubsAffinity = "com.evritro.totsuura.affinity.subs3"
    const val reinaSubsAffinity = "com.evritro.totsuura.affinity.subs4"
    const val norikoSubsAffinity = "com.evritro.totsuura.affinity.subs5"

    /**
     * Lists all ten IDs, lucky ones first and then affinity ones, each group in the same
     * counsellor order as the constants.
     */
    val subsProductIds = listOf(
        hoshiSubsLucky, leonSubsLucky, shiumaSubsLucky, reinaSubsLucky, norikoSubsLucky,
        hoshiSubsAffinity, leonSubsAffinity, shiumaSubsAffinity, reinaSubsAffinity, norikoSubsAffinity
    )

    /**
     * The when has no else branch, so it compiles only while it covers every Counsellor value;
     * adding a counsellor needs a new branch and constant here.
     */
    fun getSubsLuckyProductId(counsellor: Counsellor): String {
        return when (counsellor) {
            Counsellor.HOSHI -> hoshiSubsLucky
            Counsellor.LEON -> leonSubsLucky
            Counsellor.SHIUMA -> shiumaSubsLucky
            Counsellor.REINA -> reinaSubsLucky
            Counsellor.NORIKO -> norikoSubsLucky
        }
    }

    /**
     * Same exhaustive mapping as the lucky lookup, but to the affinity IDs.
     */
    fun getSubsAffinityProductId(counsellor: Counsellor): String {
        return when (counsellor) {
            Counsellor.HOSHI -> hoshiSubsAffinity
            Counsellor.LEON -> leonSubsAffinity
            Counsellor.SHIUMA -> shiumaSubsAffinity
            Counsellor.REINA -> reinaSubsAffinity
            Counsellor.NORIKO -> norikoSubsAffinity
        }
    }

    /**
     * Inverse of both lookups: a lucky ID and an affinity ID give the same counsellor, so the
     * product kind is lost, and any ID not among the ten returns null.
     */
    fun getCounsellor(productId: String): Counsellor? {
        return when (productId) {
            hoshiSubsLucky -> Counsellor.HOSHI
            leonSubsLucky -> Counsellor.LEON
            shiumaSubsLucky -> Counsellor.SHIUMA
            reinaSubsLucky -> Counsellor.REINA
            norikoSubsLucky -> Counsellor.NORIKO
            hoshiSubsAffinity -> Counsellor.HOSHI
            leonSubsAffinity -> Counsellor.LEON
            shiumaSubsAffinity -> Counsellor.SHIUMA
            reinaSubsAffinity -> Counsellor.REINA
            norikoSubsAffinity -> Counsellor.NORIKO
            else -> null
        }
    }
}
