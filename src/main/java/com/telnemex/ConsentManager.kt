/*
 * request records the request time, refreshes consent through the User Messaging Platform, shows
 * the form when one is required and then reports canShowPersonalizedAds. The checks read the IAB
 * TCF strings stored in the app's default SharedPreferences, one character per id. Google's vendor
 * id is looked up the same way in the vendor strings. A purpose passes through consent, or for the
 * basic-ads purposes also through legitimate interest. Either route counts only together with the
 * matching vendor flag.
 */
package com.telnemex

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks for ad consent through the User Messaging Platform and answers, from the IAB TCF values
 * the consent form stores, whether ads may be shown.
 */
class ConsentManager(
    context: Context,
    private val geography: ConsentGeography = ConsentGeography.DISABLED
) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    private val preferencesManager = context.preferencesManager

    /**
     * Updates the consent state and shows the form where it is required. [onDone] always runs,
     * once, with whether the user's choice allows personalised ads (true where no consent is
     * needed); a failed update or form leaves the stored choice as it was.
     */
    fun request(
        activity: Activity,
        testDeviceIds: List<String>,
        time: Long,
        onDone: (Boolean) -> Unit
    ) {
        // Saved before the update starts, so the time is stored even when the request fails.
        preferencesManager.save(KEY_LAST_REQUEST_TIME, time)

        // The debug geography comes from the constructor's ConsentGeography, which is DISABLED
        // unless given.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(geography.debugGeography)
            .apply { testDeviceIds.forEach { addTestDeviceHashedId(it) } }
            .build()
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(debugSettings)
            .build()

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // The form callback runs whether a form was shown, not needed, or failed, so
                // onDone is reached once on this path too.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    onDone(canShowPersonalizedAds(activity))
                }
            },
            {
                // When the update fails, the answer comes from whatever TCF values were stored
                // before.
                onDone(canShowPersonalizedAds(activity))
            }
        )
    }

    /**
     * True when the GDPR does not apply, or the user consented to store information on the device
     * (purpose 1) and allowed basic ads (purposes 2, 7, 9, 10) for Google.
     */
    fun canShowAds(context: Context): Boolean {
        // A missing gdprApplies reads as 0, so before any consent flow has run, ads are allowed.
        if (!isGDPR(context)) return true
        val prefs = tcfPreferences(context)
        val hasVendorConsent = hasAttribute(prefs.getString(KEY_VENDOR_CONSENTS, "") ?: "", GOOGLE_VENDOR_ID)
        val hasVendorInterest = hasAttribute(prefs.getString(KEY_VENDOR_INTERESTS, "") ?: "", GOOGLE_VENDOR_ID)
        // Purpose 1 must be consented; legitimate interest cannot stand in for it, unlike the four
        // purposes after it.
        return hasConsentFor(prefs, listOf(1), hasVendorConsent) &&
                hasConsentOrLegitimateInterestFor(prefs, listOf(2, 7, 9, 10), hasVendorConsent, hasVendorInterest)
    }

    /**
     * True when the GDPR does not apply, or on top of basic ads the user allowed personalised ads
     * (purposes 3, 4) for Google.
     */
    fun canShowPersonalizedAds(context: Context): Boolean {
        if (!isGDPR(context)) return true
        val prefs = tcfPreferences(context)
        val hasVendorConsent = hasAttribute(prefs.getString(KEY_VENDOR_CONSENTS, "") ?: "", GOOGLE_VENDOR_ID)
        val hasVendorInterest = hasAttribute(prefs.getString(KEY_VENDOR_INTERESTS, "") ?: "", GOOGLE_VENDOR_ID)
        // Personalised ads add purposes 3 and 4 to the consent-only list, with the same basic-ads
        // check after it.
        return hasConsentFor(prefs, listOf(1, 3, 4), hasVendorConsent) &&
                hasConsentOrLegitimateInterestFor(prefs, listOf(2, 7, 9, 10), hasVendorConsent, hasVendorInterest)
    }

    /**
     * True when the consent form recorded that the GDPR applies to this user.
     */
    fun isGDPR(context: Context): Boolean =
        tcfPreferences(context).getInt(KEY_GDPR_APPLIES, 0) == 1

    /**
     * The <package>_preferences file is the one getDefaultSharedPreferences uses.
     */
    private fun tcfPreferences(context: Context): SharedPreferences =
        // The consent SDK keeps the IAB TCF values in the default preferences.
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    private fun hasConsentFor(prefs: SharedPreferences, purposes: List<Int>, hasVendorConsent: Boolean): Boolean {
        val purposeConsent = prefs.getString(KEY_PURPOSE_CONSENTS, "") ?: ""
        // Vendor consent is required even when every listed purpose is granted.
        return purposes.all { hasAttribute(purposeConsent, it) } && hasVendorConsent
    }

    private fun hasConsentOrLegitimateInterestFor(
        prefs: SharedPreferences,
        purposes: List<Int>,
        hasVendorConsent: Boolean,
        hasVendorInterest: Boolean
    ): Boolean {
        val purposeConsent = prefs.getString(KEY_PURPOSE_CONSENTS, "") ?: ""
        val purposeInterest = prefs.getString(KEY_PURPOSE_INTERESTS, "") ?: ""
        // Each purpose may pass by its own route: purpose 2 by legitimate interest with vendor
        // interest, and purpose 7 by consent with vendor consent.
        return purposes.all {
            (hasAttribute(purposeInterest, it) && hasVendorInterest) ||
                    (hasAttribute(purposeConsent, it) && hasVendorConsent)
        }
    }

    /**
     * The TCF strings hold one '0'/'1' per id, id 1 first.
     */
    private fun hasAttribute(input: String, index: Int): Boolean =
        input.length >= index && input[index - 1] == '1'

    private companion object {
        const val KEY_LAST_REQUEST_TIME = "consent_last_request_time"
        const val KEY_GDPR_APPLIES = "IABTCF_gdprApplies"
        const val KEY_PURPOSE_CONSENTS = "IABTCF_PurposeConsents"
        const val KEY_PURPOSE_INTERESTS = "IABTCF_PurposeLegitimateInterests"
        const val KEY_VENDOR_CONSENTS = "IABTCF_VendorConsents"
        const val KEY_VENDOR_INTERESTS = "IABTCF_VendorLegitimateInterests"
        /**
         * Google's id in the IAB vendor list, so a vendor string shorter than 755 characters means
         * no consent or interest.
         */
        const val GOOGLE_VENDOR_ID = 755
    }
}
